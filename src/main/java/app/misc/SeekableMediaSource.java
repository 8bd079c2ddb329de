package app.misc;

import java.io.IOException;

public interface SeekableMediaSource extends WritableBody {
    boolean isSeekable();

    /**
     * Only the length may fail with an IOException.
     */
    long getLength() throws IOException;

    String getType();
}
