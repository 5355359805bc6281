/*
 * Handles the confirm button of the purchase dialog. It asks the store activity to buy the item
 * this listener was built with, then closes confirmBuyDialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import net.dalrira.WalletInfo;

class BuyConfirmOkListener implements android.view.View.OnClickListener {
    final PropsBuyPropActivity activity;
    final WalletInfo props;

    BuyConfirmOkListener(PropsBuyPropActivity activity, WalletInfo props) {
        this.activity = activity;
        this.props = props;
    }

    @Override
    public void onClick(View v) {
        activity.buyProp(props);
        activity.confirmBuyDialog.dismiss();
    }
}
