/*
 * Glide local URI fetcher that yields a ParcelFileDescriptor. loadResource opens the URI read-only
 * through the ContentResolver and unwraps the asset descriptor, and close releases that descriptor
 * when Glide is done with it.
 */
package app.misc;

import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends LocalUriFetcher<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override // app.misc.UriResourceFetcher
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override // app.misc.UriResourceFetcher
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override // app.misc.UriResourceFetcher
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor != null) {
            return assetFileDescriptor.getParcelFileDescriptor();
        }
        // A null descriptor from the resolver becomes FileNotFoundException naming the URI, so
        // callers never receive null.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
