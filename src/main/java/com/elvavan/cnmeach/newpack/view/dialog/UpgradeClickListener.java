/*
 * Click handler for the goods dialog's right button. It posts 1005 for bindable items and 1003 for
 * all others, with the item as obj, to the caller's Handler.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.ItemInfo2;

class UpgradeClickListener implements View.OnClickListener {
    final PackageDialog owner;
    final Handler handler;
    final ItemInfo2 goods;

    UpgradeClickListener(PackageDialog owner, Handler handler, ItemInfo2 goods) {
        this.owner = owner;
        this.handler = handler;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Message msg = handler.obtainMessage();
        // This reads the same getBindable flag that chose the button's upgrade or use label in
        // showGoodsDialog, so the code sent matches the label shown.
        if (goods.getBindable()) {
            msg.what = 1005;
        } else {
            msg.what = 1003;
        }
        msg.obj = goods;
        handler.sendMessage(msg);
    }
}
