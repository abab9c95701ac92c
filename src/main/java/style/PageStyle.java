package style;

import android.view.View;

/** How a page sits under the system bars. */
public enum PageStyle {
    /** The page is laid out behind a see-through status bar; its toolbar is padded below the bar. */
    Immersive;

    /** The system-UI flags of an immersive page: layout behind the status bar, insets kept stable. */
    public static final int FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
}
