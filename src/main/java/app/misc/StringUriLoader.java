package app.misc;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper for a {@link ModelLoader} that converts string paths to
 * {@link Uri uris} and then passes them on to the wrapped loader.
 * <p>
 * <p> Uses {@link Uri#fromFile(java.io.File)} </p>
 *
 * @param <Data> The type of data that will be retrieved for the given string.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    /**
     * Wrapped loader that receives the parsed Uri.
     */
    private final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Turns a path or URI string into a {@link Uri}; strings that start with '/'
     * or have no scheme are treated as file paths.
     *
     * @param uriString The string to parse.
     * @return the uri, or null if uriString is null or empty
     */
    public static Uri parseUri(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Uri uri;
        // A leading '/' is taken as an absolute path without parsing, e.g. "/data/a.jpg" becomes a
        // file uri.
        if (uriString.charAt(0) == '/') {
            uri = toFileUri(uriString);
        } else {
            uri = Uri.parse(uriString);
            // Strings with no scheme, such as "a/b.png", are also treated as file paths.
            if (uri.getScheme() == null) {
                uri = toFileUri(uriString);
            }
        }
        return uri;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
        Uri uri = parseUri(model);
        // Returns null when the string is empty or the wrapped loader does not handle the uri, so
        // callers must accept null.
        return uri == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(String model) {
        // Accepts every string, including empty ones; strings that cannot be loaded are turned
        // away by buildLoadData returning null.
        return true;
    }

    /**
     * Creates loaders that produce {@link ParcelFileDescriptor}s from {@link String}s.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Looks up the registered Uri loader for the same data type and wraps it.
            return new StringUriLoader<>(multiFactory.build(Uri.class,
                    ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Creates loaders that produce {@link InputStream}s from {@link String}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Creates loaders that produce {@link AssetFileDescriptor}s from {@link String}s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
