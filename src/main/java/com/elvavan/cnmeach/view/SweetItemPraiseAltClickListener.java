/*
 * Click listener that sends message 21 with its tweet to the item's handler, handled at once on
 * the calling thread; it matches SweetItemPraiseClickListener.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemPraiseAltClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    SweetItemPraiseAltClickListener(PlazaSweetListItem item, Tweet tweet) {
        this.item = item;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 21;
        msg.obj = tweet;
        item.handler.dispatchMessage(msg);
    }
}
