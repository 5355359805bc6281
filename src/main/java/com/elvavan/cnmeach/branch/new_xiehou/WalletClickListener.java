/*
 * Click handler that first dismisses its dialog, then opens the MyWallet screen through the
 * activity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class WalletClickListener implements View.OnClickListener {
    final XieHouActivity activity;
    final CustomDialog helper;

    WalletClickListener (XieHouActivity activity, CustomDialog helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dismiss();
        Intent intent1 = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent1);
    }
}
