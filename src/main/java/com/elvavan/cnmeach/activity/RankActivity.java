/*
 * Shows four ranking lists in a swipeable ViewPager under a row of radio tabs. Each page is a
 * pull-to-refresh list whose first three entries are drawn into two header views above the adapter
 * rows. Tab changes and page swipes end in selectTab, which slides the cursor and recolors the
 * tabs. It then maps the page position to a ranking type code (0 goddess, 1 rich, 2 charm, 3
 * newcomer), sends a request broadcast when that list's need-load flag is set, and rebinds the
 * headers from the lists already held. Header avatars are kept in fields so leaving a tab,
 * stopping or destroying can release their images under the shared cache tag.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.RankGridAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.activity.RankLocationActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.OnRefreshListener;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.RankData;
import net.dalrira.RankLocation;
import net.dalrira.UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 上方tab切换的排行榜页面
 */
public class RankActivity extends TitleBarActivity {
    private ImageButton         backButton;
    private ImageButton         squareButton;
    TextView                    titleView;

    private ImageView           cursorView;
    /**
     * String resource ids for the tab labels. Index i becomes both the text and the view id of the
     * i-th tab button, so this order must line up with the page order built in initViews.
     */
    private Integer[]           tabTitles  = new Integer[] { R.string.string_nabob_people, R.string.string_greet_people, R.string.string_glamour_people, R.string.string_new_people };
    /**
     * Filled once by createTabButtons and added to tabGroup by attachTabButtons.
     */
    List<RadioButton>           tabButtons = new ArrayList<RadioButton>();
    private LinearLayout        titleLayout;

    private LayoutInflater      layoutInflater;
    RadioGroup                  tabGroup;
    private ViewPagerAdapter    pagerAdapter;
    /**
     * Pages in pager order. A page's index here is the position that onPageSelected passes to
     * selectTab.
     */
    private List<View>          pageViews  = new ArrayList<View>();
    ViewPager                   viewPager;
    /**
     * A quarter of the display width in pixels, e.g. 1080 px gives 270. It is the width of each
     * tab button and of the cursor.
     */
    private int                 tabWidth;
    /**
     * X position in pixels where the cursor's last slide ended; the next TranslateAnimation starts
     * from it. Begins at 0, the left edge of the first tab.
     */
    private int                 cursorOffset;

    /** 是否显示地区排行 */
    boolean                     showArea   = false;

    /** 地区 */
    String                      areaName   = "";

    /**
     * Used both as the key for App.pushActivity and as the image cache tag for every avatar load
     * and release in this activity.
     */
    String                      tag        = "RankActivity";
    /**
     * Ranking type code of the tab shown before the current one, or -1 until selectTab has run
     * once. selectTab uses it to release the images of the tab being left.
     */
    private int                 previousTab = -1;
    /**
     * Read once when the activity is constructed; later changes to App.locationCity are not seen here.
     */
    String                      userCity   = App.locationCity;
    /**
     * Null until showRankPopup creates it; replaced on every call.
     */
    PopupWindow                 popupWindow = null;

    /**
     * These listeners are built during field initialization, before onCreate runs, and each keeps
     * a reference to this activity.
     */
    private View.OnClickListener clickListener             = new RankTitleClickListener(this);
    private View.OnClickListener moreRichListener          = new FuhaoMoreClickListener(this);
    private View.OnClickListener moreGoddessListener       = new NvshenMoreClickListener(this);
    private View.OnClickListener moreNewcomerListener      = new XinrenMoreClickListener(this);
    private View.OnClickListener moreCharmListener         = new MeiliMoreClickListener(this);

    /**
     * Order matters here. The layout is set before initViews looks views up, and the intent extras
     * are read before initViews so the title can be set right after it. The tab listeners and the
     * receiver are attached only once the pages exist, and the static instance is published last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        setContentView(R.layout.rank);
        setBackPressFinish(true);

        setLeftImageMode(false);

        // Null when the caller passes no area; onResume later fills it from App.getBindArea() if
        // StringUtils.isBlank still judges it blank.
        areaName = getIntent().getStringExtra("area");
        showArea = getIntent().getBooleanExtra("isShowArea", false);

        initViews();
        setTitleBarMode(Side.NON);

        // In area mode a known area only changes the title to the area name followed by 周榜.
        // Without one, the activity hands off to RankLocationActivity with "week" as the selected
        // period.
        if (showArea) {
            if (!StringUtils.isBlank(areaName)) {
                titleView.setText(areaName + "周榜");
            } else {
                openRankLocation("week");
            }
        }

        bindTabListeners();

        // Unregistered in finish or in onExitActivity; whichever runs second has its unregister
        // fail and caught.
        registerRankReceiver();

        scheduleInitialLoad();
        // Static handle for code outside this activity; reset to null in onDestroy.
        instance = this;
    }

    /**
     * Builds the page for ranking type code 1. The footer and both headers are added before
     * setAdapter, which older ListView versions require, and they stay hidden until data is bound.
     * The top header is added before the pair header, so the first-place card sits above the
     * second/third pair.
     */
    private View createRichPage() {
        View layout = layoutInflater.inflate(R.layout.rank_page1, null);

        // The layout's list is a pull-to-refresh wrapper; the plain ListView inside it carries the
        // headers, the footer and the adapter.
        richRefreshList = (PullToRefreshListView) layout.findViewById(R.id.scrollRank);
        richListView = richRefreshList.getRefreshableView();
        styleListView(richListView);
        richRefreshList.setOnRefreshListener(richRefreshListener);

        richFooterView = layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
        richMoreButton = (Button) richFooterView.findViewById(R.id.get_more_btn);
        // The "more" footer starts GONE and only its button gets a listener here.
        richFooterView.setVisibility(View.GONE);
        richListView.addFooterView(richFooterView);

        richTopHeader = layoutInflater.inflate(R.layout.rank_view1, null);
        richTopHeader.setVisibility(View.GONE);
        richListView.addHeaderView(richTopHeader);

        richPairHeader = layoutInflater.inflate(R.layout.rank_view2, null);
        richPairHeader.setVisibility(View.GONE);
        richListView.addHeaderView(richPairHeader);

        // Type code 1 here is the same code that selectTab, refreshTab and clearTabImages use for
        // this list.
        richAdapter = new RankGridAdapter(this, 1, richList);
        richListView.setAdapter(richAdapter);
        richAdapter.setImageTag(tag);
        setScrollListener(richListView);
        richMoreButton.setOnClickListener(moreRichListener);

        // Each page has its own info image, but all four share infoClickListener.
        View info = layout.findViewById(R.id.info_img);
        info.setOnClickListener(infoClickListener);

        return layout;
    }


    /**
     * Gives every page's list the same look and hides it. The selector and the divider are
     * transparent, with the 2 px divider height leaving a transparent gap between rows, and the
     * scrolling cache is turned off.
     */
    private void styleListView(ListView lv){
        lv.setCacheColorHint(R.color.transparent);
        lv.setScrollingCacheEnabled(false);
        lv.setSelector(R.color.transparent);
        lv.setDivider(getResources().getDrawable(R.color.transparent));
        lv.setDividerHeight(2);
        lv.setVisibility(View.GONE);
    }

    /**
     * Same construction as createRichPage, with the goddess fields and type code 0.
     */
    private View createGoddessPage() {
        View layout = layoutInflater.inflate(R.layout.rank_page1, null);

        goddessRefreshList = (PullToRefreshListView) layout.findViewById(R.id.scrollRank);
        goddessListView = goddessRefreshList.getRefreshableView();
        styleListView(goddessListView);
        goddessRefreshList.setOnRefreshListener(goddessRefreshListener);

        goddessFooterView = layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
        goddessMoreButton = (Button) goddessFooterView.findViewById(R.id.get_more_btn);
        goddessFooterView.setVisibility(View.GONE);
        goddessListView.addFooterView(goddessFooterView);

        goddessTopHeader = layoutInflater.inflate(R.layout.rank_view1, null);
        goddessTopHeader.setVisibility(View.GONE);
        goddessListView.addHeaderView(goddessTopHeader);

        goddessPairHeader = layoutInflater.inflate(R.layout.rank_view2, null);
        goddessPairHeader.setVisibility(View.GONE);
        goddessListView.addHeaderView(goddessPairHeader);

        goddessAdapter = new RankGridAdapter(this, 0, goddessList);
        goddessListView.setAdapter(goddessAdapter);
        goddessAdapter.setImageTag(tag);
        setScrollListener(goddessListView);
        goddessMoreButton.setOnClickListener(moreGoddessListener);

        View info = layout.findViewById(R.id.info_img);
        info.setOnClickListener(infoClickListener);

        return layout;
    }

