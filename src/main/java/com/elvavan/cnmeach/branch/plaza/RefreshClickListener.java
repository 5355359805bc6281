/*
 * Menu click that dismisses the popup if there is one, then reloads the plaza.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PlazaFragment plaza;

    RefreshClickListener(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void onClick(View view) {
        if (this.plaza.menuPopup != null) {
            this.plaza.menuPopup.dismiss();
        }
        this.plaza.reloadPlaza();
    }
}
