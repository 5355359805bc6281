/*
 * Click listener that reads a Tweet from the clicked view's tag and passes it to
 * sendOrgTweetMessage; a null tag is ignored.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemTagClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;

    SweetItemTagClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Tweet tweet = (Tweet) v.getTag();
        if (null != tweet) {
            item.sendOrgTweetMessage(tweet);
        }
    }
}
