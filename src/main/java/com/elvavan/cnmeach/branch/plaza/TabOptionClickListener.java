/*
 * Handles a tap on an option in the rank filter popup. Depending on the fragment's current tab, it
 * either reloads rank data or re-requests the first organization page, and it clears that tab's
 * filter index. It then colors the tapped text with the selected color and closes the popup.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

class TabOptionClickListener implements View.OnClickListener{
    final RankFragment fragment;
    final TextView textView;

    TabOptionClickListener(RankFragment fragment, TextView textView){
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Tabs 0 to 3 reset rankKind to 0 and reload before clearing their own filter. Tab 5
        // resets paging and requests the first organization (WeiWang) page. Any other tab only gets the
        // recolor and dismiss.
        switch (fragment.currentTab) {
            case 0:
                // For example, currentTab 1 sets rankKind to 0, reloads and sets richFilterIndex
                // to 0, and leaves the other tabs' filter indexes unchanged.
                fragment.rankKind = 0;
                fragment.requestRankData(true, "");
                fragment.goddessFilterIndex = 0;
                break;
            case 1:
                fragment.rankKind = 0;
                fragment.requestRankData(true, "");
                fragment.richFilterIndex = 0;
                break;
            case 2:
                fragment.rankKind = 0;
                fragment.requestRankData(true, "");
                fragment.glamourFilterIndex = 0;
                break;
            case 3:
                fragment.rankKind = 0;
                fragment.requestRankData(true, "");
                fragment.newPersonFilterIndex = 0;
                break;
            case 5:
                // Paging is reset before the broadcast, which then sends spareStart1 and spareEnd1
                // as the range.
                fragment.resetPagingState();
                fragment.sendRankPageBroadcast(fragment.spareStart1, fragment.spareEnd1);
                fragment.organizationFilterIndex = 0;
                break;
        }

        textView.setTextColor(fragment.activity.getResources().getColor(R.color.rank_pop_select_color));
        fragment.dismissFilterPopup();
    }
}
