/*
 * Shows one sincerity-stone record for a partner jid taken from the launching intent, and routes
 * taps on it to proposal, gift, voice-broadcast, magic and intimacy actions. onCreate binds the
 * views and registers a receiver for three stone notification actions, and each onResume requests
 * fresh data and restarts the idle animations. Stone data is applied as a RoomConfig through
 * bindStoneInfo, also reachable from the static applyStoneInfo, which picks the stone art, the
 * in-progress or finished layout and the status text from getRoomId, getCapacity and related
 * getters. The animationStopped flag, shared by startIdleAnimations, playAnimationOnce and
 * stopAnimations, decides whether the six floating point views start moving, and finish and
 * onReleaseResources both tear down the receiver and the animations.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.NewPlazaAudioRecordActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordState;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Random;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.RoomConfig;
import net.dalrira.UserBasicInfo;
import net.calnovan.LooveeService;

/**
 * The activity is the single click listener for all its tappable views, and onClick dispatches on
 * the view id, so a new button needs both a setClick call in bindClickListeners and a case there.
 */
public class MadeSincerityStoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "jid" extra; it is the target of every action and is compared with the session
     * jid to decide whether the action controls are shown.
     */
    String marriagePartnerJid;
    String stoneId;
    /**
     * Not filled in by onCreate, so openPartnerInfo, openVoiceBroadcast, openMagicSend and the
     * status-text branch of onClick return without effect while it is null.
     */
    RoomConfig stoneInfo;
    int stoneLevel = 0;
    private ImageButton backButton;
    private ImageButton editOrSaveButton;
    private FrameLayout stoneBgLayout;
    private ImageView stoneImage;
    private TextView titleView;
    private TextView stoneName;
    private TextView stoneLaveTime;
    private TextView yesterdayIntimate;
    private TextView todayIntimate;

    private TextView hugIntimate;
    private TextView kissIntimate;
    private TextView speakIntimate;
    private TextView magicIntimate;
    private LinearLayout hugLayout;
    private LinearLayout kissLayout;
    private LinearLayout speakLayout;
    private LinearLayout magicLayout;

    private TextView noticeText;
    private TextView stoneTimeText;
    private TextView madeIntimateText;

    private NetworkedCacheableImageView avatarImage;
    private TextView statusNotice;
    private TextView statusText;

    private FrameLayout avatarLayout;
    private Button congratulateBtn;

    private ImageView leftPoint1;
    private ImageView leftPoint2;
    private ImageView leftPoint3;
    private ImageView leftPoint4;
    private ImageView leftPoint5;
    private ImageView leftPoint6;
    /**
     * Set by stopAnimations and cleared by startIdleAnimations; while true, playAnimationOnce
     * still makes its view visible but starts no animation.
     */
    private boolean animationStopped = false;

    /**
     * Created with the field so the same instance is registered in onCreate and unregistered in
     * finish or onReleaseResources.
     */
    private BroadcastReceiver stoneReceiver = new StoneResultReceiver(this);

    // Static access to private members for the helper classes
    static void replayAnimation(MadeSincerityStoneActivity activity, View view, AnimationSet animationSet) {
        // playAnimationOnce is private, so this static method is the only route to it from outside
        // the class.
        activity.playAnimationOnce(view, animationSet);
    }

    /**
     * bindStoneInfo sets views, so per the Android UI rule this must be called on the main thread.
     */
    static void applyStoneInfo(MadeSincerityStoneActivity activity, RoomConfig roomConfig) {
        activity.bindStoneInfo(roomConfig);
    }

    /**
     * Views are looked up in initViews before initTitle and bindClickListeners use them, and the
     * receiver is registered only after all views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "MadeSincerityStoneActivity");
        setContentLayout(R.layout.made_sincerity_stone_activity);
        initViews();
        initTitle();
        bindClickListeners();
        registerStoneReceiver();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first, so returning from a proposal or gift screen
        // fetches the stone again; startIdleAnimations then clears animationStopped, so the points
        // of a broken stone animate again until bindStoneInfo sees capacity 3 and calls
        // stopAnimations.
        refreshStone();
        startIdleAnimations();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Case ids are the view ids wired in bindClickListeners; any other id falls to the empty
        // default.
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.avatar_layout:
                openPartnerInfo();
                break;
            case R.id.congratulate_btn:
                openGiftCategory();
                break;
            case R.id.btn_edit_or_save:
                openUrl(getString(R.string.string_marry_introduction_url));
                break;
            case R.id.stone_status_text:
                // A tap before any stone data has been bound does nothing.
                if (stoneInfo != null) {
                    // Capacity 3 is the state in which updateStatusLayout labels this text with
                    // the make-stone string, so the tap starts a new stone request instead of a
                    // proposal.
                    if (stoneInfo.getCapacity() == 3) { // fail
                        reapplyStone();
                    } else {
                        // For other capacities getLuck picks the flow: 1 opens ProposeActivity
                        // directly, 2 opens it only after the checks below, and any other value
                        // shows showOtherMarriedDialog. Both ProposeActivity branches build
                        // identical intents, so an extra added to one belongs in the other.
                        if (stoneInfo.getLuck() == 1) {
                            Intent intent = new Intent(this, ProposeActivity.class);
                            intent.putExtra("jid", App.Session.getJid());
                            intent.putExtra("marJid", marriagePartnerJid);
                            intent.putExtra("avatar", stoneInfo.getDescription());
                            startActivityWithAnim(intent);
                        } else if (stoneInfo.getLuck() == 2) {
                            // A session marriage state of 5 blocks the proposal with a toast and
                            // returns before any dialog or activity opens.
                            if (App.Session.getMarriageInfo().getState() == 5) {
                                ToastUtil.getInstance().showCustomCenterToast(getString(R.string.sring_you_already_wed));
                                return;
                            }
                            // With luck 2, isStarted decides between opening ProposeActivity and
                            // showing the propose-fail dialog.
                            if (stoneInfo.isStarted()) {
                                Intent intent = new Intent(this, ProposeActivity.class);
                                intent.putExtra("jid", App.Session.getJid());
                                intent.putExtra("marJid", marriagePartnerJid);
                                intent.putExtra("avatar", stoneInfo.getDescription());
                                startActivityWithAnim(intent);
                            } else {
                                showProposeFailDialog();
                            }
                        } else {
                            showOtherMarriedDialog();
                        }
                    }
                }
                break;
            case R.id.hug_layout:
                AnimationEffects.clearEffects();
                performIntimateAction(marriagePartnerJid, "neck");
                break;
            case R.id.kiss_layout:
                AnimationEffects.clearEffects();
                performIntimateAction(marriagePartnerJid, "kiss");
                break;
            case R.id.speak_layout:
                openVoiceBroadcast();
                break;
            case R.id.magic_layout:
                openMagicSend();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the "user" extra from the partner jid alone, so unlike the other actions it works
     * before stone data arrives.
     */
    private void openGiftCategory() {
        UserBasicInfo userInfo = new UserBasicInfo(marriagePartnerJid);
        Intent intent = new Intent(this, GiftCategoryActivity.class);
        intent.putExtra("user", userInfo);
        startActivityWithAnim(intent);
    }

    private void openUrl(String url) {
        WebViewLauncher.getInstance().openUrl(this, url);
    }

    /**
     * The profile screen gets getOwnerName as its user, not marriagePartnerJid.
     */
    private void openPartnerInfo() {
        if (stoneInfo == null) {
            return;
        }
        Intent intent = new Intent(this, NewFriendInfo.class);
        intent.putExtra("user", new UserBasicInfo(stoneInfo.getOwnerName()));
        startActivityWithAnim(intent);
    }

    /**
     * Nothing is sent when the network/login check fails; the hug and kiss buttons pass "neck" and
     * "kiss" as the action string.
     */
    private void performIntimateAction(String jid, String action) {
        if (App.checkNetAndLogin()) {
            new SendStoneBroadcastTask(this, jid, action).execute("");
        }
    }

    /**
     * The price text comes from formatting R.string.string_plaza_audio with a bubble price, and
     * which price source and which extras are used depends on the session's rights.
     */
    private void openVoiceBroadcast() {
        if (stoneInfo == null) {
            return;
        }
        RecordState state = new RecordState();
        state.setFilePath(getString(R.string.string_edit_send_text));
        String fileName = getString(R.string.string_plaza_audio);
        Intent intent = new Intent(this, NewPlazaAudioRecordActivity.class);
        // Users with broadcast right or account type 3 take the chatHelper price and open the
        // recorder with no group extras.
        if (App.Session.hasBroadcastRight() || App.Session.getAccountType() == 3) {
            fileName = String.format(fileName, LooveeService.instance.chatHelper.getBubblePrice());
        } else {
            // Everyone else needs an organization; without one they get a toast and nothing opens.
            if (App.Session.getOrganization() == null) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_allow_send_voice_broadcast));
                return;
            }
            // This path uses the chatHolder price and adds "group" = "1" plus an "org" extra
            // holding a new Organization with only the session organization's id and name copied
            // over.
            fileName = String.format(fileName, LooveeService.instance.chatHolder.getBubblePrice());
            intent.putExtra("group", "1");
            Organization org = new Organization();
            org.setId(App.Session.getOrganization().getId());
            org.setName(App.Session.getOrganization().getName());
            intent.putExtra("org", org);
        }

        // The same formatted string is used as the file name and as the "price" extra; only one
        // format argument is passed, so the pattern may hold at most one placeholder or
        // String.format throws.
        state.setFileName(fileName);
        intent.putExtra("price", fileName);

        UserBasicInfo userInfo = new UserBasicInfo();
        userInfo.setJid(marriagePartnerJid);
        // The recipient nickname comes from stoneInfo.getNote, which is why the method returns
        // early while stoneInfo is null.
        userInfo.setNick(stoneInfo.getNote());
        intent.putExtra("user", userInfo);
        startActivityWithAnim(intent);

    }

    /**
     * Opens the send screen with isShowMagic set, using the same jid and getNote nickname as the
     * voice path.
     */
    private void openMagicSend() {
        if (stoneInfo == null) {
            return;
        }
        Intent intent = new Intent(this, PlazaSendActivity.class);
        intent.putExtra("jid", marriagePartnerJid);
        intent.putExtra("nick", stoneInfo.getNote());
        intent.putExtra("isShowMagic", true);
        startActivityWithAnim(intent);
    }

    /**
     * Launch extras are read before the views are bound; a missing "level" leaves stoneLevel at 0,
     * and a missing "jid" or "id" leaves null.
     */
    private void initViews() {
        Intent i = getIntent();
        stoneLevel = i.getIntExtra("level", 0);
        marriagePartnerJid = i.getStringExtra("jid");
        stoneId = i.getStringExtra("id");

        backButton = (ImageButton) findViewById(R.id.view_back);
        editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
        stoneBgLayout = (FrameLayout) findViewById(R.id.sincerity_stone_bg);
        stoneImage = (ImageView) findViewById(R.id.sincerity_stone_img);
        stoneName = (TextView) findViewById(R.id.stone_name);
        stoneLaveTime = (TextView) findViewById(R.id.made_stone_lave_time);

        yesterdayIntimate = (TextView) findViewById(R.id.yesterday_finish_intimate);
        todayIntimate = (TextView) findViewById(R.id.today_finish_intimate);

        hugIntimate = (TextView) findViewById(R.id.love_hug_intimate);
        kissIntimate = (TextView) findViewById(R.id.love_kiss_intimate);
        speakIntimate = (TextView) findViewById(R.id.love_speak_intimate);
        magicIntimate = (TextView) findViewById(R.id.love_magic_intimate);
        hugLayout = (LinearLayout) findViewById(R.id.hug_layout);
        kissLayout = (LinearLayout) findViewById(R.id.kiss_layout);
        speakLayout = (LinearLayout) findViewById(R.id.speak_layout);
        magicLayout = (LinearLayout) findViewById(R.id.magic_layout);

        noticeText = (TextView) findViewById(R.id.center_notice_text);
        stoneTimeText = (TextView) findViewById(R.id.made_stone_time);
        madeIntimateText = (TextView) findViewById(R.id.made_intimate);

        avatarImage = (NetworkedCacheableImageView) findViewById(R.id.avatar);
        statusNotice = (TextView) findViewById(R.id.stone_status_notice);
        statusText = (TextView) findViewById(R.id.stone_status_text);
        avatarLayout = (FrameLayout) findViewById(R.id.avatar_layout);
        congratulateBtn = (Button) findViewById(R.id.congratulate_btn);

        leftPoint1 = (ImageView) findViewById(R.id.left_point1);
        leftPoint2 = (ImageView) findViewById(R.id.left_point2);
        leftPoint3 = (ImageView) findViewById(R.id.left_point3);
        leftPoint4 = (ImageView) findViewById(R.id.left_point4);
        leftPoint5 = (ImageView) findViewById(R.id.left_point5);
        leftPoint6 = (ImageView) findViewById(R.id.left_point6);
    }

    /**
     * The top-right button gets an info icon and, through onClick, opens the introduction URL from
     * resources.
     */
    private void initTitle() {
        editOrSaveButton.setImageResource(R.drawable.info_white_title);
        showView(editOrSaveButton);

        titleView = (TextView) findViewById(R.id.title);
        setTextIfNotEmpty(titleView, getString(R.string.string_made_sincerity_stone));
    }

    /**
     * Every view registered here needs a matching case in onClick, or taps on it fall into the
     * default and do nothing.
     */
    private void bindClickListeners() {
        setClick(backButton, this);
        setClick(editOrSaveButton, this);
        setClick(statusText, this);
        setClick(hugLayout, this);
        setClick(kissLayout, this);
        setClick(speakLayout, this);
        setClick(magicLayout, this);
        setClick(avatarLayout, this);
        setClick(congratulateBtn, this);
    }

    /**
     * Shows the loading indicator and starts the id task only when the network/login check passes;
     * otherwise the screen keeps what it last showed.
     */
    final void refreshStone() {
        if (App.checkNetAndLogin()) {
            showLoading();
            new SendIdBroadcastTask(MadeSincerityStoneActivity.this).execute("");
        }
    }

    /**
     * Same guard and loading step as refreshStone, but starts the level task; it is reached only
     * from the status tap in the capacity-3 state.
     */
    private void reapplyStone() {
        if (App.checkNetAndLogin()) {
            showLoading();
            new SendLevelBroadcastTask(MadeSincerityStoneActivity.this).execute("");
        }
    }

    /**
     * Registered once in onCreate with no matching unregister in onPause, so the receiver stays
     * active while the activity is in the background.
     */
    private void registerStoneReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.notifyMadeStoneResult);
        filter.addAction(NotifyActions.notifyLookStoneResult);
        filter.addAction(NotifyActions.notifyLoveHugResult);
        registerReceiver(stoneReceiver, filter);
    }

    /**
     * Both finish and onReleaseResources call this, so it can run twice;
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, and the catch lets the rest of the teardown go on.
     */
    private void unregisterStoneReceiver() {
        try {
            unregisterReceiver(stoneReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getCapacity selects the layout (1 in progress, 2 success, 3 fail) and getRoomId selects the
     * stone art (1 to 3). The other getters fill the texts: getMapId and getLevel as day counts,
     * getScore and getRank for yesterday and today, getGold into the keep-intimate notice and
     * getPassword into the made-intimate field.
     */
    void bindStoneInfo(RoomConfig roomConfig) {
        showStoneType(roomConfig.getRoomId());
        String intimateCondition = String.format(getString(R.string.string_made_stone_keep_intimate), roomConfig.getGold());

        // The shortage dialog appears only for capacity 1, on a page for a jid other than the
        // session's, while isLocked is false; every call that meets these conditions shows a new
        // dialog.
        if (roomConfig.getCapacity() == 1 && !App.Session.getJid().equals(marriagePartnerJid) && !roomConfig.isLocked()) {
            showNotEnoughIntimateDialog();
        }
        showStoneType(roomConfig.getRoomId());
        updateStatusLayout(roomConfig.getCapacity());
        showResultText(roomConfig);
        bindIntimateCounts(roomConfig);
        // The number is concatenated with the localized day string, so a getMapId of 3 gives "3"
        // followed by that string.
        setTextIfNotEmpty(stoneLaveTime, roomConfig.getMapId() + getString(R.string.day));
        setTextIfNotEmpty(yesterdayIntimate, roomConfig.getScore());
        setTextIfNotEmpty(todayIntimate, roomConfig.getRank());

        setTextIfNotEmpty(noticeText, intimateCondition);
        setTextIfNotEmpty(stoneTimeText, roomConfig.getLevel() + getString(R.string.day));
        setTextIfNotEmpty(madeIntimateText, roomConfig.getPassword());

        // The avatar comes from getDescription, the same value sent as the "avatar" extra to
        // ProposeActivity.
        String avatarUrl = App.getImageUrl(roomConfig.getDescription());
        avatarImage.loadImage(avatarUrl, false, 0.0f, "MadeSincerityStoneActivity");
    }

    /**
     * One format pattern serves all four actions, each filled from a different getter: hug from
     * getExp, kiss from getSpeed, speak from getAttack and magic from getDefense.
     */
    private void bindIntimateCounts(RoomConfig roomConfig) {
        String intimatePattern = getString(R.string.string_add_intimate);
        String hugText = String.format(intimatePattern, roomConfig.getExp());
        String kissText = String.format(intimatePattern, roomConfig.getSpeed());
        String speakText = String.format(intimatePattern, roomConfig.getAttack());
        String magicText = String.format(intimatePattern, roomConfig.getDefense());

        setTextIfNotEmpty(hugIntimate, hugText);
        setTextIfNotEmpty(kissIntimate, kissText);
        setTextIfNotEmpty(speakIntimate, speakText);
        setTextIfNotEmpty(magicIntimate, magicText);
    }

    /**
     * On capacity 2 the success pattern gets the stone name twice, chosen by getRoomId, and a
     * roomId outside 1 to 3 leaves the pattern unformatted; on capacity 3 the fail pattern gets
     * getNote; any other capacity passes an empty string.
     */
    private void showResultText(RoomConfig roomConfig) {
        String notice = "";
        if (roomConfig.getCapacity() == 2) { // success
            notice = getString(R.string.string_made_finish_success_text);
            switch (roomConfig.getRoomId()) {
                case 1:
                    notice = String.format(notice, getString(R.string.string_red_heart_stone),
                            getString(R.string.string_red_heart_stone));
                    break;
                case 2:
                    notice = String.format(notice, getString(R.string.string_sea_heart_stone),
                            getString(R.string.string_sea_heart_stone));
                    break;
                case 3:
                    notice = String.format(notice, getString(R.string.string_zijin_heart_stone),
                            getString(R.string.string_zijin_heart_stone));
                    break;
            }
        } else if (roomConfig.getCapacity() == 3) { // fail
            notice = String.format(getString(R.string.string_made_finish_fail_text), roomConfig.getNote());
        }
        setTextIfNotEmpty(statusNotice, notice);
    }

    /**
     * Every known state ends with updateActionVisibility; capacity values other than 1 to 3 change
     * nothing on screen.
     */
    private void updateStatusLayout(int capacity) {
        switch (capacity) {
            case 1: // 进阶中
                showById(R.id.mading_layout);
                hideViewById(R.id.made_finish_layout);
                updateActionVisibility();
                break;
            case 2: // 成功
                hideViewById(R.id.mading_layout);
                showById(R.id.made_finish_layout);
                setTextIfNotEmpty(statusText, getString(R.string.string_propose));
                updateActionVisibility();
                break;
            case 3: // 失败
                hideViewById(R.id.mading_layout);
                showById(R.id.made_finish_layout);
                setTextIfNotEmpty(statusText, getString(R.string.string_made_sincerity_stone));
                setTextIfNotEmpty(stoneName, getString(R.string.string_sincirity_stone_has_broken));
                // This overrides the name, colour and image that showStoneType set, so
                // bindStoneInfo has to call updateStatusLayout after showStoneType or the broken
                // art would be replaced.
                stoneName.setTextColor(Color.parseColor("#ffffff"));
                stoneImage.setImageResource(R.drawable.stone_broken_big);
                stopAnimations();
                updateActionVisibility();
                break;
        }
    }

    /**
     * When the session jid equals the page's jid, the intimate actions, the status text and the
     * congratulate button are hidden; otherwise all three are shown.
     */
    private void updateActionVisibility() {
        if (App.Session.getJid().equals(marriagePartnerJid)) {
            hideViewById(R.id.add_intimate_layout);
            hideViewById(R.id.stone_status_text);
            goneView(congratulateBtn);
        } else {
            showById(R.id.add_intimate_layout);
            showById(R.id.stone_status_text);
            showView(congratulateBtn);
        }
    }

    /**
     * Image, banner, name colour and name change together for room ids 1 to 3; any other id leaves
     * the previous stone art in place.
     */
    private void showStoneType(int roomId) {
        switch (roomId) {
            case 1: // 赤诚
                stoneImage.setImageResource(R.drawable.stone_chicheng_big);
                stoneBgLayout.setBackgroundResource(R.drawable.stone_refine_banner_chicheng);
                stoneName.setTextColor(getResources().getColor(R.color.red_sincerity_heart_color));
                setTextIfNotEmpty(stoneName, getString(R.string.string_red_heart_stone));
                break;
            case 2: // 深海
                stoneImage.setImageResource(R.drawable.stone_shenhai_big);
                stoneBgLayout.setBackgroundResource(R.drawable.stone_refine_banner_shenhai);
                stoneName.setTextColor(getResources().getColor(R.color.sea_sincerity_heart_color));
                setTextIfNotEmpty(stoneName, getString(R.string.string_sea_heart_stone));
                break;
            case 3: // 紫晶
                stoneImage.setImageResource(R.drawable.stone_zijin_big);
                stoneBgLayout.setBackgroundResource(R.drawable.stone_refine_banner_zijin);
                stoneName.setTextColor(getResources().getColor(R.color.zijing_sincerity_heart_color));
                setTextIfNotEmpty(stoneName, getString(R.string.string_zijin_heart_stone));
                break;
        }
    }

    /**
     * Only the left button gets a label and a listener, which also receives this dialog; the right
     * text is set to an empty string.
     */
    private void showNotEnoughIntimateDialog() {
        String content = getString(R.string.string_made_sincerity_stone_not_enough_intimate_content);
        CustomDialog dialog = new CustomDialog(MadeSincerityStoneActivity.this, false, false,
                getString(R.string.string_made_sincerity_stone_not_enough_intimate_notice), content);
        dialog.setLeftText(getString(R.string.dialog_accp));
        dialog.setLeftClickListener(new StoneDialogCancelClickListener(this, dialog));
        dialog.setRightText("");
        dialog.show();
    }

    /**
     * Built the same way as the shortage dialog, but with the know label and a close listener.
     */
    private void showProposeFailDialog() {
        String content = getString(R.string.string_newfriendinfo_has_propose_for_other);
        CustomDialog dialog = new CustomDialog(MadeSincerityStoneActivity.this, false, false,
                getString(R.string.string_request_propose_fail), content);
        dialog.setLeftText(getString(R.string.dialog_know));
        dialog.setLeftClickListener(new StoneDialogCloseClickListener(this, dialog));
        dialog.setRightText("");
        dialog.show();
    }

    /**
     * Uses PromptDialog's one-button factory rather than CustomDialog, and the same title string
     * as the propose-fail dialog.
     */
    private void showOtherMarriedDialog() {
        PromptDialog dialog;
        String content = getString(R.string.string_newfriendinfo_other_side_marry_content);
        dialog = PromptDialog
                .newOneButtonDialog(MadeSincerityStoneActivity.this, false);
        dialog.setTitleText(getString(R.string.string_request_propose_fail));
        dialog.setContentText(content);
        dialog.showDialog();
    }

    /**
     * animationStopped is cleared first so that the playAnimationOnce calls below start. The stone
     * image goes through playAnimation, which has no such check, and the six points get three A
     * and three B float sets, each built new with its own random delay.
     */
    final void startIdleAnimations() {
        animationStopped = false;
        playAnimation(stoneImage, createScaleAnimation());
        playAnimationOnce(leftPoint1, createFloatAnimationA());
        playAnimationOnce(leftPoint2, createFloatAnimationA());
        playAnimationOnce(leftPoint3, createFloatAnimationA());
        playAnimationOnce(leftPoint4, createFloatAnimationB());
        playAnimationOnce(leftPoint5, createFloatAnimationB());
        playAnimationOnce(leftPoint6, createFloatAnimationB());
    }

    /**
     * Scales from 2.5 times size down to normal around the view centre over 500 ms.
     */
    private AnimationSet createScaleAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(2.5f, 1, 2.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new LinearInterpolator());
        return animationSet;
    }

    /**
     * Unlike playAnimationOnce, this ignores animationStopped and attaches a StoneViewShowListener
     * instead of the fade-out listener.
     */
    void playAnimation(View view, AnimationSet animationSet) {
        view.setVisibility(View.VISIBLE);
        animationSet.setAnimationListener(new StoneViewShowListener(MadeSincerityStoneActivity.this, view));
        view.startAnimation(animationSet);
    }

    private AnimationSet createFloatAnimationA() {
        AnimationSet animationSet = new AnimationSet(true);
        Random random = new Random();
        int delay = 0;
        // Random.nextInt() can be negative, so nextInt() % 3 runs from -2 to 2 and the switch
        // value from -1 to 3; for -1 and 0 no case matches and the delay stays 0. For example 7
        // gives 7 % 3 + 1 = 2, a 750 ms delay, while -7 gives -1 + 1 = 0 and no delay.
        switch (random.nextInt() % 3 + 1) {
            case 1:
                delay = 500;
                break;
            case 2:
                delay = 750;
                break;
            case 3:
                delay = 1000;
                break;
        }
        // Three linear segments run back to back, with distances as fractions of the parent size.
        // They start at delay, delay + 1000 and delay + 2200 ms and last 1000, 1200 and 1000 ms,
        // so with a 750 ms delay they start at 750, 1750 and 2950 ms and the set ends at 3950 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.1f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.1f);
        translateAnimation.setStartOffset(delay);
        translateAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.1f);
        // Each offset is the previous segment's offset plus its duration, so changing one duration
        // means shifting every later offset too.
        translateAnimation2.setStartOffset(delay + 1000);
        translateAnimation2.setDuration(1200);
        animationSet.addAnimation(translateAnimation2);

        TranslateAnimation translateAnimation3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.1f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.1f);
        translateAnimation3.setStartOffset(delay + 2200);
        translateAnimation3.setDuration(1000);
        animationSet.addAnimation(translateAnimation3);

        animationSet.setInterpolator(new LinearInterpolator());
        return animationSet;
    }

    /**
     * Same three-segment timing as createFloatAnimationA, but with leftward x movement. The delay
     * comes from nextInt(4), which always yields 0 to 3, so every case sets it: 0 gives 800, 1
     * gives 500, 2 gives 650 and 3 gives 1000 ms.
     */
    private AnimationSet createFloatAnimationB() {
        AnimationSet animationSet = new AnimationSet(true);
        Random random = new Random();
        int delay = 0;
        switch (random.nextInt(4)) {
            case 0:
                delay = 800;
                break;
            case 1:
                delay = 500;
                break;
            case 2:
                delay = 650;
                break;
            case 3:
                delay = 1000;
                break;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.1f);
        translateAnimation.setStartOffset(delay);
        translateAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.2f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.1f);
        translateAnimation2.setStartOffset(delay + 1000);
        translateAnimation2.setDuration(1200);
        animationSet.addAnimation(translateAnimation2);

        TranslateAnimation translateAnimation3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.1f, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.1f);
        translateAnimation3.setStartOffset(delay + 2200);
        translateAnimation3.setDuration(1000);
        animationSet.addAnimation(translateAnimation3);
        animationSet.setInterpolator(new LinearInterpolator());
        return animationSet;
    }

    /**
     * The view is made visible even while animationStopped is true. The listener is given this
     * same set, and replayAnimation is the package-level route back into this method.
     */
    private void playAnimationOnce(View view, AnimationSet animationSet) {
        view.setVisibility(View.VISIBLE);
        animationSet.setAnimationListener(new StoneViewFadeOutListener(MadeSincerityStoneActivity.this, view, animationSet));
        if (!animationStopped)
            view.startAnimation(animationSet);
    }

    /**
     * The same teardown runs in onReleaseResources. unregisterStoneReceiver tolerates the repeat,
     * and stopAnimations sets animationStopped, so no float starts through playAnimationOnce
     * afterwards.
     */
    @Override
    public void finish() {
        unregisterStoneReceiver();
        stopAnimations();
        App.removeActivity(this);
        super.finish();
    }

    /**
     * The same three teardown steps as finish run before the base class releases its own
     * resources.
     */
    @Override
    public void onReleaseResources() {
        unregisterStoneReceiver();
        stopAnimations();
        App.removeActivity(this);
        super.onReleaseResources();
    }

    /**
     * The flag is set first so playAnimationOnce cannot restart anything. The point views lose
     * their running animations and are then hidden, and clearEffects is the same call the hug and
     * kiss taps make before sending; the stone image's scale animation is not cleared here.
     */
    private void stopAnimations() {
        animationStopped = true;
        leftPoint1.clearAnimation();
        leftPoint2.clearAnimation();
        leftPoint3.clearAnimation();
        leftPoint4.clearAnimation();
        leftPoint5.clearAnimation();
        leftPoint6.clearAnimation();
        goneView(leftPoint1);
        goneView(leftPoint2);
        goneView(leftPoint3);
        goneView(leftPoint4);
        goneView(leftPoint5);
        goneView(leftPoint6);

        AnimationEffects.clearEffects();
    }

}
