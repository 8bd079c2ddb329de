package com.ironsource.adqualitysdk.sdk.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

/**
 * Gesture listener that passes confirmed single taps to an invoker.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public WebViewBridge bridge;
    public List args;
    public boolean runDirectly;
    public final ViewInvoker invoker;
    public final Callback callback;
    public final EvalOptions env;


    public TapGestureListener(WebViewBridge bridge, List args, boolean runDirectly, ViewInvoker invoker, Callback callback, EvalOptions env) {
        this.bridge = bridge;
        this.args = args;
        this.runDirectly = runDirectly;
        this.invoker = invoker;
        this.callback = callback;
        this.env = env;
    }


    /**
     * Runs the invoker now and returns its result, or posts it and returns false.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        List list = WebViewBridge.mergeArgs(this.args, new Object[]{this, event});
        if (this.runDirectly) {
            return this.invoker.invoke(this.callback, this.env, list).getValue();
        }
        this.env.post(new GestureCall(this, list));
        return false;
    }
}
