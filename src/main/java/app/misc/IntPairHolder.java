package app.misc;

import java.util.Arrays;

public class IntPairHolder<T> implements Preloader.SizeProvider<T>, SizeCallback
{
    public int[] values = null;
    
    @Override
    public int[] copyValues(final T t, final int n, final int n2) {
        // Hands back a copy so callers cannot change the stored pair; null until setValues runs.
        return (this.values == null) ? null : Arrays.copyOf(this.values, this.values.length);
    }
    
    @Override
    public void setValues(final int n, final int n2) {
        this.values = new int[] { n, n2 };
    }
}
