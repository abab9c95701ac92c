package theme;

/** Told when a view's theme colour changes. */
public interface ColorChangeListener {
}
