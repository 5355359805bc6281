package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class DeleteConfirmListener implements IndexListener {
        final CollectionActivity activity;
        DeleteConfirmListener(CollectionActivity d) {
            this.activity=d;
        }

        /**
         * Only index 0 opens the second confirmation. The first dialog is dismissed for every
         * index.
         */
        public void onIndexChanged(int i) {
            switch (i) {
                case 0:

                    // While a search is active, pendingIndex indexes the filtered mySelection.
                    // Otherwise it indexes myItems.
                    if (this.activity.mySearchInput.getText().toString().trim().length() != 0) {
                       this.activity.myDeleteDialog.setMessage((new StringBuilder()).append(this.activity.getString(R.string.reconfirm_delete_msg)).append(((UserInfo2) this.activity.mySelection.get(this.activity.pendingIndex)).getNickname()).toString());

                    } else {
                       this.activity.myDeleteDialog.setMessage((new StringBuilder()).append(this.activity.getString(R.string.reconfirm_delete_msg)).append(((UserInfo2) this.activity.myItems.get(this.activity.pendingIndex)).getNickname()).toString());
                    }
                    this.activity.myDeleteDialog.show();
                    break;
            }

            this.activity.myConfirmDialog.dismiss();
        }
    }
