/*
 * Rewrites 21-bit fields inside 16-byte blocks in place, adding the block's stream offset when
 * encoding and subtracting it otherwise. read walks each complete block and uses the low five bits
 * of the block's first byte to pick flags from opcodeFlags. Each flagged slot whose fixed bits
 * match has its field patched. position carries the stream offset across calls, so blocks must be
 * passed in stream order.
 */
package app.misc;

public final class BranchConverter implements ByteReader
{
    public static final int[] opcodeFlags =
    {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0,
    };

    public final boolean encoding;
    /**
     * Stream offset of buf[offset] on the next call; read advances it by the bytes it processed.
     */
    public int position;

    public BranchConverter(boolean encoding, int position)
    {
        this.encoding = encoding;
        this.position = position;
    }

    @Override
    public int read(byte[] buf, int offset, int length)
    {
        // Only whole blocks are handled. With length 20, end is offset+4, so one block is
        // processed and 4 bytes are left untouched for the caller. With length under 16, nothing
        // changes and 0 is returned.
        int end = offset + length - 16;
        int i = offset;

        for (; i <= end; i += 16)
        {
            int opcode = buf[i] & 0x1f;
            int flags = opcodeFlags[opcode];

            // Slots are 41 bits wide starting at bit 5, so r takes 5, 46 and 87, giving byte
            // offsets 0, 5, 10 and bit offsets 5, 6, 7; bit j of flags enables slot j.
            for (int r = 5, j = 0; j < 3; r += 41, j++)
            {
                if (((flags >>> j) & 1) == 0)
                {
                    continue;
                }

                int byteOffset = r >>> 3;
                int bitOffset = r & 7;

                long bytes = 0;
                // Six bytes read little-endian cover a 41-bit slot even at bit offset 7, since 41
                // + 7 = 48.
                for (int k = 0; k < 6; k++)
                {
                    bytes |= (buf[i + byteOffset + k] & 0xFFL) << (k << 3);
                }

                bytes >>>= bitOffset;

                if (((bytes >>> 37) & 0xf) != 5 || ((bytes >>> 9) & 0x7) != 0)
                {
                    continue;
                }

                int imm = (int)(bytes >>> 13) & 0xFFFFF;
                int sign = ((int)(bytes >>> 36) & 1) << 20;

                // Joins the 20 bits at 13 and the sign bit at 36 into 21 bits, then scales by 16.
                // A field of 1 becomes 0x10; for a block at stream offset 0x100, encoding gives
                // 0x110, stored back as 0x11.
                imm = (imm | sign) << 4;
                int previous = imm;

                int next = encoding
                    ? previous + (position + (i - offset))
                    : previous - (position + (i - offset));

                next >>>= 4;

                long mask = 0x11FFFFE0L;

                // mask << 8 covers bits 13 to 32 and bit 36, clearing exactly the two fields
                // refilled on the next line; bits of next above bit 20 are dropped.
                bytes &= ~(mask << 8);
                bytes |= ((next & 0xFFFFFL) << 13) | ((next & 0x100000L) << 16);
                bytes <<= bitOffset;
                // Shifting back left zeroes the low bitOffset bits, so they are restored from the
                // original first byte.
                bytes |= (1 << bitOffset) - 1 & buf[i + byteOffset] & 0xFFL;

                for (int k = 0; k < 6; k++)
                {
                    buf[i + byteOffset + k] = (byte)(bytes >>> (k << 3));
                }
            }
        }

        int processed = i - offset;

        position += processed;

        return processed;
    }
}
