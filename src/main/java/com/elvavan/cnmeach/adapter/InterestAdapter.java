/*
 * Backs a list of interest rows, each showing a KeyValueEntry's name and a checkbox for its
 * checked flag. The constructor copies the given list into a map keyed by position through
 * refreshItemMap. getView then takes the title from the list and the check state from that map, so
 * both must hold the same entry at each position. Each row keeps its inflated child views in a
 * ListItemViews holder stored as the view tag.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.KeyValueEntry;
import net.dalrira.ListItemViews;

public class InterestAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();

    /**
     * Maps each Integer position to the entry at that position in items; refreshItemMap fills it.
     */
    private HashMap itemMap = new HashMap();

    private Handler handler = null;

    private Context context = null;

    private int selectedPosition = -1;

    public InterestAdapter(ArrayList items, Handler handler,
                               int selectedPosition, Context context) {
        this.items = items;
        this.handler = handler;
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.refreshItemMap();
    }

    /**
     * Clears the map, then puts every entry under its index, so a three-item list gives keys 0, 1
     * and 2. It reads items directly, so items must not be null.
     */
    private void refreshItemMap() {
        this.getItemMap().clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.getItemMap().put(i, this.items.get(i));
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViews itemViewHolder = null;
        // The first use of a row inflates the layout and caches its two child views in the tag. A
        // recycled row gets them back from the tag without searching the view tree again.
        if (convertView == null) {
            itemViewHolder = new ListItemViews();
            convertView = App.layoutInflater.inflate(
                    R.layout.myinterest_list_item, null);
            itemViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.interest_name);
            itemViewHolder.selectBox = (CheckBox) convertView
                    .findViewById(R.id.interest_state);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ListItemViews) convertView.getTag();
        }

        KeyValueEntry item = (KeyValueEntry) this.getItem(position);
        if (item != null) {
            if (item.getName() != null) {
                itemViewHolder.titleView.setText(item.getName());
            } else {
                // A null name clears the text, so a recycled row does not keep the previous title.
                itemViewHolder.titleView.setText("");
            }

            // The check state is read through the position-keyed map, not items. The value at this
            // position must be a non-null KeyValueEntry, or the cast or the call fails.
            itemViewHolder.selectBox.setChecked(((KeyValueEntry) this
                    .getItemMap().get(position)).isChecked());

        }
        return convertView;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Returns the map itself, not a copy, so callers can read and change it directly.
     */
    public HashMap getItemMap() {
        return this.itemMap;
    }

}
