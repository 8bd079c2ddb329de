/*
 * Wraps one ASN.1 primitive so it can be handled as an ASN1Object, and tells the two forms apart
 * by the type of the wrapped value: SEQUENCE is the first variant and SET is the second.
 * getInstance converts loose input into a wrapper. toASN1Primitive returns the stored value
 * unchanged, so encoding uses that value directly.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;

public class ASN1Wrapper
    extends ASN1Object
    implements ASN1Encodable
{
    public ASN1Primitive value = null;

    public ASN1Wrapper(ASN1Primitive obj)
    {
        this.value = obj;
    }

    public ASN1Wrapper(ASN1Set v)
    {
        this.value = v;
    }

    public ASN1Wrapper(ASN1Sequence v)
    {
        this.value = v;
    }

    public ASN1Wrapper(ASN1Encodable obj)
    {
        // Any encodable is reduced to its primitive form before it is stored.
        this.value = obj.toASN1Primitive();
    }

    /**
     * return an ASN1Wrapper from the given object.
     *
     * @param obj the object we want converted.
     * @throws IllegalArgumentException if the object cannot be converted.
     */
    public static ASN1Wrapper getInstance(Object obj)
    {
        // A null input comes back as null rather than as an empty wrapper, so callers must check
        // the result.
        if (obj == null || obj instanceof ASN1Wrapper)
        {
            return (ASN1Wrapper)obj;
        }
        else if (obj instanceof ASN1Primitive)
        {
            return new ASN1Wrapper((ASN1Primitive)obj);
        }
        else if (obj instanceof byte[])
        {
            try
            {
                return new ASN1Wrapper(ASN1Primitive.fromByteArray((byte[])obj));
            }
            catch (Exception e)
            {
                // Any parse failure, including an IOException from a malformed encoding, is
                // rethrown as IllegalArgumentException and keeps only the parser's message.
                throw new IllegalArgumentException("unable to parse encoded data: " + e.getMessage());
            }
        }
        else
        {
            throw new IllegalArgumentException("unknown object in getInstance()");
        }
    }

    public ASN1Primitive getValue()
    {
        return value;
    }

    /**
     * The two variant checks exclude each other. A value that is neither a SEQUENCE nor a SET, or
     * is null, makes both return false.
     */
    public boolean isFirstVariant()
    {
        return value instanceof ASN1Sequence;
    }

    public boolean isSecondVariant()
    {
        return value instanceof ASN1Set;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return value;
    }
}
