package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class AllMallSortClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;

    AllMallSortClickListener(AllMallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no sort tab set, only setSortMode runs. Otherwise a request is sent only when sell
        // order isn't already selected.
        if (TextUtils.isEmpty(activity.sortTab)) {
            AllMallMainActivity.setSortMode(activity, 1);
        } else if (!"ORDER_BY_SELL".equals(activity.selectedSort)) {
            activity.selectedSort = "ORDER_BY_SELL";
            new MallTitleTask(activity).execute(new String[]{"ORDER_BY_SELL"});
            AllMallMainActivity.updateSortTabs(activity, "ORDER_BY_SELL");
        }
    }
}
