/*
 * Ends the star gift effect: hides the current GiftAnimationUtils overlay, drops its handler so
 * the next effect creates a new one, and posts a PLAZA_ANIMATION_END event on the default
 * EventBus.
 */
package com.elvavan.cnmeach.branch.show.gift;

import android.view.View;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import de.greenrobot.event.EventBus;

class GiftAnimationEndTask implements Runnable {

    @Override
    public void run() {
        if (owner.animView != null) {
            owner.animView.setVisibility(View.GONE);
        }
        owner.handler = null;
        EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }

    final GiftAnimationUtils owner;

    GiftAnimationEndTask(GiftAnimationUtils giftanimationutils) {
        owner = giftanimationutils;
    }
}
