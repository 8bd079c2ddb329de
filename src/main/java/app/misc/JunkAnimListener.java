/*
 * Animation-stop half of a two-flag handshake. It shares BooleanRef flags with the cleaning loop:
 * on stop it marks the animation done, and it runs the completion callback only if cleaning is
 * already marked done. Otherwise the loop runs the callback when it sees this flag set.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

import android.util.Log;

import com.welnoren.file.explorer.manager.base.model.AnimListener;

public final class JunkAnimListener implements AnimListener {
    public final BooleanRef animateDone;
    public final BooleanRef cleanDone;
    public final Function0<Unit> onDone;

    public JunkAnimListener(BooleanRef isAnimateDone, BooleanRef isCleanDone, Function0<Unit> cb) {
        this.animateDone = isAnimateDone;
        this.cleanDone = isCleanDone;
        this.onDone = cb;
    }

    @Override
    public void onStop() {
        this.animateDone.element = true;
        boolean isCleanDone = this.cleanDone.element;
        if (isCleanDone) {
            Log.d("devuser", "ani isCleanDone=" + isCleanDone + ", isAnimateDone=true");
            this.onDone.invoke();
        }
    }
}
