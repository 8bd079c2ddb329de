/*
 * Receives the outcome of CastHelper.displayImage. A successful display runs the success callback,
 * stores the launch session on the CastHelper for stopPlayback, and then starts the cast service
 * or refreshes its notification. A failure is logged and runs the failure callback.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

public final class ImageLaunchListener implements MediaPlayer.LaunchListener {
    public final Function0<Unit> onFail;
    public final Function0<Unit> onSuccess;
    public final CastHelper castHelper;
    public final Context context;
    public ImageLaunchListener(Function0<Unit> function0, Function0<Unit> function02, CastHelper castHelper, Context context) {
        this.onFail = function0;
        this.onSuccess = function02;
        this.castHelper = castHelper;
        this.context = context;
    }
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
        Intrinsics.checkNotNullParameter(mediaLaunchObject, "data");
        this.onSuccess.invoke();
        CastHelper.setLaunchSession(this.castHelper, mediaLaunchObject.launchSession);
        // Uses the Context kept at construction because the service starts only after the request
        // has completed.
        this.castHelper.startCastService(this.context);
    }

    @Override
    public void onError(ServiceCommandError serviceCommandError) {
        Intrinsics.checkNotNullParameter(serviceCommandError, "error");
        // Nothing is stored on failure, so any earlier launch session on CastHelper stays in
        // place.
        Log.e("Error", "Error displaying Image", serviceCommandError);
        onFail.invoke();
    }
}
