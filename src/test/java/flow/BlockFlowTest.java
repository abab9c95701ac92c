/*
 * Checks how BlockFlow's constructor picks each setting: a zero mask keeps the given context,
 * capacity and overflow, while the mask 2 | 4 | 8 replaces them with defaults.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import org.junit.Test;

public class BlockFlowTest {

    @Test
    public void maskBitsTakeDefaultsOtherwiseTheGivenSettings() {
        BlockFlow<String> given = new BlockFlow<>(null, EmptyCoroutineContext.INSTANCE, 64, BufferOverflow.SUSPEND, 0);
        assertSame(EmptyCoroutineContext.INSTANCE, given.context);
        assertEquals(64, given.capacity);
        assertSame(BufferOverflow.SUSPEND, given.onBufferOverflow);

        // Though 64 is passed, the set bits make the capacity -2 and turn the null context and
        // overflow into the defaults.
        BlockFlow<String> defaults = new BlockFlow<>(null, null, 64, null, 2 | 4 | 8);
        assertSame(EmptyCoroutineContext.INSTANCE, defaults.context);
        assertEquals(-2, defaults.capacity);
        assertSame(BufferOverflow.SUSPEND, defaults.onBufferOverflow);
    }
}
