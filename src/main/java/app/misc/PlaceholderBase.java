/*
 * An empty abstract class with no fields, methods or constructors declared.
 */
package app.misc;

public abstract class PlaceholderBase {
}
