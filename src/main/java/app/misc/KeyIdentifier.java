/*
 * Models an ASN.1 SEQUENCE of an optional INTEGER serial number followed by an OCTET STRING key
 * id. It is built from raw values or decoded from a sequence, and it is written back out in DER.
 * getInstance returns an existing instance as is, passes null through, and otherwise decodes
 * through ASN1Sequence.getInstance.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.util.*;

import java.math.BigInteger;

public class KeyIdentifier extends ASN1Object {
    public ASN1Integer serialNumber;
    public ASN1OctetString keyId;

    public KeyIdentifier(int val, byte[] bytes) {
        this.serialNumber = new ASN1Integer(val);
        this.keyId = new DEROctetString(bytes);
    }

    public KeyIdentifier(byte[] bytes) {
        this.serialNumber = null;
        this.keyId = new DEROctetString(bytes);
    }

    /**
     * A one-element sequence holds only the key id. Otherwise element 0 must be the INTEGER and
     * element 1 the OCTET STRING, or the casts throw ClassCastException.
     */
    public KeyIdentifier(ASN1Sequence sequence) {
        ASN1Encodable element;
        if (sequence.size() == 1) {
            this.serialNumber = null;
            element = sequence.getObjectAt(0);
        } else {
            this.serialNumber = (ASN1Integer) sequence.getObjectAt(0);
            element = sequence.getObjectAt(1);
        }

        this.keyId = (ASN1OctetString) element;
    }

    public static KeyIdentifier getInstance(Object obj) {
        if (obj instanceof KeyIdentifier) {
            return (KeyIdentifier) obj;
        } else {
            return obj != null ? new KeyIdentifier(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    public byte[] getKeyBytes() {
        return this.keyId.getOctets();
    }

    /**
     * Returns null when no serial number was given or decoded.
     */
    public BigInteger getSerialNumber() {
        return this.serialNumber == null ? null : this.serialNumber.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        // The serial number is left out when null, which gives the one-element form that the
        // sequence constructor reads back.
        if (this.serialNumber != null) {
            vector.add(this.serialNumber);
        }

        vector.add(this.keyId);
        return new DERSequence(vector);
    }
}
