/*
 * Shows a centred progress text as the whole screen, then after 1500 ms sets RESULT_OK and
 * finishes; subclasses change only the text, by overriding progressText.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.relation.together2.R;

/** Optimizes battery use: shows the progress for a moment, then returns {@code RESULT_OK}. */
public class BatteryOptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView progress = new TextView(this);
        progress.setGravity(Gravity.CENTER);
        progress.setText(progressText());
        setContentView(progress);
        progress.postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, 1500);
    }

    /** The progress shown. */
    protected String progressText() {
        // Without a "power" extra the count is 100; an extra of 40 puts 40 into the text.
        return getString(R.string.battery_optimizing, getIntent().getIntExtra("power", 100));
    }
}
