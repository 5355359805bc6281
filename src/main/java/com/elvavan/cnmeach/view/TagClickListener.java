/*
 * Click handler that passes the tweet tagged on the clicked view to the item's
 * sendOrgTweetMessage, and ignores a view with no tweet tag.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class TagClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;

    TagClickListener(PlazaSweetListItem plazaSweetListItem) {
        this.item = plazaSweetListItem;
    }

    @Override
    public void onClick(View v) {
        Tweet tweet = (Tweet) v.getTag();
        if (tweet != null) {
            this.item.sendOrgTweetMessage(tweet);
        }
    }
}
