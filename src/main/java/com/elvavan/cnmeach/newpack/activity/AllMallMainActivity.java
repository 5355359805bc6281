/*
 * Runs a mall screen with two modes. Gift mode shows a category list that can be sorted by
 * popularity, sales or price. Props mode shows a two-page pager with the props mall and the user's
 * own props. onCreate reads the intent extras, builds the title bar, the pager pages and the
 * animations, schedules a first refresh after 500 ms and registers one broadcast receiver for the
 * gift, balance, purchase and props results. Buying checks the balance locally and then broadcasts
 * a purchase request. Sending a gift opens a recipient chooser for a result and then broadcasts a
 * give-gift request. The package-private methods and fields are shared with the listener, task,
 * handler and receiver objects that are built with this activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.adapter.ImagePagerAdapter;
import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.cnmeach.branch.activity.SendGiftChooiceUserActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.GiftCategoryAdapter;
import com.elvavan.cnmeach.newpack.adapter.ThumbnailGridAdapter;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.PropItemCallback;
import com.elvavan.cnmeach.newpack.view.PropItemView;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftConfirmListener;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FileEntry;
import net.dalrira.NotifyActions;
import net.dalrira.ResultGroup;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view, popup, gift-selection, gift-confirm and image callback, so adapters and
 * dialogs can call back into this instance directly.
 */
public class AllMallMainActivity extends TitleBarActivity implements ActivityViewListener, PopupDismissCallback, OnGiftSelectedListener, OnGiftConfirmListener, ImageCallback {

	/**
	 * Filled from the "user" intent extra in readIntentExtras.
	 */
	UserInfo2 user;
	
	ListView giftCategoryList;
	GiftCategoryAdapter categoryAdapter;
	private ListView myPropsList;
	private RelativeLayout myPropsContent;
	private LinearLayout noMyPropsTips;
	private ProgressBar myPropsProgress;
	RelativeLayout myPropsView;
	private TextView myPropsText;
	private ImageView myPropsLine;
	private BitmapDrawable bgDrawable; 
	
	private ImageView messageHint;

	LinearLayout contentLayout;
	
	/**
	 * Sent as the "bagid" extra when the recipient chooser is started in onSendGift.
	 */
	String bagId;

	private AutoBgButton squareButton;
	private RelativeLayout giftTitle;

	/**
	 * Id of the gift category the user picked. When it is null or empty, fetchGifts and
	 * onCategorySelected treat the view as all gifts.
	 */
	String currentSectionId;
	private TextView categoryNameText;

	private ImageView backView;

	private LayoutInflater inflater;

	private ViewPager viewPager;
	
	private RelativeLayout propsMallView;
		
	LinearLayout propsDataContent;
	LinearLayout noPropsTips;
	RelativeLayout propsTab;
	private TextView propsMallText;
	private ImageView propsMallLine;

	View balanceLayout;
	View topView;

	Animation giftBottomDown;
	Animation giftBottomUp;
	Animation giftTitleDown;
	Animation giftTitleUp;

	private TextView giftTabText;
	private TextView propsTabText;

	private ImageView giftChoiceImg;

	/**
	 * Adapter of the category grid in the notice overlay. It is created in initCategoryGrid, which
	 * onCategoriesLoaded calls before it notifies this adapter.
	 */
	private MallPropsAdapter giftListAdapter;
	/**
	 * Comes from the "close" extra. When true, handleGiftResult finishes the screen after the
	 * give-gift request instead of showing the loading state.
	 */
	private boolean closeOnFinish = false;
	private boolean showMenu = true;
	private boolean isThrowBall = false;


	/**
	 * The list behind categoryAdapter. replaceDisplayed and showFilteredGifts refill it in place,
	 * so the adapter keeps working on the same list object.
	 */
	private ArrayList displayList = new ArrayList();
	/**
	 * The first batch of category rows. onCategoriesLoaded copies it into displayList once and
	 * then sets this field to null.
	 */
	ArrayList pendingList = new ArrayList();
	/**
	 * The categories shown in the grid. initCategoryGrid puts an "all gifts" entry at index 0
	 * before the grid adapter reads the list.
	 */
	ArrayList categoryList = new ArrayList();
	private boolean loaded = false;
	/**
	 * Replaced by fetchGifts with the list the session store returns for the current section and
	 * sort key.
	 */
	ArrayList filteredGifts = new ArrayList();

	/**
	 * Request code for the recipient chooser. onActivityResult matches it to route the result to
	 * handleGiftResult.
	 */
	private final int requestSendGift = 100;
	/**
	 * Values of currentMode that updateModeTabs switches on. Any other value leaves the tabs as
	 * they are.
	 */
	private final int modeGift = 11;
	private final int modeProps = 22;

	/**
	 * Starts in gift mode. onCreate moves it to props mode when the screen is opened from the user
	 * center.
	 */
	int currentMode = modeGift;
	private List pageList = new ArrayList();

	private ImagePagerAdapter pagerAdapter = null;
	private IntentFilter intentFilter = new IntentFilter();
	private Bitmap bitmap = null;

	/**
	 * Result groups that buildMallSections turns into rows of four. filterGroups can remove the
	 * HOMEPAGE and BUBBLE groups from such a list beforehand.
	 */
	ArrayList resultGroups = new ArrayList();
	private ArrayList cachedGroups = new ArrayList();

	/**
	 * The list behind the my-props adapter. The adapter is created once, so later changes to this
	 * list only need a notifyDataSetChanged.
	 */
	ArrayList thumbnailItems = new ArrayList();
	private ThumbnailGridAdapter thumbnailAdapter = null;
	boolean thumbLoaded = false;

