/*
 * Abstract reader base that adds nothing to BaseReader; subclasses supply all behavior.
 */
package app.misc;

public abstract class BaseTrackReader
    extends BaseReader { }
