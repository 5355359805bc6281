/*
 * Shows the props mall as three pages in a ViewPager: the mall, the user's own props and purchase
 * records. selectTab ties a tab to a page index, moves the pager, recolours the tab bar and starts
 * that tab's load task. onLoadError, onPlayStop and registerActionReceiver fill the mall, my-props
 * and purchase pages from propTypeGroups, myProps and purchaseRecords. propsReceiver listens for
 * three list and delete notifications, and the request methods broadcast the matching requests
 * once network and login pass. The teardown paths share the field filter and the static propsCache
 * and repeat the same cleanup.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ImagePagerAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.PropsPurchaseDetailsAdapter;
import com.elvavan.cnmeach.newpack.adapter.ThumbnailGridAdapter;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.PropItemCallback;
import com.elvavan.cnmeach.newpack.view.PropItemView;
import com.elvavan.cnmeach.newpack.view.dialog.ConfirmDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.ResultGroup;
import net.dalrira.WalletInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城。
 */
public class PropsMallMainActivity extends TitleBarActivity implements ImageCallback {

	private final String TAG = "PropsMallMainActivity";

	private ViewPager viewPager;

	private LayoutInflater inflater;

	/**
	 * Pages are added as mall, my props, purchases, so a page's index equals tabMall, tabMyProps
	 * or tabPurchase, and selectTab relies on that.
	 */
	private List pageViews = new ArrayList();

	private ImagePagerAdapter pagerAdapter = null;

	private ImageView backButton;

	private BitmapDrawable backgroundDrawable;

	/**
	 * Filled once by registerPropsReceiver and reused by finish, onExitHook and onDestroy.
	 */
	private IntentFilter filter = new IntentFilter();

	private Bitmap headerBitmap = null;

	/**
	 * Static, so one list is shared by every instance. onCreate replaces it, and finish or
	 * onExitHook clear and null it, so readers must allow null.
	 */
	public static ArrayList propsCache;

	// ----------------------------------------- 商城Begin -----------------------------------------
	private RelativeLayout propsContentView;

	/**
	 * Holds ResultGroup entries, each a subtitle plus a list of WalletInfo items, which
	 * onLoadError turns into rows.
	 */
	ArrayList propTypeGroups = new ArrayList<ResultGroup>();

	/**
	 * Cleared at the start of onLoadError.
	 */
	private ArrayList gridRows = new ArrayList<>();

	private TextView propsMallTabText;

	private ImageView propsMallTabLine;

	LinearLayout propsDataContent;

	LinearLayout noPropsTips;

	RelativeLayout propsMallTab;

	// ----------------------------------------- 商城End -----------------------------------------

	// ----------------------------------------- 我的商品Begin -----------------------------------------
	private RelativeLayout myPropsContent;

	/**
	 * Backing list for the my-props adapter. onPlayStop only recreates the adapter while it is
	 * null, so later data must reach this same list object.
	 */
	ArrayList myProps = new ArrayList<>();

	private ListView myPropsList;

	private ThumbnailGridAdapter myPropsAdapter = null;

	private LinearLayout noMyPropsTips;

	/**
	 * Set to true by onPlayStop, whether or not the list has items.
	 */
	boolean myPropsLoaded = false;

	RelativeLayout myPropsTab;

	private ImageView myPropsTabLine;

	private TextView myPropsTabText;

	private ProgressBar myPropsProgressBar;

	// ----------------------------------------- 我的商品End -----------------------------------------

	// ----------------------------------------- 购买记录Begin -----------------------------------------
	ArrayList purchaseRecords = new ArrayList<>();

	private MyListView purchaseDetailsList;

	private PropsPurchaseDetailsAdapter purchaseAdapter = null;

	private LinearLayout noPurchaseDetailsTips;

	private RelativeLayout purchaseDetailsContent;

	ProgressBar purchaseDetailsProgressBar;

	RelativeLayout purchaseDetailsTab;

	private ImageView purchaseDetailsLine;

	private TextView purchaseDetailsTabText;

	// ----------------------------------------- 购买记录End -----------------------------------------

	int tabMall = 0, tabMyProps = 1, tabPurchase = 2;

