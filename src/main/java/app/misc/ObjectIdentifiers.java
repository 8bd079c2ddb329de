package app.misc;

/**
 * Object identifiers under the "1.2.410.200046" arc.
 */
public interface ObjectIdentifiers {

    /**
     * Each constant extends its parent by one arc. Example: subtreeTwoOid3 is
     * 1.2.410.200046.1.1.3.
     */
    Namespace rootOid = new Namespace("1.2.410.200046");

    Namespace subtreeOneOid = rootOid.branch("1");

    /**
     * subtreeTwoOid and subtreeOneOneOid are built from the same parent and arc, so both name
     * 1.2.410.200046.1.1.
     */
    Namespace subtreeTwoOid = subtreeOneOid.branch("1");

    Namespace subtreeOneTwoOid = subtreeOneOid.branch("2");

    Namespace subtreeOneZeroOid = subtreeOneOid.branch("0");

    Namespace subtreeOneOneOid = subtreeOneOid.branch("1");

    Namespace subtreeTwoOid1 = subtreeTwoOid.branch("1");

    Namespace subtreeTwoOid2 = subtreeTwoOid.branch("2");

    Namespace subtreeTwoOid3 = subtreeTwoOid.branch("3");

    Namespace subtreeTwoOid4 = subtreeTwoOid.branch("4");

    Namespace subtreeTwoOid5 = subtreeTwoOid.branch("5");

    Namespace subtreeTwoOid6 = subtreeTwoOid.branch("6");

    Namespace subtreeTwoOid7 = subtreeTwoOid.branch("7");

    Namespace subtreeTwoOid8 = subtreeTwoOid.branch("8");

    Namespace subtreeTwoOid9 = subtreeTwoOid.branch("9");

    Namespace subtreeTwoOid10 = subtreeTwoOid.branch("10");

    Namespace subtreeTwoOid11 = subtreeTwoOid.branch("11");

    Namespace subtreeTwoOid12 = subtreeTwoOid.branch("12");

    Namespace subtreeTwoOid13 = subtreeTwoOid.branch("13");

    Namespace subtreeTwoOid14 = subtreeTwoOid.branch("14");

    Namespace subtreeTwoOid15 = subtreeTwoOid.branch("15");

    /**
     * Arcs 16 to 20 and 24 to 30 have no constant here.
     */
    Namespace subtreeTwoOid21 = subtreeTwoOid.branch("21");

    Namespace subtreeTwoOid22 = subtreeTwoOid.branch("22");

    Namespace subtreeTwoOid23 = subtreeTwoOid.branch("23");

    Namespace subtreeTwoOid31 = subtreeTwoOid.branch("31");

    Namespace subtreeTwoOid32 = subtreeTwoOid.branch("32");

    Namespace subtreeTwoOid33 = subtreeTwoOid.branch("33");

    Namespace subtreeTwoOid34 = subtreeTwoOid.branch("34");

    Namespace subtreeTwoOid35 = subtreeTwoOid.branch("35");

    Namespace subtreeTwoOid36 = subtreeTwoOid.branch("36");

    Namespace subtreeTwoOid37 = subtreeTwoOid.branch("37");

    Namespace subtreeTwoOid38 = subtreeTwoOid.branch("38");

    Namespace subtreeTwoOid39 = subtreeTwoOid.branch("39");

    Namespace subtreeTwoOid40 = subtreeTwoOid.branch("40");

    Namespace subtreeTwoOid41 = subtreeTwoOid.branch("41");

    Namespace subtreeTwoOid42 = subtreeTwoOid.branch("42");

    Namespace subtreeTwoOid43 = subtreeTwoOid.branch("43");

    Namespace subtreeTwoOid44 = subtreeTwoOid.branch("44");

    Namespace subtreeTwoOid45 = subtreeTwoOid.branch("45");

}
