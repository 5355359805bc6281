/*
 * Fills up to five protector avatar icons of a GiftListPopWindow. doInBackground only copies the
 * protector list, and onPostExecute walks the five icon fields in order on the main thread. It
 * loads entry i into icon i through loadFriendAvatar and hides any icon that has no UserInfo
 * entry.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.os.AsyncTask;
import android.view.View;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.dalrira.UserInfo;

/**
 * Shows the avatars of the first five protectors in the protector icons; icons without a
 * protector are hidden.
 */
class LoadProtectorsTask extends AsyncTask<String, Void, ArrayList> {
    final GiftListPopWindow popup;
    final ArrayList protectors;

    LoadProtectorsTask(GiftListPopWindow popup, ArrayList protectors) {
        this.popup = popup;
        this.protectors = protectors;
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        // The execute arguments are ignored; the copy fixes the list contents as they stood when
        // the task ran.
        return new ArrayList(protectors);
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        NetworkedCacheableImageView[] icons = new NetworkedCacheableImageView[] {
                popup.protectIcon1, popup.protectIcon2, popup.protectIcon3, popup.protectIcon4, popup.protectIcon5};
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] == null) {
                continue;
            }
            // With three users, icons 0 to 2 load and icons 3 and 4 are hidden; null icon fields
            // are skipped before this check.
            if (i < list.size() && list.get(i) instanceof UserInfo) {
                popup.loadFriendAvatar(i, (UserInfo) list.get(i), icons[i]);
            } else {
                icons[i].setVisibility(View.GONE);
            }
        }
    }
}
