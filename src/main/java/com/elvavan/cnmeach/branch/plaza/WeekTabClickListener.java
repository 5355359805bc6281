/*
 * Handles a week choice in the rank filter popup for tabs 0 to 2. With no stored areaFilter it
 * opens location selection. With one it switches rankKind to 3, requests data for that area and
 * records filter index 3 in the tab's own field. Other tabs skip straight to highlighting the
 * label and closing the popup, which happen for every tab.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

class WeekTabClickListener implements View.OnClickListener {
    final RankFragment outer;
    final TextView label;

    WeekTabClickListener(RankFragment fragment, TextView textView) {
        this.outer = fragment;
        this.label = textView;
    }

    public void onClick(View view) {
        switch (outer.currentTab) {
            case 0:
                // TextUtils.isEmpty treats null and an empty string alike, so either opens
                // location selection.
                if (TextUtils.isEmpty(outer.areaFilter)) {
                    outer.startRankLocation("week");
                } else {
                    // rankKind is set before requestRankData so the request sees kind 3, and the
                    // filter index is recorded only after the request.
                    outer.rankKind = 3;
                    outer.requestRankData(true, outer.areaFilter);
                    outer.goddessFilterIndex = 3;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(outer.areaFilter)) {
                    outer.startRankLocation("week");
                } else {
                    outer.rankKind = 3;
                    outer.requestRankData(true, outer.areaFilter);
                    outer.richFilterIndex = 3;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(outer.areaFilter)) {
                    outer.startRankLocation("week");
                } else {
                    outer.rankKind = 3;
                    outer.requestRankData(true, outer.areaFilter);
                    outer.glamourFilterIndex = 3;
                }
                break;
        }
        label.setTextColor(outer.activity.getResources().getColor(R.color.rank_pop_select_color));
        outer.dismissFilterPopup();
    }
}
