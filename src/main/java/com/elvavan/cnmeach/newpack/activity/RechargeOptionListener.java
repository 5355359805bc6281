/*
 * Applies an index choice to NewRechageActivity: stores the index, shows the matching entry of
 * rechargeTypeNames and saves it as the static defaultRechargeType. The index must lie within
 * rechargeTypeNames.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class RechargeOptionListener implements IndexListener {
    RechargeOptionListener(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        this.activity.rechargeTypeIndex = index;
        this.activity.rechargeTypeEdit
                .setText(this.activity.rechargeTypeNames[index]);
        NewRechageActivity.defaultRechargeType = index;
        this.activity.rechargeTypeEdit
                .setText(this.activity.rechargeTypeNames[index]);
    }

    final NewRechageActivity activity;
}
