/*
 * Zero-argument callback that sets the video player's cast icon from the cast helper's current
 * connection state. FullVideoFragment installs it as the dismiss listener of the device selection
 * dialog, so the icon is re-evaluated each time that dialog closes, whether or not a device was
 * chosen there.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.databinding.FragmentVideoPlayerBinding;
import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCommonView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class CastIconUpdater extends Lambda implements Function0 {
    public final FullVideoFragment fragment;

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public CastIconUpdater(FullVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void doInvoke() {
        // The connection state is read when the callback runs, not when it was built, so it
        // reflects anything connected while the dialog was open.
        if (CastHelper.companion.getInstance().isConnected()) {
            FragmentVideoPlayerBinding mBind = fragment.getMBinding();
            ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
            // The binding and its player are null once the fragment's view is gone, and then the
            // icon update is skipped.
            if (videoV != null) {
                videoV.setIconCastAction(R.drawable.ic_cast_connected);
            }
        } else {
            FragmentVideoPlayerBinding mBind = fragment.getMBinding();
            ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
            if (videoV != null) {
                videoV.setIconCastAction(R.drawable.ic_cast_not_connect);
            }
        }
    }

}
