/*
 * Represents an element of the 193-bit binary field handled by BouncyCastle's SecT193Field, stored
 * as four 64-bit words. Each ECFieldElement operation allocates a fresh word array and delegates
 * the arithmetic to that class. Because the field has characteristic two, addition and subtraction
 * coincide and negation is the identity. The product-sum forms accumulate both products unreduced
 * and reduce once.
 */
package app.misc;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT193Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public class Sect193FieldElement extends ECFieldElement.AbstractF2m {

    public long[] values;

    public Sect193FieldElement(BigInteger x) {
        // Accepts 0 ≤ x < 2^193: 2^193 has bitLength 194 and is rejected, as is any negative
        // value.
        if (x == null || x.signum() < 0 || x.bitLength() > 193) {
            throw new IllegalArgumentException("x value invalid for SecT193FieldElement");
        }

        this.values = SecT193Field.fromBigInteger(x);

    }

    public Sect193FieldElement(long[] x) {
        // Stores the caller's array without copying, so later changes to it change this element.
        this.values = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        long[] z = Nat256.create64();
        SecT193Field.add(values, ((Sect193FieldElement) b).values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement addOne() {
        long[] z = Nat256.create64();
        SecT193Field.addOne(values, z);
        return new Sect193FieldElement(z);
    }


    @Override
    public ECFieldElement divide(ECFieldElement b) {
        return multiply(b.invert());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sect193FieldElement)) {
            return false;
        }
        Sect193FieldElement o = (Sect193FieldElement) obj;
        // Equality compares all four words, the same words hashCode mixes, so equal elements hash
        // alike.
        return Nat256.eq64(values, o.values);
    }

    @Override
    public String getFieldName() {
        return "SecT193Field";
    }

    @Override
    public int getFieldSize() {
        return 193;
    }

    @Override
    public ECFieldElement invert() {
        long[] z = Nat256.create64();
        SecT193Field.invert(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne64(values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values, 0, 4) ^ 0x1d731f;
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero64(values);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        long[] z = Nat256.create64();
        SecT193Field.multiply(values, ((Sect193FieldElement) b).values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        // In characteristic two, a·b − x·y equals a·b + x·y.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] a2 = values;
        long[] b2 = ((Sect193FieldElement) b).values;
        long[] x2 = ((Sect193FieldElement) x).values;
        long[] y2 = ((Sect193FieldElement) y).values;

        // The extended buffer holds both unreduced products so only one reduction is needed.
        long[] tt = Nat256.createExt64();
        SecT193Field.multiplyAddToExt(a2, b2, tt);
        SecT193Field.multiplyAddToExt(x2, y2, tt);
        long[] z = Nat256.create64();
        SecT193Field.reduce(tt, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] z = Nat256.create64();
        SecT193Field.sqrt(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement square() {
        long[] z = Nat256.create64();
        SecT193Field.square(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement x) {
        long[] a2 = values;
        long[] b2 = ((Sect193FieldElement) b).values;
        long[] x2 = ((Sect193FieldElement) x).values;
        long[] tt = Nat256.createExt64();
        SecT193Field.squareAddToExt(a2, tt);
        SecT193Field.multiplyAddToExt(b2, x2, tt);
        long[] z = Nat256.create64();
        SecT193Field.reduce(tt, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement squarePow(int y) {
        // y < 1 means zero squarings and returns this; otherwise the value is squared y times,
        // e.g. y = 3 gives the eighth power.
        if (y < 1) {
            return this;
        }
        long[] z = Nat256.create64();
        SecT193Field.squareN(values, y, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        return add(b);
    }

    @Override
    public boolean testBitZero() {
        // Tests the lowest bit of the lowest word.
        return (values[0] & (long) 1) != 0;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger64(this.values);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] z = Nat256.create64();
        SecT193Field.halfTrace(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public boolean hasFastTrace() {
        // Advertises that trace() is available through SecT193Field.trace.
        return true;
    }

    @Override
    public int trace() {
        return SecT193Field.trace(values);
    }

}
