package flow;

import wb.l_2;

public final class EmptyCollector implements FlowCollector<Object> {
   @Override
   public Object emit(Object t, zb.d<? super l_2> completion) {
      // Every emit throws NullPointerException, so no value may ever be emitted to it.
      throw null;
   }
}
