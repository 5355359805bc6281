/*
 * Click listener that sends message 21, carrying the tweet given at construction, to the item's
 * handler, which handles it immediately through dispatchMessage.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemPraiseClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    SweetItemPraiseClickListener(PlazaSweetListItem item, Tweet tweet) {
        this.item = item;
        this.tweet = tweet;
    }

    @Override
    public void onClick(final View v) {
        Message msg = new Message();
        msg.what = 21;
        msg.obj = tweet;
        item.handler.dispatchMessage(msg);
    }
}
