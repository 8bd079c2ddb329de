/*
 * Validates a decoder input buffer and hands it to a subclass: the final decode checks the
 * buffer's layout, returns null for decode-only input, then calls the abstract two-argument
 * decode.
 */
package app.misc;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

public abstract class BaseMetadataDecoder implements MetadataDecoder {
    public abstract Metadata decode(DecoderInputBuffer inputBuffer, ByteBuffer byteBuffer);

    @Override // app.misc.MetadataDecoder
    public final Metadata decode(DecoderInputBuffer input) {
        ByteBuffer inputBuffer = Assertions.checkNotNull(input.data);
        Assertions.checkArgument(inputBuffer.position() == 0 && inputBuffer.hasArray() && inputBuffer.arrayOffset() == 0);
        if (input.isDecodeOnly()) {
            return null;
        }
        return decode(input, inputBuffer);
    }
}
