/*
 * Click listener identical to SweetItemActionClickListener: ignores the clicked view and calls the
 * item's sendOrgTweetBroadcast.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class SweetItemActionClickListener2 implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemActionClickListener2(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.sendOrgTweetBroadcast();
    }
}
