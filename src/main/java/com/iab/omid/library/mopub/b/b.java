/*
 * Tracks whether the app is in the foreground or background and pushes that state to ad sessions.
 * A single shared instance registers itself for the Application's activity lifecycle callbacks. A
 * resumed activity marks the app as foreground. A paused activity checks the process importance
 * and whether any session view has window focus. State changes reach the sessions and the listener
 * only between b(), which starts tracking, and c(), which stops it and drops the listener.
 */
package com.iab.omid.library.mopub.b;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

public class b implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor is private, so every caller shares this one instance and its b, c and d
     * state.
     */
    private static b a_4 = new b();
    // whether tracking has been started
    private boolean b;
    // whether the app is currently considered in the background
    private boolean c;
    private a d;

    public interface a {
        void a(boolean foreground);
    }

    private b() {
        // no-op
    }

    public static b a() {
        return a_4;
    }

    /**
     * A repeated value is ignored. The listener receives the inverse, so true means foreground.
     */
    private void a(boolean isBackground) {
        if (c != isBackground) {
            c = isBackground;

            if (b) {
                e();

                if (d != null) {
                    d.a(!isBackground);
                }
            }
        }
    }

    /**
     * Sends the foreground flag, the inverse of c, to the state publisher of each session from
     * a.a().b().
     */
    private void e() {
        boolean foreground = !c;
        for (com.iab.omid.library.mopub.adsession.a session : com.iab.omid.library.mopub.b.a.a().b()) {
            session.getAdSessionStatePublisher().a(foreground);
        }
    }

    /**
     * Other contexts are ignored, so lifecycle events arrive only after an Application is passed.
     */
    public void a(@NonNull Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(a listener) {
        this.d = listener;
    }

    /**
     * Starting forces the foreground state and pushes it to the sessions at once, but it does not
     * notify the listener.
     */
    public void b() {
        b = true;
        c = false;
        e();
    }

    /**
     * Later lifecycle changes update c but notify no one until b() is called again.
     */
    public void c() {
        b = false;
        c = false;
        d = null;
    }

    @RequiresApi(api = 16)
    @VisibleForTesting
    public ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcessInfo);
        return myProcessInfo;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Below API 16 a pause changes nothing.
        if (Build.VERSION.SDK_INT >= 16) {
            boolean isForegrounded = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == d()
                                            .importance;
            boolean noWindowFocused = true;

            for (com.iab.omid.library.mopub.adsession.a adSession : com.iab.omid.library.mopub.b.a.a().c()) {
                if (!adSession.e()) {
                    continue;
                }
                View view = adSession.d();
                if (view != null && view.hasWindowFocus()) {
                    noWindowFocused = false;
                }
            }

            // The app counts as background only if the process is not at foreground importance and
            // no view of a session whose e() is true has window focus.
            a(!isForegrounded && noWindowFocused);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
