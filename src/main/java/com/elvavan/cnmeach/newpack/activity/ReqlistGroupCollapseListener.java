package com.elvavan.cnmeach.newpack.activity;

import android.widget.ExpandableListView;

/**
 * Only the flag is cleared. selectedIndex keeps the last index, which the expand listener
 * checks next time.
 */
class ReqlistGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final OrganizationReqlistActivity activity;

    ReqlistGroupCollapseListener(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        activity.pendingFlag = false;
    }

}
