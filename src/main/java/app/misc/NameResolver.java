/*
 * Declares the operations a caller needs for X.500 names: comparing and hashing names, turning
 * names into text or attribute arrays, and mapping strings to object identifiers and encodable
 * values.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;

/**
 * Implementations supply the equality and hashing applied to X500Name keys.
 */
public interface NameResolver {
    boolean equalKeys(X500Name reference, X500Name keyRef);

    RDN[] getAttributes(String name);

    String describe(X500Name identifier);

    ASN1Encodable resolve(ASN1ObjectIdentifier namespace, String id);

    ASN1ObjectIdentifier findByName(String name);

    int hashOf(X500Name reference);
}
