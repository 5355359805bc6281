/*
 * Click handler that hands its stored tweet to the list item's handler as message code 21, the
 * same code ActionThreeClickListener sends.
 */
package com.elvavan.cnmeach.view;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class ActionFourClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    ActionFourClickListener(PlazaSweetListItem plazaSweetListItem, Tweet tweet) {
        this.item = plazaSweetListItem;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 21;
        msg.obj = this.tweet;
        // dispatchMessage runs the handling at once on the clicking thread instead of queuing the
        // message.
        this.item.handler.dispatchMessage(msg);
    }
}
