/*
 * Opens the detail screen of the clicked recommended organization. The list position indexes
 * owner.tuijianOrgs, and that entry's org id goes into the intent with isCreate false.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.dalrira.RecommendOrgInfo;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
    final PlazaFragment owner;

    OrganizationItemClickListener(PlazaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        RecommendOrgInfo info = (RecommendOrgInfo) owner.tuijianOrgs.get(position);
        // The intent is built and started from the activity that ActivityTracker reports as
        // current, not from the fragment's own activity, with request code 0.
        Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), OrganizationDetailActivity.class);
        intent.putExtra("id", info.getOrgId());
        intent.putExtra("isCreate", false);
        ActivityTracker.getInstance().getCurrentActivity().startActivityForResultWithAnim(intent, 0);
    }
}
