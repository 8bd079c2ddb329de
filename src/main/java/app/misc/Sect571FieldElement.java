/*
 * Implements arithmetic on 571-bit elements of a binary field for BouncyCastle's elliptic-curve
 * code, keeping each value as an array of 64-bit words. Each operation allocates a fresh result
 * array, fills it through a SecT571Field or Nat576 routine and wraps it in a new element, so no
 * method shown writes to an operand's array. Operands are cast to this class, so passing an
 * element of another field throws ClassCastException. Because the field has characteristic 2,
 * negation returns this.
 */
package app.misc;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Nat576;
import org.bouncycastle.util.Arrays;
import java.math.BigInteger;

public class Sect571FieldElement extends ECFieldElement.AbstractF2m {
    /**
     * Holds nine words from Nat576.create64; word 0 holds the lowest bits, as testBitZero reads
     * bit 0 there.
     */
    public long[] x;

    /**
     * Starts at the zero element, since a new long array is all zeros.
     */
    public Sect571FieldElement() {
        this.x = Nat576.create64();
    }

    public Sect571FieldElement(BigInteger bigInteger) {
        // Rejects null, negative or overlong input: 2^571 has bit length 572 and fails, while
        // 2^571 - 1 passes.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 571) {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
        this.x = SecT571Field.fromBigInteger(bigInteger);
    }

    /**
     * Keeps the given array itself without copying, so any later change the caller makes to that
     * array changes this element too.
     */
    public Sect571FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        long[] z = Nat576.create64();
        SecT571Field.add(this.x, ((Sect571FieldElement) b).x, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement addOne() {
        long[] z = Nat576.create64();
        SecT571Field.addOne(this.x, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        // Performs one inversion, then one multiplication, each allocating its own result.
        return multiply(b.invert());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sect571FieldElement)) {
            return false;
        }
        // Two elements are equal exactly when all their words match.
        if (Nat576.eq64(this.x, ((Sect571FieldElement) obj).x)) {
            return true;
        }
        return false;
    }

    @Override
    public String getFieldName() {
        return "SecT571Field";
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public ECFieldElement invert() {
        long[] z = Nat576.create64();
        SecT571Field.invert(this.x, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return Nat576.isOne64(this.x);
    }

    @Override
    public int hashCode() {
        // Hashes all nine words and XORs the result with a fixed constant; equal word arrays
        // always give equal hashes.
        return Arrays.hashCode(this.x, 0, 9) ^ 0x5724cc;
    }

    @Override
    public boolean isZero() {
        return Nat576.isZero64(this.x);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        long[] z = Nat576.create64();
        SecT571Field.multiply(this.x, ((Sect571FieldElement) b).x, z);
        return new Sect571FieldElement(z);
    }

    // In characteristic 2, minus and plus are the same operation.
    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] ax = this.x;
        long[] bx = ((Sect571FieldElement) b).x;
        long[] xx = ((Sect571FieldElement) x).x;
        long[] yx = ((Sect571FieldElement) y).x;
        // Both products accumulate unreduced in a double-length buffer and are reduced once, so
        // a*b + x*y costs one reduction instead of two.
        long[] tt = Nat576.createExt64();
        SecT571Field.multiplyAddToExt(ax, bx, tt);
        SecT571Field.multiplyAddToExt(xx, yx, tt);
        long[] z = Nat576.create64();
        SecT571Field.reduce(tt, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement negate() {
        // Every element is its own additive inverse here, so the same instance is returned.
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] z = Nat576.create64();
        SecT571Field.sqrt(this.x, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement square() {
        long[] z = Nat576.create64();
        SecT571Field.square(this.x, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] ax = this.x;
        long[] xx = ((Sect571FieldElement) x).x;
        long[] yx = ((Sect571FieldElement) y).x;
        long[] tt = Nat576.createExt64();
        SecT571Field.squareAddToExt(ax, tt);
        SecT571Field.multiplyAddToExt(xx, yx, tt);
        long[] z = Nat576.create64();
        SecT571Field.reduce(tt, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public ECFieldElement squarePow(int i) {
        // A count below 1 returns this unchanged; otherwise the element is squared i times, so i =
        // 3 gives this to the power 8.
        if (i < 1) {
            return this;
        }
        long[] z = Nat576.create64();
        SecT571Field.squareN(this.x, i, z);
        return new Sect571FieldElement(z);
    }

    // In characteristic 2, subtraction is addition.
    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        return add(b);
    }

    @Override
    public boolean hasFastTrace() {
        // Reports that trace() below is available as a single library call.
        return true;
    }

    @Override
    public boolean testBitZero() {
        // Reads the constant-term bit without converting the element to a BigInteger.
        return (this.x[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat576.toBigInteger64(this.x);
    }

    @Override
    public int trace() {
        return SecT571Field.trace(this.x);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] z = Nat576.create64();
        SecT571Field.halfTrace(this.x, z);
        return new Sect571FieldElement(z);
    }
}
