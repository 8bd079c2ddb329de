/*
 * Represents integers modulo the fixed modulus constant as five 32-bit words and implements the
 * Bouncy Castle field-element operations on them. Each arithmetic method casts its argument to
 * this class, allocates a fresh word array, delegates the reduction work to the SecP160R2Field
 * routines and wraps the result, so neither the receiver nor the argument is written to. Values
 * enter either from a range-checked BigInteger or directly from a word array, and leave through
 * toBigInteger.
 */
package app.misc;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class FieldElement160
        extends ECFieldElement.AbstractFp {
    /**
     * Upper bound checked by the BigInteger constructor, source of the field size and part of
     * every hash code.
     */
    public final static BigInteger modulus = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));

    /**
     * Value words, least significant word first; the array constructor stores the caller's array
     * by reference, so callers must not alter an array after passing it in.
     */
    public int x[];

    /**
     * Accepts only 0 <= x < modulus; null, negative or too-large values, such as the modulus
     * itself, raise IllegalArgumentException rather than being reduced.
     */
    public FieldElement160(BigInteger x) {
        if (x != null && x.signum() >= 0 && x.compareTo(modulus) < 0) {
            this.x = SecP160R2Field.fromBigInteger(x);
            return;
        }
        throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
    }

    /**
     * Takes no copy and does no range check, so the array must already hold a reduced five-word
     * value.
     */
    public FieldElement160(int[] x) {
        this.x = x;
    }

    /**
     * Passing an element of another ECFieldElement class fails with ClassCastException here and in
     * subtract, multiply and divide.
     */
    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] z = Nat160.create();
        SecP160R2Field.add(this.x, ((FieldElement160) b).x, z);
        return new FieldElement160(z);
    }

    @Override
    public ECFieldElement addOne() {
        int[] z = Nat160.create();
        SecP160R2Field.addOne(this.x, z);
        return new FieldElement160(z);
    }

    /**
     * Computes this / b by inverting b into z and then multiplying z by this in place, reusing one
     * buffer.
     */
    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] z = Nat160.create();
        SecP160R2Field.inv(((FieldElement160) b).x, z);
        SecP160R2Field.multiply(z, this.x, z);
        return new FieldElement160(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FieldElement160)) {
            return false;
        } else {
            FieldElement160 element = (FieldElement160) other;
            return Nat160.eq(this.x, element.x);
        }
    }

    @Override
    public String getFieldName() {
        return "SecP160R2Field";
    }

    @Override
    public int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public ECFieldElement invert() {
        int[] z = Nat160.create();
        SecP160R2Field.inv(this.x, z);
        return new FieldElement160(z);
    }

    @Override
    public boolean isZero() {
        return Nat160.isZero(this.x);
    }

    /**
     * Hashes exactly the five value words, matching the word comparison in equals.
     */
    @Override
    public int hashCode() {
        return modulus.hashCode() ^ Arrays.hashCode(this.x, 0, 5);
    }

    @Override
    public boolean isOne() {
        return Nat160.isOne(this.x);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] z = Nat160.create();
        SecP160R2Field.multiply(this.x, ((FieldElement160) b).x, z);
        return new FieldElement160(z);
    }

    @Override
    public ECFieldElement negate() {
        int[] z = Nat160.create();
        SecP160R2Field.negate(this.x, z);
        return new FieldElement160(z);
    }

    @Override
    public ECFieldElement square() {
        int[] z = Nat160.create();
        SecP160R2Field.square(this.x, z);
        return new FieldElement160(z);
    }

    /**
     * Returns this for zero and one, which are their own roots, and null when the value has no
     * square root in the field.
     */
    @Override
    public ECFieldElement sqrt() {
        int[] x1 = this.x;
        if (!Nat160.isOne(x1) && !Nat160.isZero(x1)) {
            // Fixed addition chain for the root; the candidate is squared back to verify it
            int[] t1 = Nat160.create();
            SecP160R2Field.square(x1, t1);
            SecP160R2Field.multiply(t1, x1, t1);
            int[] t2 = Nat160.create();
            SecP160R2Field.square(t1, t2);
            SecP160R2Field.multiply(t2, x1, t2);
            int[] t3 = Nat160.create();
            SecP160R2Field.square(t2, t3);
            SecP160R2Field.multiply(t3, x1, t3);
            int[] t4 = Nat160.create();
            SecP160R2Field.squareN(t3, 3, t4);
            SecP160R2Field.multiply(t4, t2, t4);
            SecP160R2Field.squareN(t4, 7, t3);
            SecP160R2Field.multiply(t3, t4, t3);
            SecP160R2Field.squareN(t3, 3, t4);
            SecP160R2Field.multiply(t4, t2, t4);
            int[] t5 = Nat160.create();
            SecP160R2Field.squareN(t4, 14, t5);
            SecP160R2Field.multiply(t5, t3, t5);
            SecP160R2Field.squareN(t5, 31, t3);
            SecP160R2Field.multiply(t3, t5, t3);
            SecP160R2Field.squareN(t3, 62, t5);
            SecP160R2Field.multiply(t5, t3, t5);
            SecP160R2Field.squareN(t5, 3, t3);
            SecP160R2Field.multiply(t3, t2, t3);
            SecP160R2Field.squareN(t3, 18, t3);
            SecP160R2Field.multiply(t3, t4, t3);
            SecP160R2Field.squareN(t3, 2, t3);
            SecP160R2Field.multiply(t3, x1, t3);
            SecP160R2Field.squareN(t3, 3, t3);
            SecP160R2Field.multiply(t3, t1, t3);
            SecP160R2Field.squareN(t3, 6, t3);
            SecP160R2Field.multiply(t3, t2, t3);
            SecP160R2Field.squareN(t3, 2, t3);
            SecP160R2Field.multiply(t3, x1, t3);
            SecP160R2Field.square(t3, t1);
            return Nat160.eq(x1, t1) ? new FieldElement160(t3) : null;
        } else {
            return this;
        }
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] z = Nat160.create();
        SecP160R2Field.subtract(this.x, ((FieldElement160) b).x, z);
        return new FieldElement160(z);
    }

    /**
     * Reads the least significant bit, so it reports whether the value is odd.
     */
    @Override
    public boolean testBitZero() {
        return Nat160.getBit(x, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat160.toBigInteger(x);
    }
}
