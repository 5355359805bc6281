/*
 * Hides top items for plaza types 0 and 1. Position 0 hides the system top item and any other
 * position hides the user top item.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.calnovan.LooveeService;

class HideViewsTask implements Runnable {
    final PlazaFragment owner;
    final int position;

    HideViewsTask(PlazaFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 0) {
            if (position == 0)

                owner.systemTopItem.setVisibility(View.GONE);
            else
                owner.userTopItem.setVisibility(View.GONE);

            // For type 0, the whole top layout is hidden only when LooveeService holds neither
            // currentHolder nor groupHolder.
            if (LooveeService.currentHolder == null && LooveeService.groupHolder == null) {
                owner.tweetTopLayout.setVisibility(View.GONE);
            }
            return;
        } else {
            if (PlazaFragment.plazaType == 1) {

                if (position == 0)

                    owner.systemTopItem.setVisibility(View.GONE);
                else
                    owner.userTopItem.setVisibility(View.GONE);

                // For type 1, the same check uses backgroundClient and chatTask instead. A plaza
                // type other than 0 or 1 leaves every view as it is.
                if (LooveeService.backgroundClient == null && LooveeService.chatTask == null) {
                    owner.tweetTopLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
