/*
 * Toggles a member's selection in the sworn-object list. The item's agreed flag holds the
 * selection state. The adapter restyles the tapped row, and the activity's selectedPersons list
 * gains or loses the item.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.FriendRequest;

class SwornObjectItemClickListener implements AdapterView.OnItemClickListener {

    final SelectSwornObjectActivity activity;

    SwornObjectItemClickListener(SelectSwornObjectActivity selectSwornObjectActivity) {
        this.activity = selectSwornObjectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        FriendRequest info = (FriendRequest) activity.items.get(position);
        if (info.isAgreed()) {
            info.setAgreed(false);
            if (activity.adapter != null) {
                activity.adapter.unselectView(view);
            }
            // The contains checks keep the list free of duplicates and make repeated toggles
            // harmless even if the list and the flags drift apart.
            if (activity.selectedPersons.contains(info)) {
                activity.selectedPersons.remove(info);
            }
        } else {
            info.setAgreed(true);
            if (activity.adapter != null) {
                activity.adapter.selectView(view);
            }
            if (!activity.selectedPersons.contains(info)) {
                activity.selectedPersons.add(info);
            }
        }
    }
}
