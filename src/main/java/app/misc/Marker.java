/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.misc;

public interface Marker {
}
