/*
 * Forwards a view's attach and detach events to two invokers chosen at creation. Both callbacks go
 * through dispatchAttach, which builds a new argument list holding this listener and the view
 * ahead of the extra args. It then either calls the invoker at once when oneShot is true, or posts
 * an AttachCall to env that calls it later. Any Throwable raised while dispatching is logged under
 * env's tag, not rethrown. The static key fields feed decryptString, which builds the logged
 * message prefix.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Passes view attach and detach events to their invokers, directly or via a posted task.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * True calls the invoker on the caller's thread inside the event; false defers it by posting
     * an AttachCall through env.
     */
    public boolean oneShot;
    /**
     * Extra arguments placed after the listener and view; mergeArgs copies them into a new list,
     * so this list itself is never changed.
     */
    public List args;
    public WebViewBridge bridge;
    public ViewInvoker attachInvoker;
    public ViewInvoker detachInvoker;
    public final Callback callback;
    public final EvalOptions env;

    public AttachStateListener(WebViewBridge bridge, ViewInvoker attachInvoker, ViewInvoker detachInvoker, List args, boolean oneShot, Callback callback, EvalOptions env) {
        this.bridge = bridge;
        this.attachInvoker = attachInvoker;
        this.detachInvoker = detachInvoker;
        this.args = args;
        this.oneShot = oneShot;
        this.callback = callback;
        this.env = env;
    }

    /**
     * Counters stepped modulo 128 by the dispatch methods; their parity selects between branches.
     */
    public static int slotIndexB;
    /**
     * Seeds mixed by XOR into every output character of decryptString.
     */
    public static long keySeedLong;
    public static char xorKey = '\ubd09';
    public static int slotCounterC = 1;
    public static int keySeedInt;


    /**
     * Returns a string as long as dataText by XORing each character with a keystream stepped from
     * copies of key and seed, plus the static seeds. It holds DecryptState.lock because the loop
     * index and value are shared static fields. A null key, seed or data throws
     * NullPointerException.
     */
    public static String decryptString(String keyText, String seedText, char mask, int increment, String dataText) {
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        synchronized (DecryptState.lock) {
            char[] state = (char[]) key.clone();
            char[] carry = (char[]) seed.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] = (char) (carry[2] + increment);
            int length = data.length;
            char[] out = new char[length];
            DecryptState.index = 0;
            while (DecryptState.index < length) {
                int next = (DecryptState.index + 2) % 4;
                int last = (DecryptState.index + 3) % 4;
                DecryptState.value = (char) ((state[DecryptState.index % 4] * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
                state[last] = DecryptState.value;
                out[DecryptState.index] = (char) (data[DecryptState.index] ^ state[last] ^ keySeedLong ^ keySeedInt ^ xorKey);
                DecryptState.index++;
            }
            return new String(out);
        }
    }


    /**
     * Shared by both window callbacks; the invoker argument decides whether the attach or the
     * detach handler runs.
     */
    public final void dispatchAttach(ViewInvoker invoker, View view) {
        slotIndexB = (slotCounterC + 121) % 128;
        try {
            List list;
            if (slotIndexB % 2 == 0) {
                list = WebViewBridge.mergeArgs(this.args, new Object[]{this, view});
            } else {
                Object[] values = new Object[2];
                values[1] = this;
                values[0] = view;
                list = WebViewBridge.mergeArgs(this.args, values);
            }
            if (this.oneShot) {
                slotCounterC = (slotIndexB + 125) % 128;
                invoker.invoke(this.callback, this.env, list);
                return;
            }
            // The task gets the list merged above, so it runs with the arguments as they were at
            // event time.
            this.env.post(new AttachCall(this, invoker, list));
            slotIndexB = (slotCounterC + 85) % 128;
        } catch (Throwable th) {
            // Reached also when a direct invoke throws, so a failing handler never propagates out
            // of the view callback.
            StringBuilder sb = new StringBuilder();
            sb.append(decryptString("", "", (char) (53391 - (ViewConfiguration.getScrollBarSize() >> 8)), ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern());
            sb.append(invoker.getName());
            FileLogger.log(this.env.getTag(), sb.toString(), th);
        }
    }

    /**
     * Invoked by the view system when the view is attached; routes to attachInvoker.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        slotCounterC = (slotIndexB + 73) % 128;
        if (slotCounterC % 2 == 0) {
            dispatchAttach(this.attachInvoker, view);
            throw null;
        }
        dispatchAttach(this.attachInvoker, view);
        slotCounterC = (slotIndexB + 11) % 128;
    }

    /**
     * Invoked by the view system when the view is detached; routes to detachInvoker.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        slotIndexB = (slotCounterC + 25) % 128;
        dispatchAttach(this.detachInvoker, view);
        slotIndexB = (slotCounterC + 19) % 128;
        if (slotIndexB % 2 != 0) {
            throw null;
        }
    }
}
