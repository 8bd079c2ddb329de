/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.misc;

public abstract class AbstractMarker {
}
