/*
 * Receiver of flow values; emit carries the Kotlin continuation parameter.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {

   Object emit(T value, Continuation<? super Unit> completion);
}
