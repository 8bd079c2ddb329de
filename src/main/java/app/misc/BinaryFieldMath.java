/*
 * Implements arithmetic on elements of GF(2^131), each stored as three 64-bit words with bit i as
 * the coefficient of x^i. Addition is XOR. Multiplication runs through multiplyMod, which builds
 * the carry-less product from 44-bit pieces using fillMulTable and packs it with reduceBits into
 * five words; reduce then folds those five words back to three. square also yields the five-word
 * form, so squareMod, squareRepeated, exponentiateDown and invert each pair square or multiplyMod
 * with reduce. The accumulate variants leave their sums unreduced, to be passed to reduce later.
 */
package app.misc;

import java.math.BigInteger;

public abstract class BinaryFieldMath {
    public static final long[] polynomial = { 2791191049453778211L, 2791191049453778402L, 6L };

    /**
     * Adding coefficients in GF(2) is XOR, so no carries cross limbs. Each index is read and
     * written independently, so output may be the same array as either input.
     */
    public static void add3Limbs(long[] in1, long[] in2, long[] output) {
        output[0] = in1[0] ^ in2[0];
        output[1] = in1[1] ^ in2[1];
        output[2] = in1[2] ^ in2[2];
    }

    /**
     * The five-limb form holds unreduced products, so several can be summed before a single
     * reduce.
     */
    public static void add5Limbs(long[] in1, long[] in2, long[] output) {
        output[0] = in1[0] ^ in2[0];
        output[1] = in1[1] ^ in2[1];
        output[2] = in1[2] ^ in2[2];
        output[3] = in1[3] ^ in2[3];
        output[4] = in1[4] ^ in2[4];
    }

    /**
     * Adds the constant polynomial 1 by flipping bit 0.
     */
    public static void addOne(long[] input, long[] output) {
        output[0] = input[0] ^ 1L;
        output[1] = input[1];
        output[2] = input[2];
    }

    public static void xorInto(long[] input, long[] output) {
        output[0] ^= input[0];
        output[1] ^= input[1];
        output[2] ^= input[2];
    }

    public static long[] fromBigInteger(BigInteger bigInt) {
        return LongArrays.fromBigInteger(131, bigInt);
    }

    // Half-trace: alternately squares twice and adds the base, over all odd exponents below 131
    public static void exponentiateDown(long[] base, long[] output) {
        // The loop runs for i = 1, 3, …, 129, which is 65 times. Each pass squares twice and then
        // adds base, so output ends as the sum of base^(4^k) for k = 0…65.
        long[] t0 = LongArrays.create(5);
        // base must be a different array from output, because output is overwritten by squaring
        // while base is added again on every pass.
        FieldOps.copy(base, output);
        for (int i = 1; i < 131; i += 2) {
            square(output, t0);
            reduce(t0, output);
            square(output, t0);
            reduce(t0, output);
            xorInto(base, output);
        }
    }

    // Packs six 44-bit limbs into 64-bit words
    public static void reduceBits(long[] z) {
        long z0 = z[0], z1 = z[1], z2 = z[2], z3 = z[3], z4 = z[4], z5 = z[5];

        // Limb i starts at bit 44*i. For example, limb 2 starts at bit 88 = 64 + 24, so its low 40
        // bits enter word 1 via << 24 and the rest enter word 2 via >>> 40.
        z[0] = z0 ^ z1 << 44;
        z[1] = z1 >>> 20 ^ z2 << 24;
        z[2] = z2 >>> 40 ^ z3 << 4 ^ z4 << 48;
        z[3] = z3 >>> 60 ^ z5 << 28 ^ z4 >>> 16;
        z[4] = z5 >>> 36;
        z[5] = 0L;
    }

