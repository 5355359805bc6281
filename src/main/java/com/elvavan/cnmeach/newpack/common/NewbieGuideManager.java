/*
 * Shows newbie tips that appear once or after a counted number of views. showGiftTipsIfNeeded and
 * showPlazaTips check state kept in preferences, then call showTips. showTips builds the tip text
 * plus an anchor-style link for the type and routes it to a dialog, to the plaza tips page or to a
 * TipToastHelper tip. The static showDialogOnce methods show a rank dialog once per preference key
 * and wire its negative button to RankPageCallback or WebPageCallback. showTipsDialog keeps the
 * single static dialog that TipsClickCallback and TipsDismissCallback dismiss.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.Intent;

import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TipToastHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;

public class NewbieGuideManager {

    /**
     * plazaViewLimit 5 caps the stored plaza count at 6, and plazaViewTarget 4 makes the plaza tip
     * fire when the count reaches 5.
     */
    public NewbieGuideManager() {
        tag = "ALNewBieGuideManager";
        giftTipsThreshold = 5000;
        plazaViewLimit = 5;
        plazaViewTarget = 4;
        dialogDelayMillis = 1000;
        requestCodeA = 1001;
        noneValue = 0;
        requestCodeB = 2;
        requestCodeC = 10086;
    }

    /**
     * Creates the shared manager on the first call and returns that same object on every later
     * call.
     */
    public static NewbieGuideManager getInstance() {
        if (instance == null) {
            instance = new NewbieGuideManager();
        }
        return instance;
    }


    /**
     * 显示礼物提示
     */
    public void showGiftTipsIfNeeded(BaseActivity activity, ArrayList<ShopItem> gifts) {
        // Only the first gift is checked: its title is the key of a shop item in the session
        // store, and that item's name, parsed as an int with 0 on failure, must be at least 5000.
        if (gifts != null && gifts.size() != 0) {
            ShopItem giftItem = gifts.get(0);
            if (giftItem != null) {
                ShopItem vipItem = App.sessionStore.getShopItem(giftItem.getTitle());
                // The flag is written before the tip is shown, so each later call finds it set and
                // skips the tip.
                if (vipItem != null && NumberParser.parseIntOrDefault(vipItem.getName(), 0) >= 5000 && !isGiftTipsShown()) {
                    setGiftTipsShown(true);
                    showTips(activity, TipsType.AL_TIPS_TYPE_GIFT, null, null, 0);
                }
            }
        }
    }


    private void setGiftTipsShown(boolean shouldChecked) {
        // Without preferences nothing is stored, so the gift tip can appear again on a later call.
        if (App.preferences == null) {
            return;
        } else {
            SharedPreferences.Editor editor = App.preferences.edit();
            editor.putBoolean("gift_tips_show_state", shouldChecked);
            editor.commit();
        }
    }

    private boolean isGiftTipsShown() {
        // Defaults to false, so the tip counts as not yet shown until the flag is first written.
        return App.preferences.getBoolean("gift_tips_show_state", false);
    }


    /**
     * 显示广场的提示
     */
    public void showPlazaTips(BaseActivity baseActivity) {
        if (baseActivity == null) {
            return;
        }

        // 有效浏览广场+1
        incrementPlazaViewCount();
        // Trace: views one to four store counts 1 to 4. The fifth view stores 5, which equals
        // plazaViewTarget + 1, so the tip shows and the count is bumped to 6. After that
        // increments stop at 6 and the tip never shows again.
        if (shouldShowPlazaTips()) {
            showTips(baseActivity, TipsType.AL_TIPS_TYPE_PLAZA, null, null, 0);
        }
    }

    /**
     * 连续浏览广场的计数+1
     */
    private void incrementPlazaViewCount() {
        if (App.preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = App.preferences.edit();
        int count = App.preferences.getInt("view_plaza_count", 0);
        // 如果已经超过了plazaViewLimit次，则直接返回
        if (count == plazaViewLimit + 1) {
            return;
        } else {
            editor.putInt("view_plaza_count", ++count);
            editor.commit();
        }
    }

    /**
     * 达到广场提示的显示条件
     */
    private boolean shouldShowPlazaTips() {
        int count = App.preferences.getInt("view_plaza_count", 0);

        boolean result = false;

        // Moving the count to 6 here means this condition can hold at most once.
        if (count == plazaViewTarget + 1) {
            incrementPlazaViewCount();
            result = true;
        }

        return result;
    }


    /**
     * 弹出提示，不是所有的提示都会弹出提示框
     */
    private void showTips(BaseActivity activity, TipsType type, Object data, int[] bitmaps,
                          int requestCode) {

        // The switch fills content per type; moreBuilder gets no link for gift and subscriber
        // tips.
        String content = "";

        StringBuilder moreBuilder = new StringBuilder();

        switch (type) {
            case AL_TIPS_TYPE_GIFT:
                content = activity.getString(R.string.string_tips_gift);
                break;
            case AL_TIPS_TYPE_PLAZA:
                content = activity.getString(R.string.string_tips_plaza);
                // Builds an anchor whose href is ope_plaza, followed by the link text.
                moreBuilder.append("<a href='").append("ope_plaza").append("'>").
                        append(activity.getString(R.string.string_tips_writeplaza)).append("");
                break;
            case AL_TIPS_TYPE_SUBSCRIBER:
                content = activity.getString(R.string.string_tips_subscribe);
                break;
            case AL_TIPS_TYPE_TITLE:
                content = activity.getString(R.string.string_tips_title);

                // 获取排行系code
                int myRank = (Integer) data;

                int rankCode;
                // Rank to code: 5 gives 9, 15 gives 6, 25 gives 7, 35 gives 8, and 40 or above
                // gives 6. TipsClickCallback repeats this mapping.
                if (myRank < 10) {
                    rankCode = 9;
                } else if (myRank >= 10 && myRank < 20) {
                    rankCode = 6;
                } else if (myRank >= 20 && myRank < 30) {
                    rankCode = 7;
                } else if (myRank >= 30 && myRank < 40) {
                    rankCode = 8;
                } else {
                    rankCode = 6;
                }

                moreBuilder.append("<a href='").append("ope_title").append("=")
                        .append(rankCode).append("'>")
                        .append(activity.getString(R.string.string_tips_howtorank)).append("");
                break;
            case AL_TIPS_TYPE_V_AUTH:
                content = activity.getString(R.string.string_tips_vauth);
                moreBuilder.append("<a href='").append("ope_vauth").append("'>").
                        append(activity.getString(R.string.string_tips_tovauth)).append("");
                break;
            case AL_TIPS_TYPE_VIP:
                if (data != null) {
                    UserInfo2 userInfo = (UserInfo2) data;
                    content = activity.getString(R.string.string_tips_vip);
                    // The VIP link puts the user's id after '='; without data, no VIP text or link
                    // is built.
                    moreBuilder.append("<a href='").append("").append("=").append(userInfo.getId()).append("'>").
                            append(activity.getString(R.string.string_tips_showvip)).append("");
                }
                break;
            default:
                break;
        }

        // 需要弹出对话框的，需要用对话框形式，其它的可以使用toast形式
        if (type.equals(TipsType.AL_TIPS_TYPE_SUBSCRIBER)) {
            // 订阅人气
            showTipsDialog(activity, type, content, data);
        } else if (type.equals(TipsType.AL_TIPS_TYPE_PLAZA)) {
            // The plaza tip has its own page (the tip and its "write on the plaza" link).
            Intent intent = new Intent(activity, com.elvavan.cnmeach.newpack.activity.PlazaTipsActivity.class);
            // The extras "content" and "more" carry the tip text and the link markup to
            // PlazaTipsActivity.
            intent.putExtra("content", content);
            intent.putExtra("more", moreBuilder.toString());
            activity.startActivity(intent);
        } else if (type.equals(TipsType.AL_TIPS_TYPE_GIFT)) {
            // Gift and title tips go through TipToastHelper without images; the remaining types
            // also pass bitmaps and requestCode.
            TipToastHelper.showTip(activity, content, moreBuilder.toString());
        } else if (type.equals(TipsType.AL_TIPS_TYPE_TITLE)) {
            TipToastHelper.showTitleTip(activity, content, moreBuilder.toString());
        } else if (type.equals(TipsType.AL_TIPS_TYPE_V_AUTH)) {
            TipToastHelper.showImageTip(activity, content, moreBuilder.toString(), bitmaps, requestCode);
        } else if (type.equals(TipsType.AL_TIPS_TYPE_VIP)) {
            TipToastHelper.showTitleImageTip(activity, content, moreBuilder.toString(), bitmaps, requestCode);
        } else {
            TipToastHelper.showTitleImageTip(activity, content, moreBuilder.toString(), bitmaps, requestCode);
        }
    }


    private static PlaybackListener pendingDialog = null;

    /**
     * 只显示一次的排行对话框
     */
    public static void showDialogOnceWithRank(String key, BaseActivity baseActivity, String title,
                                              String message, int rank, int requestCode) {
        // Each key defaults to true and is written false right after the dialog's onSignal call,
        // so the dialog appears at most once per key. The negative button gets a RankPageCallback,
        // with requestCode passed as its rank.
        if (App.preferences.getBoolean(key, true)) {
            CustomDialog rankDialog = CustomDialog.newRankDialog(baseActivity, false, title, message, rank);
            rankDialog.setNegativeListener(new RankPageCallback(baseActivity, requestCode));
            rankDialog.onSignal();
            App.preferences.edit().putBoolean(key, false).commit();
            baseActivity.hideLoading();
        }
    }

    public static void showDialogOnceWithWebUrl(String key, BaseActivity baseActivity, String title,
                                                String message, int rank, String url) {
        // Follows the same once-per-key rule, but the negative button opens url through
        // WebPageCallback.
        if (App.preferences.getBoolean(key, true)) {
            CustomDialog rankDialog = CustomDialog.newRankDialog(baseActivity, false, title, message, rank);
            rankDialog.setNegativeListener(new WebPageCallback(baseActivity, url));
            rankDialog.onSignal();
            App.preferences.edit().putBoolean(key, false).commit();
            baseActivity.hideLoading();
        }
    }

    public static CustomDialog dialog;

    /**
     * 展示两个按钮的dialog，点击确定按钮的处理根据提示类型而定
     */
    public static boolean showTipsDialog(BaseActivity activity, TipsType tipsType, String message, Object data) {

        // Only one tips dialog is kept: an earlier one is dismissed and replaced, and the click
        // callbacks dismiss whatever this static field holds.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }


        dialog = CustomDialog.newTwoButtonDialog(activity, false);
        String positiveButtonText = null;
        String title = activity.getString(R.string.home_dialog_title);
        String negtiveText = null;

        // The dialog is non-cancelable while it is configured and is made cancelable just before
        // onSignal.
        dialog.setCancelable(false);

        switch (tipsType) {
            case AL_TIPS_TYPE_SUBSCRIBER:
                positiveButtonText = activity.getString(R.string.string_tips_trytosee);
                negtiveText = activity.getString(R.string.string_tips_back);
                break;
            case AL_TIPS_TYPE_PLAZA:
                positiveButtonText = activity.getString(R.string.string_tips_writeplaza);
                negtiveText = activity.getString(R.string.string_tips_back);
                break;
            // Gift dialogs leave the negative text null, while every other type sets both texts.
            case AL_TIPS_TYPE_GIFT:
                positiveButtonText = activity.getString(R.string.dialog_accp);
                break;
            case AL_TIPS_TYPE_TITLE:
                positiveButtonText = activity.getString(R.string.string_tips_howtorank);
                negtiveText = activity.getString(R.string.string_tips_back);
                break;
            case AL_TIPS_TYPE_V_AUTH:
                positiveButtonText = activity.getString(R.string.string_tips_tovauth);
                negtiveText = activity.getString(R.string.string_tips_back);
                break;
            case AL_TIPS_TYPE_VIP:
                positiveButtonText = activity.getString(R.string.string_tips_showvip);
                negtiveText = activity.getString(R.string.string_tips_back);
                break;
        }

        dialog.setPositiveText(positiveButtonText);
        dialog.setNegativeText(negtiveText);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // A positive click runs the type's action in TipsClickCallback; a negative click only
        // dismisses through TipsDismissCallback.
        dialog.setPositiveListener(new TipsClickCallback(tipsType, activity, data));
        dialog.setNegativeListener(new TipsDismissCallback(tipsType));
        dialog.setCancelable(true);
        dialog.onSignal();
        return true;
    }

    private final String tag;
    private static NewbieGuideManager instance;
    /**
     * Holds 5000, the same value that showGiftTipsIfNeeded compares against as a literal.
     */
    private final int giftTipsThreshold;

    // 广场的浏览数
    private final int plazaViewLimit;
    /**
     * The plaza tip fires when the stored count equals plazaViewTarget + 1.
     */
    private final int plazaViewTarget;

    private final int dialogDelayMillis;

    private final int requestCodeA;
    private final int requestCodeB;
    private final int requestCodeC;

    private final int noneValue;
}
