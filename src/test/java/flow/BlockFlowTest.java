package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BlockFlowTest {

    @Test
    public void maskBitsTakeDefaultsOtherwiseTheGivenSettings() {
        BlockFlow<String> given = new BlockFlow<>(null, zb.g_2.q, 64, rc.d.SUSPEND, 0);
        assertSame(zb.g_2.q, given.context);
        assertEquals(64, given.capacity);
        assertSame(rc.d.SUSPEND, given.onBufferOverflow);

        BlockFlow<String> defaults = new BlockFlow<>(null, null, 64, null, 2 | 4 | 8);
        assertSame(zb.g_2.q, defaults.context);
        assertEquals(-2, defaults.capacity);
        assertSame(rc.d.SUSPEND, defaults.onBufferOverflow);
    }
}
