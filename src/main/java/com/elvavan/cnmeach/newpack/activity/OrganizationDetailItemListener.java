/*
 * Index listener for a menu built from items; a chosen position goes to handleMenuItem unless its
 * label equals the activity's cancel string.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailItemListener implements IndexListener {
    final OrganizationDetailActivity activity;
    final String[] items;

    OrganizationDetailItemListener(final OrganizationDetailActivity organizationdetailactivity, final String[] items) {
        activity = organizationdetailactivity;
        this.items = items;
    }

    @Override
    public void onIndexChanged(final int n) {
        // Example: with items {A, B, Cancel}, index 2 does nothing and index 1 calls
        // handleMenuItem(1).
        if (!items[n].equals(activity.getString(R.string.string_cancel))) {
            activity.handleMenuItem(n);
        }
    }
}
