package app.misc;

import okio.Segment;

/**
 * Each segment counts as 8192 bytes, so the 64 KiB cap holds at most 8 segments.
 */
public abstract class SegmentPool {
    /** The maximum number of bytes to pool. */
    private static final long MAX_SIZE = 64 * 1024; // 64 KiB.

    /** Pooled segments. Guarded by {@code SegmentPool.class}. */
    public static Segment head;

    /** Total bytes in this pool. Guarded by {@code SegmentPool.class}. */
    public static long byteCount;

    public static Segment take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                result.next = null;
                byteCount -= 8192L;
                return result;
            }
        }
        // Allocation happens outside the lock.
        return new Segment(); // Pool is empty.
    }

    public static void recycle(Segment segment) {
        // Segments still linked into a list are rejected.
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return; // This segment cannot be recycled.
        synchronized (SegmentPool.class) {
            if (byteCount + 8192L > MAX_SIZE) return; // Pool is full.
            byteCount += 8192L;
            segment.next = head;
            // Reset so that a segment taken later starts empty.
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }
}
