package app.misc;

import java.math.BigInteger;

/**
 * Element of a binary field with 193-bit values. Addition is XOR-like, so negate, subtract and the
 * minus-product form reuse their additive counterparts.
 */
public class Sect193FieldElement extends ECFieldElement.Base {

    public long[] values;

    public Sect193FieldElement(BigInteger x) {
        // Accepts 0 up to 2^193 - 1. 2^193 has bit length 194 and is rejected, as are negatives
        // and null.
        if (x == null || x.signum() < 0 || x.bitLength() > 193) {
            throw new IllegalArgumentException("x value invalid for SecT193FieldElement");
        }

        this.values = Sect193Field.fromBigInteger(x);

    }

    public Sect193FieldElement(long[] x) {
        // The array is stored as given. Later writes to it change this element.
        this.values = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        long[] z = LongNat.create();
        Sect193Field.add(values, ((Sect193FieldElement) b).values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement addOne() {
        long[] z = LongNat.create();
        Sect193Field.addOne(values, z);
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
        return LongNat.equal(values, o.values);
    }

    @Override
    public int getFieldSize() {
        return 193;
    }

    @Override
    public ECFieldElement invert() {
        long[] z = LongNat.create();
        Sect193Field.invert(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return LongNat.isOne(values);
    }

    @Override
    public int hashCode() {
        // Hashes four longs, 256 bits, which covers all 193.
        return ArrayUtils.hashCode(values, 0, 4) ^ 0x1d731f;
    }

    @Override
    public boolean isZero() {
        return LongNat.isZero(values);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        long[] z = LongNat.create();
        Sect193Field.multiply(values, ((Sect193FieldElement) b).values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        // In characteristic two, a*b - x*y equals a*b + x*y.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] a2 = values;
        long[] b2 = ((Sect193FieldElement) b).values;
        long[] x2 = ((Sect193FieldElement) x).values;
        long[] y2 = ((Sect193FieldElement) y).values;

        // Both products accumulate unreduced in the double-width buffer, then one reduction
        // follows.
        long[] tt = LongNat.createExt();
        Sect193Field.multiplyAddToExt(a2, b2, tt);
        Sect193Field.multiplyAddToExt(x2, y2, tt);
        long[] z = LongNat.create();
        Sect193Field.reduce(tt, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] z = LongNat.create();
        Sect193Field.sqrt(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement square() {
        long[] z = LongNat.create();
        Sect193Field.square(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement x) {
        long[] a2 = values;
        long[] b2 = ((Sect193FieldElement) b).values;
        long[] x2 = ((Sect193FieldElement) x).values;
        long[] tt = LongNat.createExt();
        Sect193Field.squareAddToExt(a2, tt);
        Sect193Field.multiplyAddToExt(b2, x2, tt);
        long[] z = LongNat.create();
        Sect193Field.reduce(tt, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement squarePow(int y) {
        // Zero or negative counts return this element unchanged.
        if (y < 1) {
            return this;
        }
        long[] z = LongNat.create();
        Sect193Field.squareN(values, y, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        return add(b);
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of the lowest word.
        return (values[0] & (long) 1) != 0;
    }

    @Override
    public BigInteger toBigInteger() {
        return LongNat.toBigInteger(this.values);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] z = LongNat.create();
        Sect193Field.halfTrace(values, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return Sect193Field.trace(values);
    }

}
