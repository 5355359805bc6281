/*
 * Closes the menu popup when it exists and is showing, then calls switchMode, which runs even when
 * there is no popup or it is already hidden.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class DismissThenActionClickListener implements View.OnClickListener {
    final PlazaFragment outer;

    DismissThenActionClickListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        if (outer.menuPopup != null && outer.menuPopup.isShowing()) {
            outer.menuPopup.dismiss();
        }
        outer.switchMode();
    }
}
