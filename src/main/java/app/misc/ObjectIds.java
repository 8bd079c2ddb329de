package app.misc;

public interface ObjectIds {
    /**
     * The two OIDs differ only in their second-to-last arc, 13 and 14.
     */
    Namespace firstOid  = new Namespace("0.4.0.127.0.15.1.1.13.0");
    Namespace secondOid = new Namespace("0.4.0.127.0.15.1.1.14.0");
}
