/*
 * Robolectric tests of the bridge that turns names dispatched through CallbackRegistry into screen
 * launches. Before each test the lifecycle tracker and the registered callbacks are cleared, and
 * the clean module's content provider is attached to the application. send dispatches a name and
 * takes the intent it started, and open builds that screen and flattens its texts into one string.
 * The second test swaps the held application for one whose boolean settings all read false, so the
 * gated names land on the finish page.
 */
package app.clean.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appcontext.ApplicationHolder;
import com.solroto.clean.CleanModuleProvider;
import com.solroto.clean.ui.clean.activity.SuperCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import events.CallbackRegistry;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.solroto.clean.LifecycleTracker;

@RunWith(RobolectricTestRunner.class)
public class CleanActionBridgeTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Both are reached through their classes and outlive a single test, so they are reset
        // before the provider is attached again.
        LifecycleTracker.instance = null;
        CallbackRegistry.callbacks.clear();
        // Looks up the provider info by its authority so attachInfo gets the info that belongs to
        // this provider.
        new CleanModuleProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.relation.together2.cleanmodule", 0));
    }

    /** Sends the call as the app does and returns the screen it started, or null. */
    private Intent send(String method, Object args) {
        CallbackRegistry.dispatch(method, args, null, 4);
        // getNextStartedActivity takes the next unread started intent, or null when none was
        // started, which the unknown-name check below relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the started screen and returns the texts it shows. */
    private static String open(Intent intent) throws Exception {
        // The intent's component names the screen, so the class is loaded by name and any Activity
        // subclass can be built.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        StringBuilder texts = new StringBuilder();
        // setup runs the lifecycle up to visible, so the layout is inflated before the texts are
        // read.
        collect(Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Each text is followed by '|' in tree order, so a whole screen compares as one string, as
        // in the finish-page check below.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Android needs FLAG_ACTIVITY_NEW_TASK to start a screen from a context that is not an
        // activity, so every launch is checked for it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachNameOpensItsScreenInANewTask() throws Exception {
        Map<String, Object> args = new HashMap<>();
        // The size 300 is expected back in the clean screen's text as 300 MB.
        args.put("cleanSize", 300);
        args.put("isInstall", 1);
        Intent intent = send("startExternalClean", args);
        assertScreen(SuperCleanActivity.class, intent);
        assertTrue(open(intent).contains("新装应用后发现 300 MB 垃圾"));

        intent = send("startKillVirusActivity", null);
        assertScreen(VirusKillActivity.class, intent);
        assertTrue(open(intent).contains("已扫描 1 个应用"));

        intent = send("startWifiMeasure", null);
        assertScreen(WiFiSecurityScanActivity.class, intent);
        assertEquals(111, intent.getIntExtra("type", 0));
        assertTrue(open(intent).contains("WiFi 测速"));

        intent = send("startPhoneAccess", null);
        assertScreen(PhoneCleanActivity.class, intent);
        assertTrue(intent.getBooleanExtra("autoClick", false));

        intent = send("startNetSpeed", null);
        assertScreen(NetWorkActivity.class, intent);
        // Only checks that the network screen builds without throwing; its texts are not matched.
        open(intent);

        intent = send("startSuperPower", null);
        assertScreen(PhoneSuperPowerActivity.class, intent);
        assertTrue(intent.getBooleanExtra("autoClick", false));

        // Dispatched directly because this call passes 6 where send passes 4; the screen built
        // from it shows this app's package name.
        CallbackRegistry.dispatch("startSoftwareCheck", null, null, 6);
        intent = shadowOf(app).getNextStartedActivity();
        assertScreen(SoftwareCheckActivity.class, intent);
        assertTrue(open(intent).contains(app.getPackageName()));

        // An unknown name starts nothing.
        assertNull(send("startSomethingElse", null));
    }

    @Test
    public void gatedNamesOpenTheFinishPageWhenNotAllowed() throws Exception {
        Resources resources = app.getResources();
        // The replacement shares the real base context, but its resources answer false to every
        // getBoolean, so each setting read through ApplicationHolder is off.
        ApplicationHolder.application = new Application() {
            {
                // attachBaseContext is protected, so it is called from the anonymous subclass's
                // instance initializer.
                attachBaseContext(app.getBaseContext());
            }

            @Override
            public Resources getResources() {
                // A new Resources over the same assets, metrics and configuration keeps every
                // other lookup working; only getBoolean changes.
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        return false;
                    }
                };
            }
        };
        // Each gated name with the title its finish page should show.
        String[][] calls = {{"startKillVirusActivity", "病毒查杀"}, {"startNetSpeed", "网络加速"}, {"startSuperPower", "超强省电"}};
        for (String[] call : calls) {
            Intent intent = send(call[0], null);
            assertScreen(NewCleanFinishPlusActivity.class, intent);
            // The finish page's texts in layout order, with the feature's title second.
            assertEquals("返回|" + call[1] + "|已是最佳状态|完成|返回首页|", open(intent));
        }
    }
}
