/*
 * Meters outbound stream data against per-stream and connection-wide send windows. writeData sends
 * what both windows allow at once and queues the rest in the stream's StreamWindow;
 * incrementWindow grows a window when credit arrives and drains queued data. For connection
 * credit, flushPendingData first allocates the connection window across streams in rounds of equal
 * shares, then writes each stream's allocation and resets it. Every frame sent debits both the
 * stream window and the shared connection window, and the frame writer is flushed only when at
 * least one frame was written.
 */
package app.misc;

import com.google.common.base.Preconditions;

import java.io.IOException;

public class OutboundFlowController {
    public final FrameWriter frameWriter;
    public final Transport transport;
    /**
     * Shared by all streams; maxSendSize reads it, so no stream can send more than it holds.
     */
    public final StreamWindow connectionWindow;
    public int initialWindowSize;


    /**
     * The difference between the new and old initial size is applied to every active stream's
     * window; streams with no window yet get a fresh one at the new size. Going from 65535 to
     * 70000 adds 4535 to each window and returns true, while any shrink or no change returns
     * false.
     */
    public boolean updateInitialWindowSize(int newInitialWindowSize) {
        if(newInitialWindowSize < 0) {
            throw new IllegalArgumentException("Invalid initial window size: " + newInitialWindowSize);
        }
        boolean result;
        int deltaWindowSize = newInitialWindowSize - this.initialWindowSize;
        this.initialWindowSize = newInitialWindowSize;
        StreamWindow streamWindow;
        for(Stream stream : this.transport.getActiveStreams()) {
            streamWindow = (StreamWindow)stream.getOutboundFlowState();
            if(streamWindow == null) {
                stream.setOutboundFlowState(new StreamWindow(stream, this.initialWindowSize));
            } else {
                streamWindow.increaseWindow(deltaWindowSize);
            }
        }
        if(deltaWindowSize > 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * With no queued data and enough room, all bytes go out carrying the end-of-stream flag.
     * Otherwise what fits goes out without the flag and the remainder is queued, so queued bytes
     * keep their order behind earlier queued ones.
     */
    public void writeData(boolean endStreamStatus, int streamIdentifier, Buffer2 data, boolean flash) {
        Preconditions.checkNotNull(data, "source");
        Stream stream = this.transport.getStream(streamIdentifier);
        if(stream == null)
            return;
        StreamWindow streamWindow = this.getOrCreateStreamWindow(stream);
        int maxSendSize = streamWindow.maxSendSize();

        boolean hasPendingData = streamWindow.hasData();
        int dataLength = (int)data.size();
        if(!hasPendingData && maxSendSize >= dataLength) {
            streamWindow.sendFrames(data, dataLength, endStreamStatus);
        } else {
            // With a send window of 100 and 250 bytes, 100 are sent here and whatever size the
            // buffer then reports is queued with the end flag.
            if(!hasPendingData && maxSendSize > 0) {
                streamWindow.sendFrames(data, maxSendSize, false);
            }
            streamWindow.addData(data, (int)data.size(), endStreamStatus);
        }

        if(flash) {
            this.flush();
        }
    }

    public final StreamWindow getOrCreateStreamWindow(Stream stream) {
        StreamWindow streamWindow = (StreamWindow)stream.getOutboundFlowState();
        if(streamWindow == null) {
            streamWindow = new StreamWindow(stream, this.initialWindowSize);
            stream.setOutboundFlowState(streamWindow);
        }

        return streamWindow;
    }

    /**
     * A null stream means connection-level credit, which is shared out through flushPendingData; a
     * stream's credit is used only for that stream's queued data. Returns the window size after
     * the increase.
     */
    public int incrementWindow(Stream stream, int windowIncrement) {
        int result;
        if(stream == null) {
            result = this.connectionWindow.increaseWindow(windowIncrement);
            this.flushPendingData();
        } else {
            StreamWindow streamWindow = this.getOrCreateStreamWindow(stream);

            result = streamWindow.increaseWindow(windowIncrement);

            WriteCounter writeCounter = new WriteCounter(null);
            streamWindow.writeFrom(streamWindow.maxSendSize(), writeCounter);
            if(writeCounter.hasCount()) {
                this.flush();
            }
        }
        return result;
    }

    public void flushPendingData() {
        Stream[] pending = this.transport.getActiveStreams();
        int connectionWritableSize = this.connectionWindow.getWindowSize();
        int pendingLength = pending.length;
        int numStreamsPerEqualSplit;
        // Split the connection window evenly among the streams that still have data to send.
        while(pendingLength > 0 && connectionWritableSize > 0) {
            // Equal share per stream, rounded up: a window of 10 over 3 streams gives ceil(3.33) =
            // 4, so the streams can receive 4, 4 and 2.
            numStreamsPerEqualSplit = (int)Math.ceil((float)connectionWritableSize / (float)pendingLength);

            int remaining = 0;
            for(int index = 0; index < pendingLength && connectionWritableSize > 0; ++index) {
                Stream stream = pending[index];
                StreamWindow streamWindow = this.getOrCreateStreamWindow(stream);
                int amount = Math.min(connectionWritableSize, Math.min(streamWindow.availableSize(), numStreamsPerEqualSplit));
                if(amount > 0) {
                    streamWindow.allocate(amount);
                    connectionWritableSize -= amount;
                }

                // Streams that still want more are compacted to the front of the array for the
                // next round; rounds end when none remain or the window is spent.
                if(streamWindow.availableSize() > 0) {
                    pending[remaining++] = stream;
                }
            }

            pendingLength = remaining;
        }


        // Second pass: each stream writes exactly its allocated amount, and the allocation is
        // cleared for the next distribution.
        WriteCounter writeCounter = new WriteCounter(null);
        for(Stream stream : this.transport.getActiveStreams()) {
            StreamWindow foo = this.getOrCreateStreamWindow(stream);
            foo.writeFrom(foo.getAllocated(), writeCounter);
            foo.resetAllocated();  
        }
        if(writeCounter.hasCount()) {
            this.flush();
        }

    }
    /**
     * Counts loop iterations that wrote data, so callers flush only when something was written;
     * the Object constructor ignores its argument.
     */
    public static final class WriteCounter {
        public int count;
        public WriteCounter() { 
        }

        public boolean hasCount() {
            return this.count > 0;
        }

        public void increment() {
            ++this.count;
        }

        public WriteCounter(Object additionalResource) { 
            this();
        }

    }


    public void flush() {
        try {
            this.frameWriter.flush();
        } catch(IOException exception) {
            throw new RuntimeException(exception);
        }
    }

    public OutboundFlowController(Transport transport, FrameWriter frameWriter) {
        this.transport = Preconditions.checkNotNull(transport, "transport");
        this.frameWriter = Preconditions.checkNotNull(frameWriter, "frameWriter");
        // The char literal widens to the int 65535.
        this.initialWindowSize = '\uffff';
        // The connection-wide window uses stream id 0 and has no Stream attached.
        this.connectionWindow = new StreamWindow(0, this.initialWindowSize);
    }

    public static FrameWriter getFrameWriter(OutboundFlowController outboundFlowController) {
        return outboundFlowController.frameWriter;
    }

    public static StreamWindow getConnectionWindow(OutboundFlowController outboundFlowController) {
        return outboundFlowController.connectionWindow;
    }

    public final class StreamWindow {
        public final int streamId;
        public final Buffer2 pending;
        public int windowSize;
        public int allocated;
        public Stream stream;
        public boolean endOfStream;

        /**
         * Bytes this stream could send under its own window alone, clamped at zero.
         */
        public int writableSize() {
            return Math.max(0, Math.min(this.windowSize, (int)this.pending.size()));
        }
        public int availableSize() {
            return this.writableSize() - this.allocated;
        }

        public int getWindowSize() {
            return this.windowSize;
        }

    /**
     * Sends at most amount bytes while data is queued and both windows have room. Example: 300
     * queued, amount 200, windows 500 gives one 200-byte send without the end flag and returns
     * 200.
     */
    public int writeFrom(int amount, WriteCounter counter) {
        int nextMaxSendSize = Math.min(amount, maxSendSize());
        int written = 0;
        for(; hasData() && nextMaxSendSize > 0; nextMaxSendSize = Math.min(amount - written, maxSendSize())) {
            if(nextMaxSendSize >= this.pending.size()) {
                written += this.pending.size();
                Buffer2 buf = this.pending;
                sendFrames(buf, (int)this.pending.size(), this.endOfStream);
            } else {
                written += nextMaxSendSize;
                sendFrames(this.pending, nextMaxSendSize, false);
            }
            counter.increment();
        }
        return written;
    }


        public int maxSendSize() {
            return Math.min(this.windowSize, getConnectionWindow(OutboundFlowController.this).getWindowSize());
        }

        public void addData(Buffer2 data, int length, boolean endOfStream) {
            this.pending.write(data, length);
            this.endOfStream |= endOfStream;
        }

        /**
         * Splits the send into frames no larger than the writer's maxDataLength, debiting both
         * windows before each frame. The do-while means a length of 0 still writes one empty
         * frame, which carries the end flag if the buffer is empty.
         */
        public void sendFrames(Buffer2 data, int length, boolean endOfStream) {
            do {
                int frameDataLength = Math.min(length, getFrameWriter(OutboundFlowController.this).maxDataLength());
                getConnectionWindow(OutboundFlowController.this).increaseWindow(-frameDataLength);
                this.increaseWindow(-frameDataLength);

                try {
                    // A frame is marked last only if it drains the buffer and the caller asked for
                    // end of stream.
                    boolean lastFrame = data.size() == frameDataLength && endOfStream;
                    getFrameWriter(OutboundFlowController.this).data(lastFrame, this.streamId, data, frameDataLength);
                } catch(IOException exception) {
                    throw new RuntimeException(exception);
                }

                this.stream.transportState().onSentBytes(frameDataLength);

                length -= frameDataLength;
            } while(length > 0);

        }

        public int increaseWindow(int amount) {
            // Only increases are checked for overflow; negative amounts from sendFrames may drive
            // the window below zero.
            if(amount > 0 && Integer.MAX_VALUE - amount < this.windowSize) {
                throw new IllegalArgumentException("Window size overflow for stream: " + this.streamId);
            } else {
                this.windowSize += amount;
                return this.windowSize;
            }
        }

        public boolean hasData() {
            return this.pending.size() > 0L;
        }

        public int getAllocated() {
            return this.allocated;
        }

        public void allocate(int amount) {
            this.allocated += amount;
        }

        public void resetAllocated() {
            this.allocated = 0;
        }

        public StreamWindow(Stream stream, int initialSize) {
            this(stream.id(), initialSize);
            this.stream = stream;
        }

        /**
         * This constructor leaves stream null; the Stream overload sets it afterwards.
         */
        public StreamWindow(int streamId, int initialSize) {
            this.pending = new Buffer2();
            this.endOfStream = false;
            this.streamId = streamId;
            this.windowSize = initialSize;
        }
    }
}
