/*
 * Numbers each wheel position with minValue plus its index.
 */
package com.elvavan.cnmeach.view.wheel.widget.adapters;

import android.content.Context;

/**
 * Wheel items for the numbers minValue..maxValue; position 0 shows minValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // With minValue 5, index 2 shows "7".
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Equal bounds give one item; maxValue below minValue gives a count of zero or less, so
        // getItem returns null for every index.
        return maxValue - minValue + 1;
    }
}
