/*
 * Turns the broadcast replies of the wedding hall into changes on the WeddingHallActivity that
 * owns this receiver. Each call first hides the loading indicator and then branches on the intent
 * action. Most branches read an int "code" extra, where 0 (also the value used when the extra is
 * absent) means success and other codes show a toast. State is shared through the activity's
 * fields, the static fields on WeddingHallActivity and the animation flags on App. The join-result
 * branch fills joinWeddingInfo, and the gift-info and voice-upload branches dereference it, so
 * they need a successful join reply to have arrived first.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.WeddingChatListAdapter;
import com.elvavan.cnmeach.newpack.adapter.WeddingVoiceChatListAdapter;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AnimationConfig;
import net.dalrira.ArticleInfo2;
import net.dalrira.Category;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.NamedCount;
import net.dalrira.OrderInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.SettingItem2;
import net.dalrira.ShopItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reaches straight into the package-visible fields and methods of the activity, so renaming any of
 * them there must be mirrored in every branch below.
 */
class WeddingHallReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction and never reassigned; every branch reads and writes state through this
     * reference, and the click listeners built below receive this receiver to reach it.
     */
    final WeddingHallActivity activity;

    WeddingHallReceiver(WeddingHallActivity weddinghallactivity) {
        super();
        activity = weddinghallactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        int code;
        // Runs before the action is even inspected, so any broadcast this receiver gets, including
        // an error or an unrelated reply, dismisses the loading indicator.
        activity.hideLoading();
        action = intent.getAction();

        if (net.dalrira.NotifyActions.notifyJoinWeddingResult.equals(action)) {
            // getIntExtra falls back to 0, so a reply that carries no code takes the success path.
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                // The stored info is read later by the gift-info branch, which decides guest or
                // couple by its role, and by the voice-upload branch, which takes its marry id.
                activity.joinWeddingInfo = (AnimationConfig) intent.getSerializableExtra("joinWeddingInfo");
                if (activity.joinWeddingInfo != null) {
                    // These copies are what the status-result branch writes back into
                    // weddingStatusInfo, so they must be filled before any status reply is
                    // handled.
                    activity.role = activity.joinWeddingInfo.getRole();
                    activity.husbandId = activity.joinWeddingInfo.getHusbandId();
                    activity.wifeId = activity.joinWeddingInfo.getWifeId();
                    activity.husbandName = activity.joinWeddingInfo.getHusbandName();
                    activity.husbandAvatar = activity.joinWeddingInfo.getHusbandAvatar();
                    activity.wifeName = activity.joinWeddingInfo.getWifeName();
                    activity.wifeAvatar = activity.joinWeddingInfo.getWifeAvatar();
                    activity.weddingId = activity.joinWeddingInfo.getWeddingId();
                    activity.weddingStatus = activity.joinWeddingInfo.getWeddingStatus();
                    activity.startTime = activity.joinWeddingInfo.getStartTime();
                    activity.endTime = activity.joinWeddingInfo.getEndTime();
                    activity.updateSoulMate(activity.joinWeddingInfo.getMarryId());
                    activity.updateBestFriend(activity.joinWeddingInfo.getMarryId());
                    // Integer.parseInt throws NumberFormatException if the activity's marryId is
                    // null or not numeric; the value is stored under the preference key exactly as
                    // spelled.
                    App.preferences.edit().putInt("currenrMarryId", Integer.parseInt(activity.marryId)).commit();
                    // Asks for 20 text and 20 voice history messages starting from the stored
                    // history ids; the replies come back through the notifyWeddingHistoryMsg
                    // branch, which moves these ids forward for the next request.
                    activity.getHisToryList(activity.textHistoryId, 20, activity.joinWeddingInfo.getMarryId(), "text");
                    activity.getHisToryList(activity.voiceHistoryId, 20, activity.joinWeddingInfo.getMarryId(), "voice");
                    activity.refreshWeddingInfo();
                    // Bridegroom and bride each get a fixed colour; for any other role roleColor
                    // keeps whatever value it already held.
                    if ("bridegroom".equals(activity.joinWeddingInfo.getRole()))
                        activity.roleColor = "#ff9a17";
                    else if ("bride".equals(activity.joinWeddingInfo.getRole()))
                        activity.roleColor = "#ae00ff";
                    // An unparsable or missing state defaults to 0, which lands in the
                    // no-animation case below.
                    activity.weddingState = NumberParser.parseIntOrDefault(activity.joinWeddingInfo.getWeddingState(), 0);
                    // states 4 and 0 show no wedding animation
                    if (activity.weddingState != 4 && activity.weddingState != 0) {
                        // If no animation has started yet the activity starts it from the
                        // beginning; otherwise the animation layout is rebuilt in its
                        // closed-curtain state and resumed for this wedding id.
                        if (!App.weddingAnimationStarted) {
                            activity.startWeddingAnimation();
                        } else {
                            // Inflated with no parent; it is attached only when added to the
                            // static animationContainer a few lines down.
                            View view = App.layoutInflater.inflate(R.layout.wedding_animation_layout, null);
                            ImageView imageview = (ImageView) view.findViewById(R.id.right_curtain_close);
                            ImageView imageview1 = (ImageView) view.findViewById(R.id.left_curtain_close);
                            activity.wifeFrontView = (ImageView) view.findViewById(R.id.imgae_wife_front);
                            activity.husbandFrontView = (ImageView) view.findViewById(R.id.imgae_husband_front);
                            activity.setCurtainClosed(imageview);
                            activity.setCurtainClosed(imageview1);
                            activity.setFrontImage(activity.wifeFrontView);
                            activity.setFrontImage(activity.husbandFrontView);
                            // animationContainer is static on the activity class, so the view is
                            // added to whatever container that field holds at this moment.
                            WeddingHallActivity.animationContainer.addView(view);
                            activity.setFrontImage(WeddingHallActivity.animationContainer);
                            activity.showWeddingAnimation(activity.weddingId, activity.wifeFrontView, activity.husbandFrontView);
                            // Setting started and clearing pending after showWeddingAnimation
                            // means a later join or status reply takes this same resume path
                            // instead of restarting.
                            App.weddingAnimationStarted = true;
                            App.weddingAnimationPending = false;
                            activity.updateWeddingView();
                        }
                    }
                    if (activity.joinWeddingInfo.getGiftStatusList() != null
                            && activity.joinWeddingInfo.getGiftStatusList().size() > 0) {
                        // The name list is replaced, not appended, so it always mirrors the latest
                        // gift status list from the server.
                        activity.nameList.clear();
                        activity.nameList.addAll(activity.joinWeddingInfo.getGiftStatusList());
                        // Each entry plays one animation: "butterfly" maps to WEDDING_BUTTERFLY,
                        // "shine" to WEDDING_FLGHT, and any other name, blank included, to
                        // WEDDING_GOLD; for example [shine, rose] plays WEDDING_FLGHT then
                        // WEDDING_GOLD.
                        for (NamedCount namedcount : (ArrayList<NamedCount>) activity.joinWeddingInfo.getGiftStatusList()) {
                            if (!StringUtils.isBlank(namedcount.getName()) && namedcount.getName().equals("butterfly")) {
                                activity.showGiftAnimation(WeddingType.WEDDING_BUTTERFLY, namedcount);
                                continue;
                            }
                            if (!StringUtils.isBlank(namedcount.getName()) && namedcount.getName().equals("shine")) {
                                activity.showGiftAnimation(WeddingType.WEDDING_FLGHT, namedcount);
                                continue;
                            }
                            activity.showGiftAnimation(WeddingType.WEDDING_GOLD, namedcount);
                        }
                    }
                }
                break;
            // Codes 101 to 105 and 999 each show their own toast and close the hall; any other
            // nonzero code does nothing and leaves the activity open.
            case 101:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_marry_info));
                activity.finish();
                break;
            case 102:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_no_wedding_invite));
                activity.finish();
                break;
            case 103:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_time_no_right));
                activity.finish();
                break;
            case 104:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_marryid_no_match));
                activity.finish();
                break;
            case 105:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_num_is_more));
                activity.finish();
                break;
            case 999:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_other_error_toast));
                activity.finish();
                break;
            }

        } else if (net.dalrira.NotifyActions.notifySendWeddingChatMsgResult.equals(action)) {
            // Only failures are reported here; on success the message is shown once the server
            // echo arrives through notifySendWeddingChatMsgServerResult.
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                break;
            case 101:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_id_no_right));
                break;
            case 102:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_is_finish_not_send));
                break;
            case 103:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.sring_can_not_use_voice_wedding));
                break;
            case 104:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.sring_can_not_use_voice_no_money));
                break;
            }
        } else if (net.dalrira.NotifyActions.notifySendExitWeddingResult.equals(action)) {
            // Neither outcome of the exit reply changes any state.
            if (intent.getIntExtra("code", 0) == 0) {
            }
        } else if (net.dalrira.NotifyActions.notifySendWeddingChatMsgServerResult.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                // The echoed message goes to the voice or text list depending on isVoice.
                ArticleInfo2 obj = (ArticleInfo2) intent.getSerializableExtra("weddingChatMsgInfo");
                if (!obj.isVoice()) {
                    activity.textMessages.add(obj);

                    if (activity.textMessages != null && activity.textMessages.size() > 0) {
                        // The first message creates the adapter and binds it to the list; later
                        // ones only notify. The flag is shared with the history branch, so
                        // whichever reply comes first creates the adapter.
                        if (activity.textFirstLoad) {
                            activity.textFirstLoad = false;
                            activity.chatAdapter = new WeddingChatListAdapter(activity, activity.textMessages);
                            activity.chatListView.setAdapter(activity.chatAdapter);
                        } else {
                            activity.chatAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    activity.voiceMessages.add(obj);

                    if (activity.voiceMessages != null && activity.voiceMessages.size() > 0) {
                        // The voice list is raised to the front and the new entry is also handed
                        // to addHisToryList before the adapter is refreshed.
                        activity.setFrontImage((View) activity.voiceListView);
                        activity.addHisToryList(obj);
                        if (activity.voiceFirstLoad) {
                            activity.voiceFirstLoad = false;
                            activity.voiceAdapter = new WeddingVoiceChatListAdapter(activity, activity.voiceMessages, activity.clickListener);
                            activity.voiceListView.setAdapter(activity.voiceAdapter);
                        } else {
                            activity.voiceAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 101:
                // Same codes and toasts as the send-result branch above.
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_id_no_right));
                break;
            case 102:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wedding_is_finish_not_send));
                break;
            case 103:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.sring_can_not_use_voice_wedding));
                break;
            case 104:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.sring_can_not_use_voice_no_money));
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyGetWeddingStatusResult.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                activity.weddingStatusInfo = (OrderInfo) intent.getSerializableExtra("weddingStatusInfo");
                if (activity.weddingStatusInfo != null) {
                    // As in the join branch, an unparsable state becomes 0 and no animation is
                    // shown.
                    activity.weddingState = NumberParser.parseIntOrDefault(activity.weddingStatusInfo.getWeddingState(), 0);
                    // The join data cached on the activity overwrites these fields of the status
                    // reply, so the status object always carries the identity from the last join.
                    activity.weddingStatusInfo.setRole(activity.role);
                    activity.weddingStatusInfo.setHusbandId(activity.husbandId);
                    activity.weddingStatusInfo.setWifeId(activity.wifeId);
                    activity.weddingStatusInfo.setHusbandName(activity.husbandName);
                    activity.weddingStatusInfo.setWifeName(activity.wifeName);
                    activity.weddingStatusInfo.setWeddingId(activity.weddingId);
                    activity.weddingStatusInfo.setWeddingStatus(activity.weddingStatus);
                    activity.weddingStatusInfo.setHusbandAvatar(activity.husbandAvatar);
                    activity.weddingStatusInfo.setWifeAvatar(activity.wifeAvatar);
                    activity.weddingStatusInfo.setStartTime(activity.startTime);
                    activity.weddingStatusInfo.setEndTime(activity.endTime);
                    // Same animation decision as the join branch: start fresh, or rebuild the
                    // closed-curtain view and resume when an animation is already running.
                    if (activity.weddingState != 4 && activity.weddingState != 0) {
                        if (!App.weddingAnimationStarted) {
                            activity.startWeddingAnimation();
                        } else {
                            View animationView = App.layoutInflater.inflate(R.layout.wedding_animation_layout, null);
                            ImageView imageview2 = (ImageView) animationView.findViewById(R.id.right_curtain_close);
                            ImageView imageview3 = (ImageView) animationView.findViewById(R.id.left_curtain_close);
                            activity.wifeFrontView = (ImageView) animationView.findViewById(R.id.imgae_wife_front);
                            activity.husbandFrontView = (ImageView) animationView.findViewById(R.id.imgae_husband_front);
                            activity.setCurtainClosed(imageview2);
                            activity.setCurtainClosed(imageview3);
                            activity.setFrontImage(activity.wifeFrontView);
                            activity.setFrontImage(activity.husbandFrontView);
                            WeddingHallActivity.animationContainer.addView(animationView);
                            activity.setFrontImage(WeddingHallActivity.animationContainer);
                            activity.showWeddingAnimation(activity.weddingId, activity.wifeFrontView, activity.husbandFrontView);
                            App.weddingAnimationStarted = true;
                            App.weddingAnimationPending = false;
                            activity.updateWeddingView();
                        }
                    }
                }
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyWeddingHistoryMsg.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                Category category = (Category) intent.getSerializableExtra("weddingHistoryMsgInfo");
                // Type "voice" moves the voice cursor; any other type, null included, moves the
                // text cursor, and the next getHisToryList call continues from that id.
                if ("voice".equals(category.getType()))
                    activity.voiceHistoryId = category.getHistoryId();
                else
                    activity.textHistoryId = category.getHistoryId();
                if (category.getMessages() != null && category.getMessages().size() > 0) {
                    ArrayList arraylist = category.getMessages();
                    // older messages are inserted at the top, newest first
                    Collections.reverse(arraylist);
                    // Example: a batch [m1, m2, m3] is reversed to [m3, m2, m1], and inserting
                    // each at index 0 gives [m1, m2, m3, ...existing], so the batch keeps its
                    // order and sits above what was already shown.
                    for (ArticleInfo2 articleinfo2 : (ArrayList<ArticleInfo2>) arraylist) {
                        if (articleinfo2.isVoice())
                            activity.voiceMessages.add(0, articleinfo2);
                        else
                            activity.textMessages.add(0, articleinfo2);
                    }
                    // Each list is judged on its full contents, not on this batch: a non-empty
                    // list completes the refresh and binds or notifies its adapter, while an empty
                    // one is also marked as having no more data.
                    if (activity.textMessages != null && activity.textMessages.size() > 0) {
                        activity.textLoadMore.onRefreshComplete();
                        if (activity.textFirstLoad) {
                            activity.textFirstLoad = false;
                            activity.chatAdapter = new WeddingChatListAdapter(activity, activity.textMessages);
                            activity.chatListView.setAdapter(activity.chatAdapter);
                        } else {
                            activity.chatAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.textLoadMore.onRefreshComplete();
                        activity.textLoadMore.setNoMoreData(true);
                    }
                    if (activity.voiceMessages != null && activity.voiceMessages.size() > 0) {
                        activity.voiceLoadMore.onRefreshComplete();
                        if (activity.voiceFirstLoad) {
                            activity.voiceFirstLoad = false;
                            activity.voiceAdapter = new WeddingVoiceChatListAdapter(activity, activity.voiceMessages, activity.clickListener);
                            activity.voiceListView.setAdapter(activity.voiceAdapter);
                        } else {
                            activity.voiceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.voiceLoadMore.onRefreshComplete();
                        activity.voiceLoadMore.setNoMoreData(true);
                    }
                } else if (!activity.noMoreHistory) {
                    activity.textLoadMore.onRefreshComplete();
                    activity.textLoadMore.setNoMoreData(true);
                } else {
                    activity.voiceLoadMore.onRefreshComplete();
                    activity.voiceLoadMore.setNoMoreData(true);
                }
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyGetWeddingSendGiftForHusbandAndWife.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                // The send dialog is closed before the reply is read, so it closes even if the
                // gift info is missing.
                activity.hideSendGiftDialog();
                ListItem listitem = (ListItem) intent.getSerializableExtra("weddingSendGiftForHusbandAndWifeInfo");
                if (listitem != null) {
                    // Only "redpacket" and "sweet" play an animation; other gift types skip
                    // straight to the URL and cost toast.
                    if ("redpacket".equals(listitem.getGiftType()))
                        activity.showGiftAnimation(WeddingType.WEDDING_REDPACKET, listitem);
                    else if ("sweet".equals(listitem.getGiftType()))
                        activity.showGiftAnimation(WeddingType.WEDDING_SUGAR, listitem);
                    activity.sendGiftUrl = listitem.getGiftUrl();
                    String s = listitem.getGold();
                    String s1 = listitem.getYuanbao();
                    // Gold is preferred and yuanbao is used only when gold is empty; for example
                    // gold "" and yuanbao "50" give the consume label + "50" + the yuanbao label,
                    // while an amount of exactly "0" shows no toast.
                    if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(s1)) {
                        String s2 = activity.getString(R.string.gold);
                        String s3;
                        if (TextUtils.isEmpty(s)) {
                            s2 = activity.getString(R.string.string_yuanbao);
                            s3 = listitem.getYuanbao();
                        } else {
                            s3 = listitem.getGold();
                        }
                        String s4 = activity.getString(R.string.string_consume) + s3 + s2;
                        if (!"0".equals(s3))
                            ToastUtil.getInstance().showCustomTopToast(s4);
                    }
                }
                break;
            case 101:
                // Failure codes only show a toast; the dialog stays open because
                // hideSendGiftDialog runs only on success.
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_can_not_sendgift_no_couple));
                break;
            case 102:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_no_money_alert));
                break;
            case 999:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharg_erro_msg27));
                break;
            case 998:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_param_error));
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyClickSugarAndRedpacket.equals(action)) {
            // No code is read here; the entry is passed on to takeRed_Sugar as received.
            RankEntry rankentry = (RankEntry) intent.getSerializableExtra("takeRedPacketAndSugar");
            activity.takeRed_Sugar(rankentry);
        } else if (net.dalrira.NotifyActions.notifyGetWeddingFinishResult.equals(action)) {
            activity.hideLoading();
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                // A finished wedding resets the shared static flags so the next join starts its
                // animation from the beginning; marking both gift views as played stops the
                // gift-info branch from setting them up again.
                WeddingHallActivity.weddingAnimPlayedA = true;
                WeddingHallActivity.weddingAnimPlayedB = true;
                App.weddingAnimationStarted = false;
                AnimationEffects.stopAnimations();
                // The saved animation index goes back to 0 so a later animation does not resume
                // partway through.
                App.preferences.edit().putInt("currentAnimation", 0).commit();
                App.weddingAnimationRunning = false;
                App.weddingAnimationPending = false;
                WeddingHallActivity.weddingFinished = false;
                activity.resetWeddingViews();
                // Removing the pending hide runnable keeps it from running against views that
                // resetWeddingViews has just reset.
                if (activity.handler != null) {
                    activity.handler.removeCallbacks(activity.hideRunnable);
                }
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyWeddingGuestNum.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                // A missing guest count shows as 0; the formatted text goes through setHtmlText,
                // so the resource string may carry markup.
                String s5 = String.valueOf(intent.getIntExtra("guest_num", 0));
                String s6 = String.format(activity.getString(R.string.string_wedding_members), s5);
                activity.setHtmlText(activity.memberText, s6);
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyGetWeddingSendGiftForGuest.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                ProfileInfo profileinfo = (ProfileInfo) intent.getSerializableExtra("sendGiftForGuestInfo");
                if (profileinfo != null) {
                    String s7 = profileinfo.getGold();
                    String s8 = profileinfo.getYuanbao();
                    // Animated gifts only play their animation and show no cost toast; an animated
                    // gift whose type is not one of the five listed does nothing visible.
                    if (profileinfo.hasAnimation()) {
                        if ("balloon".equals(profileinfo.getGiftType()))
                            activity.showGiftAnimation(WeddingType.WEDDING_QIQIU, profileinfo);
                        else if ("kiss".equals(profileinfo.getGiftType()))
                            activity.showGiftAnimation(WeddingType.WEDDING_KISS, profileinfo);
                        else if ("flower".equals(profileinfo.getGiftType()))
                            activity.showGiftAnimation(WeddingType.WEDDING_FLOWER, profileinfo);
                        else if ("wantgift".equals(profileinfo.getGiftType()))
                            activity.showGiftAnimation(WeddingType.WEDDING_WANTGIFT, profileinfo);
                        else if ("bouquet".equals(profileinfo.getGiftType()))
                            activity.showGiftAnimation(WeddingType.WEDDING_BOUQUET, profileinfo);
                    } else if (!TextUtils.isEmpty(s7) || !TextUtils.isEmpty(s8)) {
                        String s9 = activity.getString(R.string.gold);
                        String s10;
                        if (TextUtils.isEmpty(s7)) {
                            s9 = activity.getString(R.string.string_yuanbao);
                            s10 = profileinfo.getYuanbao();
                        } else {
                            s10 = profileinfo.getGold();
                        }
                        String s12 = activity.getString(R.string.string_consume) + s10 + s9;
                        if (!"0".equals(s10))
                            ToastUtil.getInstance().showCustomTopToast(s12);
                    }
                }
                break;
            // Here 101 means a lack of money, unlike in the couple branch where 102 carries that
            // toast.
            case 999:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharg_erro_msg27));
                break;
            case 101:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_no_money_alert));
                break;
            case 102:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_wife_can_pao_flower));
                break;
            }

        } else if (net.dalrira.NotifyActions.notifyWeddingGiftInfo.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                activity.giftInfo = (ItemLists) intent.getSerializableExtra("giftInfo");
                // Guests get buttons built from the guest list, and the bride and bridegroom from
                // the couple list; the role comes from joinWeddingInfo, so a join reply must have
                // been handled first.
                ArrayList arraylist1 = activity.giftInfo.getCoupleGifts();
                ArrayList arraylist2 = activity.giftInfo.getGuestGifts();
                if (!"bridegroom".equals(activity.joinWeddingInfo.getRole())
                        && !"bride".equals(activity.joinWeddingInfo.getRole())) {
                    // guests: gifts sent to the couple
                    if (arraylist2 != null && arraylist2.size() > 0) {
                        // This pass removes entries of type "applaud" before the buttons are
                        // built.
                        for (int index = 0; index < arraylist2.size(); index++) {
                            if (((SettingItem2) arraylist2.get(index)).getType().equals("applaud")) {
                                arraylist2.remove(index);
                            }
                        }
                        for (int index = 0; index < arraylist2.size(); index++) {
                            // One button per gift: flower, balloon and kiss use slots 0, 1 and 2
                            // of the icon and label arrays, other types keep the layout defaults,
                            // and the tag keeps the gift entry for the click listener.
                            RelativeLayout relativelayout = (RelativeLayout) App.layoutInflater.inflate(R.layout.wedding_main_toavatar_pop, null);
                            relativelayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            relativelayout.setGravity(Gravity.CENTER);
                            ImageView imageview7 = (ImageView) relativelayout.findViewById(R.id.action_icon);
                            TextView textview3 = (TextView) relativelayout.findViewById(R.id.action_text);
                            if ("flower".equals(((SettingItem2) arraylist2.get(index)).getType())) {
                                imageview7.setImageResource(activity.effectIcons[0]);
                                textview3.setText(activity.effectLabels[0]);
                            } else if ("balloon".equals(((SettingItem2) arraylist2.get(index)).getType())) {
                                imageview7.setImageResource(activity.effectIcons[1]);
                                textview3.setText(activity.effectLabels[1]);
                            } else if ("kiss".equals(((SettingItem2) arraylist2.get(index)).getType())) {
                                imageview7.setImageResource(activity.effectIcons[2]);
                                textview3.setText(activity.effectLabels[2]);
                            }
                            relativelayout.setTag(arraylist2.get(index));
                            activity.effectContainer.addView(relativelayout);
                            // The icons of the first three buttons are kept on the activity; a
                            // fourth or later button is added but not stored.
                            if (index == 0)
                                activity.firstEffectView = imageview7;
                            else if (index == 1)
                                activity.secondEffectView = imageview7;
                            else if (index == 2)
                                activity.thirdEffectView = imageview7;
                            relativelayout.setOnClickListener(new GuestGiftClickListener(this));
                        }
                    }
                } else if (arraylist1 != null && arraylist1.size() > 0) {
                    // bride and bridegroom: gifts handed out to the guests
                    for (int index = 0; index < arraylist1.size(); index++) {
                        RelativeLayout relativelayout = (RelativeLayout) App.layoutInflater.inflate(R.layout.wedding_main_toavatar_pop, null);
                        relativelayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        relativelayout.setGravity(Gravity.CENTER);
                        ImageView imageview7 = (ImageView) relativelayout.findViewById(R.id.action_icon);
                        TextView textview3 = (TextView) relativelayout.findViewById(R.id.action_text);
                        // Sweet and red packet also record their gold and yuanbao costs; any other
                        // type takes its icon by the viewer's role, slot 2 for the bridegroom and
                        // slot 3 for the bride.
                        if ("sweet".equals(((SettingItem2) arraylist1.get(index)).getType())) {
                            activity.sweetGoldCost = ((SettingItem2) arraylist1.get(index)).getGoldCost();
                            activity.sweetYuanbaoCost = ((SettingItem2) arraylist1.get(index)).getYuanbaoCost();
                            imageview7.setImageResource(activity.giftIcons[0]);
                            textview3.setText(activity.giftLabels[0]);
                        } else if ("redpacket".equals(((SettingItem2) arraylist1.get(index)).getType())) {
                            activity.redPacketGoldCost = ((SettingItem2) arraylist1.get(index)).getGoldCost();
                            activity.redPacketYuanbaoCost = ((SettingItem2) arraylist1.get(index)).getYuanbaoCost();
                            imageview7.setImageResource(activity.giftIcons[1]);
                            textview3.setText(activity.giftLabels[1]);
                        } else if (activity.joinWeddingInfo.getRole().equals("bridegroom")) {
                            imageview7.setImageResource(activity.giftIcons[2]);
                            textview3.setText(activity.giftLabels[2]);
                        } else if (activity.joinWeddingInfo.getRole().equals("bride")) {
                            imageview7.setImageResource(activity.giftIcons[3]);
                            textview3.setText(activity.giftLabels[3]);
                        }
                        relativelayout.setTag(arraylist1.get(index));
                        // The whole couple list is scanned on every pass to record the wantgift
                        // and bouquet costs, whatever the current entry is.
                        for (SettingItem2 settingitem : (ArrayList<SettingItem2>) arraylist1) {
                            if ("wantgift".equals(settingitem.getType())) {
                                activity.wantGiftCost = settingitem.getCost();
                            }
                            if ("bouquet".equals(settingitem.getType())) {
                                activity.bouquetCost = settingitem.getCost();
                            }
                        }
                        if (index == 0)
                            activity.firstEffectView = imageview7;
                        else if (index == 1)
                            activity.secondEffectView = imageview7;
                        else if (index == 2)
                            activity.thirdEffectView = imageview7;
                        activity.effectContainer.addView(relativelayout);
                        relativelayout.setOnClickListener(new CoupleGiftClickListener(this));
                        // The loop stops right after adding a wantgift or bouquet button; for
                        // example [sweet, redpacket, wantgift, bouquet] gives three buttons, and
                        // bouquet gets none.
                        String s = ((SettingItem2) relativelayout.getTag()).getType();
                        if (s.equals("wantgift") || s.equals("bouquet")) {
                            break;
                        }
                    }
                }

                // Setup order is A, C, then B while the first animation is unplayed, and B again
                // while the second is unplayed; the finish branch sets both flags to true, so this
                // is skipped after a wedding ends.
                if (!WeddingHallActivity.weddingAnimPlayedA) {
                    activity.setupGiftViewsA();
                    activity.setupGiftViewsC();
                    activity.setupGiftViewsB();
                }
                if (!WeddingHallActivity.weddingAnimPlayedB)
                    activity.setupGiftViewsB();
                break;
            }
        } else if (net.dalrira.NotifyActions.giveGiftsSuccess.equals(action)) {
            ShopItem shopitem = (ShopItem) intent.getSerializableExtra("gift");
            activity.selectedGift = shopitem;
            // parseInt throws NumberFormatException on a gold price that is not a whole number.
            int temp = Integer.parseInt(shopitem.getGoldPrice());
            String s22 = intent.getStringExtra("moneytype");
            String s23 = activity.getString(R.string.gold);
            // Jindou currency shows the yuanbao label; any other currency keeps the gold label.
            if (net.dalrira.ShopItem.currencyJindou.equals(s22))
                s23 = activity.getString(R.string.string_yuanbao);
            // expensive gifts get their own animation
            if (temp >= 10000 && net.dalrira.ShopItem.currencyGold.equals(s22)) {
                // A gold gift priced 10000 or more plays the YURUYI animation when its name
                // matches the fixed name string, and the ZUANSHIXIANGLIAN animation in any other
                // case.
                if ("玉如意".equals(shopitem.getName()))
                    activity.showPremiumGiftAnimation(WeddingType.WEDDING_YURUYI);
                else
                    activity.showPremiumGiftAnimation(WeddingType.WEDDING_ZUANSHIXIANGLIAN);
            }
            if (shopitem != null) {
                String s24 = activity.getString(R.string.string_send_successfully) + shopitem.getName()
                        + activity.getString(R.string.string_consume) + shopitem.getCost() + s23;
                ToastUtil.getInstance().showCustomTopToast(s24);
            }
            // Asks for the balances again; the reply arrives in the getRechargePackageList branch
            // below, which updates goldAmount and yuanbaoAmount.
            activity.sendBroadcast(new Intent(net.dalrira.NotifyActions.actionRequestRechargePackage));
        } else if (net.dalrira.NotifyActions.giveGiftsFail.equals(action)) {
            code = intent.getIntExtra("code", 0);
            switch (code) {
            case 0:
                break;
            case 404:
                // Codes 404, 406 and 407 append the numeric code to their toast; 405 uses the
                // activity's own error display instead.
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + code);
                break;
            case 405:
                activity.showGiftSendError();
                break;
            case 406:
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_send_gift_fail_406) + code);
                break;
            case 407:
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_send_gift_fail_407) + code);
                break;
            // 601, 602 and 822 all go to toMarry with the code, so the activity can tell them
            // apart.
            case 601:
                activity.toMarry(code);
                break;
            case 602:
            case 822:
                activity.toMarry(code);
                break;
            case 816:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_this_gift_dot_allow_send));
                break;
            // Any other nonzero code shows the generic failure text with the code appended, for
            // example the failure text followed by 500.
            default:
                ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_send_gift_fail) + code);
                break;
            }
        } else if (action.equals(net.dalrira.NotifyActions.getRechargePackageList)) {
            String gold = intent.getStringExtra("gold");
            String yuanbao = intent.getStringExtra("yuanbao");
            // Gold is taken only when it is present and checkGoldNeedUpdate approves it; parseInt
            // throws NumberFormatException on a value that is not a whole number.
            if (!StringUtils.isBlank(gold) && activity.checkGoldNeedUpdate(gold)) {
                activity.goldAmount = Integer.parseInt(gold);
                String.format(activity.getString(R.string.string_flowerball_ranking_gold_info), activity.goldAmount);
            }
            if (!StringUtils.isBlank(yuanbao)) {
                // The yuanbao balance changes only when checkGoldNeedUpdate approves the gold
                // value from this same intent.
                if (activity.checkGoldNeedUpdate(gold))
                    activity.yuanbaoAmount = Integer.parseInt(yuanbao);
                String.format(activity.getString(R.string.string_my_gold_and_yuanbao), activity.goldAmount, activity.yuanbaoAmount);
            }

        } else if (net.dalrira.NotifyActions.notifyCheckWeddingChatIsShow.equals(action)) {
            // No code is checked; the activity re-evaluates the view for each such broadcast.
            activity.updateWeddingView();

        } else if (action.equals(net.dalrira.NotifyActions.uploadVoiceFileResult)) {
            activity.hideLoading();
            // The uploaded file's URL is kept on the activity and sent at once as a voice group
            // message for this marriage; the echo comes back through the
            // notifySendWeddingChatMsgServerResult branch, which adds it to the voice list.
            activity.voiceFileUrl = intent.getStringExtra("fileUrl");
            activity.sendGroupChatMessage("voice", "语音消息", "", activity.joinWeddingInfo.getMarryId(), activity.voiceFileUrl, activity.getVoiceParams());
        }
    }
}
