/*
 * Success callback paired with CastFailureAction in castCurrentImage. It logs the same CAST_TV
 * event with cast_state success, shows the "casting" message and then hides the loading overlay.
 * The path captured at construction supplies the format field, so the event reports the image
 * actually sent.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class CastSuccessAction extends Lambda implements Function0 {

    public final String path;
    public final FullImageFragment2 owner;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public CastSuccessAction(String path, FullImageFragment2 owner) {
        super(0);
        this.path = path;
        this.owner = owner;
    }

    public final void execute() {
        try {
            String format = UtilsApp.INSTANCE.fileExt(path);
            AnalyticsLogger.INSTANCE.trackAllEvents(
                    owner.getContext(), TrackingEventName.CAST_TV,
                    new Pair<>("from", TrackingEventName.PHOTO.getValue()), new Pair<>("format", format),
                    new Pair<>("action_type", "start"), new Pair<>(
                            "cast_state", "success"));
            owner.showDialogSuccess(owner.getStringRes(
                    R.string.txt_tv_casting));
            // Hiding runs last, so if the success dialog call throws, the catch below ends the
            // call and the overlay stays visible.
            FullImageFragment2.hideCastStatus(owner);
        } catch (Exception exception) {
        }
    }
}
