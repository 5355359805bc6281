/*
 * Click handler that opens the wallet page.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

class WalletClickListener implements View.OnClickListener {
    final PlazaFragment plaza;
    final com.elvavan.cnmeach.util.CustomDialog callback;

    WalletClickListener(PlazaFragment plaza, com.elvavan.cnmeach.util.CustomDialog callback) {
        this.plaza = plaza;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before MyWallet starts. Unlike the other plaza screens, it is
        // launched with plain startActivity rather than startActivityWithAnim.
        this.callback.dismiss();
        // 以下方法是跳转到我的钱包页面
        Intent intent = new Intent(this.plaza.activity, MyWallet.class);
        this.plaza.activity.startActivity(intent);
    }
}
