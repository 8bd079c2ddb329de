/*
 * Abstract base type with no members; subclasses share only the type.
 */
package app.misc;

public abstract class BaseItem {
}
