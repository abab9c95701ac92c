package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;

public class BlockFlow<T> extends ChannelFlow<T> {
   public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

   @Override
   public String toString() {
      return new StringBuilder("block[").append(this.block).append("] -> ").append(super.toString()).toString();
   }

   public BlockFlow(Function2 block,
                    CoroutineContext context,
                    int capacity,
                    BufferOverflow onBufferOverflow,
                    int defaultMask) {
      // Bit 4 of defaultMask replaces capacity with -2. For example, mask 4 with capacity 64
      // passes -2, while mask 0 passes 64.
      super((defaultMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE:context,
              (defaultMask & 4) != 0 ? -2:capacity,
              (defaultMask & 8) != 0 ?BufferOverflow.SUSPEND: onBufferOverflow);
      this.block = block;
   }




}