    // Multiplies two field elements split into 44-bit limbs; the result is unreduced
    public static void multiplyMod(long[] in1, long[] in2, long[] output) {
        long in1_0 = in1[0];
        long in1_1 = in1[1];
        // Each operand is treated as f0 + f1·y + f2·y² with y = x^44, taking bits 0–43, 44–87 and
        // 88 upward.
        long f2 = ((in1[2] << 40) ^ (in1_1 >>> 24)) & 0xFFFFFFFFFFFL;
        long f1 = ((in1_1 << 20) ^ (in1_0 >>> 44)) & 0xFFFFFFFFFFFL;
        long f0 = in1_0 & 0xFFFFFFFFFFFL;

        long in2_0 = in2[0];
        long in2_1 = in2[1];
        long g2 = ((in2_1 >>> 24) ^ (in2[2] << 40)) & 0xFFFFFFFFFFFL;
        long g1 = ((in2_1 << 20) ^ (in2_0 >>> 44)) & 0xFFFFFFFFFFFL;
        long g0 = in2_0 & 0xFFFFFFFFFFFL;

        // Holds five 44×44-bit products at offsets 0, 2, 4, 6 and 8, each as a low 44-bit word and
        // a high word.
        long[] shiftMod = new long[10];

        // output serves as fillMulTable's lookup table. Its element 0 must therefore be zero on
        // entry, and it needs at least eight slots; multiply and multiplyAccumulate both pass a
        // fresh long[8].
        fillMulTable(output, f0, g0, shiftMod, 0);
        fillMulTable(output, f2, g2, shiftMod, 2);

        // The products are evaluations at y = 0 (f0·g0), infinity (f2·g2), 1 (sums of all pieces),
        // x (f0 + x·f1 + x²·f2) and x + 1 (adding the same terms to the sums). They are
        // interpolated below into the full product.
        long ex1 = f0 ^ f1 ^ f2;
        long ex2 = g0 ^ g1 ^ g2;

        fillMulTable(output, ex1, ex2, shiftMod, 4);

        long rt1 = (f1 << 1) ^ (f2 << 2);
        long rt2 = (g1 << 1) ^ (g2 << 2);

        fillMulTable(output, f0 ^ rt1, g0 ^ rt2, shiftMod, 6);
        fillMulTable(output, ex1 ^ rt1, ex2 ^ rt2, shiftMod, 8);

        long mulDelta0 = shiftMod[6] ^ shiftMod[8];
        long mulDelta1 = shiftMod[7] ^ shiftMod[9];

        long mulDeltaLow = (mulDelta0 << 1) ^ shiftMod[6];
        long mulDeltaHigh = mulDelta0 ^ (mulDelta1 << 1) ^ shiftMod[7];

        long z0 = shiftMod[0];
        long z1 = shiftMod[1] ^ shiftMod[0] ^ shiftMod[4];
        long z2 = shiftMod[1] ^ shiftMod[5];

        long w0 = z0 ^ mulDeltaLow ^ (shiftMod[2] << 4) ^ (shiftMod[2] << 1);
        long w1 = z1 ^ mulDeltaHigh ^ (shiftMod[3] << 4) ^ (shiftMod[3] << 1) ^ (w0 >>> 44);
        long w2 = z2 ^ mulDelta1 ^ (w1 >>> 44);
        w1 &= 0xFFFFFFFFFFFL;

        long u0 = ((w0 & 0xFFFFFFFFFFFL) >>> 1) ^ ((w1 & 1L) << 43);
        long u2 = w2 >>> 1;

        // This shift-and-XOR ladder makes each bit the XOR of itself and all lower bits. That is a
        // carry-less multiply by 1 + x + x² + …, which divides an exact multiple of (1 + x) by (1
        // + x), as the interpolation needs.
        u0 ^= (u0 << 1);
        u0 ^= (u0 << 2);
        u0 ^= (u0 << 4);
        u0 ^= (u0 << 8);
        u0 ^= (u0 << 16);
        u0 = (u0 ^ (u0 << 32)) & 0xFFFFFFFFFFFL;

        // Bit 43 of u0 carries the running parity into u1, so the division continues across the
        // 44-bit limb boundary.
        long u1 = (w1 >>> 1) ^ ((w2 & 1L) << 43) ^ (u0 >>> 43);
        u1 ^= (u1 << 1);
        u1 ^= (u1 << 2);
        u1 ^= (u1 << 4);
        u1 ^= (u1 << 8);
        u1 ^= (u1 << 16);
        u1 = (u1 ^ (u1 << 32)) & 0xFFFFFFFFFFFL;

        u2 ^= (u1 >>> 43);
        u2 ^= (u2 << 1);
        u2 ^= (u2 << 2);
        u2 ^= (u2 << 4);
        u2 ^= (u2 << 8);
        u2 ^= (u2 << 16);
        u2 ^= (u2 << 32);

        // Assembles six 44-bit limbs of the product from the interpolated parts, which reduceBits
        // then packs into 64-bit words.
        output[0] = z0;
        output[1] = z1 ^ u0 ^ shiftMod[2];
        output[2] = z2 ^ u1 ^ u0 ^ shiftMod[3];
        output[3] = u1 ^ u2;
        output[4] = shiftMod[2] ^ u2;
        output[5] = shiftMod[3];

        reduceBits(output);
    }

