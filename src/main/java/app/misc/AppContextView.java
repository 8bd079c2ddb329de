/*
 * A ContextHolderBase built from a Context, adding no methods of its own.
 */
package app.misc;

import android.content.Context;

public final class AppContextView extends ContextHolderBase {
    public AppContextView(Context context) {
        super(context);
        Intrinsics.f(context, "context");
    }
}
