/*
 * Passes each extraction progress value to the captured fragment's setMainPage, narrowing the
 * Number to an int. HomeFragment.extractFile hands it to the view model's extraction call.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class UpdateProgressAction extends Lambda implements Function1 {
    public final HomeFragment $homeFragment;

    public final void updateProgress(int process) {
        this.$homeFragment.setMainPage(process);
    }

    @Override
    public Object invoke(Object obj) {
        updateProgress(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public UpdateProgressAction(HomeFragment $receiver) {
        super(1);
        this.$homeFragment = $receiver;
    }
}
