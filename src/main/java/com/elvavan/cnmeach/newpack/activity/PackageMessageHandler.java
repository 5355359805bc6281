/*
 * Routes package-screen actions, posted as Messages, to MyPackageActivity. msg.obj carries an
 * ItemInfo2 or a RankInfo, which is stored in selectedProp or pendingExchange before the activity
 * acts on it. The drop and upgrade listeners read selectedProp again later.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.SendGiftChooiceUserActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ItemInfo2;
import net.dalrira.ItemType;
import net.dalrira.RankInfo;
import net.dalrira.ShopItem;

/**
 * Dispatches package actions by msg.what. Every case except 1000 first hides the loading
 * indicator; 1000 sends the equip or use request (effectProp).
 */
class PackageMessageHandler extends Handler {
    final MyPackageActivity activity;

    PackageMessageHandler(MyPackageActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        // A what value not listed here falls through the switch with no effect.
        switch (msg.what) {
            case 1000:
                // selectedProp is overwritten even when msg.obj is null, and a null item sends no
                // request.
                activity.selectedProp = (ItemInfo2) msg.obj;
                if (activity.selectedProp != null) {
                    // Equip-type items get "equip", and every other type gets "use".
                    if (activity.selectedProp.getType() == ItemType.Equip) {
                        activity.effectProp(activity.selectedProp, "equip");
                    } else {
                        activity.effectProp(activity.selectedProp, "use");
                    }
                }
                break;
            // The rank info is kept in pendingExchange, and the cells of its rank are bought only when
            // it is non-null.
            case 1001:
                activity.hideLoading();
                activity.pendingExchange = (RankInfo) msg.obj;
                if (activity.pendingExchange != null) {
                    // getRank() must be a decimal integer string, or parseInt throws. Example:
                    // rank "3" calls buyCells(3).
                    activity.buyCells(Integer.parseInt(activity.pendingExchange.getRank()));
                }
                break;
            case 1002:
                activity.hideLoading();
                activity.selectedProp = (ItemInfo2) msg.obj;
                CustomDialog dropDialog = CustomDialog.newConfirmDialog(activity, false);
                // The positive button deletes whatever selectedProp holds when pressed, which may
                // not be the item this message carried.
                dropDialog.setPositiveListener(new PackageDropCallback(this));
                dropDialog.setMessage(activity.getString(R.string.string_my_packet_drop, activity.selectedProp.getTag()));
                dropDialog.setTitle(activity.getString(R.string.string_reminder));
                dropDialog.show();
                break;
            case 1003:
                activity.hideLoading();
                activity.selectedProp = (ItemInfo2) msg.obj;
                // Unlike 1000, this case always sends "use", whatever the item's type.
                if (activity.selectedProp != null) {
                    activity.effectProp(activity.selectedProp, "use");
                }
                break;
            case 1004:
                activity.hideLoading();
                activity.selectedProp = (ItemInfo2) msg.obj;
                // arg1 == 1 sets the "checked" extra to true, and any other value sets it to
                // false.
                int arg1 = msg.arg1;
                if (activity.selectedProp != null) {
                    // The gift is looked up by getName3(); when no ShopItem is found, nothing
                    // opens.
                    ShopItem shopItem = App.sessionStore.getShopItem(activity.selectedProp.getName3());
                    if (shopItem != null) {
                        Intent shopIntent = new Intent(activity, SendGiftChooiceUserActivity.class);
                        if (arg1 == 1) {
                            shopIntent.putExtra("checked", true);
                        } else {
                            shopIntent.putExtra("checked", false);
                        }
                        shopIntent.putExtra("isPackage", true);
                        shopIntent.putExtra("gift", shopItem);
                        shopIntent.putExtra("bagid", activity.selectedProp.getItemId());
                        activity.startActivityWithAnim(shopIntent);
                    }
                }
                break;
            case 1005:
                activity.hideLoading();
                activity.selectedProp = (ItemInfo2) msg.obj;
                if (activity.selectedProp != null) {
                    // The upgrade listeners send "upgrade" for whatever selectedProp holds when
                    // they are clicked.
                    activity.showUpgradeDialog();
                }
                break;
        }
    }
}
