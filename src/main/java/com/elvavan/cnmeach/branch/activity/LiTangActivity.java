/*
 * Shows two paged lists on one screen behind a tab switch: wed entries (RequestParams) and jieyi
 * entries (SwornInfo2). Each list has its own looping track, and whether that track is on is saved
 * in App.preferences. Each list grows in batches: loadMoreWed and loadMoreJieyi ask
 * LooveeService.controller for 20 items from an offset, and onGetLitangWedInfo and
 * onGetLitangJiyyiInfo append the reply, move the offset to the last index and record whether more
 * items remain. onClick handles the tab, pager, music, help and action buttons; the wed action
 * opens MarryActivity, an invite dialog or a gift popup, and the chosen gift is sent out as a
 * broadcast. Results come back through giftReceiver, and the balance and shortfall helpers fill in
 * the failure dialogs.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.CheckMyMarryHomeActivity;
import com.elvavan.cnmeach.activity.MarryActivity;
import com.elvavan.cnmeach.activity.ProposeActivity;
import com.elvavan.cnmeach.activity.SwornDetailsActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.dalrira.ApiResult;
import net.dalrira.Contact;
import net.dalrira.NotifyActions;
import net.dalrira.RequestParams;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo2;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;
import net.calnovan.ServerSetting;

/**
 * 礼堂页面
 *
 */
public class LiTangActivity extends TitleBarActivity implements PopupDismissCallback, OnGiftSelectedListener {

    /**
     * Passed to GiftPopupManager in sendGiftForWed.
     */
    private final String tag = "LiTangActivity";

    private WedRankPageAdapter wedAdapter;
    /**
     * Raw list of RequestParams; a page index in wedPageView is also an index into this list.
     */
    ArrayList wedList = new ArrayList();
    PagedView wedPageView;

    private SwornPageAdapter jieyiAdapter;
    /**
     * Raw list of SwornInfo2, indexed the same way as jieyiPageView's pages.
     */
    ArrayList jieyiList = new ArrayList();
    PagedView jieyiPageView;

    private MusicPlayer weddingAnimation;
    private MusicPlayer jieyiAnimation;

    /**
     * Cached copies of the saved music flags; the music icon clicks flip them and write them back.
     */
    private boolean weddingMusicOn;
    private boolean jieyiMusicOn;

    private ImageView wedMusicIcon;
    private ImageView jieyiMusicIcon;

    /**
     * Total count text taken from the jieyi response state; it stays null until the first
     * successful jieyi response.
     */
    private String jieyiCount;

    boolean jieyiHasMore;
    /**
     * Starts on the love tab, so initView's switchTab call loads the wed list first.
     */
    private int currentTabId = R.id.chooice_love_title;
    private TextView jieyiCountText;

    /**
     * Offsets sent as the first argument of the list requests; each is set to the last loaded
     * index after a non-empty reply.
     */
    private int jieyiPageIndex = 0;
    private int wedPageIndex = 0;
    private final int pageSize = 20;
    /**
     * Stay true until a reply brings items, so an empty first reply lets a later tab switch
     * request the list again.
     */
    private boolean jieyiFirstLoad = true;
    private boolean wedFirstLoad = true;
    boolean wedHasMore;
    AutoBgButton gotoLitangButton;
    /**
     * Compared with the error code in showGiftFailDialog to choose the yuanbao message and the
     * combined shortfall.
     */
    private final int noYuanbaoRequestCode = 602;
    private final int noMoneyRequestCode = 601;

    private SignalListener inviteListener;
    private BroadcastReceiver giftReceiver;
    /**
     * The wed entry last picked by goto_litang; onGiftSelected and showInviteSuccess dereference
     * it, so it must be set before they run.
     */
    RequestParams selectedWed;

    private RelativeLayout parentsLayout;

    private ImageView messageHintIcon4;

    /**
     * Subtracted in getBalance whenever it is nonzero, so the initial -1 adds one to the parsed
     * balance.
     */
    long balanceOffset = -1;
    long pendingOffset = -1;
    /**
     * Holds the last gift price as text; getBalance and getGiftCost parse it only when it is all
     * digits.
     */
    private String balanceText = 0 + "";
    private final int initialPage = 1;
    Handler handler13;

    /**
     * The listeners, receiver and handler are built here with this activity as their argument, so
     * they exist before onCreate registers or uses them.
     */
    public LiTangActivity() {
        inviteListener = new LiTangRefreshListener(this);
        giftReceiver = new LiTangEventReceiver(this);
        handler13 = new GiftTipHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "LiTangActivity");

