/*
 * Click handler for a row in the recent organizations list. The view's tag holds an index into the
 * activity's items. The level of the matching entry is sent as the string extra id to
 * OrganizationDetailActivity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import net.dalrira.OrganizationRankInfo;

class RecentVisitOrgClickListener implements View.OnClickListener {
    final RecentVisitOrgActivity activity;

    RecentVisitOrgClickListener(
            RecentVisitOrgActivity recentvisitorgactivity) {
        activity = recentvisitorgactivity;
    }

    @Override
    public void onClick(View view) {
        Integer id = (Integer) view.getTag();
        OrganizationRankInfo organizationRankInfo = (OrganizationRankInfo) activity.items.get(id);
        // A null entry means the click opens nothing.
        if (organizationRankInfo != null) {
            Intent intent = new Intent(activity,
                    OrganizationDetailActivity.class);
            // Prefixing an empty string turns the level into text; level 12 becomes "12".
            intent.putExtra("id",
                    (new StringBuilder())
                            .append("")
                            .append(organizationRankInfo.getLevel())
                            .toString());
            activity.startActivityWithAnim(intent);
        }
    }
}
