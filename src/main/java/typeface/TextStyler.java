package typeface;

import android.graphics.Typeface;
import android.widget.TextView;

/** The number typeface of the clean screens (a condensed bold face; the app ships no font file). */
public final class TextStyler {

    public static void apply(TextView text) {
        text.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
