/*
 * Runs a fast-dating screen that shows one candidate's photo and profile, with the next
 * candidate's photo loaded underneath, and lets the user start a chat while they hold hearts. In
 * onCreate the activity registers itself as the service's event callback and registers a broadcast
 * receiver. It then asks for the heart price and two candidates, and the reply arrives in
 * onXmppNewXiehouEvent. Each onResume asks for the heart count, which comes back through
 * onQuicklyXuehuiCount. updateFlowerState then starts or stops the LooveeService countdown whose
 * ticks and completions land in onCountdownTick and onLoadError. Buying hearts goes out as a
 * broadcast from the popup and returns in onBuyYuehuiCount. heartCount, partnerName and the shared
 * App.currentCountdown tie these paths together.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.LeftMenuView;
import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import net.dalrira.UserInfo2;
import net.dalrira.LuckHeart;
import net.dalrira.NotifyActions;
import net.dalrira.UserStats;
import net.calnovan.EventCallback;
import net.calnovan.LooveeService;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * Shows one dating candidate with the next candidate's photo preloaded beneath. The server-side
 * heart count decides whether a chat can start, and a countdown in the service adds hearts up to
 * App.maxChanceCount.
 */
public class XieHouActivity
extends BaseActivity
implements View.OnClickListener,
PlayerCallback,
EventCallback {
    /**
     * Static handle to the live screen, set in onCreate and cleared again in finish and
     * onExitActivity.
     */
    public static XieHouActivity instance = null;
    /**
     * Static, so the result of the last purchase outlives a single activity instance;
     * onBuyYuehuiCount sets it true on success and false on any failure code.
     */
    static boolean purchaseSucceeded = false;
    private RelativeLayout imageLayout;
    private RelativeLayout imageUnderLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout topLayout;
    ImageView backgroundImage;
    private Button leftButton;
    private Button rightButton;
    private TextView flowerpotText;
    TextView heartCountText;
    private LinearLayout timeLayout;
    Button startDatingButton;
    private GestureDetector gestureDetector;
    private ImageButton bottleButton;
    float touchStartX;
    float touchStartY;
    private TextView nickText;
    private ImageView sexIcon;
    private TextView ageText;
    private ImageView vipLevelIcon;
    private TextView areaText;
    private ImageView verifiedIcon;
    private LinearLayout sexLayout;
    private AutoBgImageView audioButton;
    private MusicPlayer audioPlayer;
    private final String tag;
    /**
     * Public flag that onCreate resets to false; nothing in this class reads it.
     */
    public boolean pendingLoad;
    /**
     * True until the first non-empty candidate list arrives. It decides whether a list fills both
     * cards or only the card underneath, and whether a new connection asks for candidates again.
     */
    private boolean firstLoad;
    /**
     * Mirrors the resume/pause state so that playAudio and showBuyLuckHeartDialog do nothing while
     * the screen is in the background.
     */
    boolean isPaused;
    private DisplayImageOptions imageOptions;
    private DisplayImageOptions backgroundOptions;
    UserInfo2 currentUser;
    UserInfo2 nextUser;
    /**
     * Both values are taken from App.screenWidth and App.screenHeight once, when the object is
     * built, so they stay the same even if those statics change later.
     */
    float halfScreenWidth;
    float thirdScreenHeight;
    float dragX;
    float dragY;
    /**
     * Height in dp of the top bar; the same offset places the square photo and the bottom bar
     * below it.
     */
    private final int topOffsetDp;
    /**
     * -1 means no count has come from the server yet. With -1, startDating takes the no-hearts
     * branch, and the comparisons against App.maxChanceCount treat it as below the maximum.
     */
    public int heartCount;
    ArrayList luckHeartList;
    /**
     * Price of the last heart the user chose, kept as text; showBuyLuckHeartDialog parses it, and
     * the parse falls back to 0.
     */
    String luckHeartPrice;
    /**
     * Kept so that a successful purchase in onBuyYuehuiCount can dismiss the popup that started
     * it.
     */
    PopupWindow buyPopup;
    /**
     * Filled from the request id of the heart-count reply. The heart popup and the no-money dialog
     * are skipped while it is still empty.
     */
    private String partnerName;
    private ProgressWheel progressWheel;
    private UserStats userStats;
    String audioPath;
    private AnimationDrawable loadingAnimation;
    private ImageView loadingView;
    private BroadcastReceiver receiver;
    private View.OnTouchListener touchListener;
    private final int errorCodeFull;
    private final int errorCodeNoMoney;
    private final int errorCodePickUp;

    public XieHouActivity() {
        this.tag = "XieHouActivity";
        this.pendingLoad = false;
        this.firstLoad = true;
        this.imageOptions = null;
        this.backgroundOptions = null;
        this.currentUser = null;
        this.nextUser = null;
        this.halfScreenWidth = App.screenWidth / 2.0f;
        this.thirdScreenHeight = App.screenHeight / 3.0f;
        this.dragX = 0.0f;
        this.dragY = 0.0f;
        this.topOffsetDp = 85;
        this.heartCount = -1;
        this.luckHeartList = null;
        this.luckHeartPrice = "0";
        this.buyPopup = null;
        this.partnerName = "";
        // The receiver and the drag listener both get this activity, so they can act on its
        // package-private fields and methods.
        this.receiver = new XieHouReceiver(this);
        this.touchListener = new DragTouchListener(this);
        this.errorCodeFull = 802;
        this.errorCodeNoMoney = 805;
        this.errorCodePickUp = 801;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The order of steps matters. The service callback and the receiver are in place before
        // any request goes out, the price request is sent before the layout is inflated, and views
        // exist before the candidate request whose reply fills them.
        super.onCreate(bundle);
        // Fullscreen, since the bar heights below are split from
        // App.screenHeight, so the whole screen must be available.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LeftMenuView.needRefresh = false;
        this.onPreInit();
        this.onRegisterListeners();
        instance = this;
        this.pendingLoad = false;
        this.requestLuckHeartPrice();
        this.setContentLayout(R.layout.activity_new_xiehou);
        this.setTitleBarVisible(false);
        this.initImageOptions();
        this.initViews();
        // Asks for two candidates, one for the visible card and one to preload beneath it.
        this.requestUserList(2);
        // The guide dialog is keyed by a preference string, so as its name says it appears only
        // once.
        NewbieGuideManager.showDialogOnceWithWebUrl(this.getResources().getString(R.string.sp_key_new_fast_dating), this, this.getResources().getString(R.string.guild_title_new_fast_dating), this.getResources().getString(R.string.message_new_fast_dating), R.drawable.guide_icon_encounters, "xiehou");
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The callback is attached here in onPreInit so that countdown events reach this screen
        // from the start.
        this.registerEventCallback();
    }

    private void requestLuckHeartPrice() {
        // Only a broadcast is sent here; the price arrives through the registered receiver.
        this.sendBroadcast(new Intent(NotifyActions.actionRequestLuckHeartPriceInfo));
    }

    private void registerEventCallback() {
        if (LooveeService.instance != null) {
            // The service keeps a single callback, so whichever screen registered last receives
            // its events.
            LooveeService.instance.setEventCallback((EventCallback) this);
        }
    }

    private void unregisterEventCallback() {
        if (LooveeService.instance != null) {
            LooveeService.instance.clearEventCallback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop and onDestroy both release the image cache entries held under this screen's tag,
        // so bitmaps are freed as soon as the screen is hidden.
        App.fromContext((Context)this).getImageCache().release(true, "XieHouActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Each return to the screen asks the server again for the heart count, so the count stays
        // current after a chat or a purchase.
        this.onInitData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // The player is stopped and dropped on pause; playAudio builds a new one on the next play.
        this.releaseAudioPlayer();
    }

    private void releaseAudioPlayer() {
        try {
            if (this.audioPlayer != null) {
                this.audioPlayer.stop();
                this.audioPlayer = null;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.fromContext((Context)this).getImageCache().release(true, "XieHouActivity");
    }

    @Override
    public void finish() {
        super.finish();
        // The static handle, the current candidate, the receiver and the service callback are all
        // dropped when the screen finishes, so broadcasts and countdown events stop reaching it.
        instance = null;
        this.currentUser = null;
        this.unregisterReceivers();
        this.unregisterEventCallback();
        this.onReleaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the screen here and still passes the event on to the
            // superclass.
            this.finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onExitActivity() {
        super.onExitActivity();
        instance = null;
        try {
            // This repeats the teardown done in finish, and any exception is ignored because the
            // receiver may already be gone.
            this.unregisterReceivers();
            this.unregisterEventCallback();
            this.onReleaseResources();
        }
        catch (Exception exception) {
        }
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        // These actions cover both replies to this screen's requests and request actions that this
        // screen broadcasts itself, which the receiver also sees.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.actionLoginSuccess);
        intentFilter.addAction(NotifyActions.actionNetworkError);
        intentFilter.addAction(NotifyActions.actionDatingPartnersReceived);
        intentFilter.addAction(NotifyActions.actionFastDatingInfoReceived);
        intentFilter.addAction(NotifyActions.actionLuckHeartListReceived);
        intentFilter.addAction(NotifyActions.actionBuyLuckHeartResult);
        intentFilter.addAction(NotifyActions.actionPickUpFlowerResult);
        intentFilter.addAction(NotifyActions.actionRequestFastDatingInfo);
        intentFilter.addAction(NotifyActions.actionBuyLuckHeart);
        this.registerReceiver(this.receiver, intentFilter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        try {
            // Unregistering twice, from finish and from onExitActivity, throws; the exception is
            // caught and only printed.
            this.unregisterReceiver(this.receiver);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        if (App.checkLogin()) {
            // The loading indicator goes up before the request, and the heart-count reply arrives
            // later in onQuicklyXuehuiCount.
            this.showLoading();
            this.sendBroadcast(new Intent(NotifyActions.actionRequestFastDatingInfo));
        }
    }

    private void initViews() {
        // The screen is registered with App before its views are looked up. The four layout calls
        // at the end size the bars and the photo from the screen size.
        App.pushActivity(this, "XieHouActivity");
        this.leftButton = (Button)this.findViewById(R.id.button_left);
        this.leftButton.setOnClickListener(this);
        this.rightButton = (Button)this.findViewById(R.id.button_right);
        this.rightButton.setOnClickListener(this);
        this.imageLayout = (RelativeLayout)this.findViewById(R.id.image_layout);
        this.imageUnderLayout = (RelativeLayout)this.findViewById(R.id.image_under_layout);
        this.bottomLayout = (RelativeLayout)this.findViewById(R.id.bottom_layout);
        this.topLayout = (RelativeLayout)this.findViewById(R.id.top_layout);
        this.backgroundImage = (ImageView)this.findViewById(R.id.image_background);
        this.flowerpotText = (TextView)this.findViewById(R.id.flowerpot);
        this.heartCountText = (TextView)this.findViewById(R.id.heart_count);
        this.timeLayout = (LinearLayout)this.findViewById(R.id.time_ll);
        this.timeLayout.setOnClickListener(this);
        this.gestureDetector = new GestureDetector(this, new TapGestureListener(this));
        this.startDatingButton = (Button)this.findViewById(R.id.start_dating_bg);
        this.startDatingButton.setOnClickListener(this);
        this.startDatingButton.setOnTouchListener(new LoveButtonTouchListener(this));
        this.bottleButton = (ImageButton)this.findViewById(R.id.bottle);
        this.bottleButton.setOnClickListener(this);
        this.nickText = (TextView)this.findViewById(R.id.nick);
        this.sexIcon = (ImageView)this.findViewById(R.id.sex);
        this.ageText = (TextView)this.findViewById(R.id.age);
        this.vipLevelIcon = (ImageView)this.findViewById(R.id.img_vip_level);
        this.areaText = (TextView)this.findViewById(R.id.area);
        this.verifiedIcon = (ImageView)this.findViewById(R.id.xiehou_renz);
        this.sexLayout = (LinearLayout)this.findViewById(R.id.sex_layout);
        this.audioButton = (AutoBgImageView)this.findViewById(R.id.audio_button);
        this.audioButton.setOnClickListener(this);
        this.progressWheel = (ProgressWheel)this.findViewById(R.id.progress_bar_player);
        this.layoutTopBar();
        this.layoutImages();
        this.layoutBottomBar();
        this.layoutVerifiedIcon();
    }

    private void layoutImages() {
        // Makes a square as wide as the screen, below the top bar. For example, at 1080 px width
        // and density 3 it is 1080 by 1080 px with a 255 px top margin. The same params are shared
        // by the top card and the card underneath, so the two sit exactly on top of each other.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(App.screenWidth, App.screenWidth);
        layoutParams.topMargin = this.dpToPx(this.topOffsetDp);
        this.imageLayout.setLayoutParams(layoutParams);
        this.imageUnderLayout.setLayoutParams(layoutParams);
    }

    private void layoutVerifiedIcon() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(96, 96);
        // Places the 96 px badge on the photo's bottom edge. In the 1080 px, density 3 example the
        // margin is 255 + 1080 - 96 = 1239 px.
        layoutParams.topMargin = this.dpToPx(this.topOffsetDp) + App.screenWidth - 96;
        this.verifiedIcon.setLayoutParams(layoutParams);
    }

    private void layoutTopBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(App.screenWidth, this.dpToPx(this.topOffsetDp));
        this.topLayout.setLayoutParams(layoutParams);
    }

    private void layoutBottomBar() {
        // The bottom bar takes whatever height remains under the square photo. On a 1080x1920
        // screen at density 3 that is 1920 - 1080 - 255 = 585 px, with a top margin of 1335 px.
        int height = App.screenHeight - App.screenWidth - this.dpToPx(this.topOffsetDp);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(App.screenWidth, height);
        layoutParams.topMargin = App.screenWidth + this.dpToPx(this.topOffsetDp);
        this.bottomLayout.setLayoutParams(layoutParams);
    }

    private void initImageOptions() {
        // Both option sets cache on disk but not in memory and stretch the image to the view. They
        // differ only in the placeholder shown while loading, on an empty URI or on failure.
        this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.personal_image_bg).showImageForEmptyUri(R.drawable.personal_image_bg).showImageOnFail(R.drawable.personal_image_bg).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        this.backgroundOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.background_botton_black).showImageForEmptyUri(R.drawable.background_botton_black).showImageOnFail(R.drawable.background_botton_black).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    void requestUserList(int count) {
        if (App.checkLogin()) {
            ArrayList<RequestParam> arrayList = new ArrayList<RequestParam>();
            RequestParam requestParam = new RequestParam("count");
            requestParam.setValue(String.valueOf(count));
            arrayList.add(requestParam);
            // The requested count is sent as a "count" parameter in a dating IQ packet. It goes
            // out only when logged in, and the reply comes back through onXmppNewXiehouEvent.
            PacketSender.send(PacketSender.buildPacket(arrayList, "dating", "jabber:iq:dating:get:multipartner"));
        }
    }

    @Override
    public void onXmppNewXiehouEvent(RequestInfo requestInfo) {
        super.onXmppNewXiehouEvent(requestInfo);
        // Only flag 0 is handled; any other reply, or an empty list, leaves both cards as they
        // are.
        if (requestInfo.getFlags() == 0) {
            ArrayList arrayList = (ArrayList)requestInfo.getPayload();
            if (arrayList != null && arrayList.size() > 0) {
                if (this.firstLoad) {
                    this.firstLoad = false;
                    // On the first list, the first entry becomes the visible candidate. A second
                    // entry, when present, is preloaded as the next one; with only one entry,
                    // nextUser stays null.
                    this.currentUser = (UserInfo2)arrayList.get(0);
                    if (arrayList.size() == 2) {
                        this.nextUser = (UserInfo2)arrayList.get(1);
                        this.loadSecondaryImage(this.nextUser);
                    }
                    this.loadBackground();
                    this.loadPrimaryImage(this.currentUser);
                    this.bindUserInfo(this.currentUser);
                    this.updateAudioVisibility(this.currentUser);
                } else {
                    // After the first list, each reply supplies only the candidate shown
                    // underneath, and only the first entry is used.
                    this.loadSecondaryImage((UserInfo2)arrayList.get(0));
                    this.nextUser = (UserInfo2)arrayList.get(0);
                }
                // The payload list is cleared after use, so the same list object is not read
                // again.
                arrayList.clear();
            }
        }
    }

    void loadPrimaryImage(UserInfo2 user) {
        // The old view is removed and a fresh ImageView is built for each candidate. Only this top
        // card gets the drag listener, so only the visible photo can be swiped.
        this.imageLayout.removeAllViews();
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnTouchListener(this.touchListener);
        // Index 0 puts the photo behind any other child of the layout.
        this.imageLayout.addView(imageView, 0);
        App.displayImage(App.getImageBaseUrl(false) + App.getFileId(user.getAvatar()), imageView, this.imageOptions);
    }

    private void loadSecondaryImage(UserInfo2 user) {
        this.imageUnderLayout.removeAllViews();
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageUnderLayout.addView(imageView);
        // The photo URL is the image base URL plus the file id taken from the avatar value; the
        // card underneath uses the same URL scheme and options as the top card.
        App.displayImage(App.getImageBaseUrl(false) + App.getFileId(user.getAvatar()), imageView, this.imageOptions);
    }

    void bindUserInfo(UserInfo2 user) {
        // The profile fields are made visible every time, because they may start hidden before the
        // first candidate is bound.
        this.nickText.setVisibility(View.VISIBLE);
        this.sexLayout.setVisibility(View.VISIBLE);
        this.vipLevelIcon.setVisibility(View.VISIBLE);
        this.areaText.setVisibility(View.VISIBLE);
        this.nickText.setText(user.getNick());
        // Any sex value other than "male", including null, gets the girl background on the next
        // lines.
        this.sexIcon.setBackgroundResource(ResourceIcons.getXiehouAvatarIcon(user.getSex()));
        if ("male".equals(user.getSex())) {
            this.sexLayout.setBackgroundResource(R.drawable.xiehou_icon_boy_bg);
        } else {
            this.sexLayout.setBackgroundResource(R.drawable.xiehou_icon_girl_bg);
        }
        String age = user.getBirthday();
        // a birthday such as "1990-01-01" is turned into an age in years
        if (!StringUtils.isBlank(age) && age.indexOf("-") != -1) {
            String birthYear = age.substring(0, age.indexOf("-"));
            // Calendar.get(1) is the YEAR field. A year part that is not numeric makes
            // Integer.parseInt throw, and a birthday without a dash is shown as it is.
            age = "" + (Calendar.getInstance().get(1) - Integer.parseInt(birthYear));
        }
        // When the birthday is blank, the age text keeps whatever the previous candidate showed.
        if (!StringUtils.isBlank(age)) {
            this.ageText.setText(age);
        }
        UiHelper.setVipIcon(user.getVipLevel(), this.vipLevelIcon, true);
        this.areaText.setText(user.getArea());
        // Only auth status 1 shows the badge; every other value hides it.
        if (user.getAuthStatus() == 1) {
            this.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            this.verifiedIcon.setVisibility(View.GONE);
        }
    }

    void updateAudioVisibility(UserInfo2 user) {
        if (user == null) {
            // The progress wheel is reset before the audio row is shown or hidden, so a new
            // candidate never shows the old progress. The non-null branch assumes getVoice()
            // returns an object.
            this.progressWheel.setProgress(0);
            this.findViewById(R.id.audio_ll).setVisibility(View.GONE);
        } else {
            this.progressWheel.setProgress(0);
            // The audio row is shown only when the voice file URL is non-empty.
            if (TextUtils.isEmpty(user.getVoice().getFileUrl())) {
                this.findViewById(R.id.audio_ll).setVisibility(View.GONE);
            } else {
                this.findViewById(R.id.audio_ll).setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadImage(String url, ImageView imageView, DisplayImageOptions options, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        // In Universal Image Loader, false means the view's actual size is not measured, so the
        // size comes from its layout params.
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView, false);
        ImageLoader.getInstance().displayImage(url, imageAware, options, listener);
        LogUtil.error("\u56fe\u7247url=\uff1a" + url);
    }

    final void loadBackground() {
        // Loads the current candidate's avatar into the background image with the black
        // placeholder options. It needs currentUser to be set; it is called only from the
        // first-list branch, where currentUser has just been assigned.
        this.loadImage(App.getImageBaseUrl(false) + App.getFileId(this.currentUser.getAvatar()), this.backgroundImage, this.backgroundOptions, new ImageLoadListener(this));
    }

    public int dpToPx(int dp) {
        float density = this.getResources().getDisplayMetrics().density;
        // The fractional part is dropped: 85 dp at density 2.75 gives 233.75 and so 233 px.
        return (int)(dp * density);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_left: {
                this.finish();
                break;
            }
            case R.id.button_right: {
                WebViewLauncher.getInstance().openUrlVariant(this, "xiehou");
                break;
            }
            case R.id.audio_button: {
                this.playVoice();
                break;
            }
            case R.id.start_dating_bg: {
                this.startDating();
                break;
            }
            case R.id.time_ll: 
            // Both the timer area and the bottle open the same heart-buying path.
            case R.id.bottle: {
                this.buyHeart(view);
                break;
            }
            // This id belongs to the buy buttons in the heart popup, which share this listener.
            // The clicked view carries its LuckHeart in its tag.
            case R.id.tv_buy_luck_heart_button: {
                this.sendBuyLuckHeart(view);
                break;
            }
        }
    }

    private void sendBuyLuckHeart(View view) {
        if (App.checkLogin()) {
            // The tag must be a LuckHeart, or the cast throws. Its price is stored first, so that
            // a later 805 reply can show the shortfall for this purchase.
            LuckHeart luckHeart = (LuckHeart)view.getTag();
            this.luckHeartPrice = luckHeart.getPrice();
            Intent intent = new Intent(NotifyActions.actionBuyLuckHeart);
            Bundle bundle = new Bundle();
            bundle.putSerializable("luckHeart", luckHeart);
            intent.putExtra("data", bundle);
            this.sendBroadcast(intent);
            this.showLoading();
        }
    }

    public void buyHeart(View view) {
        // The popup opens when the count has reached the maximum or a countdown value is set. When
        // the count is below the maximum and App.currentCountdown is 0, a tap does nothing.
        if (this.heartCount >= App.maxChanceCount) {
            this.showLuckHeartPopup(view, this.luckHeartList);
        } else if (App.currentCountdown != 0) {
            this.showLuckHeartPopup(view, this.luckHeartList);
        }
    }

    /**
     * synchronized on the activity, so two taps on different threads cannot both create and
     * register a new chat user.
     */
    private synchronized void startDating() {
        EventTracker.onEvent(this, "CLICK_START_APPOINTMENT", null, null);
        if (App.checkLogin()) {
            // With at least one heart, a chat is opened or created. With zero or the initial -1,
            // only an existing chat can be reopened.
            if (this.heartCount > 0) {
                if (this.currentUser != null) {
                    EventTracker.onEvent(this, "CLICK_WISH_YOU_WHEN_START_APPOINTMENT", null, null);
                    if (App.checkLogin()) {
                        this.showLoading();
                        // If a chat with this jid already exists, it is reused and no new dating
                        // request is sent.
                        UserInfo2 chatUser = App.findTask(this.currentUser.getJid());
                        if (chatUser == null) {
                            chatUser = this.buildChatUser(this.currentUser);
                            chatUser.setFromDating(true);
                            NoticeManager.getInstance().addChatUser(chatUser);
                            if (LooveeService.instance != null && this.currentUser != null) {
                                // The dating request goes through the service controller only for
                                // a newly created chat user.
                                LooveeService.controller.requestDating(this.currentUser.getJid(), true);
                            }
                        }
                        if (chatUser != null) {
                            Intent intent = new Intent(this, ChatMain.class);
                            // CLEAR_TOP brings an existing ChatMain to the front instead of
                            // stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("info", chatUser);
                            this.startActivityWithAnim(intent);
                        }
                    }
                }
            } else if (this.currentUser != null) {
                UserInfo2 chatUser = App.findTask(this.currentUser.getJid());
                if (chatUser != null) {
                    Intent intent = new Intent(this, ChatMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("info", chatUser);
                    this.startActivityWithAnim(intent);
                } else {
                    // Without hearts and without an existing chat, the user only sees the
                    // no-chance dialog, which names the partner from the last heart-count reply.
                    this.showNoChanceDialog();
                }
            }
        }
    }

    private UserInfo2 buildChatUser(UserInfo2 user) {
        UserInfo2 chatUser = new UserInfo2();
        // nextInt(4) gives a theme index from "0" to "3", chosen at random for each new chat.
        chatUser.setThemeIndex("" + new Random().nextInt(4));
        chatUser.setUnreadCount(0);
        chatUser.setJid(user.getJid());
        chatUser.setNick(user.getNick());
        chatUser.setAvatar(user.getAvatar());
        chatUser.setSex(user.getSex());
        chatUser.setVipLevel("" + user.getVipLevel());
        // The verified field first gets the auth status as text, for example "0". Status 1 then
        // overwrites it with "true" on the next lines.
        chatUser.setVerified("" + user.getAuthStatus());
        if (user.getMedal() != null) {
            chatUser.setMedalIcon(user.getMedal());
        }
        if (user.getAuthStatus() == 1) {
            chatUser.setVerified("true");
        }
        chatUser.setCharm(user.getCharm());
        chatUser.setRank(user.getRank());
        chatUser.setLatitude(user.getLatitude());
        chatUser.setLongitude(user.getLongitude());
        chatUser.setDistance(user.getDistance());
        chatUser.setLastLoginTime(user.getLastLoginTime());
        chatUser.setSignature(user.getSignature());
        chatUser.setHeadFrame(user.getHeadFrame());
        // The timestamp is the time this chat entry was created, not a value copied from the
        // candidate.
        chatUser.setTimestamp(System.currentTimeMillis());
        return chatUser;
    }

    private void showNoChanceDialog() {
        String message = String.format(this.getString(R.string.string_new_fast_dating_no_chance), this.partnerName);
        // App.useNewDialog chooses between the older dialog, whose single button is wired on the
        // next lines, and the newer notice dialog.
        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog commonDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, "", message);
            commonDialog.setLeftText(this.getString(R.string.dialog_accp));
            commonDialog.setLeftClickListener(new CancelClickListener(this, commonDialog));
            commonDialog.show();
        } else {
            CustomDialog customDialog = CustomDialog.createNoticeDialog(this, false);
            customDialog.setMessage(message);
            customDialog.show();
        }
    }

    private void showLuckHeartPopup(View view, ArrayList arrayList) {
        // Nothing opens until the heart-count reply has supplied a partner name and a non-empty
        // heart list is at hand.
        if (!TextUtils.isEmpty(this.partnerName)) {
            EventTracker.onEvent(this, "CLICK_XIAN_LU", null, null);
            String.format(this.getString(R.string.string_about_holy_water), this.partnerName);
            if (arrayList != null && arrayList.size() > 0) {
                LuckHeartAdapter luckHeartAdapter = new LuckHeartAdapter(this, arrayList);
                // The popup is kept in buyPopup so that a successful purchase can close it.
                this.buyPopup = GiftPopupManager.getInstance().showAdapterPopup(this, view, this.getString(R.string.string_buy_luck_heart), luckHeartAdapter);
            }
        }
    }

    private synchronized void requestPickLoveball() {
        if (App.checkLogin()) {
            // Only a broadcast is sent; the server's reply arrives in
            // onPickQuicklyXuehuiFreeCount.
            this.sendBroadcast(new Intent(NotifyActions.actionPickUpFlower));
        }
    }

    final void updateFlowerState() {
        // At or above the maximum, the timer is hidden, the countdown is stopped and the service
        // callback is dropped, so no further ticks arrive. Below it, the countdown starts only
        // when App.currentCountdown is non-zero and the service exists and reports it is not
        // already delay sending.
        if (this.heartCount >= App.maxChanceCount) {
            this.flowerpotText.setVisibility(View.INVISIBLE);
            this.stopFlowerCountdown();
            this.unregisterEventCallback();
        } else if (App.currentCountdown != 0 && LooveeService.instance != null && !LooveeService.instance.isDelaySending()) {
            this.flowerpotText.setVisibility(View.VISIBLE);
            this.startFlowerCountdown();
        }
    }

    private void startFlowerCountdown() {
        // The callback is registered again first, because reaching the maximum earlier may have
        // removed it.
        this.registerEventCallback();
        if (LooveeService.instance != null) {
            // Every new countdown begins from the full period in App.defaultCountdown.
            App.currentCountdown = App.defaultCountdown;
            // The handler is reset before the timer is started, and the timer starts only while
            // the count is below the maximum.
            LooveeService.instance.resetHandler();
            this.heartCountText.getText().toString().trim();
            if (this.heartCount < App.maxChanceCount) {
                LooveeService.instance.startDelayTimer();
            }
        }
    }

    private void stopFlowerCountdown() {
        if (LooveeService.instance != null) {
            // App.currentCountdown is reset on the next line whether or not the service exists.
            LooveeService.instance.resetHandler();
        }
        App.currentCountdown = App.defaultCountdown;
    }

    private void playVoice() {
        EventTracker.onEvent(this, "CLICK_TARGET_VOICE_WHEN_START_APPOINTMENT", null, null);
        if (this.currentUser != null) {
            // A second tap while the voice is playing stops it instead of starting it again.
            if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
                this.audioPlayer.stop();
            } else {
                this.userStats = this.currentUser.getVoice();
                // A non-null path means the voice file was found under App.audioDir; null leads to
                // a download request.
                this.audioPath = App.getFileUrlPath(App.audioDir, this.userStats.getFileUrl());
                if (!App.soundEnabled) {
                    // In silent mode a toast warns the user, but playback or the download still
                    // goes ahead.
                    ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.TxtSlientModeNotice));
                }
                if (this.audioPath != null) {
                    this.playAudio(this.audioPath);
                } else {
                    // not cached yet: ask for a download and show the loading animation
                    Intent intent = new Intent(NotifyActions.actionDownloadVoice);
                    intent.putExtra("fileUrl", App.getFileId(this.userStats.getFileUrl()));
                    intent.putExtra("filePath", App.audioDir);
                    this.sendBroadcast(intent);
                    this.showAudioLoading();
                }
            }
        }
    }

    void playAudio(String path) {
        // Hides the download animation first, since this is where a finished download leads to
        // playback.
        this.hideAudioLoading();
        if (!isPaused) {
            if (this.audioPlayer == null) {
                // The player is created once, with this activity as its callback, and reused with
                // a new path until onPause drops it.
                this.audioPlayer = new MusicPlayer(this, path, this);
            }
            this.audioPlayer.setPath(path);
            try {
                // A failure to start playback is only printed, and the other players below are
                // still stopped.
                this.audioPlayer.play();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // Stops playback in the plaza and in the show voice list, so this voice is the only
            // one playing.
            PlazaFragment.stopPlayingIfSet();
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
        }
    }

    private void showAudioLoading() {
        if (this.loadingView == null) {
            this.loadingView = (ImageView)this.findViewById(R.id.loading);
        }
        // The loading view's background must be an AnimationDrawable, or the cast throws.
        this.loadingAnimation = (AnimationDrawable)this.loadingView.getBackground();
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingAnimation.start();
    }

    private void hideAudioLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
        if (this.loadingAnimation != null) {
            this.loadingAnimation.stop();
        }
    }

    @Override
    public void onPlayStart() {
        this.refreshPlayerState();
    }

    @Override
    public void onPlayCompletion() {
        this.refreshPlayerState();
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayError() {
    }

    @Override
    public void onProgress(int position) {
        // Turns the percentage into degrees of the wheel. For example, 50 gives 50 * 0.1 * 360 =
        // 1800, and 1800 / 10 = 180.
        int progress = (int)(this.computeProgressPercent() * 0.1 * 360.0) / 10;
        this.progressWheel.setProgress(progress);
    }

    private int computeProgressPercent() {
        float duration = 1.0f;
        float position = 1.0f;
        if (this.audioPlayer != null) {
            duration = this.audioPlayer.getDurationSeconds();
            // The raw position is divided by 1000 before it is compared with the duration. A
            // position of 15000 with a duration of 30 gives 15 / 30, so 50 percent.
            position = this.audioPlayer.getCurrentPositionSeconds() / 1000;
        }
        // Without a player, both values stay 1.0, so the result is 100.
        return (int)(100.0f * position / duration);
    }

    private void refreshPlayerState() {
        if (this.audioPlayer != null) {
            if (this.audioPlayer.isPlaying()) {
                // A player that reports playing with zero duration is stopped instead of updating
                // the button.
                if (this.audioPlayer.getDurationSeconds() == 0) {
                    this.audioPlayer.stop();
                } else {
                    // While playing, the button shows the playing icon and the wheel starts from
                    // 0.
                    this.audioButton.setBackgroundResource(R.drawable.xiehou_icon_lvyin1);
                    this.progressWheel.setProgress(0);
                }
            } else {
                this.progressWheel.setProgress(0);
            }
        }
    }

    /**
     * Formats seconds as mm:ss: 125 gives "02:05", 0 or a negative value gives "00:00", and 6000
     * gives "100:00", because the minutes are not capped.
     */
    private String formatDuration(long seconds) {
        String text;
        if (seconds <= 0L) {
            text = "00:00";
        } else {
            long minutes = seconds / 60;
            long restSeconds = seconds % 60;
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("");
            if (minutes < 10L) {
                stringBuffer.append("0" + minutes);
            } else {
                stringBuffer.append(minutes);
            }
            stringBuffer.append(":");
            if (restSeconds < 10L) {
                stringBuffer.append("0" + restSeconds);
            } else {
                stringBuffer.append(restSeconds);
            }
            text = stringBuffer.toString();
        }
        return text;
    }

    @Override
    public void onCountdownTick(int secondsLeft, int totalSeconds) {
        // Ticks only show the remaining time while the count is below the maximum; at the maximum
        // the timer text is removed.
        if (this.heartCount < App.maxChanceCount) {
            this.flowerpotText.setVisibility(View.VISIBLE);
            this.flowerpotText.setText(this.formatDuration(secondsLeft));
        } else {
            this.goneView(this.flowerpotText);
        }
    }

    @Override
    public void onLoadError() {
        // The local count goes up by one right away. The pick-up request below then asks the
        // server, whose reply in onPickQuicklyXuehuiFreeCount overwrites heartCount with its own value.
        if (this.heartCount < App.maxChanceCount) {
            // For example, with a maximum of 3 and a count of 2, the count becomes 3.
            // updateFlowerState then hides the timer and drops the service callback.
            ++this.heartCount;
            this.heartCountText.setText("" + this.heartCount);
            this.stopFlowerCountdown();
        }
        this.requestPickLoveball();
        // stopFlowerCountdown has just reset App.currentCountdown to App.defaultCountdown, so the
        // countdown restarts here only when that period is non-zero and the count is still below
        // the maximum.
        this.updateFlowerState();
    }

    public void resetPlayback() {
    }

    /**
     * Called by the service at midnight, when the day's free counts start again: asks for the
     * heart count anew.
     */
    public void onDayChanged() {
        this.onInitData();
    }

    @Override
    public void onXmppConnectionEstablished() {
        super.onXmppConnectionEstablished();
        // A new connection asks for one candidate, but only if no list has arrived yet.
        if (this.firstLoad) {
            this.requestUserList(1);
        }
    }

    @Override
    public void onQuicklyXuehuiCount(RequestInfo requestInfo) {
        super.onQuicklyXuehuiCount(requestInfo);
        // The reply carries the partner name in its request id and the heart count in its
        // sequence.
        this.partnerName = requestInfo.getRequestId();
        this.heartCount = requestInfo.getSequence();
        // The countdown state is refreshed before the count text is set, and it uses the new
        // count.
        this.updateFlowerState();
        this.heartCountText.setText("" + this.heartCount);
    }

    @Override
    public void onPickQuicklyXuehuiFreeCount(RequestInfo requestInfo) {
        super.onPickQuicklyXuehuiFreeCount(requestInfo);
        // The sequence holds the result code. 0 means success, and the new count then comes from
        // the state field.
        int code = requestInfo.getSequence();
        if (code == 0) {
            this.heartCount = requestInfo.getState();
            if (this.heartCount > App.maxChanceCount && !purchaseSucceeded) {
            }
            this.updateFlowerState();
        } else if (code == 801) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_new_fastdating_pick_up_flower_error_801));
        } else if (code == 802) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_free_dating_full));
        }
    }

    @Override
    public void onBuyYuehuiCount(RequestInfo requestInfo) {
        super.onBuyYuehuiCount(requestInfo);
        int code = requestInfo.getSequence();
        if (code == 0) {
            // On success the flag is set, the new count is shown, the popup is closed and the
            // countdown state follows the new count.
            purchaseSucceeded = true;
            this.heartCount = requestInfo.getState();
            if (this.buyPopup != null && this.buyPopup.isShowing()) {
                this.buyPopup.dismiss();
            }
            this.heartCountText.setText("" + this.heartCount);
            this.updateFlowerState();
        } else {
            purchaseSucceeded = false;
            // Failure codes are handled in handleBuyFailure.
            this.handleBuyFailure(code);
        }
    }

    private void handleBuyFailure(int errorCode) {
        switch (errorCode) {
            // Only 805 leads to a dialog; every other failure code ends here without feedback.
            case 805: {
                this.showBuyLuckHeartDialog();
            }
        }
    }

    private void showBuyLuckHeartDialog() {
        // The dialog is skipped when the screen is paused or no partner name has arrived yet.
        if (!isPaused && !TextUtils.isEmpty(this.partnerName)) {
            // The shortfall is computed from the stored price parsed as an int, with 0 when the
            // text does not parse.
            String message = String.format(this.getResources().getString(R.string.string_new_fast_dating_buy_luck_heart_no_money), ScoreCalculator.getCombinedShortfall(NumberParser.parseIntOrDefault(this.luckHeartPrice, 0)));
            if (!App.useNewDialog) {
                com.elvavan.cnmeach.util.CustomDialog commonDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, this.getResources().getString(R.string.string_reminder), message, null);
                commonDialog.setRightText(this.getString(R.string.dialog_cancel));
                commonDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
                // In the older dialog the right button cancels and the left button is handled by
                // WalletClickListener. In the newer dialog the confirm action is handled by
                // WalletRedirect.
                commonDialog.setRightClickListener(new ConfirmClickListener(this, commonDialog));
                commonDialog.setLeftClickListener(new WalletClickListener(this, commonDialog));
                commonDialog.show();
            } else {
                CustomDialog customDialog = CustomDialog.createConfirmDialog(this, false);
                customDialog.setMessage(message);
                customDialog.setTitle(this.getString(R.string.string_reminder));
                customDialog.setConfirmListener(new WalletRedirect(this, customDialog));
                customDialog.show();
            }
        }
    }

    @Override
    public void onRequestXiehou(RequestInfo requestInfo) {
        // Only the superclass handling runs for this event; this screen adds nothing.
        super.onRequestXiehou(requestInfo);
    }
}
