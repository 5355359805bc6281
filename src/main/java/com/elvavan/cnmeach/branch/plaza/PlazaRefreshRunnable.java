/*
 * Refreshes the plaza for its type. Type 0 hides the organization bar. Type 1 rebuilds the group
 * views, then refreshes the group info, tweets and group state in that order. Other types do
 * nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class PlazaRefreshRunnable implements Runnable {
    final PlazaFragment plaza;

    PlazaRefreshRunnable(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 0) {
            this.plaza.orgBar.setVisibility(View.GONE);
            return;
        } else if (PlazaFragment.plazaType == 1) {
            this.plaza.initGroupViews();
            this.plaza.refreshGroupInfo();
            this.plaza.refreshTweetsAsync();
            this.plaza.refreshGroupState();
        }
    }
}
