package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class PlazaVoiceSelectEmptyCallback implements OnRefreshListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectEmptyCallback(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped here only when searchUsers returns false (requestSearch).
        if (!activity.requestSearch(activity.searchKeyword)) {
            activity.refreshListView.onRefreshComplete();
        }
    }
}
