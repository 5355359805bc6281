/*
 * Runs one live-room screen from start to exit. onCreate reads the room, sets the static instance
 * and flags, and builds the views, input, pager, side panel, danmaku and guide in that order. It
 * then registers the broadcast receiver and the progress and countdown listeners, and joins last.
 * Replies change roomInfo but always put the same hostInfo back as gift, user and owner, so the
 * owner survives each replacement. Many package-private fields and the statics are read and
 * written by the helper listener classes in this package. Gift animations run one at a time
 * through a queue that only onPlazaAnimationEnd advances, and onDestroy undoes each registration
 * made in onCreate.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.ReportUserActivity;
import com.elvavan.cnmeach.branch.show.ShowListener;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.chatlist.MessageRouter;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.branch.show.floatwindow.FloatWindowManager;
import com.elvavan.cnmeach.branch.show.fragment.MessageListFragment;
import com.elvavan.cnmeach.branch.show.fragment.SendGiftFragment;
import com.elvavan.cnmeach.branch.show.fragment.ShowAnchorChatFragment;
import com.elvavan.cnmeach.branch.show.fragment.ShowGuibinFragment;
import com.elvavan.cnmeach.branch.show.fragment.ShowOnlineUsersFragment;
import com.elvavan.cnmeach.branch.show.fragment.UserOptFragment;
import com.elvavan.cnmeach.branch.show.gift.GiftAnimationUtils;
import com.elvavan.cnmeach.branch.show.gift.VoiceRecordListener;
import com.elvavan.cnmeach.branch.show.model.DanmuItem;
import com.elvavan.cnmeach.branch.show.model.ShowRoomState;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.branch.show.view.NewTableView;
import com.elvavan.cnmeach.branch.show.view.TouchRecordView;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.BackgroundItemView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MarqueeText;
import com.elvavan.cnmeach.view.MarqueeView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Timer;

import master.flame.danmaku.b.a.R2LDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import net.calnovan.LooveeService;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;
import net.dalrira.GiftNotifyInfo;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;

/**
 * The live show room. The room comes in the "host" extra (a ShowRoomState whose gift field is the
 * room owner's UserInfo2 with the room's host, port and roomId); ShowRoomManager keeps it as the
 * current show. The screen joins the room over its own socket (ShowConnectionManager) and shows the
 * room's text chat (MessageListFragment) and the anchor's voice and picture stream
 * (ShowAnchorChatFragment) in a pager, the online users, VIP guests and room actions in a side
 * panel, danmaku over the room, the marquee broadcasts and the notice ticker. Requests go out
 * through ShowRoomManager (or as show-socket packets built here, as ShowTimeReceiver does); the
 * replies come back as EventBus events (the BaseActivity onShow* hooks), which are also handed on
 * to the fragments, and as the broadcasts ShowTimeReceiver listens to. Leaving the screen with back
 * keeps the room (the float window brings it back); leaving from the menu exits it. Room settings,
 * the photo wall and kicking are offered to the owner only.
 */
