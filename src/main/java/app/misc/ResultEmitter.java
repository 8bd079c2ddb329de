/*
 * Declares a Kotlin-suspend-shaped emit taking a continuation, plus a plain consume.
 */
package app.misc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ResultEmitter {

    public Object emit(Object data, Continuation<? super Unit> continuation);

    public void consume(Object data);
}
