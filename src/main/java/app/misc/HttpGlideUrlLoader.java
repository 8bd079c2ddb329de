/*
 * Turns a GlideUrl into Glide load data whose HttpUrlFetcher streams that URL, using a timeout
 * taken from the request options. Factory creates one model cache with a size limit of 500 and
 * passes it to every loader it builds, so loaders from one factory share cached URL instances.
 * Handles accepts every model, and teardown releases nothing.
 */
package app.misc;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Model loader that loads a GlideUrl as an InputStream.
 */
public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Option for the request timeout, 2500 by default.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                               Options options) {
        // Reuse a cached equal url if there is one, otherwise cache this one.
        GlideUrl url = model;
        // With no cache the model is fetched as given; loaders built through Factory always
        // receive a cache.
        if (modelCache != null) {
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                // Width and height are fixed at zero, so one URL maps to one entry whatever size
                // is requested.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        // If the caller set no timeout, the option's 2500 default is used.
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    /**
     * Factory for {@link HttpGlideUrlLoader}s sharing one model cache.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }
    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

}
