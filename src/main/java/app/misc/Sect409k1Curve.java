/*
 * Binary-field Koblitz curve over a 409-bit field, with each coordinate stored as seven 64-bit
 * words. The constructor sets a = 0, b = 1, the order and cofactor 4, and coordinate system 6, the
 * only one supported. createLookupTable packs points into a flat long array for a full-scan lookup
 * or a direct one. Rebuilt points carry the shared z array from getDefaultCurves.
 */
package app.misc;

import java.math.BigInteger;

public class Sect409k1Curve extends CurveBase.BinaryCurve {
    /**
     * One-element z array holding CurveConstants.ONE, shared by every point rebuilt from a lookup
     * table.
     */
    public static final FieldElementBase[] defaultCurves = {new Field409Element(CurveConstants.ONE)};

    public Point409 infinityPoint;

    public Sect409k1Curve() {
        super(409, 87, 0, 0);
        // Created before a and b are set; it refers to this curve with null coordinates.
        this.infinityPoint = new Point409(this, null, null);
        ((CurveBase) this).a = fromBigInteger(BigInteger.valueOf(0L));
        this.b = fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, HexStrings.decode("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }

    public static FieldElementBase[] getDefaultCurves() {
        return defaultCurves;
    }

    /**
     * Accepts only 6, the system set in the constructor.
     */
    @Override
    public boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    @Override
    public CurveBase cloneCurve() {
        return new Sect409k1Curve();
    }

    @Override
    public PointLookupTable createLookupTable(ECPointBase[] points, int off, int len) {
        // Each point takes 14 longs, x then y, so point i starts at 14 * i; 3 points need 42
        // longs.
        long[] table = new long[(len * 7 * 2)];
        int pos = 0;
        for (int i = 0; i < len; i++) {
            ECPointBase point = points[off + i];
            Words448.copy(((Field409Element) point.rawX()).value, 0, table, pos);
            int yPos = pos + 7;
            Words448.copy(((Field409Element) point.rawY()).value, 0, table, yPos);
            pos = yPos + 7;
        }
        return new LookupTableBase() {
            // Reads every entry and keeps only the one whose mask is all ones, so the memory
            // access pattern does not depend on index. An index outside 0..len-1 matches nothing
            // and yields all-zero coordinates.
            @Override
            public ECPointBase lookup(int index) {
                long[] x = Words448.create();
                long[] y = Words448.create();
                int offset = 0;
                for (int i = 0; i < len; i++) {
                    int diff = i ^ index;
                    // all ones when i == index, otherwise zero
                    long mask = (diff - 1) >> 31;
                    for (int k = 0; k < 7; k++) {
                        long[] data = table;
                        x[k] = x[k] ^ (data[offset + k] & mask);
                        y[k] = y[k] ^ (data[offset + 7 + k] & mask);
                    }
                    offset += 14;
                }
                return createPoint(x, y);
            }

            @Override
            public ECPointBase lookupVar(int index) {
                long[] x = Words448.create();
                long[] y = Words448.create();
                // Direct read at 14 * index, so the access depends on the index; a negative index
                // or one of len or more throws ArrayIndexOutOfBoundsException.
                int offset = index * 7 * 2;
                for (int k = 0; k < 7; k++) {
                    long[] data = table;
                    x[k] = data[offset + k];
                    y[k] = data[offset + 7 + k];
                }
                return createPoint(x, y);
            }

            public final ECPointBase createPoint(long[] x, long[] y) {
                return Sect409k1Curve.this.createRawPointWithZs(new Field409Element(x), new Field409Element(y), Sect409k1Curve.getDefaultCurves());
            }

            @Override
            public int getSize() {
                return len;
            }
        };
    }

    @Override
    public PointMultiplier createMultiplier() {
        return new KoblitzMultiplier();
    }

    @Override
    public ECPointBase createRawPoint(FieldElementBase x, FieldElementBase y) {
        return new Point409(this, x, y);
    }

    @Override
    public ECPointBase createRawPointWithZs(FieldElementBase x, FieldElementBase y, FieldElementBase[] zs) {
        return new Point409(this, x, y, zs);
    }

    @Override
    public FieldElementBase fromBigInteger(BigInteger bigInteger) {
        return new Field409Element(bigInteger);
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public ECPointBase getInfinity() {
        return this.infinityPoint;
    }
}
