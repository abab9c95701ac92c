package common;

import android.view.View;

/** Told of a tap on a list item: the view, the item and its position. */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
