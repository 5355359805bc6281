/*
 * Makes gold the selected option in the gift panel and clears silver, so PayConfirmListener sees
 * gold as the chosen currency.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class GoldSelectListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    GoldSelectListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // If gold is already selected, nothing happens, and silver's state is left as it was.
        if (!activity.giftPanel.findViewById(R.id.gold).isSelected()) {
            activity.giftPanel.findViewById(R.id.gold).setSelected(true);
            activity.giftPanel.findViewById(R.id.silver).setSelected(false);
        }
    }
}
