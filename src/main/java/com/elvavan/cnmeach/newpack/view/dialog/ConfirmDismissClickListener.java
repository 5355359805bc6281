/*
 * Button click handler that calls the styler's host callback first, when one is set. It then
 * closes the owning dialog unless the dialog's style is STYLE_EDIT_SHOW_ROOM.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

import com.elvavan.cnmeach.newpack.widget.ButtonStyler;

class ConfirmDismissClickListener implements View.OnClickListener {
    final CustomDialog owner;
    final ButtonStyler styler;

    ConfirmDismissClickListener(CustomDialog owner, ButtonStyler styler) {
        this.owner = owner;
        this.styler = styler;
    }

    @Override
    public void onClick(View v) {
        if (styler.host != null) {
            styler.host.onSignal();
        }
        //当为显示房间页面时, 按下按键时不消失
        if (owner.style == DialogStyle.STYLE_EDIT_SHOW_ROOM) {
        } else {
            owner.dismiss();
        }
    }
}
