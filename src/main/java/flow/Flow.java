package flow;

import wb.l_2;

/**
 * A data stream whose values are delivered to a {@link FlowCollector}.
 */
public interface Flow<T> {

   /**
    * Each value of the stream is handed to collector.emit.
    */
   Object collect(FlowCollector<? super T> collector, zb.d<? super l_2> completion);
}