	/**
	 * Stays -1 until initViews calls selectTab. refreshTabHighlight treats any value outside the
	 * three tabs as the mall tab.
	 */
	int currentTab = -1;
	/** Subscription count of the My Props list (propSubscribecount), handed to the prop detail screen. */
	int unusedCounter = 0;

	int extraStateOne = 1, extraStateTwo = 2, extraStateThree = 3;

	protected boolean firstLaunch = false;

	int requestCode = 12345;

	/**
	 * Five seconds, in milliseconds.
	 */
	int timeoutMillis = 5 * 1000;

	int unused = 0;

	/**
	 * Handler built with this activity.
	 */
	Handler refreshHandler = new PropsMallNoopHandler(this);

	/**
	 * One listener shared by the three tab headers.
	 */
	private View.OnClickListener tabClickListener = new PropsMallClickListener(this);

	/**
	 * 初始化入口。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.props_mall_main);
		onInitViews();

		// Defaults to true when the intent has no "first" extra.
		firstLaunch = getIntent().getBooleanExtra("first", true);

		// Overwrites the extra, so the else branch below always runs: no side menu, visible right
		// button, and back press finishes the activity.
		firstLaunch = false;
		if (firstLaunch) {
            // First launch keeps the side menu reachable from the left.
            setTitleBarMode(Side.LEFT);
		} else {
			setTitleBarMode(Side.NON);
			setLeftImageMode(false);
			setRightVisible(true);
		}
		setBackPressFinish(firstLaunch ? false : true);

		// Replaces the static list shared with every other instance. An instance finishing later
		// nulls it again, so readers must allow null.
		propsCache = new ArrayList<>();

		// initViews ends with selectTab(tabMall), so the mall load task starts before
		// propsReceiver is registered.
		initViews();
		registerPropsReceiver();

		// Swiping is disabled for this screen.
		setSwipeEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume; each call replaces the previous page-change listener.
		viewPager.setOnPageChangeListener(new PropsMallPageListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases this screen's images under TAG with false; onDestroy makes the same call with
		// true.
		App.fromContext((Context) this).getImageCache().release(false, TAG);
	}

	public void finish() {
		App.removeActivity(this);
		if (propsCache != null) {
			propsCache.clear();
			propsCache = null;
		}
		try {
			// Registering just before unregistering means unregisterReceiver always finds the
			// receiver registered. It therefore does not throw even if another teardown path
			// already unregistered it.
			registerReceiver(propsReceiver, filter);
			unregisterReceiver(propsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		// Called from onDestroy before the image cache is released.
		ImageRecycler.recycle(backgroundDrawable);
	}

	@Override
	public void onExitHook() {
		super.onExitHook();
		App.removeActivity(this);
		if (propsCache != null) {
			propsCache.clear();
			propsCache = null;
		}
		try {
			// Same register-then-unregister pair as finish, so running both paths does not throw.
			registerReceiver(propsReceiver, filter);
			unregisterReceiver(propsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		onReleaseResources();
		// Releases the image cache with true, unlike onStop.
		App.fromContext((Context) this).getImageCache().release(true, TAG);

		try {
			// Third copy of the register-then-unregister teardown.
			registerReceiver(propsReceiver, filter);
			unregisterReceiver(propsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 2, 2, getResources().getString(R.string.setting_system_delete_all));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false hides the options menu on every tab except purchase records, so its
		// "delete all" item appears only there.
		if (currentTab == tabPurchase) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Item id 2 is the "delete all" entry added in onCreateOptionsMenu. It opens the
		// confirmation only while the purchase tab is current.
		if (item.getItemId() == 2 && currentTab == tabPurchase) {
			item.setVisible(true);
			showClearAllDialog();
		} else {
			// Any other selection, or id 2 on another tab, just hides the item.
			item.setVisible(false);
		}
		return super.onOptionsItemSelected(item);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////

	// onCreate -> initViews
	private void initViews() {
		inflater = LayoutInflater.from(this);

		backButton = (ImageView) findViewById(R.id.view_back);
		setBackView(backButton);
		setCenterTextRes(R.string.string_meach_mall);

		propsMallTab = (RelativeLayout) findViewById(R.id.props_mall_view);
		propsMallTabLine = (ImageView) findViewById(R.id.props_mall_line_iv);
		propsMallTabText = (TextView) findViewById(R.id.props_mall_tv);
		propsMallTab.setOnClickListener(tabClickListener);

		myPropsTab = (RelativeLayout) findViewById(R.id.my_props_view);
		myPropsTabLine = (ImageView) findViewById(R.id.my_props_line_iv);
		myPropsTabText = (TextView) findViewById(R.id.my_props_tv);
		myPropsTab.setOnClickListener(tabClickListener);

		purchaseDetailsTab = (RelativeLayout) findViewById(R.id.purchase_details_view);
		purchaseDetailsLine = (ImageView) findViewById(R.id.purchase_details_line_iv);
		purchaseDetailsTabText = (TextView) findViewById(R.id.purchase_details_tv);
		purchaseDetailsTab.setOnClickListener(tabClickListener);

		viewPager = (ViewPager) findViewById(R.id.vPager);
		// Order matters: it must match tabMall=0, tabMyProps=1 and tabPurchase=2.
		pageViews.add(createMallView());
		pageViews.add(createMyPropsView());
		pageViews.add(createPurchaseView());
		// The adapter receives the page list after all three pages are in it.
		pagerAdapter = new ImagePagerAdapter(this.pageViews);

		viewPager.setAdapter(pagerAdapter);
		// The mall is the starting page, and this call also starts its load.
		selectTab(tabMall);
	}

	void selectTab(int tab) {
		// Recorded before the pager moves, so refreshTabHighlight and loadTabData read the new
		// tab.
		currentTab = tab;
		// Guards against a call that comes before initViews has bound the pager.
		if (viewPager != null) {
			viewPager.setCurrentItem(tab);
		}
		refreshTabHighlight();
		// A new task is created on every call, so selecting a tab again reloads its data.
		loadTabData();
	}

	private void refreshTabHighlight() {
		// Exactly one tab is highlighted; an unknown currentTab falls back to the mall.
		if (currentTab == tabMall) {
			setTabColors(true, false, false);
		} else if (currentTab == tabMyProps) {
			setTabColors(false, true, false);
		} else if (currentTab == tabPurchase) {
			setTabColors(false, false, true);
		} else {
			// Reached only for values outside the three tab indices, such as the initial -1.
			setTabColors(true, false, false);
		}
	}

	private void setTabColors(boolean showMall, boolean showMyProps, boolean showPurchase) {
		if (showMall) {
			propsMallTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			propsMallTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		} else {
			propsMallTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			propsMallTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}

		if (showMyProps) {
			myPropsTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			myPropsTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		} else {
			myPropsTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			myPropsTabLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}

		if (showPurchase) {
			purchaseDetailsTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			// The selected purchase tab's line uses a literal colour string instead of the
			// new_tab_checked resource used by the other two tabs.
			purchaseDetailsLine.setBackgroundColor(Color.parseColor("#ff9c00"));
		} else {
			purchaseDetailsTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			purchaseDetailsLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}
	}

	// onCreate|initViews -> createMallView
	private View createMallView() {
		View v = inflater.inflate(R.layout.props_mall_view_content, null);
		propsContentView = (RelativeLayout) v.findViewById(R.id.props_mall_view_content);
		propsDataContent = (LinearLayout) v.findViewById(R.id.props_mail_data_content_view);
		noPropsTips = (LinearLayout) v.findViewById(R.id.no_props_mall_tips);
		return v;
	}

	// onCreate|initViews -> createMyPropsView
	private View createMyPropsView() {
		View v = inflater.inflate(R.layout.props_my_prop_view_content, null);
		myPropsList = (ListView) v.findViewById(R.id.my_props_my_prop_gridview);
		myPropsContent = (RelativeLayout) v.findViewById(R.id.props_my_prop_content);
		noMyPropsTips = (LinearLayout) v.findViewById(R.id.no_my_props_tips);
		myPropsProgressBar = (ProgressBar) v.findViewById(R.id.my_props_progressBar);
		// The list's scroll handling is set up here, before the view is returned.
		setScrollListener(myPropsList);
		return v;
	}

	// onCreate|initViews -> createPurchaseView
	private View createPurchaseView() {
		View v = inflater.inflate(R.layout.props_purchase_details_view_content, null);
		purchaseDetailsContent = (RelativeLayout) v.findViewById(R.id.props_purchase_details_content);
		purchaseDetailsList = (MyListView) v.findViewById(R.id.props_purchase_detail_content_listview);
		noPurchaseDetailsTips = (LinearLayout) v.findViewById(R.id.no_props_purchase_details_tips);
		purchaseDetailsProgressBar = (ProgressBar) v.findViewById(R.id.props_purchase_details_progressBar);
		return v;
	}

	// selectTab ->
	private void loadTabData() {
		// Each tab has its own loader task; tabs outside the three indices load nothing.
		if (currentTab == tabMall) {
			try {
				MallPropsLoadTask2 task = new MallPropsLoadTask2(this);
				// Only the mall task's start is wrapped, so any exception from it is printed
				// instead of thrown.
				task.execute(new Void[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (currentTab == tabMyProps) {
			MyPropsLoadTask task = new MyPropsLoadTask(this);
			task.execute();
		} else if (currentTab == tabPurchase) {
			BuyDetailListLoadTask task = new BuyDetailListLoadTask(this);
			task.execute();
		}
	}

	public void onLoadError() {
		gridRows.clear();
		int rowedGroupIndex = 0;
		// Builds the mall page: each group's items are split into rows of four, every row gets the
		// group subtitle only if it is the group's first row, and the page is padded to at least
		// five rows.
		for (ResultGroup group : (ArrayList<ResultGroup>) propTypeGroups) {
			String subtitle = group.getSubtitle();
			ArrayList propArr = group.getItems();
			// Groups with a null or empty item list add no rows and no header.
			if (propArr == null || propArr.isEmpty()) {
				continue;
			}
			int nPadding = 4;
			// Ceiling division by four: 9 items give (9-1)/4+1 = 3 rows. Row 2 then holds item 8
			// and three null slots, because each slot is null-checked against size.
			int numberOfRows = (propArr.size() - 1) / nPadding + 1;
			for (int i = 0; i < numberOfRows; i++) {
				PropItemView camping_tab = new PropItemView(this, 1);
				// 0,1,2,3 / 4,5,6,7 / ...
				// *4,*4+1|2|3
				int caled = i * nPadding;
				// caled | caled + 1 | caled + 2 | caled + 3
				camping_tab.bindItems(propArr.size() > caled ? (WalletInfo) propArr.get(caled) : null, propArr.size() > caled + 1 ? (WalletInfo) propArr.get(caled + 1) : null,
						propArr.size() > caled + 2 ? (WalletInfo) propArr.get(caled + 2) : null, propArr.size() > caled + 3 ? (WalletInfo) propArr.get(caled + 3) : null);
				// Rows are labelled with TAG and share one item callback.
				camping_tab.setLabel(TAG);
				camping_tab.setListener(propsItemCallback);
				// Only a group's first row shows its subtitle, and later rows pass null to clear
				// the header.
				if (i == 0) {
					camping_tab.setHeaderText(subtitle);
				} else {
					camping_tab.setHeaderText(null);
				}
				// Rows are appended to propsDataContent, and this method does not remove existing
				// children first.
				propsDataContent.addView(camping_tab);
				// Counts rows across all groups, not groups. With 3 rows in total, the loop below
				// adds 2 empty rows.
				rowedGroupIndex++;
			}
		}
		// Pads to at least five rows; 5 or more real rows add no filler.
		for (int i = rowedGroupIndex; i < 5; i++) {
			PropItemView camping_tab = new PropItemView(this, 1);
			camping_tab.bindItems(null, null, null, null);
			propsDataContent.addView(camping_tab);
		}
		// Loading is hidden and content shown only after all rows are added.
		hideLoading();
		propsDataContent.setVisibility(View.VISIBLE);
	}

	public void onPlayStop() {
		myPropsLoaded = true;
		// A null or empty list shows the empty-tips view and leaves any adapter in place.
		if (myProps != null && myProps.size() > 0) {
			myPropsList.setVisibility(View.VISIBLE);
			noMyPropsTips.setVisibility(View.GONE);
			// The adapter is created on the first non-empty load and then reused, so later calls
			// only notify it.
			if (myPropsAdapter == null) {
				myPropsAdapter = new ThumbnailGridAdapter(this, myProps, myPropsCallback);
				myPropsAdapter.setPageTag(TAG);
				myPropsList.setAdapter(myPropsAdapter);
			}
			myPropsAdapter.notifyDataSetChanged();
		} else {
			myPropsList.setVisibility(View.GONE);
			noMyPropsTips.setVisibility(View.VISIBLE);
		}
	}

	public void registerActionReceiver() {
		// Same pattern as the my-props page: a null or empty list shows the tips view, otherwise
		// the list is shown through a lazily created adapter.
		if (purchaseRecords != null && purchaseRecords.size() > 0) {
			purchaseDetailsList.setVisibility(View.VISIBLE);
			noPurchaseDetailsTips.setVisibility(View.GONE);
			if (purchaseAdapter == null) {
				purchaseAdapter = new PropsPurchaseDetailsAdapter(this, purchaseRecords);
				purchaseDetailsList.setAdapter(purchaseAdapter);
				purchaseAdapter.notifyDataSetChanged();
			} else {
				purchaseAdapter.notifyDataSetChanged();
			}
		} else {
			purchaseDetailsList.setVisibility(View.GONE);
			noPurchaseDetailsTips.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Registered in onCreate with the actions in filter.
	 */
	private BroadcastReceiver propsReceiver = new PropsMallReceiver(this);