    /**
     * Same construction as createRichPage, with the newcomer fields and type code 3. initViews
     * adds this page last, after the charm page.
     */
    private View createNewcomerPage() {
        View layout = layoutInflater.inflate(R.layout.rank_page1, null);

        newcomerRefreshList = (PullToRefreshListView) layout.findViewById(R.id.scrollRank);
        newcomerListView = newcomerRefreshList.getRefreshableView();
        styleListView(newcomerListView);
        newcomerRefreshList.setOnRefreshListener(newcomerRefreshListener);

        newcomerFooterView = layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
        newcomerMoreButton = (Button) newcomerFooterView.findViewById(R.id.get_more_btn);
        newcomerFooterView.setVisibility(View.GONE);
        newcomerListView.addFooterView(newcomerFooterView);

        newcomerTopHeader = layoutInflater.inflate(R.layout.rank_view1, null);
        newcomerTopHeader.setVisibility(View.GONE);
        newcomerListView.addHeaderView(newcomerTopHeader);

        newcomerPairHeader = layoutInflater.inflate(R.layout.rank_view2, null);
        newcomerPairHeader.setVisibility(View.GONE);
        newcomerListView.addHeaderView(newcomerPairHeader);

        newcomerAdapter = new RankGridAdapter(this, 3, newcomerList);
        newcomerListView.setAdapter(newcomerAdapter);
        newcomerAdapter.setImageTag(tag);
        setScrollListener(newcomerListView);
        newcomerMoreButton.setOnClickListener(moreNewcomerListener);

        View info = layout.findViewById(R.id.info_img);
        info.setOnClickListener(infoClickListener);

        return layout;
    }

    /**
     * Same construction as createRichPage, with the charm fields and type code 2. initViews adds
     * this page third, so page position 2 maps to type code 2.
     */
    private View createCharmPage() {
        View layout = layoutInflater.inflate(R.layout.rank_page1, null);

        charmRefreshList = (PullToRefreshListView) layout.findViewById(R.id.scrollRank);
        charmListView = charmRefreshList.getRefreshableView();
        styleListView(charmListView);
        charmRefreshList.setOnRefreshListener(charmRefreshListener);

        charmFooterView = layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
        charmMoreButton = (Button) charmFooterView.findViewById(R.id.get_more_btn);
        charmFooterView.setVisibility(View.GONE);
        charmListView.addFooterView(charmFooterView);

        charmTopHeader = layoutInflater.inflate(R.layout.rank_view1, null);
        charmTopHeader.setVisibility(View.GONE);
        charmListView.addHeaderView(charmTopHeader);

        charmPairHeader = layoutInflater.inflate(R.layout.rank_view2, null);
        charmPairHeader.setVisibility(View.GONE);
        charmListView.addHeaderView(charmPairHeader);

        charmAdapter = new RankGridAdapter(this, 2, charmList);
        charmListView.setAdapter(charmAdapter);
        charmAdapter.setImageTag(tag);
        setScrollListener(charmListView);
        charmMoreButton.setOnClickListener(moreCharmListener);

        View info = layout.findViewById(R.id.info_img);
        info.setOnClickListener(infoClickListener);

        return layout;
    }

    /**
     * One filter with five actions for the single rankReceiver. The receiver is a field
     * initialized at declaration, so it already exists when onCreate reaches this call.
     */
    private void registerRankReceiver() {
        IntentFilter rankFilter = new IntentFilter();
        rankFilter.addAction(NotifyActions.getRankingList);
        rankFilter.addAction(NotifyActions.downloadIconSuccess);
        rankFilter.addAction(NotifyActions.notifyMyselfLocation);
        rankFilter.addAction(NotifyActions.notifySetRankLocation);
        rankFilter.addAction(NotifyActions.notifyRankList);
        this.registerReceiver(rankReceiver, rankFilter);
    }

    /**
     * onCreate runs on the main thread, so the new Handler posts RankInitRunnable to the main
     * looper, where it runs 300 ms later. By then onCreate has returned and a layout pass has
     * normally placed the tab buttons, whose getLeft values selectTab reads.
     */
    private void scheduleInitialLoad() {
        new Handler().postDelayed(new RankInitRunnable(this), 300L);
    }

