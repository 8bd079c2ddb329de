/*
 * Holds fixed Bouncy Castle object identifiers, each built once when the interface is initialized;
 * seven are children of accessDescriptors written as full dotted strings, and two more are derived
 * from it with branch.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface AuthorityInfoAccessOids {
    public static final ASN1ObjectIdentifier accessDescriptors =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1");

    public static final ASN1ObjectIdentifier ocspOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.1");
    public static final ASN1ObjectIdentifier caIssuersOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.2");
    public static final ASN1ObjectIdentifier timeStampingOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.3");
    public static final ASN1ObjectIdentifier dvcsOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.4");
    public static final ASN1ObjectIdentifier caRepositoryOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.5");
    public static final ASN1ObjectIdentifier httpCertsOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.6");
    public static final ASN1ObjectIdentifier noCheckOid =
            new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.7");
    /**
     * branch appends one arc to the parent, so this is 1.3.6.1.5.5.7.48.1.8, continuing after
     * noCheckOid's final arc 7.
     */
    public static final ASN1ObjectIdentifier extendedAccessEight =
            accessDescriptors.branch("8");
    /**
     * Likewise yields 1.3.6.1.5.5.7.48.1.9.
     */
    public static final ASN1ObjectIdentifier extendedAccessNine =
            accessDescriptors.branch("9");
}
