package app.misc;

import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Called when playVideo fails. Logs a cast error event with the file's extension, shows failure
 * code 0x20 and hides the overlay. Any exception is swallowed, so a late callback cannot crash.
 */
public final class CastFailureAction extends LambdaBase implements NoArgFunction {
    public final String path;
    public final FullVideoFragment fragment;

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public CastFailureAction(String path, FullVideoFragment fragment) {
        super(0);
        this.path = path;
        this.fragment = fragment;
     }

    public void doInvoke() {
        try {
            String fileExtension = UtilsApp.INSTANCE.fileExt(path);
            AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CAST_TV, new ValuePair<>("from", TrackingEventName.VIDEO.getValue()), new ValuePair<>("format", fileExtension), new ValuePair<>("action_type", "start"), new ValuePair<>("cast_state", "error"));
            fragment.showDialogError(fragment.getStringRes(R.string.txt_tv_cast_fail) + "0x20");
            fragment.hideCastOverlay();

        } catch (Exception ignored) {
        }
    }
}
