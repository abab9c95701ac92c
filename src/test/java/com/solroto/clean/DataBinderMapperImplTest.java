/*
 * Checks the generated data-binding mapper in two ways. First it goes through DataBindingUtil,
 * which finds a binding from a layout id or from the root view's tag. Then it calls getDataBinder
 * directly, which checks the view's tag against the layout it was asked for.
 */
package com.solroto.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.relation.together2.R;
import com.solroto.clean.databinding.BindItemScanImpl;
import com.solroto.clean.databinding.FragmentScanBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void dataBindingUtilReachesTheLayoutsBindings() {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.item_scan_layout, null, false);
        assertTrue(inflated instanceof BindItemScanImpl);
        assertSame(inflated, DataBindingUtil.getBinding(inflated.getRoot()));

        // From the root's tag back to the layout, then to its binding.
        View root = inflater.inflate(R.layout.fragment_scan, null);
        assertTrue(DataBindingUtil.bind(root) instanceof FragmentScanBindingImpl);
        // BR id 3 maps back to the variable name scanIconRes through the mapper's id-to-name
        // table.
        assertEquals("scanIconRes", DataBindingUtil.convertBrIdToString(3));
    }

    @Test
    public void mappedLayoutNeedsItsOwnTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag at all is refused with an exception.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_scan));
        view.setTag("layout/item_scan_layout_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_scan));
        // A tag belonging to another mapped layout is rejected, and the message names both the
        // requested layout and the tag received.
        assertEquals("The tag for fragment_scan is invalid. Received: layout/item_scan_layout_0", wrong.getMessage());
        // A layout the mapper has no binding for gives null, not an exception, and an unknown tag
        // gives layout id 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_message));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
