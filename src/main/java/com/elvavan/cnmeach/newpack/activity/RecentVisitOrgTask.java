/*
 * Background task that loads the recent organizations from App.sessionStore into the activity's
 * items in doInBackground. On completion it gives them to the adapter and shows the no-data view
 * when the list is empty.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class RecentVisitOrgTask extends BackgroundTask
{
    final RecentVisitOrgActivity activity;

    RecentVisitOrgTask(RecentVisitOrgActivity recentvisitorgactivity)
    {
        activity = recentvisitorgactivity;
    }

    @Override
    protected Object doInBackground(Object obj[])
    {
        return queryVisitors((String[]) obj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onVisitorsLoaded((String) obj);
    }

    protected String queryVisitors(String s[])
    {
        activity.items = App.sessionStore.getRecentVisitOrgs();
        // The result is always null; the data travels through activity.items instead.
        return null;
    }

    protected void onVisitorsLoaded(String s)
    {
        super.onPostExecute(s);
        activity.adapter.setItems(activity.items);
        if (activity.items.size() == 0)
            activity.showView(activity.noDataView);
    }
}
