package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

class OrganizationPickListener implements IndexListener {
    final OrganizationActivity activity;
    final String[] items;

    OrganizationPickListener(OrganizationActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onIndexChanged(int index) {
        // The cancel entry is recognised by its text, not its position. Any other index runs the
        // more-menu action at that position and must lie within items.
        if (!items[index].equals(activity.getString(R.string.string_cancel))) {
            activity.onActionSelected(index);
        }
    }
}
