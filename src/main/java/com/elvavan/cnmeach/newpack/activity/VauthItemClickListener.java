package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.OnlineUser;

class VauthItemClickListener implements AdapterView.OnItemClickListener {
    final VauthActivity activity;

    VauthItemClickListener(VauthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The list position is used directly as an index into items, so rows must line up
        // with that list one to one.
        OnlineUser onlineUser = (OnlineUser) (this.activity).items
                .get(position);
        this.activity.openMemberInfo(onlineUser);
    }
}
