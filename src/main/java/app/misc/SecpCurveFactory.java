/*
 * Configures a curve with a = 0, b = 7 and cofactor 1, producing SecpFieldElement values and
 * SecpPoint points and using SecpFieldElement.Q as its base size. Field elements are held as eight
 * int limbs, and createLookupTable packs points into a flat int array that can be read either
 * directly by index or by a full masked scan.
 */
package app.misc;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SecpCurveFactory extends ECCurve.Config {

    /**
     * Handed to the superclass constructor, and its bit length is what getFieldSize reports; it is
     * separate from the curveOrder set in the constructor.
     */
    public static final BigInteger order = SecpFieldElement.Q;
    /**
     * A single element equal to one, used as the z values of every point built from the lookup
     * table.
     */
    public static final ECFieldElement[] basePoints = new ECFieldElement[] { new SecpFieldElement(ECConstants.ONE) };
    public SecpPoint infinity;

    public SecpCurveFactory() {
        super(order);

        // The point at infinity has null x and y and is the one getInfinity returns.
        this.infinity = new SecpPoint(this, null, null);

        super.a = fromBigInteger(ECConstants.ZERO);
        super.b = fromBigInteger(BigInteger.valueOf(7));
        super.curveOrder = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        super.cofactor = BigInteger.valueOf(1);
        // Must stay in step with isCoordinateSystemSupported, which accepts only 2.
        super.coordinateSystem = 2;
    }

    public static ECFieldElement[] getBasePoints() {
        return basePoints;
    }

    @Override
    public ECFieldElement randomFieldElement(SecureRandom r) {
        int[] x = IntArrayOps.create();
        SecpFieldOps.randomize(r, x);
        return new SecpFieldElement(x);
    }

    @Override
    public boolean isCoordinateSystemSupported(int coordinateSystem) {
        return coordinateSystem == 2;
    }

    @Override
    public ECCurve cloneCurve() {
        return new SecpCurveFactory();
    }

    @Override
    public ECLookupTable createLookupTable(ECPointBase[] points, int off, int length) {
        // Each point takes 16 ints, its 8 x limbs then its 8 y limbs, so entry i starts at i*16;
        // e.g. entry 2 starts at 32. The points must carry SecpFieldElement coordinates or the
        // casts fail.
        final int[] table = new int[length * 8 * 2];
        int pos = 0;
        for (int i = 0; i < length; ++i) {
            ECPointBase P = points[off + i];
            IntArrayOps.copy(((SecpFieldElement) P.getX()).limbs, 0, table, pos);
            pos += 8;
            IntArrayOps.copy(((SecpFieldElement) P.getY()).limbs, 0, table, pos);
            pos += 8;
        }
        return new ECLookupTableBase() {

            @Override
            public ECPointBase lookupVar(int index) {

                int[] lx = IntArrayOps.create();
                int[] ly = IntArrayOps.create();

                // Reads the entry directly, so timing depends on index; an index at or beyond
                // length reads past the table and throws.
                int pos = index*8*2;
                for (int j = 0; j < 8; j++) {
                    lx[j] = table[pos + j];
                    ly[j] = table[pos + 8 + j];
                }

                return toPoint(lx, ly);
            }

            @Override
            public ECPointBase lookup(int index) {


                int[] lx = IntArrayOps.create();
                int[] ly = IntArrayOps.create();

                // Every entry is visited and only the masked one is XORed in, so lx and ly must
                // start at zero for the result to equal that entry. Worked mask: i = 3, index = 3
                // gives (0 - 1) >> 31 = -1; i = 2, index = 3 gives (1 - 1) >> 31 = 0.
                int pos = 0;
                for (int i =  0; i < length; i++) {
                    // Mask is all ones only for the entry at index, so every entry is read in constant time
                    int MASK = (((i ^ index) - 1) >> 31);
                    for (int j = 0; j < 8; j++) {
                        lx[j] ^= table[pos + j] & MASK;
                        ly[j] ^= table[pos + 8 +  j] & MASK;
                    }
                    pos += (8 * 2);
                }

                return toPoint(lx, ly);
            }

            @Override
            public int getSize() {
                return length;
            }

            public final ECPointBase toPoint(int[] lx, int[] ly) {
                ECPointBase P = createRawPoint(new SecpFieldElement(lx), new SecpFieldElement(ly), getBasePoints());
                return P;
            }
        };
    }

    @Override
    public ECPointBase createPoint(ECFieldElement x, ECFieldElement y) {
        return new SecpPoint(this, x, y);
    }

    @Override
    public ECPointBase createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new SecpPoint(this, x, y, zs);
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecpFieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public ECPointBase getInfinity() {
        return infinity;
    }
}
