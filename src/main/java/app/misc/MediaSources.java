package app.misc;

import android.net.Uri;

import java.util.Map;

public abstract class MediaSources {

    // Touches ReaderFactory.EMPTY so that it is initialized with this class.
    static {
        ReaderFactory empty = ReaderFactory.EMPTY;
    }

    /**
     * Returns the readers of the given factory; uri and headers are not used.
     */
    public static ContainerReader[] resolveSources(
            ReaderFactory factory, Uri uri, Map headers) {
        return factory.createReaders();
    }

    /**
     * Same as noSources(): an empty array.
     */
    public static ContainerReader[] defaultSources() {
        return noSources();
    }

    public static ContainerReader[] noSources() {
        // A new empty array on each call, never null.
        return new ContainerReader[0];
    }

}
