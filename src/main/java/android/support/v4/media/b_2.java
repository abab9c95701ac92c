package android.support.v4.media;

import android.widget.TextView;

/** Outlined helper under its short name. */
public final class b_2 {

    /** Shows the text built so far followed by {@code suffix}. */
    public static void k(StringBuilder text, String suffix, TextView view) {
        view.setText(text.append(suffix).toString());
    }
}
