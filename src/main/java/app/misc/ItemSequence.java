/*
 * An ASN.1 value pairing an object identifier with attributes, encoded in DER as SEQUENCE { OID,
 * SEQUENCE OF Attribute }. It can be built from parts or parsed from an existing sequence.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.util.*;

public class ItemSequence extends ASN1Object {

    public final ASN1ObjectIdentifier head;
    public final Attribute[] entries;

    public ItemSequence(ASN1ObjectIdentifier head, Attribute[] entries) {
        this.head = head;
        // Copies the array so later changes by the caller don't alter this object.
        this.entries = new Attribute[entries.length];
        System.arraycopy(entries, 0, this.entries, 0, entries.length);
    }

    public ItemSequence(ASN1Sequence seq) {
        // Expects the identifier at index 0 and the attribute sequence at index 1; any further
        // elements are ignored.
        head = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        ASN1Sequence entrySeq = ASN1Sequence.getInstance(seq.getObjectAt(1));
        entries = new Attribute[entrySeq.size()];
        for (int i = 0; i != entries.length; i++) {
            entries[i] = Attribute.getInstance(entrySeq.getObjectAt(i));
        }
    }

    public static ItemSequence getInstance(Object o) {
        if (o instanceof ItemSequence) {
            return (ItemSequence) o;
        }
        // null maps to null; anything else must be readable as an ASN1Sequence.
        return o != null ? new ItemSequence(ASN1Sequence.getInstance(o)) : null;
    }

    public Attribute[] copyEntries() {
        Attribute[] tmp = new Attribute[entries.length];
        System.arraycopy(entries, 0, tmp, 0, entries.length);
        return tmp;
    }

    public ASN1ObjectIdentifier getHead() {
        return head;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(head);
        v.add(new DERSequence(entries));
        return new DERSequence(v);
    }
}
