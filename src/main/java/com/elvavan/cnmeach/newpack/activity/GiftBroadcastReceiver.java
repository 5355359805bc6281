/*
 * Takes gift-related broadcasts and applies them to whichever of two screens the receiver was
 * built with. With a ShowCustomGiftDetailActivity it forwards only the custom gift list and the
 * gift picture download results. With an AllMallMainActivity it hides the loading indicator and
 * then branches on the action. A successful send shows a toast, records the gift as a type 14 chat
 * message in the session store and task list, then broadcasts a request for the recharge package
 * list. A failed send turns the returned code into a toast or a dialog. The other actions update
 * balances, the limited-gift count, the bag purchase dialog and the props thumbnails through the
 * activity's fields.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.util.ArrayList;
import java.util.Date;

class GiftBroadcastReceiver extends BroadcastReceiver {
    /**
     * Mall-screen constructor: detailActivity stays null, and that null is what sends onReceive
     * down the mall branch.
     */
    GiftBroadcastReceiver(final AllMallMainActivity activity) {
        this.activity = activity;
        this.detailActivity = null;
    }

    /**
     * The custom-gift detail screen: its gift list and downloaded gift pictures.
     */
    GiftBroadcastReceiver(final ShowCustomGiftDetailActivity activity) {
        this.activity = null;
        this.detailActivity = activity;
    }

    public void onReceive(final Context context, final Intent intentX) {
        // The detail branch always returns, even for actions it does not match. The mall code
        // below therefore runs only when no detail activity was given.
        if (intentX != null && this.detailActivity != null) {
            if (NotifyActions.notifyGetCustomGiftList.equals(intentX.getAction())) {
                this.detailActivity.handleGalleryResult(intentX);
            } else if (NotifyActions.downloadGiftPictureSuccess.equals(intentX.getAction())) {
                this.detailActivity.handlePhotoResult(intentX);
            }
            return;
        }
        if (intentX != null) {
            final String actionX = intentX.getAction();
            // Loading is hidden for every broadcast that reaches the mall branch, before the
            // action is matched, so unmatched actions also end the indicator.
            this.activity.hideLoading();
            if (actionX.equals(NotifyActions.giveGiftsSuccess)) {
                final ShopItem giftX = (ShopItem) intentX.getSerializableExtra("gift");
                final String stringExtra = intentX.getStringExtra("moneytype");
                // The currency label defaults to the gold string and switches to the yuanbao
                // string only when moneytype equals ShopItem.currencyJindou.
                String string = this.activity.getString(R.string.gold);
                if (ShopItem.currencyJindou.equals(stringExtra)) {
                    string = this.activity.getString(R.string.string_yuanbao);
                }
                // A missing gift extra skips the toast and the message recording but still reaches
                // the recharge-package broadcast below.
                if (giftX != null) {
                    String notice = this.activity.getString(R.string.string_send_successfully) + giftX.getIconUrl() + this.activity.getString(R.string.string_consume) + giftX.getImageUrl() + string;
                    ToastUtil.getInstance().showCustomTopToast(notice);
                    String currentSelectedBuddy = this.activity.user.getJid();
                    // The chat task is looked up by the user's jid. A hit takes the existing-chat
                    // path; a miss builds the message from the activity's user profile instead.
                    UserInfo2 currentSelectUser = App.findTask(currentSelectedBuddy);
                    if (currentSelectUser != null) {
                        // The gift message is recorded here only while no ChatMain instance
                        // exists. With a chat screen open, this path stores nothing.
                        if (ChatMain.instance == null) {
                            Message2 lastMessage = new Message2();
                            // Type 14 with the gift as the extra is how the gift is stored as a
                            // chat message. The same setup is repeated in the no-task path below.
                            lastMessage.setType(14);
                            lastMessage.setExtraG(giftX);


                            if (currentSelectedBuddy != null) {
                                lastMessage.setJid(currentSelectedBuddy);
                                lastMessage.setTo(currentSelectedBuddy);
                                lastMessage.setToNick(currentSelectUser.getSource());
                            }

                            lastMessage.setFrom(App.Session.getJid());
                            lastMessage.setFromNick(App.Session.getNick());
                            lastMessage.setDate(new Date(System.currentTimeMillis()));
                            lastMessage.setDisplayed(true);
                            App.updateTaskFromMessage(App.findTask(currentSelectedBuddy), lastMessage);

                            // The gift's description is set to the message id after the message is
                            // saved, so the saved gift is linked to its chat message.
                            App.sessionStore.saveMessage(lastMessage);
                            giftX.setDescription(lastMessage.getMsgId());
                            App.sessionStore.saveGift(giftX);
                            // The task's timestamp is taken from the message date set above, which
                            // keeps the task's order in step with the new gift message.
                            currentSelectUser.setTimestamp(lastMessage.getTime().getTime());
                            App.updateTaskFromMessage(currentSelectUser, lastMessage);
                        }
                    } else {
                        // Without a user, or with an empty source or gender, the handler returns
                        // here. That return also skips the recharge-package broadcast at the end
                        // of this branch.
                        if (this.activity.user == null) {
                            return;
                        }
                        String source = this.activity.user.getSource();
                        String gender = this.activity.user.getGender();
                        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(gender)) {
                            return;
                        }
                        Message2 message = new Message2();
                        message.setType(14);
                        message.setExtraG(giftX);
                        String to = currentSelectedBuddy;
                        if (to != null) {
                            message.setJid(to);
                            message.setTo(to);
                            message.setToNick(this.activity.user.getSource());
                        }
                        message.setFrom(App.Session.getJid());
                        message.setFromNick(this.activity.user.getSource());
                        message.setDate(new Date(System.currentTimeMillis()));
                        message.setDisplayed(true);
                        message.setFromAvatar(this.activity.user.getAvatar());
                        App.sessionStore.saveMessage(message);
                        giftX.setDescription(message.getMsgId());
                        App.sessionStore.saveGift(giftX);
                        // The notice is added and the task list refreshed before the task is
                        // looked up again. The timestamp update then runs only if a task exists
                        // for the jid.
                        NoticeManager.getInstance().addNoticeWithUser(message, 0);
                        App.refreshTask(currentSelectedBuddy, false);
                        UserInfo2 chatUser = App.findTask(currentSelectedBuddy);
                        if (null != chatUser) {
                            chatUser.setTimestamp(message.getTime().getTime());
                            App.updateTaskFromMessage(chatUser, message);
                        }
                    }
                }

                // Broadcast after every successful send that did not return early, including when
                // the gift extra was missing.
                this.activity.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
            } else if (actionX.equals(NotifyActions.giveGiftsFail)) {
                // Failure feedback appears only while the mall screen is the tracked current
                // activity. A missing code extra defaults to 0 and shows nothing.
                if (ActivityTracker.getInstance().isCurrentActivityNamed(AllMallMainActivity.class.getSimpleName())) {
                    int xcode = intentX.getIntExtra("code", 0);
                    if (xcode != 0) {
                        // Each code picks exactly one response, and the first matching test wins.
                        // Most codes show a string resource, many followed by the code itself:
                        // code 406 shows the 406 string followed by "406". Codes 405, 601, 602,
                        // 844, 804 and 822 open activity dialogs instead.
                        if (xcode == 404) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + xcode);
                        } else if (xcode == 405) {
                            this.activity.showNoMoneyDialog();
                        } else if (xcode == 406) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_406) + xcode);
                        } else if (xcode == 407) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_407) + xcode);
                        } else if (xcode == 821) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_gifttimer_receiver_error_821) + xcode);
                        } else if (xcode == 601) {
                            // Codes 601, 602 and 822 share the insufficient dialog, which is
                            // passed the code itself.
                            this.activity.showInsufficientDialog(xcode);
                        } else if (xcode == 602) {
                            this.activity.showInsufficientDialog(xcode);
                        } else if (xcode == 608) {
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_buy_mingren_gift_fail) + xcode);
                        } else if (xcode == 611) {
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail_cause_org_member_only) + xcode);
                        } else if (xcode == 612) {
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail_cause_org_master_only) + xcode);
                        } else if (xcode == 844) {
                            this.activity.showStartNowDialog();
                        } else if (xcode == 816) {
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_this_gift_dot_allow_send));
                        } else if (xcode == 804) {
                            this.activity.showExpansionDialog();
                        } else if (xcode == 600) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_600));
                        } else if (xcode == 800) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_800));
                        } else if (xcode == 801) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_801));
                        } else if (xcode == 802) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_802));
                        } else if (xcode == 805) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_805));
                        } else if (xcode == 806) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_806));
                        } else if (xcode == 808) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_808));
                        } else if (xcode == 810) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_810));
                        } else if (xcode == 812) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_812));
                        } else if (xcode == 814) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_814));
                        } else if (xcode == 816) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_816));
                        } else if (xcode == 822) {
                            this.activity.showInsufficientDialog(xcode);
                        } else if (xcode == 629) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_save_gift_fail_629));
                        } else {
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail) + xcode);
                        }
                    }
                }
            } else if (actionX.equals(NotifyActions.getMyInfomation)) {
                // Both balances are re-read from the session strings, and a missing or unparsable
                // value becomes 0 through parseLongOrDefault.
                this.activity.goldBalance = NumberParser.parseLongOrDefault(App.Session.getGold(), 0);
                this.activity.yinbiBalance = NumberParser.parseLongOrDefault(App.Session.getYuanbao(), 0);
                this.activity.refreshBalances();
            } else if (actionX.equals(NotifyActions.buyGiftsToPackageSuccess)) {
                ArrayList listx = (ArrayList) intentX.getSerializableExtra("list");
                int index = intentX.getIntExtra("index", 0);
                // The bag id is kept on the activity as well as passed to the dialog, so it stays
                // available after the dialog opens.
                this.activity.bagId = intentX.getStringExtra("bagid");
                this.activity.showBuyToPackageDialog(listx, index, this.activity.bagId);
            } else if (actionX.equals(NotifyActions.getRechargePackageList)) {
                String gold = intentX.getStringExtra("gold");
                String yuanbao = intentX.getStringExtra("yuanbao");
                // Each balance changes only when its extra is non-blank and passes isNumeric. For
                // example, gold "120" with a blank yuanbao sets goldBalance to 120, leaves
                // yinbiBalance as it was, and refreshBalances then redraws both.
                if (!StringUtils.isBlank(gold) && this.activity.isNumeric(gold)) {
                    this.activity.goldBalance = Integer.parseInt(gold);
                    String moneyNText = this.activity.getString(R.string.string_flowerball_ranking_gold_info);
                    String goldT = String.format(moneyNText, this.activity.goldBalance);
                }

                if (!StringUtils.isBlank(yuanbao)) {
                    if (this.activity.isNumeric(yuanbao)) {
                        this.activity.yinbiBalance = Integer.parseInt(yuanbao);
                    }
                    String yuanbaoT = this.activity.getString(R.string.string_my_gold_and_yuanbao);
                    String yuanbaoText = String.format(yuanbaoT, this.activity.goldBalance, this.activity.yinbiBalance);
                }

                this.activity.refreshBalances();
            } else if (actionX.equals(NotifyActions.notifyGetLimitGiftCount)) {
                String goodId = intentX.getStringExtra("id");
                int remain = intentX.getIntExtra("count", 0);
                // The count is applied only when the broadcast id matches the gift held in
                // GiftPopWindow's static currentGift. Counts for any other gift are dropped.
                if (!TextUtils.isEmpty(goodId) && GiftPopWindow.currentGift != null && !TextUtils.isEmpty(GiftPopWindow.currentGift.getId()) && GiftPopWindow.currentGift.getId().equals(goodId)) {
                    GiftPopWindow.showRemainLimit("" + remain);
                    // A positive count enables the button. A count of 0 updates the shown text but
                    // leaves the button's enabled state as it was.
                    if (remain > 0) {
                        GiftPopWindow.buttonLayout.setEnabled(true);
                    }
                }
            } else if (actionX.equals(NotifyActions.actionNotifyGetMyPropsList)) {
                // The list is cleared first, so a null or empty extra leaves no thumbnails instead
                // of stale ones.
                this.activity.thumbnailItems.clear();
                ArrayList listX = (ArrayList) intentX.getSerializableExtra("list");
                if (listX != null && listX.size() > 0) {
                    this.activity.thumbnailItems.addAll(listX);
                }

                this.activity.propSubscribeCount = intentX.getIntExtra("propSubscribecount", 0);
                this.activity.showThumbnails();
                // Once the props list has arrived, any queued message with the unusedRequest code
                // is removed from messageHandler.
                this.activity.messageHandler.removeMessages(this.activity.unusedRequest);
            }
        }

    }

    /**
     * Each constructor sets exactly one of these two fields. onReceive picks its branch by
     * checking whether detailActivity is null.
     */
    final AllMallMainActivity activity;
    final ShowCustomGiftDetailActivity detailActivity;
}
