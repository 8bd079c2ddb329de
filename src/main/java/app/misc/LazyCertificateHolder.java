package app.misc;

/**
 * Holds an encoded point and decodes it only when needed. A holder built from a point already has
 * parsed set, so parser is never used for it.
 */
public class LazyCertificateHolder
    extends ASN1Object
{
    public final ASN1OctetString encodedData;
    public ECPointBase parsed;
    public ECCurve parser;

    public LazyCertificateHolder(ECCurve parser, ASN1OctetString encodedData)
    {
        this(parser, encodedData.getOctets());
    }

    public LazyCertificateHolder(ECCurve parser, byte[] encodedData)
    {
        this.parser = parser;
        this.encodedData = new OctetStringWrapper(ArrayUtils.clone(encodedData));
    }

    public LazyCertificateHolder(ECPointBase parsed, boolean compressed)
    {
        this.parsed = parsed.normalize();
        this.encodedData = new OctetStringWrapper(parsed.getEncoded(compressed));
    }

    /**
     * Synchronized so that concurrent first calls decode and store the point once.
     */
    public synchronized ECPointBase getParsed()
    {
        // Decoded from the stored encoding on first use.
        if (parsed == null)
        {
            parsed = parser.decodePoint(encodedData.getOctets()).normalize();
        }
        return parsed;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return encodedData;
    }


}
