/*
 * Runs a per-frame loop on the main looper for registered FrameListener objects. start registers
 * lifecycle callbacks once: an activity start schedules the loop, and an activity stop clears its
 * flag. addListener and removeListener change the set through posts to the main-looper handler,
 * and adding also tries to schedule. FrameLoopTask reads frameScheduled on each step to decide
 * whether to continue.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameScheduler {

    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls share one
     * instance.
     */
    public static FrameScheduler instance = null;
    public Set<FrameListener> listeners = new HashSet<FrameListener>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by schedule just before it posts a loop task, and cleared only by unschedule; while it
     * is set, schedule posts nothing.
     */
    public boolean frameScheduled;
    /**
     * Adapter reused by the running loop from Jelly Bean on; it is reset to null when the loop
     * stops.
     */
    public Choreographer.FrameCallback frameCallback;
    public ActivityCallbacks lifecycleListener;

    public static synchronized FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }

    public final void start() {
        handler.post(new StartFrameTask(this));
    }
    /**
     * The add is posted, so the listener joins the set on the main looper and schedule runs after
     * it. A duplicate add leaves the set unchanged.
     */
    public final void addListener(final FrameListener listener) {
        handler.post(new BaseTask2() {
            @Override
            public final void runTask() {
                listeners.add(listener);
                schedule(FrameScheduler.this);
            }
        });
    }

    /**
     * Removal does not clear frameScheduled, so a running loop keeps posting itself, even with no
     * listeners, until unschedule.
     */
    public final void removeListener(final FrameListener listener) {
        handler.post(new BaseTask2() {
            @Override
            public final void runTask() {
                listeners.remove(listener);
            }
        });
    }

    private FrameScheduler() {
    }

    /**
     * Posts a loop task only when no loop is flagged and at least one listener exists. With an
     * empty set, nothing happens until a later addListener or activity start calls this again.
     */
    public static void schedule(FrameScheduler frameScheduler) {
        if (!frameScheduler.frameScheduled && !new HashSet<>(frameScheduler.listeners).isEmpty()) {
            frameScheduler.frameScheduled = true;
            frameScheduler.handler.post(new FrameLoopTask(frameScheduler));
        }
    }

    /**
     * Only clears the flag; the pending loop task sees it on its next run and stops reposting.
     */
    public static void unschedule(FrameScheduler scheduler) {
        scheduler.frameScheduled = false;
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameScheduler scheduler) {
        return scheduler.frameCallback;
    }

    public static Handler getHandler(FrameScheduler scheduler) {
        return scheduler.handler;
    }

    /**
     * Returns a snapshot, so callers can iterate while the live set changes.
     */
    public static Set<FrameListener> copyListeners(FrameScheduler scheduler) {
        return new HashSet<>(scheduler.listeners);
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameScheduler frameScheduler, Choreographer.FrameCallback callback) {
        frameScheduler.frameCallback = callback;
        return callback;
    }

    public static Set<FrameListener> getListeners(FrameScheduler scheduler) {
        return scheduler.listeners;
    }

    public static ActivityCallbacks getLifecycleListener(FrameScheduler scheduler) {
        return scheduler.lifecycleListener;
    }

    public static boolean isScheduled(FrameScheduler scheduler) {
        return scheduler.frameScheduled;
    }

    public static ActivityCallbacks setLifecycleListener(FrameScheduler scheduler, ActivityCallbacks activityCallbacks) {
        scheduler.lifecycleListener = activityCallbacks;
        return activityCallbacks;
    }
}
