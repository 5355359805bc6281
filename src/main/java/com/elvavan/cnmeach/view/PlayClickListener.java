/*
 * Click handler that makes the clicked view's tagged tweet the item's current tweet, then asks the
 * item to refresh with the audio URL of this listener's own stored tweet.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class PlayClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    PlayClickListener(PlazaSweetListItem plazaSweetListItem, Tweet tweet) {
        this.item = plazaSweetListItem;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        this.item.tweet = (Tweet) v.getTag();
        this.item.tweet.getId();
        this.item.requestRefresh(tweet.getAudioUrl());
    }
}
