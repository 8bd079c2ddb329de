package app.misc;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public abstract class ExtractorFactory2 {
    static {
        // Reads the factory's shared empty instance so that its class gets initialized.
        com.applovin.exoplayer2.e.l emptyFactory = com.applovin.exoplayer2.e.l.a_4;
    }

    /**
     * The uri and map are ignored; the result comes only from the factory.
     */
    public static h_2[] createExtractors(com.applovin.exoplayer2.e.l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static h_2[] emptyExtractors() {
        return createNoExtractors();
    }

    /**
     * Each call returns a new zero-length array.
     */
    public static h_2[] createNoExtractors() {
        return new h_2[0];
    }
}
