/*
 * Click handler that hands its stored tweet to the list item's handler as message code 11, as
 * ActionTwoClickListener and ChatBarInfo also do.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class ActionOneClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    ActionOneClickListener(PlazaSweetListItem plazaSweetListItem, Tweet tweet) {
        this.item = plazaSweetListItem;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 11;
        msg.obj = this.tweet;
        // Handled synchronously by dispatchMessage, and the tweet is the constructor argument, not
        // the clicked view's tag.
        this.item.handler.dispatchMessage(msg);
    }
}
