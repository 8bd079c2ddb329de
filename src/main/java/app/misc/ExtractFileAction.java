/*
 * Forwards a non-null File to HomeFragment.extractFile for the fragment it captured. The
 * recent-file click passes it to openFile together with SelectStorageAction.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class ExtractFileAction extends Lambda implements Function1 {
    public final HomeFragment $homeFragment;

    public final void extractFile(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HomeFragment.extractFile($homeFragment, it);
    }

    @Override
    public Object invoke(Object obj) {
        extractFile((File) obj);
        return Unit.INSTANCE;
    }

    public ExtractFileAction(HomeFragment $receiver) {
        super(1);
        this.$homeFragment = $receiver;
    }
}
