/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit; passed as the last
 * callback when the native ad loads.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public EmptyAction() {
      super(0);
   }

   public final void run() {
   }
}
