package listener;

/** Marks a merged click callback; it declares no method of its own. */
public interface ClickListener {
}