    // Carry-less multiplication of two 44-bit values using a 3-bit window table;
    // table[0] is expected to be zero
    public static void fillMulTable(long[] table, long in1, long in2, long[] output, int offset) {
        // After these steps, table[i] is the carry-less product i·in2 for i = 1…7. Entry 0 is
        // never written, so it must already be zero.
        table[1] = in2;
        table[2] = table[1] << 1;
        table[3] = table[2] ^ in2;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ in2;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ in2;

        // The first window covers bits 0–14 of in1 in five 3-bit groups, which the int cast keeps.
        int idx0 = (int) in1;
        long mask = table[idx0 & 7] ^ (table[(idx0 >>> 3) & 7] << 3)
                ^ (table[(idx0 >>> 6) & 7] << 6)
                ^ (table[(idx0 >>> 9) & 7] << 9)
                ^ (table[(idx0 >>> 12) & 7] << 12);
        long z = 0;
        // The loop runs for k = 30 and k = 15, covering bits 30–44 and 15–29. tmp << k adds into
        // the low word, while tmp >>> -k, which Java treats as >>> (64 - k) (for example >>> 34
        // when k = 30), catches bits pushed past bit 63.
        int k = 30;
        do {
            int idx = (int) (in1 >>> k);
            long tmp = table[idx & 7] ^ (table[(idx >>> 3) & 7] << 3)
                    ^ (table[(idx >>> 6) & 7] << 6)
                    ^ (table[(idx >>> 9) & 7] << 9);
            tmp ^= (table[(idx >>> 12) & 7] << 12);
            mask ^= tmp << k;
            z ^= tmp >>> -k;
            k -= 15;
        } while (k > 0);
        // The low word keeps product bits 0–43. z holds bits from 64 upward and is shifted left by
        // 20 because 64 - 44 = 20, which realigns it with the high word starting at bit 44.
        output[offset] = mask & 0xFFFFFFFFFFFL;
        output[offset + 1] = (z << 20) ^ (mask >>> 44);
    }

    /**
     * Squaring in GF(2)[x] has no cross terms. A 131-bit value therefore squares to degree at most
     * 260, which fits in five words and is left for reduce.
     */
    public static void square(long[] input, long[] output) {
        Bits.spreadLimbs(input, 0, 2, output, 0);
        output[4] = Bits.spreadInt((int) input[2]) & 0xFFFFFFFFL;
    }

    public static void invert(long[] input, long[] output) {
        // Zero has no inverse, so it is rejected before exponentiating.
        if (FieldOps.isZero(input)) {
            throw new IllegalStateException();
        }

        long[] chain = FieldOps.create();
        long[] chain2 = FieldOps.create();

        // Computes input^(2^131 - 2), which is the inverse because input^(2^131 - 1) = 1. The
        // chain builds exponents 2^2-1, 2^4-1, 2^8-1, 2^16-1, 2^32-1 and 2^64-1. One square and a
        // multiply by input give 2^65-1, and 65 squarings plus a multiply give 2^130-1. The final
        // square gives 2^131-2.
        squareMod(input, chain);
        multiply(chain, input, chain);
        squareRepeated(chain, 2, chain2);
        multiply(chain2, chain, chain2);
        squareRepeated(chain2, 4, chain);
        multiply(chain, chain2, chain);
        squareRepeated(chain, 8, chain2);
        multiply(chain2, chain, chain2);
        squareRepeated(chain2, 16, chain);
        multiply(chain, chain2, chain);
        squareRepeated(chain, 32, chain2);
        multiply(chain2, chain, chain2);
        squareMod(chain2, chain2);
        multiply(chain2, input, chain2);
        squareRepeated(chain2, 65, chain);
        multiply(chain, chain2, chain);
        squareMod(chain, output);
    }

