package flow;

import wb.l_2;

public interface FlowCollector<T> {

   /**
    * Receives one value per call, together with the completion passed by the caller.
    */
   Object emit(T value, zb.d<? super l_2> completion);
}
