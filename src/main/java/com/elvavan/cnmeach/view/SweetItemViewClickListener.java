/*
 * Click listener that passes the clicked view to the item's showFlowerPopup.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class SweetItemViewClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemViewClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.showFlowerPopup(v);
    }
}
