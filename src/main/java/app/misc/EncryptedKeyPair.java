package app.misc;

/**
 * Encoded as a SEQUENCE of INTEGER 0 followed by the two OCTET STRINGs. toASN1Primitive writes the
 * elements in the same order the sequence constructor reads them.
 */
public class EncryptedKeyPair
        extends AsnObject {

    public final byte[] firstValue;
    public final byte[] secondValue;

    /**
     * Any version other than 0 is rejected before the octets are read.
     */
    public EncryptedKeyPair(ASN1Structure sequence) {
        if (!AsnInteger.from(sequence.elementAt(0)).hasValue(0)) {
            throw new IllegalArgumentException("unknown version of sequence");
        }

        this.firstValue = ArrayUtils.cloneArray(AsnOctetString.from(sequence.elementAt(1)).octets());
        this.secondValue = ArrayUtils.cloneArray(AsnOctetString.from(sequence.elementAt(2)).octets());
    }

    public EncryptedKeyPair(byte[] first, byte[] second) {
        this.firstValue = ArrayUtils.cloneArray(first);
        this.secondValue = ArrayUtils.cloneArray(second);
    }

    /**
     * Null gives null, an existing instance is returned as is, and anything else is parsed as a
     * sequence.
     */
    public static EncryptedKeyPair getInstance(
            Object obj) {
        if (obj instanceof EncryptedKeyPair) {
            return (EncryptedKeyPair) obj;
        } else if (obj != null) {
            return new EncryptedKeyPair(ASN1Structure.from(obj));
        }

        return null;
    }

    public byte[] getFirst() {
        return ArrayUtils.cloneArray(firstValue);
    }

    public byte[] getSecond() {
        return ArrayUtils.cloneArray(secondValue);
    }


    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodingVector v = new Asn1EncodingVector();
        v.add(new AsnInteger(0L));
        v.add(new OctetStringWrapper(firstValue));
        v.add(new OctetStringWrapper(secondValue));
        return new DefiniteSequence(v);
    }
}
