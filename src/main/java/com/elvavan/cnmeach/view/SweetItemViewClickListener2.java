/*
 * Same as SweetItemViewClickListener: passes the clicked view to the item's showFlowerPopup.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class SweetItemViewClickListener2 implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemViewClickListener2(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.showFlowerPopup(v);
    }
}
