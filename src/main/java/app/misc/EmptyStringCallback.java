/*
 * Singleton one-argument callback handed to the app scan; it casts its argument to String and does
 * nothing more, so a non-String argument throws ClassCastException.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class EmptyStringCallback extends Lambda implements Function1 {
   public static final EmptyStringCallback INSTANCE = new EmptyStringCallback();

   @Override
   public Object invoke(Object value) {
      this.invoke((String) value);
      return Unit.INSTANCE;
   }

   public EmptyStringCallback() {
      super(1);
   }

   // the value is ignored
   public final void invoke(String it) {
   }
}
