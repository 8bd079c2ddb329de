/*
 * Wraps a thread-local and a value as a coroutine context element that installs the value while
 * the coroutine runs.
 */
package app.misc;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadLocalElement;

public abstract class ThreadLocalFactory {
  public static final <T> ThreadContextElement<T> create(ThreadLocal<T> threadLocal, T value) {
    return new ThreadLocalElement<>(value, threadLocal);
  }
}
