/*
 * Shows the automatic virus kill screen. Its content line holds a progress percentage that starts
 * at 0 and is then fed by an RxJava interval ticking every 50 ms on the main thread. The ticks
 * pass a takeWhile filter built from a ProgressLimit of 100 and go to a CallbackRouter on this
 * activity. handleValue writes a given value into the content line. The stop button opens a
 * FinishDialog asking whether to stop, and the back view closes the screen.
 */
package com.solroto.clean.ui.autov;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

import dialog.FinishDialog;
import app.events.ClickListener;
import app.events.ClickRouter;
import listeners.MultiCallbackListener;
import app.events.CallbackRouter;
import com.solroto.clean.ui.viruskilloverall.ProgressLimit;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Automatic virus kill: shows the kill's progress; stopping it asks first. */
public class AutomaticVirusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null without
        // it.
        setContentView(R.layout.layout_title_action);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_auto_virus);
        ((TextView) findViewById(R.id.tv_action)).setText(R.string.auto_virus_stop);
        findViewById(R.id.tv_action).setOnClickListener(new ClickListener(this, 3));
        findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 7));
        // Shows 0 % at once, because the interval's first tick only comes after 50 ms.
        handleValue(this, 0L);
        // interval emits 0, 1, 2, … every 50 ms on the main thread, so its subscriber can set text
        // without switching threads. takeWhile ends the stream at the first value its predicate
        // rejects.
        Observable.interval(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeWhile(new MultiCallbackListener(new ProgressLimit(100), 0)).subscribe(new CallbackRouter(this, 4));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(AutomaticVirusActivity activity, View view) {
        activity.finish();
    }

    /** The stop button: asks whether to stop the kill and leave. */
    public static void handleViewClick(AutomaticVirusActivity activity, View view) {
        // Only shows the dialog; any stopping or leaving happens from the dialog.
        new FinishDialog(activity, activity.getString(R.string.auto_virus_stop_ask)).show();
    }

    /** Shows the progress value (percent). */
    public static void handleValue(AutomaticVirusActivity activity, Long value) {
        ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.getString(R.string.auto_virus_progress, value));
    }
}
