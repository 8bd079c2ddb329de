/*
 * Defines a fixed binary elliptic curve over a 239-bit field with a = 0, b = 1 and cofactor 4. It
 * reports itself as Koblitz and accepts only coordinate system 6. Its main work is building lookup
 * tables of precomputed points. Coordinates are packed into one flat long array and read back
 * either by a masked scan of every entry or by direct indexing. Each point read back is rebuilt
 * with the static basePoints array as its z-coordinates.
 */
package app.misc;

import java.math.BigInteger;

public class BinaryCurve239 extends EllipticCurve.Binary {
    public Binary239Point infinityPoint;

    public BinaryCurve239() {
        super(239, 158, 0, 0);
        // The point at infinity is built once per curve with null x and y, and getInfinity returns
        // this same instance on every call.
        this.infinityPoint = new Binary239Point(this, null, null);
        this.coefficientA = fromBigInteger(BigInteger.valueOf(0L));
        this.coefficientB = fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, HexCodec.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        if (coordinateSystem != 6) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    @Override
    public EllipticCurve cloneCurve() {
        return new BinaryCurve239();
    }

    @Override
    public PointLookupTable createLookupTable(CurvePoint[] points, int offset, final int length) {
        // Each point takes 8 longs, its 4-word x followed by its 4-word y, so for length 3 the
        // table is 24 longs and entry 2 starts at 16. Every point from points[offset] to
        // points[offset + length - 1] must hold Binary239FieldElement coordinates or the casts
        // throw.
        final long[] table = new long[(length * 4 * 2)];
        int position = 0;
        for (int i = 0; i < length; i++) {
            CurvePoint point = points[offset + i];
            Words256.copy(((Binary239FieldElement) point.getRawX()).values, 0, table, position);
            position += 4;
            Words256.copy(((Binary239FieldElement) point.getRawY()).values, 0, table, position);
            position += 4;
        }
        return new AbstractPointLookupTable() {

            @Override
            public CurvePoint lookup(int index) {
                long[] x = Words256.create();
                long[] y = Words256.create();
                int pos = 0;
                for (int i = 0; i < length; i++) {
                    // all ones only for the requested entry, so every entry is read in constant time
                    long mask = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < 4; j++) {
                        x[j] = x[j] ^ (table[pos + j] & mask);
                        y[j] ^= table[pos + 4 + j] & mask;
                    }
                    pos += 8;
                }
                return toPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {
                long[] x = Words256.create();
                long[] y = Words256.create();
                // Only the requested slot is read, so access depends on the index. An index
                // outside 0..length-1 throws ArrayIndexOutOfBoundsException.
                int pos = index * 4 * 2;
                for (int j = 0; j < 4; j++) {
                    x[j] = table[pos + j];
                    y[j] = table[pos + 4 + j];
                }
                return toPoint(x, y);
            }

            @Override
            public int getSize() {
                return length;
            }

            public final CurvePoint toPoint(long[] x, long[] y) {
                // Every point rebuilt from the table gets basePoints as its z array, whose one
                // element is ONE.
                return BinaryCurve239.this.createRawPoint(new Binary239FieldElement(x), new Binary239FieldElement(y), BinaryCurve239.getBasePoints());
            }
        };
    }

    @Override
    public PointMultiplier createMultiplier() {
        return new DefaultPointMultiplier();
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new Binary239Point(this, x, y);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Binary239Point(this, x, y, zs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Binary239FieldElement(bigInteger);
    }

    @Override
    public int getFieldSize() {
        return 239;
    }

    @Override
    public CurvePoint getInfinity() {
        return this.infinityPoint;
    }

    public static FieldElement[] getBasePoints() {
        return basePoints;
    }

    /**
     * Holds the single z-coordinate ONE that toPoint hands to every point it rebuilds.
     */
    public static final FieldElement[] basePoints = {new Binary239FieldElement(CurveConstants.ONE)};
}
