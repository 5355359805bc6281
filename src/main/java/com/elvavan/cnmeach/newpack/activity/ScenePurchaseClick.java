/*
 * Decides what a tap on a scene's action button does. Free scenes, those priced exactly "0", are
 * applied or deselected directly, and levels 1 and 2 first require VIP or celebrity level. Paid
 * scenes that are already usable (use type 1) toggle in the same way. For other paid scenes the
 * user's level and balance are checked, which leads to a purchase request, an insufficient-funds
 * dialog or a toast. The activity's popup window is dismissed last on every path.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatScene2;

class ScenePurchaseClick implements View.OnClickListener {

    final ChatSceneActivity chatActivity;
    final ChatScene2 scene;

    ScenePurchaseClick(ChatSceneActivity activity, ChatScene2 scene) {
        chatActivity = activity;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // The test is on the exact string "0", so a price such as "00" or an empty string takes
        // the paid branch.
        if ("0".equals(scene.getPrice())) {
            // 已经选择了免费场景，跳转回主场景
            if (App.Session.selectedSceneId == NumberParser.parseIntOrDefault(scene.getSceneId(), 0)) {
                chatActivity.sendScene("0");
            } else {
                // Level 0 needs nothing, level 1 needs a VIP level above 0 and level 2 a celebrity
                // level above 0; a level outside 0 to 2 does nothing except close the popup.
                switch (scene.getRequiredLevel()) {
                    case 0:
                        chatActivity.sendScene(scene.getSceneId());
                        break;
                    case 1:
                        if (App.Session.getVipLevel() <= 0) {
                            ToastUtil.getInstance().showCenterToast(chatActivity.getString(R.string.string_become_vip_use_scene));
                        } else {
                            chatActivity.sendScene(scene.getSceneId());
                        }
                        break;
                    case 2:

                        if (App.Session.getCelebrityLevel() <= 0) {
                            ToastUtil.getInstance().showCenterToast(chatActivity.getString(R.string.string_become_celebrity_use_scene));
                        } else {
                            chatActivity.sendScene(scene.getSceneId());
                        }
                        break;
                }
            }
        } else {
            // 非免费场景
            if (scene.getUseType() == 1) {
                // A scene id that does not parse as a number counts as 0 in this comparison.
                if (App.Session.selectedSceneId == NumberParser.parseIntOrDefault(scene.getSceneId(), 0)) {
                    // 已经选中，再次点击取消选择
                    chatActivity.sendScene("0");
                } else {
                    chatActivity.sendScene(scene.getSceneId());
                }
            } else {
                // These level rules mirror the free branch, but here they only set canPurchase; a
                // level outside 0 to 2 leaves it false.
                boolean canPurchase = false;

                switch (scene.getRequiredLevel()) {
                    case 0:
                        canPurchase = true;
                        break;
                    case 1:
                        if (App.Session.getVipLevel() > 0) {
                            canPurchase = true;
                        }
                        break;
                    case 2:
                        if (App.Session.getCelebrityLevel() > 0) {
                            canPurchase = true;
                        }
                        break;
                }

                boolean noMoneyPurchase = false;
                String difference = null;

                // An unparseable price is treated as 0.
                final int price = NumberParser.parseIntOrDefault(scene.getPrice(), 0);

                // For currency type 1 the combined balance is checked; when it falls short, the
                // shortfall followed by the yuanbao unit becomes the dialog text and the dialog
                // path is chosen.
                if (scene.getCurrencyType() == 1) {
                    // 元宝购买
                    if (ScoreCalculator.isCombinedAtLeast(price)) {
                        difference = null;
                        noMoneyPurchase = false;
                    } else {
                        difference = ScoreCalculator.getCombinedShortfall(price) + chatActivity.getString(R.string.string_yuanbao);
                        noMoneyPurchase = true;
                    }
                } else if (scene.getCurrencyType() == 2) {
                    if (ScoreCalculator.isPrimaryAtLeast(price)) {
                        difference = null;
                        noMoneyPurchase = false;
                    } else {
                        difference = ScoreCalculator.getPrimaryShortfall(price) + chatActivity.getString(R.string.exchange_gold_title);
                        noMoneyPurchase = false;
                    }
                }

                // The funds dialog is decided before the level check, so a user short of funds
                // sees it even when their level would also forbid buying.
                if (noMoneyPurchase) {
                    final String message = String.format(
                            chatActivity.getResources().getString(R.string.string_buy_scene_price_difference), difference);
                    // The left button opens the wallet and the right button is restyled as cancel;
                    // both dismiss the dialog.
                    final CustomDialog dialog = new CustomDialog(chatActivity, false, false, chatActivity.getString(R.string.string_no_money_alert), message, null);
                    dialog.setRightText(chatActivity.getString(R.string.dialog_cancel));
                    dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
                    dialog.setRightClickListener(new PurchaseCancelClick(this, dialog));
                    dialog.setLeftClickListener(new PurchaseWalletClick(this, dialog));
                    dialog.show();
                } else {
                    if (canPurchase) {
                        chatActivity.purchaseScene(scene.getSceneId());
                    } else {
                        ToastUtil.getInstance().showCenterToast(
                                chatActivity.getString(R.string.string_lack_of_purchase));
                    }
                }
            }
        }
        // Runs after every branch, including those that show a toast or a dialog, so each tap
        // closes the popup.
        if (chatActivity.popupWindow != null) {
            chatActivity.popupWindow.dismiss();
        }
    }
}
