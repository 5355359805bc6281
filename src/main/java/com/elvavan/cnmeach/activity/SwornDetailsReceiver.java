/*
 * Broadcast receiver for SwornDetailsActivity that turns server notifications into view updates,
 * toasts and navigation. Each broadcast first hides loading and is then dispatched by action:
 * sworn details, sworn broken, Jinlanpu result, gift success and failure, recharge package values,
 * and sworn red packet. Result codes arrive as strings inside SwornInfo and are parsed with 0 as
 * the fallback. Codes not listed fall through with no visible effect. The details branch writes
 * the activity's sworn, members, creatorId, partnerId and swornTitle, which the broken branch and
 * EditSwornHandler later read.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.RedPacket;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;

class SwornDetailsReceiver extends BroadcastReceiver {
    final SwornDetailsActivity activity;

    SwornDetailsReceiver(SwornDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Hiding loading comes before the action checks, so any broadcast this receiver gets ends
        // the loading state, even one with an unrecognised action.
        activity.hideLoading();
        if (NotifyActions.notifySwornDetailsResult.equals(action)) {
            // Precondition: the data extra is a Bundle holding a SwornInfo under intimate. Both
            // are dereferenced below without null checks.
            Bundle data = intent.getBundleExtra("data");
            activity.sworn = (SwornInfo) data.getSerializable("intimate");
            activity.members = activity.sworn.getMembers();
            activity.creatorId = activity.sworn.getCreatorId();
            for (int i = 0; i < activity.members.size(); i++) {
            }
            // partnerId, swornTitle and members are kept on the activity because EditSwornHandler
            // copies them into App when editing starts.
            activity.partnerId = activity.sworn.getIntimateId();
            activity.swornTitle = activity.sworn.getTitle();
            // parseIntOrDefault is given 0 as its fallback, so whenever it falls back the result
            // is handled as case 0.
            int errorCode = NumberParser.parseIntOrDefault(activity.sworn.getCode(), 0);
            switch (errorCode) {
                case 0:
                    activity.initViews();
                    activity.updateView(activity.isMyPage);
                    break;
                // Code 101 shows a toast and keeps the page open, while 102, 898 and 899 also
                // leave through finish.
                case 101:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_timeout));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySwornBroken.equals(action)) {
            // This branch reads its code only from the broadcast's own SwornInfo and does not
            // replace activity.sworn.
            Bundle data = intent.getBundleExtra("data");
            SwornInfo sworn = (SwornInfo) data.getSerializable("intimate");
            int errorCode = NumberParser.parseIntOrDefault(sworn.getCode(), 0);
            switch (errorCode) {
                case 0:
                    // This relies on creatorId from an earlier details result and on
                    // App.Session being set. The creator gets the dissolve text and anyone
                    // else gets the broken text.
                    if (activity.creatorId.equals(App.Session.getUserId())) {
                        ToastUtil.getInstance().showCenterToast(
                                activity.getString(R.string.string_sworn_dissolve_success));
                    } else {
                        ToastUtil.getInstance()
                                .showCenterToast(activity.getString(R.string.string_sworn_broken_success));
                    }
                    // After either success toast the activity closes. Codes 101 and 102 in this
                    // branch only show a toast and leave it open.
                    activity.finish();
                    break;
                case 101:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_money));
                    break;
            }
        } else if (NotifyActions.notifyGetJinlanpu.equals(action)) {
            Bundle data = intent.getBundleExtra("data");
            SwornInfo sworn = (SwornInfo) data.getSerializable("intimate");
            int errorCode = NumberParser.parseIntOrDefault(sworn.getCode(), 0);
            switch (errorCode) {
                // Success here does not touch the views. It posts what = 1 to handler8, and that
                // handler decides what follows.
                case 0:
                    Message msg = new Message();
                    msg.what = 1;
                    activity.handler8.sendMessage(msg);
                    break;
                case 101:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_money));
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.giveGiftsSuccess.equals(action)) {
            // Both extras come from the broadcast sender. With no gift extra, only the refresh
            // broadcast below is sent.
            ShopItem shopItem = (ShopItem) intent.getSerializableExtra("gift");
            String giveYuanbao = intent.getStringExtra("moneytype");
            // The gold string is the default label. Only a moneytype equal to
            // ShopItem.currencyJindou switches it to the yuanbao string, so any other value, or
            // null, keeps gold.
            String currencyName = activity.getString(R.string.gold);
            if (ShopItem.currencyJindou.equals(giveYuanbao)) {
                currencyName = activity.getString(R.string.string_yuanbao);
            }
            if (shopItem != null) {
                // The text joins, in order: the send-success string, the item's getIconUrl value,
                // the consume string, its getImageUrl value and the currency label.
                String giftName = activity.getString(R.string.string_send_successfully)
                        + shopItem.getIconUrl()
                        + activity.getString(R.string.string_consume)
                        + shopItem.getImageUrl() + currencyName;
                ToastUtil.getInstance().showCustomTopToast(giftName);
            }
            // A recharge package request is broadcast after every gift success, with or without
            // the gift extra.
            Intent refresh = new Intent(NotifyActions.actionRequestRechargePackage);
            activity.sendBroadcast(refresh);
        } else if (NotifyActions.giveGiftsFail.equals(action)) {
            // A missing code reads as 0 and shows nothing. Codes 404, 406 and 407, and any
            // unlisted code, append the number to their message; for example, 500 gives the
            // generic fail text followed by 500. Code 405 and codes 601 and 602 open dialogs
            // instead, and 816 shows a fixed text.
            int errorCode = intent.getIntExtra("code", 0);
            if (errorCode != 0) {
                if (errorCode == 404) {
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + errorCode);
                } else if (errorCode == 405) {
                    activity.showSendGiftFailDialog();
                } else if (errorCode == 406) {
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_send_gift_fail_406) + errorCode);
                } else if (errorCode == 407) {
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_send_gift_fail_407) + errorCode);
                } else if (errorCode == 601) {
                    // Codes 601 and 602 share one dialog, which receives the code itself.
                    activity.showNoMoneyDialog(errorCode);
                } else if (errorCode == 602) {
                    activity.showNoMoneyDialog(errorCode);
                } else if (errorCode == 816) {
                    ToastUtil.getInstance().showCustomCenterToast(
                            activity.getString(R.string.string_this_gift_dot_allow_send));
                } else {
                    ToastUtil.getInstance().showCustomCenterToast(
                            activity.getString(R.string.string_send_gift_fail) + errorCode);
                }
            }
        } else if (action.equals(NotifyActions.getRechargePackageList)) {
            String goldValue = intent.getStringExtra("gold");
            String yuanbaoValue = intent.getStringExtra("yuanbao");
            // The value is parsed only when it is non-blank and passes onGrabSuccess. Otherwise
            // discount keeps its previous value.
            if (!StringUtils.isBlank(goldValue) && activity.onGrabSuccess(goldValue)) {
                // discount is also used when formatting the yuanbao text below, so it is set first
                // when both values arrive together.
                activity.discount = Integer.parseInt(goldValue);
                String.format(activity.getString(R.string.string_flowerball_ranking_gold_info),
                        activity.discount);
            }
            if (!StringUtils.isBlank(yuanbaoValue)) {
                // If yuanbaoValue is non-blank but fails onGrabSuccess, lastValue keeps its
                // previous value.
                if (activity.onGrabSuccess(yuanbaoValue)) {
                    activity.lastValue = Integer.parseInt(yuanbaoValue);
                }
                String.format(activity.getString(R.string.string_my_gold_and_yuanbao),
                        activity.discount, activity.lastValue);
            }
        } else if (NotifyActions.notifySwornRedPacket.equals(action)) {
            Bundle data = intent.getBundleExtra("data");
            // getCurrencyType is called straight away, so the bundle must contain a RedPacket
            // under bonus.
            RedPacket redPacket = (RedPacket) data.getSerializable("bonus");
            // The currency codes jindou and gold are replaced by their localized labels, with
            // jindou mapped to the yuanbao string as in the gift branch. Any other value is shown
            // as received.
            String currencyType = redPacket.getCurrencyType();
            if ("jindou".equals(currencyType)) {
                currencyType = activity.getResources().getString(R.string.string_yuanbao);
            } else if ("gold".equals(currencyType)) {
                currencyType = activity.getResources().getString(R.string.gold);
            }
            // A toast appears only when the red packet reports a return, formatting the amount and
            // currency label into string_send_sworn_gift_return. Otherwise this broadcast has no
            // visible effect beyond hiding loading.
            if (redPacket.hasReturn()) {
                String accountTarget = redPacket.getAmount();
                String returnToast = String.format(
                        activity.getResources().getString(R.string.string_send_sworn_gift_return),
                        accountTarget, currencyType);
                ToastUtil.getInstance().showCustomCenterToast(returnToast);
            }
        }
    }
}