public class LooveeShowTimeActivity extends TitleBarActivity implements ShowListener, CountdownListener,
        VoiceRecordListener {

    /**
     * Passed to App.pushActivity and used as the load tag for the owner's avatar image.
     */
    private final String tag = "LooveeShowTimeActivity";

    /**
     * Set in onCreate only after the room checks pass. onDestroy clears it only while it still
     * points at this screen, so an older screen closing does not wipe a newer one.
     */
    public static LooveeShowTimeActivity instance;
    /**
     * Cleared when the room is left from the menu, so late clicks do nothing.
     */
    static boolean isActive = false;
    /**
     * The room warning is put on top of the chat once per run of the app.
     */
    public static boolean needShowWarn = true;
    /**
     * Whether the user is a room admin (a guest on stage); admins may kick visitors.
     */
    public static boolean isAdmin = false;

    /**
     * Replaced whole by onShowLoginSuccess and onShowRoomInfo. Changed field by field by
     * onShowUpdateDetail, onShowRenameRoom and onShowModifyRoom.
     */
    ShowRoomState roomInfo;
    /**
     * One owner object for the screen's whole life. Only its roomId can change, taken from the
     * login reply when that reply carries one.
     */
    UserInfo2 hostInfo;
    /**
     * True when the user's jid equals the owner's jid. It decides the menu rows, where the gift
     * button leads, whether follow is offered and whether room settings open.
     */
    boolean isHost;
    /**
     * Starts equal to isHost and is public; nothing here changes it after onCreate.
     */
    public boolean showUserHandler;
    /**
     * True between onResume and onPause.
     */
    boolean resumed;
    /**
     * Set true and back to false inside the same toggleOverlay call, so any later read sees false.
     */
    boolean animating;
    /**
     * Starts collapsed. animateChatContentArea takes the state as its argument and does not read
     * this field.
     */
    boolean chatCollapsed = true;
    /**
     * Set by showPanel(true) and cleared by dismissPanel. The back key checks it to close the
     * panel before leaving the screen.
     */
    boolean panelVisible;
    /**
     * Chooses which box sendInput reads and whether the text goes out as a shot or as chat.
     * mentionUser runs the text-mode listener while it is true.
     */
    boolean isDanmuMode;
    /**
     * onShowModifyRoom checks and clears this flag. selectedGift is copied into roomInfo.tag only
     * while it is set and the reply flag is 0.
     */
    boolean pendingGift;
    /**
     * Copied from the config reply's encrypted flag in onShowConfigValue.
     */
    boolean isGold;
    /**
     * The config reply's sequence number as text. It starts empty until that reply arrives.
     */
    String turnPrice = "";
    /**
     * showRenameDialog seeds it with the current room name. It is copied into roomInfo only when
     * the rename reply has flag 0.
     */
    String roomNameInput = "";
    /**
     * The notice text from the config reply, waiting for the notice ticker.
     */
    String pendingNotice = "";
    /**
     * The latest marquee broadcast text, set by onNoticeShowPaoMaDeng and shown by
     * startBroadcastBar.
     */
    String broadcastContent = "";
    /**
     * Set by onRecordFinished just before the upload broadcast goes out, together with the length
     * below.
     */
    String pendingAudioPath = "";
    String pendingAudioLength = "";
    /**
     * Holds the room tag picked in showTagDialog; onShowModifyRoom copies it into roomInfo.tag.
     */
    String selectedGift;
    /**
     * The room tag array loaded from resources by showTagDialog.
     */
    String[] giftNames;
    int goldCount;
    int yuanbaoCount;
    int guildStep;
    /**
     * When above zero, animateChatContentArea uses it in place of contentLayout's current height.
     */
    int measuredHeight;
    /**
     * toggleOverlay reads this bar's visibility to decide whether to hide or show the bars.
     */
    final int topBar = R.id.new_title_layout;
    final int bottomBar = R.id.show_bottom_bar;
    /**
     * Set to the room just before the share text is requested.
     */
    Object shareTarget;
    UserInfo2 mentionTarget;

    public View chatLayout;
    View contentLayout;
    View actionFrame;
    View currentView;
    View tipView;
    View inputBox;
    View giftPanel;
    View sendButton;
    View plusButton;
    View minusButton;
    /**
     * The same EditText as giftTimes; initViews assigns both to one view.
     */
    EditText countInput;
    EditText giftTimes;
    /**
     * Limited to 30 characters in initInput; the danmaku box below is limited to 20.
     */
    EditText chatInput;
    EditText danmuInput;
    TextView inputModeButton;
    TextView broadcastText;
    MarqueeView broadcastBar;
    MarqueeText noticeView;
    DanmakuView danmakuView;
    ForbidViewPager viewPager;
    View tabFirst;
    View tabSecond;
    ProgressBar playProgress;
    /**
     * Shows the praise count after a praise or rose reply, mm:ss while the free-flower countdown
     * ticks, and nothing once it stops.
     */
    TextView roseCountText;
    PopupWindow menuPopup;
    PopupWindow inputModePopup;
    PopupWindow giftPopup;
    /**
     * Both toggle rows are kept in fields, outside the menu list, so they can be reached after the
     * menu is built.
     */
    BackgroundItemView danmuMenuItem;
    BackgroundItemView animMenuItem;
    Animation tipAnimation;
    Animation.AnimationListener tipAnimationListener = new ShowAnimationEndListener(this);
    AnimationDrawable pendingAnimation;
    Runnable broadcastTask = new DelayedRefreshTask(this);
    View.OnClickListener chatBlockClickListener = new ToolbarClickHandler(this);
    /**
     * The gift support fragment. initPanel gives it a ShowGiftSelectListener, which sendRoomGift
     * casts back to read the picked gift.
     */
    SendGiftFragment giftCountCallback;

    private MessageListFragment messageFragment;
    private ShowAnchorChatFragment anchorFragment;
    private ShowOnlineUsersFragment usersFragment;
    private ShowGuibinFragment vigFragment;
    private UserOptFragment optFragment;
    /**
     * Gift animations waiting to play, oldest first. animPlaying is true while one is on screen.
     */
    private final ArrayList<AnimAction> animQueue = new ArrayList<AnimAction>();
    private boolean animPlaying;

    /**
     * showTip posts message 100 to it, and onNoticeShowPaoMaDeng posts 9000 and 9001. onDestroy
     * drops every pending message and runnable.
     */
    Handler handler = new ShowMessageHandler(this);
    /**
     * Registered in registerShowReceiver for the actions listed there, and unregistered in
     * onDestroy.
     */
    private ShowTimeReceiver receiver = new ShowTimeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the room checks, so it happens even when the screen closes at once.
        App.pushActivity(this, tag);
        // The extra comes first. Without it, the room ShowRoomManager already holds as the current
        // show is used.
        ShowRoomState host = (ShowRoomState) getIntent().getSerializableExtra("host");
        if (host == null) {
            host = ShowRoomManager.getInstance().getCurrentShow();
        }
        // Without a room or its owner there is nothing to join, so the screen closes before
        // instance, isActive or any view is set.
        if (host == null || host.gift == null) {
            finish();
            return;
        }
        instance = this;
        isActive = true;
        roomInfo = host;
        hostInfo = host.gift;
        // The room's owner is the host user (UserOptFragment, ExpandableUserAdapter read them).
        roomInfo.user = hostInfo;
        roomInfo.owner = hostInfo;
        // Owner check by jid. It must come before initViews, which builds a different menu for the
        // owner.
        isHost = App.Session.getJid().equals(hostInfo.getJid());
        showUserHandler = isHost;
        setContentLayout(R.layout.loovee_show_time_layout);
        hideTitleBar();
        setSwipeEnabled(false);
        // The init steps find views in the layout just set, so setContentLayout has to come first.
        // refreshRoomViews and joinRoom run only after every view exists.
        initViews();
        initInput();
        initPager();
        initPanel();
        initDanmaku();
        initGuide();
        registerShowReceiver();
        ShowRoomManager.getInstance().setProgressListener(this);
        // Takes over the single countdown listener. onDestroy gives it up only if it still points
        // to this screen.
        FreeFlowerCountdown.getInstance().listener = this;
        // The float window is removed while the room screen itself is shown.
        FloatWindowManager.getInstance().removeFloatView(App.appContext);
        refreshRoomViews();
        joinRoom();
    }

    private void initViews() {
        View.OnClickListener toolbar = new ToolbarClickHandler(this);
        // One handler object serves all seven areas. Ids missing from the layout are skipped by
        // setViewClickListener.
        for (int id : new int[] {R.id.func_layout, R.id.chat_content, R.id.sv_danmaku, R.id.new_title_layout,
                R.id.change, R.id.guanzhu_frame, R.id.send_rose_layout}) {
            setViewClickListener(id, toolbar);
        }
        findViewById(R.id.user_layout).setOnClickListener(new UserInfoClickListener(this));
        findViewById(R.id.show_back).setOnClickListener(this);
        findViewById(R.id.show_menu_button).setOnClickListener(this);
        findViewById(R.id.show_gift_button).setOnClickListener(this);
        findViewById(R.id.show_hongbao_button).setOnClickListener(this);
        findViewById(R.id.show_users_button).setOnClickListener(this);
        findViewById(R.id.show_vig_button).setOnClickListener(this);
        findViewById(R.id.show_opt_button).setOnClickListener(this);
        findViewById(R.id.show_panel_close).setOnClickListener(this);
        contentLayout = findViewById(R.id.show_content_layout);
        contentLayout.getViewTreeObserver().addOnPreDrawListener(new MeasureHeightListener(this));
        contentLayout.setOnTouchListener(new KeyboardDismissListener(this));
        findViewById(R.id.show_root).setOnTouchListener(new TouchHideListener(this));
        actionFrame = findViewById(R.id.show_action_frame);
        tipView = findViewById(R.id.show_tip_view);
        roseCountText = (TextView) findViewById(R.id.show_rose_count);
        playProgress = (ProgressBar) findViewById(R.id.show_play_progress);
        noticeView = (MarqueeText) findViewById(R.id.show_notice_text);
        noticeView.setClearListener(new ShowTextRefresher(this));
        broadcastBar = (MarqueeView) findViewById(R.id.show_broadcast_bar);
        broadcastText = (TextView) findViewById(R.id.show_broadcast_text);
        // The loading animation starts only when the view exists and its background is an
        // AnimationDrawable. The start is posted to the handler rather than done during onCreate.
        View loading = findViewById(R.id.show_loading_image);
        if (loading != null && loading.getBackground() instanceof AnimationDrawable) {
            pendingAnimation = (AnimationDrawable) loading.getBackground();
            handler.post(new DelayedStartRunnable(this));
        }
        // The gift count box of the support panel: 1 to 99, with plus and minus.
        countInput = (EditText) findViewById(R.id.show_gift_count);
        // Both fields name the same box, so text read through either is the same count.
        giftTimes = countInput;
        plusButton = findViewById(R.id.show_gift_plus);
        minusButton = findViewById(R.id.show_gift_minus);
        sendButton = findViewById(R.id.show_gift_send);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        countInput.addTextChangedListener(new GiftCountWatcher(this));
        // The owner's menu rows differ from the visitors' (ShowMenuClickListener).
        NewTableView table = new NewTableView(this);
        ArrayList items = new ArrayList();
        // The label names what a tap will do: "disable" while danmaku is on now, "enable" while it
        // is off. The animation row below works the same way.
        danmuMenuItem = newMenuItem(ShowRoomManager.getInstance().isDanmuEnabled() ? R.string.TxtShowDisableDanmu
                : R.string.TxtShowEnableDanmu);
        animMenuItem = newMenuItem(ShowRoomManager.getInstance().isAnimEnabled() ? R.string.TxtShowDisableAnim
                : R.string.TxtShowEnableAnim);
        // The owner gets seven rows. Visitors get six, the third a hidden placeholder, so share,
        // report and exit sit at different positions in the two lists.
        if (isHost) {
            items.add(newMenuItem(R.string.string_room_setting));
            items.add(danmuMenuItem);
            items.add(animMenuItem);
            items.add(newMenuItem(R.string.string_photos_wall));
            items.add(newMenuItem(R.string.dialog_share));
            items.add(newMenuItem(R.string.TxtShowReport));
            items.add(newMenuItem(R.string.string_exit_room));
        } else {
            items.add(danmuMenuItem);
            items.add(animMenuItem);
            // Occupies the third position in the visitors' list while hidden.
            BackgroundItemView unused = newMenuItem(R.string.TxtShowEnableAnim);
            unused.setVisibility(View.GONE);
            items.add(unused);
            items.add(newMenuItem(R.string.string_exit_room));
            items.add(newMenuItem(R.string.dialog_share));
            items.add(newMenuItem(R.string.TxtShowReport));
        }
        table.setItems(items);
        table.populate();
        table.listener = new ShowMenuClickListener(this);
        // Focusable, so the popup takes key and touch events while it shows.
        menuPopup = new PopupWindow(table, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions, a popup without a background does not close on outside touch
        // or back, so an empty BitmapDrawable is set.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setOutsideTouchable(true);
        menuPopup.setOnDismissListener(new ShowDismissListener(this));
        // The owner's red-packet rain: pick gold or silver, then confirm.
        giftPanel = LayoutInflater.from(this).inflate(R.layout.show_bonus_rain_window, null);
        giftPanel.findViewById(R.id.gold).setOnClickListener(new GoldSelectListener(this));
        giftPanel.findViewById(R.id.silver).setOnClickListener(new SilverSelectListener(this));
        giftPanel.findViewById(R.id.show_bonus_confirm).setOnClickListener(new PayConfirmListener(this));
        giftPanel.findViewById(R.id.show_bonus_cancel).setOnClickListener(new DismissDialogListener(this));
        // Full width and opened at the bottom of the root by onHongbaoClick.
        giftPopup = new PopupWindow(giftPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPopup.setBackgroundDrawable(new BitmapDrawable());
        giftPopup.setOnDismissListener(new PopupDismissListener(this));
        // Gold is picked before the popup first opens.
        resetGiftState();
    }

    private BackgroundItemView newMenuItem(int textRes) {
        BackgroundItemView item = new BackgroundItemView(this);
        item.label.setText(getString(textRes));
        return item;
    }

    private void initInput() {
        inputModeButton = (TextView) findViewById(R.id.show_input_mode);
        inputModeButton.setOnClickListener(this);
        chatInput = (EditText) findViewById(R.id.txt_input);
        danmuInput = (EditText) findViewById(R.id.txt_input_danmu);
        // Starts as the chat box, matching text mode.
        inputBox = chatInput;
        chatInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});
        danmuInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
        findViewById(R.id.show_send_button).setOnClickListener(this);
        findViewById(R.id.smile_icon).setOnClickListener(this);
        View modes = LayoutInflater.from(this).inflate(R.layout.show_input_mode_window, null);
        modes.findViewById(R.id.show_mode_text).setOnClickListener(new TextModeClickListener(this));
        modes.findViewById(R.id.show_mode_danmu).setOnClickListener(new DanmuModeClickListener(this));
        modes.findViewById(R.id.show_mode_voice).setOnClickListener(new VoiceModeClickListener(this));
        inputModePopup = new PopupWindow(modes, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inputModePopup.setBackgroundDrawable(new BitmapDrawable());
        inputModePopup.setOutsideTouchable(true);
        // The danmaku box and the hold-to-talk frame start hidden, so text mode is what shows
        // first.
        hideViewById(R.id.txt_input_danmu);
        hideViewById(R.id.press_to_talk);
    }

    /**
     * Page 0 is the room's text chat, page 1 the anchor's voice and pictures; the two tabs and
     * swipes (TabPageChangeListener) keep each other in step.
     */
    private void initPager() {
        messageFragment = new MessageListFragment();
        anchorFragment = new ShowAnchorChatFragment();
        viewPager = (ForbidViewPager) findViewById(R.id.show_view_pager);
        // getItem hands back these two prebuilt fragments, so the fields are the same pages that
        // room events are forwarded to.
        final Fragment[] pages = new Fragment[] {messageFragment, anchorFragment};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabFirst = findViewById(R.id.show_tab_chat);
        tabSecond = findViewById(R.id.show_tab_anchor);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        // Tab 0 starts selected, matching the pager's first page.
        tabFirst.setSelected(true);
        FrameLayout hold = (FrameLayout) findViewById(R.id.press_to_talk);
        // The record view gets this screen both as context and as its VoiceRecordListener, along
        // with the pager.
        hold.addView(new TouchRecordView(this, this, viewPager));
    }

    /**
     * The side panel holds the online users, the VIP guests and the room actions; one of them is
     * the current view.
     */
    private void initPanel() {
        usersFragment = new ShowOnlineUsersFragment();
        vigFragment = new ShowGuibinFragment();
        optFragment = new UserOptFragment();
        // The gift fragment starts with an empty list; onShowGiftList fills it later.
        giftCountCallback = new SendGiftFragment();
        giftCountCallback.gifts = new ArrayList();
        giftCountCallback.listener = new ShowGiftSelectListener();
        // Unlike commit, this does not throw if the state was already saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.show_users_frame, usersFragment)
                .add(R.id.show_vig_frame, vigFragment)
                .add(R.id.show_opt_frame, optFragment)
                .add(R.id.show_send_gift_frame, giftCountCallback)
                .commitAllowingStateLoss();
        // The online users frame is the panel's page until one of the three panel buttons picks
        // another.
        currentView = findViewById(R.id.show_users_frame);
        hideViewById(R.id.show_panel_layout);
        hideViewById(R.id.show_send_gift_layout);
        findViewById(R.id.guibin_layout).setOnClickListener(new PanelClickListener(this));
        findViewById(R.id.level_to_layout).setOnClickListener(new SecondPanelClickListener(this));
    }

    /**
     * Remembers the gift picked in the support panel.
     */
    private final class ShowGiftSelectListener implements com.elvavan.cnmeach.branch.show.fragment.GiftSelectListener {
        /**
         * Null until a gift is picked. While it stays null, sendRoomGift returns without doing
         * anything.
         */
        ShopItem gift;

        @Override
        public void onGiftSelected(ShopItem gift) {
            this.gift = gift;
        }
    }

    private void initDanmaku() {
        danmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        danmakuView.setCallback(new DanmakuEventCallback(this));
        // The view is prepared even when danmaku is off; the setting only decides the call below.
        danmakuView.prepare(new ShowDanmakuConfig(this));
        if (!ShowRoomManager.getInstance().isDanmuEnabled()) {
            // Made when danmaku is off. refreshOnResume later calls i() or j() on the same
            // setting.
            danmakuView.j();
        }
    }

    /**
     * The guide is shown on the first visit only.
     */
    private void initGuide() {
        findViewById(R.id.guild_next).setOnClickListener(new GuideClickListener(this));
        findViewById(R.id.guild_next3).setOnClickListener(new GuideFirstClickListener(this));
        // Only setGuideVisible(true) writes this key.
        if (App.preferences.getBoolean("show_guide_done", false)) {
            // Passing false hides the guide without writing the preference again.
            setGuideVisible(false);
        } else {
            showView(R.id.guild_bg);
            showView(R.id.guild1_top);
            showView(R.id.guild1_bottom);
            showView(R.id.guild1_center);
            showView(R.id.guild_next);
            // Only the first step's button shows; the third step's button stays hidden.
            hideView(R.id.guild_next3);
        }
    }

    /**
     * Every action added here reaches ShowTimeReceiver.
     */
    private void registerShowReceiver() {
        IntentFilter filter = new IntentFilter(NotifyActions.uploadVoiceFileResult);
        filter.addAction(NotifyActions.giveGiftsSuccess);
        filter.addAction(NotifyActions.giveGiftsFail);
        filter.addAction(NotifyActions.getRechargePackageList);
        filter.addAction(NotifyActions.actionRequestAddUserToMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
        filter.addAction(NotifyActions.notifyGetTaskShareTextResult);
        filter.addAction(NotifyActions.notifyUploadShowPhotoMsgResult);
        filter.addAction(NotifyActions.notifyUploadShowAudioResult);
        registerReceiver(receiver, filter);
    }

    /**
     * Joins the room over the show socket, unless it is already joined; a joined room only has its
     * info and history asked for again.
     */
    private void joinRoom() {
        // With no network or login, nothing is joined and no loading is shown.
        if (!App.checkNetAndLogin()) {
            return;
        }
        // A live show socket means the room is already joined, so only the refresh is run.
        if (ShowConnectionManager.getInstance().isConnected()) {
            refreshOnResume();
            return;
        }
        // The loading indicator stays up until onShowLoginSuccess or onShowLoginFailed hides it.
        showLoading();
        // The login resource is the user's jid, then "/android-", then the network type name.
        ShowConnectionManager.getInstance().connect(hostInfo.host, hostInfo.port, App.currentAccount.getToken(),
                hostInfo.roomId, App.Session.getJid() + "/android-" + LooveeService.instance.getNetworkTypeName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // refreshOnResume runs from this runnable, half a second after each resume.
        handler.postDelayed(new ResumeRunnable(this), 500);
        if (App.checkLogin()) {
            // Asks for the recharge package again on each resume while logged in.
            sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Popups are closed so none stay attached to a window that is going away.
        dismissPopups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending tip, broadcast and resume work is dropped so none of it runs against the
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // When onCreate closed early the receiver was never registered, and unregistering it
        // throws. The try catches that.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (danmakuView != null) {
            // Null when onCreate closed before initDanmaku ran.
            danmakuView.release();
        }
        if (FreeFlowerCountdown.getInstance().listener == this) {
            FreeFlowerCountdown.getInstance().listener = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press closes the open panel; only a later one leaves the screen.
            if (panelVisible) {
                dismissPanel();
                return true;
            }
            // Back keeps the room: its float window brings it back.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_back:
                finish();
                break;
            case R.id.show_menu_button:
                // Tapping the button while the menu shows does nothing; the menu closes by outside
                // touch or a row tap.
                if (!menuPopup.isShowing()) {
                    menuPopup.showAsDropDown(v);
                }
                break;
            case R.id.show_input_mode:
                if (!inputModePopup.isShowing()) {
                    // Raised above the button by four times the button's height.
                    inputModePopup.showAsDropDown(v, 0, -v.getHeight() * 4);
                }
                break;
            case R.id.show_send_button:
                sendInput();
                break;
            case R.id.smile_icon:
                // Only hides the keyboard here.
                SoftInputHelper.hideSoftInput(this);
                break;
            case R.id.show_tab_chat:
                selectTab(0);
                break;
            case R.id.show_tab_anchor:
                selectTab(1);
                break;
            case R.id.show_gift_button:
                openGiftPage();
                break;
            case R.id.show_hongbao_button:
                onHongbaoClick();
                break;
            case R.id.show_users_button:
                // currentView is set before showPanel, which shows only that frame. The two cases
                // below work the same way.
                currentView = findViewById(R.id.show_users_frame);
                showPanel(true);
                break;
            case R.id.show_vig_button:
                currentView = findViewById(R.id.show_vig_frame);
                showPanel(true);
                break;
            case R.id.show_opt_button:
                currentView = findViewById(R.id.show_opt_frame);
                showPanel(true);
                break;
            case R.id.show_panel_close:
                dismissPanel();
                break;
            case R.id.show_gift_plus:
                // Blank or non-numeric text counts as 0, so plus gives 1. This click adds no cap
                // of its own.
                countInput.setText(String.valueOf(NumberParser.parseIntOrDefault(countInput.getText().toString().trim(), 0) + 1));
                break;
            case R.id.show_gift_minus:
                // Unparseable text counts as 1, and the count never goes below 1: 3 becomes 2, 1
                // stays 1, and an empty box becomes 1.
                int count = NumberParser.parseIntOrDefault(countInput.getText().toString().trim(), 1);
                countInput.setText(String.valueOf(count > 1 ? count - 1 : 1));
                break;
            case R.id.show_gift_send:
                sendRoomGift();
                break;
            default:
                // Other ids go to the base class's click handling.
                super.onClick(v);
                break;
        }
    }

    private void selectTab(int position) {
        tabFirst.setSelected(position == 0);
        tabSecond.setSelected(position == 1);
        // The pager is moved only when it is on another page, so a call made for the page it
        // already shows does not set it again.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        // The anchor page is told it is visible only when page 1 is selected.
        anchorFragment.onVisibilityChanged(position == 1);
    }

    /* ---------------------------------------- sending ---------------------------------------- */

    /**
     * Text goes to the room chat; in danmaku mode it is shot over the anchor item playing now.
     */
    private void sendInput() {
        // The box is chosen by the current mode, and that same box is cleared after sending.
        EditText input = isDanmuMode ? danmuInput : chatInput;
        String text = input.getText().toString().trim();
        // Blank text gets a prompt and nothing is sent; nothing is cleared either.
        if (StringUtils.isBlank(text)) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_feed_back_please_enter_your_info));
            return;
        }
        if (!App.checkNetAndLogin() || !ShowConnectionManager.getInstance().isConnected()) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_network_error));
            return;
        }
        if (isDanmuMode) {
            ShowUser playing = ShowVoicePlayer.getInstance().getCurrentMessage();
            // The shot is tied to the user of the voice item playing now, or to an empty id when
            // nothing plays.
            ShowRoomManager.getInstance().sendShot(playing != null ? playing.userId : "", text);
        } else {
            // The mention is kept only while the text still contains "@" plus the nick. If the
            // user deletes "@nick X", plain text is sent.
            if (mentionTarget != null && !text.contains("@" + mentionTarget.getNick())) {
                mentionTarget = null;
            }
            ShowRoomManager.getInstance().sendText(text, mentionTarget);
            mentionTarget = null;
        }
        input.setText("");
        SoftInputHelper.hideSoftInput(this);
    }

    /**
     * Puts "@nick " in the chat box and opens the keyboard for it.
     */
    public void mentionUser(UserInfo2 user) {
        if (user == null) {
            return;
        }
        mentionTarget = user;
        // Switches to text mode first, so the mention lands in the box that shows.
        if (isDanmuMode) {
            new TextModeClickListener(this).onClick(inputModeButton);
        }
        dismissPanel();
        chatInput.setText("@" + user.getNick() + " ");
        // Puts the cursor after the trailing space.
        chatInput.setSelection(chatInput.getText().length());
        chatInput.requestFocus();
        // The keyboard is asked for 300 ms later on a Timer, not at once.
        new Timer().schedule(new ShowKeyboardTask(this), 300);
    }

    private void openGiftPage() {
        // The owner sends gifts to a chosen guest from the user list; visitors give to the owner.
        if (isHost) {
            currentView = findViewById(R.id.show_users_frame);
            showPanel(true);
            return;
        }
        // The support panel shows at once; its gift list arrives through onShowGiftList.
        showViewById(R.id.show_send_gift_layout);
        ShowRoomManager.getInstance().fetchRoomGiftsList();
    }

    /**
     * Sends the gift picked in the support panel, count times, to the owner over the show socket.
     */
    private void sendRoomGift() {
        // Relies on initPanel having set this listener; any other listener type would fail the
        // cast.
        ShopItem gift = ((ShowGiftSelectListener) giftCountCallback.listener).gift;
        // Unparseable text counts as 0, which the check below refuses.
        int count = NumberParser.parseIntOrDefault(countInput.getText().toString().trim(), 0);
        if (gift == null || count < 1) {
            return;
        }
        if (!App.checkLogin() || !ShowConnectionManager.getInstance().isConnected()) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_network_error));
            return;
        }
        ArrayList<RequestParam> params = new ArrayList<RequestParam>();
        RequestParam param = new RequestParam("gift");
        // The gift's title is sent as its id.
        param.addAttribute("id", gift.getTitle());
        param.addAttribute("count", String.valueOf(count));
        param.addAttribute("to", hostInfo.getJid());
        params.add(param);
        // The packet goes straight over the show socket, under the namespace MessageRouter gives
        // for "send-gift".
        ShowConnectionManager.getInstance().send(PacketSender.buildSetPacket(params,
                MessageRouter.getInstance().getNamespace("send-gift"), "send-gift"));
        // The loading stays until onShowSendGift.
        showLoading();
        hideViewById(R.id.show_send_gift_layout);
    }

    /**
     * A free flower (praise) for the room; the countdown then runs ten minutes before the next.
     */
    void sendRose() {
        // While the countdown runs, a toast is shown and nothing is sent.
        if (FreeFlowerCountdown.getInstance().running) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_allowed_send_free_flower));
            return;
        }
        // Offline or logged out, the tap does nothing and shows no message.
        if (App.checkLogin() && ShowConnectionManager.getInstance().isConnected()) {
            // Built with no child params.
            ShowConnectionManager.getInstance().send(PacketSender.buildSetPacket(null,
                    MessageRouter.getInstance().getNamespace("praise"), "praise"));
        }
    }

    /**
     * Follows or stops following the room's owner; ShowTimeReceiver updates the fan count.
     */
    void toggleFollow() {
        // The owner cannot follow their own room.
        if (isHost || !App.checkNetAndLogin()) {
            return;
        }
        // The request is picked by the current followed flag: a followed room sends the delete
        // request, otherwise the add request.
        showLoading();
        Intent intent = new Intent(roomInfo.followed ? NotifyActions.actionRequestDeleteUserFromMyFavoriteList
                : NotifyActions.actionRequestAddUserToMyFavoriteList);
        intent.putExtra("jid", hostInfo.getJid());
        sendBroadcast(intent);
    }

    /**
     * Visitors pick gold or silver for a red-packet rain over the room.
     */
    public void onHongbaoClick() {
        // Gold is picked again each time the popup opens.
        resetGiftState();
        giftPopup.showAtLocation((View) findViewById(R.id.show_root), Gravity.BOTTOM, 0, 0);
    }

    void resetGiftState() {
        giftPanel.findViewById(R.id.gold).setSelected(true);
        giftPanel.findViewById(R.id.silver).setSelected(false);
    }

    void sendMediaMessage(String path, String fileId, String len, boolean isAudio, String thumbPath, String thumb,
            String picFileId) {
        // Offline, the message is dropped without a toast.
        if (App.checkLogin() && ShowConnectionManager.getInstance().isConnected()) {
            ShowRoomManager.getInstance().sendMedia(path, fileId, isAudio, len, thumbPath, thumb, picFileId);
        }
    }

    void reportMediaError(String path, boolean isAudio, int code) {
        dismissLoading();
        // The error code is appended directly after the message text.
        ToastUtil.getInstance().showCenterToast(getString(isAudio ? R.string.TxtRecordAudioError
                : R.string.string_send_pic_fail) + code);
    }

    /* -------------------------------- voice (TouchRecordView) -------------------------------- */

    @Override
    public void onRecordBegin() {
        ShowVoicePlayer.getInstance().pausePlayback();
    }

    /**
     * A kept recording is uploaded; ShowTimeReceiver sends it to the room when the file id comes
     * back.
     */
    @Override
    public void onRecordFinished(String path, String duration) {
        // Playback resumes even when the recording is not sent on.
        ShowVoicePlayer.getInstance().resumePlayback();
        if (!App.checkNetAndLogin() || TextUtils.isEmpty(path)) {
            return;
        }
        // Kept before the upload broadcast so the result handler can send this recording to the
        // room.
        pendingAudioPath = path;
        pendingAudioLength = duration;
        showLoading();
        Intent intent = new Intent(NotifyActions.uploadVoiceFile);
        intent.putExtra("fileUrl", path);
        // The path doubles as the view id in the upload request.
        intent.putExtra("viewId", path);
        // The file name is the current time in milliseconds.
        intent.putExtra("fileName", "" + System.currentTimeMillis());
        sendBroadcast(intent);
    }

    @Override
    public void onRecordDiscarded() {
        ShowVoicePlayer.getInstance().resumePlayback();
    }

    /* ------------------------------------ room views ---------------------------------------- */

    private void refreshRoomViews() {
        if (roomInfo == null) {
            return;
        }
        TextView name = (TextView) findViewById(R.id.show_room_name);
        // An empty room name falls back to the owner's nick.
        name.setText(!TextUtils.isEmpty(roomInfo.name) ? roomInfo.name : hostInfo.getNick());
        TextView online = (TextView) findViewById(R.id.show_online_count);
        // Null counts show as empty text, and so do the level and supports below.
        online.setText(roomInfo.onlineCount == null ? "" : roomInfo.onlineCount);
        TextView level = (TextView) findViewById(R.id.show_level_text);
        level.setText(roomInfo.level == null ? "" : roomInfo.level);
        TextView supports = (TextView) findViewById(R.id.show_supports_text);
        supports.setText(roomInfo.supports == null ? "" : roomInfo.supports);
        NetworkedCacheableImageView avatar = (NetworkedCacheableImageView) findViewById(R.id.show_host_avatar);
        avatar.loadImage(App.getImageUrl(hostInfo.getAvatar()), false, 100f, tag);
        refreshFavoriteView();
    }

    void refreshFavoriteView() {
        TextView fans = (TextView) findViewById(R.id.show_fans_count);
        // A null fan count shows as "0".
        fans.setText(roomInfo.fans == null ? "0" : roomInfo.fans);
        TextView follow = (TextView) findViewById(R.id.guanzhu_text);
        follow.setText(roomInfo.followed ? R.string.cancle_favourite : R.string.set_attention);
        // The owner never sees the follow button.
        if (isHost) {
            hideViewById(R.id.guanzhu_frame);
        }
    }

    void refreshUserList() {
        if (ShowConnectionManager.getInstance().isConnected()) {
            // Asks for the room info again, and only while connected.
            ShowRoomManager.getInstance().fetchRoomInfo(hostInfo.roomId);
        }
    }

    /**
     * Runs a little after each resume: the room info, the history and the danmaku setting are
     * brought up to date.
     */
    void refreshOnResume() {
        // Not connected: nothing is asked for and the danmaku state is left as it is.
        if (!ShowConnectionManager.getInstance().isConnected()) {
            return;
        }
        ShowRoomManager.getInstance().fetchRoomInfo(hostInfo.roomId);
        ShowRoomManager.getInstance().fetchConfigValue();
        // Danmaku are switched to the current setting, since it may have changed while away.
        if (ShowRoomManager.getInstance().isDanmuEnabled()) {
            danmakuView.i();
        } else {
            danmakuView.j();
        }
    }

    /**
     * Starts the broadcast bar's text moving (ShowMessageHandler 9000 posts this once the bar is
     * visible).
     */
    void startBroadcastBar() {
        broadcastBar.setText(broadcastContent);
        broadcastBar.show();
    }

    /**
     * Room effects (the room's theme) are played only while animations are on.
     */
    static void playRoomAnimations(LooveeShowTimeActivity activity, ShowRoomState room) {
        // Nothing plays without a room, without a theme, or while animations are off.
        if (room != null && room.showTheme != null && ShowRoomManager.getInstance().isAnimEnabled()) {
            AnimationEffects.playEffect(activity, room.showTheme);
        }
    }

    void stopRoomAnimations() {
        AnimationEffects.stopAnimations();
    }

    /**
     * Gift animations are queued and played one after another (the next starts when
     * GiftAnimationUtils reports the end of the current one).
     */
    void playGiftAnimation(AnimType type, ShopItem gift, String jid, String sendJid) {
        // With animations off or no gift, nothing is queued.
        if (!ShowRoomManager.getInstance().isAnimEnabled() || gift == null) {
            return;
        }
        AnimAction action = new AnimAction(this);
        action.type = type;
        action.obj = gift;
        action.jid = jid;
        action.sendJid = sendJid;
        action.queued = true;
        animQueue.add(action);
        playNextAnimation();
    }

    private void playNextAnimation() {
        // Only one animation plays at a time. Later calls just wait in the queue.
        if (animPlaying || animQueue.isEmpty()) {
            return;
        }
        // Takes the oldest entry first. Only its gift object is handed to GiftAnimationUtils.
        AnimAction action = animQueue.remove(0);
        animPlaying = true;
        GiftAnimationUtils.getInstance().showGiftAnimation(this, (ShopItem) action.obj);
    }

    @Override
    public void onPlazaAnimationEnd() {
        super.onPlazaAnimationEnd();
        // The queue moves on only through this callback: it clears the flag and starts the next
        // entry.
        animPlaying = false;
        playNextAnimation();
    }

    void showTip(String text) {
        ((TextView) tipView).setText(text);
        tipView.setVisibility(View.VISIBLE);
        // Message 100 goes out two seconds later.
        handler.sendEmptyMessageDelayed(100, 2000);
    }

    /* --------------------------------- bars, panel, popups ----------------------------------- */

    /**
     * Taps on the room hide or bring back the top and bottom bars.
     */
    void toggleOverlay() {
        dismissPopups();
        // Visible bars mean the next tap hides them; hidden bars mean it shows them again.
        if (findViewById(topBar).getVisibility() == View.VISIBLE) {
            animating = true;
            hideViewById(topBar);
            hideViewById(bottomBar);
            hideViewById(R.id.level_to_layout);
            hideViewById(R.id.guibin_layout);
            showViewById(R.id.func_layout);
            Animation out = new AlphaAnimation(1f, 0f);
            out.setDuration(300);
            out.setAnimationListener(new BottomAnimationListener(this));
            // The action frame fades out over 300 ms.
            actionFrame.startAnimation(out);
            animating = false;
        } else {
            // The action frame is made visible, and then the content fades in over 300 ms.
            showView(actionFrame);
            Animation in = new AlphaAnimation(0f, 1f);
            in.setDuration(300);
            in.setAnimationListener(new AnimationEndListener(this));
            contentLayout.startAnimation(in);
        }
    }

    /**
     * The chat area takes the whole content when expanded, and its lower half when collapsed.
     */
    void animateChatContentArea(boolean collapsed) {
        View chat = findViewById(R.id.chat_content);
        ViewGroup.LayoutParams params = chat.getLayoutParams();
        // With measuredHeight 800, collapsed gives 400 and expanded gives 800. With measuredHeight
        // 0, the content's current height is used instead.
        int full = measuredHeight > 0 ? measuredHeight : contentLayout.getHeight();
        params.height = collapsed ? full / 2 : full;
        chat.setLayoutParams(params);
        Animation fade = new AlphaAnimation(0.5f, 1f);
        fade.setDuration(200);
        chat.startAnimation(fade);
    }

    public void onChatAreaClick() {
        toggleOverlay();
    }

    void showPanel(boolean show) {
        if (show) {
            dismissPopups();
            // All three frames are hidden first, so only currentView shows.
            hideViewById(R.id.show_users_frame);
            hideViewById(R.id.show_vig_frame);
            hideViewById(R.id.show_opt_frame);
            showView(currentView);
            showViewById(R.id.show_panel_layout);
            panelVisible = true;
        } else {
            dismissPanel();
        }
    }

    /**
     * Whether the view is one the open panel can show.
     */
    boolean isViewShown(View view) {
        // True for any non-null view while the panel is open; it does not check which frame shows.
        return view != null && panelVisible;
    }

    void dismissPanel() {
        hideViewById(R.id.show_panel_layout);
        // Closing the panel also closes the gift support panel.
        hideViewById(R.id.show_send_gift_layout);
        panelVisible = false;
    }

    void dismissPopups() {
        // Each popup is closed only if it exists and is showing.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        if (inputModePopup != null && inputModePopup.isShowing()) {
            inputModePopup.dismiss();
        }
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
    }

    /**
     * The red-packet rain popup closed: gold is picked again for next time.
     */
    @Override
    public void onPopupDismissed() {
        super.onPopupDismissed();
        // Gold is picked again for next time.
        resetGiftState();
    }

    void onPopupDismiss() {
        // Clears the menu button's selected state when its popup closes.
        findViewById(R.id.show_menu_button).setSelected(false);
    }

    /**
     * The guide is over: it is not shown again.
     */
    void setGuideVisible(boolean finished) {
        // Every step of the guide is hidden, whichever step was showing.
        hideView(R.id.guild_bg);
        for (int id : new int[] {R.id.guild1_top, R.id.guild1_bottom, R.id.guild1_center, R.id.guild2_top,
                R.id.guild2_bottom, R.id.guild3_top, R.id.guild3_bottom, R.id.guild4_top, R.id.guild4_bottom,
                R.id.guild_next, R.id.guild_next3}) {
            hideView(id);
        }
        // Only a finished guide is remembered; initGuide passes false so nothing is written.
        if (finished) {
            // commit writes at once, so the flag is stored before the next start.
            App.preferences.edit().putBoolean("show_guide_done", true).commit();
        }
    }

    /**
     * The owner's room settings: rename the room or set its tag.
     */
    void openRoomSettings() {
        // Visitors get nothing here.
        if (!isHost) {
            return;
        }
        CustomDialog dialog = CustomDialog.newListItemDialog(this, false,
                new String[] {getString(R.string.string_shuru_room_name), getString(R.string.string_room_tag)});
        // The list's index reaches RoomSettingListener: 0 renames the room, 1 sets its tag.
        dialog.setCancelCallback(new RoomSettingListener());
        dialog.onSignal();
    }

    private final class RoomSettingListener implements com.elvavan.cnmeach.newpack.callback.IndexListener {
        @Override
        public void onIndexChanged(int index) {
            if (index == 0) {
                showRenameDialog();
            } else if (index == 1) {
                showTagDialog();
            }
        }
    }

    private void showRenameDialog() {
        Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.setContentView(R.layout.dialog_edit_show_name);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(getString(R.string.string_shuru_room_name));
        EditText edit = (EditText) dialog.findViewById(R.id.dialog_edit);
        Button confirm = (Button) dialog.findViewById(R.id.right_button);
        // A null room name starts the box empty.
        roomNameInput = roomInfo.roomName == null ? "" : roomInfo.roomName;
        edit.setText(roomNameInput);
        edit.addTextChangedListener(new RoomNameWatcher(this, confirm));
        // Starts disabled; RoomNameWatcher gets the button along with the edits.
        confirm.setEnabled(false);
        confirm.setOnClickListener(new CreateRoomClickListener(this, dialog));
        dialog.findViewById(R.id.left_button).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    private void showTagDialog() {
        giftNames = getResources().getStringArray(R.array.show_room_tags);
        // Defaults to the first tag when the room's tag matches none. If tags repeat, the last
        // match wins.
        int checked = 0;
        for (int i = 0; i < giftNames.length; i++) {
            if (giftNames[i].equals(roomInfo.tag)) {
                checked = i;
            }
        }
        // An empty tag array leaves nothing selected.
        selectedGift = giftNames.length > 0 ? giftNames[checked] : null;
        CustomDialog dialog = CustomDialog.newSingleChoiceCloseDialog(this, false, giftNames, checked, true);
        dialog.setConfirmCallback(new GiftItemSelectListener(this));
        dialog.setPositiveListener(new SendGiftListener(this));
        dialog.onSignal();
    }

    /**
     * Share the room or report it.
     */
    void showMoreActions() {
        // The menu closes before the dialog opens.
        menuPopup.dismiss();
        CustomDialog dialog = CustomDialog.newListItemDialog(this, false,
                new String[] {getString(R.string.dialog_share), getString(R.string.TxtShowReport)});
        dialog.setCancelCallback(new MoreActionListener());
        dialog.onSignal();
    }

    private final class MoreActionListener implements com.elvavan.cnmeach.newpack.callback.IndexListener {
        @Override
        public void onIndexChanged(int index) {
            if (index == 0) {
                if (App.checkNetAndLogin()) {
                    // The share target is set before the share text request goes out.
                    shareTarget = roomInfo;
                    App.shareType = 2223;
                    Intent intent = new Intent(NotifyActions.actionRequestRoomShareText);
                    intent.putExtra("jid", hostInfo.getJid());
                    sendBroadcast(intent);
                }
            } else if (index == 1) {
                Intent intent = new Intent(LooveeShowTimeActivity.this, ReportUserActivity.class);
                intent.putExtra("jid", hostInfo.getJid());
                // The report screen is opened with the forshow flag set.
                intent.putExtra("forshow", true);
                startIntent(intent);
            }
        }
    }

    /**
     * Gift code 405: not enough gold or silver.
     */
    void showInsufficientBalance() {
        CustomDialog dialog = CustomDialog.newTwoButtonDialog(this, false);
        dialog.setMessage(getString(R.string.string_no_money_alert));
        dialog.setPositiveListener(new WalletDialogCallback(this, dialog));
        dialog.onSignal();
    }

    /**
     * Gift codes 601, 602 and 822: the gift needs a recharge first.
     */
    void showCarPrompt(int code) {
        // Code 822 gets the send-failure text and other codes the no-money text, each followed by
        // the code: 601 shows the no-money text then "601".
        String message = getString(code == 822 ? R.string.string_send_gift_fail : R.string.string_no_money_alert) + code;
        // A different CustomDialog class from the one used in showInsufficientBalance.
        com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, getString(R.string.string_send_gift_fail), message);
        dialog.setLeftClickListener(new DismissClickListener(this, dialog));
        dialog.setRightClickListener(new WalletClickListener(this, dialog));
        dialog.show();
    }

    /* ------------------------------------ small helpers -------------------------------------- */

    void hideView(int id) {
        hideViewById(id);
    }

    void hideView(View view) {
        // A null view is ignored.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    void showView(int id) {
        showViewById(id);
    }

    void showViewById(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    void hideRankGold(int id) {
        hideViewById(id);
    }

    void setViewClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
            // A null listener also turns clicking off, so the view stops taking taps.
            if (listener == null) {
                view.setClickable(false);
            }
        }
    }

    boolean isDigits(String text) {
        // Empty or null gives false; "12" gives true; "-1" and "1.5" give false.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    void dismissLoading() {
        hideLoading();
    }

    void startMyActivity(Intent intent) {
        startActivityWithAnim(intent);
    }

    void launchActivity(Intent intent) {
        startActivityWithAnim(intent);
    }

    void startIntent(Intent intent) {
        startActivityWithAnim(intent);
    }

    void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResultWithAnim(intent, requestCode);
    }

    /* ------------------------------------ room events ---------------------------------------- */

    /**
     * Every room event is also handed to the fragments, which pick the kinds they show.
     */
    @Override
    public void onEventMainThread(RequestInfo event) {
        super.onEventMainThread(event);
        // Every fragment gets every event and picks the kinds it uses.
        Fragment[] fragments = {messageFragment, anchorFragment, usersFragment, vigFragment, optFragment,
                giftCountCallback};
        for (Fragment fragment : fragments) {
            // Fragments not yet attached are skipped. Each one must be a BaseFragment for the
            // cast.
            if (fragment != null && fragment.isAdded()) {
                ((com.elvavan.cnmeach.branch.plaza.BaseFragment) fragment).onRequestInfo(event);
            }
        }
    }

    @Override
    public void onShowLoginSuccess(RequestInfo event) {
        super.onShowLoginSuccess(event);
        dismissLoading();
        // The reply's room state replaces roomInfo only when the payload is a ShowRoomState;
        // otherwise the old one stays.
        if (event.getPayload() instanceof ShowRoomState) {
            ShowRoomState state = (ShowRoomState) event.getPayload();
            // The joined room keeps the host user, with the room id the server gave.
            if (state.gift != null && !TextUtils.isEmpty(state.gift.roomId)) {
                // The server's room id is kept only when it is present.
                hostInfo.roomId = state.gift.roomId;
            }
            state.gift = hostInfo;
            state.user = hostInfo;
            state.owner = hostInfo;
            // A balance missing from the reply is carried over from the previous state.
            if (state.balance == null) {
                state.balance = roomInfo.balance;
            }
            roomInfo = state;
            // ShowRoomManager holds this new state as the current show.
            ShowRoomManager.getInstance().bindShow(state);
        }
        refreshRoomViews();
        // Once logged in, the info, config, current showers and both message histories are asked
        // for.
        ShowRoomManager.getInstance().fetchRoomInfo(hostInfo.roomId);
        ShowRoomManager.getInstance().fetchConfigValue();
        ShowRoomManager.getInstance().fetchCurrentShowers(hostInfo.roomId);
        ShowRoomManager.getInstance().fetchMsgList("text", "0");
        ShowRoomManager.getInstance().fetchMsgList("media", "0");
        playRoomAnimations(this, roomInfo);
    }

    @Override
    public void onShowLoginFailed(RequestInfo event) {
        super.onShowLoginFailed(event);
        // No retry is made; the user only sees the network toast.
        dismissLoading();
        ToastUtil.getInstance().showCenterToast(getString(R.string.string_network_error));
    }

    @Override
    public void onShowRoomInfo(RequestInfo event) {
        super.onShowRoomInfo(event);
        // Only a flag-0 reply with a room payload is used.
        if (event.getFlags() == 0 && event.getPayload() instanceof ShowRoomState) {
            ShowRoomState info = (ShowRoomState) event.getPayload();
            info.gift = hostInfo;
            info.user = hostInfo;
            info.owner = hostInfo;
            // The owner's avatar and nick are carried over from the old state.
            info.ownerAvatar = roomInfo.ownerAvatar;
            info.ownerNick = roomInfo.ownerNick;
            roomInfo = info;
            // Binds only while ShowRoomManager still holds a current show.
            if (ShowRoomManager.getInstance().getCurrentShow() != null) {
                ShowRoomManager.getInstance().bindShow(info);
            }
            refreshRoomViews();
        }
    }

    @Override
    public void onShowUpdateDetail(RequestInfo event) {
        super.onShowUpdateDetail(event);
        ShowRoomState detail = (ShowRoomState) event.getPayload();
        if (detail == null) {
            return;
        }
        // Partial update: only non-null fields overwrite roomInfo.
        if (detail.onlineCount != null) {
            roomInfo.onlineCount = detail.onlineCount;
        }
        if (detail.supports != null) {
            roomInfo.supports = detail.supports;
        }
        if (detail.level != null) {
            roomInfo.level = detail.level;
        }
        // A new name sets both name fields, so refreshRoomViews shows it.
        if (detail.roomName != null) {
            roomInfo.roomName = detail.roomName;
            roomInfo.name = detail.roomName;
        }
        refreshRoomViews();
    }

    @Override
    public void onShowConfigValue(RequestInfo event) {
        super.onShowConfigValue(event);
        isGold = event.isEncrypted();
        turnPrice = String.valueOf(event.getSequence());
        if (event.getRequestType() != null) {
            pendingNotice = event.getRequestType();
            // While the ticker is idle, the notice starts now. Otherwise the ticker's clear
            // listener set in initViews picks it up later.
            if (!noticeView.isScrolling()) {
                new ShowTextRefresher(this).onScrollFinished();
            }
        }
    }

    @Override
    public void onShowNewShot(RequestInfo event) {
        super.onShowNewShot(event);
        addDanmaku((String) event.getPayload());
    }

    @Override
    public void onShowDanmuHistory(RequestInfo event) {
        super.onShowDanmuHistory(event);
        ArrayList items = (ArrayList) event.getPayload();
        if (items != null) {
            for (Object item : items) {
                // Each history item must be a DanmuItem; its body becomes one danmaku.
                addDanmaku(((DanmuItem) item).body);
            }
        }
    }

    private void addDanmaku(String text) {
        // Empty text or a missing view adds nothing.
        if (TextUtils.isEmpty(text) || danmakuView == null) {
            return;
        }
        R2LDanmaku item = new R2LDanmaku(6000);
        item.text = text;
        item.textColor = Color.WHITE;
        // Stamped with the view's current time so it enters now, not at a past point.
        item.time = danmakuView.getCurrentTime();
        danmakuView.addDanmaku(item);
    }

    @Override
    public void onShowSendMsg(RequestInfo event) {
        super.onShowSendMsg(event);
        // Any non-zero flag shows the failure toast.
        if (event.getFlags() != 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_send_msg_fail));
        }
    }

    @Override
    public void onShowSendShot(RequestInfo event) {
        super.onShowSendShot(event);
        // Flag 405 opens the no-money dialog; any other non-zero flag shows a toast.
        if (event.getFlags() == 405) {
            showInsufficientBalance();
        } else if (event.getFlags() != 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_send_msg_fail));
        }
    }

    @Override
    public void onShowSendGift(RequestInfo event) {
        super.onShowSendGift(event);
        dismissLoading();
        if (event.getFlags() == 405) {
            showInsufficientBalance();
        } else if (event.getFlags() == 0) {
            // The balance is asked for again after a successful gift.
            sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
        }
    }

    @Override
    public void onShowGiftList(RequestInfo event) {
        super.onShowGiftList(event);
        // The list is replaced only on a flag-0 reply with a payload.
        if (event.getFlags() == 0 && event.getPayload() != null) {
            giftCountCallback.setGifts((ArrayList) event.getPayload());
        }
    }

    @Override
    public void onShowSendBonusRain(RequestInfo event) {
        super.onShowSendBonusRain(event);
        dismissLoading();
        // 405 offers the wallet; success shows a toast. Other flags show nothing.
        if (event.getFlags() == 405) {
            CustomDialog dialog = CustomDialog.newTwoButtonDialog(this, false);
            dialog.setMessage(getString(R.string.string_no_money_alert));
            dialog.setPositiveListener(new WalletPromptCallback(this, dialog));
            dialog.onSignal();
        } else if (event.getFlags() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_send_successfully));
        }
    }

    /**
     * A red-packet rain started in the room: it is grabbed at once.
     */
    @Override
    public void onShowNewBonusRain(RequestInfo event) {
        super.onShowNewBonusRain(event);
        showTip(getString(R.string.string_show_hongbaoyu));
        // With a non-empty id, the rain is grabbed at once.
        if (!TextUtils.isEmpty(event.getRequestId())) {
            ShowRoomManager.getInstance().grabBonusRain(event.getRequestId());
        }
    }

    @Override
    public void onShowGrabBonusRain(RequestInfo event) {
        super.onShowGrabBonusRain(event);
        // The request type carries the text shown in the tip; the balance is then asked for again.
        if (event.getFlags() == 0 && !TextUtils.isEmpty(event.getRequestType())) {
            showTip(event.getRequestType());
            sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
        }
    }

    @Override
    public void onShowModifyRoom(RequestInfo event) {
        super.onShowModifyRoom(event);
        // A modify reply with the flag unset changes nothing.
        if (pendingGift) {
            pendingGift = false;
            if (event.getFlags() == 0) {
                roomInfo.tag = selectedGift;
            }
        }
    }

    @Override
    public void onShowRenameRoom(RequestInfo event) {
        super.onShowRenameRoom(event);
        dismissLoading();
        if (event.getFlags() == 0) {
            // The name typed in the dialog is stored only on success.
            roomInfo.roomName = roomNameInput;
            roomInfo.name = roomNameInput;
            refreshRoomViews();
        }
    }

    @Override
    public void onShowPraiseResult(RequestInfo event) {
        super.onShowPraiseResult(event);
        if (event.getFlags() == 0) {
            // The new count arrives as the reply's sequence number.
            roseCountText.setText(String.valueOf(event.getSequence()));
        }
    }

    @Override
    public void onShowAddRoseResult(RequestInfo event) {
        super.onShowAddRoseResult(event);
        if (event.getFlags() == 0) {
            roseCountText.setText(String.valueOf(event.getSequence()));
        }
    }

    @Override
    public void onShowFreeRedPacket(RequestInfo event) {
        super.onShowFreeRedPacket(event);
        showTip(getString(R.string.string_show_hongbaoyu));
    }

    @Override
    public void onNoticeShowPaoMaDeng(RequestInfo event) {
        super.onNoticeShowPaoMaDeng(event);
        if (!TextUtils.isEmpty(event.getRequestId())) {
            // The request id carries the broadcast text.
            broadcastContent = event.getRequestId();
            // The old 9001 is dropped so it cannot cut the new broadcast short. 9000 shows it now,
            // and a new 9001 follows 15 seconds later.
            handler.removeMessages(9001);
            handler.sendEmptyMessage(9000);
            handler.sendEmptyMessageDelayed(9001, 15000);
        }
    }

    @Override
    public void onNoticeReceiveShowGiftNotify(RequestInfo event) {
        super.onNoticeReceiveShowGiftNotify(event);
        GiftNotifyInfo notify = (GiftNotifyInfo) event.getPayload();
        if (notify == null) {
            return;
        }
        // The notify fields are packed into a ShopItem only to carry them through the animation
        // queue.
        ShopItem gift = new ShopItem();
        gift.setTitle(notify.giftId);
        gift.setIconUrl(notify.giftName);
        gift.setStartTime(notify.giftFile);
        gift.setEndDate(notify.senderAvatar);
        // A playCount of "3" queues 3 animations. "0", a negative count or text that is not a
        // number queues 1.
        int times = Math.max(1, NumberParser.parseIntOrDefault(notify.playCount, 1));
        for (int i = 0; i < times; i++) {
            playGiftAnimation(AnimType.GENERAL_GIFT_ANIM, gift, notify.receiverUid, notify.senderUid);
        }
    }

    @Override
    public void onShowShowerSwitch(RequestInfo event) {
        super.onShowShowerSwitch(event);
        ArrayList showers = (ArrayList) event.getPayload();
        boolean onStage = false;
        if (showers != null) {
            for (Object o : showers) {
                com.elvavan.cnmeach.branch.show.model.ShowUser2 shower = (com.elvavan.cnmeach.branch.show.model.ShowUser2) o;
                // The user is on stage when their id matches the shower's uid or userId.
                if (App.Session.getUserId().equals(shower.uid) || App.Session.getUserId().equals(shower.userId)) {
                    onStage = true;
                }
            }
        }
        // The owner is never marked admin, even while on stage.
        isAdmin = onStage && !isHost;
    }

    @Override
    public void onShowKickUser(RequestInfo event) {
        super.onShowKickUser(event);
        // A failed kick shows the not-enough-rights toast.
        if (event.getFlags() != 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_quanxian_buzu));
        }
    }

    /**
     * The user was kicked out: ShowRoomManager has already left the room.
     */
    @Override
    public void onShowKickOutNotify(RequestInfo event) {
        super.onShowKickOutNotify(event);
        ToastUtil.getInstance().showCenterToast(getString(R.string.string_kick_msg));
        // Cleared before finishing, so late clicks do nothing.
        isActive = false;
        finish();
    }

    /* -------------------------- ShowListener (anchor playback clock) ------------------------- */

    @Override
    public void onRoomClosed() {
        // A closed room fills the bar to 100.
        playProgress.setProgress(100);
    }

    @Override
    public void onPositionChanged(int remaining, int progress) {
        // Only progress is shown; the remaining time is not used here.
        playProgress.setProgress(progress);
    }

    @Override
    public void onMessageInserted(int progress, int remaining, ShowUser message) {
        playProgress.setProgress(progress);
    }

    @Override
    public void onMessageAdded(ShowUser message) {
    }

    @Override
    public void onMessageRemoved(ShowUser message) {
    }

    /**
     * Playback of the anchor stream was paused.
     */
    @Override
    public void onRefresh() {
    }

    /* ----------------------------- CountdownListener (free flower) --------------------------- */

    @Override
    public void onTick(int leftSeconds) {
        // 125 seconds shows "02:05". A negative value shows "00:00".
        roseCountText.setText(String.format("%02d:%02d", Math.max(0, leftSeconds) / 60, Math.max(0, leftSeconds) % 60));
    }

    @Override
    public void onStart3() {
    }

    @Override
    public void onStop3() {
        // Stopping clears the countdown text, just as finishing does.
        roseCountText.setText("");
    }

    @Override
    public void onFinish() {
        roseCountText.setText("");
    }
}
