package app.misc;

import java.io.IOException;

/**
 * Holds an Asn1Parser so that it can be passed where an Asn1Convertible is required.
 */
public class Asn1ParserHolder
        implements Asn1Convertible
{
    public Asn1Parser sequence;

    public Asn1ParserHolder(Asn1Parser sequence)
    {
        this.sequence = sequence;
    }

    @Override
    public ASN1Primitive readPrimitive()
            throws IOException
    {
        // The elements read from the parser are wrapped as a DER object.
        return new Asn1DerWrapper(sequence.readElements());
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        try
        {
            return readPrimitive();
        }
        catch (IOException e)
        {
            // The checked IOException becomes unchecked here. Only its message is kept, not the
            // cause.
            throw new IllegalStateException(e.getMessage());
        }
    }
}
