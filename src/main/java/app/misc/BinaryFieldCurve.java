/*
 * Defines an elliptic curve whose field elements are SecP224K1FieldElement values, and builds its
 * points, random field elements and lookup tables. The constructor sets a to 0, b to 5, the group
 * order, cofactor 1, coordinate system 2 and a point at infinity with null coordinates.
 * createRawPoint makes SecP224K1Point objects. createCacheSafeLookupTable packs points into a flat
 * int table and rebuilds points from it.
 */
package app.misc;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BinaryFieldCurve extends ECCurve.AbstractFp{
    /**
     * Static and shared by every instance. getFieldSize reads this value, not the order the
     * constructor assigns to super.order.
     */
    public static final BigInteger order=SecP224K1FieldElement.Q;
    /**
     * One-element z array given to every point rebuilt from a lookup table.
     */
    public static final ECFieldElement[] identityElements = {new SecP224K1FieldElement(ECConstants.ONE)};

    public static ECFieldElement[] getIdentityElements() {
        return identityElements;
    }
    public SecP224K1Point infinity;
    @Override
    public ECFieldElement C(SecureRandom random) {
        int[] r=Nat224.create();
        SecP224K1Field.j(random, r);
        return new SecP224K1FieldElement(r);
    }
    public BinaryFieldCurve(){
        super(order);
        super.a=fromBigInteger(ECConstants.ZERO);
        this.b=fromBigInteger(BigInteger.valueOf(5));
        super.order = new BigInteger(1, Hex.b("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7"));
        this.cofactor = BigInteger.valueOf(1);
        // Kept in step with supportsCoordinateSystem, which accepts only 2.
        this.coord = 2;
        this.infinity =new SecP224K1Point(this,null,null);
    }
    @Override
    public boolean supportsCoordinateSystem(int coord) {
        switch (coord) {
            case 2:
                return true;
            default:

                return false;
        }
    }

    @Override
    public ECCurve cloneCurve() {
        return new BinaryFieldCurve();
    }

    @Override
    public ECLookupTable createCacheSafeLookupTable(final ECPointBase[] points, int off, final int len)
    {
        // Each field element takes seven int words, so each point takes 14 table words: its x
        // words, then its y words.
        final int FE_WORDS = 7;

        final int[] table = new int[len * FE_WORDS * 2];
        {
            int pos = 0;
            // Copies points[off] through points[off+len-1]. The caller must keep that range inside
            // the array and pass points whose raw coordinates are SecP224K1FieldElement, or the
            // cast throws.
            for (int i = 0; i < len; ++i)
            {
                ECPointBase p = points[off + i];
                Nat224.copy(((SecP224K1FieldElement) p.getRawXCoord()).x, 0, table, pos);
                pos += FE_WORDS;
                Nat224.copy(((SecP224K1FieldElement) p.getRawYCoord()).x, 0, table, pos);
                pos += FE_WORDS;
            }
        }

        return new AbstractECLookupTable()
        {
            public int getSize()
            {
                return len;
            }

            @Override
            public ECPointBase a(int index)
            {
                int[] x = Nat224.create(), y = Nat224.create();
                int pos = 0;

                for (int i = 0; i < len; ++i)
                {
                    // The mask is all ones only when i equals index, and zero otherwise. With
                    // index 1, i=1 gives (0-1)>>31 = -1 and i=2 gives (3-1)>>31 = 0. Every entry
                    // is read whatever the index, and only the matching one is XORed into the
                    // zeroed x and y. An index outside 0..len-1 yields all-zero coordinates.
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_WORDS; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_WORDS + j] & MASK;
                    }

                    pos += (FE_WORDS * 2);
                }

                return createPoint(x, y);
            }

            // Same masked scan as a, so it gives the same point for the same index.
            @Override
            public ECPointBase b(int index)
            {
                int[] x = Nat224.create(), y = Nat224.create();
                int pos = 0;

                for (int i = 0; i < len; ++i)
                {
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_WORDS; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_WORDS + j] & MASK;
                    }

                    pos += (FE_WORDS * 2);
                }

                return createPoint(x, y);
            }

            public final ECPointBase createPoint(int[] x, int[] y)
            {
                return BinaryFieldCurve.this.createRawPoint(new SecP224K1FieldElement(x), new SecP224K1FieldElement(y), identityElements);
            }
        };
    }


    @Override
    public ECPointBase createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new SecP224K1Point(this, x, y);
    }
    @Override
    public ECPointBase createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new SecP224K1Point(this, x, y, zs);
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecP224K1FieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return order.bitLength();
    }
    @Override
    public ECPointBase getInfinity()
    {
        return infinity;
    }
}