	/**
	 * Actions are added to the field filter, so this must run only once. The same filter object is
	 * used again in finish, onExitHook and onDestroy.
	 */
	private void registerPropsReceiver() {
		filter.addAction(NotifyActions.actionNotifyGetMyPropsList);
		filter.addAction(NotifyActions.actionNotifyGetPurchaseInfoList);
		filter.addAction(NotifyActions.actionNotifyDeletePurchaseInfoResult);

		registerReceiver(propsReceiver, filter);
	}

	/**
	 * Handler built with this activity.
	 */
	Handler uiHandler = new PropsMallHandler(this);

	final void requestMallProps() {
		// When network or login is missing, nothing is sent and no loading indicator appears.
		if (App.checkNetAndLogin()) {
            showLoading();
			// Despite this method's name, it broadcasts actionRequestGetMyPropsList.
			Intent intent = new Intent(NotifyActions.actionRequestGetMyPropsList);
			sendBroadcast(intent);
		}
	}

	final void requestMyProps() {
		if (App.checkNetAndLogin()) {
            showLoading();
			// Broadcasts actionRequestGetPurchageList.
			Intent intent = new Intent(NotifyActions.actionRequestGetPurchageList);
			sendBroadcast(intent);
		}
	}

	final void requestPurchaseDetails() {
		if (App.checkNetAndLogin()) {
            showLoading();
			// Broadcasts actionDeletePurchaseInfo.
			Intent intent = new Intent(NotifyActions.actionDeletePurchaseInfo);
			sendBroadcast(intent);
		}
	}

