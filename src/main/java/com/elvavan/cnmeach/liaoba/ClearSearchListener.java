/*
 * Resets search when the field's clear action completes: it drops the cached and shown results,
 * removes the clear icon from the edit box and switches back to list 1.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.view.OnCompleteListener;

/**
 * "清除"监听器
 */
class ClearSearchListener implements OnCompleteListener {
    private final ChatbarShareSelectUserActivity activity;

    ClearSearchListener(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.isSearching = false;
        activity.searchResultList.clear();
        activity.searchResultCache.clear();
        activity.searchEdit.setCompoundDrawables(null, null, null, null);
        activity.switchList(1);
    }

};
