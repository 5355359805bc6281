/*
 * Handles taps on a background thumbnail: unless the item's uid equals the adapter's selectedId,
 * it calls openBackground, which stores the uid and closes the screen.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.SettingItem;

class BackgroundItemClickListener implements View.OnClickListener {

    final BackgroundAdapter backgroundAdapter;

    BackgroundItemClickListener(BackgroundAdapter backgroundAdapter) {
        this.backgroundAdapter = backgroundAdapter;
    }

    @Override
    public void onClick(View v) {
        SettingItem item = (SettingItem) v.getTag();
        if (item != null) {

            String uid = App.getFileId(item.getUrl());
            boolean isCurrentUsing = backgroundAdapter.selectedId != null && uid != null
                && backgroundAdapter.selectedId.equals(uid);

            // Tapping the current background does nothing; a null uid never counts as current, so
            // it still goes on to openBackground.
            if (!isCurrentUsing) {
                backgroundAdapter.openBackground(uid);
                return;
            }
        }
    }
}
