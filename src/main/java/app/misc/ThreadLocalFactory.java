package app.misc;

public abstract class ThreadLocalFactory {
  /**
   * The arguments are stored in the opposite order to this method's parameters.
   */
  public static final <T> ThreadValueHolder<T> create(ThreadLocal<T> threadLocal, T value) {
    return new ThreadLocalValueHolder<>(value, threadLocal);
  }
}