	/**
	 * Pager indices that follow the order in which initViews adds pages: the mall page at 0 and my
	 * props at 1. currentPage stays at -1 until selectPage runs.
	 */
	int pageGift = 0;
	int pageProps = 1;
	int currentPage = -1;
	int unusedOne = 1;
	int unusedTwo = 2;
	int unusedRequest = 12345;
	int unusedDelay = 5000;
	int unusedZero = 0;
	// Set from the my-props list result; the subscription count of the props shown.
	int propSubscribeCount = 0;
	String mallVersion;
	String propType;
	protected boolean pendingLoad = false;
	private boolean fromUserCenter = false;

	private GridView categoryGrid;
	/**
	 * Number of items in one mall row in buildMallSections.
	 */
	private static final int PREFILL_ITEM_NUMBER = 4;
	/**
	 * Page index from the "isShowMyProps" extra, passed to selectPage. The default 0 opens the
	 * mall page.
	 */
	private int showMyProps = 0;
	private boolean unusedFlagT = false;
	/**
	 * Kept in step with the notice overlay by onNoticeShown and onNoticeDismissed, so
	 * toggleOverlay knows whether to hide or show it.
	 */
	private boolean overlayShown = false;
	private View.OnClickListener tabClickListener = new MallTabClick(this);
	private AdapterView.OnItemClickListener categoryClickListener = new ChatSceneViewHolder(this);
	/**
	 * Sort choices compared against currentOrder in selectOrder. onCategorySelected sets
	 * currentOrder to 3, which matches none of them, so the next selectOrder call always runs.
	 */
	private final int orderHot = 0;

	private final int orderSell = 1;

	private final int orderValue = 2;
	private final int unusedOrderThree = 3;

	int currentOrder = orderHot;

	/**
	 * Direction the next price query will use. Each price selection flips it, and choosing hot or
	 * sell order sets it back to true.
	 */
	boolean priceAscending = true;

	/**
	 * Text colors for the selected and unselected sort labels.
	 */
	private final String colorSelected = "#fffc0a";
	private final String colorNormal = "#b07638";
	/**
	 * Currency codes that onBuyGift passes to showInsufficientDialog. Only codeYuanbao switches
	 * the dialog to the yuanbao message and the combined shortfall.
	 */
	private final int codeYuanbao = 602;
	private final int codeMoney = 601;
	private final int unusedCode608 = 608;
	private final int unusedCode611 = 611;
	private final int unusedCode612 = 612;

	/**
	 * Stays at -1 until a balance is stored. refreshBalances prints it as is, and getGoldShortfall
	 * subtracts goldBalance when it is not zero.
	 */
	long goldBalance = -1;

	long yinbiBalance = -1;
	/**
	 * Price of the last gift the user tried to buy, as a decimal string. onBuyGift writes it, and
	 * getShortfall and getGoldShortfall parse it back.
	 */
	private String balanceText = "0";
	/**
	 * Set in onCreate and cleared in finish and unregisterReceivers, so it points to the live
	 * screen or is null.
	 */
	public static AllMallMainActivity instance = null;


