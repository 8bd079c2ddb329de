/*
 * ASN.1 structure made of a required version integer followed by optional extensions, parsed from
 * a sequence and written back as one.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.Extensions;

import java.util.Enumeration;

public class VersionedSequence
    extends ASN1Object
{
    public ASN1Integer version;
    public Extensions extensions;

    public VersionedSequence(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();
        // The version must be the first element. A second element, if present, is read as
        // extensions, and any further elements are ignored.
        this.version = ASN1Integer.getInstance(e.nextElement());
        if (e.hasMoreElements())
        {
            this.extensions = Extensions.getInstance(e.nextElement());
        }
    }

    public static VersionedSequence getInstance(Object o)
    {
        if (o instanceof VersionedSequence)
        {
            return (VersionedSequence) o;
        }

        // Null input returns null; any other input is turned into a sequence first.
        return o != null ? new VersionedSequence(ASN1Sequence.getInstance(o)) : null;
    }

    public ASN1Integer getVersion()
    {
        return version;
    }

    public Extensions getExtensions()
    {
        return extensions;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(version);
        // Extensions are written only when present, which matches the optional second element when
        // parsing.
        if (extensions != null)
        {
            v.add(extensions);
        }
        return new DERSequence(v);
    }

}
