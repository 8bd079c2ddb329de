/*
 * Activity that ends its own task as soon as it is created. finishAndRemoveTask finishes it and
 * drops the task from recents, so launching it closes the task without showing a screen.
 */
package com.welnoren.file.explorer.manager.feature.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExitActivity extends Activity {
    public static final Companion companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
