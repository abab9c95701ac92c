/*
 * A vertical column of checkable rows. setItems rebuilds the rows from the item_check layout, each
 * starting out checked. A tap on a row toggles it and then hands listener every checked row's
 * text, collected in display order.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.relation.together2.R;

import java.util.ArrayList;
import java.util.List;

/** A column of items each with a check; after each tap {@link #listener} gets the checked ones. */
public class ItemWidget extends LinearLayout {
    /** Told the checked items. */
    public interface OnItemListener {
        /**
         * The raw List holds the CharSequence texts of the checked rows.
         */
        void onResult(List list);
    }

    public OnItemListener listener;

    public ItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the items, all checked. */
    public void setItems(CharSequence[] items) {
        // Clearing first means a second call replaces the rows rather than adding to them.
        removeAllViews();
        for (CharSequence item : items) {
            CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_check, this, false);
            row.setText(item);
            row.setChecked(true);
            row.setOnClickListener(v -> {
                // The row toggles before the rows are read, so the listener sees the state after
                // the tap.
                row.toggle();
                if (listener != null) {
                    listener.onResult(checked());
                }
            });
            addView(row);
        }
    }

    List<CharSequence> checked() {
        List<CharSequence> checked = new ArrayList<>();
        // Each child is cast to CheckedTextView; setItems adds only such rows.
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) getChildAt(i);
            if (row.isChecked()) {
                checked.add(row.getText());
            }
        }
        return checked;
    }
}
