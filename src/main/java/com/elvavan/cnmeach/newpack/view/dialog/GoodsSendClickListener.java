/*
 * Click handler for the goods dialog's left button; it posts message 1002 with the item as obj to
 * the given Handler. showGoodsDialog disables that button for bindable items, so it only fires for
 * others.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.ItemInfo2;

class GoodsSendClickListener implements View.OnClickListener {
    final PackageDialog owner;
    final Handler handler;
    final ItemInfo2 goods;

    GoodsSendClickListener(PackageDialog owner, Handler handler, ItemInfo2 goods) {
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
