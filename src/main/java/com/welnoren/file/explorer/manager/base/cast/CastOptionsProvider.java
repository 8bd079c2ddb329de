/*
 * Supplies the Cast framework's options: the receiver application id from resources, and media
 * options whose notification and expanded controller both open ExpandedControlsActivity. It adds
 * no extra session providers. The framework calls getCastOptions itself, so the returned object
 * must be fully built.
 */
package com.welnoren.file.explorer.manager.base.cast;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.feature.music_player.ui.activities.ExpandedControlsActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

public final class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // These are the two standard Cast notification actions, and their order here fixes the
        // indices used by the compact view array on the next line.
        ArrayList controls = CollectionsKt.arrayListOf("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING");
        // Indices 0 and 1 put both actions, toggle playback and stop casting, into the compact
        // notification layout, and tapping the notification opens ExpandedControlsActivity.
        NotificationOptions build = new NotificationOptions.Builder().setActions(controls, new int[]{0, 1}).setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build();
        CastMediaOptions.Builder mediaOptionsBuilder = new CastMediaOptions.Builder().setNotificationOptions(build).setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName());
        CastOptions build2 = new CastOptions.Builder().setReceiverApplicationId(context.getString(R.string.cast_app_id)).setCastMediaOptions(mediaOptionsBuilder.build()).build();
        Intrinsics.checkNotNullExpressionValue(build2, "Builder().apply {\n      \u2026ptions)\n        }.build()");
        return build2;
    }


    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns no additional session providers beyond the framework's own.
        return null;
    }
}
