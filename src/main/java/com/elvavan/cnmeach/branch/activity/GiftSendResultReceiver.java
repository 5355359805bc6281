/*
 * Handles the send-gift activity's broadcasts and writes the result straight into that activity's
 * lists, adapters and views. The work depends on the action: favorites page, search results, gift
 * sent, gift failed, or recharge balance. Each branch reads its own intent extras, so the activity
 * must have its views, lists and adapters built before any broadcast arrives. A sent gift from a
 * bag only shows a toast and finishes. Otherwise the gift can be recorded as a type 14 chat
 * message in the session store and task list, and then a recharge-package request is broadcast
 * before finishing. Failure codes map to toasts or dialogs.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.util.ArrayList;
import java.util.Date;

class GiftSendResultReceiver extends BroadcastReceiver {
    final SendGiftChooiceUserActivity activity;

    GiftSendResultReceiver(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and for every other intent the loading indicator is hidden
        // before the action is checked.
        if (intent != null) {
            this.activity.hideLoading();
            String action = intent.getAction();
            if (action.equals(NotifyActions.getMyFavoriteList)) {
                this.activity.progressBarLayout.setVisibility(View.GONE);
                boolean more = intent.getBooleanExtra("more", false);
                // Favorites arrive under the "data" key, and each page is appended to the
                // activity's list rather than replacing it.
                ArrayList lists = (ArrayList) intent.getSerializableExtra("data");
                if (lists != null) {
                    this.activity.favorites.addAll(lists);
                }
                // The empty state is chosen after the merge, so it shows only when no page so far
                // has brought any favorites.
                if (this.activity.favorites == null || this.activity.favorites.size() <= 0) {
                    this.activity.favList.setVisibility(View.GONE);
                    this.activity.noFavLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.favList.setVisibility(View.VISIBLE);
                    this.activity.noFavLayout.setVisibility(View.GONE);
                    // The adapter is always handed the whole accumulated list, not only the page
                    // that just arrived.
                    this.activity.favAdapter.setUsers(this.activity.favorites);
                }
                // A missing "more" extra reads as false, which hides the load-more row.
                if (!more) {
                    this.activity.moreLayout2.setVisibility(View.GONE);
                } else {
                    this.activity.moreLayout2.setVisibility(View.VISIBLE);
                }
            } else if (action.equals(NotifyActions.getSearchEvent)) {
                this.activity.pullRefreshList.onRefreshComplete();
                // Search pages come under the "list" key, unlike the "data" key used for
                // favorites.
                ArrayList lists2 = (ArrayList) intent.getSerializableExtra("list");
                if (lists2 != null && lists2.size() > 0) {
                    this.activity.selectedUsers.addAll(lists2);
                    // The next window starts at the loaded count and its end moves by 20.
                    // For example, after 20 users with end 19, start becomes 20 and end becomes
                    // 39.
                    this.activity.searchStart = this.activity.selectedUsers.size();
                    this.activity.searchEnd = this.activity.searchEnd + 20;
                    // The whole accumulated list is sorted again after every append, not only the
                    // new page.
                    this.activity.sortUsers(this.activity.selectedUsers);
                }
                // searchResults is rebuilt as a copy of selectedUsers even when no new page
                // arrived, and the search tab is shown in either case.
                this.activity.searchResults.clear();
                this.activity.searchResults.addAll(this.activity.selectedUsers);
                this.activity.selectedTab = 2;
                this.activity.switchTab(this.activity.selectedTab);
            } else if (action.equals(NotifyActions.giveGiftsSuccess)) {
                // When a bag id is set, the success path only toasts and finishes, with no chat
                // message and no recharge broadcast.
                if (!TextUtils.isEmpty(this.activity.bagId)) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_success));
                    this.activity.finish();
                } else {
                    ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
                    String moneytype = intent.getStringExtra("moneytype");
                    String currency = this.activity.getString(R.string.gold);
                    // The currency label starts as the gold string and changes to the yuanbao
                    // string only when moneytype equals ShopItem.currencyJindou.
                    if (ShopItem.currencyJindou.equals(moneytype)) {
                        currency = this.activity.getString(R.string.string_yuanbao);
                    }
                    if (gift != null) {
                        ToastUtil.getInstance().showCustomTopToast(this.activity.getString(R.string.string_send_successfully) + gift.getIconUrl() + this.activity.getString(R.string.string_consume) + gift.getImageUrl() + currency);
                        String userJid = this.activity.selectedUser.getJid();
                        // When a task exists for this jid, a message is recorded here only while
                        // ChatMain.instance is null; otherwise nothing is saved here, but the
                        // broadcast and finish below still run.
                        if (App.findTask(userJid) != null) {
                            if (ChatMain.instance == null) {
                                UserInfo2 chatUser = App.findTask(userJid);
                                Message2 msg2 = new Message2();
                                // Both branches store the gift as a type 14 message, with the
                                // ShopItem attached as its extra.
                                msg2.setType(14);
                                msg2.setExtraG(gift);
                                if (userJid != null) {
                                    msg2.setJid(userJid);
                                    msg2.setTo(userJid);
                                    msg2.setToNick(chatUser.getNick());
                                }
                                msg2.setFrom(App.Session.getJid());
                                msg2.setFromNick(App.Session.getNick());
                                msg2.setDate(new Date(System.currentTimeMillis()));
                                msg2.setDisplayed(true);
                                // The task is updated once with the new message, and again below
                                // after its timestamp is set from the same message.
                                App.updateTaskFromMessage(App.findTask(userJid), msg2);
                                App.sessionStore.saveMessage(msg2);
                                // The gift's description is set to the message id only after
                                // saveMessage, which links the stored gift to its message.
                                gift.setDescription(msg2.getMsgId());
                                App.sessionStore.saveGift(gift);
                                chatUser.setTimestamp(msg2.getTime().getTime());
                                App.updateTaskFromMessage(chatUser, msg2);
                            }
                        } else if (this.activity.selectedUser == null) {
                            // With no task and no selected user, the method returns without
                            // broadcasting or finishing, so the activity stays open.
                            return;
                        } else {
                            String nick = this.activity.selectedUser.getNick();
                            String jid = this.activity.selectedUser.getUsername();
                            if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(jid)) {
                                Message2 msg = new Message2();
                                msg.setType(14);
                                msg.setExtraG(gift);
                                if (userJid != null) {
                                    msg.setJid(userJid);
                                    msg.setTo(userJid);
                                    msg.setToNick(this.activity.selectedUser.getNick());
                                }
                                msg.setFrom(App.Session.getJid());
                                msg.setFromNick(this.activity.selectedUser.getNick());
                                msg.setDate(new Date(System.currentTimeMillis()));
                                msg.setDisplayed(true);
                                msg.setFromAvatar(this.activity.selectedUser.getAvatar());
                                App.sessionStore.saveMessage(msg);
                                gift.setDescription(msg.getMsgId());
                                App.sessionStore.saveGift(gift);
                                // The message is also added as a notice before the task for this
                                // jid is refreshed.
                                NoticeManager.getInstance().addNoticeWithUser(msg, 0);
                                App.refreshTask(userJid, false);
                                // The task is looked up again after refreshTask, and the timestamp
                                // update is skipped if it is still missing.
                                UserInfo2 user = App.findTask(userJid);
                                if (user != null) {
                                    user.setTimestamp(msg.getTime().getTime());
                                    App.updateTaskFromMessage(user, msg);
                                }
                            } else {
                                return;
                            }
                        }
                    }
                    // This is reached for any non-bag success that did not return early, including
                    // a null gift, and it asks for the package list again before closing.
                    this.activity.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
                    this.activity.finish();
                }
            } else if (action.equals(NotifyActions.giveGiftsFail)) {
                // A missing "code" extra reads as 0, and that case returns with no message at all.
                int code = intent.getIntExtra("code", 0);
                if (code == 0) {
                    return;
                }
                // Each known code either shows a toast with the code appended or opens a dialog.
                // For example, 405 opens the no-money dialog, while 601 and 602 both open the
                // insufficient dialog with the code passed in. Code 816 shows a toast without the
                // code, and any unknown code gets the generic fail text plus the code.
                if (code == 404) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + code);
                } else if (code == 405) {
                    this.activity.showNoMoneyDialog();
                } else if (code == 406) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_406) + code);
                } else if (code == 407) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_407) + code);
                } else if (code == 821) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_gifttimer_receiver_error_821) + code);
                } else if (code == 601) {
                    this.activity.showInsufficientDialog(code);
                } else if (code == 602) {
                    this.activity.showInsufficientDialog(code);
                } else if (code == 608) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_buy_mingren_gift_fail) + code);
                } else if (code == 611) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail_cause_org_member_only) + code);
                } else if (code == 612) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail_cause_org_master_only) + code);
                } else if (code == 844) {
                    this.activity.showSendFailDialog();
                } else if (code == 816) {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_this_gift_dot_allow_send));
                } else {
                    ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail) + code);
                }
            } else if (action.equals(NotifyActions.getRechargePackageList)) {
                // Both balances arrive as strings and are parsed only after the blank and numeric
                // checks below.
                String jindou = intent.getStringExtra("gold");
                String yuanbao = intent.getStringExtra("yuanbao");
                // the formatted balance texts are built but not shown here
                if (!StringUtils.isBlank(jindou) && this.activity.isNumeric(jindou)) {
                    // balanceOffset keeps the last parsed gold value, so a blank or non-numeric
                    // "gold" extra leaves the earlier value in place.
                    this.activity.balanceOffset = Integer.parseInt(jindou);
                    String.format(this.activity.getString(R.string.string_flowerball_ranking_gold_info), Long.valueOf(this.activity.balanceOffset));
                }
                if (!StringUtils.isBlank(yuanbao)) {
                    if (this.activity.isNumeric(yuanbao)) {
                        // A non-numeric yuanbao leaves unusedLong at its earlier value, but the
                        // format call below still runs with it.
                        this.activity.unusedLong = Integer.parseInt(yuanbao);
                    }
                    String.format(this.activity.getString(R.string.string_my_gold_and_yuanbao), Long.valueOf(this.activity.balanceOffset), Long.valueOf(this.activity.unusedLong));
                }
            }
        }
    }
}
