/*
 * Disconnect button of the "already connected" confirm dialog that the fragment's cast button
 * builds. It tells the shared CastHelper to disconnect and switches the header icon to
 * not-connected straight away.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullImageViewBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DisconnectAction extends Lambda implements Function0 {
    public final FullImageFragment2 owner;

    public DisconnectAction(FullImageFragment2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The icon is changed here without waiting for onDeviceDisconnected; if that callback
        // fires, it sets the same icon again.
        CastHelper.companion.getInstance().disconnect();
        FragmentSlideFullImageViewBinding binding = this.owner.getMBinding();
        if (binding != null) {
            BaseHeaderView headerView = binding.headerView;
            if (headerView != null) {
                headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
            }
        }

    }
}
