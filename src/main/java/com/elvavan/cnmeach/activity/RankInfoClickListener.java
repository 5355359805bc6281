/*
 * When clicked, opens a play page through WebViewLauncher, choosing the page number from the rank
 * screen's current tab.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class RankInfoClickListener implements View.OnClickListener {

    final RankActivity activity;

    RankInfoClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int number;

        // Tabs 0 to 3 map to 7, 6, 8 and 9. Any other tab value falls back to 4.
        switch (activity.currentTab) {
            case 0:
                number = 7;
                break;
            case 1:
                number = 6;
                break;
            case 2:
                number = 8;
                break;
            case 3:
                number = 9;
                break;
            default:
                number = 4;
                break;

        }

        WebViewLauncher.getInstance().openPlayPage(activity, number);
    }

}
