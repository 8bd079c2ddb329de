/*
 * Java-side signature of a suspending collect: values go to the FlowCollector, completion through
 * the Continuation.
 */
package app.misc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SharedFlowSource<T> {

    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
