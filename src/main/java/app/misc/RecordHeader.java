/*
 * Parses a fixed record header from a byte array: an id at offset 0, two flag bytes at 2 and 3, a
 * checksum at 4.
 */
package app.misc;

public class RecordHeader extends BaseRecord {
    public byte flagsA;
    public byte flagsB;
    public final short headerId;
    public final short checksum;

    public RecordHeader(BaseRecord header, byte[] bytes) {
        super(header);
        byte flagsA = 0;
        byte flagsB = 0;
        this.headerId = ByteUtils.readShort(bytes, 0);
        // ORing with zero leaves the byte as read.
        this.flagsA = (byte) (flagsA | (bytes[2] & 255));
        this.flagsB = (byte) (flagsB | (bytes[3] & 255));
        this.checksum = ByteUtils.readShort(bytes, 4);
    }
}
