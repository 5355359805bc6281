package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.InterestedUser;

class InterestedItemClickListener implements AdapterView.OnItemClickListener {
    final InterestedActivity activity;

    InterestedItemClickListener(InterestedActivity interestedActivity) {
        this.activity = interestedActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes items directly, so it must follow the same order as the
        // adapter's rows.
        this.activity.openUserInfo((InterestedUser) this.activity.items.get(position));
    }
}
