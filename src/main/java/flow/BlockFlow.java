/*
 * Flow holding a producer block, typed as Kotlin's compiled suspend lambda over a ProducerScope.
 * It forwards context, capacity and overflow settings to its ChannelFlow base. A bit mask lets
 * callers ask for the default of each setting instead of the value they pass.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;

public class BlockFlow<T> extends ChannelFlow<T> {
   /**
    * Kept as passed. Only the raw Function2 type is checked when the constructor assigns it.
    */
   public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

   @Override
   public String toString() {
      // For example, it gives "block[" plus the block's own toString, then "] -> ", then the base
      // description.
      return new StringBuilder("block[").append(this.block).append("] -> ").append(super.toString()).toString();
   }

   public BlockFlow(Function2 block,
                    CoroutineContext context,
                    int capacity,
                    BufferOverflow onBufferOverflow,
                    int defaultMask) {
      // Bits 2, 4 and 8 of defaultMask put in the default context, capacity (Channel.BUFFERED)
      // and overflow. For example, mask 4 with capacity 64 passes Channel.BUFFERED, mask 0 passes 64.
      super((defaultMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE:context,
              (defaultMask & 4) != 0 ? Channel.BUFFERED:capacity,
              (defaultMask & 8) != 0 ?BufferOverflow.SUSPEND: onBufferOverflow);
      this.block = block;
   }




}
