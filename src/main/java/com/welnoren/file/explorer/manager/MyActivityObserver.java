/*
 * Lifecycle observer that runs the supplied Kotlin function every time the observed owner reaches
 * the started state; every other event only calls the interface's empty default. It has an effect
 * only after it is added to a Lifecycle with addObserver.
 */
package com.welnoren.file.explorer.manager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyActivityObserver implements DefaultLifecycleObserver {
    public final Function0<Unit> startCallback;

    public MyActivityObserver(Function0<Unit> onStart) {
        this.startCallback = onStart;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Runs on each start, including a return from the background, not just the first one;
        // startCallback must be non-null.
        this.startCallback.invoke();
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