	private BroadcastReceiver actionReceiver = new GiftBroadcastReceiver(this);
	Handler messageHandler = new AllMallHandler(this);
	private PropItemCallback propItemCallback = new AllMallMessageForwarder(this);
	Handler delayedHandler = new MallMainHandler(this);
	private float lastX = 0;
	private float lastY = 0;
	private AnimationListenerAdapter giftAnimListener = new AllMallAnimationListener(this);
	private AnimationListenerAdapter titleAnimListener = new HideOnAnimationEndListener(this);
	/**
	 * Sort keys handed to the query tasks. The empty key means the default hot order.
	 */
	private final String emptyKey = "";
	private final String orderSellKey = "ORDER_BY_SELL";
	private final String orderPriceUpKey = "ORDER_BY_PRICE_UP";
	private final String orderPriceDownKey = "ORDER_BY_PRICE_DOWN";
	private final String orderPriceKey = "ORDER_BY_PRICE";
	String orderKey = emptyKey;
	private PropItemCallback propItemCallback2 = new AllMallMessageForwarder(this);

	
	/**
	 * The order of calls matters. The content layout is set before initAnimations and initViews
	 * look up views. startInitialLoad registers the receiver. initViews already calls
	 * updateModeTabs in gift mode, so the call at the end applies the props mode chosen from the
	 * user-center flag.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "AllMallMainActivity");
		setContentLayout(R.layout.all_mall_main);
		fromUserCenter = getIntent().getBooleanExtra("isFromUserCenter", false);
		showMyProps = getIntent().getIntExtra("isShowMyProps", 0);
		instance = this;
		readIntentExtras();
		initAnimations();
		// TitleBarActivity.onCreate has set the base layout; initTitleBar again would drop the content
		initViews();
		startInitialLoad();
		if (fromUserCenter) {
			currentMode = modeProps;
		}
		updateModeTabs();
	
	}

	/**
	 * On every resume this requests a package refresh by broadcast and sets a new page-change
	 * listener on the pager.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));

	    viewPager.setOnPageChangeListener(new MenuHostActivity(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Marks this screen's image-cache tag inactive. onDestroy sets the same tag active again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "AllMallMainActivity");
	}

	/**
	 * Clears the static instance and removes the activity from the app stack. unregisterReceiver
	 * throws IllegalArgumentException for a receiver that is not registered, so when both finish
	 * and unregisterReceivers run, the second call lands in the catch.
	 */
	@Override
	public void finish() {
		super.finish();
		instance = null;
		App.removeActivity(this);
		try {
			unregisterReceiver(this.actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void unregisterReceivers() {
		super.unregisterReceivers();
		instance = null;
		App.removeActivity(this);
		try {
			this.unregisterReceiver(this.actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Releases the base resources and this screen's drawables, then releases the category adapter
	 * and drops the reference to it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		onReleaseResources();
		if (categoryAdapter != null) {
			categoryAdapter.release();
			categoryAdapter = null;
		}
		onReleaseResources();
		App.fromContext(this).getImageCache().setTagActive(true, "AllMallMainActivity");
	}

	/**
	 * Missing extras fall back to these values: no close, show the menu, and no throw-ball mode.
	 */
	private void readIntentExtras() {
		Intent in = getIntent();
		user = (UserInfo2) in.getSerializableExtra("user");
		closeOnFinish = in.getBooleanExtra("close", false);
		showMenu = in.getBooleanExtra("showMenu", true);
		isThrowBall = in.getBooleanExtra("isThrowBall", false);
	}

	/**
	 * The tab text and line views must be found before selectPage runs, because updateTabStyles
	 * colors them. The pager adapter must be set before selectPage moves the pager. selectPage
	 * also starts the data load for the chosen page.
	 */
	private void initViews() {
		setTitleBarMode(Side.NON);
		setRightVisible(true);

		View balanceView = App.layoutInflater.inflate(R.layout.all_shop_cutom_title, null);
		backView = (ImageView) balanceView.findViewById(R.id.view_back);
		setClick(backView, new FinishOnClickListener(this));

		propsTabText = (TextView) balanceView.findViewById(R.id.title_daoju);
		setClick(propsTabText, new MallClickListener2(this));
		giftTitle = (RelativeLayout) balanceView.findViewById(R.id.title_gift);
		setClick(giftTitle, new AllMallMainClickListener2(this));

		squareButton = (AutoBgButton) balanceView.findViewById(R.id.square_button);
		setClick(squareButton, new MallBuyDetailsClickListener(this));

		giftChoiceImg = (ImageView) balanceView.findViewById(R.id.gift_title_chooice_img);
		setClick(giftChoiceImg, new MallClickListener(this));

		giftTabText = (TextView) balanceView.findViewById(R.id.title_gift_txt);

		addCustomTitleView(balanceView);

		messageHint = (ImageView) findViewById(R.id.iv_message_hint);
		giftCategoryList = (ListView) findViewById(R.id.list_gift_category);
		// A transparent cache color hint keeps the list from flashing a solid color
		// behind its rows while it scrolls.
		giftCategoryList.setCacheColorHint(Color.TRANSPARENT);
		giftCategoryList.setOnItemClickListener(categoryClickListener);
		giftCategoryList.setVisibility(View.VISIBLE);
		giftCategoryList.setOnTouchListener(new MallTouchListener(this));
		bindScrollListener();

		bindRecharge();
		
		// Reacts to global layouts of the custom title view through a dedicated listener object.
		balanceView.getViewTreeObserver().addOnGlobalLayoutListener(new MallLayoutListener(this));

		inflater = LayoutInflater.from(AllMallMainActivity.this);

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		propsTab = (RelativeLayout)findViewById(R.id.props_mall_view);
		propsMallLine = (ImageView)findViewById(R.id.props_mall_line_iv);
		propsMallText = (TextView)findViewById(R.id.props_mall_tv);
		propsTab.setOnClickListener(tabClickListener);
		
		myPropsView = (RelativeLayout)findViewById(R.id.my_props_view);
		myPropsLine = (ImageView)findViewById(R.id.my_props_line_iv);
		myPropsText = (TextView)findViewById(R.id.my_props_tv);
		myPropsView.setOnClickListener(tabClickListener);
		
		viewPager = (ViewPager) findViewById(R.id.vPager); 

		// Adding pages in this order sets the indices that pageGift (0) and pageProps (1) rely on.
		pageList.add(createMallPage());
		pageList.add(createMyPropsPage());
		
		pagerAdapter = new ImagePagerAdapter(pageList);
		viewPager.setAdapter(pagerAdapter);
		
		selectPage(showMyProps);
		
		updateModeTabs();
	}

	
    /**
     * As a side effect, assigns propsMallView, propsDataContent and noPropsTips. propsDataContent
     * must be set before buildMallSections adds rows to it.
     */
    private View createMallPage() {
		View v = inflater.inflate(R.layout.props_mall_view_content, null);
		propsMallView = (RelativeLayout)v.findViewById(R.id.props_mall_view_content);
		propsDataContent = (LinearLayout)v.findViewById(R.id.props_mail_data_content_view);
		noPropsTips = (LinearLayout)v.findViewById(R.id.no_props_mall_tips);
		return v;
	}

    /**
     * As a side effect, assigns the my-props list, content, empty tip and progress bar views used
     * by showThumbnails, and gives the list its scroll listener.
     */
    private View createMyPropsPage() {
		View v = inflater.inflate(R.layout.props_my_prop_view_content, null);
		myPropsList = (ListView)v.findViewById(R.id.my_props_my_prop_gridview);
		myPropsContent = (RelativeLayout)v.findViewById(R.id.props_my_prop_content);
		noMyPropsTips = (LinearLayout)v.findViewById(R.id.no_my_props_tips);
		myPropsProgress = (ProgressBar) v.findViewById(R.id.my_props_progressBar); 
		
		setScrollListener(myPropsList);
		return v;
	}
    
	/**
	 * For example, selectPage(1) sets currentPage to 1, moves the pager to my props, highlights
	 * that tab and starts MyPropsTask.
	 */
	void selectPage(int position) {
		currentPage = position;
		if (viewPager != null) {
			viewPager.setCurrentItem(currentPage);
		}
		updateTabStyles();
		loadPageData();
	}

	/**
	 * Index 0 starts the mall load task and index 1 starts the my-props task. Any other page loads
	 * nothing.
	 */
	private void loadPageData() {
		if (currentPage == pageGift) {
			try {
				new MallPropsLoadTask(this).execute(new Void[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (currentPage == pageProps) {
			new MyPropsTask(this).execute(new Void[0]);
		}
	}
	
	/**
	 * Does nothing without network and login. Otherwise it shows loading and asks for the props
	 * list; the answer arrives as actionMyPropsListResult on the receiver.
	 */
	final void refreshPropsMall() {
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestGetMyPropsList));
		}
	}
	
	/**
	 * Builds a new list and leaves the input as it is. Only groups of type HOMEPAGE or BUBBLE are
	 * dropped.
	 */
	ArrayList filterGroups(ArrayList list) {
		ArrayList result = new ArrayList();
		for (Object object : list) {
			ResultGroup group = (ResultGroup) object;
			if (group.getType().equals("HOMEPAGE") || group.getType().equals("BUBBLE")) {
				continue;
			}
			result.add(group);
		}
		return result;
	}

	/**
	 * For example, a group of 9 items gives (9-1)/4+1 = 3 rows, holding items 0-3, 4-7, then item
	 * 8 followed by three nulls. Empty groups are skipped because Java rounds -1/4 to 0, so an
	 * empty group would still get one blank titled row. Rows go into propsDataContent after
	 * whatever it already holds.
	 */
	public void buildMallSections() {
		cachedGroups.clear();
		int added = 0;
		for (Object object : resultGroups) {
			ResultGroup group = (ResultGroup) object;
			String title = group.getTitle();
			ArrayList items = group.getItems();
			if (items == null || items.isEmpty()) {
				continue;
			}
			// one row holds up to four items; only the first row of a group shows its title
			int pages = (items.size() - 1) / PREFILL_ITEM_NUMBER + 1;
			for (int i = 0; i < pages; i++) {
				PropItemView propItemView = new PropItemView(this, 1);
				int startIndex = i * PREFILL_ITEM_NUMBER;
				WalletInfo item1 = items.size() > startIndex ? (WalletInfo) items.get(startIndex) : null;
				WalletInfo item2 = items.size() > startIndex + 1 ? (WalletInfo) items.get(startIndex + 1) : null;
				WalletInfo item3 = items.size() > startIndex + 2 ? (WalletInfo) items.get(startIndex + 2) : null;
				WalletInfo item4 = items.size() > startIndex + 3 ? (WalletInfo) items.get(startIndex + 3) : null;

				propItemView.bindItems(item1, item2, item3, item4);
				propItemView.setLabel("AllMallMainActivity");
				propItemView.setListener(propItemCallback2);
				if (i == 0) {
					propItemView.setHeaderText(title);
				} else {
					propItemView.setHeaderText(null);
				}
				propsDataContent.addView(propItemView);
				added++;
			}
		}
		// pad with empty rows so at least five rows are shown
		for (int i = added; i < 5; i++) {
			PropItemView propItemView = new PropItemView(this, 1);
			propItemView.bindItems(
					null, 
					null, 
					null, 
					null
			);
			propsDataContent.addView(propItemView);
		}

		hideLoading();
		propsDataContent.setVisibility(View.VISIBLE);
	}

	/**
	 * Any page other than 1, including the initial -1, highlights the mall tab.
	 */
	private void updateTabStyles() {
		if (currentPage == pageGift) {
			setTabColors(true, false, false);
		} else if (currentPage == pageProps) {
			setTabColors(false, true, false);
		} else {
			setTabColors(true, false, false);
		}
	}

	private void setTabColors(boolean mallActive, boolean propsActive, boolean myActive) {
		if (mallActive) {
			propsMallText.setTextColor(getResources().getColor(R.color.mall_font_selected_color));
			propsMallLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		} else {
			propsMallText.setTextColor(getResources().getColor(R.color.mall_font_normal_color));
			propsMallLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}
		
		if (propsActive) {
			myPropsText.setTextColor(getResources().getColor(R.color.mall_font_selected_color));
			myPropsLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		} else {
			myPropsText.setTextColor(getResources().getColor(R.color.mall_font_normal_color));
			myPropsLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}
	}
	
	
	/**
	 * The loaded flag makes sure the refresh is posted only once. The handler is created on the UI
	 * thread, so the refresh runs there 500 ms later.
	 */
	private void startInitialLoad() {
		if (!loaded) {
			loaded = true;
			Handler handler = new Handler();
			handler.postDelayed(new MallRefreshRunnable(this), 500);
		}
		registerActions();
		showView(giftCategoryList);
	}


	@Override
	public void initTitleBar() {
		super.initTitleBar();
	}

	/**
	 * backgroundDrawable comes from the base activity, and bgDrawable is this screen's own
	 * drawable.
	 */
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		ImageRecycler.recycleBitmap(backgroundDrawable);
		ImageRecycler.recycleDrawableLater(bgDrawable);
	}

	/**
	 * categoryList is replaced by the new list, or emptied when the list is null. The category
	 * adapter is built only while pendingList still holds rows. initCategoryGrid creates
	 * giftListAdapter, so it must come before the notifyDataSetChanged at the end.
	 */
	void onCategoriesLoaded(ArrayList list) {
		categoryList.clear();
		if (list != null) {
			categoryList.addAll(list);
		}
		giftCategoryList.setVisibility(View.VISIBLE);
		if (pendingList.size() > 0) {
			displayList.clear();
			displayList.addAll(pendingList);
			pendingList.clear();
			pendingList = null;
			categoryAdapter = new GiftCategoryAdapter(displayList, this, this);
			categoryAdapter.setOnGiftSelectedListener(this);
			categoryAdapter.setOnGiftConfirmListener(this);
			categoryAdapter.setThrowBall(isThrowBall);
			categoryAdapter.setLabel("AllMallMainActivity");
			giftCategoryList.setAdapter(categoryAdapter);
			categoryAdapter.notifyDataSetChanged();
			selectDefaultOrder();
		}
		hideLoading();
		initCategoryGrid();

		setNoticeListener(this);

		giftListAdapter.notifyDataSetChanged();
		setCenterClickListener(new MallRefreshClickListener(this));
	}

	/**
	 * Gift mode shows the gift content, hides the square button and shows the category chooser
	 * image. Props mode does the opposite and also closes the category overlay.
	 */
	final void updateModeTabs() {
		switch (currentMode) {
		case modeGift:
			showById(R.id.content_gift_layout);
			hideViewById(R.id.content_daoju_layout);
			setBackgroundRes(giftTitle, R.drawable.underworld_bar_botton_left_press);
			setBackgroundRes((View)propsTabText, R.drawable.org_botton_right_selector);
			giftTabText.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_selected));
			propsTabText.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_unselect));

			goneView(squareButton);
			showView(giftChoiceImg);

			break;
		case modeProps:

			hideViewById(R.id.content_gift_layout);
			showById(R.id.content_daoju_layout);
			setBackgroundRes((View)propsTabText , R.drawable.underworld_bar_botton_right_press);
			setBackgroundRes(giftTitle, R.drawable.org_botton_left_selector);
			propsTabText.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_selected));
			giftTabText.setTextColor(ColorUtils.getColor3(this, R.color.tab_txt_unselect));

			showView((View) squareButton);

			dismissNotice();
			setInvisible(giftChoiceImg);
        
			break;
		}

	}

	/**
	 * A successful throw-ball gift result is passed on to the caller and the screen closes. A
	 * successful chooser result starts the give-gift request. Cancelled results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == NewThrowBallIndexActivity1.giftRequestCode) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
		} else if (requestCode == requestSendGift && resultCode == RESULT_OK) {
			handleGiftResult(data);
		}
	}

	final void toggleOverlay() {
		if (overlayShown) {
			dismissNotice();
		} else {
			showNotice();
		}
	}

	/**
	 * The "all gifts" entry gets only a name and no id here. Its id is therefore read as null or
	 * empty, and onCategorySelected takes its all-gifts branch for it. The grid becomes the
	 * content of the notice overlay, and the sort buttons are bound only after it has been set.
	 */
	private void initCategoryGrid() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View gridview = inflater.inflate(R.layout.new_gift_category_gridview, null);
		categoryGrid = (GridView) gridview.findViewById(R.id.gridview);
		FileEntry newCategory = new FileEntry();
		newCategory.setName(getString(R.string.string_new_all_gift));
		categoryList.add(0, newCategory);
		giftListAdapter = new MallPropsAdapter(this, this, categoryList);
		categoryGrid.setAdapter(giftListAdapter);
		setNoticeAutoDismiss(false);
		categoryGrid.setOnItemClickListener(new AllMallItemClickListener(this));
		setNoticeView(gridview);
		bindOrderButtons();
	}

	/**
	 * Acts only when the section changes, or when none is set yet. For example, moving from
	 * section A to B highlights hot, clears orderKey, runs the title task with the empty key and
	 * sets currentOrder to 3. Picking the entry with an empty id clears the filtered gifts and
	 * sorts by hot; that call does nothing if hot is already the current order.
	 */
	void onCategorySelected(FileEntry entry) {
		if (TextUtils.isEmpty(currentSectionId) || !currentSectionId.equals(entry.getId())) {
			currentSectionId = entry.getId();
			setCenterText(entry.getName());
			setTextViewText(categoryNameText, entry.getName());
			if (!TextUtils.isEmpty(currentSectionId)) {
				resetOrderColors();
				setTextColorById(R.id.hot_selector_text, colorSelected);
				setTextColorById(R.id.sell_selector_text, colorNormal);
				setTextColorById(R.id.value_selector_text, colorNormal);
				orderKey = emptyKey;
				new MallTitleTask(this).execute(new String[] { emptyKey });
				currentOrder = 3;
			} else {
				filteredGifts.clear();
				currentSectionId = null;
				selectOrder(orderHot);
				showById(R.id.top);
			}

		}
	}

	/**
	 * An unknown key leaves filteredGifts as the list that was just cleared. The return value is
	 * always an empty string.
	 */
	String fetchGifts(String sorts) {
		filteredGifts.clear();
		if (TextUtils.isEmpty(sorts)) {
			filteredGifts = App.sessionStore.getGiftsBySection(currentSectionId);
		} else if (sorts.equals(orderSellKey)) {
			filteredGifts = App.sessionStore.getGiftsBySectionOrderBySell(currentSectionId);
		} else if (sorts.equals(orderPriceUpKey)) {
			filteredGifts = App.sessionStore.getGiftsBySectionOrderByPrice(currentSectionId, true);
		} else if (sorts.equals(orderPriceDownKey)) {
			filteredGifts = App.sessionStore.getGiftsBySectionOrderByPrice(currentSectionId, false);
		}

		return "";
	}

	private void bindOrderButtons() {
		setClickById(R.id.order_by_hot, new AllMallMainClickListener(this));
		setClickById(R.id.order_by_sell, new AllMallSortClickListener(this));
		setClickById(R.id.order_by_value, new AllMallPriceSortListener(this));
	}

	private void resetOrderColors() {
		setTextColorById(R.id.hot_selector_text, colorNormal);
		setTextColorById(R.id.sell_selector_text, colorNormal);
		setTextColorById(R.id.value_selector_text, colorNormal);
	}

	/**
	 * Only highlights the hot button. It runs no query and leaves currentOrder unchanged.
	 */
	private void selectDefaultOrder() {
		setTextColorById(R.id.hot_selector_text, colorSelected);
		setTextColorById(R.id.sell_selector_text, colorNormal);
		setTextColorById(R.id.value_selector_text, colorNormal);
		setBackgroundResById(R.id.order_by_hot, R.drawable.mall_tab_left_press);
		setBackgroundResById(R.id.order_by_sell, R.drawable.mall_tab_midle_normal);
		setBackgroundResById(R.id.order_by_value, R.drawable.mall_tab_right_normal);
	}

	/**
	 * For example, pressing price with priceAscending true queries PRICE_UP and flips it to false.
	 * Pressing price again passes the guard, queries PRICE_DOWN and flips it back to true. The
	 * sell and price branches use categoryAdapter, so it must already exist. The list then scrolls
	 * back to its first row.
	 */
	void selectOrder(final int order) {
		// the price order may be selected again to flip its direction
		if (currentOrder != order || order == orderValue) {
			switch (order) {
			case orderHot:
				priceAscending = true;
				new MallQueryTask(this).execute(new String[] { emptyKey });
				setTextColorById(R.id.hot_selector_text, colorSelected);
				setTextColorById(R.id.sell_selector_text, colorNormal);
				setTextColorById(R.id.value_selector_text, colorNormal);
				setBackgroundResById(R.id.order_by_hot, R.drawable.mall_tab_left_press);
				setBackgroundResById(R.id.order_by_sell, R.drawable.mall_tab_midle_normal);
				setBackgroundResById(R.id.order_by_value, R.drawable.mall_tab_right_normal);
				break;
			case orderSell:
				priceAscending = true;
				new MallQueryTask(this).execute(new String[] { orderSellKey });
				categoryAdapter.setSortedGifts((ArrayList)null);
				setTextColorById(R.id.hot_selector_text, colorNormal);
				setTextColorById(R.id.sell_selector_text, colorSelected);
				setTextColorById(R.id.value_selector_text, colorNormal);
				setBackgroundResById(R.id.order_by_hot, R.drawable.mall_tab_left_normal);
				setBackgroundResById(R.id.order_by_sell, R.drawable.mall_tab_midle_press);
				setBackgroundResById(R.id.order_by_value, R.drawable.mall_tab_right_normal);
				break;
			case orderValue:
				if (priceAscending) {
					new MallQueryTask(this).execute(new String[] { orderPriceUpKey });
				} else {
					new MallQueryTask(this).execute(new String[] { orderPriceDownKey });
				}
				categoryAdapter.setSortedGifts((ArrayList)null);
				setTextColorById(R.id.hot_selector_text, colorNormal);
				setTextColorById(R.id.sell_selector_text, colorNormal);
				setTextColorById(R.id.value_selector_text, colorSelected);
				setBackgroundResById(R.id.order_by_hot, R.drawable.mall_tab_left_normal);
				setBackgroundResById(R.id.order_by_sell, R.drawable.mall_tab_midle_normal);
				setBackgroundResById(R.id.order_by_value, R.drawable.mall_tab_right_press);
				priceAscending = !priceAscending;
				break;
			}
			currentOrder = order;
			giftCategoryList.setSelection(0);
		}
	}

	/**
	 * Refills the list in place, so the adapter that already holds displayList only needs a
	 * notify.
	 */
	void replaceDisplayed(ArrayList items) {
		displayList.clear();
		displayList.addAll(items);
		categoryAdapter.notifyDataSetChanged();
	}

	private void showFilteredGifts(ArrayList displays, ArrayList gifts) {
		displayList.clear();
		displayList.addAll(displays);
		categoryAdapter.setSectionGifts(gifts);
		categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns null for a key that matches none of the four sort choices.
	 */
	ArrayList queryGifts(String type) {
		ArrayList gifts = null;

		if (TextUtils.isEmpty(type)) {
			gifts = App.sessionStore.getGifts();
		} else if (type.equals(orderSellKey)) {
			gifts = App.sessionStore.getGiftsOrderBySell();
		}else if (type.equals(orderPriceUpKey)) {
			gifts = App.sessionStore.getGiftsOrderByPrice(true);
		} else if (type.equals(orderPriceDownKey)) {
			gifts = App.sessionStore.getGiftsOrderByPrice(false);
		}
		return gifts;
	}

	/**
	 * Returns 0 unless balanceText is a non-empty run of digits. The parsed price goes to the
	 * combined check for yuanbao and the primary check otherwise. The absolute value is returned,
	 * so the message always shows a positive amount.
	 */
	public long getShortfall(boolean isYuanbao) {
		long shortgoldbalancefall = 0;
		if (balanceText == null || balanceText.length() <= 0 || !(balanceText.matches("\\d*")))
			return shortgoldbalancefall;

		int cost = Integer.parseInt(balanceText);

		if (!isYuanbao) {
			shortgoldbalancefall = ScoreCalculator.getPrimaryShortfallAlt(cost);
		} else {
			shortgoldbalancefall = ScoreCalculator.getCombinedShortfall(cost);
		}

		return Math.abs(shortgoldbalancefall);
	}

	/**
	 * For example, a price of "300" with goldBalance 120 gives 180. When goldBalance is 0, the
	 * full price of 300 is returned.
	 */
	public int getGoldShortfall() {
		int shortgoldbalancefall = 0;
		if (balanceText != null && balanceText.length() > 0 && (balanceText.matches("\\d*"))) {
			shortgoldbalancefall = Integer.parseInt(balanceText);
			if (goldBalance != 0) {
				shortgoldbalancefall -= goldBalance;
			}
		}
		return shortgoldbalancefall;
	}


	/**
	 * A null gift is ignored. The chooser's result comes back to onActivityResult under
	 * requestSendGift.
	 */
	@Override
	public void onSendGift(ShopItem item, boolean globe, boolean throwBall) {
		if (item == null) {
			return;
		}
		Intent in = new Intent(this, SendGiftChooiceUserActivity.class);
		in.putExtra("checked", globe);
		in.putExtra("gift", item);
		in.putExtra("isPackage", throwBall);
		in.putExtra("bagid", bagId);
		startActivityForResultWithAnim(in, requestSendGift);
	}

	/**
	 * The price is taken from the session-specific name value and, if that is not a number, from
	 * the default price. A failure of that second parse falls to the outer catch, and nothing is
	 * bought. Storing the price in balanceText lets the shortfall dialogs compute the missing
	 * amount later.
	 */
	@Override
	public void onBuyGift(ShopItem gift, ArrayList list, int position) {
		if (gift == null) {
			return;
		}
		int money = 0;
		try {
			if (App.checkNetAndLogin()) {
				try {
					money = Integer.parseInt(gift.resolveName(App.Session));
				} catch (NumberFormatException e) {
					money = Integer.parseInt(gift.getDefaultPrice());
				}

				balanceText = "" + money;
				boolean enough = false;
				int currencyType = 0;
				// Jindou gifts are checked against the combined balance and report codeYuanbao.
				// All other currencies are checked against the primary balance and report
				// codeMoney.
				if (gift.getCurrency().equals(ShopItem.currencyJindou)) {
					enough = ScoreCalculator.isCombinedAtLeast(money);
					currencyType = codeYuanbao;
				} else {
					enough = ScoreCalculator.isPrimaryAtLeast(money);
					currencyType = codeMoney;
				}
				if (enough) {
					Intent action = new Intent();
					action.setAction(NotifyActions.actionRequestBuyGiftToPackage);
					action.putExtra("id", gift.getId());
					action.putExtra("jid", "0");
					action.putExtra("notice", false);
					action.putExtra("list", list);
					action.putExtra("index", position);
					action.putExtra("bagtype", "buy");
					sendBroadcast(action);
					sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
					showLoading();
				} else {
					showInsufficientDialog(currencyType);
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The message is filled with the shortfall for the same currency that was checked.
	 * App.useNewDialog chooses between the two dialog styles.
	 */
	void showInsufficientDialog(int currencyType) {
		String message = getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips);
		boolean yuanbao = false;
		if (currencyType == codeYuanbao) {
			message = getResources().getString(R.string.chat_main_sendgift_fail_no_yuanbao_tips);
			yuanbao = true;
		}
		message = String.format(message, getShortfall(yuanbao));

		if (!App.useNewDialog) {
			CustomDialog insufficientDialog = new CustomDialog(this, false, false, getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title), message, null);
			insufficientDialog.setNegativeButtonText(getString(R.string.dialog_cancel));
			insufficientDialog.setNegativeButtonBackground(R.drawable.dialogbox_button_cancel_selector);
			insufficientDialog.setRightClickListener(new AllMallDismissClickListener(this, insufficientDialog));
			insufficientDialog.setLeftClickListener(new AllMallWalletClickListener(this, insufficientDialog));
			insufficientDialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog insufficientDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.create(this, false);
			insufficientDialog.setMessage(message);
			insufficientDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			insufficientDialog.setPositiveListener(new WalletNavigationCallback(this, insufficientDialog));
			insufficientDialog.show();
		}
	}


	/**
	 * Registers eight actions on one receiver. finish and unregisterReceivers remove it.
	 */
	private void registerActions() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.actionGiftListUpdated);
		filter.addAction(NotifyActions.actionBalanceResult);
		filter.addAction(NotifyActions.actionBuyGiftToPackageResult);
		filter.addAction(NotifyActions.actionGiveGiftResult);
		filter.addAction(NotifyActions.actionMyPropsListResult);
		filter.addAction(NotifyActions.actionPropsMallResult);
		filter.addAction(NotifyActions.actionGiftCategoryUpdated);
		filter.addAction(NotifyActions.actionNetworkDisconnected);
		this.registerReceiver(actionReceiver, filter);
	}



	/**
	 * Shows nothing when the list is null or the position is outside it.
	 */
	void showBuyToPackageDialog(final ArrayList gifts, final int position, final String flag) {
		if (gifts == null || position < 0 || position >= gifts.size()) {
			return;
		}
		String alertString = getString(R.string.string_buy_to_package_success, ((ShopItem) gifts.get(position)).getName());
		CustomDialog dialog = new CustomDialog(this, false, false, getString(R.string.string_no_money_alert), alertString, null);
		dialog.setTitle(getString(R.string.home_dialog_title));
		dialog.setNegativeButtonText(getString(R.string.dialog_cancel));
		dialog.setNegativeButtonBackground(R.drawable.dialogbox_button_cancel_selector);
		dialog.setPositiveButtonText(getString(R.string.string_at_once_send));
		dialog.setRightClickListener(new AllMallDismissClickListener(this, dialog));
		dialog.setLeftClickListener(new MallItemClickListener(this, dialog, gifts, position));
		dialog.show();
	}

	final void showExpansionDialog() {
		String message = getString(R.string.string_the_package_need_expansion);

		CustomDialog dialog = new CustomDialog(this, false, false, getString(R.string.home_dialog_title), message, null);
		dialog.setNegativeButtonText(getString(R.string.dialog_cancel));
		dialog.setNegativeButtonBackground(R.drawable.dialogbox_button_cancel_selector);
		dialog.setPositiveButtonText(getString(R.string.string_look_at_package));
		dialog.setRightClickListener(new AllMallClickListener(this, dialog));
		dialog.setLeftClickListener(new AllMallDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * A null or empty list shows the empty tip instead of the list. The adapter is built only on
	 * the first non-empty call, and later calls just notify it.
	 */
	public void showThumbnails() {
		thumbLoaded = true;
		if (thumbnailItems == null || thumbnailItems.size() <= 0) {
			myPropsList.setVisibility(View.GONE);
			noMyPropsTips.setVisibility(View.VISIBLE);
		} else {
			myPropsList.setVisibility(View.VISIBLE);
			noMyPropsTips.setVisibility(View.GONE);
			if (thumbnailAdapter == null) { 
				thumbnailAdapter = new ThumbnailGridAdapter(this, thumbnailItems,  propItemCallback);
				thumbnailAdapter.setLabel("AllMallMainActivity");
				myPropsList.setAdapter(thumbnailAdapter);
			}
			thumbnailAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Scans from the last character to the first. An empty string returns true, and any sign,
	 * space or decimal point returns false.
	 */
	boolean isNumeric(String str) {
		for (int i = str.length(); --i >= 0;) {
			if (str.charAt(i) < '0' || str.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same as showInsufficientDialog, except that the missing amount comes from getGoldShortfall.
	 */
	final void showNoMoneyDialog() {
		String message = String.format(getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips), getGoldShortfall());

		if (!App.useNewDialog) {
			CustomDialog insufficientDialog = new CustomDialog(this, false, false, getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title), message, null);
			insufficientDialog.setNegativeButtonText(getString(R.string.dialog_cancel));
			insufficientDialog.setNegativeButtonBackground(R.drawable.dialogbox_button_cancel_selector);
			insufficientDialog.setRightClickListener(new MallPackageClickListener(this, insufficientDialog));
			insufficientDialog.setLeftClickListener(new AllMallWalletClickListener(this, insufficientDialog));
			insufficientDialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog insufficientDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.create(this, false);
			insufficientDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			insufficientDialog.setMessage(message);
			insufficientDialog.setPositiveListener(new NoMoneyDialogConfirmListener(this, insufficientDialog));
			insufficientDialog.show();
		}
	}
	

	@Override
	public void onNoticeShown() {
		overlayShown = true;
	}

	@Override
	public void onNoticeDismissed() {
		overlayShown = false;
	}

    @Override
    public void onPopupDismiss() {
	}

	
	private void bindRecharge() {
		setClickById(R.id.recharge, new MallRefreshRunnable2(this));
	}
	
	/**
	 * Writes both balances as decimal text, so a balance that was never loaded shows -1.
	 */
	final void refreshBalances() {
		setTextById(R.id.gold, "" + goldBalance);
		setTextById(R.id.yinbi, "" + yinbiBalance);
	}

	private void bindScrollListener() {
		giftCategoryList.setOnScrollListener(new GiftListScrollListener(this));
	}

	/**
	 * Must run after the content layout is set, because it looks up the balance and top views.
	 * Only the bottom-down and title-up animations get listeners.
	 */
	private void initAnimations() {
		balanceLayout = findViewById(R.id.my_balance_layout);
		topView = findViewById(R.id.top);
		giftBottomDown = AnimationUtils.loadAnimation(this, R.anim.gift_bottom_down);
		giftBottomUp = AnimationUtils.loadAnimation(this, R.anim.gift_bottom_up);
		giftTitleDown = AnimationUtils.loadAnimation(this, R.anim.gift_title_down);
		giftTitleUp = AnimationUtils.loadAnimation(this, R.anim.gift_title_up);

		giftBottomDown.setAnimationListener(giftAnimListener);
		giftTitleUp.setAnimationListener(titleAnimListener);
	}

	/**
	 * Only the price keys show the arrow indicator, and only the hot and sell keys reset
	 * priceAscending.
	 */
	void highlightOrder(String orderKey) {
		if (emptyKey.equals(orderKey)) {
			priceAscending = true;
			setTextColorById(R.id.hot_selector_text, colorSelected);
			setTextColorById(R.id.sell_selector_text, colorNormal);
			setTextColorById(R.id.value_selector_text, colorNormal);
		} else if (orderSellKey.equals(orderKey)) {
			priceAscending = true;
			setTextColorById(R.id.hot_selector_text, colorNormal);
			setTextColorById(R.id.sell_selector_text, colorSelected);
			setTextColorById(R.id.value_selector_text, colorNormal);
		} else if (orderPriceUpKey.equals(orderKey)) {
			setBackgroundResById(R.id.value_order_selector, R.drawable.gift_icon_price_down);
			showById(R.id.value_order_selector);
			setTextColorById(R.id.hot_selector_text, colorNormal);
			setTextColorById(R.id.sell_selector_text, colorNormal);
			setTextColorById(R.id.value_selector_text, colorSelected);
		} else if (orderPriceDownKey.equals(orderKey)) {
			setBackgroundResById(R.id.value_order_selector, R.drawable.gift_icon_price_up);
			showById(R.id.value_order_selector);
			setTextColorById(R.id.hot_selector_text, colorNormal);
			setTextColorById(R.id.sell_selector_text, colorNormal);
			setTextColorById(R.id.value_selector_text, colorSelected);
		}
	}


	/**
	 * The file id and text come from the chooser's result, and gift id, jid, notice flag and voice
	 * length come from the returned gift. The request is sent only with network and login.
	 */
	private void handleGiftResult(Intent data) {
		String fromFileid = data.getStringExtra("fileid");
		String fromText = data.getStringExtra("txt");
		ShopItem gift = (ShopItem) data.getSerializableExtra("gift");

		LogUtil.error("fileid " + fromFileid);
		LogUtil.error("txt " + fromText);
		if (App.checkNetAndLogin()) {
			Intent giftRequest = new Intent();

			giftRequest.setAction(NotifyActions.actionRequestGiveGiftToUser);
			giftRequest.putExtra("id", gift.getId());
			giftRequest.putExtra("jid", gift.getJid());
			giftRequest.putExtra("notice", gift.isNotice());
			giftRequest.putExtra("fileid", fromFileid);
			giftRequest.putExtra("txt", fromText);
			giftRequest.putExtra("voclen", gift.getVoiceLength());
			
			sendBroadcast(giftRequest);


            // finish() clears instance, so the extra instance call is skipped when instance was
            // this screen. The friend-info screen is closed as well. Without the close flag,
            // loading stays visible until a result broadcast arrives.
            if (closeOnFinish) {
                finish();
                if (AllMallMainActivity.instance != null) {
                    AllMallMainActivity.instance.finish();
                }
                if (NewFriendInfo.instance != null) {
					NewFriendInfo.instance.finish();
				}
            } else {
            	showLoading();
            }

		}
	}



	 /**
	  * Single-button dialog whose confirm listener is built with this activity.
	  */
	 final void showStartNowDialog() {
	        com.elvavan.cnmeach.newpack.view.dialog.CustomDialog customDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.create(this, false);
	        customDialog.setMessage(getString(R.string.TxtSendGiftFail844));
	        customDialog.setPositiveButtonText(getString(R.string.TxtStartNow));
	        customDialog.setPositiveListener(new PlazaDismissTaskClick(this));
	        customDialog.show();
	    }


    /**
     * Shows the new-message hint only for SHOW_NEW_MESSAGE_HINT events, after the base class has
     * handled the event.
     */
    @Override
    public void onShowNewMessageHint(RequestInfo info) {
        super.onShowNewMessageHint(info);
        if (info.getType() == EventType.SHOW_NEW_MESSAGE_HINT) {
            UiHelper.startNewMessageHint(this, messageHint);
        }
    }

}
