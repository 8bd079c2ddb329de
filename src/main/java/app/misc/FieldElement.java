/*
 * Abstract base for an element of a FieldDefinition, where subclasses supply the core arithmetic.
 * Subtraction, reciprocal and copying are built on that arithmetic and the field's one element,
 * while unity checks and byte encoding go through the field's codec. Every element holds a
 * non-null field.
 */
package app.misc;

import java.io.Serializable;

/**
 * Represents an element of a field.
 */
public abstract class FieldElement implements Serializable {
    private static final long serialVersionUID = 1239527465875676L;
    public final FieldDefinition field;

    public FieldElement(FieldDefinition field) {
        super();
        if (field == null) {
            throw new IllegalArgumentException("field cannot be null");
        }
        this.field = field;
    }

    /**
     * Copies by multiplying by the field's one element, so the result comes from the subclass's
     * multiply.
     */
    public FieldElement copy() {
        return multiply(field.one);
    }

    public abstract FieldElement add(FieldElement element);

    /**
     * Computed as this plus the negation of the argument, relying on the subclass's add and
     * negate.
     */
    public FieldElement subtract(FieldElement element) {
        return add(element.negate());
    }

    public abstract FieldElement multiply(FieldElement element);

    public abstract FieldElement square();

    public abstract FieldElement pow(FieldElement element, int i);

    public abstract FieldElement negate();

    public abstract FieldElement inverse();

    public abstract FieldElement divide(FieldElement d);

    public abstract FieldElement trace();

    public abstract FieldElement sqrt();

    public abstract boolean isZero();

    public boolean isOne() {
        return field.getCodec().isOne(this);
    }

    /**
     * Computed as the field's one element divided by this, using the subclass's divide.
     */
    public FieldElement reciprocal() {
        return field.one.divide(this);
    }

    /**
     * Converts the element to a byte array.
     *
     * @return The value of the element as a byte array.
     */
    public byte[] toBytes() {
        return field.getCodec().toBytes(this);
    }
}
