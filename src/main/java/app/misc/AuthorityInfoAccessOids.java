package app.misc;

public interface AuthorityInfoAccessOids {
    /**
     * Interface fields are implicitly public static final; ocspOid through noCheckOid spell out
     * arcs 1 to 7 under accessDescriptors.
     */
    public static final Namespace accessDescriptors =
            new Namespace("1.3.6.1.5.5.7.48.1");

    public static final Namespace ocspOid =
            new Namespace("1.3.6.1.5.5.7.48.1.1");
    public static final Namespace caIssuersOid =
            new Namespace("1.3.6.1.5.5.7.48.1.2");
    public static final Namespace timeStampingOid =
            new Namespace("1.3.6.1.5.5.7.48.1.3");
    public static final Namespace dvcsOid =
            new Namespace("1.3.6.1.5.5.7.48.1.4");
    public static final Namespace caRepositoryOid =
            new Namespace("1.3.6.1.5.5.7.48.1.5");
    public static final Namespace httpCertsOid =
            new Namespace("1.3.6.1.5.5.7.48.1.6");
    public static final Namespace noCheckOid =
            new Namespace("1.3.6.1.5.5.7.48.1.7");
    /**
     * Arcs 8 and 9 come from branch on accessDescriptors instead of being written out.
     */
    public static final Namespace extendedAccessEight =
            accessDescriptors.branch("8");
    public static final Namespace extendedAccessNine =
            accessDescriptors.branch("9");
}
