/*
 * Click handler for the gift dialog's left button. It posts message 1002 with the gift item as obj
 * to the caller's Handler; GoodsSendClickListener sends that same what code.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.ItemInfo2;

class GiftConfirmClickListener implements View.OnClickListener {
    final PackageDialog owner;
    final Handler handler;
    final ItemInfo2 goods;

    GiftConfirmClickListener(PackageDialog owner, Handler handler, ItemInfo2 goods) {
        this.owner = owner;
        this.handler = handler;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Message msg = handler.obtainMessage();
        msg.what = 1002;
        msg.obj = goods;
        handler.sendMessage(msg);
    }
}
