/*
 * TaskCallback that pads the package grid with blank ItemInfo2 entries up to a capacity. run()
 * builds the padding list from the Integer input, and complete() appends it to activity.items and
 * refreshes bagAdapter.
 */
package com.elvavan.cnmeach.newpack.activity;

import java.util.ArrayList;
import java.util.List;

import com.elvavan.cnmeach.newpack.context.TaskCallback;

import net.dalrira.ItemInfo2;

class PackageListLoader implements TaskCallback {
    final MyPackageActivity activity;

    PackageListLoader(MyPackageActivity activity) { this.activity = activity; }

    @Override
    public Object prepare() {
        return null;
    }

    @Override
    public Object run(Object input) {
        Integer capacity = (Integer) input;
        List<ItemInfo2> paddingItems = new ArrayList<ItemInfo2>();
        // Example: a capacity of 20 with 14 items gives 6 blank entries, while 20 with 25 items
        // gives -5, and the list stays empty.
        int emptySlots = capacity.intValue() - activity.items.size();
        if (emptySlots > 0) {
            for (int i = 0; i < emptySlots; i++) {
                paddingItems.add(new ItemInfo2());
            }
        }
        return paddingItems;
    }

    @Override
    public Object complete(Object result) {
        List<ItemInfo2> paddingItems = (List<ItemInfo2>) result;
        if (paddingItems != null) {
            activity.items.addAll(paddingItems);
            activity.bagAdapter.notifyDataSetChanged();
        }
        return null;
    }
}
