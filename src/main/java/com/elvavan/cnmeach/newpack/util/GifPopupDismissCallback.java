/*
 * Refreshes the gift list popup when it closes. GiftPopupManager.showGifPopup registers it, and on
 * dismiss it tells its GiftListPopWindow to refresh itself.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.gift.GiftListPopWindow;

class GifPopupDismissCallback implements PopupDismissCallback {
  final GiftPopupManager owner;
  final GiftListPopWindow adapterPopup;

   GifPopupDismissCallback(GiftPopupManager owner, GiftListPopWindow adapterPopup) {
      this.owner = owner;
      this.adapterPopup = adapterPopup;
   }

   @Override
   public void onPopupDismiss() {
      this.adapterPopup.refreshAfterDismiss();
   }
}
