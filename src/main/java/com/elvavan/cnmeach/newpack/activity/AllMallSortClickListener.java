/*
 * Click handler for the sell-order sort control of AllMallMainActivity: when no section is
 * selected it passes control to selectOrder(1); otherwise it switches the order to ORDER_BY_SELL.
 */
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
        if (TextUtils.isEmpty(activity.currentSectionId)) {
            activity.selectOrder(1);
        } else if (!"ORDER_BY_SELL".equals(activity.orderKey)) {
            activity.orderKey = "ORDER_BY_SELL";
            new MallTitleTask(activity).execute(new String[]{"ORDER_BY_SELL"});
            activity.highlightOrder("ORDER_BY_SELL");
        }
    }
}
