/*
 * Keeps a list of the views found on each frame and tells registered ViewAttachCallback listeners
 * which views appeared and which disappeared. Adding a listener registers one shared FrameListener
 * with FrameScheduler and replays the known views to the new listener through TaskExecutor.
 * Removing the last listener unregisters it. On each frame, the listener compares ViewCollector's
 * result with the known list and updates that list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    /**
     * Views seen on the latest frame, in the order they were first found.
     */
    public List<View> viewList = new ArrayList<View>();
    public List<ViewAttachCallback> listeners = new ArrayList<ViewAttachCallback>();
    public FrameListener frameListener;
    public static ViewTracker instance = null;
    /**
     * Scratch list used only inside onFrame; it holds the known views not yet found in the current
     * frame.
     */
    public List<View> pendingViews = new ArrayList<View>();

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewAttachCallback listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // Registering on every add is harmless because FrameScheduler keeps its listeners in a
        // set.
        FrameScheduler.getInstance().addListener(frameListener);
        // Replays the views already known, so a late listener starts from the current state.
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public final void runTask() {
                for (View view : viewList) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(ViewAttachCallback listener) {
        synchronized (this) {
            listeners.remove(listener);
            // Only the last removal unregisters the frame listener, so frames keep being watched
            // while any listener remains.
            if (listeners.size() == 0) {
                FrameScheduler.getInstance().removeListener(frameListener);
            }
        }
    }

    private ViewTracker() {
        frameListener = new FrameListener() {
            @Override
            public final void onFrame() {
                List<View> collected = ViewCollector.collectViews();
                // Every known view starts out as possibly removed, and each view found in this
                // frame is taken off that list.
                ViewTracker.getPendingViews(ViewTracker.this).clear();
                ViewTracker.getPendingViews(ViewTracker.this).addAll(ViewTracker.getViews(ViewTracker.this));
                // Known [A, B] and collected [B, C] leave pending [A]: C is added and reported,
                // then A is removed and reported.
                int i = 0;
                for (int j = 0; j < collected.size(); j++) {
                    View view = collected.get(j);
                    ViewTracker.getPendingViews(ViewTracker.this).remove(view);
                    // Known views are not reported again, and a view collected twice in one frame
                    // is added only once.
                    if (!ViewTracker.getViews(ViewTracker.this).contains(view)) {
                        ViewTracker.getViews(ViewTracker.this).add(view);
                        ViewTracker.notifyViewAddedOf(ViewTracker.this, view);
                    }
                }
                // Views still pending were not found this frame and count as removed.
                for (; i < ViewTracker.getPendingViews(ViewTracker.this).size(); i++) {
                    View view = ViewTracker.getPendingViews(ViewTracker.this).get(i);
                    ViewTracker.getViews(ViewTracker.this).remove(view);
                    ViewTracker.notifyViewRemovedOf(ViewTracker.this, view);
                }
                // Cleared again so the scratch list holds no view references between frames.
                ViewTracker.getPendingViews(ViewTracker.this).clear();
            }
        };
    }

    public static List<View> getViews(ViewTracker viewTracker) {
        return viewTracker.viewList;
    }

    public static void notifyViewAddedOf(ViewTracker viewTracker, View view) {
        viewTracker.notifyViewAdded(view);
    }

    public static void notifyViewRemovedOf(ViewTracker viewTracker, View view) {
        viewTracker.notifyViewRemoved(view);
    }

	public static List<View> getPendingViews(ViewTracker viewTracker){
		return viewTracker.pendingViews;
			}

    /**
     * Synchronized on this, the same lock that addListener and removeListener use, so listeners
     * does not change during notification.
     */
    public final synchronized void notifyViewAdded(View view) {
        for (ViewAttachCallback listener : listeners) {
            listener.onViewAdded(view);
        }
    }

    public final synchronized void notifyViewRemoved(View view) {
        for (ViewAttachCallback listener : listeners) {
            listener.onViewRemoved(view);
        }
    }
}
