/*
 * Callback that receives long values one at a time through add.
 */
package app.misc;

public interface LongCollector {
    void add(long value);
}
