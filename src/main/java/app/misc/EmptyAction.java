package app.misc;

/**
 * Shared no-op passed to the ad loader where a callback is required.
 */
public final class EmptyAction extends LambdaBase implements Function0 {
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
