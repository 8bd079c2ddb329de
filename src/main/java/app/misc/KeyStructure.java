/*
 * Wraps an ASN.1 sequence that holds a private key. The sequence contains the version integer 1,
 * then the key value d as an unsigned big-endian octet string padded to the order's byte length,
 * then optional explicitly tagged entries: tag 0 holds the publicKey argument and tag 1 holds the
 * params bit string. The building constructors write these in that order into a DERSequence. The
 * sequence constructor and getInstance wrap a sequence that was already parsed. The readers take
 * the key back from position 1 and scan for tagged entries by tag number.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.util.*;

import java.math.BigInteger;
import java.util.Enumeration;

public class KeyStructure
    extends ASN1Object
{
    public ASN1Sequence  sequence;

    public KeyStructure(
        int         orderBitLength,
        BigInteger  d,
        ASN1Encodable            publicKey)
    {
        this(orderBitLength, d, null, publicKey);
    }

    public KeyStructure(
        int         orderBitLength,
        BigInteger  d,
        DERBitString       params,
        ASN1Encodable            publicKey)
    {
        // (orderBitLength + 7) / 8 rounds up to whole bytes: 256 bits gives 32 bytes and 521 bits
        // gives 66. Smaller values of d are left-padded with zeros, so the octet string has a
        // fixed width for a given order.
        byte[] bs = BigIntegers.asUnsignedByteArray((orderBitLength + 7) / 8, d);

        ASN1EncodableVector v = new ASN1EncodableVector(4);

        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(bs));

        // Tag 0 comes before tag 1 in the encoding, and each is left out when its argument is
        // null, so the sequence has two, three or four entries.
        if (publicKey != null)
        {
            v.add(new DERTaggedObject(true, 0, publicKey));
        }
        if (params != null)
        {
            v.add(new DERTaggedObject(true, 1, params));
        }

        sequence = new DERSequence(v);
    }

    public KeyStructure(
        ASN1Sequence seq)
    {
        sequence = seq;
    }

    public static KeyStructure getInstance(Object o)
    {
        if (o instanceof KeyStructure)
        {
            return (KeyStructure)o;
        }
        else if (o != null)
        {
            // Anything other than a KeyStructure is converted through ASN1Sequence.getInstance,
            // which accepts a sequence or its encoding. A null input returns null rather than
            // throwing.
            return new KeyStructure(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public BigInteger getPrivateKeyValue()
    {
        // Position 1 holds the octet string only when the sequence has the shape the building
        // constructor writes; any other shape fails this cast.
        ASN1OctetString data = (ASN1OctetString)sequence.getObjectAt(1);

        // Signum 1 reads the octets as unsigned, so a key whose first byte is 0x80 or higher still
        // comes back positive.
        return new BigInteger(1, data.getOctets());
    }

    /**
     * Returns the contents of the first tagged entry whose tag number matches, unwrapped to a
     * primitive. Returns null when no entry carries that tag.
     */
    public final ASN1Primitive findTaggedObject(int tagNo)
    {
        Enumeration e = sequence.getObjects();
        while (e.hasMoreElements())
        {
            ASN1Encodable o = (ASN1Encodable)e.nextElement();
            if (o instanceof ASN1TaggedObject)
            {
                ASN1TaggedObject tObj    = (ASN1TaggedObject)o;
                if(tObj.getTagNo() == tagNo)
                {
                    return tObj.getBaseObject().toASN1Primitive();
                }
            }
        }
        return null;
    }

    public ASN1Primitive getTag0Value()
    {
        return findTaggedObject(0);
    }

    public DERBitString getTag1Value()
    {
        // Throws ClassCastException if tag 1 holds something other than DERBitString.
        return (DERBitString)findTaggedObject(1);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }
}
