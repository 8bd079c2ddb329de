/*
 * Wraps an elliptic-curve point as an ASN.1 octet string, keeping the encoded bytes fixed and
 * yielding the normalized point through getParsed. Construction from bytes stores a copy plus the
 * curve for later decoding. Construction from a point encodes it at once, so both forms exist from
 * the start.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

public class LazyCertificateHolder
    extends ASN1Object
{
    public final ASN1OctetString encodedData;
    public ECPoint parsed;
    public ECCurve parser;

    public LazyCertificateHolder(ECCurve parser, ASN1OctetString encodedData)
    {
        this(parser, encodedData.getOctets());
    }

    public LazyCertificateHolder(ECCurve parser, byte[] encodedData)
    {
        this.parser = parser;
        // Cloned, so later changes to the caller's array cannot alter the stored encoding.
        this.encodedData = new DEROctetString(Arrays.clone(encodedData));
    }

    /**
     * Leaves parser null; getParsed does not need it here because parsed is already set.
     */
    public LazyCertificateHolder(ECPoint parsed, boolean compressed)
    {
        this.parsed = parsed.normalize();
        this.encodedData = new DEROctetString(parsed.getEncoded(compressed));
    }

    public synchronized ECPoint getParsed()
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
