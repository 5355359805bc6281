package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;

class UnreadCountUpdater implements Runnable {
        final CollectionActivity activity;

        UnreadCountUpdater(CollectionActivity d) {
            this.activity=d;
        }

        public void run() {
            int count = App.sessionStore.getUnreadNoticeCount();
            // A count of zero or less hides the badge rather than showing 0.
            if(count>0) {
                CollectionActivity d = this.activity;

                d.toNoticeText.setVisibility(View.VISIBLE);
                d = this.activity;

                d.toNoticeText.setText((new StringBuilder()).append("").append(count).toString());

            } else {
                CollectionActivity d = this.activity;

                d.toNoticeText.setVisibility( View.GONE);
            }
            CollectionActivity d = this.activity;

            // Runs after the badge is updated on both paths, and is always passed a null TextView.
            d.updateRightNewCount(((TextView) (null)));
        }
    }
