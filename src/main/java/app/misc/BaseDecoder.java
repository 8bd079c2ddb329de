/*
 * Pools subtitle input and output buffers and hands out decoded subtitles in timestamp order
 * against a playback position. A caller dequeues an input buffer, fills it and queues it back.
 * Queued buffers wait in a priority queue ordered by time, then by queue index, with end-of-stream
 * last. dequeueOutputBuffer drains the buffers whose time has been reached, feeding each to the
 * subclass's decodeInput until isOutputReady, then wraps decode()'s result in a pooled output
 * buffer. Released buffers are cleared and returned to their pools, and flush empties the queue
 * and resets the position and index.
 */
package app.misc;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BaseDecoder implements SubtitleDecoder {

    /**
     * The constructor fills this pool with ten buffers, and currentInputBuffer tracks the one that
     * is handed out.
     */
    public final ArrayDeque<SortableInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    public final PriorityQueue<SortableInputBuffer> pendingInputQueue;
    public SortableInputBuffer currentInputBuffer;
    public long positionUs;
    public long inputIndex;

    public BaseDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SortableInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output buffer's release goes back through releaseOutputBuffer, so at most two
            // outputs can be outstanding; dequeueOutputBuffer returns null while both are held.
            availableOutputBuffers.add(new OwnedOutputBuffer(this::releaseOutputBuffer));
        }
        pendingInputQueue = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() {
        // Only one input buffer may be out at a time; it must be queued or flushed before another
        // can be dequeued.
        Assertions.checkState(currentInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = availableInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        SubtitleOutputBuffer outputBuffer;
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only buffers that are due are consumed: with positionUs 5000, buffers at 3000 and 5000
        // are processed, while one at 7000 stays queued.
        while (!pendingInputQueue.isEmpty() && Util.castNonNull(pendingInputQueue.peek()).timeUs <= positionUs) {
            SortableInputBuffer nextInputBuffer = Util.castNonNull(pendingInputQueue.poll());
            if (nextInputBuffer.isEndOfStream()) {
                outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                // Mark the output as end of stream
                outputBuffer.addFlag(4);
                releaseInputBuffer(nextInputBuffer);
                return outputBuffer;
            }
            decodeInput(nextInputBuffer);
            if (isOutputReady()) {
                Subtitle subtitle = decode();
                outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.setContent(nextInputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(nextInputBuffer);
                return outputBuffer;
            }
            // Input that did not complete a subtitle is recycled, and the loop moves on to the
            // next due buffer.
            releaseInputBuffer(nextInputBuffer);
        }
        return null;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        Assertions.checkArgument(inputBuffer == currentInputBuffer);
        SortableInputBuffer subtitleInputBuffer = (SortableInputBuffer) inputBuffer;
        // Decode-only buffers are recycled without decoding; every other buffer gets an increasing
        // index so that equal timestamps keep their arrival order.
        if (subtitleInputBuffer.isDecodeOnly()) {
            releaseInputBuffer(subtitleInputBuffer);
        } else {
            subtitleInputBuffer.index = inputIndex++;
            pendingInputQueue.add(subtitleInputBuffer);
        }
        currentInputBuffer = null;
    }

    /**
     * Takes a free output buffer directly, with no time check; returns null when the pool is
     * empty.
     */
    public final SubtitleOutputBuffer pollOutputBuffer() {
        return availableOutputBuffers.pollFirst();
    }

    public final long getPositionUs() {
        return positionUs;
    }

    @Override
    public void flush() {
        // Pending and in-progress input returns to the pool; output buffers that callers still
        // hold are not reclaimed here.
        inputIndex = 0;
        positionUs = 0;
        while (!pendingInputQueue.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(pendingInputQueue.poll()));
        }
        if (currentInputBuffer != null) {
            releaseInputBuffer(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    public abstract Subtitle decode();

    public abstract boolean isOutputReady();

    public abstract void decodeInput(SubtitleInputBuffer inputBuffer);

    public final void releaseInputBuffer(SortableInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    public static final class SortableInputBuffer extends SubtitleInputBuffer implements Comparable<SortableInputBuffer> {
        public long index;

        @Override
        public int compareTo(SortableInputBuffer other) {
            // End-of-stream buffers sort after all others, so they are reached only once every
            // earlier sample has drained.
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            // Ties on time fall back to the queue index: two buffers at 1000 with index 3 and 4
            // give delta -1, so index 3 comes first.
            long delta = timeUs - other.timeUs;
            if (delta == 0) {
                delta = index - other.index;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }
    }

    public static final class OwnedOutputBuffer extends SubtitleOutputBuffer {

        public OutputBuffer.Owner<OwnedOutputBuffer> owner;

        public OwnedOutputBuffer(OutputBuffer.Owner<OwnedOutputBuffer> owner) {
            this.owner = owner;
        }

        /**
         * Returns this buffer to the owner given at construction instead of dropping it.
         */
        @Override
        public final void release() {
            owner.releaseOutputBuffer(this);
        }
    }
}
