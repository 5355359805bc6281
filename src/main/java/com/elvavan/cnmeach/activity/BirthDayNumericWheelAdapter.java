/*
 * Numeric wheel adapter for the birthday picker. It draws items in sans-serif at text size 25 and
 * colours the item whose index equals the value given at construction.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.view.wheel.widget.adapters.NumericWheelAdapter;

class BirthDayNumericWheelAdapter extends NumericWheelAdapter {

    /**
     * Index fixed at construction. It is compared with item indexes, not with the numbers shown on
     * the wheel.
     */
    int currentValue;
    /**
     * Index of the item most recently requested through getItem. configureTextView compares it
     * with currentValue.
     */
    int selectedIndex;
    final EditBirthDayActivity activity;

    public BirthDayNumericWheelAdapter(EditBirthDayActivity editbirthdayactivity, Context context, int i, int j, int k) {
        super(context, i, j);
        activity = editbirthdayactivity;
        currentValue = k;
        setTextSize(25);
    }

    @Override
    protected void configureTextView(TextView textview) {
        super.configureTextView(textview);
        if (selectedIndex == currentValue) {
            textview.setTextColor(-16776976);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewgroup) {
        // Recorded before delegating, so the text view configured while the superclass builds this
        // item sees the right index.
        selectedIndex = i;
        return super.getItem(i, view, viewgroup);
    }
}
