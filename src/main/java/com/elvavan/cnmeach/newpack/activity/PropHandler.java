/*
 * Drives the prop store's purchase flow by dispatching on msg.arg1. Code 111 handles an item tap,
 * 333 shows success and updates ownership, 444 reports the failure code in arg2, and 666 and 777
 * show and hide loading. Item taps arrive from PropItemClickListener with the WalletInfo in obj,
 * and codes 333 and 444 also read that object from obj. A fixed list of item codes is sent to
 * car-specific dialogs instead of the generic ones.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.WalletInfo;
import net.calnovan.LooveeService;

class PropHandler extends Handler {
    final PropsBuyPropActivity activity;

    PropHandler(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading indicator is hidden first and shown again only when App.checkNetAndLogin
        // passes. A failed check leaves it hidden and opens no dialog.
        if (msg.arg1 == 111) {
            WalletInfo props = (WalletInfo) msg.obj;
            activity.hideLoading();
            if (App.checkNetAndLogin()) {
                activity.showLoading();

                // For font items, an analytics event is logged with the item's name, and
                // nvshenFont picks which of the two event names is used.
                if (activity.isZitiFont) {

                    if (activity.nvshenFont) {
                        EventTracker.onEvent(activity,
                                "CLICK_NVSHEN_PRICE", new String[] { "字体" },
                                new String[] { props.getName() });
                    } else {
                        EventTracker.onEvent(activity,
                                "CLICK_DASHEN_PRICE", new String[] { "字体" },
                                new String[] { props.getName() });
                    }
                }

                // dismissDialogs runs before the next dialog is chosen.
                activity.dismissDialogs();

                // 特殊定制的几辆车
                if ("bydf0".equals(props.getCode())
                        || "qr_qq".equals(props.getCode())
                        || "xiali".equals(props.getCode())
                        || "xmao".equals(props.getCode())
                        || "benben".equals(props.getCode())
                        || "enzo".equals(props.getCode()) || "kone".equals(props.getCode())
                        || "lp700-4".equals(props.getCode())
                        || "bsj911".equals(props.getCode())
                        || "weihang".equals(props.getCode())
                        || "regal_gs".equals(props.getCode())
                        || "cc".equals(props.getCode()) || "camry".equals(props.getCode())
                        || "mondeo".equals(props.getCode())
                        || "malibu".equals(props.getCode())) {
                    // Items whose code is one of the fifteen listed get the car confirmation.
                    activity.showBuyCarConfirm(props);
                } else {
                    // For other items, a non-null ownedProp leads to the check dialog instead of
                    // the direct buy dialog.
                    if (activity.ownedProp != null) {
                        activity.showBuyCheckDialog(props);
                    } else {
                        activity.showBuyCarDialog(props);
                    }
                }
            }
        } else if (msg.arg1 == 222) {

        } else if (msg.arg1 == 333) {
            // On success the same fifteen codes choose the car success dialog, and every other
            // item gets the generic success dialog, which receives the item.
            WalletInfo props = (WalletInfo) msg.obj;
            // 特殊定制的几辆车
            if ("bydf0".equals(props.getCode())
                    || "qr_qq".equals(props.getCode())
                    || "xiali".equals(props.getCode()) || "xmao".equals(props.getCode())
                    || "benben".equals(props.getCode())
                    || "enzo".equals(props.getCode()) || "kone".equals(props.getCode())
                    || "lp700-4".equals(props.getCode())
                    || "bsj911".equals(props.getCode())
                    || "weihang".equals(props.getCode())
                    || "regal_gs".equals(props.getCode()) || "cc".equals(props.getCode())
                    || "camry".equals(props.getCode())
                    || "mondeo".equals(props.getCode())
                    || "malibu".equals(props.getCode())) {
                activity.showCarSuccessDialog();
            } else {
                activity.showBuySuccessDialog(props);
            }
            // For every item, ownership is updated and the own card is re-requested from the
            // service after the dialog is shown.
            activity.updateOwnership(props);
            LooveeService.controller.requestSelfCard();
        } else if (msg.arg1 == 444) {
            WalletInfo props = (WalletInfo) msg.obj;
            int resultCode = msg.arg2;
            System.out.println("----------resultCode" + resultCode);
            // Each known code gets its own message: 609, 641 and 642 show different effect
            // failures, and 833 and 702 show their own texts. Any unlisted code shows the generic
            // failure title.
            if (resultCode == 609) {
                ToastUtil.getInstance().showCustomCenterToast(
                        activity.getString(R.string.string_buy_mingren_effect_fail));
            } else if (resultCode == 641) {
                ToastUtil.getInstance().showCustomCenterToast(activity
                        .getString(R.string.string_buy_super_mingren_effect_fail));
            } else if (resultCode == 642) {
                ToastUtil.getInstance().showCustomCenterToast(activity
                        .getString(R.string.string_buy_champion_mingren_effect_fail));
            } else if (resultCode == 822) {
                // 特殊定制的几辆车
                if ("bydf0".equals(props.getCode())
                        || "qr_qq".equals(props.getCode())
                        || "xiali".equals(props.getCode())
                        || "xmao".equals(props.getCode())
                        || "benben".equals(props.getCode())
                        || "enzo".equals(props.getCode())
                        || "kone".equals(props.getCode())
                        || "lp700-4".equals(props.getCode())
                        || "bsj911".equals(props.getCode())
                        || "weihang".equals(props.getCode())) {
                    // This list holds only the first ten of the fifteen codes. regal_gs, cc,
                    // camry, mondeo and malibu therefore get the no-money dialog, not the recharge
                    // dialog.
                    activity.showRechargeDialog(props);
                } else {
                    activity.showNoMoneyDialog(props);
                }
            } else if (resultCode == 804) {// 包裹空间不足以存放已购买的东东。
                // Code 804 builds its own two-button dialog. The right button cancels and the left
                // button opens the package screen, reaching the activity through this handler.
                String dialogNotice = activity.getResources().getString(
                        R.string.string_package_not_enough_hint);
                CustomDialog cancelDialog = new CustomDialog(
                        activity,
                        false,
                        false,
                        activity.getResources().getString(
                                R.string.home_dialog_title), dialogNotice, null);
                cancelDialog.setRightText(activity.getString(R.string.dialog_cancel));
                cancelDialog
                        .setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
                cancelDialog.setRightClickListener(new PropsBuyFailDialogCancelListener(this,
                        cancelDialog));

                cancelDialog
                        .setLeftText(activity.getString(R.string.string_look_at_package));
                cancelDialog.setLeftBackgroundRes(R.drawable.dialogbox_button_ok_selector);
                cancelDialog.setLeftClickListener(new PropsBuyFailDialogPackageListener(this,
                        cancelDialog));
                cancelDialog.show();
            } else if (resultCode == 833) {
                ToastUtil.getInstance().showCustomCenterToast(activity
                        .getString(R.string.string_buy_props_fail_833));
            } else if (resultCode == 702) {
                ToastUtil.getInstance().showCustomCenterToast(activity
                        .getString(R.string.string_buy_props_fail_702));
            } else {
                ToastUtil.getInstance().showCustomCenterToast(activity
                        .getString(R.string.string_buy_fail_dialog_title));
            }
        } else if (msg.arg1 == 666) {
            // Codes 666 and 777 let other code toggle the loading indicator through this handler.
            activity.showLoading();
        } else if (msg.arg1 == 777) {
            activity.hideLoading();
        }
    }
}
