/*
 * Read-only byte string that views the first byteCount bytes of a Buffer2 by sharing its segment
 * arrays instead of copying them. segmentEnds packs two tables: its first half gives each
 * segment's cumulative logical end, its second half the start index inside that segment's array.
 * getByte, rangeEquals, hashCode, internalArray and write use segmentIndex plus these tables to
 * map a logical position to an array and index. base64, hex, utf8, md5, substring, case conversion
 * and toString first flatten into a plain ByteString, copying every byte on each call.
 */
package app.misc;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * Transient because writeReplace substitutes a flat ByteString when serializing.
     */
    public final transient byte[][] segments;
    public final transient int[] segmentEnds;

    public SegmentedByteString(Buffer2 buffer, int byteCount) {
        super(null); // Defer byte[] until necessary.

        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to discover how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // Rejecting empty segments keeps each cumulative end larger than the one before, which
            // the binary search in segmentIndex relies on.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        this.segments = new byte[segmentCount][];
        // Example: segments holding 3 bytes from pos 2 and 5 bytes from pos 0, with byteCount 6,
        // give segmentEnds [3, 6, 2, 0]; the second end is cut from 8 to 6.
        this.segmentEnds = new int[segmentCount * 2];

        int pos = 0;
        int byteCount2 = 0;
        for (Segment s = buffer.head; byteCount2 < byteCount; s = s.next) {
            segments[pos] = s.data;
            byteCount2 += s.limit - s.pos;
            // Despite sharing more bytes, only report having up to byteCount.
            // Truncation happens in the final segment.
            segmentEnds[pos] = byteCount2 < byteCount
                    ? byteCount2
                    : byteCount;
            segmentEnds[pos + segments.length] = s.pos;
            s.shared = true;
            pos++;
        }
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof ByteString && ((ByteString) o).size() == size()
                && rangeEquals(0, (ByteString) o, 0, size());
    }

    @Override public int hashCode() {
        // hash caches the result, with 0 meaning not yet computed, so contents that hash to 0 are
        // rehashed on every call.
        int result = hash;
        if (result != 0) return result;

        result = 1;
        for (int s = 0, segmentOffset = 0, segmentsSize = segments.length;
             s < segmentsSize; s++) {
            byte[] segment = segments[s];
            int segmentPos = segmentEnds[segmentsSize + s];
            // Converts the segment's logical end into an index in its array: with ends [3, 6, 2,
            // 0], segment 1 gives 6 - 3 + 0 = 3, so its indexes 0 to 2 are hashed.
            int segmentLimit = segmentEnds[s] - segmentOffset + segmentPos;
            segmentOffset = segmentEnds[s];

            for (int i = segmentPos; i < segmentLimit; i++) {
                result = 31 * result + segment[i];
            }
        }

        hash = result;
        return result;
    }

    @Override public byte getByte(int pos) {
        Util.checkOffsetAndCount(segmentEnds[segments.length - 1], pos, 1);

        int segment = segmentIndex(pos);
        int segmentOffset = segment == 0 ? 0 : segmentEnds[segment - 1];
        int segmentPos = segmentEnds[segments.length + segment];

        // With ends [3, 6, 2, 0], pos 4 lies in segment 1 at index 4 - 3 + 0 = 1, and pos 1 lies
        // in segment 0 at index 1 - 0 + 2 = 3.
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override public String hex() {
        return toByteString().hex();
    }

    @Override public byte[] toByteArray() {
        // internalArray builds a new array on every call, so the caller receives its own copy.
        return internalArray();
    }

    @Override public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount) return false;

        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : segmentEnds[s - 1];
            // The expression reduces to segmentEnds[s] - offset, the bytes left in segment s, so
            // each step stops at a segment end. With ends [3, 6], offset 2 and byteCount 3, the
            // loop compares 1 byte and then 2.
            int stepSize = Math.min(byteCount, segmentEnds[s] - segmentOffset + segmentOffset - offset);
            int segmentPos = segmentEnds[segments.length + s];
            if (!other.rangeEquals(otherOffset,
                    segments[s], segmentPos + (offset - segmentOffset), stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            s++;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked up front, so a call that would overrun either side returns false
        // instead of throwing.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : segmentEnds[s - 1];
            int stepSize = Math.min(byteCount, segmentEnds[s] - segmentOffset + segmentOffset - offset);
            int segmentPos = segmentEnds[segments.length + s];
            if (!Util.arrayRangeEquals(
                    segments[s], segmentPos + (offset - segmentOffset), other, otherOffset, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            s++;
        }

        return true;
    }

    @Override public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    /**
     * The end of the last segment is the total number of bytes.
     */
    @Override public int size() {
        return segmentEnds[segments.length - 1];
    }

    @Override public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override public String toString() {
        return toByteString().toString();
    }

    @Override public ByteString md5() {
        return toByteString().md5();
    }

    /** Assembles the segmented byte array into a contiguous byte array.  */
    @Override public byte[] internalArray() {
        byte[] result = new byte[size()];

        int resultPos = 0;
        for (int s = 0, segmentOffset = 0, segmentsSize = segments.length;
             s < segmentsSize; s++) {
            int segmentPos = segmentEnds[segmentsSize + s];
            int nextSegmentOffset = segmentEnds[s];
            // Copies only each segment's reported span from its recorded pos, so bytes past
            // byteCount in the last segment are left out.
            System.arraycopy(segments[s], segmentPos, result, resultPos,
                    nextSegmentOffset - segmentOffset);
            resultPos += nextSegmentOffset - segmentOffset;
            segmentOffset = nextSegmentOffset;
        }

        return result;
    }

    @Override public String utf8() {
        return toByteString().utf8();
    }

    @Override public void write(Buffer2 buffer) {
        int bytesWritten = 0;
        for (int s = 0, segmentOffset = 0, segmentsSize = segments.length;
             s < segmentsSize; s++) {
            int segmentPos = segmentEnds[segmentsSize + s];
            int nextSegmentOffset = segmentEnds[s];
            int segmentSize = nextSegmentOffset - segmentOffset;
            // New Segment objects wrap the same data arrays, so writing copies no bytes.
            Segment segment = new Segment(segments[s], segmentPos, segmentPos + segmentSize, true, false);

            if (buffer.head == null) {
                // An empty buffer gets a one-element circular list; otherwise the segment is
                // pushed after the current tail, head.prev.
                segment.prev = segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            bytesWritten += segmentSize;
            segmentOffset = nextSegmentOffset;
        }

        buffer.size += bytesWritten;
    }

    public final int segmentIndex(int pos) {
        // Searching for pos + 1 in the cumulative ends finds the first segment whose end exceeds
        // pos. With ends [3, 6], pos 2 finds index 0, and pos 3 misses with insertion point 1,
        // which ~i recovers.
        int i = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public final ByteString toByteString() {
        return new ByteString(internalArray());
    }

    private Object writeReplace() {
        // Always serialize a ByteString.
        return toByteString();
    }
}
