package app.misc;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends LambdaBase<Handler> implements Function0<Handler> {
    public final static MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }


    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
