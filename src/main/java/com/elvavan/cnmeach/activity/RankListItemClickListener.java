/*
 * Opens the detail screen for the organization tapped in one of three rank lists, chosen by the
 * listType given at construction. Each case reads its own list from the activity, checks that it
 * is non-null and long enough for the position, and starts OrganizationDetailActivity for a result
 * with request code 0.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;

import net.dalrira.OrganizationLevelInfo;
import net.dalrira.OrganizationRankInfo;

class RankListItemClickListener implements AdapterView.OnItemClickListener {
    final OrganizationRankDetailsActivity activity;
    /**
     * 1 selects weiwangItems, 2 hotItems and 3 huoyueItems; any other value makes clicks do
     * nothing.
     */
    final int listType;

    RankListItemClickListener(OrganizationRankDetailsActivity activity, int listType) {
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        switch (listType) {
            case 1:
                if (activity.weiwangItems != null) {
                    // The size check drops a click whose position has no entry, e.g. position 5 on
                    // a list of 5 items.
                    if (activity.weiwangItems.size() > position) {
                        OrganizationRankInfo info = activity.weiwangItems
                                .get(position);
                        Intent intent = new Intent(activity,
                                OrganizationDetailActivity.class);
                        // The id extra is the level turned into a String, e.g. 12 becomes "12",
                        // and isCreate is always false here.
                        intent.putExtra("id", info.getLevel() + "");
                        intent.putExtra("isCreate", false);
                        activity.startActivityForResultWithAnim(intent, 0);
                    }
                }
                break;
            case 2:
                if (activity.hotItems != null) {
                    if (activity.hotItems.size() > position) {
                        // hotItems holds OrganizationLevelInfo rather than OrganizationRankInfo,
                        // but the same level-based id is sent.
                        OrganizationLevelInfo info = activity.hotItems
                                .get(position);
                        Intent intent = new Intent(activity,
                                OrganizationDetailActivity.class);
                        intent.putExtra("id", info.getLevel() + "");
                        intent.putExtra("isCreate", false);
                        activity.startActivityForResultWithAnim(intent, 0);
                    }
                }
                break;
            case 3:
                if (activity.huoyueItems != null) {
                    if (activity.huoyueItems.size() > position) {
                        OrganizationRankInfo info = activity.huoyueItems
                                .get(position);
                        Intent intent = new Intent(activity,
                                OrganizationDetailActivity.class);
                        intent.putExtra("id", info.getLevel() + "");
                        intent.putExtra("isCreate", false);
                        activity.startActivityForResultWithAnim(intent, 0);
                    }
                }
                break;
        }
    }
}
