package app.misc;

import java.math.BigInteger;

/**
 * Element of the P-384 prime field held as 12 32-bit limbs. Each arithmetic call writes into a
 * fresh array and returns a new element.
 */
public class P384FieldElement
        extends ECFieldElement.AbstractFp
{
    // The P-384 field prime
    public static final BigInteger P = new BigInteger(1, Hex.decode(
            "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF"));

    public int[] limbs;

    public P384FieldElement(BigInteger x)
    {
        // Accepts only 0 <= x < P.
        if (x == null || x.signum() < 0 || x.compareTo(P) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }

        this.limbs = P384Field.fromBigInteger(x);
    }

    /**
     * Stores the given array as is, with no range check. The caller must pass 12 reduced limbs and
     * not change the array afterwards.
     */
    public P384FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return LongArrays.isZero(12, limbs);
    }

    @Override
    public boolean isOne()
    {
        return LongArrays.isOne(12, limbs);
    }

    @Override
    public boolean testBitZero()
    {
        // Low bit of the lowest limb, i.e. the parity of the value.
        return LongArrays.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return LongArrays.toBigInteger(12, limbs);
    }

    @Override
    public int getFieldSize()
    {
        // The field size is 384.
        return P.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = LongArrays.create(12);
        // The other operand must be a P384FieldElement, otherwise the cast throws
        // ClassCastException.
        P384Field.add(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = LongArrays.create(12);
        P384Field.addOne(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = LongArrays.create(12);
        P384Field.subtract(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = LongArrays.create(12);
        P384Field.multiply(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = LongArrays.create(12);
        // Computes b⁻¹ first, then multiplies in place into the same array.
        P384Field.inv(((P384FieldElement)b).limbs, z);
        P384Field.multiply(z, this.limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = LongArrays.create(12);
        P384Field.negate(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = LongArrays.create(12);
        P384Field.square(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = LongArrays.create(12);
        P384Field.inv(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        int[] x = this.limbs;
        // 0 and 1 are their own square roots and are returned unchanged.
        if (LongArrays.isZero(12, x) || LongArrays.isOne(12, x))
        {
            return this;
        }

        // P ≡ 3 (mod 4), so this addition chain raises x to (P+1)/4. That value is a root whenever
        // x is a square.
        int[] x1 = LongArrays.create(12);
        int[] x2 = LongArrays.create(12);
        int[] x3 = LongArrays.create(12);
        int[] x3c = LongArrays.create(12);
        P384Field.square(x, x1);
        P384Field.multiply(x1, x, x1);
        P384Field.squareN(x1, 2, x2);
        P384Field.multiply(x2, x1, x2);
        P384Field.square(x2, x2);
        P384Field.multiply(x2, x, x2);
        P384Field.squareN(x2, 5, x3);
        P384Field.multiply(x3, x2, x3);
        P384Field.squareN(x3, 5, x3c);
        P384Field.multiply(x3c, x2, x3c);
        P384Field.squareN(x3c, 15, x2);
        P384Field.multiply(x2, x3c, x2);
        P384Field.squareN(x2, 2, x3);
        P384Field.multiply(x1, x3, x1);
        P384Field.squareN(x3, 28, x3);
        P384Field.multiply(x2, x3, x2);
        P384Field.squareN(x2, 60, x3);
        P384Field.multiply(x3, x2, x3);
        P384Field.squareN(x3, 120, x2);
        P384Field.multiply(x2, x3, x2);
        P384Field.squareN(x2, 15, x2);
        P384Field.multiply(x2, x3c, x2);
        P384Field.squareN(x2, 33, x2);
        P384Field.multiply(x2, x1, x2);
        P384Field.squareN(x2, 64, x2);
        P384Field.multiply(x2, x, x2);
        // x1 ends up holding the candidate root and x2 its square.
        P384Field.squareN(x2, 30, x1);
        P384Field.square(x1, x2);

        // The candidate root is accepted only if its square gives back the input
        return LongArrays.areEqual(12, x, x2) ? new P384FieldElement(x1) : null;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof P384FieldElement))
        {
            return false;
        }

        P384FieldElement o = (P384FieldElement)other;
        // Compares all 12 limbs. hashCode uses the same range, which keeps it consistent with
        // equals.
        return LongArrays.areEqual(12, this.limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        return P.hashCode() ^ ArrayUtils.hashCodeRange(limbs, 0, 12);
    }
}
