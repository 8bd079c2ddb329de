/*
 * Error callback handed to the cast helper's image display. It logs a cast event in the error
 * state with the image's file extension, shows a cast-failure dialog and hides the fragment's
 * casting status panel.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class CastErrorCallback extends Lambda implements Function0 {
    public final String path;
    public final FullImageFragment fragment;

    public CastErrorCallback(String path, FullImageFragment fragment) {
        super(0);
        this.path = path;
        this.fragment = fragment;
    }

    public final void invokeAction() {
        // An exception from logging or from the dialog is swallowed, which also skips the later
        // steps, so the status panel may stay visible.
        try {
            String extension = UtilsApp.INSTANCE.fileExt(path);
            AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.PHOTO.getValue()), new Pair<>("format", extension), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
            // The suffix "0x20" is appended to the failure text; startCast appends "0x10" and
            // "0x11" at its own failure points.
            fragment.showDialogError(fragment.getStringRes(R.string.txt_tv_cast_fail) + "0x20");
            FullImageFragment.dismissCastLayout(fragment);
        } catch (Exception e) {
        }
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
