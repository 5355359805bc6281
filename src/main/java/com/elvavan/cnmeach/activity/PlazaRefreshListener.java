/*
 * Forwards each pull-to-refresh request to the activity's refreshNotices method and keeps no state
 * of its own.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class PlazaRefreshListener implements OnRefreshListener{
    final PlazaAtActivity activity;

    PlazaRefreshListener(PlazaAtActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshNotices();
    }
};
