/*
 * Receiver for the organization funds list result that fills or clears the funds screen and
 * advances its paging window. On code 0 it stores fundList and the more flag on the activity,
 * draws the records or shows the empty view, and when more remain shifts startIndex and endIndex
 * by pageSize and appends the more view. Any non-zero code clears the list and shows the empty
 * view. Other actions are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class OrganizationFundsReceiver extends BroadcastReceiver {
    final OrganizationFundsActivity activity;

    OrganizationFundsReceiver(final OrganizationFundsActivity organizationfundsactivity) {
        activity = organizationfundsactivity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // The null check on action comes before equals, so an intent with no action is skipped.
        if (action != null && action.equals(NotifyActions.notifyGetOrganizationFundsListResult)) {
            OrganizationFundsReceiver.this.activity.hideLoading();
            // A missing code counts as 0, the success case.
            if (intent.getIntExtra("code", 0) == 0) {
                OrganizationFundsReceiver.this.activity.recordGroups = (ArrayList) intent.getSerializableExtra("fundList");
                OrganizationFundsReceiver.this.activity.hasMore = intent.getBooleanExtra("more", false);
                // Assumes fundList is present whenever code is 0.
                if (OrganizationFundsReceiver.this.activity.recordGroups.size() > 0) {
                    OrganizationFundsReceiver.this.activity.refreshRecords();
                    OrganizationFundsReceiver.this.activity.goneView(OrganizationFundsReceiver.this.activity.emptyView);
                    // The label joins the funds text, a colon and the activity's fundNum.
                    OrganizationFundsReceiver.this.activity.setTextIfNotEmpty(OrganizationFundsReceiver.this.activity.fundNumView, OrganizationFundsReceiver.this.activity.getString(R.string.string_organization_funds_text) + ": " + OrganizationFundsReceiver.this.activity.fundNum);
                    OrganizationFundsReceiver.this.activity.showById(R.id.buttom_layout);
                }
                else {
                    OrganizationFundsReceiver.this.activity.fundListLayout.removeAllViews();
                    OrganizationFundsReceiver.this.activity.showView(OrganizationFundsReceiver.this.activity.emptyView);
                }
                if (OrganizationFundsReceiver.this.activity.hasMore) {
                    // Example: with startIndex 0, endIndex 20 and pageSize 20, the window moves to
                    // 20 and 40 for the next request.
                    OrganizationFundsReceiver.this.activity.startIndex = OrganizationFundsReceiver.this.activity.startIndex + OrganizationFundsReceiver.this.activity.pageSize;
                    OrganizationFundsReceiver.this.activity.endIndex = OrganizationFundsReceiver.this.activity.endIndex + OrganizationFundsReceiver.this.activity.pageSize;
                    // moreView is appended and shown only while hasMore is true; otherwise it is
                    // hidden with goneView.
                    OrganizationFundsReceiver.this.activity.fundListLayout.addView(OrganizationFundsReceiver.this.activity.moreView);
                    OrganizationFundsReceiver.this.activity.showView(OrganizationFundsReceiver.this.activity.moreView);
                }
                else {
                    OrganizationFundsReceiver.this.activity.goneView(OrganizationFundsReceiver.this.activity.moreView);
                }
            }
            else {
                // On an error the drawn rows are discarded and the paging indexes stay as they
                // were.
                OrganizationFundsReceiver.this.activity.fundListLayout.removeAllViews();
                OrganizationFundsReceiver.this.activity.showView(OrganizationFundsReceiver.this.activity.emptyView);
            }
        }
    }
}
