/*
 * Contract for copying bytes into a caller's array, starting at offset.
 */
package app.misc;

public interface ByteReader {
    int read(byte[] dst, int offset, int length);
}
