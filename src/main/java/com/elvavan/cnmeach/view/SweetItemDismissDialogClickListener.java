/*
 * Click listener that only dismisses the item's skillDialog, which must already exist when the
 * click arrives.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class SweetItemDismissDialogClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemDismissDialogClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.skillDialog.dismiss();
    }
}
