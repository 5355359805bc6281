/*
 * Runs a two-tab screen: a discovery list of people with a rotating top banner, and a chat bar
 * area with a bar list, a tag picker, a recommended bar, the user's own bar and a countdown banner
 * for the bar just entered. Requests leave as broadcast Intents or PacketSender packets, and every
 * answer comes back through onRequestInfo. That method dispatches on the EventType, refills the
 * shared item lists and notifies the matching adapter. Pull refresh and load more post numeric
 * codes in arg1 to requestHandler. Two Handler and Runnable pairs drive banner auto scroll, which
 * stops on touch or drag and restarts after. onCreateView must run initViews before initData,
 * because the first request reads the discovery list's indices.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.caltenor.view.image.AutoBgImageButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.LookOrNearbyAdapter;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.view.GiftSendListener;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;
import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.liaoba.CreateLiaobaActivity;
import com.elvavan.cnmeach.liaoba.adapter.ChatBarListAdapter;
import com.elvavan.cnmeach.liaoba.adapter.TagListAdapter;
import com.elvavan.cnmeach.liaoba.adapter.TagSelectListener;
import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implementing PullRefreshNewCallback lets the discovery list send its pull events to onRefresh
 * and onLoadMore here; the chat bar detail list uses pullListener instead.
 */
public class DiscoverFragment extends BaseFragment implements PullRefreshNewCallback, GiftSendListener {
    public static int cardWidth = 240;
    private ListView chatbarTagList;
    private View chatbarDetailHead;
    private View chatbarTagHead;
    private View chatbarDetailFoot;
    private ChatBarListAdapter chatbarDetailAdapter;
    private TagListAdapter chatbarTagAdapter;
    private ChatbarAdPagerAdapter chatbarAdAdapter;
    ViewPager chatbarAdPager;
    PageIndicator chatbarAdIndicator;
    private AutoBgImageButton detailChoiceButton;
    ViewPager topAdPager;
    PageIndicator topAdIndicator;
    private TopAdPagerAdapter topAdAdapter;
    private RelativeLayout topAdsLayout;
    private RelativeLayout chatbarAdsLayout;
    private ImageView messageHintIcon;
    private TextView xiehouText;
    private RadioTitleBar titleBar;
    private PullRefreshAndLoadMoreNewView faxianList;
    private ListView faxianListView;
    private View topLayout;
    private LayoutInflater inflater;
    LookOrNearbyAdapter faxianAdapter;
    private NetworkedCacheableImageView chatbarHead;
    private ImageView famousIcon;
    private ImageView vauthIcon;
    private TextView heatText;
    private TextView chatbarNameText;
    private TextView numberText;
    private AutoBgImageButton chatbarSwitchButton;
    ChatbarInfo myChatbar;
    private RelativeLayout chatbarLayout;
    private RelativeLayout tagNullHintLayout;
    private RelativeLayout chatbarTagLayout;
    private RelativeLayout chatbarDetailLayout;
    private RelativeLayout detailEmptyLayout;
    PullRefreshAndLoadMoreNewView chatbarDetailList;
    private PullRefreshAndLoadMoreNewView chatbarTagPullList;
    private ListView chatbarDetailListView;
    private LinearLayout nowChatLayout;
    private LinearLayout myChatbarInfoLayout;
    LinearLayout exitChatbarLayout;
    private LinearLayout topHotChatbarLayout;
    private LinearLayout tagLayout;
    private AutoBgImageButton tagChoiceButton;
    private AutoBgImageButton nowHotButton;
    private AutoBgImageButton recentVisitButton;
    AutoBgButton exitChatbarButton;
    ImageView xiehouIcon;
    private ImageView chatbarImage;
    private ImageView tagImage;
    private TextView tagText;
    private TextView chatbarDetailHint;
    private TextView tagNameText;
    private TextView exitNameText;
    private TextView exitHintText;
    private NetworkedCacheableImageView rChatbarHead;
    private ImageView rFamousIcon;
    private ImageView rVauthIcon;
    private TextView rChatbarName;
    private TextView rTagName1;
    private TextView rTagName2;
    private TextView rLabel;
    TextView rCountdownText;
    private LinearLayout recommendLayout;
    private FrameLayout searchButtonLayout;
    Animation xiehouAnim;
    LinearLayout xiehouLayout;
    private LinearLayout topDetailLayout;
    private LinearLayout recentVisitLayout;
    private Button xiehouButton;
    private Button nearButton;
    private final String logTag = "FaXianFragment";
    private final int modeFemale = 0;
    private final int modeMale = 1;
    public int tabMode = 0;
    /**
     * Backs chatbarDetailAdapter; tag, now-chat and history results all clear and refill this one
     * list, so they share a single list view.
     */
    ArrayList chatbarDetailItems = new ArrayList();
    /**
     * Backs the tag adapter and is refilled on LIAOBA_TAGS; whether it is empty decides if the tag
     * picker shows the list or the null hint.
     */
    private ArrayList tagItems = new ArrayList();
    ArrayList chatbarAdItems = new ArrayList();
    /**
     * Holds one inflated page per chat bar ad item and is rebuilt on each setupChatbarAds call.
     */
    List chatbarAdViews = new ArrayList();
    /**
     * The chat bar ad page now shown; the page listener updates it and startChatbarAdTimer resets
     * it to 0.
     */
    int chatbarAdIndex = 0;
    private final int autoScrollDelay = 3000;
    int topAdIndex = 0;
    /**
     * Discovery rows: a refresh or first page replaces them, and a later page appends to them.
     */
    ArrayList faxianItems = new ArrayList();
    ArrayList topItems = new ArrayList();
    List topAdViews = new ArrayList();
    private final int modeChatbar = 0;
    private final int modeFaxian = 1;
    private final int modeNearby = 2;
    /**
     * Discovery gender filter: 0 sends "female", 1 "male" and 2 "all" in sendLookListRequest, and
     * updateGenderIcon picks the matching icon.
     */
    int genderIndex = 0;
    private ArrayList recommendBars = new ArrayList();
    /**
     * Replaced in initData by a value picked from the screen height; 1600 is only the starting
     * value.
     */
    int imageWidth = 1600;
    int imageHeight = 210;
    boolean firstLoad = true;
    String title = "";
    /**
     * 0 on the now-chat list and 13 after showChatbarHistory; any value other than 0 hides the
     * recommend row when a bar list arrives.
     */
    int chatbarType = 0;
    private final int msgRefreshList = 20;
    private final int msgLoadMoreList = 21;
    private final int msgAutoExit = 22;
    private final int msgScrollAd = 23;
    int maxRecommendCount = 10;
    int refreshInterval = 120000;
    /**
     * True on the now-chat list, false while the tag picker or the history list is in use.
     */
    boolean showAllChatbars = true;
    /**
     * Set from the GET_MY_CHATBAR_INFO answer; it picks both the right title icon on the chat bar
     * tab and what the right button does.
     */
    private boolean hasMyChatbar = false;
    boolean flagVisitHistory = false;
    boolean paused = false;
    private boolean myChatbarShown = false;
    boolean nowChatMode = true;
    /**
     * Receives message 19 carrying the bar just entered and message 23 for countdown ticks;
     * removeMessages(23) cancels a pending tick.
     */
    public Handler handler = new ChatBarHandler(this);
    /**
     * Stamped with the clock each time a discovery list request goes out.
     */
    private long lastRequestTime = 0;
    TagSelectListener tagListener = new DiscoverTagSelectListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ChatBarItemClickListener(this);
    AbsListView.OnScrollListener scrollListener = new ChatBarScrollListener(this);
    /**
     * topAdHandler and chatbarAdHandler each post only their own Runnable, so removeCallbacks on
     * one never cancels the other banner.
     */
    Handler topAdHandler = new Handler();
    private Runnable topAdRunnable = new TopBannerAutoScroller(this);
    Handler chatbarAdHandler = new Handler();
    private Runnable chatbarAdRunnable = new BottomBannerAutoScroller(this);
    View.OnClickListener chatbarClickListener = new BannerLinkClickListener(this);
    View.OnClickListener mainClickListener = new BannerUrlClickListener(this);
    private ViewPager.OnPageChangeListener chatbarAdPageListener = new TopBannerPageListener(this);
    private ViewPager.OnPageChangeListener topAdPageListener = new BottomBannerPageListener(this);
    /**
     * Takes arg1 codes from the pull lists: 19 from load more, 20 from refresh and 22 from the
     * chat bar reload.
     */
    Handler requestHandler = new ChatBarStatusHandler(this);
    PullRefreshNewCallback pullListener = new ChatBarRefreshListener(this);

