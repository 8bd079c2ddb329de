/*
 * Declares ASN.1 object identifier constants as a tree, each made by BouncyCastle's branch, which
 * appends one arc to its parent, so every value follows from the root string.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the "1.2.410.200046" arc.
 */
public interface ObjectIdentifiers {

    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.410.200046");

    /**
     * subtreeOneOid is 1.2.410.200046.1.
     */
    ASN1ObjectIdentifier subtreeOneOid = rootOid.branch("1");

    /**
     * subtreeTwoOid is 1.2.410.200046.1.1, the same identifier as subtreeOneOneOid; the numbered
     * subtreeTwoOid constants hang under it.
     */
    ASN1ObjectIdentifier subtreeTwoOid = subtreeOneOid.branch("1");

    /**
     * subtreeOneTwoOid is 1.2.410.200046.1.2 and subtreeOneZeroOid below is 1.2.410.200046.1.0.
     */
    ASN1ObjectIdentifier subtreeOneTwoOid = subtreeOneOid.branch("2");

    ASN1ObjectIdentifier subtreeOneZeroOid = subtreeOneOid.branch("0");

    /**
     * Equal in value to subtreeTwoOid, so ASN1ObjectIdentifier equality treats the two as one
     * identifier.
     */
    ASN1ObjectIdentifier subtreeOneOneOid = subtreeOneOid.branch("1");

    /**
     * Each numbered constant appends its own number as the last arc: subtreeTwoOid1 is
     * 1.2.410.200046.1.1.1.
     */
    ASN1ObjectIdentifier subtreeTwoOid1 = subtreeTwoOid.branch("1");

    ASN1ObjectIdentifier subtreeTwoOid2 = subtreeTwoOid.branch("2");

    ASN1ObjectIdentifier subtreeTwoOid3 = subtreeTwoOid.branch("3");

    ASN1ObjectIdentifier subtreeTwoOid4 = subtreeTwoOid.branch("4");

    ASN1ObjectIdentifier subtreeTwoOid5 = subtreeTwoOid.branch("5");

    ASN1ObjectIdentifier subtreeTwoOid6 = subtreeTwoOid.branch("6");

    ASN1ObjectIdentifier subtreeTwoOid7 = subtreeTwoOid.branch("7");

    ASN1ObjectIdentifier subtreeTwoOid8 = subtreeTwoOid.branch("8");

    ASN1ObjectIdentifier subtreeTwoOid9 = subtreeTwoOid.branch("9");

    ASN1ObjectIdentifier subtreeTwoOid10 = subtreeTwoOid.branch("10");

    ASN1ObjectIdentifier subtreeTwoOid11 = subtreeTwoOid.branch("11");

    ASN1ObjectIdentifier subtreeTwoOid12 = subtreeTwoOid.branch("12");

    ASN1ObjectIdentifier subtreeTwoOid13 = subtreeTwoOid.branch("13");

    ASN1ObjectIdentifier subtreeTwoOid14 = subtreeTwoOid.branch("14");

    ASN1ObjectIdentifier subtreeTwoOid15 = subtreeTwoOid.branch("15");

    /**
     * Numbering resumes at 21 after 15; arcs 16 to 20 and 24 to 30 have no constant.
     */
    ASN1ObjectIdentifier subtreeTwoOid21 = subtreeTwoOid.branch("21");

    ASN1ObjectIdentifier subtreeTwoOid22 = subtreeTwoOid.branch("22");

    ASN1ObjectIdentifier subtreeTwoOid23 = subtreeTwoOid.branch("23");

    ASN1ObjectIdentifier subtreeTwoOid31 = subtreeTwoOid.branch("31");

    ASN1ObjectIdentifier subtreeTwoOid32 = subtreeTwoOid.branch("32");

    ASN1ObjectIdentifier subtreeTwoOid33 = subtreeTwoOid.branch("33");

    ASN1ObjectIdentifier subtreeTwoOid34 = subtreeTwoOid.branch("34");

    ASN1ObjectIdentifier subtreeTwoOid35 = subtreeTwoOid.branch("35");

    ASN1ObjectIdentifier subtreeTwoOid36 = subtreeTwoOid.branch("36");

    ASN1ObjectIdentifier subtreeTwoOid37 = subtreeTwoOid.branch("37");

    ASN1ObjectIdentifier subtreeTwoOid38 = subtreeTwoOid.branch("38");

    ASN1ObjectIdentifier subtreeTwoOid39 = subtreeTwoOid.branch("39");

    ASN1ObjectIdentifier subtreeTwoOid40 = subtreeTwoOid.branch("40");

    ASN1ObjectIdentifier subtreeTwoOid41 = subtreeTwoOid.branch("41");

    ASN1ObjectIdentifier subtreeTwoOid42 = subtreeTwoOid.branch("42");

    ASN1ObjectIdentifier subtreeTwoOid43 = subtreeTwoOid.branch("43");

    ASN1ObjectIdentifier subtreeTwoOid44 = subtreeTwoOid.branch("44");

    /**
     * subtreeTwoOid45, the last constant, is 1.2.410.200046.1.1.45.
     */
    ASN1ObjectIdentifier subtreeTwoOid45 = subtreeTwoOid.branch("45");

}
