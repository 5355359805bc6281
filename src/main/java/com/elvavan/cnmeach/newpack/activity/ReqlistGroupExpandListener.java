/*
 * Records which group is expanded and collapses the previously recorded one, so at most one group
 * stays open. An index of -1 means no group is recorded yet.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.ExpandableListView;

class ReqlistGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final OrganizationReqlistActivity activity;

    ReqlistGroupExpandListener(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // 只保留一个展开的分组
        if (activity.selectedIndex != -1 && activity.selectedIndex != groupPosition) {
            // With group 2 recorded and group 5 expanding, group 2 is collapsed.
            activity.orgList.collapseGroup(activity.selectedIndex);
        }
        activity.selectedIndex = groupPosition;
        // Set after the collapse above, which can fire the collapse listener that clears this
        // flag, so it ends true.
        activity.pendingFlag = true;
    }

}
