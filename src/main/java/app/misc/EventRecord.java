/*
 * Abstract event value holding a sequence number, start and end times in milliseconds, a name, an
 * error cause, payload bytes and a boxed priority, built through an abstract Builder. Every static
 * factory starts from EventRecordImpl's Builder. ofName and ofPayload only pre-set one field, so
 * the remaining setters are chained before build.
 */
package app.misc;

abstract public class EventRecord {

    public static Builder builder() {
        return new EventRecordImpl.Builder();
    }

    public static Builder ofName(String name) {
        return builder().setName(name);
    }

    public static Builder ofPayload(byte[] payload) {
        return builder().setPayload(payload);
    }

    public abstract long getSequence();
    public abstract long getStartMillis();
    public abstract long getEndMillis();
    public abstract String getName();
    public abstract ErrorCause getCause();
    public abstract byte[] getPayload();
    /**
     * Boxed, so unlike the primitive getters this one can return null.
     */
    public abstract Integer getPriority();

    public abstract static class Builder {
        public abstract EventRecord.Builder setSequence(long windowNumber);
        public abstract EventRecord.Builder setStartMillis(long startMillis);
        public abstract EventRecord.Builder setEndMillis(long endMillis);
        public abstract EventRecord.Builder setName(String name);
        public abstract EventRecord.Builder setCause(ErrorCause errorCause);
        public abstract EventRecord.Builder setPayload(byte[] payload);
        public abstract EventRecord.Builder setPriority(Integer priority);
        public abstract EventRecord build();
    }
}
