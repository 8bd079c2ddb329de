/*
 * Failure callback that FullVideoFragment.startCast hands to the cast helper's playVideo. It logs
 * a cast-start error event with the file's extension, shows the fail message with suffix 0x20, and
 * hides the cast loading overlay, using the path and fragment given at construction.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class VideoCastFailureAction extends Lambda implements Function0 {
    public final String path;
    public final FullVideoFragment fragment;

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public VideoCastFailureAction(String path, FullVideoFragment fragment) {
        super(0);
        this.path = path;
        this.fragment = fragment;
     }

    public void doInvoke() {
        // All steps sit in one try, so an exception, for example from a fragment that is no longer
        // attached, is swallowed and the steps after it are skipped.
        try {
            String fileExtension = UtilsApp.INSTANCE.fileExt(path);
            AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.VIDEO.getValue()), new Pair<>("format", fileExtension), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
            fragment.showDialogError(fragment.getStringRes(R.string.txt_tv_cast_fail) + "0x20");
            fragment.hideCastOverlay();

        } catch (Exception ignored) {
        }
    }
}
