/*
 * Wraps the given array as wheel items; position i shows element i, and a CharSequence element is
 * shown as it stands, without toString().
 */
package com.elvavan.cnmeach.view.wheel.widget.adapters;

import android.content.Context;

/**
 * Wheel items from an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside the array gives null, which getItem turns into empty text.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? null : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The count is the array length, so a null array fails here.
        return items.length;
    }
}
