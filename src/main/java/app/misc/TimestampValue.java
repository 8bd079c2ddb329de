/*
 * Serializable holder for a mutable long whose string form is its decimal value.
 */
package app.misc;

import java.io.Serializable;

public final class TimestampValue implements Serializable {
    public long value;

    @Override
    public String toString() {

        return String.valueOf(value);
    }
}
