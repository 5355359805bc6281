/*
 * Click listener that ignores the clicked view and calls sendOrgTweetBroadcast on its
 * PlazaSweetListItem.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class SweetItemActionClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemActionClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.sendOrgTweetBroadcast();
    }
}
