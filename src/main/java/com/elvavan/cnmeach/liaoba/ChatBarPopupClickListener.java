/*
 * On click while the bar is visible, shows the red-packet popup at the top of the window, creating
 * it first if needed, and updates its packet count badge.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.Gravity;
import android.view.View;

class ChatBarPopupClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    ChatBarPopupClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isBarVisible()) {
            if (activity.redPacketPopup == null) {
                activity.showCardPopupAt(v);
            }

            // A popup that is already showing is left alone, so repeated taps neither re-show it
            // nor refresh the badge.
            if (!activity.redPacketPopup.isShowing()) {
                activity.redPacketPopup.showAtLocation(v,
                        Gravity.TOP, 0, 0);

                // A count of 0 or less hides the badge instead of showing "0".
                if (activity.packetNum > 0) {
                    activity.clickableCountText2
                            .setVisibility(View.VISIBLE);
                    activity.clickableCountText2
                            .setText(String.valueOf(activity.packetNum));
                } else {
                    activity.clickableCountText2
                            .setVisibility(View.GONE);
                }
            }
        }
    }
}
