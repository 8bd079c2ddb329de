/*
 * Declares one method, dispose, with no arguments and no result.
 */
package app.misc;

public interface Disposable2 {
    void dispose();
}
