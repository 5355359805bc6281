/*
 * Array wheel adapter for the birthday picker's year strings. Items are shown in sans-serif at
 * text size 25. getItem records the index of the item being built so configureTextView can compare
 * it with the index given at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.view.wheel.widget.adapters.ArrayWheelAdapter;

class BirthDayYearWheelAdapter extends ArrayWheelAdapter {

    /**
     * Index fixed at construction, compared with item indexes rather than year values.
     */
    int currentValue;
    int selectedIndex;
    final EditBirthDayActivity activity;

    public BirthDayYearWheelAdapter(EditBirthDayActivity editbirthdayactivity, Context context, String as[], int i) {
        super(context, as);
        activity = editbirthdayactivity;
        currentValue = i;
        setTextSize(25);
    }

    @Override
    protected void configureTextView(TextView textview) {
        super.configureTextView(textview);
        if (selectedIndex == currentValue) {
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewgroup) {
        // Set before the superclass builds the view so configureTextView sees this item's index.
        selectedIndex = i;
        return super.getItem(i, view, viewgroup);
    }
}
