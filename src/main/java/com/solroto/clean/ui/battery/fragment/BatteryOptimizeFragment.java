/*
 * Runs a battery optimize page. Tapping the button disables it and shows a count from 1 to 100,
 * one step every 20 ms on the main thread. It then shows a done message and enables the button
 * again. Each step passes an ActionDispatcher filter built on the fragment. shouldHandle answers
 * true only while the fragment has a view.
 */
package com.solroto.clean.ui.battery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listener.ClickDispatcher;
import app.wifi.ActionDispatcher;

import com.relation.together2.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/** Battery optimizing: the button runs the optimizing progress up to 100 %. */
public class BatteryOptimizeFragment extends Fragment {

    public BatteryOptimizeFragment() {
        // Passing the layout to the Fragment constructor lets the default onCreateView inflate it,
        // so the view given to onViewCreated already holds tv_action and tv_content.
        super(R.layout.layout_text_action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView button = view.findViewById(R.id.tv_action);
        button.setText(R.string.battery_optimize);
        button.setOnClickListener(new ClickDispatcher(this, 4));
    }

    /** The optimize button: counts the progress up to 100 %, then shows that it is done. */
    public static void handleClick(BatteryOptimizeFragment fragment, View view) {
        TextView progress = fragment.requireView().findViewById(R.id.tv_content);
        // Disabling the button keeps a second tap from starting a second count that would write
        // into the same text.
        view.setEnabled(false);
        // concatMap waits for each delayed value before taking the next, so the steps come 20 ms
        // apart and 1..100 take about 2 s. The main-thread scheduler on delay lets the callbacks
        // set text directly.
        Observable.rangeLong(1, 100)
                .concatMap(percent -> Observable.just(percent).delay(20, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .filter(new ActionDispatcher(fragment, 5))
                .subscribe(percent -> progress.setText(fragment.getString(R.string.battery_optimize_progress, percent)),
                        error -> view.setEnabled(true),
                        () -> {
                            progress.setText(R.string.battery_optimized);
                            // The button is enabled again on completion, as on error, so the count
                            // can be run once more.
                            view.setEnabled(true);
                        });
    }

    /** Takes a progress step only while the screen is shown. */
    public static boolean shouldHandle(BatteryOptimizeFragment fragment, Long step) {
        // The step value is not looked at; only whether the view exists counts.
        return fragment.getView() != null;
    }
}
