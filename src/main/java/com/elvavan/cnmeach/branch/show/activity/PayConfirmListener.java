/*
 * Confirms a bonus-rain payment from the gift panel. The selected gold or silver option decides
 * whether "gold" or "jindou" is passed to ShowRoomManager.sendBonusRain.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.duimianduixiang.R;

class PayConfirmListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    PayConfirmListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Gold is checked first, so it wins if both options are selected. If neither is selected,
        // or the user is logged out or disconnected, the click does nothing and the popup stays
        // open.
        if (activity.giftPanel.findViewById(R.id.gold).isSelected()) {
            if (App.checkLogin() && ShowConnectionManager.getInstance().isConnected()) {
                // The popup is dismissed and the gift state reset before the request is sent.
                activity.giftPopup.dismiss();
                activity.resetGiftState();
                ShowRoomManager.getInstance().sendBonusRain("gold");
            }
        } else if (activity.giftPanel.findViewById(R.id.silver).isSelected()
                && App.checkLogin()
                && ShowConnectionManager.getInstance().isConnected()) {
            activity.giftPopup.dismiss();
            activity.resetGiftState();
            ShowRoomManager.getInstance().sendBonusRain("jindou");
        }

    }
}
