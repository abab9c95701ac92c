/*
 * Hosts a VMFragment that records its action-loading calls in an activity and pushes a loading
 * state and then a non-loading one into its view model. It checks that the screen showed and then
 * hid the loading, in that order.
 */
package loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.solroto.wifi.databinding.WifiItemMoreBinding;

import com.solroto.base.vm.BaseViewModel;
import com.solroto.base.vm.VMFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionLoadingObserverTest {

    /** A view-model screen that shows action loading. */
    public static class LoadingFragment extends VMFragment<BaseViewModel, WifiItemMoreBinding> implements ActionLoadingView {
        final List<String> shown = new ArrayList<>();

        @Override
        public void showActionLoading() {
            shown.add("show");
        }

        @Override
        public void hideActionLoading() {
            shown.add("hide");
        }
    }

    @Test
    public void screenShowsAndHidesItsModelsActionLoading() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LoadingFragment fragment = new LoadingFragment();
        // commitNow attaches the fragment at once, so its view model and observation exist before
        // the states are set.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getViewModel().actionLoading.setValue(ActionLoadingState.LOADING);
        fragment.getViewModel().actionLoading.setValue(new ActionLoadingState(false));
        // Idling the main looper runs anything the observer posted before the order is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show", "hide"), fragment.shown);
    }
}
