package flow;

import gc.p_2;

import wb.l_2;

import zb.f;
import zb.g_2;

public class BlockFlow<T> extends tc.c_2<T> {
   public final p_2<rc.p_2<? super T>, zb.d<? super l_2>, Object> block;

   @Override
   public String toString() {
      return new StringBuilder("block[").append(this.block).append("] -> ").append(super.toString()).toString();
   }

   public BlockFlow(p_2 block,
                    f context,
                    int capacity,
                    rc.d onBufferOverflow,
                    int defaultMask) {
      // Bit 4 of defaultMask replaces capacity with -2. For example, mask 4 with capacity 64
      // passes -2, while mask 0 passes 64.
      super((defaultMask & 2) != 0 ? g_2.q:context,
              (defaultMask & 4) != 0 ? -2:capacity,
              (defaultMask & 8) != 0 ?rc.d.SUSPEND: onBufferOverflow);
      this.block = block;
   }




}
