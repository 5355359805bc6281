/*
 * Dismiss hook for the sworn-gift popup from GiftPopupManager.buildSelectablePopup. When it
 * closes, it sends the current gift and broadcasts it if flag is set. Afterwards it forwards the
 * dismissal to the caller's callback when one exists.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;

class SelectablePopupDismissCallback implements PopupDismissCallback {
  final GiftPopupManager owner;
  final boolean flag;
  final GiftPopWindow popupView;
  final PopupDismissCallback callback;

   SelectablePopupDismissCallback(GiftPopupManager owner, boolean flag, GiftPopWindow popupView, PopupDismissCallback callback) {
      this.owner = owner;
      this.flag = flag;
      this.popupView = popupView;
      this.callback = callback;
   }

   @Override
   public void onPopupDismiss() {
      // flag holds the shouldBroadcast choice passed to buildSelectablePopup.
      if(this.flag) {
         this.popupView.sendGiftAndBroadcast();
      } else {
         this.popupView.sendGift();
      }

      if(this.callback != null) {
         this.callback.onPopupDismiss();
      }

   }
}
