package app.misc;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.Arrays;

public class IntPairHolder<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback
{
    public int[] values = null;
    
    @Override
    public int[] getPreloadSize(final T t, final int n, final int n2) {
        // Hands back a copy so callers cannot change the stored pair; null until onSizeReady runs.
        return (this.values == null) ? null : Arrays.copyOf(this.values, this.values.length);
    }
    
    @Override
    public void onSizeReady(final int n, final int n2) {
        this.values = new int[] { n, n2 };
    }
}
