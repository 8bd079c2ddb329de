/*
 * Discards every debug, info and error message, but still runs the not-null check on each one.
 */
package app.misc;

public final class NoOpLogger implements MessageLogger {
   @Override
   public void debug(String msg) {
      ParamChecks.checkNotNull(msg, "msg");
   }

   @Override
   public void info(String msg) {
      ParamChecks.checkNotNull(msg, "msg");
   }

   @Override
   public void error(String msg) {
      ParamChecks.checkNotNull(msg, "msg");
   }
}