    public DiscoverFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        this.rootView = inflater.inflate(R.layout.faxian_fragment_layout, container, false);
        this.activity = (TitleBarActivity) getActivity();
        this.mainActivity = (MainActivity) getActivity();
        this.inflater = LayoutInflater.from(this.activity);
        // Views come first because initData's request reads faxianList's start and end indices,
        // and bindClickListeners needs the fields these lookups fill.
        this.initViews();
        this.initData();
        this.bindClickListeners();
        // tabMode is 1 when setModeChatbar ran before the view existed; clicking the title bar's
        // second tab then opens the chat bar tab the way a user tap would.
        if (this.tabMode == 1) {
            this.titleBar.getSecondTab().performClick();
        }
        // startCountdown starts its background thread once per created view.
        this.startCountdown();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new background thread and asks again for the user's own bar, so the
        // owned-bar row and the right icon follow the latest answer.
        this.loadUserInfo();
        this.paused = false;
        this.requestBarInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadUserInfo() {
        // Starts a fresh thread on each call; threads are not reused or joined.
        new Thread(new ChatBarRefreshThread(this)).start();
    }

    public void initData() {
        this.title = this.getString(R.string.now_chat);
        // The width comes from the screen height: 2560 or more gives 2200, above 1880 gives 1600,
        // above 1280 gives 1000, and anything else 700. For example, 1920 gives 1600, while
        // exactly 1880 or 1280 matches neither strict middle test and gets 700.
        if (App.screenHeight >= 2560) {
            this.imageWidth = 2200;
        } else if (2560 > App.screenHeight && 1880 < App.screenHeight) {
            this.imageWidth = 1600;
        } else if (1880 > App.screenHeight && 1280 < App.screenHeight) {
            this.imageWidth = 1000;
        } else {
            this.imageWidth = 700;
        }
        // The height comes from the screen width: 1440 or more gives 390, 960 to 1439 gives 310,
        // and below 960 gives 210. For example, 1080 gives 310.
        if (App.screenWidth >= 1440) {
            this.imageHeight = 390;
        } else if (1440 > App.screenWidth && 960 <= App.screenWidth) {
            this.imageHeight = 310;
        } else {
            this.imageHeight = 210;
        }

        // Both requests go out at creation, so the discovery list and the owned-bar state load
        // before either tab is opened.
        this.sendLookListRequest(true);
        this.requestBarInfo();
    }

