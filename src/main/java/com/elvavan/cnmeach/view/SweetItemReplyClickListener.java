/*
 * Click listener that sends message 11 with its tweet to the item's handler through
 * dispatchMessage, so it is handled before onClick returns.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemReplyClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    SweetItemReplyClickListener(PlazaSweetListItem item, Tweet tweet) {
        this.item = item;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 11;
        msg.obj = tweet;
        item.handler.dispatchMessage(msg);
    }
}