        // Both flags are read before initView, because switchTab and updateWedMusicUi consult them
        // there.
        weddingMusicOn = isWedMusicEnabled();
        jieyiMusicOn = isJieyiMusicEnabled();

        // Must run before initView: initView calls switchTab, which reaches updateWedMusicUi, and
        // that method calls weddingAnimation.play() with no null check.
        initAnimations();

        initView(null);
        // Registers giftReceiver for the invitation, gift and recharge-package actions; onPlayStop
        // unregisters it in onDestroy.
        onLoadError();
        onInitData();
        setSwipeEnabled(false);
    }

    private void onLoadError() {
        IntentFilter filter = new IntentFilter(NotifyActions.notifyGetInvicationResult);
        filter.addAction(NotifyActions.giveGiftsSuccess);
        filter.addAction(NotifyActions.giveGiftsFail);
        filter.addAction(NotifyActions.getRechargePackageList);
        registerReceiver(giftReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A LiTangPageListener is installed on every resume; registerActionReceiver earlier
        // installed a LiTangPageSelectedListener on the same pager.
        wedPageView.setOnPageChangeListener(new LiTangPageListener(this));
        switch (currentTabId) {
            case R.id.chooice_love_title:
                // The players can be null here because finish() and onExitHook() release them. The
                // preference is re-read rather than trusting the cached flag.
                if (weddingAnimation != null) {
                    if (isWedMusicEnabled()) {
                        weddingAnimation.play();
                    } else {
                        weddingAnimation.stop();
                    }
                }
                break;
            // Any tab id other than the love tab is treated as the jieyi tab.
            case R.id.chooice_jieyi_title:
            default:
                if (jieyiAnimation != null) {
                    if (isJieyiMusicEnabled()) {
                        jieyiAnimation.play();
                    } else {
                        jieyiAnimation.stop();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both players are stopped whatever the tab; onResume starts only the one for the current
        // tab again.
        if (weddingAnimation != null) {
            weddingAnimation.stop();
        }

        if (jieyiAnimation != null) {
            jieyiAnimation.stop();
        }
    }

    @Override
    public void finish() {
        // The players are stopped and nulled after super.finish(), and every later use in the
        // lifecycle methods and switchTab checks for null.
        super.finish();
        if (weddingAnimation != null) {
            weddingAnimation.stop();
            weddingAnimation = null;
        }

        if (jieyiAnimation != null) {
            jieyiAnimation.stop();
            jieyiAnimation = null;
        }
    }

    @Override
    public void onExitHook() {
        super.onExitHook();
        if (weddingAnimation != null) {
            weddingAnimation.stop();
            weddingAnimation = null;
        }

        if (jieyiAnimation != null) {
            jieyiAnimation.stop();
            jieyiAnimation = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // onReleaseResources runs before super.onDestroy(), and the receiver is unregistered
        // afterwards by onPlayStop.
        onReleaseResources();
        super.onDestroy();
        onPlayStop();
    }

    private void onPlayStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch absorbs that, and giftReceiver is nulled only when the call
        // succeeds.
        try {
            unregisterReceiver(giftReceiver);
            giftReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        setTitleBarMode(Side.NON);
        setLeftImageMode(false);
        // The layout must be set before registerActionReceiver, because that method resolves every
        // view with findViewById.
        setContentView(R.layout.litang_layout);
        registerActionReceiver();
        // Selecting the initial tab triggers the first list load and sets the music icon.
        switchTab(currentTabId);
    }

    private void registerActionReceiver() {
        messageHintIcon4 = (ImageView) findViewById(R.id.iv_message_hint);
        findViewById(R.id.chooice_love_title).setOnClickListener(this);
        findViewById(R.id.chooice_jieyi_title).setOnClickListener(this);
        findViewById(R.id.wed_list_layout).setOnClickListener(this);
        findViewById(R.id.jieyi_rank_layout).setOnClickListener(this);
        findViewById(R.id.my_wed_layout).setOnClickListener(this);
        findViewById(R.id.goto_litang).setOnClickListener(this);
        findViewById(R.id.goto_zhuhe).setOnClickListener(this);
        findViewById(R.id.help_icon_wed).setOnClickListener(this);

        wedMusicIcon = (ImageView) findViewById(R.id.misic_icon_wed);
        wedMusicIcon.setOnClickListener(this);

        jieyiMusicIcon = (ImageView) findViewById(R.id.misic_icon_jieyi);
        jieyiMusicIcon.setOnClickListener(this);

        wedPageView = (PagedView) findViewById(R.id.wed_pageView);
        // Both adapters wrap the shared list objects, so adding to wedList or jieyiList and
        // calling notifyDataSetChanged is enough to show new pages.
        wedAdapter = new WedRankPageAdapter(this, wedList);
        wedPageView.setOnPageChangeListener(new LiTangPageSelectedListener(this));
        wedPageView.setAdapter(wedAdapter);
        findViewById(R.id.rightBtn_wed).setOnClickListener(this);
        findViewById(R.id.leftBtn_wed).setOnClickListener(this);

        jieyiPageView = (PagedView) findViewById(R.id.jieyi_pageView);
        jieyiAdapter = new SwornPageAdapter(this, jieyiList);
        jieyiPageView.setAdapter(jieyiAdapter);
        jieyiPageView.setOnPageChangeListener(new LiTangLoadMorePageListener(this));
        findViewById(R.id.rightBtn_jieyi).setOnClickListener(this);
        findViewById(R.id.leftBtn_jieyi).setOnClickListener(this);

        findViewById(R.id.view_back).setOnClickListener(this);

        jieyiCountText = (TextView) findViewById(R.id.how_much_jieyi_txt);
        // Formats with jieyiCount, which is still null at this point; onGetLitangJiyyiInfo sets
        // the text again once a count arrives.
        jieyiCountText.setText(String.format(getString(R.string.string_how_much_jieyi), jieyiCount));

        gotoLitangButton = (AutoBgButton) findViewById(R.id.goto_litang);

        parentsLayout = (RelativeLayout) findViewById(R.id.parents);
    }

    /**
     * Shortens a name for display. A name longer than four characters becomes its first three plus
     * "...", for example "abcdef" gives "abc...". A name of four or fewer characters is kept as
     * is, and null or empty gives a single space.
     */
    String checkLength(String name) {
        String text = " ";
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 4) {
                text = name.substring(0, 3) + "...";
            } else {
                text = name;
            }

        }
        return text;
    }

    /**
     * Stores the new tab, shows and hides the two content and button groups, plays one track and
     * stops the other, and loads the tab's first batch if nothing has arrived yet.
     */
    private void switchTab(int newTabId) {
        currentTabId = newTabId;
        switch (newTabId) {
            case R.id.chooice_love_title:
                hideViewById(R.id.content_love_layout);
                showById(R.id.content_jieyi_layout);
                if (weddingAnimation != null) {
                    // This branch uses the cached weddingMusicOn flag, while the jieyi branch
                    // below reads the saved preference again.
                    if (weddingMusicOn) {
                        weddingAnimation.play();
                    } else {
                        weddingAnimation.stop();
                    }
                }
                if (jieyiAnimation != null) {
                    jieyiAnimation.stop();
                }

                setBackgroundResById(R.id.chooice_love_title, R.drawable.underworld_bar_botton_left_press);
                setBackgroundResById(R.id.chooice_jieyi_title, R.drawable.org_botton_right_selector);

                ((TextView) findViewById(R.id.chooice_love_title)).setTextColor(ColorUtils
                        .getColor3(this, R.color.tab_txt_selected));
                ((TextView) findViewById(R.id.chooice_jieyi_title)).setTextColor(ColorUtils
                        .getColor3(this, R.color.tab_txt_unselect));

                hideViewById(R.id.wed_btn_layout);
                showById(R.id.jieyi_btn_layout);

                hideViewById(R.id.wed_zhaozi);
                hideViewById(R.id.wed_btn_layout);
                showById(R.id.jieyi_btn_layout);
                // wedFirstLoad turns false only after a non-empty reply, so switching back to this
                // tab does not request the same first batch twice.
                if (wedFirstLoad) {
                    loadMoreWed();
                }
                // Plays or stops the track again and sets the icon. weddingAnimation must be
                // non-null here because updateWedMusicUi does not check it.
                updateWedMusicUi();

                break;
            case R.id.chooice_jieyi_title:
                showById(R.id.content_love_layout);
                hideViewById(R.id.content_jieyi_layout);
                if (jieyiAnimation != null) {
                    if (isJieyiMusicEnabled()) {
                        jieyiAnimation.play();
                    } else {
                        jieyiAnimation.stop();
                    }
                }
                if (weddingAnimation != null) {
                    weddingAnimation.stop();
                }

                setBackgroundResById(R.id.chooice_jieyi_title, R.drawable.underworld_bar_botton_right_press);
                setBackgroundResById(R.id.chooice_love_title, R.drawable.org_botton_left_selector);

                ((TextView) findViewById(R.id.chooice_jieyi_title)).setTextColor(ColorUtils
                        .getColor3(this, R.color.tab_txt_selected));
                ((TextView) findViewById(R.id.chooice_love_title)).setTextColor(ColorUtils
                        .getColor3(this, R.color.tab_txt_unselect));

                showById(R.id.wed_btn_layout);
                hideViewById(R.id.jieyi_btn_layout);

                showById(R.id.wed_zhaozi);
                showById(R.id.wed_btn_layout);
                hideViewById(R.id.jieyi_btn_layout);
                if (jieyiFirstLoad) {
                    loadMoreJieyi();
                }
                updateJieyiMusicUi();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitData() {
        super.onInitData();
    }

    @Override
    public void onClick(View v) {
        // The superclass sees every click first; only the ids below are handled here.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.view_back:
                RequestInfo backEvent = new RequestInfo();
                // The SHOW_NEI_PAGER event is posted on EventBus before the activity finishes.
                backEvent.setHandler(EventType.SHOW_NEI_PAGER);
                EventBus.getDefault().post(backEvent);
                finish();
                break;
            case R.id.img_button_right:
            case R.id.button_right:
                Uri uri;
                Intent intent = new Intent(this, WebViewActivity.class);
                ApiResult result = new ApiResult();
                result.setErrorMessage(ServerSetting.url("http://m.example/setting/play/children/jiehun"));
                intent.putExtra("config", result);
                // App.openLinksInApp decides between the in-app WebViewActivity and an external
                // ACTION_VIEW intent. The address travels in the ApiResult error-message field in
                // both cases.
                if (App.openLinksInApp) {
                    this.startActivityWithAnim(intent);
                } else {
                    uri = Uri.parse(result.getErrorMessage());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.chooice_love_title:
            case R.id.chooice_jieyi_title:
                switchTab(id);
                break;
            case R.id.misic_icon_wed:
                // Toggles the flag, saves it at once, then plays or stops the track to match.
                weddingMusicOn = !weddingMusicOn;
                setWedMusicEnabled(weddingMusicOn);
                updateWedMusicUi();
                break;
            case R.id.help_icon_wed:
                Uri helpUri;
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                ApiResult helpConfig = new ApiResult();
                helpConfig.setErrorMessage(ServerSetting.url("http://m.example/setting/play/children/jiehun"));
                helpIntent.putExtra("config", helpConfig);
                if (App.openLinksInApp) {
                    this.startActivityWithAnim(helpIntent);
                } else {
                    helpUri = Uri.parse(helpConfig.getErrorMessage());
                    startActivity(new Intent(Intent.ACTION_VIEW, helpUri));
                }
                break;
            case R.id.misic_icon_jieyi:
                jieyiMusicOn = !jieyiMusicOn;
                setJieyiMusicEnabled(jieyiMusicOn);
                updateJieyiMusicUi();
                break;
            case R.id.leftBtn_wed:
                // Only moves the pager; going back never triggers a load.
                wedPageView.scrollToPreviousPage();
                break;
            case R.id.rightBtn_wed:
                wedPageView.scrollToNextPage();
                // A new batch is requested only when the current page is the last loaded one and
                // the server reported more. With 20 items loaded, that index is 19.
                if (wedPageView.getCurrentPage() == wedList.size() - 1) {
                    if (wedHasMore) {
                        loadMoreWed();
                    }
                }
                break;
            case R.id.goto_litang:
                if (wedList != null && wedList.size() > 0) {
                    // Uses the pager's current page as the list index, so that page must be within
                    // wedList.
                    RequestParams wed = (RequestParams) wedList.get(wedPageView.getCurrentPage());
                    selectedWed = wed;
                    Intent marryIntent;
                    // A wed whose status is 5 (married) opens the gift popup instead of
                    // MarryActivity. selectedWed is set first because onGiftSelected and
                    // showInviteSuccess read it.
                    if (wed.status == 5) {
                        sendGiftForWed(wed);
                    } else {
                        marryIntent = new Intent();
                        // If the current user is neither party, MarryActivity opens only for a
                        // wed he is invited to (its verified flag), and anyone else gets the invite
                        // dialog. Either party always gets MarryActivity. wed.applicant must be
                        // non-null for the equals call.
                        if (!wed.applicant.equals(App.Session.getJid()) && !wed.destUser.equals(App.Session.getJid())) {
                            boolean hasVerified = wed.isVerified();
                            if (hasVerified) {
                                marryIntent.setClass(this, MarryActivity.class);
                                marryIntent.putExtra("jid", wed.applicant);
                                marryIntent.putExtra("other", wed.destUser);
                                this.startActivityWithAnim(marryIntent);
                            } else {
                                showInviteDialog();
                            }
                        } else {
                            marryIntent.setClass(this, MarryActivity.class);
                            marryIntent.putExtra("jid", wed.applicant);
                            marryIntent.putExtra("other", wed.destUser);
                            this.startActivityWithAnim(marryIntent);
                        }
                    }
                }
                break;
            case R.id.my_wed_layout:
                // Passes App.Session, the same object that startProposeActivity and
                // startMarryActivity read directly.
                handleMarryStatus(App.Session);
                break;
            case R.id.wed_list_layout:
                startActivityWithAnim(new Intent(this, WedRankListActivity.class));
                break;
            case R.id.leftBtn_jieyi:
                jieyiPageView.scrollToPreviousPage();
                break;
            case R.id.rightBtn_jieyi:
                jieyiPageView.scrollToNextPage();
                // Same rule as the wed pager: a new batch is requested only on the last loaded
                // page when more remain.
                if (jieyiPageView.getCurrentPage() == jieyiList.size() - 1) {
                    if (jieyiHasMore) {
                        loadMoreJieyi();
                    }
                }
                break;
            case R.id.goto_zhuhe:
                if (jieyiList != null && jieyiList.size() > 0) {
                    // The current page must be a valid index into jieyiList.
                    SwornInfo2 member = (SwornInfo2) jieyiList.get(jieyiPageView.getCurrentPage());
                    Intent swornIntent = new Intent(this, SwornDetailsActivity.class);
                    swornIntent.putExtra("swornId", member.swornId);
                    // True only when the session has sworn info with a non-empty id equal to this
                    // entry's swornId; member.swornId must be non-null for the equals call.
                    boolean isMyPage = false;
                    if (App.Session.getRelationInfo().getSwornInfo() != null
                            && !(TextUtils.isEmpty(App.Session.getRelationInfo().getSwornInfo().getId()))) {
                        isMyPage = member.swornId.equals(App.Session.getRelationInfo().getSwornInfo().getId());
                    }
                    swornIntent.putExtra("isMyPage", isMyPage);
                    startActivityWithAnim(swornIntent);
                }
                break;
            case R.id.jieyi_rank_layout:
                Intent rankIntent = new Intent(this, TaoYuanJieYiListActivity.class);
                // Passes jieyiCount as it stands, which is null if no jieyi reply has arrived yet.
                rankIntent.putExtra("jieYiNum", jieyiCount);
                startActivityWithAnim(rankIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the invite dialog with inviteListener, a LiTangRefreshListener made in the
     * constructor, as its positive action.
     */
    private void showInviteDialog() {
        final String inviteMessage = getString(R.string.string_join_wedding_notice);
        CustomDialog inviteDialog = CustomDialog.newDialog(this, false);
        inviteDialog.setTitle(getString(R.string.string_join_wedding));
        inviteDialog.setMessage(inviteMessage);
        inviteDialog.setPositiveText(getString(R.string.string_please_invication));
        inviteDialog.setPositiveListener(inviteListener);
        inviteDialog.onSignal();
    }

    /**
     * Does nothing unless the user is logged in; otherwise it shows the loading state and runs
     * SendMarryBroadcastTask with one empty-string argument.
     */
    final void refreshWedData() {
        if (App.checkLogin()) {
            showLoading();
            new SendMarryBroadcastTask(this).execute(new String[]{""});
        }
    }

    /**
     * Control behavior for different active marry status.
     */
    private void handleMarryStatus(UserInfo2 userInfo) {
        // Does nothing for a null user, a null marriage, or any status not listed below.
        if (userInfo != null && userInfo.getMarriage() != null) {
            switch (userInfo.getMarriage().getStatus()) {
                case 0:
                case 3:
                    ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_single_click_marry));
                    break;
                case 1:
                    startProposeActivity();
                    break;
                case 2:
                    // With status 2, the user whose own jid is stored as the partner jid goes on
                    // to ProposeActivity; anyone else is told to wait for the other side.
                    if (userInfo.getMarriage().getPartnerJid().equals(userInfo.getJid())) {
                        startProposeActivity();
                    } else {
                        showWaitOtherSideDialog();
                    }
                    break;
                case 5:
                    Intent marryHomeIntent = new Intent(this, CheckMyMarryHomeActivity.class);
                    // Status 5 opens the marry home page for this marriage id.
                    marryHomeIntent.putExtra("marryId", userInfo.getMarriage().getMarryId());
                    startActivityWithAnim(marryHomeIntent);
                    break;
                case 4:
                case 6:
                    startMarryActivity();
                    break;
            }
        }
    }

    private void showWaitOtherSideDialog() {
        String content = getString(R.string.string_wait_other_side_wedding_arrange);
        com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, getString(R.string.home_dialog_title), content);
        customDialog.setPositiveText(getString(R.string.dialog_know));
        customDialog.setConfirmListener(new CancelDialogListener(this, customDialog));
        customDialog.setNegativeText("");
        customDialog.show();
    }

    /**
     * "jid" always carries the partner jid, and "marJid" carries the other party. If the session
     * user is the partner, that is the marriage's marJid. Otherwise it is the user's own jid.
     */
    private void startProposeActivity() {
        Intent i = new Intent(this, ProposeActivity.class);
        i.putExtra("jid", App.Session.getMarriage().getPartnerJid());
        if (App.Session.getJid().equals(App.Session.getMarriage().getPartnerJid())) {
            i.putExtra("marJid", App.Session.getMarriage().getMarJid());
        } else {
            i.putExtra("marJid", App.Session.getJid());
        }
        startActivityWithAnim(i);
    }

    /**
     * Same choice of parties as startProposeActivity, but the second jid goes in the "other" extra
     * for MarryActivity.
     */
    private void startMarryActivity() {
        Intent i = new Intent(this, MarryActivity.class);
        i.putExtra("jid", App.Session.getMarriage().getPartnerJid());
        if (App.Session.getJid().equals(App.Session.getMarriage().getPartnerJid())) {
            i.putExtra("other", App.Session.getMarriage().getMarJid());
        } else {
            i.putExtra("other", App.Session.getJid());
        }
        startActivityWithAnim(i);
    }

    private void initAnimations() {
        // Both tracks loop, so they keep playing until stop() is called by a tab switch, a pause,
        // a toggle or a teardown.
        weddingAnimation = new MusicPlayer(this, R.raw.wedding_animation, null);
        weddingAnimation.setLooping(true);
        jieyiAnimation = new MusicPlayer(this, R.raw.litang_jiebai, null);
        jieyiAnimation.setLooping(true);
    }

    private void setWedMusicEnabled(boolean enable) {
        // commit() writes synchronously, so the next isWedMusicEnabled call already sees the new
        // value.
        App.preferences.edit().putBoolean("litang_wed_music", enable).commit();
    }

    private boolean isWedMusicEnabled() {
        // Music is on by default when the key was never saved.
        return App.preferences.getBoolean("litang_wed_music", true);
    }

    private void setJieyiMusicEnabled(boolean enable) {
        App.preferences.edit().putBoolean("litang_jieyi_music", enable).commit();
    }

    private boolean isJieyiMusicEnabled() {
        return App.preferences.getBoolean("litang_jieyi_music", true);
    }

    /**
     * Plays or stops the wed track to match weddingMusicOn and sets the icon to match. It plays
     * whichever tab is showing.
     */
    private void updateWedMusicUi() {
        if (weddingMusicOn) {
            weddingAnimation.play();
            wedMusicIcon.setBackgroundResource(R.drawable.auditorium_icon_music);
        } else {
            weddingAnimation.stop();
            wedMusicIcon.setBackgroundResource(R.drawable.auditorium_icon_nomusic);
        }
    }

    private void updateJieyiMusicUi() {
        if (jieyiMusicOn) {
            jieyiAnimation.play();
            jieyiMusicIcon.setBackgroundResource(R.drawable.auditorium_icon_music);
        } else {
            jieyiAnimation.stop();
            jieyiMusicIcon.setBackgroundResource(R.drawable.auditorium_icon_nomusic);
        }
    }

    final void loadMoreWed() {
        // Requests only when the network and login checks pass; the request also needs a live
        // LooveeService.controller.
        if (App.checkNetAndLogin()) {
            showLoading();
            if (LooveeService.controller != null) {
                // Offset is the last loaded index (0 before the first batch), and the page size is
                // the literal "20", equal to pageSize.
                LooveeService.controller.requestWedList(wedPageIndex + "", "20");
            }
        }
    }

    @Override
    public void onGetLitangWedInfo(RequestInfo req) {
        super.onGetLitangWedInfo(req);
        hideLoading();
        // Only flag 0 is handled; for any other flag the method just hides the loading state.
        switch (req.getFlags()) {
            case 0:
                ArrayList rps = (ArrayList) req.getPayload();
                // The has-more flag comes from req.isEncrypted().
                wedHasMore = req.isEncrypted();
                // An empty or null first batch leaves wedFirstLoad true and the list untouched, so
                // a later tab switch asks again.
                if (wedFirstLoad && (rps == null || rps.size() <= 0)) {
                    // nothing to show on the first empty page
                } else {
                    wedFirstLoad = false;
                    wedList.addAll(rps);
                    if (wedAdapter != null) {
                        wedAdapter.notifyDataSetChanged();
                    }
                    // The wed offset is the last list index, as for the jieyi list. For example,
                    // 20 items give 19 and 40 items give 39.
                    wedPageIndex = wedList.size() - 1;
                    hideViewById(R.id.content_love_layout);
                    // Sends message 1 to handler13 with the wed entry on the current page; the
                    // pager's current page must index into wedList.
                    Message msg = new Message();
                    msg.obj = wedList.get(wedPageView.getCurrentPage());
                    msg.what = 1;
                    handler13.sendMessage(msg);
                }
                break;
            default:

                break;
        }
    }

    final void loadMoreJieyi() {
        // Same checks and paging as loadMoreWed, using jieyiPageIndex.
        if (App.checkNetAndLogin()) {
            showLoading();
            if (LooveeService.controller != null) {
                LooveeService.controller.requestJieyiList(jieyiPageIndex + "", "20");
            }
        }
    }

    @Override
    public void onGetLitangJiyyiInfo(RequestInfo req) {
        super.onGetLitangJiyyiInfo(req);
        hideLoading();
        // Only flag 0 updates state; other flags just end the loading state.
        switch (req.getFlags()) {
            case 0:
                // The total count comes from getState() and is refreshed on every successful
                // response, even when the first page is empty.
                jieyiCount = req.getState() + "";
                jieyiHasMore = req.isEncrypted();
                ArrayList rps = (ArrayList) req.getPayload();
                if (jieyiFirstLoad && (rps == null || rps.size() <= 0)) {
                    // nothing to show on the first empty page
                } else {
                    jieyiFirstLoad = false;
                    // Not reached on an empty first batch, so jieyiFirstLoad stays true in that
                    // case.
                    jieyiList.addAll(rps);
                    if (jieyiAdapter != null) {
                        jieyiAdapter.notifyDataSetChanged();
                    }
                    jieyiPageIndex = jieyiList.size() - 1;
                    // The count label is refreshed only in this non-empty branch, even though
                    // jieyiCount changed above.
                    jieyiCountText.setText(String.format(getString(R.string.string_how_much_jieyi), jieyiCount));
                }
                break;
            default:
                break;
        }
    }

    final void showInviteSuccess() {
        // Builds the message from selectedWed's husNick, URL-decoded with Uri.decode.
        final String invicationSuccess = String.format(getString(R.string.string_get_invication_success_content),
                Uri.decode(selectedWed.husNick));
        CustomDialog invicationSuccessDialog = CustomDialog.newNoticeDialog(this, false);
        invicationSuccessDialog.setTitle(getString(R.string.string_please_invication));
        invicationSuccessDialog.setMessage(invicationSuccess);
        invicationSuccessDialog.onSignal();
    }

    void checkOwnJid(String jid) {
        if (!StringUtils.isBlank(jid) && App.Session.getJid().equals(jid)) {
        }
    }

    /**
     * Turns the wed's two partners into Contact records and opens the gift popup with them as
     * receivers and the session contacts as the contact list.
     */
    private void sendGiftForWed(RequestParams vi) {
        ArrayList<Contact> contacts = App.sessionStore.getContacts();
        ArrayList<Contact> receiver = new ArrayList<Contact>();
        Contact firstContact = new Contact();
        // Contact's email, phone and name fields carry the avatar, the jid and the nick.
        firstContact.setEmail(vi.husAvatar);
        firstContact.setPhone(vi.husJid);
        firstContact.setName(vi.husNick);
        Contact secondContact = new Contact();
        secondContact.setEmail(vi.wifeAvatar);
        secondContact.setPhone(vi.wifeJid);
        secondContact.setName(vi.wifeNick);
        receiver.clear();
        receiver.add(firstContact);
        receiver.add(secondContact);
        String title = getString(R.string.string_send_gift__sworn_congratulate);
        GiftPopupManager.getInstance().showSelectablePopup(App.appContext,
                parentsLayout,
                contacts,
                0,
                this,
                tag,
                this,
                false,
                receiver,
                title);
    }

    @Override
    public void onPopupDismiss() {

    }

    @Override
    public void onGiftSelected(ShopItem si, boolean isSend, boolean giftMsg) {
        if (App.checkNetAndLogin()) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestGiveMarryGiftToUser);
            intent.putExtra("id", si.getItemId());
            intent.putExtra("jid", App.appTextN);
            intent.putExtra("notice", isSend);
            intent.putExtra("intimate", "-1");
            intent.putExtra("marryId", this.selectedWed.id);
            int balance;
            // The price is parsed first, and the item name is the fallback. If the name is not
            // numeric either, the second NumberFormatException leaves this method, and nothing is
            // broadcast.
            try {
                balance = Integer.parseInt(si.getPrice(App.Session));
            } catch (NumberFormatException e) {
                balance = Integer.parseInt(si.getName());
            }
            // Saved as text so that getBalance and getGiftCost can read it if a failure result
            // comes back.
            this.balanceText = balance + "";
            sendBroadcast(intent);
            App.flagBw = false;
        }
    }

    final void showNoMoneyDialog() {
        // The message is filled in with getBalance(), which works from the last gift price.
        String message = String.format(getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips), getBalance());
        // App.useNewDialog chooses between the util dialog with cancel and wallet buttons and the
        // newpack dialog with a recharge callback. The same split appears in showGiftFailDialog.
        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog d = new com.elvavan.cnmeach.util.CustomDialog(this,
                    false,
                    false,
                    getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title),
                    message,
                    null);
            d.setNegativeText(getString(R.string.dialog_cancel));
            d.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            d.setCancelListener(new DismissDialogListener(this, d));
            d.setConfirmListener(new DismissDialogGoWalletListener(this, d));
            d.show();
        } else {
            CustomDialog avatarDialog = CustomDialog.newDialog(this, false);
            avatarDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            avatarDialog.setMessage(message);
            avatarDialog.setPositiveListener(new RechargeDialogCallback(this, avatarDialog));
            avatarDialog.onSignal();
        }
    }

    /**
     * Returns 0 unless balanceText is a non-empty digit string. Otherwise it parses the text and
     * subtracts balanceOffset when that is nonzero: "30" with the initial offset of -1 gives 31.
     * Digit strings beyond int range make parseInt throw.
     */
    public int getBalance() {
        int balance = 0;
        if (this.balanceText != null && this.balanceText.length() > 0 && this.balanceText.matches("\\d*")) {
            balance = Integer.parseInt(this.balanceText);
            if (this.balanceOffset != 0) {
                balance -= this.balanceOffset;
            }
        }
        return balance;
    }


    void showGiftFailDialog(int ErrCode) {
        boolean chk = false;
        String message = getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips);
        // Error code 602 (noYuanbaoRequestCode) or 822 selects the yuanbao message and the
        // combined shortfall; every other code uses the no-money message.
        if (ErrCode == noYuanbaoRequestCode || ErrCode == 822) {
            chk = true;
            message = getResources().getString(R.string.chat_main_sendgift_fail_no_yuanbao_tips);
        }
        // The chosen message gets the amount from getGiftCost(chk).
        message = String.format(message, getGiftCost(chk));

        if (!App.useNewDialog) {
            String balance = getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title);
            com.elvavan.cnmeach.util.CustomDialog d = new com.elvavan.cnmeach.util.CustomDialog(this,
                    false,
                    false,
                    balance,
                    message,
                    null);
            d.setNegativeText(getString(R.string.dialog_cancel));
            d.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            d.setCancelListener(new CloseDialogListener(this, d));
            d.setConfirmListener(new CloseDialogOpenWalletListener(this, d));
            d.show();
        } else {
            CustomDialog giftFailureDialog = CustomDialog.newDialog(this, false);
            giftFailureDialog.setMessage(message);
            giftFailureDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            giftFailureDialog.setPositiveListener(new RechargePromptListener(this, giftFailureDialog));
            giftFailureDialog.onSignal();
        }
    }

    /**
     * Returns 0 when balanceText is empty or not all digits. Otherwise it passes the parsed price
     * to one of two ScoreCalculator shortfall methods and returns the absolute value, so the
     * result is never negative.
     */
    public long getGiftCost(boolean flag) {
        long cost = 0;
        if (this.balanceText != null && this.balanceText.length() > 0 && this.balanceText.matches("\\d*")) {
            int balance = Integer.parseInt(this.balanceText);
            cost = flag ? ScoreCalculator.getCombinedShortfall(balance)
                    : ScoreCalculator.getPrimaryShortfallAlt(balance);
        }
        return Math.abs(cost);
    }


    /**
     * Scans from the last character back to the first, checking that each one is an ASCII digit
     * (48 to 57). An empty string returns true, and a null string throws.
     */
    boolean isAllDigits(String str) {
        boolean allDigits = true;
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57) {
                allDigits = false;
                break;
            }
        }
        return allDigits;
    }

    @Override
    public void onEventMainThread(RequestInfo rsp) {
        super.onEventMainThread(rsp);
        // Only the new-message event is handled here; it starts the hint on messageHintIcon4.
        if (rsp.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
            UiHelper.startNewMessageHint(this, messageHintIcon4);
        }
    }
}
