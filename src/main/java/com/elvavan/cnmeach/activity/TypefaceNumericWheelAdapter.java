/*
 * A numeric wheel adapter for the range minValue to maxValue, drawn at size 35 in sans-serif,
 * whose row at selectedIndex gets its own text color. getItem stores the requested index in
 * currentIndex before delegating, and configureTextView tests that index against selectedIndex.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.view.wheel.widget.adapters.NumericWheelAdapter;

class TypefaceNumericWheelAdapter extends NumericWheelAdapter {
    int currentIndex;
    int selectedIndex;
    final EnterPersonInfoActivity activity;

    public TypefaceNumericWheelAdapter(EnterPersonInfoActivity activity, Context context, int minValue, int maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        setTextSize(35);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        if (this.currentIndex == this.selectedIndex) {
            view.setTextColor(-16776976);
        }
        view.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // This must run before super.getItem, since currentIndex is the only link between the two
        // methods.
        this.currentIndex = index;
        return super.getItem(index, cachedView, parent);
    }
}
