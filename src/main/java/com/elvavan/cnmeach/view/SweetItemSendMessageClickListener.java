/*
 * Sends the same message 11 with its tweet as SweetItemReplyClickListener, handled synchronously
 * by the item's handler.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemSendMessageClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    SweetItemSendMessageClickListener(PlazaSweetListItem item, Tweet tweet) {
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