	/**
	 * Passed to the my-props adapter when onPlayStop creates it.
	 */
	private PropItemCallback myPropsCallback = new PropsMallMyPropsCallback(this);

	/**
	 * Set on every mall row built by onLoadError.
	 */
	private PropItemCallback propsItemCallback = new PropsMallBuyCallback(this);

	/**
	 * App.useNewDialog picks between two dialog styles for the same confirmation. The old
	 * style uses yes and no buttons.
	 */
	private void showClearAllDialog() {
		if (App.useNewDialog) {
			ConfirmDialog cd;
			cd = ConfirmDialog.create(this, false);
			cd.setTitleText(getString(R.string.string_clean_dialog_title));
			cd.setMessageText(getString(R.string.string_clean_dialog_msg));
			// In the new style, the confirm action is handled by this callback, and the title and
			// message are the same as in the old style.
			cd.setConfirmListener(new PropsMallRefreshCallback(this));
			cd.showDialog();
		} else {
			// The old style's CustomDialog gets true as its first flag, where
			// PointsTransferActivity's dialogs pass false.
			CustomDialog cd = new CustomDialog(this, true, false, getString(R.string.string_clean_dialog_title), getString(R.string.string_clean_dialog_msg));
			// The positive and negative listeners both receive the dialog so they can act on it.
			cd.setPositiveListener(new PropsMallOkDialogListener(this, cd));
			cd.setPositiveText(getString(R.string.yes));
			cd.setNegativeText(getString(R.string.no));
			cd.setNegativeListener(new PropsMallCancelDialogListener(this, cd));
			cd.show();
		}
	}

}
