package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class RecommendUserClickListener0 implements View.OnClickListener {
        final    CollectionActivity activity;

        RecommendUserClickListener0(CollectionActivity d) {
            this.activity=d;
        }

        public void onClick(View view) {
            CollectionActivity d=this.activity;


            // Does nothing while the pending list is null or empty. Otherwise opens the first
            // entry, index 0.
            if(!(d.pendingToList!=null && !d.pendingToList.isEmpty())) return;
            d = this.activity;
            d.openUserInfo((UserInfo2) d.pendingToList.get(0));
        }

        }
