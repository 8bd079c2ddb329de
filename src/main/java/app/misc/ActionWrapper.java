/*
 * Wraps a Function0<Unit> in a Lambda whose invoke runs it and returns Unit; onBackPressed uses it
 * to hand its back action to the cancel dialog.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class ActionWrapper extends Lambda implements Function0 {
   public final Function0<Unit> action;

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
      this.action.invoke();
   }

   public ActionWrapper(Function0<Unit> action) {
      super(0);
      this.action = action;
   }
}
