/*
 * Models an ASN.1 SEQUENCE of version, height, width and an AlgorithmIdentifier held in padding,
 * using the Bouncy Castle ASN.1 types. Instances are built either from values, which fixes version
 * at 0, or by parsing a sequence. toASN1Primitive writes the four elements back as a DER sequence
 * in the same order the parsing constructor reads them, so encoding and then parsing gives equal
 * field values.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class ImageSpec extends ASN1Object {
    public final ASN1Integer version;
    public final int height;
    public final int width;
    public final AlgorithmIdentifier padding;

    public ImageSpec(final int height, final int width, final AlgorithmIdentifier padding) {
        this.version = new ASN1Integer(0L);
        this.height = height;
        this.width = width;
        this.padding = padding;
    }

    /**
     * Reads elements by position 0 to 3, so a sequence with fewer than four elements throws;
     * intValueExact throws ArithmeticException when height or width does not fit in an int.
     */
    public ImageSpec(final ASN1Sequence asn1Sequence) {
        this.version = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.height = ASN1Integer.getInstance(asn1Sequence.getObjectAt(1)).intValueExact();
        this.width = ASN1Integer.getInstance(asn1Sequence.getObjectAt(2)).intValueExact();
        this.padding = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(3));
    }

    public static ImageSpec fromObject(final Object o) {
        // Returns an existing instance as is and null for null; anything else goes through
        // ASN1Sequence.getInstance, which throws if the object cannot be read as a sequence.
        if (o instanceof ImageSpec) {
            return (ImageSpec)o;
        }
        if (o != null) {
            return new ImageSpec(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public AlgorithmIdentifier getPadding() {
        return this.padding;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        asn1EncodableVector.add(this.version);
        asn1EncodableVector.add(new ASN1Integer(this.height));
        asn1EncodableVector.add(new ASN1Integer(this.width));
        asn1EncodableVector.add(this.padding);
        return new DERSequence(asn1EncodableVector);
    }
}
