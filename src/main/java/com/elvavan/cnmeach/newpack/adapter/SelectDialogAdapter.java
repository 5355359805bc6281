/*
 * Shows a list of strings for a single-choice dialog. The entry at selectedIndex gets a highlight
 * drawable and white text, and all others are plain with black text. setSelectedIndex triggers a
 * redraw, so the highlight moves right away.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class SelectDialogAdapter extends BaseAdapter {
    /**
     * Entries must be CharSequence values, since getView casts each one before setText.
     */
    ArrayList items;
    private int selectedIndex;

    public SelectDialogAdapter(ArrayList list) {
        items = null;
        // Index 0 is selected by default; an index outside the list highlights nothing.
        selectedIndex = 0;
        items = list;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int i) {
        selectedIndex = i;
        // Without this, visible rows keep the old highlight until the list redraws for another
        // reason.
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        SelectDialogHolder selectdialogholder;
        if (view == null) {
            view = App.layoutInflater.inflate(R.layout.dating_profile_select_dialog_item, null);
            selectdialogholder = new SelectDialogHolder(this);
            selectdialogholder.itemText = (TextView) view.findViewById(R.id.text_item);
            view.setTag(selectdialogholder);
        } else {
            selectdialogholder = (SelectDialogHolder) view.getTag();
        }
        selectdialogholder.itemText.setText((CharSequence) items.get(i));
        if (i == selectedIndex) {
            selectdialogholder.itemText.setBackgroundResource(R.drawable.dating_8min_middle_select);
            selectdialogholder.itemText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Both branches set the background and colour, so a recycled row never keeps the
            // highlight of its previous position.
            selectdialogholder.itemText.setBackgroundDrawable(null);
            selectdialogholder.itemText.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }
}
