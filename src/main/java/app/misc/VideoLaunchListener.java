/*
 * Receives the outcome of CastHelper.playVideo's non-looping playMedia request. On success it runs
 * the success callback, saves the launch session on the CastHelper and starts or updates the cast
 * service. On error it logs and runs the failure callback.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

public final class VideoLaunchListener implements MediaPlayer.LaunchListener {
    public final Function0<Unit> onFail;
    public final Function0<Unit> onSuccess;
    public final CastHelper castHelper;
    public final Context context;
    public VideoLaunchListener(Function0<Unit> function0, Function0<Unit> function02, CastHelper castHelper, Context context) {
        this.onFail = function0;
        this.onSuccess = function02;
        this.castHelper = castHelper;
        this.context = context;
    }
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        Intrinsics.checkNotNullParameter(object, "data");
        onSuccess.invoke();
        // stopPlayback closes this stored session, so storing it here is what lets stopPlayback
        // end the video on the device.
        CastHelper.setLaunchSession(castHelper, object.launchSession);
        castHelper.startCastService(context);
    }

    @Override
    public void onError(ServiceCommandError commandError) {
        Intrinsics.checkNotNullParameter(commandError, "error");
        Log.e("Error", "Error playing video", commandError);
        onFail.invoke();
    }
}
