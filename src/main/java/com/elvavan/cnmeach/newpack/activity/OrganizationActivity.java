/*
 * Drives the organization screen, which has two tabs. The title tab shows recommended
 * organizations, a novice organization row and a paged zhaomu list. The my_org tab shows the
 * detail view of the user's organization. Requests go out as NotifyActions broadcasts or
 * LooveeService.controller calls, and replies come back through the overridden callbacks, which
 * hide the loading indicator and fill the views. LooveeService.instance.chatRoom holds the user's
 * organization, and myRole, set from each detail reply, decides which buttons, menus and hints
 * appear. onCreate finds every view before any request goes out, and the receivers it registers
 * are unregistered in finish, onExitHook and onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.OrganizationRankDetailsActivity;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.adapter.OrgJoinListener;
import com.elvavan.cnmeach.newpack.adapter.OrgRecommendAdapter;
import com.elvavan.cnmeach.newpack.adapter.OrganizationAdapter;
import com.elvavan.cnmeach.newpack.adapter.OrganizationRecruitAdapter;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.RankPageView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.pathscroll.MyScrollViewForPath;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.cnmeach.view.MyGameScrollView;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.dalrira.Organization;
import net.dalrira.OrganizationItem;
import net.dalrira.OrganizationMember;
import net.dalrira.OrganizationSummary;
import net.dalrira.ProgressInfo;
import net.dalrira.RecommendOrgInfo;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;

public class OrganizationActivity extends TitleBarActivity
		implements
			View.OnClickListener,
			PullRefreshViewLoadMoreCallback,
			OrgJoinListener,
			ImageCallback {
	/**
	 * This is static, so it outlives the instance. switchTab sets 17 for the title tab and 18 for
	 * my_org, and finish and onExitHook reset it to 0.
	 */
	static int currentTab = 17;
	/**
	 * Static, so the delayed apply tip that updateApplyHint posts appears at most once per
	 * process, not once per instance. The first time a pending count above 0 is seen it flips to
	 * false, and nothing in this class sets it back to true.
	 */
	private static boolean showSignTip = true;
	private LayoutInflater inflater;
	private RelativeLayout noOrgLayout;
	private Button createButtonNew;
	private ImageButton createButton;
	private TextView seeInfoText;
	private RelativeLayout myOrgLayout;
	private NetworkedCacheableImageView logoImage;
	private TextView nameText;
	private TextView titleText;
	RelativeLayout hotLayout;
	private Button nextGroupButton;
	private LinearLayout referrerLayout1, referrerLayout2, referrerLayout3, referrerLayout4;
	private NetworkedCacheableImageView orgImage1, orgImage2, orgImage3, orgImage4;
	private TextView orgName1, orgNum1, orgName2, orgNum2, orgName3, orgNum3, orgName4, orgNum4;
	private ImageView iconImage;
	private ViewPager hotGallery;
	private MyListView recommendList;
	OrgRecommendAdapter recommendAdapter;
	private AutoBgButton recommendIconButton;
	private TextView recommendMore;
	private TextView createOrgText;
	private LinearLayout preRankLayout;
	private TextView newOrgNum, noOrgItemText;
	private View moreView;
	private Button getMoreButton;
	private RelativeLayout moreLayout;
	private TextView rankPreTip;
	private OrganizationAdapter orgAdapter;
	/**
	 * Raw organization list from onAllOrgs, cast to OrganizationItem in updateApplyList. It stays
	 * null until the first reply, which is adopted as the list itself. Later non-empty replies are
	 * appended, and its size becomes the next startIndex.
	 */
	private ArrayList applyList;
	private boolean hasMore;
	private LinearLayout moreInfoHot, moreInfoActive, moreInfoWeiwang;
	private ViewPager weiwangGallery, activeGallery;
	RelativeLayout activeLayout;
	RelativeLayout weiwangLayout;
	private TextView recommendName1;
	String resultMsg;

	private LinearLayout zhaomuLayout;
	private ImageView messageHint;
	private NetworkedCacheableImageView noviceOrgImage;
	private TextView noviceOrgName, noviceOrgLevel, noviceOrgLeader;
	private RelativeLayout noviceOrgLayout;
	private Button noviceJoinButton, noviceHelpButton;
	private ImageView noviceMemberBg;
	private ImageView noviceHonorsBg;
	private ImageView noviceImportantBg;
	private LinearLayout canCreateLayout;
	private RelativeLayout noviceOrgRow;
	private NetworkedCacheableImageView noviceImage;
	private TextView noviceNameText, noviceLeaderText;
	private Button noviceJoinBtn;
	private AutoBgButton viewButton;
	private MyGameScrollView noOrgScroll;
	private TextView noOrgHint, orgBenefitText;
	private TextView recommendTitle;
	private AutoBgButton levelButton;

	private PullRefreshAndLoadMoreView zhaomuListView;
	private OrganizationRecruitAdapter zhaomuAdapter;

	private TextView noOrgCreateText;
	private NetworkedCacheableImageView recommendImage1, recommendImage2, recommendImage3,
			recommendImage4, recommendImage5, recommendImage6, recommendImage7, recommendImage8;
	private TextView recommendName8, recommendName7, recommendName6, recommendName5,
			recommendName4, recommendName3, recommendName2;
	private TextView member2Title, member3Title, member1Name, member2Name, member3Name;
	private LinearLayout membersLayout, memberLayout6;
	private NetworkedCacheableImageView memberIcon1, memberIcon2, memberIcon3, memberIcon4,
			memberIcon5, memberIcon6;
	private TextView memberTitleText, orgTitleText;
	private FrameLayout member1Layout, member2Layout, member3Layout;
	private FrameLayout memberFrame1, memberFrame2, memberFrame3, memberFrame4, memberFrame5;
	private NetworkedCacheableImageView member1Icon, member2Icon, member3Icon;
	private TextView signNumText;
	OrganizationSummary profileInfo;
	private TextView menuNumText, plazaNumText;
	private View zhaomuHeadView;
	private ImageButton backButton;
	private ImageButton topMenuButton;
	private TextView levelNumText;
	private TextView experienceText;
	private LinearLayout orgLevelLayout;
	private ProgressBar experienceBar;
	private TextView orgSigText;
	private RelativeLayout member1Row, member2Row, member3Row;
	private TextView member1Title;
	int touchState;
	/**
	 * True only while updateApplyHint has seen role 1 or 2 and a pending count above 0; every
	 * other path through that method sets it false.
	 */
	boolean hasApplyHint;
	private TextView vipTitleText, fundsNumText, noVipHintText, vipTipText;
	private LinearLayout vipsLayout, fundsLayout;
	private FrameLayout vipFrame1, vipFrame2, vipFrame3, vipFrame4, vipFrame5;
	private NetworkedCacheableImageView vipIcon1, vipIcon2, vipIcon3, vipIcon4, vipIcon5, vipIcon6;
	OrgWaitTask waitTask;
	private LinearLayout levelLayout;
	private TextView member1NonText, member2NonText, member3NonText;
	LinearLayout addNewLayout;
	private NetworkedCacheableImageView addNewImage;
	TextView tipText;
	Button addButton;
	ProgressBar progressBar;
	private NetworkedCacheableImageView orgSceneImage;
	private TextView memberTipText;
	private RelativeLayout gpLayout;
	private MyScrollViewForPath detailScroll;
	private FrameLayout contentChildFrame;
	private LinearLayout baseInfoLayout;
	private Button signButton;
	private LinearLayout honorsLayout;
	private LinearLayout importantMemberLayout;
	private LinearLayout honorLayout1, honorLayout2, honorLayout3, honorLayout4;
	private NetworkedCacheableImageView honorIcon1, honorIcon2, honorIcon3, honorIcon4;
	/**
	 * Organization shown in the detail view. onQuerySpectOrg sets it from each successful reply,
	 * and refreshOrgDetail replaces it with chatRoom when myRole is 0. While it is null,
	 * showMoreMenu builds no menu items.
	 */
	Organization currentOrg;
	private ViewPagerAdapter weiwangAdapter;
	private ViewPagerAdapter activeAdapter;
	private ViewPagerAdapter hotAdapter;
	private RankPageView weiwangTopPage, weiwangRestPage;
	private RankPageView activeTopPage, activeRestPage;
	private RankPageView hotTopPage, hotRestPage;
	/**
	 * Set only by onQuerySpectOrg, when the user level is at least 3 and the reply's id is "1000".
	 * The view_btn click passes it to enterOrgDetail, which needs it non-null.
	 */
	private Organization viewOrg;

	/**
	 * Owner key for this screen. Images loaded here register under it, onStop and onDestroy
	 * release images by it, and it names the activity in App.pushActivity and in the adapters.
	 */
	private final String tag = "OrganizationActivity";
	private boolean isStopped = false;
	IntentFilter intentFilter = new IntentFilter();
	/** Raw Y of the last press on the detail scroll view (OrganizationTouchListener). */
	int touchStartY = 0;
	/**
	 * Window for the getall request, 20 entries wide. onAllOrgs moves it: after a reply that
	 * leaves applyList with 20 items, startIndex becomes 20 and endIndex 40, so the next
	 * requestOrgList asks for the following window.
	 */
	private int startIndex = 0;
	private int endIndex = startIndex + 20;
	private boolean firstResume = true;
	private boolean hasLoadedList = false;
	private boolean fromFaxian = false;
	private int queryStart = 0;
	private int queryEnd = queryStart + 19;
	/**
	 * Backing list of recommendAdapter, handed over by reference in initViews, so changes here
	 * show once the adapter is notified. The referrer cases in onClick cast its first four entries
	 * to RecommendOrgInfo.
	 */
	ArrayList memberList = new ArrayList<>();
	boolean isRefreshing = false;
	/**
	 * Organizations for the eight recommend slots in the zhaomu header. onOrgZhaomuInfo swaps in
	 * the reply payload, and showRecommendOrgs reads from it by index.
	 */
	private ArrayList recommendOrgs = new ArrayList<>();
	/**
	 * Novice organization taken from the zhaomu info reply's extra. The novice row, its click and
	 * its join button read its id, logo and name.
	 */
	private Organization noviceOrgData = new Organization();
	/**
	 * Shared by reference with zhaomuAdapter through setList in initTabs, so appending to it or
	 * clearing it changes what the list shows once the adapter is notified.
	 */
	private ArrayList zhaomuList = new ArrayList<>();
	private final int pageSize = 20;

	boolean hasMoreRecommend = false;

	/**
	 * Non-null from its initializer; updateNoviceOrg reads its logo and name.
	 */
	Organization leaderOrg = new Organization();
	/**
	 * Gate for fillWeiwangList and fillActiveList: pages are filled and the pager adapter is set
	 * only while the flag is false, so later lists update the stored copy but not the pages.
	 * fillHotList uses hotLoaded only to set its adapter once. finish and onExitHook clear all
	 * three flags.
	 */
	private boolean weiwangLoaded = false;
	private boolean hotLoaded = false;
	private boolean activeLoaded = false;

	private ArrayList weiwangList = new ArrayList<>();
	private ArrayList hotList = new ArrayList<>();
	private ArrayList activeList = new ArrayList<>();

	private BroadcastReceiver mainReceiver = new OrganizationBroadcastReceiver(this);
	private View.OnClickListener clickListener = new OrganizationTabClickListener(this);
	private boolean isTitleTab = true;
	private boolean firstLoad = true;
	/**
	 * Role from the last detail reply: -1 before any reply, 0 shows the join button instead of
	 * member tools, and 1, 2 and 3 are member roles. Only role 1 opens the background screen.
	 * Roles 1 and 2 get the manager entry and the apply hint. Role 3 cannot edit the declaration.
	 */
	int myRole = -1;
	/**
	 * Id of the organization being shown, as a string. refreshMyOrg sets it from chatRoom, and the
	 * novice join sets it from noviceOrgData. Join, exit, honors, funds and VIP requests all read
	 * it.
	 */
	String currentOrgId = null;
	/**
	 * Jid of the first member after sorting, set in showOrgInfo.
	 */
	private String firstMemberId = "";
	private BroadcastReceiver detailReceiver = new OrganizationResultReceiver(this);
	private final int largeLevelStep = 16;
	private final int smallLevelStep = 4;
	/**
	 * Each list holds a top page, then a rest page. initAdapters builds them, and each list is
	 * handed to a ViewPagerAdapter when the matching fill method first runs.
	 */
	private List weiwangPages = new ArrayList<>();
	private List activePages = new ArrayList<>();
	private List hotPages = new ArrayList<>();
	/**
	 * Attached by showDatingNotice to the dating notice dialog.
	 */
	private SignalListener dialogListener = new OrganizationReloadCallback(this);

	/**
	 * Each of these static helpers calls one method on the given activity with its arguments
	 * unchanged, so the package's listener and receiver classes can reach it.
	 */
	static void access$2200(OrganizationActivity activity, String s, boolean z) {
		activity.updateApplyHintDialog(s, z);
	}

	static void access$2300(OrganizationActivity activity, ArrayList list) {
		activity.fillWeiwangList(list);
	}

	static void access$2700(OrganizationActivity activity, int i) {
		activity.switchTab(i);
	}

	static void access$2900(OrganizationActivity activity, String s) {
		activity.requestOrgDetail(s);
	}

	static void access$3000(OrganizationActivity activity, ArrayList list) {
		activity.fillHotList(list);
	}

	static void access$3100(OrganizationActivity activity, boolean z) {
		activity.showJoinResult(z);
	}

	static void access$3500(OrganizationActivity activity, String s) {
		activity.publishRecruit(s);
	}

	static void access$3600(OrganizationActivity activity, ArrayList list) {
		activity.fillActiveList(list);
	}

	static void access$3800(OrganizationActivity activity, int i) {
		activity.onActionSelected(i);
	}

	/**
	 * Setup order matters. The layout must be set before any findViewById. onPreInit must load
	 * backgroundDrawable before initDetailViews puts it on orgSceneImage. initViews must find
	 * zhaomuLayout before initTabs adds the zhaomu list to it. Requests go out only after every
	 * view exists, because their replies write to those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromFaxian = getIntent().getBooleanExtra("isFromFaxian", false);
		// Registers this screen with the app under tag.
		App.pushActivity(this, tag);
		setContentLayout(R.layout.organization2);
		setLeftImageMode(false);
		onPreInit();
		initViews();
		initAdapters();
		initTabs();

		initDetailViews();
		setBackPressFinish(true);
		sendRefreshBroadcast();
		requestZhaomuList();

		setSwipeEnabled(false);

		registerMainReceiver();
		requestOrgList();
		requestRecommend();
		NewbieGuideManager.showDialogOnceWithRank(
				getResources().getString(R.string.sp_key_organization),
				OrganizationActivity.this,
				getResources().getString(R.string.guild_title_organization),
				getResources().getString(R.string.message_organization),
				R.drawable.guide_icon_society,
				21);
		((TextView) findViewById(R.id.title))
				.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_selected));
		((TextView) findViewById(R.id.my_org))
				.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_unselect));

		// Users already in an organization (chatRoom present with an id) open on the my_org tab;
		// others open on the title tab. performClick goes through clickListener, which initTabs
		// sets on both tabs.
		if (LooveeService.instance.chatRoom != null
				&& LooveeService.instance.chatRoom.hasId()) {
			findViewById(R.id.my_org).performClick();
		} else {
			findViewById(R.id.title).performClick();
		}

	}

	/**
	 * refreshMyOrg is skipped on the first resume, because onCreate already asked for the list and
	 * onAllOrgs calls refreshMyOrg when the first page arrives. Later resumes refresh directly,
	 * then redraw the detail view from cached data.
	 */
	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();

		if (!firstResume) {
			refreshMyOrg();
		}

		updateNewOrgHint();
		updateApplyHint();
		firstResume = false;
		refreshOrgDetail();
		// This is 1 while the screen is resumed; finish and onExitHook set it back to 0.
		App.organizationPageState = 1;

	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	/**
	 * Finds the title-tab views and wires their clicks. Controls given this go to onClick by view
	 * id. recommendIconButton, recommendMore, the novice row and its join button go to
	 * clickListener instead.
	 */
	private void initViews() {
		setCenterTextRes(R.string.string_organization);
		inflater = LayoutInflater.from(this);
		setBackView(findViewById(R.id.view_back));

		noOrgLayout = (RelativeLayout) findViewById(R.id.no_org_ll);
		createButton = (ImageButton) findViewById(R.id.create_btn);
		createButtonNew = (Button) findViewById(R.id.create_btn_new);
		seeInfoText = (TextView) findViewById(R.id.seeinfo_tv);

		myOrgLayout = (RelativeLayout) findViewById(R.id.show_myorg_ll);
		newOrgNum = (TextView) findViewById(R.id.new_organization_num);
		preRankLayout = (LinearLayout) findViewById(R.id.show_pre_rank_ll);
		noOrgItemText = (TextView) findViewById(R.id.no_orgitem_tv);
		rankPreTip = (TextView) findViewById(R.id.rank_show_pre_tip);
		// Html.fromHtml turns the u tag into an underline span.
		rankPreTip.setText(Html.fromHtml("<u>"
				+ getString(R.string.string_organization_rank_show_pre_tip)
				+ "</u>"));

		createMoreView();

		orgAdapter = new OrganizationAdapter(this);
		orgAdapter.setTag("OrganizationActivity");

		createButton.setOnClickListener(this);
		createButtonNew.setOnClickListener(this);
		preRankLayout.setOnClickListener(this);
		myOrgLayout.setOnClickListener(this);
		noOrgLayout.setOnClickListener(this);

		moreInfoWeiwang = (LinearLayout) findViewById(R.id.more_info_weiwang);
		moreInfoHot = (LinearLayout) findViewById(R.id.more_info_hot);
		moreInfoActive = (LinearLayout) findViewById(R.id.more_info_active);
		moreInfoWeiwang.setOnClickListener(this);
		moreInfoHot.setOnClickListener(this);
		moreInfoActive.setOnClickListener(this);

		weiwangGallery = (ViewPager) findViewById(R.id.weiwang_algallery);
		hotGallery = (ViewPager) findViewById(R.id.hot_algallery);
		activeGallery = (ViewPager) findViewById(R.id.active_algallery);

		weiwangLayout = (RelativeLayout) findViewById(R.id.weiwang_layout);
		hotLayout = (RelativeLayout) findViewById(R.id.hot_layout);
		activeLayout = (RelativeLayout) findViewById(R.id.active_layout);

		recommendList = (MyListView) findViewById(R.id.tuijian_org_list);
		recommendAdapter = new OrgRecommendAdapter(memberList,
				"OrganizationActivity", this, true);
		recommendList.setOnItemClickListener(new OrganizationItemListener(this));
		recommendList.setAdapter(recommendAdapter);
		recommendIconButton = (AutoBgButton) findViewById(R.id.tuijian_orgicon_i_org_img);
		recommendIconButton.setOnClickListener(clickListener);

		canCreateLayout = (LinearLayout) findViewById(R.id.ll_can_create_org);
		recommendMore = (TextView) findViewById(R.id.tuijian_org_more);
		recommendMore.setOnClickListener(clickListener);

		noviceOrgRow = (RelativeLayout) findViewById(R.id.rl_novice_org);
		noviceOrgRow.setOnClickListener(clickListener);

		noviceImage = (NetworkedCacheableImageView) findViewById(R.id.iv_novice_org);
		noviceNameText = (TextView) findViewById(R.id.tv_novice_org_name);
		noviceLeaderText = (TextView) findViewById(R.id.tv_novice_org_leader);
		noviceJoinBtn = (Button) findViewById(R.id.btn_join_novice_org);
		noviceJoinBtn.setOnClickListener(clickListener);

		createOrgText = (TextView) findViewById(R.id.tuijian_txt_create_org);
		// The anchor gives the text a URLSpan over the string resource; the href value is only
		// carried into the replacement span below.
		String insulted = "<a href=\"hello\">"
				+ getString(R.string.string_you_hai_create_org) + "</a>";
		createOrgText.setText(Html.fromHtml(insulted));
		createOrgText.setMovementMethod(LinkMovementMethod.getInstance());
		noOrgScroll = (MyGameScrollView) findViewById(R.id.no_org_details_activity);
		// By this point setMovementMethod has made the text Spannable, so this branch runs. Each
		// URLSpan is replaced by a ColoredLinkSpan over the same start and end. clearSpans on the
		// copy removes the originals, so the plain URLSpan styling and click do not remain beside
		// the new span.
		CharSequence text = createOrgText.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) createOrgText.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();
			for (URLSpan url : urls) {
				ColoredLinkSpan myURLSpan = new ColoredLinkSpan(this,
						url.getURL());
				style.setSpan(myURLSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			createOrgText.setText(style);
		}

		noOrgHint = (TextView) findViewById(R.id.txt_you_no_org);
		noOrgHint.setTextColor(Color.parseColor("#585858"));
		orgBenefitText = (TextView) findViewById(R.id.txt_hava_org_haochu);
		orgBenefitText.setTextColor(Color.parseColor("#8a8a8a"));
		recommendTitle = (TextView) findViewById(R.id.txt_tuijian_org_title);
		recommendTitle.setTextColor(Color.parseColor("#626262"));

		zhaomuLayout = (LinearLayout) findViewById(R.id.zhaomu_layout);

		signNumText = (TextView) findViewById(R.id.tv_sign_num);
		// The sign count text opens the same MembersClickListener as the members grid.
		signNumText.setOnClickListener(new MembersClickListener(this));

	}

	/**
	 * Copies a non-empty list into weiwangList. Only on the first such call does it split the list
	 * across the two pages and create the pager adapter. Indices 0 to 4 go to the top page and the
	 * rest to the second, so 8 entries give 5 and 3. Later calls change weiwangList but not the
	 * pages, until finish clears weiwangLoaded.
	 */
	void fillWeiwangList(ArrayList list) {
		if (list != null && list.size() > 0) {
			weiwangList.clear();
			weiwangList.addAll(list);
			if (!weiwangLoaded) {

				weiwangLoaded = true;
				for (int i = 0; i < weiwangList.size(); i++) {
					if (i > 4) {
						weiwangRestPage.getList().add(weiwangList.get(i));
					} else {
						weiwangTopPage.getList().add(weiwangList.get(i));
					}
				}
				// The second page is flagged as not first, then both pages redraw from their lists
				// before the adapter is attached.
				weiwangRestPage.setFirstPage(false);
				weiwangRestPage.refresh();

				weiwangTopPage.refresh();
				weiwangAdapter = new ViewPagerAdapter(weiwangPages);
				weiwangGallery.setAdapter(weiwangAdapter);

			}
		}
	}

	/**
	 * Unlike the weiwang and active fills, this clears and refills both pages on every non-empty
	 * list, with the same 5-entry top page, so new hot data replaces what is shown. hotLoaded only
	 * keeps the adapter from being created twice.
	 */
	void fillHotList(ArrayList list) {
		if (list != null && list.size() > 0) {
			hotList.clear();
			hotList.addAll(list);

			hotRestPage.getList().clear();
			hotTopPage.getList().clear();

			for (int i = 0; i < list.size(); i++) {
				if (i > 4) {
					hotRestPage.getList().add(list.get(i));
				} else {
					hotTopPage.getList().add(list.get(i));
				}
			}
			hotRestPage.setFirstPage(false);
			hotRestPage.refresh();

			hotTopPage.refresh();

			if (!hotLoaded) {
				hotLoaded = true;
				hotAdapter = new ViewPagerAdapter(hotPages);
				hotGallery.setAdapter(hotAdapter);
			}
		}
	}

	/**
	 * Same one-time fill as fillWeiwangList, for the active ranking; later lists update activeList
	 * only.
	 */
	void fillActiveList(ArrayList list) {
		if (list != null && list.size() > 0) {
			activeList.clear();
			activeList.addAll(list);
			if (!activeLoaded) {
				activeLoaded = true;
				for (int i = 0; i < activeList.size(); i++) {
					if (i > 4) {
						activeRestPage.getList().add(activeList.get(i));
					} else {
						activeTopPage.getList().add(activeList.get(i));
					}
				}
				activeRestPage.setFirstPage(false);
				activeTopPage.refresh();
				activeRestPage.refresh();

				activeAdapter = new ViewPagerAdapter(activePages);
				activeGallery.setAdapter(activeAdapter);

			}
		}
	}

	/**
	 * Inflates the footer with its more button and keeps the button and its layout in fields. The
	 * layout starts hidden, and the button's clicks go to OrganizationSyncClickListener.
	 */
	private View createMoreView() {
		moreView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) moreView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) moreView.findViewById(R.id.more_layout);

		moreLayout.setVisibility(View.GONE);
		getMoreButton.setOnClickListener(new OrganizationSyncClickListener(this));
		return moreView;
	}

	/**
	 * Offline or logged out, this returns before the loading indicator shows. Otherwise it sends
	 * the current startIndex to endIndex window; onAllOrgs receives the page and advances both
	 * values.
	 */
	final void requestOrgList() {
		if (!App.checkNetAndLogin())
			return;
		showLoading();
		Intent intent = new Intent(NotifyActions.actionRequestOrganizationGetall);
		intent.putExtra("startIndex", startIndex);
		intent.putExtra("endIndex", endIndex);
		sendBroadcast(intent);
	}

	/**
	 * intentFilter is shared. initDetailViews runs earlier in onCreate and has already added the
	 * detail actions to it. Registration copies the filter, so mainReceiver listens for both
	 * action sets, while detailReceiver was registered with the detail actions only.
	 */
	private void registerMainReceiver() {
		intentFilter
				.addAction(NotifyActions.notifyOrganizationInfor);
		intentFilter
				.addAction(NotifyActions.notifyOrganizationJoinSuccess);
		intentFilter
				.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		intentFilter
				.addAction(NotifyActions.notifyGetOrganizationAllRank);
		intentFilter.addAction(NotifyActions.notifyGetRecommendOrg);
		registerReceiver(mainReceiver, intentFilter);
	}

	/**
	 * Member path: the id string, the detail request and the cached redraw all come from chatRoom,
	 * and the no-org views are hidden. Without an organization the my-org card is hidden. Only on
	 * the my_org tab does the no-org scroll replace the detail fragment.
	 */
	final void refreshMyOrg() {
		System.out.println("----------flushMyorg");

		if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.hasId()) {
			if (!isTitleTab) {
				showById(R.id.fragment_layout);
			}

			currentOrgId = "" + LooveeService.instance.chatRoom.getId();
			requestOrgDetail("" + LooveeService.instance.chatRoom.getId());

			noOrgLayout.setVisibility(View.GONE);
			noOrgScroll.setVisibility(View.GONE);
			hideViewById(R.id.no_org_details_activity_new);
			String logo = App.getImageUrl(LooveeService.instance.chatRoom
					.getLogo());
			logoImage.loadImage(logo, false, 11.0F, tag);

			refreshOrgDetail();
		} else {
			myOrgLayout.setVisibility(View.GONE);
			if (!isTitleTab) {
				goneViewById(R.id.fragment_layout);
				showView(noOrgScroll);
			}
		}
	}

	/**
	 * Shows the new-organization badge when the listener's count parses above 0, and hides it for
	 * 0, negatives or an empty count. LooveeService.instance.active then forces it visible, so a
	 * count of "0" with active true still shows it. onQuerySpectOrg clears active after a
	 * successful reply.
	 */
	final void updateNewOrgHint() {
		if (LooveeService.instance != null && LooveeService.instance.listener != null) {
			String num = LooveeService.instance.listener.getCount();

			if (!StringUtils.isEmpty(num)) {
				if (Integer.parseInt(num) > 0) {
					newOrgNum.setVisibility(View.VISIBLE);
				} else {
					newOrgNum.setVisibility(View.GONE);
				}
			} else {
				newOrgNum.setVisibility(View.GONE);
			}
		}
		if (newOrgNum.getVisibility() == View.GONE
				&& LooveeService.instance != null && LooveeService.instance.active) {
			newOrgNum.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks the screen stopped and releases this screen's images with false; onDestroy repeats the
	 * release with true.
	 */
	@Override
	protected void onStop() {
		isStopped = true;
		super.onStop();
		App.fromContext(this).getImageCache().releaseImages(false, tag);
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStopped = false;
		if (!firstResume) {
		}

	}

	/**
	 * Registering mainReceiver first makes sure it is registered, so unregistering it cannot throw
	 * IllegalArgumentException on a second teardown. All the resets share one try block, so an
	 * exception from unregistering detailReceiver skips the flag resets after it. super.finish
	 * still runs.
	 */
	@Override
	public void finish() {
		try {
			registerReceiver(mainReceiver, intentFilter);
			unregisterReceiver(mainReceiver);
			unregisterReceiver(detailReceiver);
			weiwangLoaded = false;
			hotLoaded = false;
			activeLoaded = false;
			isRefreshing = false;
			App.organizationPageState = 0;
			currentTab = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Same teardown as finish, run after the base exit hook.
	 */
	@Override
	public void onExitHook() {
		super.onExitHook();
		try {
			registerReceiver(mainReceiver, intentFilter);
			unregisterReceiver(mainReceiver);
			unregisterReceiver(detailReceiver);

			weiwangLoaded = false;
			hotLoaded = false;
			activeLoaded = false;
			isRefreshing = false;
			App.organizationPageState = 0;
			currentTab = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the organization background into the inherited backgroundDrawable before
	 * initDetailViews uses it.
	 */
	@Override
	public void onPreInit() {
		super.onPreInit();
		backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.org_backgroud);
	}

	/**
	 * Recycles that drawable's bitmap; onDestroy calls this first.
	 */
	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}

	/**
	 * Teardown order: recycle the background, release cached images with true, release and null
	 * the list adapter, recycle each image view, then unregister mainReceiver behind the same
	 * register-then-unregister guard used in finish.
	 */
	@Override
	protected void onDestroy() {
		onPageHidden();
		super.onDestroy();
		App.fromContext(this).getImageCache().releaseImages(true, tag);
		orgAdapter.release();
		orgAdapter = null;

		recycleImages();

		try {
			registerReceiver(mainReceiver, intentFilter);
			unregisterReceiver(mainReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The novice row is shown only at level 3 or below, and only when the reply named a novice
	 * organization; an unreadable level counts as 0. Margins
	 * are dp times App.screenDensity, so density 2 gives 32, 60 and 40 px in the else branch. Only
	 * that branch applies lp to canCreateLayout.
	 */
	final void updateNoviceOrg() {
		noviceOrgRow.setVisibility(View.GONE);
		int num = NumberParser.parseIntOrDefault(App.Session
				.getLevelInfo().getLevel(), 0);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT;
		if (num <= 3 && leaderOrg != null) {
			lp.setMargins((int) (16 * App.screenDensity),
					(int) (10 * App.screenDensity), 0,
					(int) (20 * App.screenDensity));

			noviceOrgRow.setVisibility(View.VISIBLE);


			noviceImage.loadImage(App.getImageUrl(leaderOrg.getLogo()),
					false, 10.0F, tag);
			noviceNameText.setText(leaderOrg.getName());
			noviceLeaderText
					.setText(String.format(
							getString(R.string.string_org_boss_name),
							getString(R.string.string_missing_leader)));


		} else {
			lp.setMargins((int) (16 * App.screenDensity),
					(int) (30 * App.screenDensity), 0,
					(int) (20 * App.screenDensity));
			canCreateLayout.setLayoutParams(lp);
			noviceOrgRow.setVisibility(View.GONE);

		}

	}

	/**
	 * Routes clicks by view id. Cases that open OrganizationDetailActivity use request code 0,
	 * whose result onActivityResult turns into apply list updates. Index-based cases check the
	 * list size first, so a tap on an empty slot does nothing.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {

			// The four referrer rows open the organization at the same index of memberList.
			case R.id.referrer_person1_layout :
				if (memberList != null && memberList.size() >= 1) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id", "" + ((RecommendOrgInfo) memberList.get(0)).getOrgId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.referrer_person2_layout :
				if (memberList != null && memberList.size() >= 2) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id", "" + ((RecommendOrgInfo) memberList.get(1)).getOrgId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.referrer_person3_layout :
				if (memberList != null && memberList.size() >= 3) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id", "" + ((RecommendOrgInfo) memberList.get(2)).getOrgId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.referrer_person4_layout :
				if (memberList != null && memberList.size() >= 4) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id", "" + ((RecommendOrgInfo) memberList.get(3)).getOrgId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.next_group_btn :
				requestRecommend();
				break;
			// With role 0 the tap sends a join for currentOrgId and disables the button, showing
			// its pressed image, so a second tap cannot send another join. Any other role leads to
			// openCreateOrgMenu.
			case R.id.add_btn :
				if (myRole != 0) {
					openCreateOrgMenu();
				} else {
					sendJoinRequest();
					addButton.setEnabled(false);
					addButton
							.setBackgroundResource(R.drawable.group_icon_add_press);
				}
				break;
			case R.id.rl_novice_org :
				if (noviceOrgData != null) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id", "" + noviceOrgData.getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.btn_novice_org_help :
				showNoviceOrgRule();
				break;
			// A user already in an organization goes to openCreateOrgMenu. Otherwise currentOrgId
			// is pointed at the novice organization before the join is sent, because
			// sendJoinRequest reads that field.
			case R.id.btn_join_novice_org :
				if (LooveeService.instance.chatRoom != null
						&& LooveeService.instance.chatRoom.hasId()) {
					openCreateOrgMenu();
				} else {
					currentOrgId = noviceOrgData.getId();
					sendJoinRequest();
				}
				break;


			// Both create buttons run the static level check in openCreateOrg.
			case R.id.create_btn_new :
			case R.id.create_btn :
				openCreateOrg();
				break;

			// Recommend slots 1 to 8 open recommendOrgs at indices 0 to 7, each only if the list
			// is long enough.
			case R.id.org_tuijian_layout1 :
				if (recommendOrgs != null && recommendOrgs.size() >= 1) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(0)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout2 :
				if (recommendOrgs != null && recommendOrgs.size() >= 2) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(1)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout3 :
				if (recommendOrgs != null && recommendOrgs.size() >= 3) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(2)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout4 :
				if (recommendOrgs != null && recommendOrgs.size() >= 4) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(3)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout5 :
				if (recommendOrgs != null && recommendOrgs.size() >= 5) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(4)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout6 :
				if (recommendOrgs != null && recommendOrgs.size() >= 6) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(5)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout7 :
				if (recommendOrgs != null && recommendOrgs.size() >= 7) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(6)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}
				break;
			case R.id.org_tuijian_layout8 :
				if (recommendOrgs != null && recommendOrgs.size() >= 8) {
					Intent intent = new Intent(OrganizationActivity.this,
							OrganizationDetailActivity.class);
					intent.putExtra("id",
							"" + ((Organization) recommendOrgs.get(7)).getId());
					intent.putExtra("isCreate", false);
					startActivityForResultWithAnim(intent, 0);
				}

				break;
			case R.id.seeinfo_tv :
				WebViewLauncher.getInstance().openPlayPage(this, 21);
				break;
			case R.id.show_myorg_ll : {
				Intent intent = new Intent(OrganizationActivity.this,
						OrganizationDetailActivity.class);
				intent.putExtra("id", LooveeService.instance.chatRoom.getId());
				intent.putExtra("isCreate", false);
				startActivityForResultWithAnim(intent, 0);
				break;
			}
			// Role -1 ignores the tap. Members see chatRoom's logos and role 0 sees currentOrg's.
			// The popup opens only when a large logo URL exists, and it starts from the small
			// logo.
			case R.id.logo_iv :
				if (myRole != -1) {
					String largeUrl, logoUrl;
					if (myRole != 0) {
						String oldUrl = LooveeService.instance.chatRoom
								.getLogo();
						largeUrl = App.getImageUrl(LooveeService.instance.chatRoom
								.getLargelogo());
						logoUrl = App.getImageUrl(oldUrl);
					} else {
						String oldUrl = currentOrg.getLogo();
						largeUrl = App.getImageUrl(currentOrg.getLargelogo());
						logoUrl = App.getImageUrl(oldUrl);
					}
					if (!StringUtils.isEmpty(largeUrl)) {
						showIconPopup(logoUrl, largeUrl);
					}
				}
				break;
			case R.id.weekgp_tv :
				WebViewLauncher.getInstance().openPlayPage(this, 23);
				break;
			case R.id.more_info_weiwang :
				Intent weiWangIntent = new Intent(OrganizationActivity.this,
						OrganizationRankDetailsActivity.class);
				weiWangIntent.putExtra("rank_flag",
						getString(R.string.string_organization_rank_from_weiwang));
				startActivityWithAnim(weiWangIntent);
				break;
			case R.id.more_info_hot :
				Intent hotGuildIntent = new Intent(OrganizationActivity.this,
						OrganizationRankDetailsActivity.class);
				hotGuildIntent.putExtra("rank_flag",
						getString(R.string.string_organization_rank_from_kge));
				startActivityWithAnim(hotGuildIntent);
				break;
			case R.id.more_info_active :
				Intent activeIntent = new Intent(OrganizationActivity.this,
						OrganizationRankDetailsActivity.class);
				activeIntent.putExtra("rank_flag",
						getString(R.string.string_organization_rank_from_active));
				startActivityWithAnim(activeIntent);
				break;
			case R.id.icon_i_org_img :
				showOrgBenefitDialog();
				break;
			// Roles other than 0 go to the plaza first. In every case
			// OrganizationTipHeightRunnable runs 100 ms later on a new Handler created on this
			// thread.
			case R.id.tip :
				if (myRole != 0) {
					openCreateOrgMenu();
				}
				new Handler().postDelayed(new OrganizationTipHeightRunnable(
						this), 100L);
				break;
			// Only role 1 opens the background screen; other members get a toast, and role 0 gets
			// nothing.
			case R.id.org_sence_iv :
				if (myRole != 0) {
					if (myRole == 1) {
						Intent back = new Intent(OrganizationActivity.this,
								OrganizationBackgroudActivity.class);
						startActivityWithAnim(back);
					} else {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(R.string.string_organization_not_in_back_tip));
					}
				}
				break;

			case R.id.ll_org_level :
				WebViewLauncher.getInstance().openPlayPageOptional(this, 22, false);
				break;
			case R.id.gp_ll :
				WebViewLauncher.getInstance().openPlayPage(this, 22);
				break;
			// Sends the sign request and logs the click; the result arrives in onOrgSign.
			case R.id.sign_tv :
				sendBroadcast(new Intent(
						NotifyActions.actionRequestOrganizationSigned));
				EventTracker.onEvent(this, "CLICK_SIGN_IN", null, null);
				break;
			case R.id.view_btn :
				enterOrgDetail(viewOrg);
				break;
			// The organization with id "1000", which showOrgInfo draws with novice backgrounds,
			// opens no honors screen.
			case R.id.honors_layout :
				if (!currentOrgId.equals("1000")) {
					EventTracker.onEvent(this,
							"CLICK_COLUMN_ORGNIZATION", null, null);
					Intent honors = new Intent(OrganizationActivity.this,
							OrganizationHonorsActivity.class);
					honors.putExtra("orgid", currentOrgId);
					startActivityWithAnim(honors);
				}
				break;
			// The fund amount passed along is currentOrg's region field, the same value
			// onQuerySpectOrg shows in fundsNumText.
			case R.id.organization_funds_layout :
				Intent funds = new Intent(OrganizationActivity.this,
						OrganizationFundsActivity.class);
				funds.putExtra("orgid", currentOrgId);
				if (this.currentOrg != null) {
					funds.putExtra("fundNum", this.currentOrg.getRegion());
				}
				startActivityWithAnim(funds);
				break;
			case R.id.member_title_tip_tv :
				WebViewLauncher.getInstance().openPlayPage(this, 22);
				break;
			case R.id.vips_layout :
				Intent vips = new Intent(OrganizationActivity.this,
						OrganizationVipActivity.class);
				vips.putExtra("orgid", currentOrgId);
				startActivityForResultWithAnim(vips, 88);
				break;
			case R.id.vip_title_tip_tv :
				WebViewLauncher.getInstance().openUrl(
						this,
						getString(R.string.string_organization_vip_url));
				break;
			// Request code 1: on RESULT_OK, onActivityResult reloads the detail and posts
			// OrganizationTipRunnable after 100 ms.
			case R.id.add_new_ll :
				Intent requests = new Intent(OrganizationActivity.this,
						OrganizationReqlistActivity.class);
				startActivityForResultWithAnim(requests, 1);
				break;
			default :
				break;
		}
	}

	/**
	 * Static, so the dialog shows on whichever activity ActivityTracker reports as current, using
	 * app resources, rather than on this instance.
	 */
	public static void showJoinSuccessDialog() {
		String content = App.appContext.getResources().getString(
				R.string.string_join_org_sunccess);
		String title = App.appContext.getString(R.string.string_reminder);
		String string = App.appContext.getString(R.string.BtnOk);
		CustomDialog mDialog = CustomDialog
				.createOkDialog(ActivityTracker.getInstance().getCurrentActivity(), false);
		mDialog.setMessage(content);
		mDialog.setTitle(title);
		mDialog.setButtonText(string);
		mDialog.setListener(new OrganizationDialogDismissListener2());
		mDialog.show();
	}

	/**
	 * Same pattern, with the novice rule text and a cancel listener.
	 */
	public static void showNoviceOrgRule() {
		String contet = App.appContext.getResources().getString(
				R.string.string_novice_org_rule);
		String title = App.appContext.getString(R.string.string_novice_org);
		String string = App.appContext.getString(R.string.BtnOk);
		CustomDialog mDialog = CustomDialog
				.createOkDialog(ActivityTracker.getInstance().getCurrentActivity(), false);
		mDialog.setMessage(contet);
		mDialog.setTitle(title);
		mDialog.setButtonText(string);
		mDialog.setListener(new OrganizationDialogCancelListener());
		mDialog.show();
	}

	/**
	 * Same pattern again, using the know-style dialog for the benefits text.
	 */
	public static void showOrgBenefitDialog() {
		String contet = App.appContext.getResources().getString(
				R.string.string_org_fuli_content);
		String title = App.appContext.getString(R.string.string_org_fuli);
		String string = App.appContext.getString(R.string.BtnKnow);
		CustomDialog mDialog = CustomDialog
				.createKnowDialog(ActivityTracker.getInstance().getCurrentActivity(), false);
		mDialog.setMessage(contet);
		mDialog.setTitle(title);
		mDialog.setButtonText(string);
		mDialog.setListener(new OrganizationDialogConfirmListener());
		mDialog.show();
	}

	/**
	 * Code 0 comes from the detail and manager screens. A "801" code with an id removes that entry
	 * from applyList, while a returned Organization updates the entry's logo and name. Codes 1, 2
	 * and 4 re-request the detail on RESULT_OK, and code 1 also posts the tip runnable. A code 0
	 * result without an id is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == RESULT_OK && data != null) {
				String result = data.getStringExtra("code");
				Organization org1 = (Organization) data
						.getSerializableExtra("mOrganization");
				String orgId = data.getStringExtra("id");
				if (!StringUtils.isEmpty(orgId)) {
					if (result != null) {
						if (result.equals("801")) {
							updateApplyList(true, orgId, null);
						}
					} else if (org1 != null) {
						updateApplyList(false, orgId, org1);
					}
				}
			}
		} else if (requestCode == 4) {
			if (resultCode == RESULT_OK) {
				requestOrgDetail(currentOrgId);
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				requestOrgDetail(currentOrgId);
				new Handler().postDelayed(new OrganizationTipRunnable(this),
						100L);
			}
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			requestOrgDetail(currentOrgId);
		}
	}

	/**
	 * Removes the matching entry from the apply list, or updates its logo and name.
	 */
	private void updateApplyList(boolean isRemove, String orgId, Organization org1) {
		if (applyList != null && applyList.size() > 0) {
			for (int i = 0; i < applyList.size(); i++) {
				OrganizationItem org = (OrganizationItem) applyList.get(i);
				// Removal deletes only the first match and returns. An update keeps scanning and
				// rewrites every entry with that id. A null or empty list is left alone.
				if (org.getId().equals(orgId)) {
					if (isRemove) {
						applyList.remove(i);
						return;
					}
					if (org1 != null) {
						org.setLogo(org1.getLogo());
						org.setName(org1.getName());
					}
				}
			}
		}
	}

	/**
	 * App.useNewDialog picks the dialog. The legacy util CustomDialog is made non-cancelable, with
	 * a dismiss listener on its left button; otherwise the newer notice dialog is used. Both show
	 * on the tracked current activity.
	 */
	public static void showTipDialog(String content) {
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(
					ActivityTracker.getInstance()
							.getCurrentActivity(), false, false,
					App.appContext.getResources().getString(
							R.string.home_dialog_title),
					content, null);
			customDialog.setCancelable(false);
			customDialog.setLeftClickListener(new OrganizationTipDismissListener(customDialog));
			customDialog.show();
		} else {

			CustomDialog mDialog = CustomDialog
					.createNoticeDialog(ActivityTracker.getInstance().getCurrentActivity(),
							false);
			mDialog.setMessage(content);
			mDialog.setTitle(App.appContext.getString(R.string.home_dialog_title));
			mDialog.show();

		}
	}

	/**
	 * Wires the tab bar to clickListener and builds the zhaomu list. createHeadView runs as an
	 * argument, so the header fields exist before the list view is built. setList hands zhaomuList
	 * to the adapter before it is attached, and the finished list view fills the zhaomuLayout
	 * found in initViews.
	 */
	private void initTabs() {
		setClickById(R.id.title, clickListener);
		setClickById(R.id.my_org, clickListener);
		setClickById(R.id.view_back, clickListener);
		setClickById(R.id.square_button, clickListener);
		backButton = (ImageButton) findViewById(R.id.view_back);
		backButton.setImageResource(R.drawable.setting_navi_bar_button);
		messageHint = (ImageView) findViewById(R.id.iv_message_hint);
		menuNumText = (TextView) findViewById(R.id.menu_num);
		plazaNumText = (TextView) findViewById(R.id.plaza_num);

		setClickById(R.id.info_bottom_btn, clickListener);

		zhaomuAdapter = new OrganizationRecruitAdapter(this);

		zhaomuListView = new PullRefreshAndLoadMoreView(this, zhaomuAdapter,
				createHeadView());
		zhaomuAdapter.setList(zhaomuList);
		zhaomuListView.setListAdapter(zhaomuAdapter);
		zhaomuListView.setLoadMoreCallback(this);
		zhaomuListView.setDivider(getResources().getDrawable(
				R.drawable.org_list_line_bg));
		zhaomuListView.setDividerHeight(1);
		zhaomuListView.setOnClickListener(new OrganizationItemClickListener(
				this));

		noOrgCreateText = (TextView) findViewById(R.id.no_org_create_text);
		// The fixed amount inside the font tag shows in orange between the two string resources.
		String text = getString(R.string.string_create_org_txt1)
				+ "<font color='#ffa600'>300000\u94f6\u5e01</font>"
				+ getString(R.string.string_create_org_txt2);
		noOrgCreateText.setText(Html.fromHtml(text));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		zhaomuListView.setLayoutParams(lp);

		zhaomuLayout.addView(zhaomuListView);
	}

	/**
	 * Inflates the zhaomu list header with eight recommend slots, the search button and the novice
	 * row. Slot layouts and novice controls go to onClick; the level and search buttons go to
	 * clickListener.
	 */
	private View createHeadView() {
		zhaomuHeadView = LayoutInflater.from(this).inflate(
				R.layout.org_zhaomu_list_head_view, null);
		levelButton = (AutoBgButton) zhaomuHeadView
				.findViewById(R.id.txt_dengji);
		levelButton.setOnClickListener(clickListener);

		recommendImage1 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img1);
		recommendImage2 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img2);
		recommendImage3 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img3);
		recommendImage4 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img4);
		recommendImage5 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img5);
		recommendImage6 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img6);
		recommendImage7 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img7);
		recommendImage8 = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_img8);

		recommendName8 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name8);
		recommendName7 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name7);
		recommendName6 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name6);
		recommendName5 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name5);
		recommendName4 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name4);
		recommendName3 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name3);
		recommendName2 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name2);
		recommendName1 = (TextView) zhaomuHeadView
				.findViewById(R.id.org_tuijian_name1);

		zhaomuHeadView.findViewById(R.id.org_tuijian_layout8)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout7)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout6)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout5)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout4)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout3)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout2)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_tuijian_layout1)
				.setOnClickListener(this);
		zhaomuHeadView.findViewById(R.id.org_search_button).setOnClickListener(
				clickListener);

		noviceOrgImage = (NetworkedCacheableImageView) zhaomuHeadView
				.findViewById(R.id.iv_novice_org);
		noviceOrgName = (TextView) zhaomuHeadView
				.findViewById(R.id.tv_novice_org_name);
		noviceOrgLevel = (TextView) zhaomuHeadView
				.findViewById(R.id.tv_novice_org_level);
		noviceOrgLeader = (TextView) zhaomuHeadView
				.findViewById(R.id.tv_novice_org_leader);
		noviceOrgLayout = (RelativeLayout) zhaomuHeadView
				.findViewById(R.id.rl_novice_org);

		noviceJoinButton = (Button) zhaomuHeadView
				.findViewById(R.id.btn_join_novice_org);
		noviceHelpButton = (Button) zhaomuHeadView
				.findViewById(R.id.btn_novice_org_help);

		noviceOrgLayout.setOnClickListener(this);
		noviceJoinButton.setOnClickListener(this);
		noviceHelpButton.setOnClickListener(this);

		return zhaomuHeadView;
	}

	/**
	 * Changes tab state and visibility only; the data comes from requests elsewhere. Both tabs
	 * hide the three rank layouts. Until onAllOrgs sets hasLoadedList, the title tab hides both
	 * the member detail and the no-org views, and the my_org tab shows neither.
	 */
	void switchTab(int id) {
		switch (id) {
			case R.id.title :
				currentTab = 17;
				isTitleTab = true;
				setBackgroundResById(R.id.title,
						R.drawable.underworld_bar_botton_left_press);
				setBackgroundResById(R.id.my_org,
						R.drawable.org_botton_right_selector);
				((TextView) findViewById(R.id.title))
						.setTextColor(ColorUtils
								.getColor3(this,
										R.color.tab_txt_selected));
				((TextView) findViewById(R.id.my_org))
						.setTextColor(ColorUtils
								.getColor3(this,
										R.color.tab_txt_unselect));

				goneView(weiwangLayout);
				goneView(activeLayout);
				goneView(hotLayout);

				showById(R.id.org_search_button);
				showById(R.id.text_active_org_tuijian);
				showById(R.id.layout_tuijian_org1);
				showById(R.id.layout_tuijian_org2);
				showById(R.id.text_title_zhaomu);
				showById(R.id.zhaomu_layout);
				showById(R.id.img_line1);
				showById(R.id.img_line2);
				showById(R.id.info_bottom_btn);

				// After the list loads, this hides a member's detail fragment or a non-member's
				// no-org views, leaving the recruiting widgets in view.
				if (hasLoadedList) {
					if (LooveeService.instance.chatRoom != null
							&& LooveeService.instance.chatRoom.hasId()) {
						goneViewById(R.id.fragment_layout);
					} else {
						goneView(noOrgScroll);
						hideViewById(R.id.no_org_details_activity_new);
					}
				} else {
					goneView(noOrgScroll);
					hideViewById(R.id.no_org_details_activity_new);

					goneViewById(R.id.fragment_layout);
				}
				// Redraws the recommend slots from whatever recommendOrgs holds now.
				showRecommendOrgs();
				break;
			case R.id.my_org :
				currentTab = 18;
				isTitleTab = false;
				setBackgroundResById(R.id.my_org,
						R.drawable.underworld_bar_botton_right_press);
				setBackgroundResById(R.id.title,
						R.drawable.org_botton_left_selector);
				((TextView) findViewById(R.id.my_org))
						.setTextColor(ColorUtils
								.getColor3(this,
										R.color.tab_txt_selected));
				((TextView) findViewById(R.id.title))
						.setTextColor(ColorUtils
								.getColor3(this,
										R.color.tab_txt_unselect));
				goneView(weiwangLayout);
				goneView(activeLayout);
				goneView(hotLayout);

				hideViewById(R.id.org_search_button);
				hideViewById(R.id.text_active_org_tuijian);
				hideViewById(R.id.layout_tuijian_org1);
				hideViewById(R.id.layout_tuijian_org2);
				hideViewById(R.id.text_title_zhaomu);
				hideViewById(R.id.zhaomu_layout);
				hideViewById(R.id.img_line1);
				hideViewById(R.id.img_line2);
				hideViewById(R.id.info_bottom_btn);

				// Members see the detail fragment. Non-members trigger a recommend request and see
				// the no-org scroll. firstLoad is cleared, but the request is sent either way.
				if (hasLoadedList) {
					if (LooveeService.instance.chatRoom != null
							&& LooveeService.instance.chatRoom.hasId()) {
						showById(R.id.fragment_layout);
						break;
					}
					if (firstLoad) {
						firstLoad = false;
					}
					requestRecommend();
					showView(noOrgScroll);
				}
				break;
			default :
				break;
		}
	}

	/**
	 * Finds and wires the detail-tab views. setMemberLayoutParams needs the frames found above it.
	 * registerDetailReceiver runs here, before registerMainReceiver in onCreate.
	 */
	private void initDetailViews() {
		goneViewById(R.id.title_bar);

		noviceMemberBg = (ImageView) findViewById(R.id.iv_novice_member_bg_new);
		noviceHonorsBg = (ImageView) findViewById(R.id.iv_novice_honors_bg);
		noviceImportantBg = (ImageView) findViewById(R.id.iv_novice_important_member_bg);

		topMenuButton = (ImageButton) findViewById(R.id.btn_top_menu);
		plazaNumText = (TextView) findViewById(R.id.plaza_num);

		logoImage = (NetworkedCacheableImageView) findViewById(R.id.logo_iv);
		viewButton = (AutoBgButton) findViewById(R.id.view_btn);
		viewButton.setOnClickListener(this);

		nameText = (TextView) findViewById(R.id.name_tv);
		titleText = (TextView) findViewById(R.id.title_tv);
		levelNumText = (TextView) findViewById(R.id.level_num);
		orgLevelLayout = (LinearLayout) findViewById(R.id.ll_org_level);
		orgLevelLayout.setOnClickListener(this);

		experienceText = (TextView) findViewById(R.id.experience_num);
		experienceBar = (ProgressBar) findViewById(R.id.experience_progressBar);
		orgSigText = (TextView) findViewById(R.id.org_sig);
		member1Row = (RelativeLayout) findViewById(R.id.member_1_rl);
		member2Row = (RelativeLayout) findViewById(R.id.member_2_rl);
		member3Row = (RelativeLayout) findViewById(R.id.member_3_rl);

		member1Title = (TextView) findViewById(R.id.member_1_title);
		member2Title = (TextView) findViewById(R.id.member_2_title);
		member3Title = (TextView) findViewById(R.id.member_3_title);

		member1Name = (TextView) findViewById(R.id.member_1_name);
		member2Name = (TextView) findViewById(R.id.member_2_name);
		member3Name = (TextView) findViewById(R.id.member_3_name);

		membersLayout = (LinearLayout) findViewById(R.id.members_layout);
		memberFrame1 = (FrameLayout) findViewById(R.id.member_layout1);
		memberFrame2 = (FrameLayout) findViewById(R.id.member_layout2);
		memberFrame3 = (FrameLayout) findViewById(R.id.member_layout3);
		memberFrame4 = (FrameLayout) findViewById(R.id.member_layout4);
		memberFrame5 = (FrameLayout) findViewById(R.id.member_layout5);
		memberLayout6 = (LinearLayout) findViewById(R.id.member_layout6);

		memberIcon1 = (NetworkedCacheableImageView) findViewById(R.id.member_icon1);
		memberIcon2 = (NetworkedCacheableImageView) findViewById(R.id.member_icon2);
		memberIcon3 = (NetworkedCacheableImageView) findViewById(R.id.member_icon3);
		memberIcon4 = (NetworkedCacheableImageView) findViewById(R.id.member_icon4);
		memberIcon5 = (NetworkedCacheableImageView) findViewById(R.id.member_icon5);
		memberIcon6 = (NetworkedCacheableImageView) findViewById(R.id.member_icon6);

		vipsLayout = (LinearLayout) findViewById(R.id.vips_layout);
		fundsLayout = (LinearLayout) findViewById(R.id.organization_funds_layout);
		noVipHintText = (TextView) findViewById(R.id.no_organization_vip_hint);
		vipTipText = (TextView) findViewById(R.id.vip_title_tip_tv);
		vipTitleText = (TextView) findViewById(R.id.vip_title_tv);
		fundsNumText = (TextView) findViewById(R.id.funds_num);
		vipFrame1 = (FrameLayout) findViewById(R.id.vip_layout1);
		vipFrame2 = (FrameLayout) findViewById(R.id.vip_layout2);
		vipFrame3 = (FrameLayout) findViewById(R.id.vip_layout3);
		vipFrame4 = (FrameLayout) findViewById(R.id.vip_layout4);
		vipFrame5 = (FrameLayout) findViewById(R.id.vip_layout5);

		vipIcon1 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon1);
		vipIcon2 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon2);
		vipIcon3 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon3);
		vipIcon4 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon4);
		vipIcon5 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon5);
		vipIcon6 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon6);

		vipsLayout.setOnClickListener(this);
		fundsLayout.setOnClickListener(this);
		vipTipText.setOnClickListener(this);

		addNewLayout = (LinearLayout) findViewById(R.id.add_new_ll);
		addNewImage = (NetworkedCacheableImageView) findViewById(R.id.add_new_iv);
		addButton = (Button) findViewById(R.id.add_btn);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		tipText = (TextView) findViewById(R.id.tip);

		memberTitleText = (TextView) findViewById(R.id.member_title_tv);
		orgTitleText = (TextView) findViewById(R.id.org_title_tv);

		member1Layout = (FrameLayout) findViewById(R.id.member_1_ll);
		member2Layout = (FrameLayout) findViewById(R.id.member_2_ll);
		member3Layout = (FrameLayout) findViewById(R.id.member_3_ll);

		member1NonText = (TextView) findViewById(R.id.member_1_non_tv);
		member2NonText = (TextView) findViewById(R.id.member_2_non_tv);
		member3NonText = (TextView) findViewById(R.id.member_3_non_tv);

		importantMemberLayout = (LinearLayout) findViewById(R.id.ll_important_member);
		member1Icon = (NetworkedCacheableImageView) findViewById(R.id.member_1_icon);
		member2Icon = (NetworkedCacheableImageView) findViewById(R.id.member_2_icon);
		member3Icon = (NetworkedCacheableImageView) findViewById(R.id.member_3_icon);

		orgSceneImage = (NetworkedCacheableImageView) findViewById(R.id.org_sence_iv);
		// Uses the drawable loaded by onPreInit, so onPreInit must run first.
		orgSceneImage.setBackgroundDrawable(backgroundDrawable);
		memberTipText = (TextView) findViewById(R.id.member_title_tip_tv);

		gpLayout = (RelativeLayout) findViewById(R.id.gp_ll);

		detailScroll = (MyScrollViewForPath) findViewById(R.id.detail_content_fl);
		contentChildFrame = (FrameLayout) findViewById(R.id.content_child_fl);
		detailScroll.setChildLayout(contentChildFrame);
		signButton = (Button) findViewById(R.id.sign_tv);

		baseInfoLayout = (LinearLayout) findViewById(R.id.base_info_ll);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.NO_GRAVITY;
		// Pushes the base info below the scene picture by exactly the picture's height.
		params.topMargin = getResources().getDimensionPixelSize(
				R.dimen.image_organization_bg_height);
		baseInfoLayout.setLayoutParams(params);

		honorsLayout = (LinearLayout) findViewById(R.id.honors_layout);
		honorLayout1 = (LinearLayout) findViewById(R.id.honor_layout1);
		honorLayout2 = (LinearLayout) findViewById(R.id.honor_layout2);
		honorLayout3 = (LinearLayout) findViewById(R.id.honor_layout3);
		honorLayout4 = (LinearLayout) findViewById(R.id.honor_layout4);

		honorIcon1 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon1);
		honorIcon2 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon2);
		honorIcon3 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon3);
		honorIcon4 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon4);

		honorsLayout.setOnClickListener(this);
		orgSceneImage.setOnClickListener(this);
		topMenuButton.setOnClickListener(this);
		addNewLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
		tipText.setOnClickListener(this);
		membersLayout.setOnClickListener(new MembersClickListener(this));
		logoImage.setOnClickListener(this);
		memberTipText.setOnClickListener(this);
		setMemberLayoutParams();
		detailScroll.setOnTouchListener(new OrganizationTouchListener(this));
		initLevelAndButtons();
		registerDetailReceiver();
		nextGroupButton = (Button) findViewById(R.id.next_group_btn);
		nextGroupButton.setOnClickListener(this);

		referrerLayout1 = (LinearLayout) findViewById(R.id.referrer_person1_layout);
		referrerLayout2 = (LinearLayout) findViewById(R.id.referrer_person2_layout);
		referrerLayout3 = (LinearLayout) findViewById(R.id.referrer_person3_layout);
		referrerLayout4 = (LinearLayout) findViewById(R.id.referrer_person4_layout);

		// The four referrer rows start visible, with blank names and counts until data fills them.
		showView(referrerLayout1);
		showView(referrerLayout2);
		showView(referrerLayout3);
		showView(referrerLayout4);

		referrerLayout1.setOnClickListener(this);
		referrerLayout2.setOnClickListener(this);
		referrerLayout3.setOnClickListener(this);
		referrerLayout4.setOnClickListener(this);

		orgImage1 = (NetworkedCacheableImageView) findViewById(R.id.org_img1);
		orgImage2 = (NetworkedCacheableImageView) findViewById(R.id.org_img2);
		orgImage3 = (NetworkedCacheableImageView) findViewById(R.id.org_img3);
		orgImage4 = (NetworkedCacheableImageView) findViewById(R.id.org_img4);

		orgName1 = (TextView) findViewById(R.id.org_name_1);
		orgNum1 = (TextView) findViewById(R.id.org_num_1);

		orgName2 = (TextView) findViewById(R.id.org_name_2);
		orgNum2 = (TextView) findViewById(R.id.org_num_2);

		orgName3 = (TextView) findViewById(R.id.org_name_3);
		orgNum3 = (TextView) findViewById(R.id.org_num_3);

		orgName4 = (TextView) findViewById(R.id.org_name_4);
		orgNum4 = (TextView) findViewById(R.id.org_num_4);

		orgName1.setText("");
		orgNum1.setText("");
		orgName2.setText("");
		orgNum2.setText("");
		orgName3.setText("");
		orgNum3.setText("");
		orgName4.setText("");
		orgNum4.setText("");

		iconImage = (ImageView) findViewById(R.id.icon_i_org_img);
		iconImage.setOnClickListener(this);
	}

	/**
	 * Offline, this returns before the indicator shows. With an empty id the indicator shows but
	 * nothing is sent. Otherwise the specific-query broadcast goes out, and the reply lands in
	 * onQuerySpectOrg, which hides the indicator.
	 */
	void requestOrgDetail(String id) {
		if (!App.checkNetAndLogin())
			return;
		showLoading();

		if (!StringUtils.isEmpty(id)) {
			Intent intent = new Intent(
					NotifyActions.actionRequestOrganizationSpecificQuery);

			intent.putExtra("id", id);
			sendBroadcast(intent);
			progressBar.setVisibility(View.GONE);

		}
	}

	/**
	 * Runs inside initDetailViews, before registerMainReceiver, so detailReceiver is registered
	 * while the shared filter holds only these actions.
	 */
	private void registerDetailReceiver() {
		intentFilter.addAction(NotifyActions.notifyOrganizationJoin);
		intentFilter.addAction(NotifyActions.notifyOrganizationExit);
		intentFilter
				.addAction(NotifyActions.notifyOrganizationDissolve);
		intentFilter
				.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		intentFilter
				.addAction(NotifyActions.notifyOrganizationJoinSuccess);


		registerReceiver(detailReceiver, intentFilter);
	}

	/**
	 * Redraws the detail view from cached state without a request. Role -1 only updates the hints.
	 * Roles 1 to 3 draw chatRoom and set the sign button's look from its signed field; "1" marks
	 * signing done and drops the click listener. Role 0 draws chatRoom through currentOrg, hides
	 * member tools and decides on the join button.
	 */
	private void refreshOrgDetail() {
		if (myRole != -1) {
			if (myRole != 0) {
				if (LooveeService.instance.chatRoom == null) {
					return;
				}
				addButton.setVisibility(View.GONE);
				showOrgInfo(LooveeService.instance.chatRoom);
				orgTitleText.setText(getString(R.string.string_organization_myorg));
				String declaration = LooveeService.instance.chatRoom.getDeclaration();
				// When the declaration is empty, roles other than 3 see the edit tip.
				if (!StringUtils.isEmpty(declaration)) {
					orgSigText.setText(declaration);
				} else if (myRole != 3) {
					orgSigText.setText(getString(R.string.string_organization_detail_sig_edit_tip));
					orgSigText.setOnClickListener(new SigEditClickListener(this));
				} else {
					orgSigText.setOnClickListener(null);
				}
				if (myRole != 3) {
					orgSigText.setOnClickListener(new SigClickListener(this));
				} else {
					orgSigText.setOnClickListener(null);
				}
				signButton.setVisibility(View.GONE);
				String signed = LooveeService.instance.chatRoom.getSigned();
				if (!StringUtils.isEmpty(signed) && signed.equals("1")) {
					signButton.setOnClickListener(null);
					setBackgroundResById(R.id.btn_dating_icon,
							R.drawable.novice_support_icon_registerpre);
					setTextColorById(R.id.btn_dating_text, "#ff9a17");
					setTextById(R.id.btn_dating_text,
							getString(R.string.string_organization_signed));
				} else {
					signButton.setOnClickListener(this);
					setBackgroundResById(R.id.btn_dating_icon,
							R.drawable.novice_support_icon_register);
					setTextColorById(R.id.btn_dating_text, "#d2d2d2");
				}
			} else {
				currentOrg = LooveeService.instance.chatRoom;
				if (currentOrg != null) {
					showOrgInfo(currentOrg);
					topMenuButton.setVisibility(View.GONE);
					signButton.setVisibility(View.GONE);
					orgTitleText.setText(currentOrg.getName());
					String declaration = currentOrg.getDeclaration();
					if (!StringUtils.isEmpty(declaration)) {
						orgSigText.setText(declaration);
					}
					orgSigText.setOnClickListener(null);
					// The join button hides for organization "1000" once the user level, parsed
					// with 0 as fallback, is above 3. Level "5" hides it; an empty level counts as
					// 0 and shows it with the join image.
					if (currentOrg.getId().equals("1000")
							&& NumberParser.parseIntOrDefault(App.Session.getLevelInfo().getLevel(), 0) > 3) {
						addButton.setVisibility(View.GONE);
					} else {
						addButton.setVisibility(View.VISIBLE);
						addButton.setBackgroundResource(R.drawable.novice_support_btn_join);
					}
				}
			}
		}
		updateNewOrgHint();
		updateApplyHint();
	}

	/**
	 * Runs only for roles 1 and 2 with chatRoom present. A pending count above 0 loads the
	 * listener's avatar into addNewImage and, once per process, posts the tip runnable after 100
	 * ms. Empty or zero counts hide addNewLayout. A null listener changes nothing.
	 */
	final void updateApplyHint() {
		if (LooveeService.instance != null
				&& LooveeService.instance.chatRoom != null
				&& (myRole == 1 || myRole == 2)) {
			if (LooveeService.instance.listener != null) {
				String num = LooveeService.instance.listener.getCount();
				if (!StringUtils.isEmpty(num)) {
					if (Integer.parseInt(num) > 0) {
						loadImageScaled(
								App.getImageUrl(LooveeService.instance.listener
										.getAvatar()),
								addNewImage, 0.0F);
						if (showSignTip) {
							showSignTip = false;
							new Handler().postDelayed(
									new OrganizationTipRunnableAlt(this), 100L);
						}
						hasApplyHint = true;
					} else {
						addNewLayout.setVisibility(View.GONE);
						hasApplyHint = false;
					}
				} else {
					addNewLayout.setVisibility(View.GONE);
					hasApplyHint = false;
				}
			}
		} else {
			addNewLayout.setVisibility(View.GONE);
			hasApplyHint = false;
		}
	}



	/**
	 * Draws one organization; a null org draws nothing. Id "1000" gets fixed values: the infinite
	 * level text, a full exp bar, a fixed member title, and novice backgrounds in place of
	 * members, honors and VIPs. Any other id gets its rank badge, level icons, exp progress,
	 * sorted member rows, up to four honors, up to five VIPs and the sign count.
	 */
	private void showOrgInfo(Organization org) {
		if (org != null) {
			loadIconImage(App.getImageUrl(org.getLogo()), logoImage);

			String imageUrl = App.getImageUrl(org.getBackground());
			if (!StringUtils.isEmpty(imageUrl)) {
				orgSceneImage.loadScaledImage(imageUrl, 0.0F, false,
						App.photoOptions, ImageView.ScaleType.FIT_XY);
			}

			nameText.setText(org.getName());
			if (org.getId().equals("1000")) {
				titleText.setVisibility(View.GONE);
			} else {
				// getRankIcon maps ranks 1 to 3 to their own badges and every other value to the
				// fourth.
				titleText.setBackgroundResource(getRankIcon(org.getRankLevel()));
				titleText.setVisibility(View.VISIBLE);
				// Title text prefers the organization's title, then the no-rank string when rank
				// is empty, then the formatted rank.
				if (!StringUtils.isEmpty(org.getTitle())) {
					titleText.setText(org.getTitle());
				} else if (TextUtils.isEmpty(org.getRank())) {
					titleText
							.setText(R.string.string_organization_myrank_none);
				} else {
					titleText.setText(String.format(
							getString(R.string.string_organization_rank),
							org.getRank()));
				}
			}

			String level = "Lv0";
			if (!StringUtils.isEmpty(org.getExpLevel())) {
				level = "LV" + org.getExpLevel();
			}
			if (!StringUtils.isEmpty(org.getExpTitle())) {
				String levelTitle = level + " " + org.getExpTitle();
			}
			String temp = org.getId().equals("1000") ? "Lv\u221e" : "Lv" + org.getExpLevel();
			levelNumText.setText(temp);

			if (!org.getId().equals("1000")) {
				// memberState supplies the number that showLevelIcons turns into icons.
				showLevelIcons(levelLayout, org.getMemberState());
			}

			if (org.getId().equals("1000")) {
				experienceText.setText("Exp\u221e");
				experienceBar.setProgress(100);
				experienceBar.setMax(100);
			} else {
				experienceText.setText(getString(R.string.string_organization_gp)
						+ " " + org.getExpCur() + "/" + org.getExpNext());
				// Progress is cur * 100 / next in long arithmetic, so large exp values do not
				// overflow before the division; 450 of 1200 gives 37. If either value is empty,
				// progress is 0.
				int progress = !StringUtils.isEmpty(org.getExpCur())
						&& !StringUtils.isEmpty(org.getExpNext())
						? (int) (Long.parseLong(org.getExpCur()) * 100L / Long
								.parseLong(org.getExpNext()))
						: 0;
				experienceBar.setProgress(progress);
				experienceBar.setMax(100);
			}


			if (org.getId().equals("1000")) {
				memberTitleText.setText(String.format(
						getString(R.string.string_organization_detail_members_title),
						getString(R.string.string_better),
						getString(R.string.string_better)));
			} else {
				memberTitleText
						.setText(String
								.format(getString(R.string.string_organization_detail_members_title),
										"" + org.getMemberCur(), "" + org
												.getMemberMax()));
			}
			if (org.getId().equals("1000")) {
				showView(noviceMemberBg);
				showView(noviceImportantBg);
				goneView(importantMemberLayout);
				goneView(membersLayout);
				goneView(memberTipText);
			} else {
				ArrayList list = org.getMembers();
				if (list != null) {
					// The sort decides the slots. The first entry becomes the host row, up to two
					// following entries with level 2 become the vice rows, and what remains fills
					// the five grid frames. For [host, level 2, level 1, x, y] that gives one
					// vice, with the level 1 entry, x and y in the grid.
					sortMembers(list);
					OrganizationMember vice1 = null;
					OrganizationMember vice2 = null;
					OrganizationMember member2 = null;
					OrganizationMember member3 = null;
					OrganizationMember member4 = null;
					OrganizationMember member5 = null;
					int num = list.size();
					int index = 0;
					OrganizationMember host;
					if (num > 0) {
						host = (OrganizationMember) list.get(0);
						firstMemberId = host.getJid();
						index = 1;
					} else {
						host = null;
					}
					if (num > 1 && ((OrganizationMember) list.get(index)).getLevel() == 2) {
						vice1 = (OrganizationMember) list.get(index);
						index++;
					}
					// If no first vice was found, index is still 1 and this rechecks the same
					// entry, which already failed the level test, so vice2 stays null.
					if (num > 2 && ((OrganizationMember) list.get(index)).getLevel() == 2) {
						vice2 = (OrganizationMember) list.get(index);
						index++;
					}
					// A remainder of 6 or more still fills only member1..member5. A remainder
					// of 0 lands in default and leaves all five null, which hides every
					// regular member frame.
					OrganizationMember member1;
					// Deliberate fall-through: each case fills the remaining lower slots
					switch (Math.min(num - index, 7)) {
						case 6 :
						case 7 : {
							OrganizationMember member6 = (OrganizationMember) list.get(index + 5);
						}
						case 5 :
							member5 = (OrganizationMember) list.get(index + 4);
						case 4 :
							member4 = (OrganizationMember) list.get(index + 3);
						case 3 :
							member3 = (OrganizationMember) list.get(index + 2);
						case 2 :
							member2 = (OrganizationMember) list.get(index + 1);
						case 1 :
							member1 = (OrganizationMember) list.get(index);
							break;
						default :
							member1 = null;
							break;
					}

					// An absent host shows the none label and clears the row's picture and click;
					// absent vices show the default avatar instead.
					if (host != null) {
						member1NonText.setVisibility(View.GONE);
						member1Name.setText(host.getNick());
						loadImageScaled(App.getImageUrl(host.getAvatar()),
								member1Icon, 0.0F);
						member1Row
								.setOnClickListener(new UserInfoClickListener2(
										this, host.getJid()));
					} else {

						member1NonText.setVisibility(View.VISIBLE);
						member1Name.setText("");
						member1Icon.setImageDrawable(null);
						member1Row.setOnClickListener(null);
					}
					if (vice1 != null) {

						member2Name.setText(vice1.getNick());
						loadImageScaled(App.getImageUrl(vice1.getAvatar()),
								member2Icon, 0.0F);
						member2Row
								.setOnClickListener(new UserInfoClickListener2(
										this, vice1.getJid()));
					} else {
						member2Name.setText("");

						member2Icon.setImageDrawable(getResources()
								.getDrawable(R.drawable.avanter_bang_dufault));
						member2Row.setOnClickListener(null);
					}
					if (vice2 != null) {

						member3Name.setText(vice2.getNick());
						loadImageScaled(App.getImageUrl(vice2.getAvatar()),
								member3Icon, 0.0F);
						member3Row
								.setOnClickListener(new UserInfoClickListener2(
										this, vice2.getJid()));
					} else {
						member3Name.setText("");
						member3Icon.setImageDrawable(getResources()
								.getDrawable(R.drawable.avanter_bang_dufault));
						member3Row.setOnClickListener(null);
					}

					// Empty grid slots turn INVISIBLE rather than GONE, so the filled frames keep
					// their positions.
					if (member1 != null) {
						memberFrame1.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(member1.getAvatar()),
								memberIcon1, 1.0F);
						memberFrame1
								.setOnClickListener(new MembersClickListener(
										this));
					} else {
						memberFrame1.setVisibility(View.INVISIBLE);
					}

					if (member2 != null) {
						memberFrame2.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(member2.getAvatar()),
								memberIcon2, 1.0F);
						memberFrame2
								.setOnClickListener(new MembersClickListener(
										this));
					} else {
						memberFrame2.setVisibility(View.INVISIBLE);
					}
					if (member3 != null) {
						memberFrame3.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(member3.getAvatar()),
								memberIcon3, 1.0F);
						memberFrame3
								.setOnClickListener(new MembersClickListener(
										this));
					} else {
						memberFrame3.setVisibility(View.INVISIBLE);
					}

					if (member4 != null) {
						memberFrame4.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(member4.getAvatar()),
								memberIcon4, 1.0F);
						memberFrame4
								.setOnClickListener(new MembersClickListener(
										this));
					} else {
						memberFrame4.setVisibility(View.INVISIBLE);
					}

					if (member5 != null) {
						memberFrame5.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(member5.getAvatar()),
								memberIcon5, 1.0F);
						memberFrame5
								.setOnClickListener(new MembersClickListener(
										this));
					} else {
						memberFrame5.setVisibility(View.INVISIBLE);
					}
				}
			}

			if (org.getId().equals("1000")) {
				showView(noviceHonorsBg);
				goneView(honorsLayout);
			} else {
				// Honor slots follow the list order, and each picks its lit or unlit image in
				// loadHonorImage. A null or empty list hides the whole section along with its
				// title.
				ArrayList honors = org.getHonors();
				if (honors != null && honors.size() > 0) {
					showById(R.id.org_honor_title_rl);
					honorsLayout.setVisibility(View.VISIBLE);
					OrgHonor one = null;
					OrgHonor two = null;
					OrgHonor three = null;
					OrgHonor four = null;

					// One to four honors fill that many slots; more are capped at four, so at most
					// the first four are shown.
					switch (Math.min(honors.size(), 4)) {
						case 1 :
							one = (OrgHonor) honors.get(0);
							break;
						case 2 :
							one = (OrgHonor) honors.get(0);
							two = (OrgHonor) honors.get(1);
							break;
						case 3 :
							one = (OrgHonor) honors.get(0);
							two = (OrgHonor) honors.get(1);
							three = (OrgHonor) honors.get(2);
							break;
						case 4 :
						case 5 :
							one = (OrgHonor) honors.get(0);
							two = (OrgHonor) honors.get(1);
							three = (OrgHonor) honors.get(2);
							four = (OrgHonor) honors.get(3);
							break;
						default :
							break;
					}
					if (one != null) {
						honorLayout1.setVisibility(View.VISIBLE);
						String imageUrl2 = one.getFileId();
						String isLight = one.getLighten();
						loadHonorImage(imageUrl2, one.getFileId2(), honorIcon1,
								isLight);
					} else {
						honorLayout1.setVisibility(View.INVISIBLE);
					}
					if (two != null) {
						honorLayout2.setVisibility(View.VISIBLE);
						String imageUrl2 = two.getFileId();
						String isLight = two.getLighten();

						loadHonorImage(imageUrl2, two.getFileId2(), honorIcon2,
								isLight);
					} else {
						honorLayout2.setVisibility(View.INVISIBLE);
					}
					if (three != null) {
						honorLayout3.setVisibility(View.VISIBLE);
						String imageUrl2 = three.getFileId();
						String isLight = three.getLighten();
						loadHonorImage(imageUrl2, three.getFileId2(),
								honorIcon3, isLight);
					} else {
						honorLayout3.setVisibility(View.INVISIBLE);
					}
					if (four != null) {
						honorLayout4.setVisibility(View.VISIBLE);
						String imageUrl2 = four.getFileId();
						String isLight = four.getLighten();
						loadHonorImage(imageUrl2, four.getFileId2(),
								honorIcon4, isLight);
					} else {
						honorLayout4.setVisibility(View.INVISIBLE);
					}
				} else {
					goneViewById(R.id.org_honor_title_rl);
					honorsLayout.setVisibility(View.GONE);
				}
			}

			if (org.getId().equals("1000")) {
				hideViewById(R.id.org_vip_layout);

			} else {
				// The VIP row shows getApplicants. Sizes 1 to 5 fill that many frames from the
				// left. A null or empty list hides all five frames, makes the row unclickable, and
				// shows the no-VIP hint and the tip link.
				ArrayList vips = org.getApplicants();
				if (vips != null && vips.size() > 0) {
					vipsLayout.setClickable(true);
					showById(R.id.org_vip_layout);
					goneView(noVipHintText);
					goneView(vipTipText);
					OrganizationMember vip1 = null;
					OrganizationMember vip2 = null;
					OrganizationMember vip3 = null;
					OrganizationMember vip4 = null;
					OrganizationMember vip5 = null;
					switch (vips.size()) {
						case 1 :
							vip1 = (OrganizationMember) vips.get(0);
							break;
						case 2 :
							vip1 = (OrganizationMember) vips.get(0);
							vip2 = (OrganizationMember) vips.get(1);
							break;
						case 3 :
							vip1 = (OrganizationMember) vips.get(0);
							vip2 = (OrganizationMember) vips.get(1);
							vip3 = (OrganizationMember) vips.get(2);
							break;
						case 4 :
							vip1 = (OrganizationMember) vips.get(0);
							vip2 = (OrganizationMember) vips.get(1);
							vip3 = (OrganizationMember) vips.get(2);
							vip4 = (OrganizationMember) vips.get(3);
							break;
						case 5 :
							vip1 = (OrganizationMember) vips.get(0);
							vip2 = (OrganizationMember) vips.get(1);
							vip3 = (OrganizationMember) vips.get(2);
							vip4 = (OrganizationMember) vips.get(3);
							vip5 = (OrganizationMember) vips.get(4);
							break;
						default :
							break;
					}
					if (vip1 != null) {
						vipFrame1.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(vip1.getAvatar()),
								vipIcon1, 1.0F);
					} else {
						vipFrame1.setVisibility(View.INVISIBLE);
					}
					if (vip2 != null) {
						vipFrame2.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(vip2.getAvatar()),
								vipIcon2, 1.0F);
					} else {
						vipFrame2.setVisibility(View.INVISIBLE);
					}
					if (vip3 != null) {
						vipFrame3.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(vip3.getAvatar()),
								vipIcon3, 1.0F);
					} else {
						vipFrame3.setVisibility(View.INVISIBLE);
					}
					if (vip4 != null) {
						vipFrame4.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(vip4.getAvatar()),
								vipIcon4, 1.0F);
					} else {
						vipFrame4.setVisibility(View.INVISIBLE);
					}
					if (vip5 != null) {
						vipFrame5.setVisibility(View.VISIBLE);
						loadImageScaled(App.getImageUrl(vip5.getAvatar()),
								vipIcon5, 1.0F);
					} else {
						vipFrame5.setVisibility(View.INVISIBLE);
					}
				} else {

					setInvisibleById(R.id.vip_layout1);
					setInvisibleById(R.id.vip_layout2);
					setInvisibleById(R.id.vip_layout3);
					setInvisibleById(R.id.vip_layout4);
					setInvisibleById(R.id.vip_layout5);

					vipsLayout.setClickable(false);
					showView(noVipHintText);
					showView(vipTipText);

				}
			}
			// A non-null sig value is formatted into the sign count text; null hides it.
			if (org.getSig() != null) {
				signNumText.setVisibility(View.VISIBLE);
				signNumText.setText(getString(
						R.string.string_sign_num, org.getSig()));
			} else {
				signNumText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Any exception from the comparator is swallowed, leaving the list in whatever order the sort
	 * reached.
	 */
	private void sortMembers(ArrayList list) {
		try {
			Collections.sort(list, new OrganizationRankComparator(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Sizes the member, VIP and honor cells relative to the screen width.
	 */
	private void setMemberLayoutParams() {
		// Cells are square. Member and VIP cells are (screenWidth - 30) / 5 minus 4 times the
		// truncated density, so 1080 px at density 3 gives 210 - 12 = 198. Honor cells are
		// screenWidth / 4 minus 3 times it, giving 270 - 9 = 261. A density of 2.75 is truncated
		// to 2 before multiplying.
		int w = (App.screenWidth - 30) / 5 - (int) App.screenDensity * 4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
		memberFrame1.setLayoutParams(params);
		memberFrame2.setLayoutParams(params);
		memberFrame3.setLayoutParams(params);
		memberFrame4.setLayoutParams(params);
		memberFrame5.setLayoutParams(params);

		vipFrame1.setLayoutParams(params);
		vipFrame2.setLayoutParams(params);
		vipFrame3.setLayoutParams(params);
		vipFrame4.setLayoutParams(params);
		vipFrame5.setLayoutParams(params);

		int w2 = App.screenWidth / 4 - (int) App.screenDensity * 3;
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w2, w2);
		honorLayout1.setLayoutParams(params2);
		honorLayout2.setLayoutParams(params2);
		honorLayout3.setLayoutParams(params2);
		honorLayout4.setLayoutParams(params2);
	}

	/**
	 * Loads an image once per active tag. The key is the URL followed by the radius text, so one
	 * URL with radius 0.0 and with 1.0 counts as two keys. The radius only shapes the key;
	 * loadImage always gets 10.0F. Once a key is registered, later calls with it skip the load.
	 */
	private void loadImageScaled(String imageUrl,
			NetworkedCacheableImageView imageView, float radius) {
		if (!hasActiveTag(imageUrl + radius)) {
			addActiveTag(imageUrl + radius);

			imageView.loadImage(imageUrl, false, 10.0F, tag);
		}

	}

	/**
	 * Skips empty URLs and URLs already tagged; otherwise loads the full image with the other
	 * options off.
	 */
	private void loadIconImage(String iconUrl, NetworkedCacheableImageView imageView) {
		if (!StringUtils.isEmpty(iconUrl) && !hasActiveTag(iconUrl)) {
			addActiveTag(iconUrl);
			imageView.loadImageFull(iconUrl, false, 0.0F, tag,
					false, false, false);
		}
	}

	/**
	 * A lighten value of "1" picks the first file id; anything else, including null, picks the
	 * second. The chosen id then passes the same once-only tag check.
	 */
	private void loadHonorImage(String imageUrl1, String imageUrl2,
			NetworkedCacheableImageView imageView, String isLight) {
		String imageUrl;
		if (!StringUtils.isEmpty(isLight) && isLight.equals("1")) {
			imageUrl = imageUrl1;
		} else {
			imageUrl = imageUrl2;
		}
		if (!hasActiveTag(imageUrl)) {
			addActiveTag(imageUrl);
			imageView.loadImageWithFlag(imageUrl, false, 0.0F, tag, false);
		}
	}

	/**
	 * Mode 1 is set, and App.groupTweetsSynced cleared, only when the mode changes. refreshPage
	 * runs every time.
	 */
	final void openCreateOrgMenu() {
		if (PlazaFragment.plazaType != 1) {
			PlazaFragment.plazaType = 1;
			App.groupTweetsSynced = false;
		}
		gotoPlazaOrFinish();

	}

	/**
	 * Shows the logo full width in a square popup. A cached small logo file, if one exists,
	 * appears at once while the large image loads over it. The popup is centered on the title
	 * view, and tapping its content runs PopupDismissClickListener.
	 */
	private void showIconPopup(String oldImgUrl, String imageUrl) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.organization_showicon, null);
		NetworkedCacheableImageView iconImage = (NetworkedCacheableImageView) view
				.findViewById(R.id.icon_iv);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				App.screenWidth, App.screenWidth);
		iconImage.setLayoutParams(lp);
		String filePath = App.getFileUrlPath(App.icons2Dir, oldImgUrl);
		if (!StringUtils.isEmpty(filePath)) {
			iconImage.setImageBitmap(BitmapLoader.decodeFile(filePath, 1));
		}
		iconImage.loadImageFull(imageUrl, false, 0.0F, tag,
				false, false, false);
		PopupWindow popup = PopupHelper.createViewPopup(this, view);
		popup.showAtLocation((View) findViewById(R.id.title), Gravity.CENTER, 0, 0);

		view.setOnClickListener(new PopupDismissClickListener(this, popup));
	}

	/**
	 * Menu items depend on role. Role 1 gets notice, manager, qiandao note and cancel; role 2 adds
	 * exit after manager; role 3 gets exit, qiandao note and cancel. Without currentOrg, or for
	 * other roles, the array stays null. Positions here must match the index checks in
	 * onActionSelected.
	 */
	final void showMoreMenu() {
		String[] itemsStrings = null;
		if (currentOrg != null) {
			if (myRole == 1) {
				itemsStrings = new String[]{
						getString(R.string.string_send_notice_text),
						getString(R.string.string_organization_menu_orgmanager),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			} else if (myRole == 2) {
				itemsStrings = new String[]{
						getString(R.string.string_send_notice_text),
						getString(R.string.string_organization_menu_orgmanager),
						getString(R.string.string_organization_menu_exit),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			} else if (myRole == 3) {
				itemsStrings = new String[]{
						getString(R.string.string_organization_menu_exit),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			}
		}
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false,
					getString(R.string.string_more_operation),
					itemsStrings);
			dialog.setCancelText(getString(R.string.dialog_cancel));
			dialog.setItemsListener(new OrganizationDialogItemListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog c = CustomDialog.createItemsDialog(this, false, itemsStrings);
			c.setTitle(getString(R.string.string_more_operation));
			c.setListener(new OrganizationPickListener(this, itemsStrings));
			c.show();
		}

	}

	/**
	 * Maps a menu position back to an action by myRole, mirroring showMoreMenu. Role 1: 0 notice
	 * input, 1 manager, 2 qiandao page. Role 2: 0 notice input, 1 manager, 2 exit, 3 qiandao page.
	 * Role 3: 0 exit, 1 qiandao page, 2 cancel. Any other index does nothing.
	 */
	void onActionSelected(int index) {
		switch (index) {
			case 0 :
				if (myRole == 3) {
					showExitDialog();
				} else {
					Intent input = new Intent(OrganizationActivity.this,
							OrganizationInputActivity.class);
					input.putExtra("editType", 118);
					startActivityWithAnim(input);
				}
				break;
			case 1 :
				if (myRole == 1) {
					Intent manager = new Intent(OrganizationActivity.this,
							OrganizationManagerActivity.class);
					manager.putExtra("mOrganization", currentOrg);
					startActivityForResultWithAnim(manager, 0);
				} else if (myRole == 2) {
					Intent manager = new Intent(OrganizationActivity.this,
							OrganizationManagerActivity.class);
					manager.putExtra("mOrganization", currentOrg);
					startActivityForResultWithAnim(manager, 0);
				} else if (myRole == 3) {
					WebViewLauncher.getInstance().openUrlWithFragment(this, "21", "qiandao");
				}
				break;
			case 2 :
				if (myRole == 2) {
					showExitDialog();
				} else if (myRole == 3) {
					// Index 2 is cancel for role 3, so nothing runs.
				} else {
					WebViewLauncher.getInstance().openUrlWithFragment(this, "21", "qiandao");
				}
				break;
			case 3 :
				if (myRole == 2) {
					WebViewLauncher.getInstance().openUrlWithFragment(this, "21", "qiandao");
				} else if (myRole == 3) {
					showExitDialog();
				}

				break;
			default :
				break;

		}
	}

	/**
	 * Sends a join for currentOrgId after the online check and shows the loading indicator, so
	 * callers must set that field first.
	 */
	final void sendJoinRequest() {
		if (!App.checkNetAndLogin())
			return;
		showLoading();
		Intent intent = new Intent(
				NotifyActions.actionRequestOrganizationJoin);

		intent.putExtra("id", currentOrgId);
		sendBroadcast(intent);
	}

	/**
	 * Same as sendJoinRequest, but for exit and without the loading indicator.
	 */
	final void sendExitRequest() {
		if (!App.checkNetAndLogin())
			return;
		Intent intent = new Intent(
				NotifyActions.actionRequestOrganizationExit);

		intent.putExtra("id", currentOrgId);
		sendBroadcast(intent);
	}

	/**
	 * On success the novice row is hidden and the static success dialog shows. Otherwise the
	 * req_add string is formatted with currentOrg's name when one is known, and shown through
	 * whichever dialog App.useNewDialog selects.
	 */
	void showJoinResult(boolean success) {
		if (success) {
			noviceOrgLayout.setVisibility(View.INVISIBLE);
			showJoinSuccessDialog();
		} else {
			String content = getResources()
					.getString(
							R.string.string_organization_req_add_suc);
			if (currentOrg != null) {
				content = String.format(content, currentOrg.getName());
			}

			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, getResources().getString(
								R.string.home_dialog_title), content, null);
				customDialog.setCancelable(false);
				customDialog.setLeftClickListener(new OrganizationTipDismissListener(customDialog));
				customDialog.show();
			} else {

				CustomDialog mDialog = CustomDialog
						.createNoticeDialog(OrganizationActivity.this,
								false);
				mDialog.setTitle(getString(R.string.home_dialog_title));
				mDialog.setMessage(content);
				mDialog.show();
			}

		}
	}

	/**
	 * Asks for confirmation before exiting. The legacy dialog wires separate cancel and confirm
	 * listeners; the new one uses a single OrganizationRefreshCallback.
	 */
	private void showExitDialog() {
		String content = getResources().getString(
				R.string.string_organization_exit_tip);

		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false,
					false, getResources()
							.getString(R.string.home_dialog_title), content,
					null);
			customDialog.setRightText(getString(R.string.dialog_cancel));
			customDialog
					.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			customDialog.setRightClickListener(new OrganizationDismissListener2(this, customDialog));
			customDialog.setLeftClickListener(new OrganizationJoinDialogListener(this,
					customDialog));
			customDialog.show();
		} else {

			CustomDialog mDialog = CustomDialog
					.createConfirmDialog(OrganizationActivity.this, false);
			mDialog.setTitle(getString(R.string.home_dialog_title));
			mDialog.setMessage(content);
			mDialog.setListener(new OrganizationRefreshCallback(this));
			mDialog.show();
		}
	}

	/**
	 * The level icon row starts hidden until showLevelIcons fills it, and the three footer buttons
	 * get their own listeners.
	 */
	private void initLevelAndButtons() {
		levelLayout = (LinearLayout) findViewById(R.id.level_layout);
		goneView(levelLayout);
		setClickById(R.id.btn_more, new OrganizationInviteClickListener(this));
		setClickById(R.id.btn_dating, new OrganizationSignInClickListener(this));
		setClickById(R.id.btn_gift, new OrganizationJoinClickListener(this));

	}

	/**
	 * Turns a level into icons in steps of 16 and 4: one large icon per 16, one medium per
	 * remaining 4, one small per remaining unit. Level 37 gives 2 large, 1 medium and 1 small; 16
	 * gives just 1 large. Level 0 draws a single zero icon, and a negative level draws nothing.
	 * The layout is cleared first so redraws do not stack.
	 */
	private void showLevelIcons(LinearLayout levelLayout, int level) {
		showView(levelLayout);
		levelLayout.removeAllViews();
		if (level == 0) {
			ImageView icon = new ImageView(this);
			icon.setPadding(5, 0, 5, 0);
			icon.setImageResource(R.drawable.underworld_level_0);
			levelLayout.addView(icon);
		} else {
			int star = level / 16;
			if (star > 0) {
				for (int i = 0; i < star; i++) {
					ImageView icon = new ImageView(this);
					icon.setPadding(5, 0, 5, 0);
					icon.setImageResource(R.drawable.underworld_level_1);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							App.dpToPx(this, 15.0F),
							App.dpToPx(this, 15.0F));
					icon.setLayoutParams(lp);
					levelLayout.addView(icon);
				}
			}
			int small = level % 16;
			if (small > 0) {
				star = small / 4;
				if (star > 0) {
					for (int i = 0; i < star; i++) {
						ImageView icon = new ImageView(this);
						icon.setPadding(5, 0, 5, 0);
						icon.setImageResource(R.drawable.underworld_level_3);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								App.dpToPx(this, 15.0F),
								App.dpToPx(this, 15.0F));
						icon.setLayoutParams(lp);
						levelLayout.addView(icon);
					}
				}
				small = small % 4;
				if (small > 0) {
					for (int i = 0; i < small; i++) {
						ImageView icon = new ImageView(this);
						icon.setPadding(5, 0, 5, 0);
						icon.setImageResource(R.drawable.underworld_level_4);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								App.dpToPx(this, 15.0F),
								App.dpToPx(this, 15.0F));
						icon.setLayoutParams(lp);
						levelLayout.addView(icon);
					}
				}
			}
		}
	}

	/**
	 * onQuerySpectOrg calls this for every stored role except -1.
	 */
	private void showFooterButtons() {
		showById(R.id.footer_viewe);
		showById(R.id.btn_gift);
	}

	/**
	 * Static, so it works from any activity. It compares the listener's required level with the
	 * user's level, where missing level info counts as 0. If the requirement is met,
	 * OrganizationCreateActivity opens on the tracked current activity. Otherwise a tip shows the
	 * required number: a requirement of 10 with user level 8 shows 10.
	 */
	public static void openCreateOrg() {
		int myNum = Integer
				.parseInt(LooveeService.instance.listener.getCreateLevel());
		int maxNum;
		String maxString;
		if (App.Session
				.getLevelInfo() != null
				&& !StringUtils.isEmpty(maxString = App.Session
				.getLevelInfo().getLevel())) {
			maxNum = Integer.parseInt(maxString);
		} else {
			maxNum = 0;
		}
		if (myNum <= maxNum) {
			Intent intent = new Intent(ActivityTracker.getInstance()
					.getCurrentActivity(), OrganizationCreateActivity.class);
			ActivityTracker.getInstance().getCurrentActivity().startActivityWithAnim(intent);
		} else {
			showTipDialog(String
					.format(App.appContext
							.getString(R.string.string_organization_create_not_info),
							"" + myNum));
		}
	}

	private int getRankIcon(int rank) {
		int icon = R.drawable.underworld_title_no4;
		switch (rank) {
			case 1 :
				icon = R.drawable.underworld_title_no1;
				break;
			case 2 :
				icon = R.drawable.underworld_title_no2;
				break;
			case 3 :
				icon = R.drawable.underworld_title_no3;
				break;
			default :
				break;
		}
		return icon;
	}

	final void onListLoaded() {
	}

	/**
	 * Recycles every network image view of the detail tab on destroy.
	 */
	private void recycleImages() {
		recycleImageView(member1Icon);
		recycleImageView(member2Icon);
		recycleImageView(member3Icon);
		recycleImageView(orgSceneImage);

		recycleImageView(honorIcon1);
		recycleImageView(honorIcon2);
		recycleImageView(honorIcon3);
		recycleImageView(honorIcon4);

		recycleImageView(memberIcon1);
		recycleImageView(memberIcon2);
		recycleImageView(memberIcon3);
		recycleImageView(memberIcon4);
		recycleImageView(memberIcon5);
		recycleImageView(memberIcon6);

		recycleImageView(addNewImage);
		recycleImageView(logoImage);

		recycleImageView(vipIcon1);
		recycleImageView(vipIcon2);
		recycleImageView(vipIcon3);
		recycleImageView(vipIcon4);
		recycleImageView(vipIcon5);
		recycleImageView(vipIcon6);

	}

	/**
	 * Offline or logged out, nothing happens, and this request shows no loading indicator.
	 */
	private void requestRecommend() {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestGetRecommendOrg);
			sendBroadcast(intent);
		}
	}

	/**
	 * Builds the two-page list for each ranking, replacing the lists created at declaration. Type
	 * 0 is weiwang, 1 active and 2 hot, and the second page of each is built with false.
	 */
	private void initAdapters() {
		hotPages = new ArrayList<>();
		weiwangPages = new ArrayList<>();
		activePages = new ArrayList<>();
		weiwangTopPage = new RankPageView(getApplicationContext());
		weiwangRestPage = new RankPageView(getApplicationContext(), false);
		weiwangTopPage.setType(0);
		weiwangRestPage.setType(0);
		activeTopPage = new RankPageView(getApplicationContext());
		activeRestPage = new RankPageView(getApplicationContext(), false);
		activeTopPage.setType(1);
		activeRestPage.setType(1);
		hotTopPage = new RankPageView(getApplicationContext());
		hotRestPage = new RankPageView(getApplicationContext(), false);
		hotTopPage.setType(2);
		hotRestPage.setType(2);
		hotPages.add(hotTopPage);
		hotPages.add(hotRestPage);
		activePages.add(activeTopPage);
		activePages.add(activeRestPage);
		weiwangPages.add(weiwangTopPage);
		weiwangPages.add(weiwangRestPage);
	}

	/**
	 * A join from a recommend list row uses that row's organization id rather than currentOrgId.
	 */
	@Override
	public void onJoinClick(RecommendOrgInfo info) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					NotifyActions.actionRequestOrganizationJoin);

			intent.putExtra("id", info.getOrgId());
			sendBroadcast(intent);
		}
	}

	/**
	 * Always hides the indicator, but only flag 0 changes the view. Members see the detail
	 * fragment. Others see the no-org scroll, with a recommend request only while firstLoad is
	 * still set.
	 */
	public void onJoinResult(RequestInfo info) {
		hideLoading();
		if (info.getFlags() == 0) {
			if (LooveeService.instance.chatRoom != null
					&& LooveeService.instance.chatRoom.hasId()) {
				showById(R.id.fragment_layout);
			} else {
				if (firstLoad) {
					firstLoad = false;
					requestRecommend();
				}
				showView(noOrgScroll);
			}
		}

	}

	/**
	 * The count goes into the second message line, and the dialog reports to dialogListener.
	 */
	private void showDatingNotice(int count) {

		CustomDialog mCustomDialog = CustomDialog
				.createNoticeDialog(OrganizationActivity.this, false);
		mCustomDialog.setTitle(getString(R.string.string_dating_notice_title));
		mCustomDialog.setMessage(getString(R.string.string_dating_notice_first));
		mCustomDialog
				.setSubMessage(getString(
						R.string.string_dating_notice_second, "" + count));
		mCustomDialog.setSignalListener(dialogListener);
		mCustomDialog.show();
	}

	/**
	 * Sends an empty parameter list in a packet whose module is looked up by the same namespace
	 * string the packet carries.
	 */
	final void sendSignRepair() {
		if (App.checkNetAndLogin()) {
			showLoading();

			PacketSender.send(PacketSender.buildPacket(new ArrayList<>(),
					NamespaceModuleMap.getInstance().getModule("jabber:iq:organzations:sign:repair"),
					"jabber:iq:organzations:sign:repair"));

		}
	}

	private void showDatingNotAllowed() {
		CustomDialog mCustomDialog = CustomDialog
				.createNoticeDialog(OrganizationActivity.this, false);
		mCustomDialog.setTitle(getString(R.string.string_dating_notice_title));
		mCustomDialog.setMessage(getString(R.string.string_not_allow_fill_dating));
		mCustomDialog.show();
	}


	/**
	 * Flag 0 with a payload shows a toast with its count and name. When that count is positive and
	 * the name is present, the sign button also switches to signed and chatRoom is marked "1".
	 * refreshMyOrg then reloads. Flags 101 to 103 each show their own toast; other flags are
	 * silent.
	 */
	@Override
	public void onOrganizationFillDating(RequestInfo info) {
		super.onOrganizationFillDating(info);
		hideLoading();
		if (info.getFlags() == 0) {
			ProgressInfo pi = (ProgressInfo) info.getPayload();
			if (pi != null) {
				if (pi.getCount() > 0 && pi.getName() != null) {
					signButton.setOnClickListener(null);
					setBackgroundResById(R.id.btn_dating_icon,
							R.drawable.novice_support_icon_registerpre);
					setTextColorById(R.id.btn_dating_text, "#ff9a17");
					if (LooveeService.instance.chatRoom != null) {

						LooveeService.instance.chatRoom
								.setSigned("1");
					}
				}
				ToastUtil
						.getInstance()
						.showCenterToast(getString(
								R.string.string_fill_dating_success,
								"" + pi.getCount(), pi.getName()));
			}
			refreshMyOrg();

		} else {
			switch (info.getFlags()) {
				case 101 :
					ToastUtil
							.getInstance()
							.showCenterToast(getString(R.string.string_fill_dating_error_101));
					break;
				case 102 :
					ToastUtil
							.getInstance()
							.showCenterToast(getString(R.string.string_fill_dating_error_102));
					break;
				case 103 :
					ToastUtil
							.getInstance()
							.showCenterToast(getString(R.string.string_fill_dating_error_103));
					break;
				default :
					break;
			}
		}
	}

	/**
	 * Appends a page to applyList and advances the window. A null or empty list leaves applyList
	 * as it is; if the first reply is null, applyList stays null and the indices do not move. Only
	 * a reply while startIndex is 0 marks the list loaded and refreshes the user's organization,
	 * which unlocks the tab logic in switchTab.
	 */
	@Override
	public void onAllOrgs(RequestInfo info) {
		super.onAllOrgs(info);
		hideLoading();
		ArrayList list = (ArrayList) info.getExtra();
		// The reply's isEncrypted flag carries whether more pages exist.
		hasMore = info.isEncrypted();
		if (applyList != null) {
			if (list != null && list.size() > 0) {
				applyList.addAll(list);
			}
		} else {
			applyList = list;
		}

		if (startIndex == 0) {
			hasLoadedList = true;
			refreshMyOrg();
			onListLoaded();
		}
		if (applyList != null) {
			startIndex = applyList.size();
			endIndex = startIndex + 20;
		}
	}

	public void onDatingChecked(RequestInfo info) {
		if (StringUtils.isEmpty(info.getToken())) {
		}
	}

	/**
	 * Cancels any waiting task and hides both indicators. An empty request id means success: the
	 * payload becomes currentOrg, and its myorg value becomes myRole. Every role except 0,
	 * including -1, is stored as chatRoom, but footer buttons and funds appear only for roles
	 * other than -1, and funds stay hidden for "1000". Error "801" shows a toast; other errors are
	 * silent.
	 */
	@Override
	public void onQuerySpectOrg(RequestInfo info) {
		super.onQuerySpectOrg(info);
		if (waitTask != null) {
			waitTask.cancelWait();
		}
		hideLoading();
		progressBar.setVisibility(View.GONE);
		String error = info.getRequestId();
		if (StringUtils.isEmpty(error)) {
			currentOrg = (Organization) info.getPayload();
			myRole = currentOrg.getMyorg();

			if (myRole != 0) {
				LooveeService.instance.chatRoom = currentOrg;
				if (myRole != -1) {
					showFooterButtons();
					if (!currentOrg.getId().equals("1000")) {
						showView(fundsLayout);
					} else {
						goneView(fundsLayout);
					}
					setTextViewText(fundsNumText, currentOrg.getRegion()
							+ getString(R.string.exchange_gold_title));
				}
			}
			refreshOrgDetail();
			// The view button appears for "1000" once the user level, parsed with 0 as fallback,
			// reaches 3.
			if (NumberParser.parseIntOrDefault(App.Session
					.getLevelInfo().getLevel(), 0) >= 3
					&& currentOrg.getId().equals("1000")) {
				viewButton.setVisibility(View.VISIBLE);
				viewOrg = currentOrg;
			}
			// Clearing active stops updateNewOrgHint from forcing the badge visible.
			if (LooveeService.instance.active) {
				LooveeService.instance.active = false;
			}
		} else if (error.equals("801")) {
			ToastUtil
					.getInstance()
					.showCenterToast(getString(
							R.string.string_organization_detail_fail_801));
		}
	}

	/**
	 * org must be non-null. Switching to a different organization requests user info again and clears
	 * the stored one before the new id and object are stored.
	 */
	void enterOrgDetail(Organization org) {
		if (PlazaFragment.plazaType != 2) {
			PlazaFragment.plazaType = 2;
		}
		if (!TextUtils.isEmpty(PlazaFragment.currentOrgId)
				&& !PlazaFragment.currentOrgId.equals(org.getId())) {
			LooveeService.controller.requestUserInfo();
			PlazaFragment.currentOrgId = null;
			PlazaFragment.currentOrg = null;
			clearPlazaOrgTraceOrFinish();
		}
		// The id and object are stored even when unchanged, before gotoPlazaOrFinish runs.
		PlazaFragment.currentOrgId = org.getId();
		PlazaFragment.currentOrg = org;
		gotoPlazaOrFinish();
	}

	/**
	 * Success needs a null error. A positive count with a weiwang value marks signing done on the
	 * button and on chatRoom. Each reward part is included only when it parses above 0: weiwang
	 * "5", meili "0", exp "x" and jindou "3" give the success text plus the weiwang and jindou
	 * parts. A true reward flag, or error "803", opens the dating dialog: not allowed below 1,
	 * otherwise the notice with that count. refreshMyOrg runs for every outcome.
	 */
	@Override
	public void onOrgSign(RequestInfo info) {
		super.onOrgSign(info);
		if (waitTask != null) {
			waitTask.cancelWait();
		}
		progressBar.setVisibility(View.GONE);
		// The sign result is carried in reused RequestInfo fields. requestId holds the weiwang
		// amount, sequence the count, requestType the error, state the dating value, isEncrypted the
		// reward flag, targetJid the exp amount, sourceJid the meili amount and token the jindou
		// amount.
		String weiwangNum = info.getRequestId();
		int count = info.getSequence();
		String error = info.getRequestType();
		int dating = info.getState();
		boolean reward = info.isEncrypted();
		String expNum = info.getTargetJid();
		String meiliNum = info.getSourceJid();
		String jdNum = info.getToken();

		if (error == null) {
			if (count > 0 && weiwangNum != null) {
				signButton.setOnClickListener(null);
				setBackgroundResById(R.id.btn_dating_icon,
						R.drawable.novice_support_icon_registerpre);
				setTextColorById(R.id.btn_dating_text, "#ff9a17");
				if (LooveeService.instance.chatRoom != null) {
					LooveeService.instance.chatRoom
							.setSigned("1");
				}
				String weiwang = getString(R.string.string_org_sign_weiwang);
				String weiwangText;
				if (NumberParser.parseIntOrDefault(weiwangNum, 0) <= 0) {
					weiwangText = "";
				} else {
					weiwangText = String.format(weiwang, weiwangNum);
				}
				String meili = getString(R.string.string_org_sign_meili);
				String meiliText;
				if (NumberParser.parseIntOrDefault(meiliNum, 0) <= 0) {
					meiliText = "";
				} else {
					meiliText = String.format(meili, meiliNum);
				}
				String exp = getString(R.string.string_org_sign_exp);
				String expText;
				if (NumberParser.parseIntOrDefault(expNum, 0) <= 0) {
					expText = "";
				} else {
					expText = String.format(exp, expNum);
				}
				String jd = getString(R.string.string_org_sign_jindou);
				String jdText;
				if (NumberParser.parseIntOrDefault(jdNum, 0) <= 0) {
					jdText = "";
				} else {
					jdText = String.format(jd, jdNum);
				}

				if (count == 1) {
					String text = getString(R.string.string_org_sign_suc)
							+ weiwangText + meiliText + expText + jdText;
					ToastUtil.getInstance().showCenterToast(text);
				} else {
					String text = getString(R.string.string_org_sign_suc)
							+ weiwangText + meiliText + expText + jdText;

					ToastUtil.getInstance().showCenterToast(text);
				}
			}
			if (reward) {
				if (dating < 1) {
					showDatingNotAllowed();
				} else {
					showDatingNotice(dating);
				}
			}
		} else if (error.equals("801")) {

			ToastUtil
					.getInstance()
					.showCenterToast(getString(
							R.string.string_organization_signed_failed_801));

		} else if (error.equals("802")) {

			ToastUtil
					.getInstance()
					.showCenterToast(getString(
							R.string.string_organization_signed_failed_802));

		} else if (error.equals("803")) {

			if (dating < 1) {
				showDatingNotAllowed();
			} else {
				showDatingNotice(dating);
			}

		} else if (error.equals("101")) {

			ToastUtil.getInstance()
					.showCenterToast(
							getString(R.string.string_org_sign_error_shebei));
		} else if (error.equals("102")) {

			ToastUtil.getInstance()
					.showCenterToast(getString(R.string.string_org_sign_error_line));
		} else if (error.equals("103")) {

			ToastUtil.getInstance()
					.showCenterToast(getString(R.string.string_org_sign_error_line));

		} else if (error.equals("104")) {

			ToastUtil.getInstance()
					.showCenterToast(
							getString(R.string.string_org_sign_error_shebei));
		}
		refreshMyOrg();
	}

	/**
	 * Builds the zhaomu dialog by hand with a full-width, wrap-height window centered on screen.
	 * isPrice picks the exchange gold label instead of the yuanbao string, placed after the price
	 * inside the orange font tag. The edit field starts empty and focused; the left button runs
	 * the keyword check and the right button dismisses.
	 */
	void updateApplyHintDialog(String price, boolean isPrice) {
		Dialog dialog = new Dialog(this);
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_org_zhaomu);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setGravity(Gravity.CENTER);
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
		Button leftButton = (Button) dialog.getWindow().findViewById(
				R.id.left_button);
		Button rightButton = (Button) dialog.getWindow().findViewById(
				R.id.right_button);
		ALEditText2 edit = (ALEditText2) dialog.getWindow()
				.findViewById(R.id.dialog_edit);
		TextView message = (TextView) dialog.getWindow().findViewById(
				R.id.second_dialog_message);

		TextView mTitle = (TextView) dialog
				.findViewById(R.id.dialog_title);
		mTitle.setText(getString(R.string.string_dengji_zhaomu_xinxi));
		TextView mContentTV = (TextView) dialog
				.findViewById(R.id.zhaomu_content_txt);

		String yuanbao = getString(R.string.string_yuanbao);
		String bi = isPrice ? getString(R.string.exchange_gold_title) : yuanbao;

		mContentTV
				.setText(Html.fromHtml(getString(R.string.string_zhaomu_tiaojian_txt1)
						+ "<font color='#ffa600'>"
						+ price
						+ bi
						+ "</font>" + getString(R.string.string_zhaomu_tiaojian_txt3)));

		edit.requestFocus();
		message.setText(getString(R.string.string_zhaomu_tiaojian_txt2));

		edit.setHint(getString(R.string.string_zuida_15));
		edit.requestFocus();
		edit.setTextColor(getResources().getColor(R.color.friends_text_color));
		edit.setCursorVisible(true);
		edit.setText("");
		edit.addTextChangedListener(new OrganizationTextWatcher(this));

		leftButton.setOnClickListener(new OrganizationKeywordCheckListener(this, edit, dialog));
		rightButton.setOnClickListener(new OrganizationDismissListener(this, dialog));
	}

	/**
	 * Shows the novice row in the header only for users at level 3 or below (0 when unparseable)
	 * who have no organization. The level text is fixed, and the leader line uses the
	 * missing-leader string.
	 */
	final void showNoviceOrg() {
		if (NumberParser.parseIntOrDefault(App.Session
				.getLevelInfo().getLevel(), 0) <= 3
				&& (LooveeService.instance.chatRoom == null || !LooveeService.instance.chatRoom
				.hasId())) {
			showView(noviceOrgLayout);
			noviceOrgImage.loadImage(
					App.getImageUrl(noviceOrgData.getLogo()),
					false, 10.0F, tag);
			noviceOrgName.setText(noviceOrgData.getName());

			noviceOrgLevel.setText("Lv\u221e");

			noviceOrgLeader.setText(String.format(
					getString(R.string.string_org_boss_name),
					getString(R.string.string_missing_leader)));
		}
	}

	/**
	 * Fills the header slots from recommendOrgs. Up to 4 entries hide the second row and fill that
	 * many slots, leaving the rest invisible; 0 entries fill nothing. Above 4, slots 1 to 4 always
	 * fill and the second row takes entries 5 to 8. Six entries show slots 1 to 6 with 7 and 8
	 * invisible, and entries past the eighth are not shown.
	 */
	private void showRecommendOrgs() {
		int num = recommendOrgs.size();

		showById(R.id.layout_tuijian_org2);
		if (num <= 4) {
			hideViewById(R.id.layout_tuijian_org2);
			switch (num) {
				case 1 :
					showById(R.id.org_tuijian_layout1);
					recommendName1.setText(((Organization) recommendOrgs.get(0))
							.getName());

					recommendImage1.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(0)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout2);
					setInvisibleById(R.id.org_tuijian_layout3);
					setInvisibleById(R.id.org_tuijian_layout4);
					break;
				case 2 :
					showById(R.id.org_tuijian_layout1);
					recommendName1.setText(((Organization) recommendOrgs.get(0))
							.getName());
					recommendImage1.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(0)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout2);

					recommendName2.setText(((Organization) recommendOrgs.get(1))
							.getName());

					recommendImage2.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(1)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout3);
					setInvisibleById(R.id.org_tuijian_layout4);
					break;
				case 3 :
					showById(R.id.org_tuijian_layout1);
					recommendName1.setText(((Organization) recommendOrgs.get(0))
							.getName());
					recommendImage1.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(0)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout2);

					recommendName2.setText(((Organization) recommendOrgs.get(1))
							.getName());

					recommendImage2.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(1)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout3);

					recommendName3.setText(((Organization) recommendOrgs.get(2))
							.getName());

					recommendImage3.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(2)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout4);
					break;
				case 4 :
					showById(R.id.org_tuijian_layout1);
					recommendName1.setText(((Organization) recommendOrgs.get(0))
							.getName());
					recommendImage1.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(0)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout2);

					recommendName2.setText(((Organization) recommendOrgs.get(1))
							.getName());

					recommendImage2.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(1)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout3);
					recommendName3.setText(((Organization) recommendOrgs.get(2))
							.getName());

					recommendImage3.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(2)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout4);
					recommendName4.setText(((Organization) recommendOrgs.get(3))
							.getName());

					recommendImage4.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(3)).getLogo()), false, 10.0F, tag);

					break;
				default :
					break;
			}

		} else {
			showById(R.id.layout_tuijian_org2);
			showById(R.id.org_tuijian_layout1);
			recommendName1.setText(((Organization) recommendOrgs.get(0))
					.getName());
			recommendImage1.loadImage(
					App.getImageUrl(((Organization) recommendOrgs
							.get(0)).getLogo()), false, 10.0F, tag);

			showById(R.id.org_tuijian_layout2);

			recommendName2.setText(((Organization) recommendOrgs.get(1))
					.getName());

			recommendImage2.loadImage(
					App.getImageUrl(((Organization) recommendOrgs
							.get(1)).getLogo()), false, 10.0F, tag);

			showById(R.id.org_tuijian_layout3);
			recommendName3.setText(((Organization) recommendOrgs.get(2))
					.getName());

			recommendImage3.loadImage(
					App.getImageUrl(((Organization) recommendOrgs
							.get(2)).getLogo()), false, 10.0F, tag);

			showById(R.id.org_tuijian_layout4);
			recommendName4.setText(((Organization) recommendOrgs.get(3))
					.getName());

			recommendImage4.loadImage(
					App.getImageUrl(((Organization) recommendOrgs
							.get(3)).getLogo()), false, 10.0F, tag);

			switch (num) {
				case 5 :
					showById(R.id.org_tuijian_layout5);
					recommendName5.setText(((Organization) recommendOrgs.get(4))
							.getName());
					recommendImage5.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(4)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout6);
					setInvisibleById(R.id.org_tuijian_layout7);
					setInvisibleById(R.id.org_tuijian_layout8);
					break;
				case 6 :
					showById(R.id.org_tuijian_layout5);
					recommendName5.setText(((Organization) recommendOrgs.get(4))
							.getName());
					recommendImage5.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(4)).getLogo()), false, 10.0F, tag);
					showById(R.id.org_tuijian_layout6);
					recommendName6.setText(((Organization) recommendOrgs.get(5))
							.getName());
					recommendImage6.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(5)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout7);
					setInvisibleById(R.id.org_tuijian_layout8);
					break;
				case 7 :
					showById(R.id.org_tuijian_layout5);
					recommendName5.setText(((Organization) recommendOrgs.get(4))
							.getName());
					recommendImage5.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(4)).getLogo()), false, 10.0F, tag);
					showById(R.id.org_tuijian_layout6);
					recommendName6.setText(((Organization) recommendOrgs.get(5))
							.getName());
					recommendImage6.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(5)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout7);
					recommendName7.setText(((Organization) recommendOrgs.get(6))
							.getName());
					recommendImage7.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(6)).getLogo()), false, 10.0F, tag);

					setInvisibleById(R.id.org_tuijian_layout8);
					break;
				default :
					showById(R.id.org_tuijian_layout5);
					recommendName5.setText(((Organization) recommendOrgs.get(4))
							.getName());
					recommendImage5.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(4)).getLogo()), false, 10.0F, tag);
					showById(R.id.org_tuijian_layout6);
					recommendName6.setText(((Organization) recommendOrgs.get(5))
							.getName());
					recommendImage6.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(5)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout7);
					recommendName7.setText(((Organization) recommendOrgs.get(6))
							.getName());
					recommendImage7.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(6)).getLogo()), false, 10.0F, tag);

					showById(R.id.org_tuijian_layout8);
					recommendName8.setText(((Organization) recommendOrgs.get(7))
							.getName());
					recommendImage8.loadImage(
							App.getImageUrl(((Organization) recommendOrgs
									.get(7)).getLogo()), false, 10.0F, tag);

					break;
			}
		}
	}

	/**
	 * Online, the loading indicator shows even when controller is null and nothing is sent.
	 */
	private void sendRefreshBroadcast() {
		if (App.checkNetAndLogin()) {

			showLoading();

			if (LooveeService.controller != null) {
				LooveeService.controller.requestRecruitHome();
			}
		}
	}

	/**
	 * Flag 0 replaces recommendOrgs, resultMsg, hasMoreRecommend and noviceOrgData from the reply.
	 * Only a non-empty list hides scroll_view_content and redraws the slots and the novice row.
	 * Other flags change nothing.
	 */
	@Override
	public void onOrgZhaomuInfo(RequestInfo info) {
		super.onOrgZhaomuInfo(info);
		hideLoading();
		if (info.getFlags() == 0) {
			recommendOrgs.clear();
			recommendOrgs = (ArrayList) info.getPayload();
			resultMsg = info.getRequestId();
			hasMoreRecommend = info.isEncrypted();
			noviceOrgData = (Organization) info.getExtra();

			if (recommendOrgs != null && recommendOrgs.size() > 0) {
				hideViewById(R.id.scroll_view_content);
				showRecommendOrgs();

				showNoviceOrg();
			}


		}
	}

	/**
	 * Asks for 20 entries from the list view's own startIndex, so the list view, not this
	 * activity, keeps the paging position.
	 */
	private void requestZhaomuList() {
		if (App.checkNetAndLogin() && LooveeService.controller != null) {
			LooveeService.controller.requestRecruitList("" + zhaomuListView.startIndex, "20");
		}
	}

	/**
	 * finishLoad ends the pull state first. The page is then appended to the shared list, and
	 * load-more stays enabled only while the reply's isEncrypted flag says more remain. Other
	 * flags leave the loading state as it is.
	 */
	@Override
	public void onOrgZhaomuListInfo(RequestInfo info) {
		super.onOrgZhaomuListInfo(info);
		if (info.getFlags() == 0) {
			zhaomuListView.finishLoad();

			boolean hasMore = info.isEncrypted();
			ArrayList temp = (ArrayList) info.getPayload();
			zhaomuList.addAll(temp);
			zhaomuAdapter.notifyDataSetChanged();
			zhaomuListView.setLoadingEnabled(hasMore);
		}
	}

	/**
	 * Offline, this does nothing. Online, the loading indicator shows even when controller is null.
	 */
	/** Publishes a recruit (zhaomu) text for the organization. */
	void publishRecruit(String content) {
		if (App.checkNetAndLogin()) {
			showLoading();

			if (LooveeService.controller != null) {

				LooveeService.controller.publishRecruit(content);
			}
		}
	}


	/**
	 * Flag 0 restarts paging: the list view's startIndex goes back to 0, the shared list is
	 * emptied and the first page is requested again. Flags 101 to 104 and 999 each map to their
	 * own toast.
	 */
	@Override
	public void onOrgSetZhaomu(RequestInfo info) {
		super.onOrgSetZhaomu(info);
		hideLoading();
		switch (info.getFlags()) {
			case 0 :
				zhaomuListView.startIndex = 0;
				if (zhaomuList != null) {
					zhaomuList.clear();
				}
				requestZhaomuList();
				break;

			case 101 :
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_fabu_zhaomu101));

				break;
			case 102 :
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_fabu_zhaomu102));

				break;
			case 103 :
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_fabu_zhaomu103));

				break;
			case 104 :
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_fabu_zhaomu104));

				break;
			case 999 :
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_fabu_zhaomu999));

				break;
			default :
				break;
		}
	}

	/**
	 * Without a network, finishLoad stops the loading state at once, since no reply will come.
	 */
	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView listView) {
		if (App.checkNetAndLogin()) {
			requestZhaomuList();
		} else {
			zhaomuListView.finishLoad();
		}
	}

	/**
	 * Only SHOW_NEW_MESSAGE_HINT events start the message hint on messageHint.
	 */
	@Override
	public void onShowNewMessageHint(RequestInfo info) {
		super.onShowNewMessageHint(info);
		if (info.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHint);
		}
	}

}