    /**
     * Runs selectTab after the same 300 ms delay. tab must be a page position from 0 to 3; any
     * other value makes tabGroup.getChildAt return null and selectTab fail.
     */
    void scheduleTabSelect(final int tab) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                selectTab(tab);
            }
        }, 300L);
    }

    /** 头像Url列表 */
    public ArrayList<String> imageUrls = new ArrayList<String>();

    /** 富豪榜列表 */
    boolean                     richNeedLoad;
    /**
     * Pull-to-refresh wrapper, inner ListView and adapter of the rich page, all set in
     * createRichPage.
     */
    PullToRefreshListView       richRefreshList;
    ListView                    richListView;
    RankGridAdapter             richAdapter;
    /** 富豪榜前三名头像 */
    NetworkedCacheableImageView richTopAvatar;
    /**
     * Second- and third-place avatar views from the latest bindRichRows. clearTabImages releases
     * them when type code 1 is left.
     */
    private NetworkedCacheableImageView richSecondAvatar;
    private NetworkedCacheableImageView richThirdAvatar;
    /** 富豪榜的Footer */
    View                        richFooterView;

    /** 富豪榜的头标 */
    private View                    richTopHeader;
    /**
     * Second and third place side by side; made visible once at least two entries exist.
     */
    private View                    richPairHeader;
    /**
     * Button inside the footer; its clicks go to moreRichListener.
     */
    Button                      richMoreButton;

    /** 女神榜列表 */
    boolean                     goddessNeedLoad;
    /**
     * Goddess counterparts of the rich fields above, set in createGoddessPage and bindGoddessRows.
     */
    PullToRefreshListView       goddessRefreshList;
    ListView                    goddessListView;
    RankGridAdapter             goddessAdapter;
    /** 女神榜前三名头像 */
    NetworkedCacheableImageView goddessTopAvatar;
    /**
     * Released by clearTabImages for type code 0.
     */
    private NetworkedCacheableImageView goddessSecondAvatar;
    private NetworkedCacheableImageView goddessThirdAvatar;

    /** 女神榜的Footer */
    View                        goddessFooterView;
    /** 女神榜的头标 */
    private View                    goddessTopHeader;
    private View                    goddessPairHeader;
    Button                      goddessMoreButton;

    /** 新人榜列表 */
    boolean                     newcomerNeedLoad;
    /**
     * Newcomer counterparts of the rich fields, set in createNewcomerPage and bindNewcomerRows.
     */
    PullToRefreshListView       newcomerRefreshList;
    ListView                    newcomerListView;
    RankGridAdapter             newcomerAdapter;
    /** 新人榜前三名头像 */
    NetworkedCacheableImageView newcomerTopAvatar;
    /**
     * Released by clearTabImages for type code 3, which only clears their drawables.
     */
    private NetworkedCacheableImageView newcomerSecondAvatar;
    private NetworkedCacheableImageView newcomerThirdAvatar;

    /** 新人榜的Footer */
    View                        newcomerFooterView;
    /** 新人榜的头标 */
    private View                    newcomerTopHeader;
    private View                    newcomerPairHeader;
    Button                      newcomerMoreButton;

    /** 魅力榜列表 */
    boolean                     charmNeedLoad;
    /**
     * Charm counterparts of the rich fields, set in createCharmPage and bindCharmRows.
     */
    PullToRefreshListView       charmRefreshList;
    ListView                    charmListView;
    RankGridAdapter             charmAdapter;
    /** 魅力榜前三名头像 */
    NetworkedCacheableImageView charmTopAvatar;
    /**
     * Released by clearTabImages for type code 2, which only clears their drawables.
     */
    private NetworkedCacheableImageView charmSecondAvatar;
    private NetworkedCacheableImageView charmThirdAvatar;

    /** 魅力榜的Footer */
    View                        charmFooterView;
    /** 魅力榜的头标 */
    private View                    charmTopHeader;
    private View                    charmPairHeader;
    Button                      charmMoreButton;

    /**
     * 标记各榜需要重新请求
     */
    final void resetLoadFlags() {
        // selectTab sends a request only for a tab whose flag is true, so after this call the next
        // visit to each of the four tabs fetches again.
        goddessNeedLoad = true;
        richNeedLoad = true;
        newcomerNeedLoad = true;
        charmNeedLoad = true;
    }

    /**
     * Used for first-place avatars; the listener keeps the UserDetail it was given.
     */
    private void setUserClick(View view, UserDetail ue) {
        view.setOnClickListener(new UserClickListener(this, ue));
    }

    /**
     * Second- and third-place avatars use this variant, always with false as the flag.
     */
    private void setUserClickFlagged(View view, UserDetail ue, boolean flag) {
        view.setOnClickListener(new UserFlagClickListener(this, ue, flag));
    }


    /**
     * Raw lists with no element type; in this class they are only emptied in onDestroy.
     */
    ArrayList             cachedList     = new ArrayList();
    ArrayList             cachedTopList  = new ArrayList();

    /** 富豪榜列表 */
    ArrayList<UserDetail> richList    = new ArrayList<UserDetail>();
    /**
     * Only indices 0 to 2 of this list are read, to fill the headers.
     */
    ArrayList<UserDetail> richTopList = new ArrayList<UserDetail>();
    /**
     * Fills the rich headers from richTopList: entry 0 goes into the top header, entries 1 and 2
     * into the pair header. Views are looked up again on each call, and the holders are thrown
     * away afterwards. Headers are only ever made visible here, so an empty list leaves them as
     * they were. Example: three entries bind all three cards; two bind 0 and 1 and fix the left
     * frame at half width; one binds only the top card.
     */
    final void bindRichRows() {
        /** 第一名 */
        int listSize = richTopList.size();
        if (listSize > 0) {
            RankItemHolder firstHolder = new RankItemHolder(this);
            firstHolder.avatar = (NetworkedCacheableImageView) richTopHeader
                    .findViewById(R.id.num_img);
            firstHolder.nickname = (TextView) richTopHeader
                    .findViewById(R.id.num_nick);
            firstHolder.genderIcon = (ImageView) richTopHeader
                    .findViewById(R.id.num_vip);
            firstHolder.vipIcon = (ImageView) richTopHeader
                    .findViewById(R.id.num_reg);
            firstHolder.distance = (TextView) richTopHeader
                    .findViewById(R.id.num_sign);

            // index = 0个人资料
            bindNickname(firstHolder.nickname, richTopList.get(0));

            // rightIconFlag puts the icon for the user's sex after the nickname.
            setDrawableCompound(
                    ResourceIcons.getAvatarIcon(richTopList.get(0).getSex()),
                    firstHolder.nickname, rightIconFlag);

            // The view held in genderIcon receives the VIP level icon. The level is parsed from a
            // string with 0 given as the default.
            UiHelper.setVipIcon(NumberParser.parseIntOrDefault(richTopList.get(0).getVipLevel(), 0), firstHolder.genderIcon,
                    false);
            // setVipBadge acts only when the verify value is 1; other values leave the view's
            // background unchanged.
            setVipBadge(richTopList.get(0).getVerify(),
                    firstHolder.vipIcon);

            // 设置土豪值图标
            firstHolder.distance.setText(" " + richTopList.get(0).getGold());
            // leftIconFlag puts the gold icon before the value; the leading space in the text
            // separates the two.
            setDrawableCompound(R.drawable.settings_hot_icon_gold,
                    firstHolder.distance, leftIconFlag);
            // Kept so clearTabImages can release this image when the user leaves type code 1.
            richTopAvatar = firstHolder.avatar;
            // First place gets the full-width 4:3 center crop of loadRankImage. Unlike second and
            // third place, its URL is not added to imageUrls.
            loadRankImage(firstHolder.avatar, richTopList.get(0).getAvatar());
            setUserClick(firstHolder.avatar, richTopList.get(0));

            richTopHeader.setVisibility(View.VISIBLE);


        }
        /** 第2 和 第 3名 */
        if (listSize > 1) {
            // A fresh holder each time; the views it points to live in richPairHeader and are
            // reused across binds.
            RankItemPairHolder secondHolder = new RankItemPairHolder(this);
            secondHolder.avatar = (NetworkedCacheableImageView) richPairHeader
                    .findViewById(R.id.num_img1);
            secondHolder.nickname = (TextView) richPairHeader
                    .findViewById(R.id.num_nick1);
            secondHolder.genderIcon = (ImageView) richPairHeader
                    .findViewById(R.id.num_vip1);
            secondHolder.vipIcon = (ImageView) richPairHeader
                    .findViewById(R.id.num_reg1);
            secondHolder.distance = (TextView) richPairHeader
                    .findViewById(R.id.num_sign1);

            secondHolder.avatar2 = (NetworkedCacheableImageView) richPairHeader
                    .findViewById(R.id.num_img2);
            secondHolder.nickname2 = (TextView) richPairHeader
                    .findViewById(R.id.num_nick2);
            secondHolder.genderIcon2 = (ImageView) richPairHeader
                    .findViewById(R.id.num_vip2);
            secondHolder.vipIcon2 = (ImageView) richPairHeader
                    .findViewById(R.id.num_reg2);
            secondHolder.distance2 = (TextView) richPairHeader
                    .findViewById(R.id.num_sign2);

            // 切换时释放图片用
            richSecondAvatar = secondHolder.avatar;
            richThirdAvatar = secondHolder.avatar2;

            // fl_rank_no2 and fl_rank_no3 wrap the second and third cards. Only the two-entry case
            // below changes them.
            secondHolder.leftFrame = (FrameLayout) richPairHeader
                    .findViewById(R.id.fl_rank_no2);
            secondHolder.rightFrame = (FrameLayout) richPairHeader
                    .findViewById(R.id.fl_rank_no3);

            // 如果有第2
            if (listSize > 1) {

                bindNickname(secondHolder.nickname, richTopList.get(1));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(richTopList.get(1).getSex()),
                        secondHolder.nickname, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(richTopList.get(1).getVipLevel(), 0),
                        secondHolder.genderIcon, false);
                setVipBadge(richTopList.get(1).getVerify(),
                        secondHolder.vipIcon);

                // 设置土豪值图标
                secondHolder.distance.setText(" " + richTopList.get(1).getGold());
                setDrawableCompound(R.drawable.settings_hot_icon_gold,
                        secondHolder.distance, leftIconFlag);
                // Half-width square, e.g. 540×540 on a 1080 px screen. The placeholder shows until
                // the network image loads.
                loadAvatarSized(secondHolder.avatar, richTopList.get(1), App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar, richTopList.get(1), false);
                // URLs of the second and third avatars are appended on every bind and never
                // deduplicated, so each refresh of this tab adds them again until onDestroy clears
                // the list.
                if (!StringUtils.isBlank(richTopList.get(1).getAvatar())) {
                    String url = App.getImageUrl(richTopList.get(1).getAvatar());
                    imageUrls.add(url);
                }

                // 如果总数为2 则填充剩余位置（单数情况）
                if (listSize == 2) {
                    // With exactly two entries, the left frame gets half the screen width and full
                    // height. The right frame becomes INVISIBLE, which keeps its space instead of
                    // collapsing it.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            App.screenWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    secondHolder.leftFrame.setLayoutParams(params);
                    secondHolder.rightFrame.setVisibility(View.INVISIBLE);

                }

            }
            // 如果有第3个
            if (listSize > 2) {
                bindNickname(secondHolder.nickname2, richTopList.get(2));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(richTopList.get(2).getSex()),
                        secondHolder.nickname2, rightIconFlag);

                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(richTopList.get(2).getVipLevel(), 0),
                        secondHolder.genderIcon2, false);
                setVipBadge(richTopList.get(2).getVerify(),
                        secondHolder.vipIcon2);

                // 设置土豪值图标
                secondHolder.distance2.setText(" "
                        + richTopList.get(2).getGold());
                setDrawableCompound(R.drawable.settings_hot_icon_gold,
                        secondHolder.distance2, leftIconFlag);
                loadAvatarSized(secondHolder.avatar2, richTopList.get(2), App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar2, richTopList.get(2), false);
                if (!StringUtils.isBlank(richTopList.get(2).getAvatar())) {
                    String url = App.getImageUrl(richTopList.get(2).getAvatar());
                    imageUrls.add(url);
                }
            }

            // Shown once two or more entries exist, whether or not the third card was filled.
            richPairHeader.setVisibility(View.VISIBLE);


        }
    }

    /** 女神榜列表 */
    ArrayList<UserDetail> goddessList    = new ArrayList<UserDetail>();
    ArrayList<UserDetail> goddessTopList = new ArrayList<UserDetail>();
    /**
     * Same pattern as bindRichRows. Here the counter shows the gift count, and each card has an
     * extra signature line holding points.
     */
    final void bindGoddessRows() {
        /** 第一名 */
        int listSize = goddessTopList.size();

        if (listSize > 0) {
            RankItemHolder firstHolder = new RankItemHolder(this);
            firstHolder.avatar = (NetworkedCacheableImageView) goddessTopHeader
                    .findViewById(R.id.num_img);
            firstHolder.nickname = (TextView) goddessTopHeader
                    .findViewById(R.id.num_nick);
            firstHolder.genderIcon = (ImageView) goddessTopHeader
                    .findViewById(R.id.num_vip);
            firstHolder.vipIcon = (ImageView) goddessTopHeader
                    .findViewById(R.id.num_reg);
            firstHolder.distance = (TextView) goddessTopHeader
                    .findViewById(R.id.num_sign);
            // Only the goddess headers look up num_point; the other three lists leave signature
            // unset.
            firstHolder.signature = (TextView) goddessTopHeader
                    .findViewById(R.id.num_point);

            // index = 0个人资料
            bindNickname(firstHolder.nickname, goddessTopList.get(0));

            setDrawableCompound(
                    ResourceIcons.getAvatarIcon(goddessTopList.get(0).getSex()),
                    firstHolder.nickname, rightIconFlag);

            UiHelper.setVipIcon(NumberParser.parseIntOrDefault(goddessTopList.get(0).getVipLevel(), 0), firstHolder.genderIcon,
                    false);
            setVipBadge(goddessTopList.get(0).getVerify(),
                    firstHolder.vipIcon);

            // 设置礼物数
            firstHolder.distance.setText(" " + goddessTopList.get(0).getGift());
            setDrawableCompound(R.drawable.settings_hot_icon_gift_new,
                    firstHolder.distance, leftIconFlag);

            // The points line gets its own left icon, laid out like the gift count above it.
            firstHolder.signature.setText(" " + goddessTopList.get(0).getPoint());
            setDrawableCompound(R.drawable.settings_hot_icon_integral_new,
                    firstHolder.signature, leftIconFlag);
            // Released by clearTabImages when type code 0 is left.
            goddessTopAvatar = firstHolder.avatar;
            loadRankImage(firstHolder.avatar, goddessTopList.get(0).getAvatar());
            setUserClick(firstHolder.avatar, goddessTopList.get(0));

            goddessTopHeader.setVisibility(View.VISIBLE);


        }

        /** 第2 和 第 3名 */
        if (listSize > 1) {
            RankItemPairHolder secondHolder = new RankItemPairHolder(this);
            secondHolder.avatar = (NetworkedCacheableImageView) goddessPairHeader
                    .findViewById(R.id.num_img1);
            secondHolder.nickname = (TextView) goddessPairHeader
                    .findViewById(R.id.num_nick1);
            secondHolder.genderIcon = (ImageView) goddessPairHeader
                    .findViewById(R.id.num_vip1);
            secondHolder.vipIcon = (ImageView) goddessPairHeader
                    .findViewById(R.id.num_reg1);
            secondHolder.distance = (TextView) goddessPairHeader
                    .findViewById(R.id.num_sign1);
            secondHolder.signature = (TextView) goddessPairHeader
                    .findViewById(R.id.num_point1);

            secondHolder.avatar2 = (NetworkedCacheableImageView) goddessPairHeader
                    .findViewById(R.id.num_img2);
            secondHolder.nickname2 = (TextView) goddessPairHeader
                    .findViewById(R.id.num_nick2);
            secondHolder.genderIcon2 = (ImageView) goddessPairHeader
                    .findViewById(R.id.num_vip2);
            secondHolder.vipIcon2 = (ImageView) goddessPairHeader
                    .findViewById(R.id.num_reg2);
            secondHolder.distance2 = (TextView) goddessPairHeader
                    .findViewById(R.id.num_sign2);
            secondHolder.signature2 = (TextView) goddessPairHeader
                    .findViewById(R.id.num_point2);

            // 切换时释放图片用
            goddessSecondAvatar = secondHolder.avatar;
            goddessThirdAvatar = secondHolder.avatar2;

            secondHolder.leftFrame = (FrameLayout) goddessPairHeader
                    .findViewById(R.id.fl_rank_no2);
            secondHolder.rightFrame = (FrameLayout) goddessPairHeader
                    .findViewById(R.id.fl_rank_no3);
            if (listSize > 1) {

                // 如果有第2
                bindNickname(secondHolder.nickname, goddessTopList.get(1));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(goddessTopList.get(1).getSex()),
                        secondHolder.nickname, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(goddessTopList.get(1).getVipLevel(), 0),
                        secondHolder.genderIcon, false);
                setVipBadge(goddessTopList.get(1).getVerify(),
                        secondHolder.vipIcon);

                // 设置礼物数
                secondHolder.distance.setText(" " + goddessTopList.get(1).getGift());
                setDrawableCompound(R.drawable.settings_hot_icon_gift_new,
                        secondHolder.distance, leftIconFlag);

                secondHolder.signature
                        .setText(" " + goddessTopList.get(1).getPoint());
                setDrawableCompound(R.drawable.settings_hot_icon_integral_new,
                        secondHolder.signature, leftIconFlag);
                loadAvatarSized(secondHolder.avatar, goddessTopList.get(1), App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar, goddessTopList.get(1), false);
                if (!StringUtils.isBlank(goddessTopList.get(1).getAvatar())) {
                    String url = App.getImageUrl(goddessTopList.get(1).getAvatar());
                    imageUrls.add(url);
                }

                // 如果总数为2 则填充剩余位置（单数情况）
                if (listSize == 2) {
                    // Same two-entry layout as in bindRichRows: the left frame is half the screen
                    // width and the right frame goes INVISIBLE.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            App.screenWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    secondHolder.leftFrame.setLayoutParams(params);
                    secondHolder.rightFrame.setVisibility(View.INVISIBLE);

                }

            }
            // 如果有第3个
            if (listSize > 2) {

                bindNickname(secondHolder.nickname2, goddessTopList.get(2));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(goddessTopList.get(2).getSex()),
                        secondHolder.nickname2, rightIconFlag);

                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(goddessTopList.get(2).getVipLevel(), 0),
                        secondHolder.genderIcon2, false);
                setVipBadge(goddessTopList.get(2).getVerify(),
                        secondHolder.vipIcon2);

                // 设置礼物数
                secondHolder.distance2.setText(" "
                        + goddessTopList.get(2).getGift());
                setDrawableCompound(R.drawable.settings_hot_icon_gift_new,
                        secondHolder.distance2, leftIconFlag);

                secondHolder.signature2.setText(" "
                        + goddessTopList.get(2).getPoint());
                setDrawableCompound(R.drawable.settings_hot_icon_integral_new,
                        secondHolder.signature2, leftIconFlag);
                loadAvatarSized(secondHolder.avatar2, goddessTopList.get(2),
                        App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar2, goddessTopList.get(2), false);
                if (!StringUtils.isBlank(goddessTopList.get(2).getAvatar())) {
                    String url = App.getImageUrl(goddessTopList.get(2).getAvatar());
                    imageUrls.add(url);
                }

            }

            goddessPairHeader.setVisibility(View.VISIBLE);


        }
    }

    /** 新人榜列表 */
    ArrayList<UserDetail> newcomerList    = new ArrayList<UserDetail>();
    ArrayList<UserDetail> newcomerTopList = new ArrayList<UserDetail>();
    /**
     * Same pattern as bindRichRows, with getHeart() as the counter next to the heart icon.
     */
    final void bindNewcomerRows() {
        /** 第一名 */
        int listSize = newcomerTopList.size();
        if (listSize > 0) {
            RankItemHolder firstHolder = new RankItemHolder(this);
            firstHolder.avatar = (NetworkedCacheableImageView) newcomerTopHeader
                    .findViewById(R.id.num_img);
            firstHolder.nickname = (TextView) newcomerTopHeader
                    .findViewById(R.id.num_nick);
            firstHolder.genderIcon = (ImageView) newcomerTopHeader
                    .findViewById(R.id.num_vip);
            firstHolder.vipIcon = (ImageView) newcomerTopHeader
                    .findViewById(R.id.num_reg);
            firstHolder.distance = (TextView) newcomerTopHeader
                    .findViewById(R.id.num_sign);

            // index = 0个人资料
            bindNickname(firstHolder.nickname, newcomerTopList.get(0));
            setDrawableCompound(
                    ResourceIcons.getAvatarIcon(newcomerTopList.get(0).getSex()),
                    firstHolder.nickname, rightIconFlag);

            UiHelper.setVipIcon(NumberParser.parseIntOrDefault(newcomerTopList.get(0).getVipLevel(), 0),
                    firstHolder.genderIcon, false);
            setVipBadge(newcomerTopList.get(0).getVerify(),
                    firstHolder.vipIcon);

            // The heart count of the first newcomer entry, after a space that separates it from
            // the icon.
            firstHolder.distance.setText(" " + newcomerTopList.get(0).getHeart());
            setDrawableCompound(R.drawable.settings_hot_icon_heart,
                    firstHolder.distance, leftIconFlag);

            newcomerTopAvatar = firstHolder.avatar;
            loadRankImage(firstHolder.avatar, newcomerTopList.get(0).getAvatar());
            setUserClick(firstHolder.avatar, newcomerTopList.get(0));

            newcomerTopHeader.setVisibility(View.VISIBLE);


        }

        /** 新人榜 第2 和 第 3名 */
        if (listSize > 1) {
            RankItemPairHolder secondHolder = new RankItemPairHolder(this);
            secondHolder.avatar = (NetworkedCacheableImageView) newcomerPairHeader
                    .findViewById(R.id.num_img1);
            secondHolder.nickname = (TextView) newcomerPairHeader
                    .findViewById(R.id.num_nick1);
            secondHolder.genderIcon = (ImageView) newcomerPairHeader
                    .findViewById(R.id.num_vip1);
            secondHolder.vipIcon = (ImageView) newcomerPairHeader
                    .findViewById(R.id.num_reg1);
            secondHolder.distance = (TextView) newcomerPairHeader
                    .findViewById(R.id.num_sign1);

            secondHolder.avatar2 = (NetworkedCacheableImageView) newcomerPairHeader
                    .findViewById(R.id.num_img2);
            secondHolder.nickname2 = (TextView) newcomerPairHeader
                    .findViewById(R.id.num_nick2);
            secondHolder.genderIcon2 = (ImageView) newcomerPairHeader
                    .findViewById(R.id.num_vip2);
            secondHolder.vipIcon2 = (ImageView) newcomerPairHeader
                    .findViewById(R.id.num_reg2);
            secondHolder.distance2 = (TextView) newcomerPairHeader
                    .findViewById(R.id.num_sign2);

            // 切换时释放图片用
            newcomerSecondAvatar = secondHolder.avatar;
            newcomerThirdAvatar = secondHolder.avatar2;

            secondHolder.leftFrame = (FrameLayout) newcomerPairHeader
                    .findViewById(R.id.fl_rank_no2);
            secondHolder.rightFrame = (FrameLayout) newcomerPairHeader
                    .findViewById(R.id.fl_rank_no3);
            if (listSize > 1) {

                // 如果有第2

                bindNickname(secondHolder.nickname, newcomerTopList.get(1));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(newcomerTopList.get(1).getSex()),
                        secondHolder.nickname, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(newcomerTopList.get(1).getVipLevel(), 0),
                        secondHolder.genderIcon, false);
                setVipBadge(newcomerTopList.get(1).getVerify(),
                        secondHolder.vipIcon);
                secondHolder.distance.setText(" " + newcomerTopList.get(1).getHeart());
                setDrawableCompound(R.drawable.settings_hot_icon_heart,
                        secondHolder.distance, leftIconFlag);
                loadAvatarSized(secondHolder.avatar, newcomerTopList.get(1),
                        App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar, newcomerTopList.get(1), false);
                if (!StringUtils.isBlank(newcomerTopList.get(1).getAvatar())) {
                    String url = App.getImageUrl(newcomerTopList.get(1).getAvatar());
                    imageUrls.add(url);
                }

                // 如果总数为2 则填充剩余位置（单数情况）
                if (listSize == 2) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            App.screenWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    secondHolder.leftFrame.setLayoutParams(params);
                    secondHolder.rightFrame.setVisibility(View.INVISIBLE);

                }

            }
            // 如果有第3个
            if (listSize > 2) {

                bindNickname(secondHolder.nickname2, newcomerTopList.get(2));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(newcomerTopList.get(2).getSex()),
                        secondHolder.nickname2, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(newcomerTopList.get(2).getVipLevel(), 0),
                        secondHolder.genderIcon2, false);
                setVipBadge(newcomerTopList.get(2).getVerify(),
                        secondHolder.vipIcon2);

                secondHolder.distance2.setText(" "
                        + newcomerTopList.get(2).getHeart());
                setDrawableCompound(R.drawable.settings_hot_icon_heart,
                        secondHolder.distance2, leftIconFlag);
                loadAvatarSized(secondHolder.avatar2, newcomerTopList.get(2),
                        App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar2, newcomerTopList.get(2), false);
                if (!StringUtils.isBlank(newcomerTopList.get(2).getAvatar())) {
                    String url = App.getImageUrl(newcomerTopList.get(2).getAvatar());
                    imageUrls.add(url);
                }

            }

            newcomerPairHeader.setVisibility(View.VISIBLE);


        }
    }

    /** 魅力榜列表 */
    ArrayList<UserDetail> charmList    = new ArrayList<UserDetail>();
    ArrayList<UserDetail> charmTopList = new ArrayList<UserDetail>();
    /**
     * Same pattern as bindRichRows, with getCharm() as the counter, drawn with the same heart icon
     * the newcomer list uses.
     */
    final void bindCharmRows() {
        /** 第一名 */
        int listSize = charmTopList.size();
        if (listSize > 0) {
            RankItemHolder firstHolder = new RankItemHolder(this);
            firstHolder.avatar = (NetworkedCacheableImageView) charmTopHeader
                    .findViewById(R.id.num_img);
            firstHolder.nickname = (TextView) charmTopHeader
                    .findViewById(R.id.num_nick);
            firstHolder.genderIcon = (ImageView) charmTopHeader
                    .findViewById(R.id.num_vip);
            firstHolder.vipIcon = (ImageView) charmTopHeader
                    .findViewById(R.id.num_reg);
            firstHolder.distance = (TextView) charmTopHeader
                    .findViewById(R.id.num_sign);

            // index = 0个人资料
            bindNickname(firstHolder.nickname, charmTopList.get(0));

            setDrawableCompound(
                    ResourceIcons.getAvatarIcon(charmTopList.get(0).getSex()),
                    firstHolder.nickname, rightIconFlag);

            UiHelper.setVipIcon(NumberParser.parseIntOrDefault(charmTopList.get(0).getVipLevel(), 0),
                    firstHolder.genderIcon, false);
            setVipBadge(charmTopList.get(0).getVerify(),
                    firstHolder.vipIcon);

            // 设置魅力值
            firstHolder.distance.setText(" " + charmTopList.get(0).getCharm());

            setDrawableCompound(R.drawable.settings_hot_icon_heart,
                    firstHolder.distance, leftIconFlag);
            charmTopAvatar = firstHolder.avatar;
            loadRankImage(firstHolder.avatar, charmTopList.get(0).getAvatar());
            setUserClick(firstHolder.avatar, charmTopList.get(0));

            charmTopHeader.setVisibility(View.VISIBLE);


        }
        /** 魅力榜 第2 和 第 3名 */
        if (listSize > 1) {
            RankItemPairHolder secondHolder = new RankItemPairHolder(this);
            secondHolder.avatar = (NetworkedCacheableImageView) charmPairHeader
                    .findViewById(R.id.num_img1);
            secondHolder.nickname = (TextView) charmPairHeader
                    .findViewById(R.id.num_nick1);
            secondHolder.genderIcon = (ImageView) charmPairHeader
                    .findViewById(R.id.num_vip1);
            secondHolder.vipIcon = (ImageView) charmPairHeader
                    .findViewById(R.id.num_reg1);
            secondHolder.distance = (TextView) charmPairHeader
                    .findViewById(R.id.num_sign1);

            secondHolder.avatar2 = (NetworkedCacheableImageView) charmPairHeader
                    .findViewById(R.id.num_img2);
            secondHolder.nickname2 = (TextView) charmPairHeader
                    .findViewById(R.id.num_nick2);
            secondHolder.genderIcon2 = (ImageView) charmPairHeader
                    .findViewById(R.id.num_vip2);
            secondHolder.vipIcon2 = (ImageView) charmPairHeader
                    .findViewById(R.id.num_reg2);
            secondHolder.distance2 = (TextView) charmPairHeader
                    .findViewById(R.id.num_sign2);

            // 切换时释放图片用
            charmSecondAvatar = secondHolder.avatar;
            charmThirdAvatar = secondHolder.avatar2;

            secondHolder.leftFrame = (FrameLayout) charmPairHeader
                    .findViewById(R.id.fl_rank_no2);
            secondHolder.rightFrame = (FrameLayout) charmPairHeader
                    .findViewById(R.id.fl_rank_no3);
            if (listSize > 1) {

                // 如果有第2

                bindNickname(secondHolder.nickname, charmTopList.get(1));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(charmTopList.get(1).getSex()),
                        secondHolder.nickname, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(charmTopList.get(1).getVipLevel(), 0),
                        secondHolder.genderIcon, false);
                setVipBadge(charmTopList.get(1).getVerify(),
                        secondHolder.vipIcon);

                // 设置魅力值
                secondHolder.distance.setText(" " + charmTopList.get(1).getCharm());
                setDrawableCompound(R.drawable.settings_hot_icon_heart,
                        secondHolder.distance, leftIconFlag);
                loadAvatarSized(secondHolder.avatar, charmTopList.get(1),
                        App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar, charmTopList.get(1), false);
                if (!StringUtils.isBlank(charmTopList.get(1).getAvatar())) {
                    String url = App.getImageUrl(charmTopList.get(1).getAvatar());
                    imageUrls.add(url);
                }

                // 如果总数为2 则填充剩余位置（单数情况）
                if (listSize == 2) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            App.screenWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    secondHolder.leftFrame.setLayoutParams(params);
                    secondHolder.rightFrame.setVisibility(View.INVISIBLE);

                }

            }
            // 如果有第3个
            if (listSize > 2) {

                bindNickname(secondHolder.nickname2, charmTopList.get(2));
                setDrawableCompound(
                        ResourceIcons.getAvatarIcon(charmTopList.get(2).getSex()),
                        secondHolder.nickname2, rightIconFlag);
                UiHelper.setVipIcon(NumberParser.parseIntOrDefault(charmTopList.get(2).getVipLevel(), 0),
                        secondHolder.genderIcon2, false);
                setVipBadge(charmTopList.get(2).getVerify(),
                        secondHolder.vipIcon2);

                // 设置魅力值
                secondHolder.distance2.setText(" " + charmTopList.get(2).getCharm());
                setDrawableCompound(R.drawable.settings_hot_icon_heart,
                        secondHolder.distance2, leftIconFlag);
                loadAvatarSized(secondHolder.avatar2, charmTopList.get(2),
                        App.screenWidth / 2,
                        App.screenWidth / 2);
                setUserClickFlagged(secondHolder.avatar2, charmTopList.get(2), false);
                if (!StringUtils.isBlank(charmTopList.get(2).getAvatar())) {
                    String url = App.getImageUrl(charmTopList.get(2).getAvatar());
                    imageUrls.add(url);
                }

            }

            charmPairHeader.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Only forwards to loadRankImageScaled; every first-place avatar goes through here.
     */
    private void loadRankImage(NetworkedCacheableImageView iv, String remoteUrl) {
        loadRankImageScaled(iv, remoteUrl);
    }

    /**
     * Sentinel values that setDrawableCompound compares against. They only pick the left or right
     * slot, and any other value makes it set nothing.
     */
    private int leftIconFlag  = 11111;
    private int rightIconFlag = 22222;


    /**
     * Replaces the view's layout params with FrameLayout params of the full screen width by three
     * quarters of it, e.g. 1080×810, then loads the image center-cropped. A null view is skipped.
     * Unlike loadAvatarSized, it builds and loads the URL without checking for a blank path.
     */
    private void loadRankImageScaled(NetworkedCacheableImageView iv, String remoteUrl) {
        if (iv != null) {
            iv.setLayoutParams(new FrameLayout.LayoutParams(App.screenWidth,
                    App.screenWidth * 3 / 4));
            String url = App.getImageUrl(remoteUrl);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.loadImage(url, false, 0, tag);
        }
    }

    /**
     * Global-scope request. Without network or login nothing is sent, and RankOfflineRunnable is
     * posted 200 ms later. Otherwise a broadcast carries the type code and two strings. selectTab
     * passes the tab's offset as start and its page size as end, e.g. "0" and "20".
     */
    void requestRankByType(int flag, String start, String end) {
        if (!App.checkNetAndLogin()) {
            new Handler().postDelayed(new RankOfflineRunnable(this), 200L);
        } else {
            showLoading();
            Intent t = new Intent(NotifyActions.actionRequestGetRankingList);
            t.putExtra("type", flag);
            t.putExtra("start", start);
            t.putExtra("end", end);
            sendBroadcast(t);
        }
    }

    /**
     * Attached to tabGroup in bindTabListeners.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RankTabCheckedListener(this);

    /**
     * Tab checks go to tabCheckListener, while swipes reach selectTab directly with the new page
     * position.
     */
    private void bindTabListeners() {
        tabGroup.setOnCheckedChangeListener(tabCheckListener);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position is a page index; selectTab converts it to a ranking type code.
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Ranking type code of the visible tab, not a page index: 0 goddess, 1 rich, 2 charm, 3
     * newcomer. onStart rebinds whichever code this holds.
     */
    int currentTab = 0;
    /**
     * Separate from the per-list page sizes further down, which are what selectTab sends.
     */
    int pageSize   = 21;
    /**
     * Handles a change to page position newTabNo, which must be 0 to 3. It slides the cursor,
     * colors the chosen tab, maps the position to a type code (0→1, 1→0, 2→2, 3→3) and logs an
     * event. Next it requests that list if its need-load flag is set and rebinds its headers from
     * the lists already held. Finally it releases the images of the tab left behind.
     */
    void selectTab(int newTabNo) {
        // Translate animation
        TranslateAnimation translate = new TranslateAnimation(
                cursorOffset,
                ((RadioButton) tabGroup.getChildAt(newTabNo)).getLeft(),
                0, 0);
        // fillAfter keeps the cursor drawn at the end point, since a view animation does not move
        // the view itself. cursorOffset then records that point as the start of the next slide.
        // Example with 270 px tabs: going from the first tab to the third slides from 0 to 540.
        translate.setInterpolator(new LinearInterpolator());
        translate.setDuration(100);
        translate.setFillAfter(true);

        cursorView.startAnimation(translate);
        cursorOffset = ((RadioButton) tabGroup.getChildAt(newTabNo)).getLeft();

        // Page 0 holds the rich list, so it maps to type code 1. Page 1 maps to 0, while pages 2
        // and 3 keep their numbers.
        if (newTabNo == 0) {
            ((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
                    .getColor(R.color.new_tab_checked));
            ((RadioButton) tabGroup.getChildAt(1)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(2)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(3)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            currentTab = 1;
            EventTracker.onEvent(this, "VIEW_USER_POSERON", null, null);
        } else if (newTabNo == 1) {
            ((RadioButton) tabGroup.getChildAt(1)).setTextColor(getResources()
                    .getColor(R.color.new_tab_checked));
            ((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(2)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(3)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            currentTab = 0;
            EventTracker.onEvent(this, "VIEW_MOS_POLATAR", null, null);
        } else if (newTabNo == 3) {
            ((RadioButton) tabGroup.getChildAt(3)).setTextColor(getResources()
                    .getColor(R.color.new_tab_checked));
            ((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(1)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(2)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            currentTab = 3;
            EventTracker.onEvent(this, "VIEW_NEWS_PAPER", null, null);
        } else if (newTabNo == 2) {
            ((RadioButton) tabGroup.getChildAt(2)).setTextColor(getResources()
                    .getColor(R.color.new_tab_checked));
            ((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(1)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            ((RadioButton) tabGroup.getChildAt(3)).setTextColor(getResources()
                    .getColor(R.color.new_tab_unchecked));
            currentTab = 2;
            EventTracker.onEvent(this, "VIEW_GLAMOUR", null, null);
        }

        // Built with the current areaName and the period "week" on every call. Only area mode
        // sends it, with a type string picked per tab.
        RankData rankData = new RankData();
        rankData.setArea(areaName);
        rankData.setPeriod("week");
        // Area mode sends a RankData broadcast through requestRankData, while global mode sends
        // the numeric type code through requestRankByType. In both, showLoading is called here and
        // again when the request actually goes out.
        if (showArea) {
            if (currentTab == 1) {
                if (richNeedLoad) {
                    showLoading();
                    rankData.setType("fuhao");
                    requestRankData(rankData, String.valueOf(richOffset),
                            String.valueOf(richPageSize));
                }
            } else if (currentTab == 3) {
                if (newcomerNeedLoad) {
                    showLoading();
                    rankData.setType("xinren");
                    requestRankData(rankData, String.valueOf(newcomerOffset),
                            String.valueOf(newcomerPageSize));
                }
            } else if (currentTab == 0) {
                if (goddessNeedLoad) {
                    showLoading();
                    rankData.setType("nvshen");
                    requestRankData(rankData, String.valueOf(goddessOffset),
                            String.valueOf(goddessPageSize));
                }
            } else if (currentTab == 2) {
                if (charmNeedLoad) {
                    showLoading();
                    rankData.setType("meili");
                    requestRankData(rankData, String.valueOf(charmOffset),
                            String.valueOf(charmPageSize));
                }
            }
        } else {
            if (currentTab == 1) {
                if (richNeedLoad) {
                    showLoading();
                    requestRankByType(1, String.valueOf(richOffset),
                            String.valueOf(richPageSize));
                }
            } else if (currentTab == 3) {
                if (newcomerNeedLoad) {
                    showLoading();
                    requestRankByType(3, String.valueOf(newcomerOffset),
                            String.valueOf(newcomerPageSize));
                }
            } else if (currentTab == 0) {
                if (goddessNeedLoad) {
                    showLoading();
                    requestRankByType(0, String.valueOf(goddessOffset),
                            String.valueOf(goddessPageSize));
                }
            } else if (currentTab == 2) {
                if (charmNeedLoad) {
                    showLoading();
                    requestRankByType(2, String.valueOf(charmOffset),
                            String.valueOf(charmPageSize));
                }
            }
        }

        // Rebinds the headers and resets the list from data already held, without waiting for the
        // response.
        refreshTab(currentTab);

        // Skipped on the first call, while previousTab is still -1.
        if (previousTab != -1) {
            clearTabImages(previousTab);
        }

        previousTab = currentTab;
    }

    /**
     * setBackView runs before super.onResume. areaName is filled from App.getBindArea() only while
     * it is blank, so an area from the intent is kept.
     */
    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));

        super.onResume();

        resumed = true;

        if (StringUtils.isBlank(areaName)) {
            areaName = App.getBindArea();
        }
    }

    /**
     * Rebinds the current tab's headers each time the activity becomes visible, since onStop
     * clears their images.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshCurrentTab();
    }

    final void refreshCurrentTab() {
        refreshTab(currentTab);
    }

    /**
     * Releases this tag's cached images with false and clears the current tab's header avatars;
     * the next onStart rebinds them.
     */
    @Override
    protected void onStop() {
        super.onStop();

        App.fromContext(this).getImageCache().release(false, tag);
        clearTabImages(currentTab);
    }

    @Override
    public void onPreInitHook() {}

    /**
     * Resets instance and the URL list, then releases the tag's images with true, where onStop
     * passes false, and empties every data list. The receiver is left to finish and
     * onExitActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        imageUrls.clear();

        instance = null;

        App.fromContext(this).getImageCache().release(true, tag);

        clearList(cachedList);
        clearList(cachedTopList);
        clearList(goddessList);
        clearList(goddessTopList);
        clearList(richList);
        clearList(richTopList);
        clearList(newcomerList);
        clearList(newcomerTopList);
        clearList(charmList);
        clearList(charmTopList);

    }

    /**
     * Null and already-empty lists are skipped; the ArrayList<?> parameter accepts both the typed
     * and the raw lists.
     */
    private void clearList(ArrayList<?> list) {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }

    /**
     * Takes a ranking type code, as held in previousTab or currentTab. First it releases the tag's
     * cached images, then resets that list's three header avatars. Codes 0 and 1 go through
     * recycleImageView, while codes 2 and 3 only drop the drawable. Avatars never bound are null
     * and skipped, and any other code only releases the cache.
     */
    private void clearTabImages(int tab) {
        App.fromContext(this).getImageCache().release(false, tag);

        // 释放上一个榜的图片
        if (tab == 0) {
            if (goddessTopAvatar != null) {
                recycleImageView(goddessTopAvatar);
            }
            if (goddessSecondAvatar != null) {
                recycleImageView(goddessSecondAvatar);
            }
            if (goddessThirdAvatar != null) {
                recycleImageView(goddessThirdAvatar);
            }
        } else if (tab == 1) {
            if (richTopAvatar != null) {
                recycleImageView(richTopAvatar);
            }
            if (richSecondAvatar != null) {
                recycleImageView(richSecondAvatar);
            }
            if (richThirdAvatar != null) {
                recycleImageView(richThirdAvatar);
            }
        } else if (tab == 3) {
            if (newcomerTopAvatar != null) {
                newcomerTopAvatar.setImageDrawable(null);
            }
            if (newcomerSecondAvatar != null) {
                newcomerSecondAvatar.setImageDrawable(null);
            }
            if (newcomerThirdAvatar != null) {
                newcomerThirdAvatar.setImageDrawable(null);
            }
        } else if (tab == 2) {
            if (charmTopAvatar != null) {
                charmTopAvatar.setImageDrawable(null);
            }
            if (charmSecondAvatar != null) {
                charmSecondAvatar.setImageDrawable(null);
            }
            if (charmThirdAvatar != null) {
                charmThirdAvatar.setImageDrawable(null);
            }
        }
    }

    /**
     * Created at field initialization, so it exists before registerRankReceiver runs in onCreate.
     */
    private BroadcastReceiver rankReceiver           = new RankListReceiver(this);


    /**
     * Takes a ranking type code. It binds that list's header views, scrolls its list back to the
     * top and notifies the adapter. The null check only matters before initViews has run; after
     * it, all four adapters exist.
     */
    private void refreshTab(int tab) {
        if (tab == 0) {
            bindGoddessRows();
            if (goddessAdapter != null) {
                goddessListView.setSelection(0);
                goddessAdapter.notifyDataSetChanged();
            }
        } else if (tab == 1) {
            bindRichRows();
            if (richAdapter != null) {
                richListView.setSelection(0);
                richAdapter.notifyDataSetChanged();
            }
        } else if (tab == 3) {
            bindNewcomerRows();
            if (newcomerAdapter != null) {
                newcomerListView.setSelection(0);
                newcomerAdapter.notifyDataSetChanged();
            }
        } else if (tab == 2) {
            bindCharmRows();
            if (charmAdapter != null) {
                charmListView.setSelection(0);
                charmAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the fixed views, sizes the cursor to one tab, and builds the four pages and their
     * tab buttons. The page order here (rich, goddess, charm, newcomer) sets the position-to-type
     * mapping in selectTab, so changing one means changing the other.
     */
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.view_back);
        // The back button, the square button and the title layout all share one
        // RankTitleClickListener.
        backButton.setOnClickListener(clickListener);

        squareButton = (ImageButton) findViewById(R.id.square_button);
        squareButton.setOnClickListener(clickListener);

        titleView = (TextView) findViewById(R.id.title);
        titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        titleLayout.setOnClickListener(clickListener);

        layoutInflater = LayoutInflater.from(this);

        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        // Integer division, e.g. 1080 px gives 270 px per tab, and 1081 px gives 270 as well.
        tabWidth = displaysMetrics.widthPixels / 4;

        tabGroup = (RadioGroup) findViewById(R.id.tab_content);
        cursorView = (ImageView) findViewById(R.id.cursor);
        viewPager = (ViewPager) findViewById(R.id.vPager);

        // The cursor is one tab wide, so each slide in selectTab lands exactly under a tab.
        ViewGroup.LayoutParams params = cursorView.getLayoutParams();
        params.width = tabWidth;
        cursorView.setLayoutParams(params);

        pageViews.add(createRichPage());
        pageViews.add(createGoddessPage());
        pageViews.add(createCharmPage());
        pageViews.add(createNewcomerPage());

        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // Buttons are created for every title, then attached one per page, in the same order.
        createTabButtons();
        attachTabButtons();
        setRightVisible(false);
    }

    // 创建顶部tab按钮
    private void createTabButtons() {
        // Each button's id is its index, 0 to 3, and the buttons are added in page order, so
        // button i sits over page i.
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton button = (RadioButton) layoutInflater.inflate(
                    R.layout.homepage_tabgroup_item, null);
            button.setId(i);
            button.setText(tabTitles[i]);
            button.setTextColor(getResources().getColor(
                    R.color.new_tab_unchecked));
            // RadioGroup converts these ViewGroup.LayoutParams when the button is added, keeping
            // the tabWidth width and the full height.
            button.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tabButtons.add(button);
        }
    }

    private void attachTabButtons() {
        // Clearing first means a second call does not duplicate tabs. Buttons are read by page
        // index, so there must be at least as many buttons as pages; there are four of each.
        tabGroup.removeAllViews();
        for (int i = 0; i < pageViews.size(); i++) {
            tabGroup.addView(tabButtons.get(i));
        }
    }

    /** 列表界面弹窗－－设置 */
    private View  popupView;

    /**
     * Inflates a new popup view on every call and replaces popupView and popupWindow. The rows are
     * wired only after the window is shown. App.dpToPx converts the 60 dp top offset to pixels.
     */
    public void showRankPopup() {
        LayoutInflater l = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        popupView = l.inflate(R.layout.global_select_popup, null);
        popupWindow = PopupHelper.createViewPopup(this, popupView);
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0,
                App.dpToPx(this, 60));
        popupWindow.showAsDropDown(titleView);

        setupPopupItems();

    }

    /**
     * Styles and wires the five rows: global week, global total, area week, area total and my
     * area. Rows of the inactive scope lose their background and take the unchecked color. Rows of
     * the active scope take the checked color, and one of them gets a rounded-end background.
     * popupView must already exist, so showRankPopup has to run first.
     */
    public void setupPopupItems() {
        final TextView globalWeek = (TextView) popupView
                .findViewById(R.id.select_glob_week_txt);
        final TextView globalTotal = (TextView) popupView
                .findViewById(R.id.select_global_total_txt);
        final TextView areaWeek = (TextView) popupView
                .findViewById(R.id.select_erea_week_txt);
        final TextView areaTotal = (TextView) popupView
                .findViewById(R.id.select_erea_total_txt);
        final TextView areaMineTxt = (TextView) popupView
                .findViewById(R.id.select_my_erea_txt);

        final FrameLayout fl1 = (FrameLayout) popupView
                .findViewById(R.id.select_glob_week);
        final FrameLayout fl2 = (FrameLayout) popupView
                .findViewById(R.id.select_global_total);
        final FrameLayout fl3 = (FrameLayout) popupView
                .findViewById(R.id.select_erea_week);
        final FrameLayout fl4 = (FrameLayout) popupView
                .findViewById(R.id.select_erea_total);
        final FrameLayout fl5 = (FrameLayout) popupView
                .findViewById(R.id.select_my_erea);

        // 全球榜
        if (!showArea) {
            setBackgroundStyle(fl3);
            setBackgroundStyle(fl4);
            setBackgroundStyle(fl5);

            setTextStyle(fl1);
            setTextStyle(fl2);
            fl2.setBackgroundResource(R.drawable.square_menu_bg_bottoms);
        } else {
            // 地区榜
            setBackgroundStyle(fl1);
            setBackgroundStyle(fl2);

            setTextStyle(fl3);
            setTextStyle(fl4);
            setTextStyle(fl5);

            // Area scope: the area week row, first in its group, takes the top background.
            fl3.setBackgroundResource(R.drawable.square_menu_bg_tops);

        }

        // Area rows show the area name followed by 周榜 or 总榜. Without a name, the my-area row is
        // hidden, so the area total row becomes the last visible one.
        if (!StringUtils.isBlank(areaName)) {
            areaWeek.setText(areaName + "周榜");
            areaTotal.setText(areaName + "总榜");

        } else {
            // 隐藏我的地区，地区总榜改用底部背景
            popupView.findViewById(R.id.select_my_erea)
                    .setVisibility(View.GONE);
            popupView.findViewById(R.id.select_erea_total)
                    .setBackgroundResource(
                    R.drawable.square_menu_bg_bottoms);
        }

        // Each row listener gets this activity; the chosen scope and period are handled there.
        fl1.setOnClickListener(new GlobalWeekClickListener(this));
        fl2.setOnClickListener(new GlobalTotalClickListener(this));
        fl3.setOnClickListener(new AreaWeekClickListener(this));
        fl4.setOnClickListener(new AreaTotalClickListener(this));
        fl5.setOnClickListener(new MyAreaClickListener(this));
    }

    /** Inactive-scope rows: plain background and the unchecked text color. */
    private void setBackgroundStyle(FrameLayout row) {
        // A resource id of 0 removes any background.
        row.setBackgroundResource(0);
        setRowTextColor(row, R.color.new_tab_unchecked);
    }

    /** Active-scope rows: the checked text color. */
    private void setTextStyle(FrameLayout row) {
        setRowTextColor(row, R.color.new_tab_checked);
    }

    /**
     * Only direct children are checked. Any TextView subclass, a Button included, is recolored,
     * and nested text is left alone.
     */
    private void setRowTextColor(FrameLayout row, int colorRes) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                ((TextView) row.getChildAt(i)).setTextColor(getResources().getColor(colorRes));
            }
        }
    }

    /** The user's own location from the last notifyMyselfLocation broadcast, or null. */
    RankLocation currentUser;

    /**
     * Ends the loading state: hides the loading indicator and stops the pull-to-refresh of every
     * tab. Runs for every rank broadcast and, when offline, in place of a request.
     */
    final void refreshData() {
        hideLoading();
        PullToRefreshListView[] lists = { richRefreshList, goddessRefreshList, newcomerRefreshList, charmRefreshList };
        for (PullToRefreshListView list : lists) {
            if (list != null) {
                list.onRefreshComplete();
            }
        }
    }

    /** 地区定位 */
    void openRankLocation(String selected) {
        Intent intent = new Intent();
        intent.setClass(RankActivity.this, RankLocationActivity.class);
        // Passes the city read when the activity was constructed and the period the caller chose;
        // onCreate passes "week".
        intent.putExtra("user_city", userCity);
        intent.putExtra("Areafrom", selected);
        startActivityWithAnim(intent);
        // Runs after the location activity is started, and so also unregisters the receiver.
        onExitActivity();
    }

    private Handler refreshHandler = new RankHandler(this);

    /**
     * Area-scope counterpart of requestRankByType. It has the same 200 ms offline fallback, here
     * with AreaRankOfflineRunnable. Otherwise it broadcasts the RankData with the start and end
     * strings.
     */
    public void requestRankData(RankData rankData,String start,String end) {
        if (!App.checkNetAndLogin()) {
            new Handler().postDelayed(new AreaRankOfflineRunnable(this), 200L);
        } else {
            showLoading();
            Intent i = new Intent(NotifyActions.actionRequestRankList);
            i.putExtra("rankData", rankData);
            i.putExtra("start",start);
            i.putExtra("end",end);
            sendBroadcast(i);
        }
    }

    @Override
    public void finish() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as after onExitActivity has already removed it. The catch lets finish go on
        // either way.
        try {
            unregisterReceiver(rankReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onExitActivity() {
        // super.onExitActivity runs before the unregister. The same catch covers a receiver that
        // finish already removed.
        super.onExitActivity();
        try {
            unregisterReceiver(rankReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set at the end of onCreate and reset in onDestroy; null when no instance is between those
     * two points.
     */
    public static RankActivity            instance = null;

    RankLocation                          rankLocation;
    private String                        pendingArea    = "";
    private String                        pendingCity    = "";

    /**
     * A null area gives false without reading the session. Otherwise the area is compared with
     * App.Session.getArea() through that value's equals.
     */
    boolean isMyArea(String area) {
        return area != null && App.Session.getArea().equals(area);
    }

    /**
     * A null nickname leaves the previous text in place. A parsed VIP level above 1, e.g. "2",
     * turns the text red; lower levels leave the color as it was, so a header view already red
     * stays red.
     */
    private void bindNickname(TextView v, UserDetail ue) {
        if (ue.getNickname() != null) {
            v.setText(ue.getNickname());
        }
        if (NumberParser.parseIntOrDefault(ue.getVipLevel(), 0) > 1) {
            v.setTextColor(Color.RED);
        }
    }

    /**
     * Resizes the view's existing layout params in place to w×h and shows the placeholder
     * stretched with FIT_XY. A network load starts only when the avatar path is not blank; a blank
     * path keeps the placeholder. Every caller passes half the screen width for both sides.
     */
    private void loadAvatarSized(NetworkedCacheableImageView iv, UserDetail ue, int w, int h) {
        ViewGroup.LayoutParams fp = iv.getLayoutParams();
        fp.height = h;
        fp.width = w;
        iv.setLayoutParams(fp);
        iv.setImageResource(R.drawable.settings_hot_image3);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!StringUtils.isBlank(ue.getAvatar())) {
            iv.loadImage(App.getImageUrl(ue.getAvatar()), false, 0, tag);
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within bounds already set on it, so a 12 dp
     * square is set first. flag picks the left or the right slot, and the other slots are set to
     * null, so a second call on the same view replaces the icon.
     */
    private void setDrawableCompound(int id, TextView t, int flag) {

        Drawable nav = getResources().getDrawable(id);
        nav.setBounds(0, 0,
                App.dpToPx(this, 12), App.dpToPx(this, 12));
        if (flag == leftIconFlag) {
            t.setCompoundDrawables(nav, null, null, null);
        } else if (flag == rightIconFlag) {
            t.setCompoundDrawables(null, null, nav, null);
        }

    }

    private void setVipBadge(int vip, ImageView iv) {
        if (vip == 1) {
            iv.setBackgroundResource(R.drawable.icon_v);
        }
    }

    /**
     * Pull-to-refresh listener, Handler and paging state for each list. Offsets start at 0 and
     * pages hold 20; selectTab sends these two values as start and end.
     */
    private OnRefreshListener             richRefreshListener = new FuhaoRefreshListener(this);
    Handler                               richHandler    = new RankFuhaoHandler(this);
    int                                   richOffset     = 0;
    int                                   richPageSize   = 20;

    private OnRefreshListener             goddessRefreshListener = new NvshenRefreshListener(this);
    Handler                               goddessHandler = new RankNvshenHandler(this);
    int                                   goddessOffset  = 0;
    int                                   goddessPageSize = 20;

    private OnRefreshListener             newcomerRefreshListener = new XinrenRefreshListener(this);
    Handler                               newcomerHandler = new RankXinrenHandler(this);
    int                                   newcomerOffset = 0;
    int                                   newcomerPageSize = 20;

    private OnRefreshListener             charmRefreshListener = new MeiliRefreshListener(this);
    Handler                               charmHandler   = new RankMeiliHandler(this);
    int                                   charmOffset    = 0;
    int                                   charmPageSize  = 20;

    /**
     * Starts true and is set true again in every onResume.
     */
    boolean                               resumed = true;

    /**
     * One listener shared by the info image on all four pages.
     */
    private View.OnClickListener infoClickListener = new RankInfoClickListener(this);

}
