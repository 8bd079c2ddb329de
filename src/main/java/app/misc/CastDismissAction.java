/*
 * Resyncs the header's right cast icon with the shared CastHelper connection state whenever the
 * device-picker dialog closes. A connected device gets the connected icon, and anything else gets
 * the not-connected icon. The binding and its header are null-checked because the picker can close
 * after the fragment's view is gone.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullImageViewBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class CastDismissAction extends Lambda implements Function0 {
    public final FullImageFragment2 owner;

    public CastDismissAction(FullImageFragment2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * The dialog's dismiss listener calls this Function0 entry point, which runs execute and
     * returns Unit as a no-result Kotlin lambda must.
     */
    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        if (CastHelper.companion.getInstance().isConnected()) {
            FragmentSlideFullImageViewBinding binding = this.owner.getMBinding();
            if (binding != null) {
                BaseHeaderView headerView = binding.headerView;
                if (headerView != null) {
                    headerView.setIconRightAction(R.drawable.ic_cast_connected);
                }
            }
        } else {
            FragmentSlideFullImageViewBinding binding = this.owner.getMBinding();
            if (binding != null) {
                BaseHeaderView headerView = binding.headerView;
                if (headerView != null) {
                    headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                }
            }
        }

    }
}
