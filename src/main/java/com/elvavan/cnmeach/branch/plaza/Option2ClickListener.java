/*
 * Sends empty message 2 to the fragment's handler, then closes the menu popup if it exists and is
 * showing. The message is queued before the dismiss.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class Option2ClickListener implements View.OnClickListener {
    final PlazaFragment outer;

    Option2ClickListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        outer.handler.sendEmptyMessage(2);
        if (outer.menuPopup != null && outer.menuPopup.isShowing()) {
            outer.menuPopup.dismiss();
        }
    }
}