    void sendLookListRequest(boolean refresh) {
        // Without network and login, nothing is sent; a ChatBarDataLoader is posted on a new
        // Handler to run 300 ms later instead.
        if (!App.checkNetAndLogin()) {
            new Handler().postDelayed(new ChatBarDataLoader(this), 300L);
        } else {
            String sex = "";
            // A genderIndex outside 0 to 2 matches no case and sends an empty gender.
            switch (genderIndex) {
                case 0: {
                    sex = "female";
                    break;
                }
                case 1: {
                    sex = "male";
                    break;
                }
                case 2: {
                    sex = "all";
                    break;
                }
            }
            this.lastRequestTime = System.currentTimeMillis();
            this.activity.showLoading();
            Intent dataRequest = new Intent(NotifyActions.actionRequestToGetFaxianLookData);
            dataRequest.putExtra("gender", sex);
            // A refresh sets the start index to 0, and onRequestInfo clears the rows for start 0,
            // so the answer replaces the list rather than extending it.
            if (refresh) {
                this.faxianList.startIndex = 0;
                dataRequest.putExtra("start", "" + this.faxianList.startIndex);
            } else {
                dataRequest.putExtra("start", "" + this.faxianList.startIndex);
            }
            // The end index is sent as it stands in both branches; only the start differs.
            dataRequest.putExtra("end", "" + this.faxianList.endIndex);
            this.activity.sendBroadcast(dataRequest);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.view_back: {
                this.openDrawer();
                break;
            }
            // Right title button. On the discovery tab it opens the gender filter. On the chat bar
            // tab, an owner joins their own bar. Otherwise creating a bar is allowed with a quota
            // of 1 or more, or a VIP level of 2 or more; if neither holds, an upgrade dialog
            // appears. Which listener that dialog gets depends on whether the VIP info is null.
            case R.id.square_button: {
                if (this.tabMode == 0) {
                    this.showGenderDialog();
                    break;
                }
                // An owner taps through to their own bar, and the visit is flagged only when the
                // now-chat list is showing, which is chatbarType 0.
                if (this.hasMyChatbar) {
                    this.joinChatbar(this.myChatbar.getBarId());
                    if (this.chatbarType == 0) {
                        this.flagVisitHistory = true;
                    }
                    this.bindMyChatbarInfo(this.myChatbar);
                    break;
                }
                // A quota of 1 or more opens bar creation without any VIP check.
                if (App.Session.getChatbarQuota() >= 1) {
                    intent = new Intent(this.activity, CreateLiaobaActivity.class);
                    this.startActivity(intent);
                    break;
                }
                // the user's VIP level is kept in the session (vcard, user center), not in a VipInfo
                if (App.Session.getVipInfo() != null || App.Session.getVipLevel() > 0) {
                    int vipLevel = App.Session.getVipLevel();
                    if (vipLevel >= 2) {
                        intent = new Intent(this.activity, CreateLiaobaActivity.class);
                        this.startActivity(intent);
                        break;
                    }
                    CustomDialog dialog = CustomDialog.newInstance(this.activity, false);
                    dialog.setPositiveListener(new VipBuyClickListener(this));
                    dialog.setMessage(this.getString(R.string.liaoba_create_not_allowed));
                    dialog.setPositiveText(this.getString(R.string.button_upgrade_to_vip1));
                    dialog.setTitle(this.getString(R.string.string_reminder));
                    dialog.onSignal();
                    break;
                }
                // Reached when the session has no VIP info and a VIP level of 0 or less; this
                // dialog gets VipPropBuyListener rather than VipBuyClickListener.
                CustomDialog dialog2 = CustomDialog.newInstance(this.activity, false);
                dialog2.setPositiveListener(new VipPropBuyListener(this));
                dialog2.setMessage(this.getString(R.string.liaoba_create_not_allowed));
                dialog2.setPositiveText(this.getString(R.string.button_upgrade_to_vip1));
                dialog2.setTitle(this.getString(R.string.string_reminder));
                dialog2.onSignal();
                break;
            }
            case R.id.ll_top_hot_chatbar:
            case R.id.btn_detail_choice:
            case R.id.ll_tag:
            // Header entries that open the tag picker. An empty tag list shows the null hint in
            // place of the list.
            case R.id.btn_tag_choice: {
                // The detail list is hidden while the tag picker is open, and showAllChatbars
                // stays false until the now-chat entry is picked.
                this.showAllChatbars = false;
                this.hideView(this.chatbarDetailLayout);
                this.showView(this.chatbarTagLayout);
                // A null or empty tag list shows the null hint in place of the list.
                if (this.tagItems != null && !this.tagItems.isEmpty()) {
                    this.chatbarTagPullList.setVisibility(View.VISIBLE);
                    this.tagNullHintLayout.setVisibility(View.GONE);
                    break;
                }
                this.chatbarTagPullList.setVisibility(View.GONE);
                this.tagNullHintLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.ll_my_chatbar_info: {
                // Joins myChatbar by its id; the row's view tag is not read here.
                this.joinChatbar(this.myChatbar.getBarId());
                break;
            }
            case R.id.btn_chatbar_switch: {
                // The quit request goes out only when a bar is known, but the row is hidden in
                // every case.
                if (this.myChatbar != null) {
                    this.sendQuitChatbar(this.myChatbar.getBarId());
                }
                this.hideView(this.myChatbarInfoLayout);
                this.myChatbarShown = false;
                break;
            }
            case R.id.ll_rcharbar: {
                // The tag is the bar last bound by bindFirstRecommend or bindRandomRecommend.
                ChatbarInfo recomend = (ChatbarInfo) this.recommendLayout.getTag();
                this.joinChatbar(recomend.getBarId());
                break;
            }
            case R.id.ll_now_chat:
            case R.id.btn_now_hot: {
                // Resets to the now-chat list and sends again the ad, recommend, own-bar and
                // untagged bar list requests; the list reappears when GET_CHATBAR_LIST answers.
                this.nowChatMode = true;
                App.showingChatbarHistory = false;
                this.showAllChatbars = true;
                this.title = this.getString(R.string.now_chat);
                this.chatbarType = 0;
                this.requestChatbarStatus();
                this.requestRecommendBars();
                this.requestBarInfo();
                this.requestTagChatbars(null);
                break;
            }
            case R.id.ll_recent_visit:
            case R.id.btn_recent_visit: {
                this.nowChatMode = false;
                this.showChatbarHistory();
                break;
            }
            case R.id.tv_exit_name:
            case R.id.tv_exit_hint: {
                // The tag was set by showEnteringChatbar, so a null tag means no bar was entered
                // and the tap does nothing.
                ChatbarInfo barInfo = (ChatbarInfo) this.exitNameText.getTag();
                if (barInfo != null) {
                    Intent chatIntent = new Intent(this.activity, ChatBarActivity.class);
                    chatIntent.putExtra("chatbar", barInfo);
                    chatIntent.putExtra("re_entry", true);
                    this.activity.startActivityWithAnim(chatIntent);
                    // Reopening the bar cancels the pending auto-exit tick, so the countdown no
                    // longer runs to its exit click.
                    this.handler.removeMessages(23);
                    break;
                }
                break;
            }
            case R.id.btn_exit_chatbar: {
                // The banner is hidden before the quit request goes out, whether or not a bar is
                // tagged.
                this.exitChatbarLayout.setVisibility(View.GONE);
                ChatbarInfo exitChatbar = (ChatbarInfo) this.exitChatbarButton.getTag();
                if (exitChatbar != null) {
                    this.sendQuitChatbar(exitChatbar.getBarId());
                    break;
                }
                break;
            }
            // These cases only pick an Intent; startIntent at the end launches it, while the cases
            // above start their screens themselves.
            case R.id.ll_xiehoubg:
            case R.id.iv_xiehou: {
                intent = new Intent(this.activity, XieHouActivity.class);
                break;
            }
            case R.id.chat_main_search_button: {
                intent = new Intent(this.activity, SearchUserActivity.class);
                break;
            }
            case R.id.btn_xiehou: {
                intent = new Intent(this.activity, XieHouActivity.class);
                break;
            }
            case R.id.btn_near: {
                intent = new Intent(this.activity, NewLookActivity.class);
                intent.putExtra("type", "near");
            }
        }
        if (intent != null) {
            this.startIntent(intent);
        }
    }

    public void showChatbarHistory() {
        // Type 13 marks the history list, and the title takes the history null hint string, which
        // onRequestInfo shows when the history is empty.
        App.showingChatbarHistory = true;
        this.flagVisitHistory = false;
        this.showAllChatbars = false;
        this.title = this.getString(R.string.chatbar_history_null_hint);
        this.chatbarType = 13;
        this.requestChatbarHistory();
    }

    public void bindClickListeners() {
        // Each listener here is this fragment, so every tap lands in onClick's switch on the view
        // id; the title buttons and exit texts get theirs in initViews.
        this.searchButtonLayout.setOnClickListener(this);
        this.xiehouIcon.setOnClickListener(this);
        this.xiehouLayout.setOnClickListener(this);
        this.exitChatbarButton.setOnClickListener(this);
        this.detailChoiceButton.setOnClickListener(this);
        this.recentVisitLayout.setOnClickListener(this);
        this.nowChatLayout.setOnClickListener(this);
        this.recentVisitButton.setOnClickListener(this);
        this.nowHotButton.setOnClickListener(this);
        this.tagChoiceButton.setOnClickListener(this);
        this.tagLayout.setOnClickListener(this);
        this.chatbarSwitchButton.setOnClickListener(this);
        this.myChatbarInfoLayout.setOnClickListener(this);
        this.topHotChatbarLayout.setOnClickListener(this);
        this.recommendLayout.setOnClickListener(this);
    }

    public void initViews() {
        this.activity.hideTitleBar();
        this.titleBar = (RadioTitleBar) this.findView(R.id.radio_titles);
        // The title bar reports tab changes to switchTab on this fragment.
        this.titleBar.tabListener = this;
        this.titleBar.leftButton.setOnClickListener(this);
        this.titleBar.rightButton.setOnClickListener(this);
        this.activity.setNewNumViews(this.titleBar.newNumView, this.titleBar.newDotView);
        this.titleBar.setTitles(this.getString(R.string.make_friends), this.getString(R.string.chat_bar));
        this.titleBar.leftButton.setImageResource(R.drawable.toolbar_icon_list_button_selector);
        // Starts with the discovery filter icon; updateGenderIcon and updateTopRightIcon replace
        // it later.
        this.titleBar.rightButton.setImageResource(R.drawable.find_icon_screen);
        this.titleBar.rightButton.setVisibility(View.VISIBLE);
        this.chatbarLayout = (RelativeLayout) this.findView(R.id.rl_chatbar);
        this.tagNullHintLayout = (RelativeLayout) this.findView(R.id.rl_tag_null_hint);
        this.detailEmptyLayout = (RelativeLayout) this.findView(R.id.rl_detail_empty_prompt);
        this.chatbarTagLayout = (RelativeLayout) this.findView(R.id.rl_chatbar_tag);
        this.chatbarDetailLayout = (RelativeLayout) this.findView(R.id.rl_chatbar_detail);
        this.exitChatbarButton = (AutoBgButton) this.findView(R.id.btn_exit_chatbar);
        this.chatbarDetailList = (PullRefreshAndLoadMoreNewView) this.findView(R.id.lv_chatbar_detail);
        // The detail list refreshes by pull only; loading more is off.
        this.chatbarDetailList.setLoadingEnabled(false);
        this.chatbarDetailList.setLoadListener(this.pullListener);
        this.chatbarDetailListView = this.chatbarDetailList.getListView();
        this.chatbarDetailListView.setDivider(this.getResources().getDrawable(R.drawable.translucent_background));
        this.chatbarDetailHead = this.inflater.inflate(R.layout.chatbar_detail_headview, null);
        // The header and footer go in before setAdapter, which older ListView versions require.
        this.chatbarDetailListView.addHeaderView(this.chatbarDetailHead);
        this.chatbarDetailFoot = this.inflater.inflate(R.layout.chatbar_detail_footview, null);
        this.chatbarDetailListView.addFooterView(this.chatbarDetailFoot);
        // A null listener still makes the footer view clickable, so taps on it are taken with no
        // action.
        this.chatbarDetailFoot.setOnClickListener(null);
        this.chatbarDetailList.setOnItemClickListener(this.itemClickListener);
        this.chatbarDetailAdapter = new ChatBarListAdapter(this.activity, this.chatbarDetailItems);
        this.chatbarDetailList.setAdapter(this.chatbarDetailAdapter);
        this.chatbarDetailList.setPullLabel(this.getString(R.string.chatbar_pull_Label));
        // These controls live in the detail header, so they are looked up in chatbarDetailHead
        // rather than the root view.
        this.detailChoiceButton = (AutoBgImageButton) this.chatbarDetailHead.findViewById(R.id.btn_detail_choice);
        this.topHotChatbarLayout = (LinearLayout) this.chatbarDetailHead.findViewById(R.id.ll_top_hot_chatbar);
        this.chatbarAdsLayout = (RelativeLayout) this.chatbarDetailHead.findViewById(R.id.rl_chatbar_ads);
        this.chatbarAdPager = (ViewPager) this.chatbarDetailHead.findViewById(R.id.cviewpager);
        this.chatbarAdIndicator = (PageIndicator) this.chatbarDetailHead.findViewById(R.id.cpageindicator);
        this.chatbarAdIndicator.setIndicatorDrawable(this.getResources().getDrawable(R.drawable.faxian2_ads_point_selector));
        // The touch listener lets a finger on the ad pager pause its auto scroll.
        this.chatbarAdPager.setOnTouchListener(new ChatBarTouchListener(this));
        this.tagText = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_tag);
        this.chatbarImage = (ImageView) this.chatbarDetailHead.findViewById(R.id.iv_img);
        this.chatbarDetailHint = (TextView) this.findView(R.id.tv_chatbar_detail_hint);
        this.chatbarHead = (NetworkedCacheableImageView) this.chatbarDetailHead.findViewById(R.id.iv_head);
        this.famousIcon = (ImageView) this.chatbarDetailHead.findViewById(R.id.iv_famous);
        this.vauthIcon = (ImageView) this.chatbarDetailHead.findViewById(R.id.iv_vauth);
        this.heatText = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_heat);
        this.numberText = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_number);
        this.chatbarNameText = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_chatbar_name);
        this.chatbarSwitchButton = (AutoBgImageButton) this.chatbarDetailHead.findViewById(R.id.btn_chatbar_switch);
        this.myChatbarInfoLayout = (LinearLayout) this.chatbarDetailHead.findViewById(R.id.ll_my_chatbar_info);
        this.rChatbarHead = (NetworkedCacheableImageView) this.chatbarDetailHead.findViewById(R.id.iv_rhead);
        this.rFamousIcon = (ImageView) this.chatbarDetailHead.findViewById(R.id.iv_rfamous);
        this.rVauthIcon = (ImageView) this.chatbarDetailHead.findViewById(R.id.iv_rvauth);
        this.rChatbarName = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_rchatbar_name);
        this.rTagName1 = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_rchatbar_tag_name1);
        this.rTagName2 = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_rchatbar_tag_name2);
        this.rLabel = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_rchatbar_label);
        this.recommendLayout = (LinearLayout) this.chatbarDetailHead.findViewById(R.id.ll_rcharbar);
        this.rCountdownText = (TextView) this.chatbarDetailHead.findViewById(R.id.tv_rcountdown);
        this.exitChatbarLayout = (LinearLayout) this.findView(R.id.ll_exit_chatbar);
        this.exitNameText = (TextView) this.findView(R.id.tv_exit_name);
        this.exitHintText = (TextView) this.findView(R.id.tv_exit_hint);
        this.exitNameText.setOnClickListener(this);
        this.exitHintText.setOnClickListener(this);
        this.chatbarTagPullList = (PullRefreshAndLoadMoreNewView) this.findView(R.id.lv_chatbar_tag);
        // The tag picker list can neither pull to refresh nor load more; it is filled only by tag
        // results.
        this.chatbarTagPullList.disablePullRefresh();
        this.chatbarTagPullList.setLoadingEnabled(false);
        this.chatbarTagList = this.chatbarTagPullList.getListView();
        this.chatbarTagList.setDivider(this.getResources().getDrawable(R.drawable.translucent_background));
        this.chatbarTagHead = this.inflater.inflate(R.layout.chatbar_tag_headview, null);
        this.chatbarTagList.addHeaderView(this.chatbarTagHead);
        // The tag adapter reports picks to tagListener.
        this.chatbarTagAdapter = new TagListAdapter(this.activity, this.tagItems, this.tagListener);
        this.chatbarTagPullList.setAdapter(this.chatbarTagAdapter);
        this.recentVisitLayout = (LinearLayout) this.chatbarTagHead.findViewById(R.id.ll_recent_visit);
        this.nowChatLayout = (LinearLayout) this.chatbarTagHead.findViewById(R.id.ll_now_chat);
        this.nowHotButton = (AutoBgImageButton) this.chatbarTagHead.findViewById(R.id.btn_now_hot);
        this.recentVisitButton = (AutoBgImageButton) this.chatbarTagHead.findViewById(R.id.btn_recent_visit);
        // These views live in the root layout, outside any list header.
        this.tagImage = (ImageView) this.findView(R.id.iv_tag_img);
        this.tagLayout = (LinearLayout) this.findView(R.id.ll_tag);
        this.tagNameText = (TextView) this.findView(R.id.tv_tag_name);
        this.tagChoiceButton = (AutoBgImageButton) this.findView(R.id.btn_tag_choice);
        this.messageHintIcon = (ImageView) this.findView(R.id.iv_message_hint);
        this.xiehouLayout = (LinearLayout) this.findView(R.id.ll_xiehoubg);
        this.xiehouText = (TextView) this.findView(R.id.tv_xiehou);
        this.xiehouIcon = (ImageView) this.findView(R.id.iv_xiehou);
        this.xiehouAnim = AnimationUtils.loadAnimation(this.activity, R.anim.anim_xiehou);
        // The listener is told when the xiehou animation starts, ends or repeats.
        this.xiehouAnim.setAnimationListener(new ChatBarAnimationListener(this));
        this.faxianList = (PullRefreshAndLoadMoreNewView) this.findView(R.id.lv_faxian);
        // Load more stays off until a GET_LOOK_LIST answer turns it on from its isEncrypted flag.
        this.faxianList.setLoadingEnabled(false);
        this.faxianList.clearOnItemClickListener();
        // The discovery list's pull events come to this fragment's onRefresh and onLoadMore.
        this.faxianList.setLoadListener(this);
        this.faxianListView = this.faxianList.getListView();
        this.faxianListView.setDivider(this.getResources().getDrawable(R.drawable.translucent_background));
        this.topLayout = this.inflater.inflate(R.layout.faxian_top_layout_new, null);
        this.faxianListView.addHeaderView(this.topLayout);
        this.faxianAdapter = new LookOrNearbyAdapter(this.faxianItems, this.activity, false);
        this.faxianList.setAdapter(this.faxianAdapter);
        this.topAdsLayout = (RelativeLayout) this.topLayout.findViewById(R.id.rl_top_ads);
        this.topDetailLayout = (LinearLayout) this.topLayout.findViewById(R.id.ll_top_detail);
        this.topAdPager = (ViewPager) this.topLayout.findViewById(R.id.ads_viewpager);
        this.topAdIndicator = (PageIndicator) this.topLayout.findViewById(R.id.page_indicator);
        this.topAdIndicator.setIndicatorDrawable(this.getResources().getDrawable(R.drawable.faxian2_ads_point_selector));
        this.topAdPager.setOnTouchListener(new ChatBarListTouchListener(this));
        // Both helpers read views found above, so they must run last.
        this.initTopLayoutViews();
        this.initGenderFilter();
    }

    /**
     * The result is the list height times the first visible position, minus the list's top. For
     * example, a height of 800, a first visible position of 2 and a top of 0 give 1600; with no
     * list view it is 0.
     */
    public int getListScrollY() {
        int y;
        View listView = this.faxianListView;
        if (listView == null) {
            y = 0;
        } else {
            int firstVisiblePosition = this.faxianListView.getFirstVisiblePosition();
            int top = -listView.getTop();
            y = listView.getHeight() * firstVisiblePosition + top;
        }
        return y;
    }

    private void initTopLayoutViews() {
        this.xiehouButton = (Button) this.topLayout.findViewById(R.id.btn_xiehou);
        this.nearButton = (Button) this.topLayout.findViewById(R.id.btn_near);
        this.searchButtonLayout = (FrameLayout) this.topLayout.findViewById(R.id.chat_main_search_button);
        this.xiehouButton.setOnClickListener(this);
        this.nearButton.setOnClickListener(this);
    }

    private void initGenderFilter() {
        // A male user starts with the female filter (index 0), and any other gender starts with
        // the male filter (index 1); the filter is never "all" at start.
        if (App.Session.getGender().equals("male")) {
            this.genderIndex = 0;
        } else {
            this.genderIndex = 1;
        }
        this.updateGenderIcon();
    }

    @Override
    public void onRequestInfo(RequestInfo params) {
        super.onRequestInfo(params);
        // Loading is hidden for every event, including events that never showed it.
        this.activity.hideLoading();
        if (params.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
            UiHelper.startNewMessageHint(this.activity, this.messageHintIcon);
        } else if (params.getHandler() == EventType.GET_LOOK_LIST) {
            // Flag 0 means success; any other flag leaves the discovery list and banner as they
            // were.
            if (params.getFlags() == 0) {
                // The request id field holds the online count, which is formatted into the xiehou
                // text.
                String strOnlineNum = params.getRequestId();
                this.xiehouText.setText(String.format(this.getString(R.string.string_onlinenum), strOnlineNum));
                // The answer's isEncrypted flag decides whether load more is allowed for the next
                // page.
                boolean encrypted = params.isEncrypted();
                this.faxianList.stopLoading();
                this.faxianList.setLoadingEnabled(encrypted);
                ArrayList top = (ArrayList) params.getExtra();
                // The banner list is replaced on every answer and cached in sessionStore before
                // the pager is rebuilt.
                if (this.topItems != null && !this.topItems.isEmpty()) {
                    this.topItems.clear();
                }
                this.topItems.addAll(top);
                App.sessionStore.clearLookTopList();
                App.sessionStore.saveLookTopList(this.topItems);
                this.setupTopAds();
                ArrayList list = (ArrayList) params.getPayload();
                // Rows are cleared and the cache rewritten only for the first page or a pull
                // refresh. With a non-zero start and no refresh, the rows are appended and the
                // cache stays as it was.
                if (this.faxianList.getStartIndex() == 0 || this.faxianList.isRefreshing()) {
                    this.faxianItems.clear();
                    App.sessionStore.clearLookList();
                    App.sessionStore.saveLookList(list);
                }
                this.faxianItems.addAll(list);
                this.faxianAdapter.notifyDataSetChanged();
            }
        } else if (params.getHandler() == EventType.GET_CHATBAR_LIST) {
            if (params.getFlags() == 0) {
                // A bar list answer always switches from the tag picker to the detail view and
                // sets its title and icon from title and chatbarType.
                this.hideView(this.chatbarTagLayout);
                this.showView(this.chatbarDetailLayout);
                this.chatbarDetailList.stopLoading();
                this.tagText.setText(this.title);
                UiHelper.setChatChannelIcon(this.chatbarImage, this.chatbarType, false);
                this.chatbarDetailItems.clear();
                ArrayList detailItems = (ArrayList) params.getPayload();
                this.chatbarDetailItems.clear();
                this.chatbarDetailItems.addAll(detailItems);
                // An empty result shows the empty prompt with the current title and icon in place
                // of the list.
                if (this.chatbarDetailItems != null && !this.chatbarDetailItems.isEmpty()) {
                    this.showView((View) this.chatbarDetailList);
                    this.hideView(this.detailEmptyLayout);
                } else {
                    this.tagNameText.setText(this.title);
                    UiHelper.setChatChannelIcon(this.tagImage, this.chatbarType, false);
                    this.showView(this.detailEmptyLayout);
                    this.hideView((View) this.chatbarDetailList);
                }
                if (this.chatbarType != 0) {
                    this.recommendLayout.setVisibility(View.GONE);
                }
                this.chatbarDetailAdapter.notifyDataSetChanged();
            }
        } else if (params.getHandler() == EventType.CLICK_ENTER_CHATBAR) {
            if (params.getFlags() == 0) {
                ChatbarInfo enterChatbar = (ChatbarInfo) params.getPayload();
                if (enterChatbar != null) {
                    // Entering your own bar also stores the fresh bar info on the owned-bar row's
                    // tag.
                    if (this.myChatbar != null && enterChatbar.getBarId().equals(this.myChatbar.getBarId())) {
                        this.myChatbarInfoLayout.setTag(enterChatbar);
                    }
                    ToastUtil.getInstance().showCenterToast(this.getString(R.string.now_enter_chatbar));
                    // Message 19 carries the entered bar to the handler.
                    Message msg = Message.obtain();
                    msg.obj = enterChatbar;
                    msg.what = 19;
                    this.handler.sendMessage(msg);
                }
            } else if (params.getFlags() == 101) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code1));
            } else if (params.getFlags() == 102) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code2));
            } else if (params.getFlags() == 103) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code3));
            } else if (params.getFlags() == 104) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code4));
            } else if (params.getFlags() == 105) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code5));
            } else if (params.getFlags() == 106) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code6));
            } else if (params.getFlags() == 107) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code7));
            } else if (params.getFlags() == 108) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code8));
            } else if (params.getFlags() == 999) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.chatbar_return_code9));
            }
        } else if (params.getHandler() == EventType.LIAOBA_TAGS) {
            if (params.getFlags() == 0) {
                // The tag list is replaced, not merged.
                this.tagItems.clear();
                ArrayList tags = (ArrayList) params.getPayload();
                this.tagItems.addAll(tags);
                this.chatbarTagAdapter.notifyDataSetChanged();
            }
        } else if (params.getHandler() == EventType.CHATBAR_HISTORY_LIST) {
            if (params.getFlags() == 0) {
                // The history header uses its own title and icon, and the recommend row is hidden
                // for history.
                this.tagText.setText(this.getString(R.string.recently_visited_chatbar));
                this.chatbarImage.setImageResource(R.drawable.chat_channel_history_small);
                this.recommendLayout.setVisibility(View.GONE);
                this.hideView(this.chatbarTagLayout);
                this.showView(this.chatbarDetailLayout);
                this.chatbarDetailItems.clear();
                ArrayList historyItems = (ArrayList) params.getPayload();
                this.chatbarDetailItems.addAll(historyItems);
                if (this.chatbarDetailItems != null && !this.chatbarDetailItems.isEmpty()) {
                    this.showView((View) this.chatbarDetailList);
                    this.hideView(this.detailEmptyLayout);
                } else {
                    this.tagNameText.setText(this.title);
                    UiHelper.setChatChannelIcon(this.tagImage, this.chatbarType, false);
                    // An empty history shows the history null hint in the empty prompt.
                    this.chatbarDetailHint.setText(this.getString(R.string.chatbar_history_null_hint));
                    this.showView(this.detailEmptyLayout);
                    this.hideView((View) this.chatbarDetailList);
                }
                this.chatbarDetailAdapter.notifyDataSetChanged();
            }
        } else if (params.getHandler() == EventType.GET_MY_CHATBAR_INFO) {
            if (params.getFlags() == 0) {
                // A success stores the bar both here and in the session.
                this.hasMyChatbar = true;
                this.myChatbar = (ChatbarInfo) params.getPayload();
                App.Session.setMyChatbar(this.myChatbar);
                // isFirstEnter is set true after a bar is created; while it stays true, each
                // answer here shows the row and joins the bar.
                if (App.preferences.getBoolean("isFirstEnter", false)) {
                    this.myChatbarInfoLayout.setVisibility(View.VISIBLE);
                    this.joinChatbar(this.myChatbar.getBarId());
                }
                if (App.myChatbarChanged) {
                    App.myChatbarChanged = false;
                }
            } else {
                // Any failure flag counts as having no bar and hides the row.
                this.hasMyChatbar = false;
                this.myChatbarInfoLayout.setVisibility(View.GONE);
            }
            // Updates the right icon to match; it changes nothing off the chat bar tab.
            this.updateTopRightIcon();
        } else if (params.getHandler() == EventType.GET_CHATBAR_AD_INFO) {
            if (params.getFlags() == 0) {
                ArrayList ads = (ArrayList) params.getPayload();
                // The ad list is replaced, and setupChatbarAds rebuilds the pager from it.
                if (this.chatbarAdItems != null && !this.chatbarAdItems.isEmpty()) {
                    this.chatbarAdItems.clear();
                }
                this.chatbarAdItems.addAll(ads);
                this.setupChatbarAds();
            }
        } else if (params.getHandler() == EventType.QUIT_CHATBAR) {
            if (params.getFlags() == 0) {
                // A successful quit hides the owned-bar row; a failure leaves it showing.
                this.myChatbarInfoLayout.setVisibility(View.GONE);
            } else {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.quit_chatbar_fail));
            }
        } else if (params.getHandler() == EventType.RECOMMEND_CHARBAR) {
            if (params.getFlags() == 0) {
                ArrayList bars = (ArrayList) params.getPayload();
                // A non-empty list replaces the stored bars and binds the first one; an empty or
                // null list hides the row.
                if (bars != null && !bars.isEmpty()) {
                    this.recommendLayout.setVisibility(View.VISIBLE);
                    this.recommendBars.clear();
                    this.recommendBars.addAll(bars);
                    this.bindFirstRecommend();
                } else {
                    this.recommendLayout.setVisibility(View.GONE);
                }
            }
        } else if (params.getHandler() == EventType.CREATE_LIAOBA_SUCCESS) {
            // After a bar is created, the own-bar info is asked for again and isFirstEnter is
            // saved, so that answer joins the new bar.
            this.requestBarInfo();
            App.preferences.edit().putBoolean("isFirstEnter", true).commit();
        }
    }

    final void bindRandomRecommend() {
        if (this.recommendBars != null && !this.recommendBars.isEmpty()) {
            // Picks a uniform index from 0 to size minus 1; with 4 bars, any of 0 to 3.
            int index = new Random().nextInt(this.recommendBars.size());
            ChatbarInfo bar = (ChatbarInfo) this.recommendBars.get(index);
            this.recommendLayout.setTag(bar);
            this.rChatbarHead.loadImage(bar.getAvatar(), false, 100.0f, "");
            UiHelper.setTextIfNotEmpty(this.rChatbarName, bar.getTopic());
            UiHelper.setTypeLabel(this.rTagName2, bar.getTagName(), bar.getTagId());
            UiHelper.setGenderLabel(this.rLabel, bar.getLabel());
            // Non-numeric or missing levels parse to 0, so the badge and auth icon take their 0
            // state.
            int bigLevel = NumberParser.parseIntOrDefault(bar.getFamousLevel(), 0);
            UiHelper.setCelebrityBadgeSmall(bigLevel, this.rFamousIcon);
            bigLevel = NumberParser.parseIntOrDefault(bar.getVauth(), 0);
            UiHelper.setVisibleIfPositive(bigLevel, this.rVauthIcon);
            // System bars get an extra official label with type "6"; others hide that label.
            if (bar.isSystem()) {
                this.rTagName1.setVisibility(View.VISIBLE);
                UiHelper.setTypeLabel(this.rTagName1, this.getString(R.string.chatbar_meach_official), "6");
            } else {
                this.rTagName1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the same fields as bindRandomRecommend but always uses the first bar; it runs when a
     * recommend answer arrives.
     */
    private void bindFirstRecommend() {
        if (this.recommendBars != null && !this.recommendBars.isEmpty()) {

            ChatbarInfo bar = (ChatbarInfo) this.recommendBars.get(0);
            this.recommendLayout.setTag(bar);
            this.rChatbarHead.loadImage(bar.getAvatar(), false, 100.0f, "");
            UiHelper.setTextIfNotEmpty(this.rChatbarName, bar.getTopic());
            UiHelper.setTypeLabel(this.rTagName2, bar.getTagName(), bar.getTagId());
            UiHelper.setGenderLabel(this.rLabel, bar.getLabel());
            int bigLevel = NumberParser.parseIntOrDefault(bar.getFamousLevel(), 0);
            UiHelper.setCelebrityBadgeSmall(bigLevel, this.rFamousIcon);
            bigLevel = NumberParser.parseIntOrDefault(bar.getVauth(), 0);
            UiHelper.setVisibleIfPositive(bigLevel, this.rVauthIcon);
            if (bar.isSystem()) {
                this.rTagName1.setVisibility(View.VISIBLE);
                UiHelper.setTypeLabel(this.rTagName1, this.getString(R.string.chatbar_meach_official), "6");
            } else {
                this.rTagName1.setVisibility(View.GONE);
            }
        }
    }

    public void showEnteringChatbar(ChatbarInfo chatbar) {
        if (chatbar != null) {
            this.exitChatbarLayout.setVisibility(View.VISIBLE);
            // All three views get the bar as their tag, so the exit button and both texts act on
            // the same bar.
            this.exitNameText.setTag(chatbar);
            this.exitHintText.setTag(chatbar);
            this.exitChatbarButton.setTag(chatbar);
            // Starts at 3, so with one-minute ticks the banner lasts a few minutes before the exit
            // click.
            this.startExitCountdown(3);
            UiHelper.setTextIfNotEmpty(this.exitNameText, String.format(this.getString(R.string.entering_chatbar), chatbar.getTopic()));
        }
    }

    public void onChatbarKicked(String chatId) {
        // Reacts only while the entering banner shows and its bar id matches; in every other case
        // the kick is ignored here.
        if (!TextUtils.isEmpty(chatId) && this.exitChatbarLayout.getVisibility() == View.VISIBLE) {
            ChatbarInfo bar = (ChatbarInfo) this.exitNameText.getTag();
            if (bar != null && bar.getBarId().equals(chatId)) {
                ToastUtil.getInstance().showBottomToast(this.getString(R.string.kick_chatbar_hint_2));
                this.exitChatbarLayout.setVisibility(View.GONE);
                // Cancels the pending tick, so no exit click follows the kick.
                this.handler.removeMessages(23);
            }
        }
    }

    void startExitCountdown(int time) {
        try {
            // The label shows the count it was called with; any exception in this method is caught
            // and ignored.
            this.exitHintText.setText(this.getString(R.string.chatbar_auto_exit, new Object[]{time}));
            Message msg = this.handler.obtainMessage(23);
            // counts down once a minute, leaving the chat bar when it runs out
            if (--time >= 0) {
                msg.arg1 = time;
                this.handler.sendMessageDelayed(msg, 60000L);
            } else {
                this.exitChatbarButton.performClick();
            }
        } catch (Exception nfe) {
        }
    }

    private void setupChatbarAds() {
        if (this.chatbarAdItems != null && !this.chatbarAdItems.isEmpty()) {
            this.chatbarAdViews.clear();
            // One blank page view is inflated per ad item, so the pager and indicator counts match
            // the ad count.
            for (int i = 0; i < this.chatbarAdItems.size(); ++i) {
                View item = this.inflater.inflate(R.layout.viewpager_item, null);
                this.chatbarAdViews.add(item);
            }
            // The adapter is created once and reused; later calls only set it again and notify.
            if (this.chatbarAdAdapter == null) {
                this.chatbarAdAdapter = new ChatbarAdPagerAdapter(this, this.chatbarAdViews);
            }
            this.chatbarAdPager.setAdapter(this.chatbarAdAdapter);
            this.chatbarAdIndicator.setCount(this.chatbarAdViews.size());
            // setChatbarAdListener below replaces this listener, since setOnPageChangeListener
            // holds one listener at a time.
            this.chatbarAdPager.setOnPageChangeListener(this.chatbarAdPageListener);
            this.chatbarAdAdapter.notifyDataSetChanged();
            if (this.chatbarAdViews != null && !this.chatbarAdViews.isEmpty()) {
                this.startChatbarAdTimer();
            } else {
                this.stopChatbarAdTimer();
            }
            this.setChatbarAdListener();
        } else {
            // With no ad items, the chat bar ad area is hidden.
            this.chatbarAdsLayout.setVisibility(View.GONE);
        }
    }

    void bindMyChatbarInfo(ChatbarInfo chatbar) {
        if (chatbar != null) {
            // The row is marked as shown and made visible before its fields are filled.
            this.myChatbarShown = true;
            this.showView(this.myChatbarInfoLayout);
            this.chatbarHead.loadImage(chatbar.getAvatar(), false, 100.0f, "");
            // Heat and online count are joined to their label strings as text.
            UiHelper.setTextIfNotEmpty(this.heatText, this.getString(R.string.liaoba_heat) + chatbar.getHot());
            UiHelper.setTextIfNotEmpty(this.chatbarNameText, chatbar.getTopic());
            UiHelper.setTextIfNotEmpty(this.numberText, chatbar.getCurOnlinePersons() + this.getString(R.string.string_people));
            int bigLevel = NumberParser.parseIntOrDefault(chatbar.getFamousLevel(), 0);
            UiHelper.setCelebrityBadgeSmall(bigLevel, this.famousIcon);
            bigLevel = NumberParser.parseIntOrDefault(chatbar.getVauth(), 0);
            UiHelper.setVisibleIfPositive(bigLevel, this.vauthIcon);
        }
    }

    /**
     * Builds the top banner the same way setupChatbarAds builds the chat bar banner, one blank
     * page per top item, and hides the top ad area when topItems is empty.
     */
    final void setupTopAds() {
        if (this.topItems != null && !this.topItems.isEmpty()) {
            this.topAdViews.clear();
            for (int i = 0; i < this.topItems.size(); ++i) {
                View item = this.inflater.inflate(R.layout.viewpager_item, null);
                this.topAdViews.add(item);
            }
            if (this.topAdAdapter == null) {
                this.topAdAdapter = new TopAdPagerAdapter(this, this.topAdViews);
            }
            this.topAdPager.setAdapter(this.topAdAdapter);
            this.topAdIndicator.setCount(this.topAdViews.size());
            // setTopAdListener below replaces this listener in the same way.
            this.topAdPager.setOnPageChangeListener(this.topAdPageListener);
            this.topAdAdapter.notifyDataSetChanged();
            if (this.topAdViews != null && this.topAdViews.size() > 0) {
                this.startTopAdTimer();
            } else {
                this.stopTopAdTimer();
            }
            this.setTopAdListener();
        } else {
            this.topAdsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy2() {
    }

    /**
     * Called when the main screen goes away: the banner timers stop and no exit tick stays queued.
     */
    public void release() {
        this.stopTopAdTimer();
        this.stopChatbarAdTimer();
        this.handler.removeMessages(23);
    }

    /**
     * Asks for the first page of the discovery list, as a pull refresh does; MainActivity calls it
     * from onCreate, before this fragment has its views, so it sends only the request.
     */
    public void refresh() {
        if (App.checkNetAndLogin()) {
            Message msg = this.requestHandler.obtainMessage();
            msg.arg1 = 20;
            this.requestHandler.sendMessage(msg);
        }
    }

    /**
     * Redraws the discovery list with what it holds.
     */
    public void updateView() {
        if (this.faxianAdapter != null) {
            this.faxianAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While a finger is on the chat bar ad pager its auto scroll stops; it starts again when the
     * finger is lifted.
     */
    final void handleTouchForTopTips(int action) {
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            this.stopChatbarAdTimer();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.startChatbarAdTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ViewPager reports scroll state 0 as idle, 1 as dragging and 2 as settling. Here 0 and 3
     * restart the 3-second timer, 1 and 2 cancel it, and any other value does nothing.
     */
    private void switchChatbarAd(int state) {
        switch (state) {
            case 0:
            case 3: {
                this.chatbarAdHandler.removeCallbacks(this.chatbarAdRunnable);
                this.chatbarAdHandler.postDelayed(this.chatbarAdRunnable, 3000L);
                break;
            }
            case 1:
            case 2: {
                this.stopChatbarAdTimer();
            }
        }
    }

    /**
     * Uses the same state mapping as switchChatbarAd, but for the top banner's timer.
     */
    final void switchTopAd(int state) {
        switch (state) {
            case 0:
            case 3: {
                this.topAdHandler.removeCallbacks(this.topAdRunnable);
                this.topAdHandler.postDelayed(this.topAdRunnable, 3000L);
                break;
            }
            case 1:
            case 2: {
                this.stopTopAdTimer();
            }
        }
    }

    public void startTopAdTimer() {
        // Removing first keeps at most one pending run, so repeated starts never speed up the
        // scroll.
        this.topAdHandler.removeCallbacks(this.topAdRunnable);
        this.topAdHandler.postDelayed(this.topAdRunnable, 3000L);
        // A restart resets the tracked page to 0.
        this.topAdIndex = 0;
    }

    public void stopTopAdTimer() {
        this.topAdHandler.removeCallbacks(this.topAdRunnable);
    }

    private void setTopAdListener() {
        this.topAdPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                DiscoverFragment.this.switchTopAd(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps topAdIndex at the page the user or the scroller settled on.
                DiscoverFragment.this.topAdIndex = arg0;
            }
        });
    }

    public void startChatbarAdTimer() {
        // Same single-pending rule as startTopAdTimer, for the chat bar banner.
        this.chatbarAdHandler.removeCallbacks(this.chatbarAdRunnable);
        this.chatbarAdHandler.postDelayed(this.chatbarAdRunnable, 3000L);
        this.chatbarAdIndex = 0;
    }

    public void stopChatbarAdTimer() {
        this.chatbarAdHandler.removeCallbacks(this.chatbarAdRunnable);
    }

    private void setChatbarAdListener() {
        this.chatbarAdPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                DiscoverFragment.this.switchChatbarAd(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps chatbarAdIndex at the page now shown.
                DiscoverFragment.this.chatbarAdIndex = arg0;
            }

        });
    }

    private void showGenderDialog() {
        String[] sexArr = this.getResources().getStringArray(R.array.nearbyfilter);
        // The choices come from the nearbyfilter string array.
        CustomDialog dialog = CustomDialog.newListInstance(this.activity, false, this.getString(R.string.string_enter_person_info_select_sex), sexArr);
        // The dialog's confirm text is set to the cancel string, and the pick arrives through the
        // cancel callback, which gets the same array.
        dialog.setConfirmText(this.getString(R.string.string_cancel));
        dialog.setCancelCallback(new GenderPickListener(this, sexArr));
        dialog.onSignal();
    }

    final void updateGenderIcon() {
        // The icon shows the filter: 0 a girl icon, 1 a boy icon, and 2 or any other value the all
        // icon.
        if (this.genderIndex == 0) {
            this.titleBar.rightButton.setImageResource(R.drawable.duim_icon_screen_girl);
        } else if (this.genderIndex == 1) {
            this.titleBar.rightButton.setImageResource(R.drawable.duim_icon_screen_boy);
        } else {
            this.titleBar.rightButton.setImageResource(R.drawable.duim_icon_screen_all);
        }
    }

    public void reloadChatbarList() {
        // Reloads only on the chat bar tab; in every other case the spinner is stopped so the pull
        // view does not stay in its loading state.
        if (this.tabMode == 1) {
            if (App.checkNetAndLogin()) {
                Message msg = this.requestHandler.obtainMessage();
                msg.arg1 = 22;
                this.requestHandler.sendMessage(msg);
            } else {
                this.chatbarDetailList.stopLoading();
            }
        } else {
            this.chatbarDetailList.stopLoading();
        }
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
        // The scroll listener is attached again on each load-more call.
        view.setOnScrollListener(this.scrollListener);
        if (App.checkNetAndLogin()) {
            Message msg = this.requestHandler.obtainMessage();
            msg.arg1 = 19;
            this.requestHandler.sendMessage(msg);
        } else {
            // Offline, the loading footer is stopped at once instead of waiting for an answer.
            this.faxianList.stopLoading();
        }
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView view) {
        // A refresh brings the search bar back if it was hidden.
        if (this.searchButtonLayout.getVisibility() == View.GONE) {
            this.searchButtonLayout.setVisibility(View.VISIBLE);
        }
        // Code 20 is the same one refresh() posts.
        if (App.checkNetAndLogin()) {
            Message msg = this.requestHandler.obtainMessage();
            msg.arg1 = 20;
            this.requestHandler.sendMessage(msg);
        } else {
            this.faxianList.stopLoading();
        }
    }

    public void setModeChatbar() {
        // Only sets the mode; onCreateView reads it to open the chat bar tab on first display.
        this.tabMode = 1;
    }

    @Override
    public void switchTab(int tabIndex) {
        // tabMode is stored first, so updateTopRightIcon and later onClick calls see the new tab.
        this.tabMode = tabIndex;
        switch (tabIndex) {
            case 0: {
                // Only the tab's views and icon change; nothing is requested again.
                this.showView(this.faxianList);
                this.hideView(this.chatbarLayout);
                this.titleBar.rightButton.setImageResource(R.drawable.find_icon_screen);
                break;
            }
            case 1: {
                // The xiehou entry views are hidden on the chat bar tab, and switching back to tab
                // 0 does not show them again here.
                this.xiehouIcon.setVisibility(View.GONE);
                this.xiehouLayout.setVisibility(View.GONE);
                this.showView(this.chatbarLayout);
                this.hideView(this.faxianList);
                this.updateTopRightIcon();
                // Each switch to the chat bar tab sends five requests again: ads, recommended
                // bars, own bar, untagged bar list and tags.
                this.requestChatbarStatus();
                this.requestRecommendBars();
                this.requestBarInfo();
                this.requestTagChatbars(null);
                this.requestTagList();
            }
        }
    }

    private void updateTopRightIcon() {
        if (this.tabMode == 1) {
            // Owners see the my-bar icon and others the build icon; on the discovery tab the icon
            // is left alone.
            if (this.hasMyChatbar) {
                this.titleBar.rightButton.setImageResource(R.drawable.chat_icon_mylb);
            } else {
                this.titleBar.rightButton.setImageResource(R.drawable.chat_build);
            }
        }
    }

    public void requestChatbarStatus() {
        if (App.checkNetAndLogin()) {
            // Sends only the ad info broadcast; the answer arrives as GET_CHATBAR_AD_INFO.
            Intent intent = new Intent(NotifyActions.actionRequestToGetChatbarAdInfo);
            this.activity.sendBroadcast(intent);
        }
    }

    public void requestTagChatbars(String tagId) {
        // This checks App.networkConnected rather than App.checkNetAndLogin().
        if (App.networkConnected) {
            Intent dataRequest = new Intent(NotifyActions.actionRequestToGetChatbarList);
            // A null tag id asks for the untagged list, as the now-chat path and switchTab do.
            dataRequest.putExtra("tag_id", tagId);
            // The server start is one past the list's start index, so a start index of 0 is sent
            // as "1"; the end index is sent as the count.
            dataRequest.putExtra("start", "" + (this.chatbarTagPullList.startIndex + 1));
            dataRequest.putExtra("count", "" + this.chatbarTagPullList.endIndex);
            this.activity.sendBroadcast(dataRequest);
        }
    }

    public void sendQuitChatbar(String barId) {
        // Broadcast with no network or login check, unlike the other requests here.
        Intent intent = new Intent(NotifyActions.notifyExitChatbar);
        intent.putExtra("barid", barId);
        this.activity.sendBroadcast(intent);
    }

    public void requestOwnChatbars() {
        if (App.checkNetAndLogin()) {
            Intent intent = new Intent(NotifyActions.notifyShakeEnterChat);
            this.activity.sendBroadcast(intent);
        }
    }

    public void joinChatbar(String barId) {
        if (App.checkNetAndLogin()) {
            // The loading shown here is hidden by onRequestInfo on the next answer of any kind.
            Intent dataRequest = new Intent(NotifyActions.actionRequestToClickEnterChatbar);
            dataRequest.putExtra("barid", barId);
            this.activity.sendBroadcast(dataRequest);
            this.activity.showLoading();
        } else {
            // Offline, only a toast appears and no request is sent.
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_network_error));
        }
    }

    public void requestChatbarHistory() {
        if (App.checkNetAndLogin()) {
            // Each packet request below carries an empty argument list, and the command string
            // alone picks the query.
            PacketSender.send(PacketSender.buildRequest(new ArrayList(), "chatbar", "chatbar:visit:history"));
        }
    }

    public void requestRecommendBars() {
        // Like requestTagChatbars, this checks only App.networkConnected.
        if (App.networkConnected) {
            PacketSender.send(PacketSender.buildRequest(new ArrayList(), "chatbar", "chatbar:recommend:bar:list"));
        }
    }

    final void requestTagList() {
        if (App.checkNetAndLogin()) {
            PacketSender.send(PacketSender.buildRequest(new ArrayList(), "chatbar", "chatbar:taglist"));
        }
    }

    final void requestBarInfo() {
        if (App.checkNetAndLogin()) {
            PacketSender.send(PacketSender.buildRequest(new ArrayList(), "chatbar", "chatbar:barinfo"));
        }
    }

    private void startCountdown() {
        // Starts a ChatBarCountdownThread on a new thread each time it is called.
        new Thread(new ChatBarCountdownThread(this)).start();
    }

}
