/*
 * Receives the outcome of an audio playMedia request sent by CastHelper.playAudio. On success it
 * runs the caller's success callback, stores the returned launch session on the shared CastHelper
 * so stopPlayback can close it later, and then starts the cast service or refreshes its
 * notification. On error it logs and runs the failure callback.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

public final class AudioLaunchListener implements MediaPlayer.LaunchListener {
    public final Function0<Unit> onFail;
    public final Function0<Unit> onSuccess;
    public final CastHelper castHelper;
    public final Context context;
    public AudioLaunchListener(Function0<Unit> function0, Function0<Unit> function02, CastHelper castHelper, Context context) {
        this.onFail = function0;
        this.onSuccess = function02;
        this.castHelper = castHelper;
        this.context = context;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
        Intrinsics.checkNotNullParameter(mediaLaunchObject, "data");
        Log.d("LG", "Started playing audio");
        onSuccess.invoke();
        // This runs after the success callback, so that callback cannot yet see this session
        // through CastHelper.
        CastHelper.setLaunchSession(castHelper, mediaLaunchObject.launchSession);
        castHelper.startCastService(context);

    }

    @Override
    public void onError(ServiceCommandError serviceCommandError) {
        Intrinsics.checkNotNullParameter(serviceCommandError, "error");
        Log.d("LG", "Error playing audio", serviceCommandError);
        onFail.invoke();
    }
}
