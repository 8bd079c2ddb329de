/*
 * Runs when the device-picker dialog is dismissed. It asks the cast helper whether a device is
 * connected and sets the header's right icon of the held fragment to match.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.databinding.FragmentFullImageViewBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class CastDismissListener extends Lambda implements Function0 {
    public final FullImageFragment fragment;

    public CastDismissListener(FullImageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void invokeAction() {
        if (CastHelper.companion.getInstance().isConnected()) {
            FragmentFullImageViewBinding binding = fragment.getMBinding();
            // The binding or its header can be null once the fragment's view is gone; the icon
            // update is then skipped without error.
            if (binding != null && binding.headerView != null) {
                binding.headerView.setIconRightAction(R.drawable.ic_cast_connected);
            }
        } else {
            FragmentFullImageViewBinding binding = fragment.getMBinding();
            if (binding != null && binding.headerView != null) {
                binding.headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
            }
        }

    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
