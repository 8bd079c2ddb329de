/*
 * Represents an element of the P-384 prime field as twelve 32-bit limbs and implements the
 * ECFieldElement arithmetic by delegating to SecP384R1Field and Nat. Each operation writes its
 * result into a newly created twelve-limb array and wraps that array in a new element. Binary
 * operations cast their argument to P384FieldElement, so passing another element type throws
 * ClassCastException. equals and hashCode both work from the limb values.
 */
package app.misc;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP384R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class P384FieldElement
        extends ECFieldElement.AbstractFp
{
    // The P-384 field prime
    public static final BigInteger P = new BigInteger(1, Hex.decode(
            "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF"));

    public int[] limbs;

    public P384FieldElement(BigInteger x)
    {
        // Only 0 ≤ x < P is accepted, so an element built from a BigInteger starts reduced; P
        // itself is rejected.
        if (x == null || x.signum() < 0 || x.compareTo(P) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }

        this.limbs = SecP384R1Field.fromBigInteger(x);
    }

    public P384FieldElement(int[] limbs)
    {
        // The array is kept as given, not copied, so later writes to it change this element; every
        // operation reads twelve limbs from it.
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return Nat.isZero(12, limbs);
    }

    @Override
    public boolean isOne()
    {
        return Nat.isOne(12, limbs);
    }

    @Override
    public boolean testBitZero()
    {
        // Reads the lowest bit, so for a reduced value this is true exactly when the value is odd.
        return Nat.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat.toBigInteger(12, limbs);
    }

    @Override
    public String getFieldName()
    {
        return "SecP384R1Field";
    }

    @Override
    public int getFieldSize()
    {
        // P has 384 bits, matching the twelve 32-bit limbs.
        return P.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = Nat.create(12);
        SecP384R1Field.add(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = Nat.create(12);
        SecP384R1Field.addOne(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = Nat.create(12);
        SecP384R1Field.subtract(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = Nat.create(12);
        SecP384R1Field.multiply(limbs, ((P384FieldElement)b).limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = Nat.create(12);
        // Division multiplies this by the inverse of b: z first holds 1/b, then 1/b times this.
        SecP384R1Field.inv(((P384FieldElement)b).limbs, z);
        SecP384R1Field.multiply(z, this.limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = Nat.create(12);
        SecP384R1Field.negate(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = Nat.create(12);
        SecP384R1Field.square(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = Nat.create(12);
        SecP384R1Field.inv(limbs, z);
        return new P384FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned unchanged.
        if (Nat.isZero(12, x) || Nat.isOne(12, x))
        {
            return this;
        }

        // A fixed chain of squarings and multiplications raises x to a single exponent, reusing
        // earlier powers: x1 and x3c, built early, are multiplied back in later.
        int[] x1 = Nat.create(12);
        int[] x2 = Nat.create(12);
        int[] x3 = Nat.create(12);
        int[] x3c = Nat.create(12);
        SecP384R1Field.square(x, x1);
        SecP384R1Field.multiply(x1, x, x1);
        SecP384R1Field.squareN(x1, 2, x2);
        SecP384R1Field.multiply(x2, x1, x2);
        SecP384R1Field.square(x2, x2);
        SecP384R1Field.multiply(x2, x, x2);
        SecP384R1Field.squareN(x2, 5, x3);
        SecP384R1Field.multiply(x3, x2, x3);
        SecP384R1Field.squareN(x3, 5, x3c);
        SecP384R1Field.multiply(x3c, x2, x3c);
        SecP384R1Field.squareN(x3c, 15, x2);
        SecP384R1Field.multiply(x2, x3c, x2);
        SecP384R1Field.squareN(x2, 2, x3);
        SecP384R1Field.multiply(x1, x3, x1);
        SecP384R1Field.squareN(x3, 28, x3);
        SecP384R1Field.multiply(x2, x3, x2);
        SecP384R1Field.squareN(x2, 60, x3);
        SecP384R1Field.multiply(x3, x2, x3);
        SecP384R1Field.squareN(x3, 120, x2);
        SecP384R1Field.multiply(x2, x3, x2);
        SecP384R1Field.squareN(x2, 15, x2);
        SecP384R1Field.multiply(x2, x3c, x2);
        SecP384R1Field.squareN(x2, 33, x2);
        SecP384R1Field.multiply(x2, x1, x2);
        SecP384R1Field.squareN(x2, 64, x2);
        SecP384R1Field.multiply(x2, x, x2);
        // After these two steps x1 holds the candidate root and x2 its square, which the check
        // below compares with x.
        SecP384R1Field.squareN(x2, 30, x1);
        SecP384R1Field.square(x1, x2);

        // The candidate root is accepted only if its square gives back the input
        return Nat.eq(12, x, x2) ? new P384FieldElement(x1) : null;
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
        // Compares the twelve limbs directly, without converting to BigInteger.
        return Nat.eq(12, this.limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        // Mixes P's hash with a hash of the same twelve limbs that equals compares, so equal
        // elements hash alike.
        return P.hashCode() ^ Arrays.hashCode(limbs, 0, 12);
    }
}
