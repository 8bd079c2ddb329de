package app.misc;

public class Asn1Wrapper extends EncodableObject {
    public SignerKeyParams sequence;

    public Asn1Wrapper(Namespace namespace, Encodable value) {
        this.sequence = new SignerKeyParams(namespace, value);
    }

    public Asn1Wrapper(ASN1Structure structure) {
        this.sequence = SignerKeyParams.fromStructure(structure);
    }

    /**
     * Returns the same instance when already wrapped and null for null. Anything else is converted
     * through ASN1Structure.getInstance.
     */
    public static Asn1Wrapper getInstance(Object obj) {
        if (obj instanceof Asn1Wrapper) {
            return (Asn1Wrapper) obj;
        } else if (obj != null) {
            return new Asn1Wrapper(ASN1Structure.getInstance(obj));
        } else {
            return null;
        }
    }

    public Namespace getFirstElement() {
        return this.sequence.getFirstElement();
    }

    public Encodable getSecondElement() {
        return this.sequence.getSecondElement();
    }

    /**
     * Encoding delegates entirely to the held sequence.
     */
    @Override
    public PrimitiveObject toASN1Primitive() {
        return this.sequence.toASN1Primitive();
    }
}
