/*
 * Collector whose emit never returns normally: throw null raises a NullPointerException.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyCollector implements FlowCollector<Object> {
   @Override
   public Object emit(Object t, Continuation<? super Unit> completion) {
      throw null;
   }
}
