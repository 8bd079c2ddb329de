/*
 * Supplies a value of type T through a single getter.
 */
package app.misc;

public interface LazyValue<T> {
	T getValue();
}
