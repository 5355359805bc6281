/*
 * When the filter popup closes, reapplies the tab selection state for the fragment's current tab.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.widget.PopupWindow;

class TabPopupDismissListener implements PopupWindow.OnDismissListener{
    final RankFragment fragment;

    TabPopupDismissListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.updateTabSelection(fragment.currentTab);
    }
}
