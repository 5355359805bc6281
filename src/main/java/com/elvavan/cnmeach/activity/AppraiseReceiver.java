/*
 * Turns appraisal-list broadcasts into UI updates on an AppraiseInfo screen. Each page reply
 * appends its non-blocked entries to the activity's items, refreshes the adapter and toggles the
 * load-more footer; for the user's own list it also fills the summary counts. When the list ends
 * up empty, the empty-state view and a tips link are shown. Delete replies remove the matching
 * entry by sid.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AwardInfo2;
import net.dalrira.CustomAppraise;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class AppraiseReceiver extends android.content.BroadcastReceiver {
    final AppraiseInfo activity;

    AppraiseReceiver(AppraiseInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Loading is hidden before the intent is checked, so a null or unmatched broadcast also
        // ends the spinner.
        this.activity.hideLoading();
        if(intent != null){
            String action = intent.getAction();
            if (action.equals(NotifyActions.getUserPraiseList)) {
                boolean hasMore = intent.getBooleanExtra("more", false);
                AwardInfo2 award = (AwardInfo2)intent.getSerializableExtra("award");
                // Defaults to the user's own list when the extra is absent, so the summary is
                // filled unless the reply says otherwise.
                boolean isMy = intent.getBooleanExtra("isMyPraiseList",true);
                if(isMy){
                    String summary = this.activity.getResources().getString(R.string.string_appraise_summary);
                    this.activity.awardText.setText(String.format(summary, new Object[]{award.getTotalCount(), award.getGoodCount(), award.getNormalCount(), award.getBadCount()}));
                }

				this.activity.moreButton.setEnabled(true);
                if (!hasMore) {
                    // With no more pages the footer is removed; when more exist only the layout is
                    // made visible, and the footer is not added back here.
                    this.activity.listView.removeFooterView(this.activity.footerView);
                } else {
                    this.activity.moreLayout.setVisibility(android.view.View.VISIBLE);
                }

                ArrayList<CustomAppraise> info = (ArrayList<CustomAppraise>) intent.getSerializableExtra("list");
                // Blocked entries are dropped before appending, so a page made only of blocked
                // entries adds nothing.
                info = this.activity.removeBlocked(info);
                if (info != null && info.size() > 0) {
                    this.activity.items.addAll(info);
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.hasRecords = true;
                }

                // Checked against the accumulated items, not just this page, so the empty state
                // shows only when no page has supplied a record.
                if(this.activity.items.size() == 0){
                    this.activity.hasRecords =false;
                    this.activity.findViewById(R.id.no_appraise_record).setVisibility(android.view.View.VISIBLE);
                    String creaturetip = ALIapJumpUtils.buildLink("app://halloffame", this.activity.getString(R.string.string_celebrity));
                    String tips =  String.format(this.activity.getString(R.string.string_no_praise_tip_new), creaturetip);
                    this.activity.iapJumpUtils.setHtmlText((TextView)this.activity.findViewById(R.id.tips), tips);
                }

            } else if (action.equals(NotifyActions.deletePraiseResult)) {
                String sidStr = intent.getStringExtra("sid");
                // A probe holding only the sid is passed to contains and remove, which match it
                // through CustomAppraise.equals.
                CustomAppraise temp = new CustomAppraise();
                temp.setSid(sidStr);
                if(this.activity.items.contains(temp)){
                    this.activity.items.remove(temp);
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
        }


    }
}
