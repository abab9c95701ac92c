package com.relation.together2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.LockSupport;

import events.CallbackRegistry;

/**
 * The README's start command (left out of the normal test run): starts the app as Android would
 * (application, content providers, the launcher activity, or -Dstart.activity / -Dstart.action) on
 * the device of -Dstart.device, runs the steps of -Dstart.steps, and after the start and each step
 * prints the texts on screen and saves target/screens/NN-step.png. A screen the app starts opens on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {
    private Device device;
    private Activity activity;
    /** The screens under the shown one, the last opened first. */
    private final Deque<Activity> below = new ArrayDeque<>();
    /** What the last step set going (services, screens, intents for the system), said under its header. */
    private final StringBuilder events = new StringBuilder();
    private int shot;
    private CharSequence toast;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String file = System.getProperty("start.device", "");
        device = Device.of(file.isEmpty() ? "" : Files.readString(Path.of(file)));
        PackageManager pm = app.getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // As Android does, the app's own providers get the Application as their context.
            ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(app, provider);
        }
        String name = System.getProperty("start.activity", ""), action = System.getProperty("start.action", "");
        Intent intent = !name.isEmpty() ? new Intent().setClassName(app, name)
                : !action.isEmpty() ? new Intent(action) : pm.getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> screen = (Class<Activity>) Class.forName(pm.resolveActivity(intent, 0).activityInfo.name);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        device.pass(2000);
        show("start");
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.isBlank()) {
                act(step.trim());
                follow();
                device.pass(2000);
                follow();
                show(step.trim());
            }
        }
    }

    /** tap:ID-or-text, type:ID=text, scroll:ID=Y, back, grant, deny, return, wait:ms, device:LINE, call:METHOD[:KEY=INT,...]. */
    private void act(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (step.replaceAll(":.*", "")) {
            case "tap" -> tap(arg);
            case "type" -> ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            case "back" -> {
                // The key goes to the focused window: the topmost that is not an overlay without focus.
                View top = null;
                for (View root : windows()) {
                    top = (flags(root) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 ? root : top;
                }
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            case "grant", "deny" -> {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                device.set(step.equals("grant") ? "permission granted" : "permission denied");
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, step.equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // As Android delivers it: the permission screen's result, after which the activity takes the next request.
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            }
            case "return" -> {
                if (below.isEmpty()) {
                    shadowOf(activity).receiveResult(
                            shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
                } else {
                    activity.finish();
                }
            }
            case "scroll" -> find(arg.substring(0, arg.indexOf('='))).scrollTo(0, Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            case "wait" -> device.pass(Long.parseLong(arg));
            case "device" -> device.set(arg);
            case "call" -> call(arg);
            default -> throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /**
     * As Android would: starts the app's services that the last step started, shows on top the
     * app's screen that it started, and once the top screen finishes, the one below, handing it the
     * top one's result if it asked for one.
     */
    @SuppressWarnings("unchecked")
    private void follow() throws ClassNotFoundException {
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            events.append("  started " + service.getComponent().getClassName()).append('\n');
            Robolectric.buildService((Class<Service>) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo resolved = next == null ? null : activity.getPackageManager().resolveActivity(next, 0);
        if (next != null && resolved == null) {
            events.append("  sent to the system: " + next.getAction() + " " + next.getDataString()).append('\n');
        }
        if (resolved != null) {
            activity.getWindow().getDecorView().setVisibility(View.INVISIBLE);
            below.push(activity);
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(resolved.activityInfo.name), next).setup().get();
        } else if (activity.isFinishing() && !below.isEmpty()) {
            Activity done = activity;
            done.getWindow().getDecorView().setVisibility(View.GONE);
            activity = below.pop();
            activity.getWindow().getDecorView().setVisibility(View.VISIBLE);
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            if (asked != null) {
                shadowOf(activity).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
    }

    /**
     * Sends the named call with its whole-number arguments through the bridge registry, as the app
     * does, then opens each screen that starts on top of the current one and says which.
     */
    @SuppressWarnings("unchecked")
    private void call(String arg) throws Exception {
        String[] parts = arg.split(":", 2);
        Map<String, Object> args = new HashMap<>();
        for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
            args.put(pair.substring(0, pair.indexOf('=')), Integer.valueOf(pair.substring(pair.indexOf('=') + 1)));
        }
        CallbackRegistry.dispatch(parts[0], args, null, 4);
        boolean opened = false;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            events.append("  opened " + started.getComponent().getClassName() + " " + started.getExtras()).append('\n');
            // The screen below stays under the new one, unless it has finished.
            activity.getWindow().getDecorView().setVisibility(activity.isFinishing() ? View.GONE : View.INVISIBLE);
            if (!activity.isFinishing()) {
                below.push(activity);
            }
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
            opened = true;
        }
        if (!opened) {
            events.append("  opened nothing").append('\n');
        }
    }

    private static final Map<View, Long> tappedAt = new WeakHashMap<>();

    /**
     * Taps the shown view whose id name or text is {@code key} (or the clickable view holding it). A
     * second tap on one view waits until 300 ms have passed, as a person's would: the app's debounced
     * clicks (click.ViewClicks) drop faster ones by the wall clock.
     */
    public static void tap(String key) {
        View view = find(key);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new IllegalArgumentException(key + " is disabled: a tap does nothing");
        }
        while (System.currentTimeMillis() < tappedAt.getOrDefault(view, 0L) + 300) {
            LockSupport.parkNanos(10_000_000);
        }
        view.performClick();
        tappedAt.put(view, System.currentTimeMillis());
    }

    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown()) {
                shown.add(root);
            }
        }
        // As the window manager stacks them: an overlay over other apps stays above the app's screens.
        shown.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return shown;
    }

    /**
     * The shown view, topmost window first, whose id name or text is {@code key}; a window that takes
     * all touches (a screen, a dialog) covers those below it, an overlay without focus does not.
     */
    public static View find(String key) {
        List<View> roots = windows();
        boolean covered = false;
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), key);
            if (found != null && covered) {
                throw new IllegalArgumentException(key + " is under a dialog, which takes the touches");
            } else if (found != null) {
                return found;
            }
            covered |= (flags(roots.get(i)) & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
        }
        throw new IllegalArgumentException("Nothing on screen is " + key);
    }

    private static int flags(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
    }

    private static View find(View view, String key) {
        if (!view.isShown()) {
            return null;
        }
        if (key.equals(idName(view)) || view instanceof TextView text && key.contentEquals(text.getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    }

    private void show(String label) throws Exception {
        Path png = Path.of("target/screens", String.format("%02d-%s.png", ++shot, label.replaceAll("[^\\w.=-]+", "_")));
        StringBuilder out = new StringBuilder("== " + label + "  (" + png + ")\n");
        out.append(events);
        events.setLength(0);
        List<View> roots = windows();
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root != base) {
                out.append("  -- window\n");
                canvas.drawColor(0x99000000);
                canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.setMatrix(null);
            texts(root, out);
        }
        if (activity.isFinishing() && below.isEmpty()) {
            out.append("  (this last screen has finished)\n");
        }
        if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != toast) {
            toast = ShadowToast.getTextOfLatestToast();
            out.append("  toast: ").append(toast).append('\n');
        }
        Files.createDirectories(png.getParent());
        try (FileOutputStream stream = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView text && text.length() > 0) {
            CharSequence shown = text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? "•".repeat(text.length()) : text.getText();
            out.append("  ").append(idName(view).isEmpty() ? "" : "[" + idName(view) + "] ").append(shown)
                    .append(view.isEnabled() ? "" : "  (disabled)")
                    .append(view instanceof Checkable box && box.isChecked() ? "  (checked)" : "").append('\n');
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            texts(group.getChildAt(i), out);
        }
    }
}
