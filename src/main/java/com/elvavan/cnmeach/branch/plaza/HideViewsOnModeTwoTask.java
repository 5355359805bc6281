/*
 * Only when plazaType is 2, hides the system top item for position 0 or the user top item for any
 * other position. It also hides the whole top layout when LooveeService has neither roomHolder nor
 * chatRoomHolder.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.calnovan.LooveeService;

class HideViewsOnModeTwoTask implements Runnable {
    final PlazaFragment owner;
    final int position;

    HideViewsOnModeTwoTask(PlazaFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 2) {
            if (position == 0) {
                owner.systemTopItem.setVisibility(View.GONE);
            } else {
                owner.userTopItem.setVisibility(View.GONE);
            }

            if (LooveeService.roomHolder == null && LooveeService.chatRoomHolder == null) {
                owner.tweetTopLayout.setVisibility(View.GONE);
            }
        }
    }
}
