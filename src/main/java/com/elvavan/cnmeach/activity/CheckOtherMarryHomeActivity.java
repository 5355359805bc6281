/*
 * Shows another couple's marriage home: their level, experience, days together, both avatars and
 * up to four received gifts. From it the viewer can open either partner's profile, open the full
 * gift list, or send a congratulation gift. Data is requested by broadcast on every resume, and
 * the receiver registered in onCreate listens for the info result, gift success and failure, and
 * recharge list actions. bindViews renders whatever marryInfo holds, so marryInfo must be filled
 * before it is called. A gift chosen in onGiftChosen becomes another broadcast, and the number
 * parsed from it is kept in balanceText so the failure dialogs can quote amounts later.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Contact;
import net.dalrira.GiftResult;
import net.dalrira.MarryGift;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class CheckOtherMarryHomeActivity extends BaseActivity implements
        View.OnClickListener, PopupDismissCallback, OnGiftSelectedListener {

    private LinearLayout marryLevelImageLayout;
    private Button congratulateButton;
    private TextView marryLevelName;
    private TextView marryLevelNum;

    private NetworkedCacheableImageView groomIcon;
    private NetworkedCacheableImageView brideIcon;

    private NetworkedCacheableImageView giftIcon1;
    private NetworkedCacheableImageView giftIcon2;
    private NetworkedCacheableImageView giftIcon3;
    private NetworkedCacheableImageView giftIcon4;

    private ProgressBar experienceProgressBar;
    private TextView experienceNum;
    private TextView noGiftHint;
    private LinearLayout giftLayout;

    private RelativeLayout baseGiftLayout;
    private TextView loveDays;

    private RelativeLayout parentsLayout;

    /**
     * Identifies this screen to App.pushActivity, to every image load and to the gift popup;
     * onStop deactivates the image cache entries filed under it.
     */
    private final String tag = "CheckOtherMarryHomeActivity";
    private String marryId;
    MoneyBannerView moneyBannerView;

    private TextView titleView;

    /**
     * 602 selects the yuanbao wording in showSendGiftFailDialog.
     */
    private final int yuanbaoFailCode = 602;
    private final int moneyFailCode = 601;

    /**
     * Starts as an empty UserInfo so it is non-null before any data arrives. Its fields carry
     * marriage data: country and birthday hold current and required experience, avatar and
     * province the two avatars, name and signature the two jids, school the days count, hometown
     * the marriage id and photos the gift list.
     */
    UserInfo marryInfo = new UserInfo();

    /**
     * Built with a reference to this activity when the activity is constructed, and registered in
     * onCreate for four actions.
     */
    private BroadcastReceiver marryReceiver = new CheckOtherMarryBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.check_other_marry_home);

        moneyBannerView =  (MoneyBannerView) findViewById(R.id.money_banner);
        moneyBannerView.setBannerBackground(R.drawable.balance_upbg);

        // This id is later sent as the "jid" extra of the marry-info request.
        marryId = getIntent().getStringExtra("getMarryId");

        // Registering here, before onResume sends the first request, means the receiver is already
        // listening when the reply comes back.
        registerReceivers();
        // Must run before the next line, because onPreInit decodes the backgroundDrawable that is
        // then applied to the parents view.
        onPreInit();//设置背景图片
        setBackgroundById(R.id.parents, backgroundDrawable);//给相应的view布局设置背景图片
        setBackView(findViewById(R.id.view_back));
        findViewById(R.id.view_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        String title = getString(R.string.string_title_other_marry);
        titleView.setText(title);

    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.notifyMarryInfoResult);
        intentFilter.addAction(NotifyActions.giveGiftsSuccess);
        intentFilter.addAction(NotifyActions.giveGiftsFail);
        intentFilter.addAction(NotifyActions.getRechargePackageList);
        registerReceiver(marryReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests on every resume with isMyHome false, so coming back from a profile or the
        // gift list refreshes the data.
        requestMarryHome(marryId, false);
    }

    @Override
    public void onPreInit() {

        super.onPreInit();
        // Decoded again each time onPreInit runs; onPageHidden recycles it.
        backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        ImageRecycler.recycleBitmap(backgroundDrawable);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the images loaded under this screen's tag as inactive once the screen is stopped.
        App.fromContext((Context) this).getImageCache().setTagActive(false, tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the background bitmap during teardown as well.
        onPageHidden();
    }

    /**
     * Fills every view from marryInfo. Views are looked up again on each call, and showLevelIcons
     * clears its layout first, so the method can run repeatedly as new data arrives.
     */
    final void bindViews() {
        showById(R.id.main_scroll_view);//给scrollview布局设置背景图片
        congratulateButton = (Button) findViewById(R.id.congratulate_btn);
        congratulateButton.setOnClickListener(this);

        String name = "";
        // A blank title leaves the name empty.
        if (!StringUtils.isBlank(marryInfo.getTitle())) {
            name = marryInfo.getTitle();
        }
        marryLevelName = (TextView) findViewById(R.id.marry_level_name);
        marryLevelName.setText(name);

        int level = marryInfo.getLevel();
        marryLevelNum = (TextView) findViewById(R.id.marry_level_num);
        marryLevelNum.setText("LV" + level);
        marryLevelImageLayout = (LinearLayout) findViewById(R.id.marry_level_image_layout);
        showLevelIcons(marryLevelImageLayout, level);//显示标志

        int nowProgress = 0;
        if (!StringUtils.isEmpty(marryInfo.getCountry()) && !StringUtils.isEmpty(marryInfo.getBirthday())) {
            // Progress is current * 100 / required experience in long arithmetic, truncated: "30"
            // and "120" give 30*100/120 = 25. If either string is empty, progress stays 0.
            nowProgress = (int)(Long.parseLong(marryInfo.getCountry()) * 100 / Long.parseLong(marryInfo.getBirthday()));
        }
        experienceProgressBar = (ProgressBar) findViewById(R.id.experience_progressBar);
        experienceProgressBar.setProgress(nowProgress);
        experienceProgressBar.setMax(100);

        // Shows the raw strings, e.g. "30/120".
        String expNum = marryInfo.getCountry() + "/" + marryInfo.getBirthday();
        experienceNum = (TextView) findViewById(R.id.experience_num);
        experienceNum.setText(expNum);

        parentsLayout = (RelativeLayout) findViewById(R.id.parents);
        baseGiftLayout = (RelativeLayout) findViewById(R.id.base_gift_layout);
        baseGiftLayout.setOnClickListener(CheckOtherMarryHomeActivity.this);

        loveDays = (TextView) findViewById(R.id.love_days);
        // The school field fills the days placeholder of the formatted string.
        String string = String.format(getString(R.string.string_organization_rank_show_result_time_value), marryInfo.getSchool());
        loveDays.setText(string);

        groomIcon = (NetworkedCacheableImageView) findViewById(R.id.groom_icon);
        brideIcon = (NetworkedCacheableImageView) findViewById(R.id.bride_icon);
        // Avatar goes to the groom icon and province to the bride icon; sendCongratulation uses
        // the same pairing for its contacts.
        groomIcon.loadImage(App.getImageUrl(marryInfo.getAvatar()), false, 0.0f, tag);
        brideIcon.loadImage(App.getImageUrl(marryInfo.getProvince()), false, 0.0f, tag);
        groomIcon.setOnClickListener(this);
        brideIcon.setOnClickListener(this);

        noGiftHint = (TextView) findViewById(R.id.no_gift_hint);
        giftLayout = (LinearLayout) findViewById(R.id.gift_layout);
        ArrayList<MarryGift> photos = marryInfo.getPhotos();
        // The gift row is shown only when at least one gift exists; otherwise the hint replaces
        // it, and showGiftIcons leaves the icons untouched.
        if (photos != null && photos.size() > 0) {
            goneView(noGiftHint);
            showView(giftLayout);
        } else {
            showView(noGiftHint);
            goneView(giftLayout);
        }

        giftIcon1 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon1);
        giftIcon2 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon2);
        giftIcon3 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon3);
        giftIcon4 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon4);

        showGiftIcons(photos);

    }

    /**
     * Fills the four fixed slots in list order and hides the unused ones. Gifts beyond the fourth
     * are not shown: six gifts load slots one to four from indices 0 to 3. Null or empty input
     * changes nothing.
     */
    private void showGiftIcons(ArrayList<MarryGift> photos) {

        if (photos != null && photos.size() > 0) {

            int size = photos.size();
            showView(giftIcon1);
            giftIcon1.loadImage(App.getImageUrl(photos.get(0).getImageUrl()), false, 0.0f, tag, false, true);

            // The first slot is already loaded, so each case only decides slots two to four; size
            // 1 hides all three.
            switch (size) {
                case 1:
                    goneView(giftIcon2);
                    goneView(giftIcon3);
                    goneView(giftIcon4);
                    break;
                case 2:
                    showView(giftIcon2);
                    giftIcon2.loadImage(App.getImageUrl(photos.get(1).getImageUrl()), false, 0.0f, tag, false, true);
                    goneView(giftIcon3);
                    goneView(giftIcon4);
                    break;
                case 3:
                    showView(giftIcon2);
                    giftIcon2.loadImage(App.getImageUrl(photos.get(1).getImageUrl()), false, 0.0f, tag, false, true);
                    showView(giftIcon3);
                    giftIcon3.loadImage(App.getImageUrl(photos.get(2).getImageUrl()), false, 0.0f, tag, false, true);
                    goneView(giftIcon4);
                    break;
                // Covers four or more gifts.
                default:
                    showView(giftIcon2);
                    giftIcon2.loadImage(App.getImageUrl(photos.get(1).getImageUrl()), false, 0.0f, tag, false, true);
                    showView(giftIcon3);
                    giftIcon3.loadImage(App.getImageUrl(photos.get(2).getImageUrl()), false, 0.0f, tag, false, true);
                    showView(giftIcon4);
                    giftIcon4.loadImage(App.getImageUrl(photos.get(3).getImageUrl()), false, 0.0f, tag, false, true);
                    break;
            }
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered. Catching the exception lets
     * this method run more than once without crashing.
     */
    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        if (marryReceiver != null) {
            try {
                unregisterReceiver(marryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.groom_icon:
                // name holds the groom's jid and signature the bride's.
                openUserProfile(marryInfo.getName());
                break;
            case R.id.bride_icon:
                openUserProfile(marryInfo.getSignature());
                break;
            case R.id.base_gift_layout:
                openGiftReceiveList();
                break;
            case R.id.congratulate_btn:
                sendCongratulation();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the profile screen for the given jid, passed in a UserInfo2 under "user". A jid equal
     * to the logged-in user's own does nothing.
     */
    private void openUserProfile(String name) {
        if (!App.Session.getJid().equals(name)) {
            UserInfo2 u = new UserInfo2();
            u.setJid(name);
            Intent info = new Intent(this, NewFriendInfo.class);
            info.putExtra("user", u);
            startActivityWithAnim(info);
        }
    }

    /**
     * Opens the gift popup with both partners as recipients. Each Contact carries the avatar in
     * email, the jid in phone, and the nickname (groom) or city (bride) as name. The contact list
     * from sessionStore is passed alongside, and the congratulation text becomes the popup
     * message.
     */
    private void sendCongratulation() {
        ArrayList<Contact> newCheckedContacts = App.sessionStore.getGiftList();

        ArrayList<Contact> fakeGroom = new ArrayList<Contact>();
        Contact contactGroom = new Contact();
        contactGroom.setEmail(marryInfo.getAvatar());
        contactGroom.setPhone(marryInfo.getName()); // pass jid using phone
        contactGroom.setName(marryInfo.getNickname());

        Contact contactBride = new Contact();
        contactBride.setEmail(marryInfo.getProvince());
        contactBride.setPhone(marryInfo.getSignature());
        contactBride.setName(marryInfo.getCity());

        fakeGroom.clear();
        fakeGroom.add(contactGroom);
        fakeGroom.add(contactBride);

        String congratulateMessage = getString(R.string.string_send_gift__sworn_congratulate);
        GiftPopupManager.getInstance().showSelectablePopup(App.appContext,
                parentsLayout, newCheckedContacts, 0, this,
                tag, this, false, fakeGroom,
                congratulateMessage);
    }

    /**
     * The receive-gift list gets the groom's jid and the marriage id from hometown, the same id
     * that onGiftChosen sends.
     */
    private void openGiftReceiveList() {
        Intent intent = new Intent(this, MarryRecieveGiftsAcivity.class);
        intent.putExtra("jid", marryInfo.getName());
        intent.putExtra("marryId", marryInfo.getHometown());
        startActivityWithAnim(intent);
    }

    /**
     * Builds the level badges. Level 0 shows one level-0 icon. Otherwise there is one big icon per
     * 16 levels, one middle icon per remaining 4, and one small icon per level left over. Level 23
     * gives 1 big icon, leaving 7, which gives 1 middle and 3 small: five icons in all. A negative
     * level adds nothing, since every count stays at or below zero.
     */
    private void showLevelIcons(LinearLayout levelLayout, int level) {
        showView(levelLayout);
        // Clearing first keeps repeated bindViews calls from appending duplicate badges.
        levelLayout.removeAllViews();
        if (level == 0) {
            ImageView icon = new ImageView(this);
            icon.setPadding(5, 0, 5, 0);
            // The level-0 icon keeps default layout params, unlike the 20dp icons below.
            icon.setImageResource(R.drawable.underworld_level_0);
            levelLayout.addView(icon);
            return;
        }

        int wholeIcons = level / levelsPerBigIcon;// 每16级显示一个图标
        if (wholeIcons > 0) {
            for (int i = 0; i < wholeIcons; i++) {
                ImageView icon = new ImageView(this);
                icon.setPadding(5, 0, 5, 0);
                icon.setImageResource(R.drawable.underworld_level_1);
                icon.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));
                levelLayout.addView(icon);
            }

        }
        int leftLevel = level % levelsPerBigIcon; // 不足16级的部分每4级显示一个图标
        if (leftLevel > 0) {
            int threeLevelIconCount = leftLevel / levelsPerSmallIcon;
            if (threeLevelIconCount > 0) {
                for (int i = 0; i < threeLevelIconCount; i++) {
                    ImageView middleImage = new ImageView(this);
                    middleImage.setPadding(5, 0, 5, 0);
                    middleImage.setImageResource(R.drawable.underworld_level_3);
                    middleImage.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));
                    levelLayout.addView(middleImage);
                }
            }
            int leftLevelIcon = leftLevel % levelsPerSmallIcon;// 剩余的每级显示一个图标
            if (leftLevelIcon > 0) {
                for (int i = 0; i < leftLevelIcon; i++) {
                    ImageView lessLevelImage = new ImageView(this);
                    lessLevelImage.setPadding(5, 0, 5, 0);
                    lessLevelImage.setImageResource(R.drawable.underworld_level_4);
                    lessLevelImage.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));
                    levelLayout.addView(lessLevelImage);
                }
            }
        }
    }

    private final int levelsPerBigIcon = 16;
    private final int levelsPerSmallIcon = 4;

    @Override
    public void onGiftChosen(ShopItem item, boolean check, boolean sameID) {
        if (App.checkLogin()) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestGiveMarryGiftToUser);

            intent.putExtra("id", item.getTitle()); // 礼物ID

            intent.putExtra("jid", App.swornJid);

            intent.putExtra("notice", check);

            intent.putExtra("intimate", "-1");
            intent.putExtra("marryId", marryInfo.getHometown());

            // Parses the text from resolveName for the current session; if that is not a number,
            // the item name is parsed instead. The result goes into balanceText, where
            // getRemainingAmount and getGiftCost read it if sending fails.
            int result = 0;
            try {
                result = Integer.parseInt(item.resolveName(App.Session));
            } catch (NumberFormatException e) {
                result = Integer.parseInt(item.getName());
            }
            balanceText = String.valueOf(result);
            sendBroadcast(intent);
            // giftFlag is reset only after the request has been broadcast.
            App.giftFlag = false;
        }
    }

    @Override
    public void onPopupDismiss() {

    }

    /**
     * The first parameter receives marryId and is sent as the "jid" extra. Without a login,
     * nothing is sent and no loading indicator appears.
     */
    private void requestMarryHome(String sessionId, boolean isMyHome) {
        if (App.checkLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestMarryInfo);
            intent.putExtra("jid", sessionId);
            intent.putExtra("isMyHome", isMyHome);
            sendBroadcast(intent);
        }
    }

    /**
     * Picks the message by failure code: 602 or 822 use the yuanbao text filled with the combined
     * shortfall, and any other code uses the no-money text with the primary shortfall.
     * App.useNewDialog chooses between a two-button dialog with cancel on the right and a
     * one-button dialog.
     */
    void showSendGiftFailDialog(int payload) {
        String message = getResources().getString(
                R.string.chat_main_sendgift_fail_nomoney_tips);
        boolean sendByJinDou = false;
        if (payload == yuanbaoFailCode
                || payload == 822) {
            message = getResources().getString(
                    R.string.chat_main_sendgift_fail_no_yuanbao_tips);
            sendByJinDou = true;
        }
        message = String.format(message, getGiftCost(sendByJinDou));
        if (!App.useNewDialog) {
            CustomDialog dialog = new CustomDialog(this, false, false, getResources()
                    .getString(R.string.chat_main_sendgift_fiall_dilog_title),
                    message, null);
            dialog.setRightText(getString(R.string.dialog_cancel));
            dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            dialog.setRightClickListener(new CheckOtherMarryCloseClickListener(this, dialog));
            dialog.setLeftClickListener(new CheckOtherMarryWalletClickListener(this, dialog));
            dialog.show();
        } else {
            com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newOneButtonDialog(this, false);
            dialog.setMessage(message);
            dialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            dialog.setConfirmListener(new CheckOtherMarryWalletCallback(this, dialog));
            dialog.show();
        }
    }

    /**
     * Uses the same dialog pair as showSendGiftFailDialog, but always with the no-money text,
     * filled with getRemainingAmount instead of a shortfall.
     */
    final void showNoMoneyDialog() {
        int cost = getRemainingAmount();
        String message = String
                .format(getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips),
                        cost);
        if (!App.useNewDialog) {
            CustomDialog dialog = new CustomDialog(this, false, false, getResources()
                    .getString(R.string.chat_main_sendgift_fiall_dilog_title),
                    message, null);
            dialog.setRightText(getString(R.string.dialog_cancel));
            dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            dialog.setRightClickListener(new CheckOtherMarryCloseDialogListener(this, dialog));
            dialog.setLeftClickListener(new WalletOpenClickListener2(this, dialog));
            dialog.show();
        } else {
            com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newOneButtonDialog(this, false);
            dialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            dialog.setMessage(message);
            dialog.setConfirmListener(new WalletOpenConfirmListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * getRemainingAmount subtracts discountAmount whenever it is nonzero and not the initial
     * -1. With balanceText "50" and no discount set, the result is 50.
     */
    long discountAmount = -1;
    long extraAmount = -1;
    /**
     * Holds the number parsed in onGiftChosen. It starts at "0", so getRemainingAmount returns 0
     * before any gift is chosen.
     */
    private String balanceText = "0";
    /**
     * @return 返回 0而不是 -1或者空
     */
    public int getRemainingAmount() {
        // Only an all-digit string is parsed; null, empty, or text with a sign or letters returns
        // 0. Digits beyond int range make parseInt throw. With "120" and discountAmount 20, the
        // result is 100; the compound assignment narrows the long difference back to int.
        int cost = 0;

        if (balanceText != null) {
            if (balanceText.length() > 0
                    && balanceText.matches("\\d*")) {
                cost = Integer.parseInt(balanceText);
                if (discountAmount != 0 && discountAmount != -1) {
                    cost -= discountAmount;
                }
            }
        }

        return cost;
    }

    /**
     * @return 绝对值
     */
    public long getGiftCost(boolean useJinDou) {
        // Returns 0 for null or non-digit text. Otherwise it asks ScoreCalculator for the combined
        // shortfall when jindou is used, or the primary one, and Math.abs strips the sign.
        long cost = 0;
        if (balanceText != null) {
            if (balanceText.length() > 0
                    && balanceText.matches("\\d*")) {
                int remain = Integer.parseInt(balanceText);
                cost = useJinDou ? ScoreCalculator
                        .getCombinedShortfall(remain) : ScoreCalculator
                        .getPrimaryShortfallAlt(remain);
            }
        }

        return Math.abs(cost);
    }

    /**
     * Checks that each character, scanned from the end, lies between '0' and '9' (48 to 57). An
     * empty string passes; a null string throws.
     */
    boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }

    @Override
    public void onSendLovehomeGift(RequestInfo responseInfo) {
        super.onSendLovehomeGift(responseInfo);
        hideLoading();
        switch (responseInfo.getFlags()) {
            case 0:
                GiftResult result = (GiftResult) responseInfo.getPayload();
                if (result != null) {
                    String currencyName = result.getCurrencyType();
                    if ("jindou".equals(currencyName)) {
                        currencyName = getResources().getString(R.string.string_yuanbao);
                    } else if ("gold".equals(currencyName)) {
                        currencyName = getResources().getString(R.string.gold);
                    }
                    if (result.isSuccess()) {
                        String giftName = result.getMessage();
                        String message = String.format(getResources().getString(R.string.string_send_sworn_gift_return), giftName, currencyName);
                        ToastUtil.getInstance().showCustomCenterToast(message);
                    }
                }
                break;

            default:
                break;
        }
    }
}
