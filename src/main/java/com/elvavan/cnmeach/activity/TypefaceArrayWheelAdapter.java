/*
 * A text wheel adapter that draws its string items at size 35 in sans-serif. getItem stores the
 * index it is asked for in currentIndex before delegating to the base class, and configureTextView
 * compares currentIndex with the selectedIndex given at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.view.wheel.widget.adapters.ArrayWheelAdapter;

class TypefaceArrayWheelAdapter extends ArrayWheelAdapter {
    int currentIndex;
    int selectedIndex;
    final EnterPersonInfoActivity activity;

    public TypefaceArrayWheelAdapter(EnterPersonInfoActivity activity, Context context, String[] items, int selectedIndex) {
        super(context, items);
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        setTextSize(35);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        if (this.currentIndex == this.selectedIndex) {
        }
        view.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // This is set before super.getItem, so any view setup inside that call sees this row's
        // index.
        this.currentIndex = index;
        return super.getItem(index, cachedView, parent);
    }
}
