/*
 * Output stream whose encode converts each primitive to its DER form before writing it, and which
 * returns itself as both its DER and DL stream.
 */
package app.misc;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream
    extends BaseOutputStream
{
    public DerOutputStream(OutputStream os)
    {
        super(os);
    }

    @Override
    public DerOutputStream derStream()
    {
        return this;
    }

    @Override
    public BaseOutputStream dlStream()
    {
        return this;
    }

    @Override
    public void encode(ASN1Primitive primitive, boolean withTag)
        throws IOException
    {
        primitive.toDerPrimitive().encode(this, withTag);
    }
}
