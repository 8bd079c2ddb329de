/*
 * Holds an ASN.1 pair, an object identifier plus an optional value, inside a Bouncy Castle
 * AlgorithmIdentifier, which stores and encodes it. Instances come from the pair constructor, from
 * an already parsed sequence, or from getInstance. The two getters read the parts back from the
 * held identifier.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class Asn1OidValuePair extends ASN1Object {
    public AlgorithmIdentifier sequence;

    public Asn1OidValuePair(ASN1ObjectIdentifier namespace, ASN1Encodable value) {
        this.sequence = new AlgorithmIdentifier(namespace, value);
    }

    /**
     * The sequence is expected to hold the identifier first, optionally followed by the value.
     */
    public Asn1OidValuePair(ASN1Sequence structure) {
        this.sequence = AlgorithmIdentifier.getInstance(structure);
    }

    /**
     * Returns the same instance when already wrapped and null for null. Anything else is converted
     * through ASN1Sequence.getInstance.
     */
    public static Asn1OidValuePair getInstance(Object obj) {
        if (obj instanceof Asn1OidValuePair) {
            return (Asn1OidValuePair) obj;
        } else if (obj != null) {
            // Input that is not a sequence or an encoding of one fails inside
            // ASN1Sequence.getInstance.
            return new Asn1OidValuePair(ASN1Sequence.getInstance(obj));
        } else {
            return null;
        }
    }

    public ASN1ObjectIdentifier getFirstElement() {
        return this.sequence.getAlgorithm();
    }

    public ASN1Encodable getSecondElement() {
        // Returns null when the pair was built or parsed without a value.
        return this.sequence.getParameters();
    }

    /**
     * Encoding delegates entirely to the held sequence.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.sequence.toASN1Primitive();
    }
}
