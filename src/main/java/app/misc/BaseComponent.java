/*
 * Abstract subclass of BaseReader that adds no members.
 */
package app.misc;

public abstract class BaseComponent extends BaseReader {
}
