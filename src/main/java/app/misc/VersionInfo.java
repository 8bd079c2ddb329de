package app.misc;

/**
 * Element 0 is the version. Element 1 is either a single integer (major) or a sequence of major,
 * minor and patch.
 */
public class VersionInfo extends ASN1Object
{
    public int    version;
    public int    majorVersion;
    public int    minorVersion;
    public int    patchVersion;

    /**
     * Returns the same instance if it is already a VersionInfo, null for null, and otherwise
     * parses it as a structure.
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
            return new VersionInfo(ASN1Structure.getInstance(obj));
        }

        return null;
    }

    /**
     * Any type other than an integer or a structure at index 1 is rejected with
     * IllegalArgumentException.
     */
    public VersionInfo(
            ASN1Structure  seq)
    {
        version = ASN1Integer.getInstance(seq.getObjectAt(0)).intValue();
        if (seq.getObjectAt(1) instanceof ASN1Integer)
        {
            majorVersion = ((ASN1Integer)seq.getObjectAt(1)).intValue();
        }
        else if (seq.getObjectAt(1) instanceof ASN1Structure)
        {
            ASN1Structure  v = ASN1Structure.getInstance(seq.getObjectAt(1));
            majorVersion = ASN1Integer.getInstance(v.getObjectAt(0)).intValue();
            minorVersion = ASN1Integer.getInstance(v.getObjectAt(1)).intValue();
            patchVersion = ASN1Integer.getInstance(v.getObjectAt(2)).intValue();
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
        Asn1EncodingVector v = new Asn1EncodingVector(2);

        v.add(new ASN1Integer(version));
        // If minor is 0, the short form is written, e.g. major 3 gives [version, 3]. Otherwise it
        // gives [version, [3, 1, 4]] for 3.1.4.
        if(minorVersion == 0){
            v.add(new ASN1Integer(majorVersion));
        }else {
            Asn1EncodingVector v2 = new Asn1EncodingVector(3);
            v2.add(new ASN1Integer(majorVersion));
            v2.add(new ASN1Integer(minorVersion));
            v2.add(new ASN1Integer(patchVersion));
            v.add(new DERSequence(v2));
        }

        return new DERSequence(v);
    }
}
