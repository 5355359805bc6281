package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class RecommendUserClickListener2 implements View.OnClickListener {
    final    CollectionActivity activity;

    RecommendUserClickListener2(CollectionActivity d) {
        this.activity=d;
    }

    public void onClick(View view) {
        CollectionActivity d=this.activity;


        // Does nothing while the pending list is null or empty. Otherwise opens the third entry,
        // index 2.
        if(!(d.pendingToList!=null && !d.pendingToList.isEmpty())) return;
        d = this.activity;
        d.openUserInfo((UserInfo2) d.pendingToList.get(2));
    }
}
