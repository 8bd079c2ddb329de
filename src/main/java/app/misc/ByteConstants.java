/*
 * Holds two fixed byte sequences as shared static constants.
 */
package app.misc;

public abstract class ByteConstants {

    public final static byte[] MAGIC_BYTES = new byte[]{(byte) 0xfd, 0x37, 0x7a, 0x58, 0x5a, 0x00};
    public final static byte[] SUFFIX_BYTES = new byte[]{0x59, 0x5a};


}
