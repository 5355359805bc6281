/*
 * Click listener that finishes the gift activity passed to its constructor, whatever view was
 * clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class GuildGiftCloseListener implements View.OnClickListener {
    final GuildGiftActivity activity;

    GuildGiftCloseListener(GuildGiftActivity guildgiftactivity) {
        activity = guildgiftactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
