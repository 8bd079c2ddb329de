/*
 * Kotlin zero-argument function object whose invoke() creates a new Handler on the main looper on
 * each call; INSTANCE is the shared instance.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public final static MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }


    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
