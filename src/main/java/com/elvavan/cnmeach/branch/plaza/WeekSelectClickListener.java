/*
 * Handles a rank filter entry tied to one label. Tabs 0 to 3 store filter index 4 in their own
 * field, and other tabs leave every filter index untouched. For every tab, the location request,
 * the label highlight and the popup dismissal then follow in that order.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

class WeekSelectClickListener implements View.OnClickListener {
    final RankFragment outer;
    final TextView label;

    WeekSelectClickListener(RankFragment fragment, TextView textView) {
        this.outer = fragment;
        this.label = textView;
    }

    /**
     * Sets the current tab's filter index to 4 (tabs 0-3 only), then always opens location
     * selection, highlights the label and closes the popup.
     */
    public void onClick(View view) {
        switch (outer.currentTab) {
            case 0:
                outer.goddessFilterIndex = 4;
                break;
            case 1:
                outer.richFilterIndex = 4;
                break;
            case 2:
                outer.glamourFilterIndex = 4;
                break;
            case 3:
                outer.newPersonFilterIndex = 4;
                break;
        }
        // The literal week is passed regardless of which tab is current.
        outer.startRankLocation("week");
        label.setTextColor(outer.activity.getResources().getColor(R.color.rank_pop_select_color));
        outer.dismissFilterPopup();
    }
}
