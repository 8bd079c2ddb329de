/*
 * Contract for a byte-array processor: consume input, transform input, report size.
 */
package app.misc;

public interface ByteCodec {
    void consume(byte[] data);

    byte[] transform(byte[] data);

    int size();
}
