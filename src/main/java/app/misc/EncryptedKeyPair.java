/*
 * ASN.1 structure holding a version integer that must be zero, followed by two octet strings. It
 * parses from such a sequence or is built from two byte arrays, and it encodes back to the same
 * DER sequence. Both constructors and both getters clone the arrays.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.util.*;

public class EncryptedKeyPair
        extends ASN1Object {

    public final byte[] firstValue;
    public final byte[] secondValue;

    public EncryptedKeyPair(ASN1Sequence sequence) {
        // Any version other than 0 is rejected before the octet strings at positions 1 and 2 are
        // read.
        if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
            throw new IllegalArgumentException("unknown version of sequence");
        }

        this.firstValue = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
        this.secondValue = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
    }

    public EncryptedKeyPair(byte[] first, byte[] second) {
        this.firstValue = Arrays.clone(first);
        this.secondValue = Arrays.clone(second);
    }

    /**
     * Returns an existing instance unchanged, parses anything else through
     * ASN1Sequence.getInstance, and returns null for null.
     */
    public static EncryptedKeyPair getInstance(
            Object obj) {
        if (obj instanceof EncryptedKeyPair) {
            return (EncryptedKeyPair) obj;
        } else if (obj != null) {
            return new EncryptedKeyPair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public byte[] getFirst() {
        return Arrays.clone(firstValue);
    }

    public byte[] getSecond() {
        return Arrays.clone(secondValue);
    }


    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(0L));
        v.add(new DEROctetString(firstValue));
        v.add(new DEROctetString(secondValue));
        return new DERSequence(v);
    }
}
