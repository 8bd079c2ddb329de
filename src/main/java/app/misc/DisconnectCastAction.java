/*
 * Disconnect button action for the already-connected dialog. It tells the cast helper to
 * disconnect and at once sets the fragment's header icon to not connected.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.databinding.FragmentFullImageViewBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class DisconnectCastAction extends Lambda implements Function0 {
    public final FullImageFragment fragment;

    public DisconnectCastAction(FullImageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void invokeAction() {
        CastHelper.companion.getInstance().disconnect();
        FragmentFullImageViewBinding binding = fragment.getMBinding();
        // If the view binding is already gone, only the disconnect happens and the icon is left
        // alone.
        if (binding != null && binding.headerView != null) {
            binding.headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
        }

    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
