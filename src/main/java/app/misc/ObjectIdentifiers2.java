/*
 * Declares a fixed set of ASN.1 object identifiers as interface constants, so any class that
 * implements or names the interface reads them as static fields. Six roots are parsed from dotted
 * strings. Every other constant is derived from an earlier one with branch, which appends one or
 * more arcs to the parent's text. Interface fields initialize in declaration order and a forward
 * reference is a compile error, so a child must stay below its parent. ASN1ObjectIdentifier
 * compares by identifier text, so match parsed values with equals rather than ==.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers2 {

    /**
     * Root of the largest subtree: every constant below that starts with this prefix, down to the
     * end of the 3.1 run, is branched from this object.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045 = new ASN1ObjectIdentifier("1.2.840.10045");
    /**
     * Branching leaves the parent unchanged and builds a new identifier, so a parent can be reused
     * for each later sibling.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045_1 = oid_1_2_840_10045.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_1_1 = oid_1_2_840_10045_1.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_1_2 = oid_1_2_840_10045_1.branch("2");
    /**
     * A branch string may hold several arcs: this yields 1.2.840.10045.1.2.3.1, with no constant
     * for the 1.2.840.10045.1.2.3 node in between.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045_1_2_3_1 = oid_1_2_840_10045_1_2.branch("3.1");
    ASN1ObjectIdentifier oid_1_2_840_10045_1_2_3_2 = oid_1_2_840_10045_1_2.branch("3.2");
    ASN1ObjectIdentifier oid_1_2_840_10045_1_2_3_3 = oid_1_2_840_10045_1_2.branch("3.3");
    /**
     * Arcs 4, 2 and 3 appear out of numeric order; only parent-before-child order matters, and the
     * 4.3 node further down reuses this one.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045_4 = oid_1_2_840_10045.branch("4");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_1 = oid_1_2_840_10045_4.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_2 = oid_1_2_840_10045.branch("2");
    ASN1ObjectIdentifier oid_1_2_840_10045_2_1 = oid_1_2_840_10045_2.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_3 = oid_1_2_840_10045_4.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_3_1 = oid_1_2_840_10045_4_3.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_3_2 = oid_1_2_840_10045_4_3.branch("2");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_3_3 = oid_1_2_840_10045_4_3.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10045_4_3_4 = oid_1_2_840_10045_4_3.branch("4");
    ASN1ObjectIdentifier oid_1_2_840_10045_3 = oid_1_2_840_10045.branch("3");
    /**
     * Parent of the twenty one-arc children, numbered 1 to 20, that follow.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0 = oid_1_2_840_10045_3.branch("0");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_1 = oid_1_2_840_10045_3_0.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_2 = oid_1_2_840_10045_3_0.branch("2");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_3 = oid_1_2_840_10045_3_0.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_4 = oid_1_2_840_10045_3_0.branch("4");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_5 = oid_1_2_840_10045_3_0.branch("5");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_6 = oid_1_2_840_10045_3_0.branch("6");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_7 = oid_1_2_840_10045_3_0.branch("7");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_8 = oid_1_2_840_10045_3_0.branch("8");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_9 = oid_1_2_840_10045_3_0.branch("9");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_10 = oid_1_2_840_10045_3_0.branch("10");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_11 = oid_1_2_840_10045_3_0.branch("11");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_12 = oid_1_2_840_10045_3_0.branch("12");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_13 = oid_1_2_840_10045_3_0.branch("13");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_14 = oid_1_2_840_10045_3_0.branch("14");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_15 = oid_1_2_840_10045_3_0.branch("15");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_16 = oid_1_2_840_10045_3_0.branch("16");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_17 = oid_1_2_840_10045_3_0.branch("17");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_18 = oid_1_2_840_10045_3_0.branch("18");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_19 = oid_1_2_840_10045_3_0.branch("19");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_0_20 = oid_1_2_840_10045_3_0.branch("20");
    /**
     * Parent of seven children numbered 1 to 7.
     */
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1 = oid_1_2_840_10045_3.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_1 = oid_1_2_840_10045_3_1.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_2 = oid_1_2_840_10045_3_1.branch("2");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_3 = oid_1_2_840_10045_3_1.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_4 = oid_1_2_840_10045_3_1.branch("4");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_5 = oid_1_2_840_10045_3_1.branch("5");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_6 = oid_1_2_840_10045_3_1.branch("6");
    ASN1ObjectIdentifier oid_1_2_840_10045_3_1_7 = oid_1_2_840_10045_3_1.branch("7");
    /**
     * These two are parsed from full strings rather than branched, so they share no parent
     * constant, and neither has siblings defined here.
     */
    ASN1ObjectIdentifier oid_1_2_840_10040_4_1 = new ASN1ObjectIdentifier("1.2.840.10040.4.1");
    ASN1ObjectIdentifier oid_1_2_840_10040_4_3 = new ASN1ObjectIdentifier("1.2.840.10040.4.3");
    /**
     * Separate root with three children whose arcs are 2, 3 and 16, leaving gaps between them.
     */
    ASN1ObjectIdentifier oid_1_3_133_16_840_63_0 = new ASN1ObjectIdentifier("1.3.133.16.840.63.0");
    ASN1ObjectIdentifier oid_1_3_133_16_840_63_0_2 = oid_1_3_133_16_840_63_0.branch("2");
    ASN1ObjectIdentifier oid_1_3_133_16_840_63_0_3 = oid_1_3_133_16_840_63_0.branch("3");
    ASN1ObjectIdentifier oid_1_3_133_16_840_63_0_16 = oid_1_3_133_16_840_63_0.branch("16");
    ASN1ObjectIdentifier oid_1_2_840_10046 = new ASN1ObjectIdentifier("1.2.840.10046");
    /**
     * Two arcs at once give 1.2.840.10046.2.1; the 2 node itself has no constant.
     */
    ASN1ObjectIdentifier oid_1_2_840_10046_2_1 = oid_1_2_840_10046.branch("2.1");
    /**
     * Parent of eight children numbered 1 to 8.
     */
    ASN1ObjectIdentifier oid_1_2_840_10046_3 =  oid_1_2_840_10046.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_1 = oid_1_2_840_10046_3.branch("1");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_2 = oid_1_2_840_10046_3.branch("2");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_3 = oid_1_2_840_10046_3.branch("3");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_4 = oid_1_2_840_10046_3.branch("4");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_5 = oid_1_2_840_10046_3.branch("5");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_6 = oid_1_2_840_10046_3.branch("6");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_7 = oid_1_2_840_10046_3.branch("7");
    ASN1ObjectIdentifier oid_1_2_840_10046_3_8 = oid_1_2_840_10046_3.branch("8");


    /**
     * Last root, extended as a chain: 44, then 44.1, then that node's children 1 and 2.
     */
    ASN1ObjectIdentifier oid_1_3_133_16_840_9_44 = new ASN1ObjectIdentifier("1.3.133.16.840.9.44");
    ASN1ObjectIdentifier oid_1_3_133_16_840_9_44_1 = oid_1_3_133_16_840_9_44.branch("1");
    ASN1ObjectIdentifier oid_1_3_133_16_840_9_44_1_1 = oid_1_3_133_16_840_9_44_1.branch("1");
    ASN1ObjectIdentifier oid_1_3_133_16_840_9_44_1_2 = oid_1_3_133_16_840_9_44_1.branch("2");

}
