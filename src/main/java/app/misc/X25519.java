/*
 * Implements Montgomery-ladder key agreement over 56-byte little-endian scalars and coordinates,
 * with the field arithmetic done by FieldElement25519. generatePrivateKey clamps random bytes, and
 * decodeScalar applies the same clamping when a key is read into fourteen 32-bit words. scalarMult
 * runs the ladder against a given coordinate and finishes with doublePoint for the two cleared low
 * bits. scalarMultNonZero rejects an all-zero result. Public keys come instead from EdwardsCurve
 * through computePublicKey.
 */
package app.misc;

import java.security.SecureRandom;

public abstract class X25519
{
    public static class Holder
    {
        public static final Holder INSTANCE = new Holder();

        public static Holder getInstance()
        {
            return INSTANCE;
        }
    }

    /**
     * Little-endian read of four bytes; the top byte needs no mask because shifting left by 24
     * discards its sign-extended bits.
     */
    public static int readInt(byte[] bs, int off)
    {
        int n = bs[off] & 0xFF;
        n |= (bs[++off] & 0xFF) << 8;
        n |= (bs[++off] & 0xFF) << 16;
        n |= bs[++off] << 24;
        return n;
    }

    public static void decodeScalar(byte[] k, int kOff, int[] n)
    {
        for (int i = 0; i < 14; ++i)
        {
            n[i] = readInt(k, kOff + i * 4);
        }

        // Clamping: clears scalar bits 0 and 1 and sets bit 447, matching the byte-level clamping
        // in generatePrivateKey.
        n[0] &= 0xFFFFFFFC;
        n[13] |= 0x80000000;
    }

    /**
     * k must hold at least 56 bytes; bit 7 of byte 55 is scalar bit 447.
     */
    public static void generatePrivateKey(SecureRandom random, byte[] k)
    {
        random.nextBytes(k);
        k[0] &= 0xFC;
        k[55] |= 0x80;
    }

    public static void scalarMultBase(byte[] k, int kOff, byte[] r, int rOff)
    {
        computePublicKey(k, kOff, r, rOff);
    }

    // Doubles the projective point (p, pp) in place
    public static void doublePoint(int[] p, int[] pp)
    {
        int[] _a = FieldElement25519.create();
        int[] _b = FieldElement25519.create();
        FieldElement25519.add(p, pp, _a);
        FieldElement25519.sub(p, pp, _b);
        FieldElement25519.sqr(_a, _a);
        FieldElement25519.sqr(_b, _b);
        FieldElement25519.mul(_a, _b, p);
        FieldElement25519.sub(_a, _b, _a);
        FieldElement25519.mulSmall(_a, 39082, pp);
        FieldElement25519.add(pp, _b, pp);
        FieldElement25519.mul(pp, _a, pp);
    }

    public static void scalarMult(byte[] k, int kOff, byte[] u, int uOff, byte[] r, int rOff)
    {
        int[] n = new int[14];
        decodeScalar(k, kOff, n);
        int[] x1 = FieldElement25519.create();
        FieldElement25519.decode(u, uOff, x1);
        int[] x2 = FieldElement25519.create(), z2 = FieldElement25519.create();
        FieldElement25519.copy(x1, 0, x2, 0);
        z2[0] = 1;
        int[] x3 = FieldElement25519.create();
        x3[0] = 1;
        int[] z3 = FieldElement25519.create();

        int[] t1 = FieldElement25519.create(), t2 = FieldElement25519.create();

        // swap starts at 1 because bit 447 is always set, so the first step treats the pair as
        // already exchanged.
        int bit = 447, swap = 1;
        // Montgomery ladder, one step per scalar bit from the top
        do
        {
            FieldElement25519.add(x3, z3, t1);
            FieldElement25519.sub(x3, z3, x3);
            FieldElement25519.add(x2, z2, z3);
            FieldElement25519.sub(x2, z2, x2);
            FieldElement25519.mul(t1, x2, t1);
            FieldElement25519.mul(x3, z3, x3);
            FieldElement25519.sqr(z3, z3);
            FieldElement25519.sqr(x2, x2);
            FieldElement25519.sub(z3, x2, t2);
            FieldElement25519.mulSmall(t2, 39082, z2);
            FieldElement25519.add(z2, x2, z2);
            FieldElement25519.mul(z2, t2, z2);
            FieldElement25519.mul(x2, z3, x2);
            FieldElement25519.sub(t1, x3, z3);
            FieldElement25519.add(t1, x3, x3);
            FieldElement25519.sqr(x3, x3);
            FieldElement25519.sqr(z3, z3);
            FieldElement25519.mul(z3, x1, z3);

            --bit;
            // Picks scalar bit `bit` from its word, e.g. bit 446 is word 13 shifted right by 30.
            int kt = (n[bit >>> 5] >>> (bit & 0x1F)) & 1;
            // The pair is exchanged only when this bit differs from the previous one.
            swap ^= kt;
            FieldElement25519.cswap(swap, x2, x3);
            FieldElement25519.cswap(swap, z2, z3);
            swap = kt;
        }
        while (bit >= 2);

        // The two lowest scalar bits are always cleared, so finish with two doublings
        doublePoint(x2, z2);
        doublePoint(x2, z2);

        // Divides x by z to turn the projective result into one normalized coordinate before
        // encoding 56 bytes.
        FieldElement25519.inv(z2, z2);
        FieldElement25519.mul(x2, z2, x2);
        FieldElement25519.normalize(x2);
        FieldElement25519.encode(x2, r, rOff);
    }

    public static void computePublicKey(byte[] k, int kOff, byte[] r, int rOff)
    {
        int[] nP = FieldElement25519.create(), ny = FieldElement25519.create();
        // The stored value is the square of ny divided by nP, both taken from
        // EdwardsCurve.scalarMultBaseXY.
        EdwardsCurve.scalarMultBaseXY(Holder.getInstance(), k, kOff, nP, ny);
        FieldElement25519.inv(nP, nP);
        FieldElement25519.mul(nP, ny, nP);
        FieldElement25519.sqr(nP, nP);
        FieldElement25519.normalize(nP);
        FieldElement25519.encode(nP, r, rOff);
    }

    public static boolean scalarMultNonZero(byte[] k, int kOff, byte[] n, int nOff, byte[] r, int rOff)
    {
        scalarMult(k, kOff, n, nOff, r, rOff);
        // Returns false when all 56 output bytes are zero, though r has been written either way.
        return !ByteArrays.areAllZeroes(r, rOff, 56);
    }
}
