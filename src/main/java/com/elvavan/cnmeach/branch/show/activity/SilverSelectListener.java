/*
 * Makes silver the selected option in the gift panel and clears gold, so PayConfirmListener sends
 * "jindou" as the currency.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class SilverSelectListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    SilverSelectListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // If silver is already selected, nothing happens, and gold's state is left as it was.
        if (!activity.giftPanel.findViewById(R.id.silver).isSelected()) {
            activity.giftPanel.findViewById(R.id.silver).setSelected(true);
            activity.giftPanel.findViewById(R.id.gold).setSelected(false);
        }
    }
}
