/*
 * Wraps a three-element ASN.1 sequence as an algorithm descriptor, signer key parameters and
 * algorithm parameters. Each element is parsed with its type's getInstance, and toASN1Primitive
 * writes them back as a DER sequence in the same order. getInstance returns an existing instance
 * unchanged and null for null input.
 */
package app.misc;

public class Asn1Triple extends ASN1Object {
    public AlgorithmDescriptor algorithm;
    public SignerKeyParams parameters;
    public AlgorithmParams value;

    public Asn1Triple(ASN1Structure sequence) {
        // Exactly three elements are accepted; any other count throws before any field is parsed.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.algorithm = AlgorithmDescriptor.getInstance(sequence.getObjectAt(0));
        this.parameters = SignerKeyParams.getInstance(sequence.getObjectAt(1));
        this.value = AlgorithmParams.getInstance(sequence.getObjectAt(2));
    }

    public static Asn1Triple getInstance(Object obj) {
        if (obj instanceof Asn1Triple) {
            return (Asn1Triple) obj;
        }
        if (obj != null) {
            return new Asn1Triple(ASN1Structure.getInstance(obj));
        }
        return null;
    }

    public AlgorithmDescriptor getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Encoding reads the current public field values, so changes made after parsing show in
        // the output.
        Asn1EncodingVector vector = new Asn1EncodingVector(3);
        vector.add(this.algorithm);
        vector.add(this.parameters);
        vector.add(this.value);
        return new DERSequence(vector);
    }
}
