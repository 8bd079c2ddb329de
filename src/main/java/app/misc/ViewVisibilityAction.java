/*
 * Overlay-result callback that shows the captured view on a true result and leaves it as it is on
 * false. The home list's overlay click passes it to onOverlayResult.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

public final class ViewVisibilityAction extends Lambda implements Function1 {
    public final View view;

    public final void setVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(view);
        }
    }

    @Override
    public Object invoke(Object o) {
        setVisible((Boolean) o);
        return Unit.INSTANCE;
    }

    public ViewVisibilityAction(View view) {
        super(1);
        this.view = view;
    }
}
