package com.elvavan.cnmeach.view.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView: how many, and the view of each.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
