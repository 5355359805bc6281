/*
 * Handles the two results that reach the consumption records screen: a delete result, which
 * empties the list and shows a hint, and a page of records. For pages it updates the paging fields
 * startIndex and loadingMore, decides whether to clear rows already shown, and toggles the empty
 * hint and the load-more footer. The hint text depends on both isYuanbao and the recordType set by
 * the filter handler.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ConsumptionRecordsReceiver extends BroadcastReceiver {
    final MyConsumptionRecords records;

    ConsumptionRecordsReceiver(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The loading indicator is hidden for any non-null intent, before its action is looked
            // at.
            records.hideLoading();
            // The action is assumed non-null here; every action other than the delete result is
            // handled as a page of records.
            if (intent.getAction().equals(NotifyActions.deleteMyConsumptionRecordsResult)) {
                records.recordContainer.removeAllViews();
                records.findViewById(R.id.no_record).setVisibility(View.VISIBLE);
                // The base hint depends on the record kind; the award and charge checks below may
                // then replace it.
                if (!records.isYuanbao) {
                    records.noRecordText.setText(R.string.string_my_consumption_no_record);
                } else {
                    records.noRecordText.setText(R.string.string_no_silver_record);
                }

                // For example recordType "charge" with isYuanbao true first sets the silver hint,
                // then overwrites it with the recharge hint.
                if (records.recordType.equals("award")) {
                    if (!records.isYuanbao) {
                        records.noRecordText.setText(R.string.string_no_award_bill_record);
                    } else {
                        records.noRecordText.setText(R.string.string_no_award_bill_record_for_yuanbao);
                    }
                } else if (records.recordType.equals("charge")) {
                    records.noRecordText.setText(R.string.string_no_recharge_record);
                }
            } else {
                // A missing count reads as 0, which can only match the page size if pageSize is 0.
                int recordSize = intent.getIntExtra("recodeSize", 0);
                records.allRecords = (ArrayList) intent.getSerializableExtra("list");
                // A full page means more may follow: with pageSize 20 and 20 received, loadingMore
                // turns true and startIndex moves from 0 to 20; with 7 received, loadingMore turns
                // false and startIndex stays.
                if (records.allRecords != null && recordSize == records.pageSize) {
                    records.loadingMore = true;
                    records.startIndex += records.pageSize;
                } else {
                    records.loadingMore = false;
                }

                // When noMoreRecords is true, as the reload button sets it, rows already shown are
                // kept; otherwise a non-empty list is cleared before the new page.
                if (!records.noMoreRecords && records.currentRecords != null && records.currentRecords.size() > 0) {
                    records.currentRecords.clear();
                    records.recordContainer.removeAllViews();
                }

                // Playback is stopped on every page result, before the list is redrawn.
                records.onPlayStop();
                // A non-empty page hides the empty hint and registers the activity's action
                // receiver.
                if (records.allRecords != null && records.allRecords.size() > 0) {
                    records.registerActionReceiver();
                    records.findViewById(R.id.no_record).setVisibility(View.GONE);
                } else {
                    // For an empty page the hint appears only when no earlier rows remain, so an
                    // empty later page keeps what was shown.
                    if (records.currentRecords == null || records.currentRecords.size() == 0) {
                        records.findViewById(R.id.no_record).setVisibility(View.VISIBLE);
                        if (!records.isYuanbao) {
                            records.noRecordText.setText(R.string.string_my_consumption_no_record);
                        } else {
                            records.noRecordText.setText(R.string.string_no_silver_record);
                        }

                        // Same text choice as in the delete branch: award picks by isYuanbao,
                        // charge uses the recharge hint, other types keep the base text.
                        if (records.recordType.equals("award")) {
                            if (!records.isYuanbao) {
                                records.noRecordText.setText(R.string.string_no_award_bill_record);
                            } else {
                                records.noRecordText.setText(R.string.string_no_award_bill_record_for_yuanbao);
                            }
                        } else if (records.recordType.equals("charge")) {
                            records.noRecordText.setText(R.string.string_no_recharge_record);
                        }
                    }

                    // Removing the footer first keeps it from being added twice; it is put back
                    // only while loadingMore is true.
                    records.recordContainer.removeView(records.loadMoreView);
                    if (records.loadingMore) {
                        records.recordContainer.addView(records.loadMoreView);
                    }
                }
            }

        }
    }
}
