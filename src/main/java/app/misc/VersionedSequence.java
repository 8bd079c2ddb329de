package app.misc;

import java.util.Enumeration;

public class VersionedSequence
    extends ASN1Object
{
    public VersionNumber version;
    public ExtensionList extensions;

    public VersionedSequence(ASN1Structure seq)
    {
        Enumeration e = seq.getObjects();
        // The version must be the first element. Extensions are an optional second element, and
        // any further elements are ignored.
        this.version = VersionNumber.getInstance(e.nextElement());
        if (e.hasMoreElements())
        {
            this.extensions = ExtensionList.getInstance(e.nextElement());
        }
    }

    public static VersionedSequence getInstance(Object o)
    {
        if (o instanceof VersionedSequence)
        {
            return (VersionedSequence) o;
        }

        // A null input gives null rather than an exception.
        return o != null ? new VersionedSequence(ASN1Structure.getInstance(o)) : null;
    }

    public VersionNumber getVersion()
    {
        return version;
    }

    public ExtensionList getExtensions()
    {
        return extensions;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodingVector v = new ASN1EncodingVector(2);
        v.add(version);
        // Extensions are omitted when absent, so encoding mirrors the one- or two-element input.
        if (extensions != null)
        {
            v.add(extensions);
        }
        return new DERSequence(v);
    }

}
