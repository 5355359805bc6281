/*
 * Returns false for each group click, telling ExpandableListView the click was not consumed, so
 * the list performs its default expand or collapse.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ReqlistGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final OrganizationReqlistActivity activity;

    ReqlistGroupClickListener(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return false;
    }

}
