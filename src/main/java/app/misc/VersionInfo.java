/*
 * ASN.1 record holding a version integer plus either a major number or a major, minor and patch
 * triple, parsed from a sequence and encoded back as DER.
 */
package app.misc;

import org.bouncycastle.asn1.*;

public class VersionInfo extends ASN1Object
{
    public int    version;
    public int    majorVersion;
    public int    minorVersion;
    public int    patchVersion;

    /**
     * Returns the same instance when given a VersionInfo, parses anything else through
     * ASN1Sequence.getInstance, and returns null for null.
     */
    public static VersionInfo fromObject(
            Object obj)
    {
        if (obj instanceof VersionInfo)
        {
            return (VersionInfo)obj;
        }
        else if (obj != null)
        {
            return new VersionInfo(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public VersionInfo(
            ASN1Sequence  seq)
    {
        // intValueExact throws when a value does not fit in an int; elements after index 1 are
        // ignored.
        version = ASN1Integer.getInstance(seq.getObjectAt(0)).intValueExact();
        // A plain integer sets only majorVersion and leaves minor and patch at 0, while a nested
        // sequence must hold at least three integers. For example, [1, [3, 0, 0]] parses to 3.0.0
        // and re-encodes as the short form [1, 3].
        if (seq.getObjectAt(1) instanceof ASN1Integer)
        {
            majorVersion = ((ASN1Integer)seq.getObjectAt(1)).intValueExact();
        }
        else if (seq.getObjectAt(1) instanceof ASN1Sequence)
        {
            ASN1Sequence  v = ASN1Sequence.getInstance(seq.getObjectAt(1));
            majorVersion = ASN1Integer.getInstance(v.getObjectAt(0)).intValueExact();
            minorVersion = ASN1Integer.getInstance(v.getObjectAt(1)).intValueExact();
            patchVersion = ASN1Integer.getInstance(v.getObjectAt(2)).intValueExact();
        }
        else
        {
            throw new IllegalArgumentException("object parse error");
        }
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(new ASN1Integer(version));
        // If minor and patch are 0, the short form is written, e.g. major 3 gives [version, 3].
        // Otherwise it gives [version, [3, 1, 4]] for 3.1.4.
        if(minorVersion == 0 && patchVersion == 0){
            v.add(new ASN1Integer(majorVersion));
        }else {
            ASN1EncodableVector v2 = new ASN1EncodableVector(3);
            v2.add(new ASN1Integer(majorVersion));
            v2.add(new ASN1Integer(minorVersion));
            v2.add(new ASN1Integer(patchVersion));
            v.add(new DERSequence(v2));
        }

        return new DERSequence(v);
    }
}
