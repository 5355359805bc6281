/*
 * Click handler that opens the play page through WebViewLauncher with a rank code picked from the
 * selected tab: 7 for tab 0, 8 for tab 1, and 4 for any other tab.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class RankDialogClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    RankDialogClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int rank = 4;
        switch (activity.selectedTab) {
            case 0:
                rank = 7;
                break;
            case 1:
                rank = 8;
                break;
        }
        WebViewLauncher.getInstance().openPlayPage(activity, rank);
    }
}
