/*
 * Adapts TextWatcher to one Kotlin function: only the after-change hook does work, while the other
 * two hooks are left empty.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the whole text to a function after each change. */
public final class TextWatcherAdapter implements TextWatcher {
    private final Function1<String, Unit> afterChange;

    public TextWatcherAdapter(Function1<String, Unit> afterChange) {
        this.afterChange = afterChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString turns the Editable into a String, so the function gets the text as it stands
        // now.
        afterChange.invoke(s.toString());
    }
}
