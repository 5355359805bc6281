package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class PropsMyPropPriceClickListener implements View.OnClickListener {
    PropsMyPropPriceClickListener(PropsMyPropInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.props_buy_prop_item_price_view1:
            // Nothing happens, not even loading, when there is no stored prop or checkNetAndLogin
            // returns false.
            if (activity.storedProp != null && com.elvavan.cnmeach.App.checkNetAndLogin()) {
                activity.showLoading();
                android.content.Intent intent = new android.content.Intent(net.dalrira.NotifyActions.actionRequestEffectiveProp);
                intent.putExtra("proptype", activity.storedProp.getType());
                intent.putExtra("prop", activity.storedProp.getBankCardNo());
                activity.sendBroadcast(intent);
            }
            break;
        }
    }

    final PropsMyPropInfoDetailActivity activity;
}
