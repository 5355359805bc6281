/*
 * On refresh, loads organization tweets unless an organization id is set and plazaType is 2. In
 * that case it only completes the refresh without loading anything.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;

import com.elvavan.cnmeach.view.OnRefreshListener;

class LoadMoreListener implements OnRefreshListener {
    final PlazaFragment outer;

    LoadMoreListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onRefresh() {
        if (TextUtils.isEmpty(PlazaFragment.currentOrgId) || PlazaFragment.plazaType != 2) {
            outer.loadOrgTweets(false, null, false);
        } else {
            outer.refreshListView.onRefreshComplete();
        }
    }
}
