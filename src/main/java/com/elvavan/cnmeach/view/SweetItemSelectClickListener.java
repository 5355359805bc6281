/*
 * On click, takes the item's tweet from the clicked view's tag, which must hold a Tweet. It then
 * requests a refresh with the constructor tweet's audio URL and sets position to 10086.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.model.Tweet;

class SweetItemSelectClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;

    SweetItemSelectClickListener(PlazaSweetListItem item, Tweet tweet) {
        this.item = item;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        item.tweet = (Tweet) v.getTag();
        item.tweet.getId();
        item.requestRefresh(tweet.getAudioUrl());
        item.position = 10086;
    }
}
