/*
 * List item listener that opens the detail screen, in view mode, for the recommended organization
 * at the tapped position.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.RecommendOrgInfo;

class OrganizationItemListener implements AdapterView.OnItemClickListener {
    final OrganizationActivity activity;

    OrganizationItemListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes memberList directly, so the list view must mirror that list with no
        // header rows, and each entry must be a RecommendOrgInfo.
        RecommendOrgInfo info = (RecommendOrgInfo) activity.memberList.get(position);
        Intent intent = new Intent(activity, OrganizationDetailActivity.class);
        intent.putExtra("id", info.getOrgId());
        intent.putExtra("isCreate", false);
        activity.startActivityForResultWithAnim(intent, 0);
    }
}
