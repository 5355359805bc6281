/*
 * Click handler for the gift dialog's right button. It builds one Message for the caller's Handler
 * with what 1004, the gift item as obj, and the broadcast check box state in arg1.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import net.dalrira.ItemInfo2;

class GiftCheckClickListener implements View.OnClickListener {
    final PackageDialog owner;
    final Handler handler;
    final ItemInfo2 goods;
    final CheckBox checkBox;

    GiftCheckClickListener(PackageDialog owner, Handler handler, ItemInfo2 goods, CheckBox checkBox) {
        this.owner = owner;
        this.handler = handler;
        this.goods = goods;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        Message msg = handler.obtainMessage();
        msg.what = 1004;
        msg.obj = goods;
        // The check box is read at click time rather than at construction, so arg1 is 1 when it is
        // checked now and 0 otherwise.
        if (checkBox.isChecked()) {
            msg.arg1 = 1;
        } else {
            msg.arg1 = 0;
        }
        handler.sendMessage(msg);
    }
}
