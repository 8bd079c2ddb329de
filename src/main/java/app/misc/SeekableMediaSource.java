/*
 * Streaming content that also reports whether it is seekable, its length and its type.
 */
package app.misc;

import com.google.api.client.util.StreamingContent;

import java.io.IOException;

public interface SeekableMediaSource extends StreamingContent {
    boolean isSeekable();

    long getLength() throws IOException;

    String getType();
}
