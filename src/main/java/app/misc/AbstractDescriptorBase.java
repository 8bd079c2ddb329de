/*
 * Abstract subclass of BaseReader that declares no members of its own.
 */
package app.misc;

public abstract class AbstractDescriptorBase extends BaseReader {
}
