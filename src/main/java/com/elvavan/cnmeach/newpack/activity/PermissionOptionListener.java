/*
 * Stores the join type chosen in a three-option dialog on the form, as the localized string for
 * direct, verify or forbid. It then passes the same index to the verify handler, which shows the
 * matching label. An index outside 0 to 2 leaves joinType unchanged, but the handler clears the
 * label.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.view.dialog.OnIndexSelectListener;
import com.elvavan.duimianduixiang.R;

class PermissionOptionListener implements OnIndexSelectListener {
    final OrganizationCreateActivity activity;

    PermissionOptionListener(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        switch (index) {
            case 0:
                activity.organizationForm.joinType = activity.getString(R.string.string_direct);
                break;
            case 1:
                activity.organizationForm.joinType = activity.getString(R.string.string_verify);
                break;
            case 2:
                activity.organizationForm.joinType = activity.getString(R.string.string_forbid);
                break;
        }
        activity.verifyHandler.sendEmptyMessage(index);
    }
}
