/*
 * Backs an expandable list with two parallel public lists: groups.get(i) is a group's header text
 * and children.get(i) is its files, so both must stay the same length and in the same order. Group
 * and child rows are inflated fresh from item_text on every call, with convertView ignored.
 * Tapping a child builds a dialog showing that file's path and current size. The dialog's button
 * listener carries the dialog, so handleClick can dismiss it.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.clean.util.CleanUtils;
import app.ui.listener.AltClickDispatcher;

import com.relation.together2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Files to clean in groups that expand; a tap on a file shows its path and size in a dialog. */
public class CleanExpandAdapter extends BaseExpandableListAdapter {
    public final List<String> groups = new ArrayList<>();
    public final List<List<File>> children = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException when children has fewer entries than groups, which is
        // why the two lists must be filled together.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, which shift when the lists change, so they are declared
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is never reused, so each scroll inflates a new row.
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        row.setText(groups.get(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        File file = children.get(groupPosition).get(childPosition);
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        row.setText(file.getName());
        row.setOnClickListener(v -> {
            Dialog dialog = new Dialog(v.getContext());
            // Inflated with a null parent because setContentView later gives the dialog as its
            // parent.
            View detail = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_message, null);
            ((TextView) detail.findViewById(R.id.tv_message))
                    .setText(file.getPath() + "\n" + CleanUtils.formatFileSize(v.getContext(), file.length()));
            // The button listener is built from the dialog and kind 8; handleClick below takes the
            // dialog and dismisses it.
            detail.findViewById(R.id.tv_ok).setOnClickListener(new AltClickDispatcher(dialog, 8));
            dialog.setContentView(detail);
            dialog.show();
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat children as clickable; taps are handled by each row's
        // own listener.
        return true;
    }

    /** The detail dialog's button: closes the dialog. */
    public static void handleClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
