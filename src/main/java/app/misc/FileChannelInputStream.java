/*
 * Wraps a FileChannel as an InputStream that reads from the channel's current position and stops
 * after a fixed byte limit. Small reads reuse one buffer, and larger reads get their own. Closing
 * the stream leaves the channel open for its owner.
 */
package app.misc;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * InputStream that reads at most a given number of bytes from a FileChannel.
 */
public class FileChannelInputStream extends InputStream {
    public final FileChannel channel;
    public final ByteBuffer buffer;
    public long remaining;

    public FileChannelInputStream(FileChannel channel, long limit) {
        this.channel = channel;
        this.remaining = limit;
        int bufferSize = 8192;
        // A positive limit below 8192 shrinks the buffer, so limit 100 gives a 100-byte buffer;
        // zero or a negative limit keeps 8192.
        if (limit < bufferSize && limit > 0) {
            bufferSize = (int) limit;
        }
        this.buffer = ByteBuffer.allocate(bufferSize);
    }

    /**
     * Reads at most length bytes into the start of the shared buffer, then flips it so get returns
     * exactly the bytes read; length must not exceed the buffer's capacity.
     */
    public final int fillBuffer(int length) throws IOException {
        int n;
        ((Buffer) buffer).rewind().limit(length);
        n = channel.read(buffer);
        ((Buffer) buffer).flip();
        return n;
    }

    @Override
    public int read() throws IOException {
        int n;
        if (remaining > 0) {
            --remaining;
            n = fillBuffer(1);
            if (n < 0) {
                return n;
            }
            // Masks to 0..255, as InputStream requires, rather than returning a sign-extended
            // byte.
            n = buffer.get() & 0xFF;
        } else {
            n = -1;
        }
        return n;
    }

    @Override
    public int read(byte[] bytes, int byteOffset, int byteCount) throws IOException {
        int n;
        if (remaining == 0) {
            return -1;
        }
        // Never reads past the limit: with remaining 10 and byteCount 50, at most 10 bytes are
        // requested.
        if (byteCount > remaining) {
            byteCount = (int)remaining;
        }
        ByteBuffer buf;
        if (byteCount <= buffer.capacity()) {
            buf = buffer;
            n   = fillBuffer(byteCount);
        } else {
            // A request larger than the shared buffer gets a one-off buffer of exactly byteCount
            // bytes.
            buf = ByteBuffer.allocate(byteCount);
            n   = channel.read(buf);
            ((Buffer) buf).flip();
        }
        // A negative count means end of channel; it is returned as is and remaining is left alone.
        if (n >= 0) {
            buf.get(bytes, byteOffset, n);
            remaining -= n;
        }
        return n;
    }

    @Override
    public void close() {
        // Do not close the channel nor any of its resources.
    }
}
