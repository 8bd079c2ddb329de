/*
 * Extends CodeLabel, passing it the code and label, and adds final flags, a long timestamp and a
 * second label.
 */
package app.misc;

public final class TimestampedEntry extends CodeLabel {
    public final int flags;
    public final long timestamp;
    public final String label2;

    public TimestampedEntry(int code, String label, int flags, long timestamp, String label2) {
        super(code, label);
        this.flags = flags;
        this.timestamp = timestamp;
        this.label2 = label2;
    }
}
