/*
 * Abstraction over pausing the current thread; DEFAULT calls Thread.sleep and propagates
 * interruption.
 */
package app.misc;

public interface Sleeper {

    Sleeper DEFAULT = new Sleeper() {
        @Override
        public void sleep(long millis) throws InterruptedException {
            Thread.sleep(millis);
        }
    };

    void sleep(long millis) throws InterruptedException;

}
