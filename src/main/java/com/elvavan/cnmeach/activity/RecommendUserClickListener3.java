package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class RecommendUserClickListener3 implements View.OnClickListener {
    final    CollectionActivity activity;

    RecommendUserClickListener3(CollectionActivity d) {
        this.activity=d;

    }

    public void onClick(View view) {
        CollectionActivity d=this.activity;


        // Does nothing while the pending list is null or empty. Otherwise opens the fourth entry,
        // index 3.
        if(!(d.pendingToList!=null && !d.pendingToList.isEmpty())) return;
        d = this.activity;
        d.openUserInfo((UserInfo2) d.pendingToList.get(3));
    }
}