    public static void multiply(long[] input1, long[] input2, long[] output) {
        // Eight slots are needed because multiplyMod uses this array as its lookup table (indices
        // 0–7) before writing the product.
        long[] product = new long[8];
        multiplyMod(input1, input2, product);
        reduce(product, output);
    }

    public static void multiplyAccumulate(long[] input1, long[] input2, long[] output) {
        long[] product = new long[8];
        multiplyMod(input1, input2, product);
        // output must hold five limbs, and the sum stays unreduced until it is passed to reduce.
        add5Limbs(output, product, output);
    }

    // Reduces a 5-limb value modulo x^131 + x^8 + x^3 + x^2 + 1
    public static void reduce(long[] input, long[] output) {
        // All five words are read into locals before any write, so input and output may be the
        // same array.
        long[] t = input;
        long t0 = t[0], t1 = t[1], t2 = t[2], t3 = t[3], t4 = t[4];

        // Bits at position 131 + j fold down using x^131 = x^8 + x^3 + x^2 + 1, so each one feeds
        // bits j, j+2, j+3 and j+8. Words 3 and 4 are folded first.
        long t5 = t3 ^ (t4 >>> 59);
        t2 = t2 ^ (t4 >>> 3) ^ (t4 >>> 1) ^ t4 ^ (t4 << 5);
        t2 ^= (t5 >>> 59);

        // t6 holds bits 131 upward of the partly folded value and is folded into words 0 and 1.
        // Word 2 then keeps only bits 128–130, giving exactly 131 bits.
        long t6 = t2 >>> 3;
        t0 = t0 ^ (t5 << 63) ^ (t5 << 61) ^ t6 ^ (t6 << 2) ^ (t6 << 3) ^ (t6 << 8);
        t1 = t1 ^ (t4 << 63) ^ (t4 << 61) ^ (t5 >>> 3) ^ (t5 >>> 1) ^ t5 ^ (t5 << 5);
        t1 = t1 ^ (t6 >>> 56);
        t2 = t2 & 7L;

        output[0] = t0;
        output[1] = t1;
        output[2] = t2;
    }

    public static void multiplyByConstant(long[] input, long[] output) {
        long[] c0 = FieldOps.create();
        // The spread words are split into 32-bit halves. The upper halves form c0, which is
        // multiplied by polynomial, and the lower halves are XORed into the reduced product
        // afterwards.
        long t0 = Bits.spreadLong(input[0]);
        long t1 = Bits.spreadLong(input[1]);
        c0[0] = (t0 >>> 32) | (t1 & 0xFFFFFFFF00000000L);
        long t2 = Bits.spreadLong(input[2]);
        c0[1] = t2 >>> 32;

        multiply(c0, polynomial, output);

        output[0] ^= (t0 & 0xFFFFFFFFL) | (t1 << 32);
        output[1] ^= (t2 & 0xFFFFFFFFL);
    }

    public static void squareMod(long[] input, long[] output) {
        long[] t0 = LongArrays.create(5);
        square(input, t0);
        reduce(t0, output);
    }

    public static void squareAccumulate(long[] input, long[] output) {
        // Five limbs hold the unreduced square, and output must likewise have five limbs.
        long[] product = LongArrays.create(5);
        square(input, product);
        add5Limbs(output, product, output);
    }

    public static void squareRepeated(long[] input, int count, long[] output) {
        long[] t0 = LongArrays.create(5);
        square(input, t0);
        while (true) {
            reduce(t0, output);
            // The first reduce runs before count is checked, so a count of 0 or 1 both square
            // once. A count of 3 gives input^8.
            if (--count <= 0) {
                return;
            }
            square(output, t0);
        }
    }

    public static int trace(long[] input) {
        // XORs bits 0, 123 (64 + 59) and 129 (128 + 1). For example, {1, 0, 0} gives 1, and {0, 1L
        // << 59, 0} also gives 1.
        long z = input[0] ^ (input[1] >>> 59) ^ (input[2] >>> 1);
        return ((int) z) & 1;
    }
}
