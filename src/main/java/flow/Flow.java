package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A data stream whose values are delivered to a {@link FlowCollector}.
 */
public interface Flow<T> {

   /**
    * Each value of the stream is handed to collector.emit.
    */
   Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> completion);
}
