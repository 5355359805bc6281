/*
 * Handles a pick from the recent organizations list. It builds an Organization from the entry,
 * with the level as its id and the logo as its name, and hands it to the activity second from the
 * top of App.activityStack. That activity then goes to the plaza or finishes, and this screen
 * closes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;

import net.dalrira.Organization;
import net.dalrira.OrganizationRankInfo;

class RecentVisitOrgItemClickListener implements AdapterView.OnItemClickListener
{
    final RecentVisitOrgActivity activity;

    RecentVisitOrgItemClickListener(RecentVisitOrgActivity recentvisitorgactivity)
    {
        activity = recentvisitorgactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index, long l)
    {
        OrganizationRankInfo organizationRankInfo = (OrganizationRankInfo) activity.items.get(index);
        if (organizationRankInfo != null)
        {
            Organization organization = new Organization();
            organization.setId((new StringBuilder()).append("").append(organizationRankInfo.getLevel()).toString());
            organization.setName(organizationRankInfo.getLogo());
            // Index size minus 2 is the second entry from the top; for a stack of 5 that is index
            // 3. With fewer than two entries nothing is handed on, but this screen still finishes.
            int i = App.activityStack.size();
            if (i - 2 >= 0)
                if (App.activityStack.get(i - 2) instanceof TitleBarActivity)
                {
                    TitleBarActivity titleBarActivity = (TitleBarActivity) App.activityStack.get(i - 2);
                    titleBarActivity.setOrganization(organization);
                    titleBarActivity.gotoPlazaOrFinish();
                } else if (App.activityStack.get(i - 2) instanceof BaseActivity)
                {
                    BaseActivity baseActivity = (BaseActivity) App.activityStack.get(i - 2);
                    baseActivity.setOrganization(organization);
                    baseActivity.gotoPlazaOrFinish();
                }
            activity.finish();
        }
    }
}
