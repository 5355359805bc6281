/*
 * Runs a wallet screen with two tabs: a wallet tab with recharge packages, a VIP line, a banner
 * and payment options, and a points tab with exchange goods. onCreate builds the views, seeds the
 * recharge table from a string resource and asks HttpManager for two goods lists. Each onStart
 * calls requestWalletData, which broadcasts requests for packages and points, then onStartLoad
 * asks LooveeService.controller for the charge home and the gold price list. Server results arrive
 * through the onXmpp callbacks and the list callbacks: recharge packages replace chargeItems and
 * rebuild the table, VIP data fills vipInfo, and goods lists are copied and bound on
 * walletHandler. The two receivers registered in initViews are removed in finish or
 * onExitActivity, and a rechargeSuccess broadcast repeats the whole wallet request.
 */
package com.elvavan.cnmeach.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.TableItemListener;
import com.caltenor.view.tableview.TableItemView;
import com.caltenor.view.tableview.ViewTableItem;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.ChargeComfirmActivity;
import com.elvavan.cnmeach.branch.activity.ChargeGoogleConfirmActivity;
import com.elvavan.cnmeach.newpack.activity.NewRechageActivity;
import com.elvavan.cnmeach.newpack.activity.NewRechargeGoogleActivity;
import com.elvavan.cnmeach.newpack.activity.PointsTransferActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MyChargeBannerView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ApiResult;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.PlayerAttributes;
import net.dalrira.PointsGood;
import net.dalrira.SdkConfig;
import net.dalrira.UserGroups;
import net.dalrira.UserProfileInfo;
import net.dalrira.VipInfo;
import net.rallalin.menu.http.DataCallback;
import net.rallalin.menu.http.HttpManager;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;
import net.dorroria.callback.ResultCallback;

/**
 * Serves as TableItemListener so taps on recharge rows reach onItemClick, and as DataCallback so
 * the HttpManager created in onCreate delivers the goods lists to onListAppended and
 * onListRefreshed.
 */
public class MyWallet extends TitleBarActivity implements TableItemListener,
		DataCallback {

	/**
	 * Key passed to App.pushActivity in onCreate and to the image cache's setTagActive in onStart;
	 * loadGoodsImage also receives it as an argument.
	 */
	private final String tag = "MyWallet";
	private ImageButton backButton;
	private ImageView messageHintIcon;
	private RelativeLayout mainLayout;
	private TextView menuNumText;
	private TextView plazaNumText;
	TextView myScoreValue;
	TextView myGoldValue;
	TextView mySilverValue;
	private View walletLayout;
	private View pointLayout;
	private final long requestTimeout = 20000L;
	private TextView newGoodsValue1;// 兑换积分
	private TextView newGoodsValue2;// 兑换积分
	private TextView newGoodsValue3;// 兑换积分
	private TextView hotGoodsValue1;// 兑换积分
	private TextView hotGoodsValue2;// 兑换积分
	private TextView hotGoodsValue3;// 兑换积分
	private TextView hotGoodsValue4;// 兑换积分
	private TextView hotGoodsValue5;// 兑换积分
	private TextView hotGoodsValue6;// 兑换积分
	private TextView newGoodsSales1;// 已兑换件数
	private TextView newGoodsSales2;// 已兑换件数
	private TextView newGoodsSales3;// 已兑换件数
	private TextView hotGoodsSales1;// 已兑换件数
	private TextView hotGoodsSales2;// 已兑换件数
	private TextView hotGoodsSales3;// 已兑换件数
	private TextView hotGoodsSales4;// 已兑换件数
	private TextView hotGoodsSales5;// 已兑换件数
	private TextView hotGoodsSales6;// 已兑换件数
	private NetworkedCacheableImageView newGoodsImage1;// 新品兑换大图1
	private NetworkedCacheableImageView newGoodsImage2;// 新品兑换大图2
	private NetworkedCacheableImageView newGoodsImage3;// 新品兑换大图3
	private NetworkedCacheableImageView hotGoodsImage1;// 热门兑换大图1
	private NetworkedCacheableImageView hotGoodsImage2;// 热门兑换大图2
	private NetworkedCacheableImageView hotGoodsImage3;// 热门兑换大图3
	private NetworkedCacheableImageView hotGoodsImage4;// 热门兑换大图4
	private NetworkedCacheableImageView hotGoodsImage5;// 热门兑换大图5
	private NetworkedCacheableImageView hotGoodsImage6;// 热门兑换大图6
	private ImageView rechargeBanner;
	private TextView myBillButton;
	/**
	 * Copy of the wallet_free_gold_stamp preference read in onCreate; 0 means the preference was
	 * never written, which counts as a first visit.
	 */
	private long lastFreeGoldStamp;

	private String stashedText = null;
	private String[] payElseMethods = null;
	private String[] goldGetMethods = null;
	/**
	 * Index into payElseMethods read by showReasonText; it must stay below that array's length, or
	 * the lookup throws ArrayIndexOutOfBoundsException.
	 */
	int selectedIndex = 0;

	private ALTableView rechargeTable;
	/**
	 * True when App.channelName equals wostore.com ignoring case. buildChargeTable and
	 * shownChargeItem then both keep only packages whose appKey is "10", and they must filter
	 * alike so a row position maps to the same package.
	 */
	private boolean isWostore;
	private HttpManager httpManager;
	/**
	 * Filled only by onListAppended and only from lists of three or more, so whenever giftsLoaded
	 * is true the indices 0 to 2 exist.
	 */
	private ArrayList newGoods = new ArrayList();
	/**
	 * Filled only by onListRefreshed from lists of six or more, so a non-empty list guarantees the
	 * indices 0 to 5 read by bindHotGoods and the hot tile clicks.
	 */
	private ArrayList hotGoods = new ArrayList();
	/**
	 * Taken from the toPoint extra; when true, onCreate clicks the points tab after it starts the
	 * goods requests.
	 */
	private boolean openPointsTab = false;

	MyChargeBannerView chargeBannerView;

	private boolean giftsLoaded = false;// 礼物榜是否加载完毕

	/**
	 * True for the two package names checked in onCreate; initViews shows the weixin payment row
	 * only in that case.
	 */
	private boolean isMainPackage = false;

	private ResultCallback resultCallback = new WalletResultCallback(this);
	/** Shows the balances and keeps the recharge packages from the broadcasts walletReceiver ignores. */
	private BroadcastReceiver balanceReceiver = new WalletReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean isReceiveGift = getIntent().getBooleanExtra("isReceiveGift",
				false);

		App.pushActivity(this, tag);
		// The layout must be set before bindChargeBannerView and initViews, because both look up
		// views by id.
		setContentLayout(R.layout.my_wallet1);

		bindChargeBannerView();

		if ("wostore.com".equalsIgnoreCase(App.channelName)) {
			isWostore = true;
		}

		if ("com.elvavan.cnmeach".equals(getPackageName())
				|| "com.elvavan.duimianduixiang".equals(getPackageName())) {
			isMainPackage = true;
		}

		// onInitData creates the empty chargeItems list, so it has to run before initViews, whose
		// initChargeItems adds the default packages to that list.
		onInitData();

		// When the first extra is true, the screen acts as a top-level page. Back press does not
		// finish it, the left button is hidden, the menu and plaza counters are bound, and the
		// back view calls backToMain.
		showTitleFlag = getIntent().getBooleanExtra("first", false);
		if (showTitleFlag) {
			setBackPressFinish(false);
		}

		openPointsTab = getIntent().getBooleanExtra("toPoint", false);

		setLeftVisible(!showTitleFlag);
		// payElseMethods feeds the other-recharge dialog and showReasonText; both arrays must be
		// loaded before any click can reach them.
		payElseMethods = getResources().getStringArray(R.array.pay_else_method);
		goldGetMethods = getResources().getStringArray(R.array.gold_get_method);

		// This activity is passed as the DataCallback, so the goods lists requested below come
		// back to the list methods of this class.
		this.httpManager = new HttpManager(this);

		initViews();

		setTitleBarMode(Side.NON);

		// Shows the points tab by setting the tab backgrounds and the two layouts' visibility
		// directly, and clears isWalletTabSelected to match.
		if (isReceiveGift) {
			this.isWalletTabSelected = false;
			setBackgroundResById(R.id.my_score,
					R.drawable.underworld_bar_botton_right_press);
			setBackgroundResById(R.id.title,
					R.drawable.org_botton_left_selector);
			pointLayout.setVisibility(View.VISIBLE);
			walletLayout.setVisibility(View.GONE);
		}

		// The switch has only a default branch, so its body runs for every value of
		// App.unusedIntA.
		switch (App.unusedIntA) {
		default:

			// Starts both exchange-goods requests against the API server; each result lands in a
			// DataCallback method and is bound later through walletHandler.
			httpManager.requestNewGiftList(AppConfig.apiServerUrl + "/gift/lists/index/1");
			httpManager.requestHotGiftList(AppConfig.apiServerUrl + "/gift/lists/index/2");

			// performClick goes through onClick, so the points tab is selected by switchTab with
			// its colors and layouts.
			if (this.openPointsTab) {
				findViewById(R.id.my_score).performClick();
			}

			// Records that the wallet has been viewed; commit() writes the preference
			// synchronously.
			App.preferences.edit().putBoolean("viewwallet", true)
					.commit();

			setWaitingFlag(false);

			// App.hasFreeGold alone decides whether the free-gold button is shown on this visit.
			if (App.hasFreeGold) {
				showById(R.id.free_get_gold_btn);
			} else {
				hideViewById(R.id.free_get_gold_btn);
			}

			lastFreeGoldStamp = App.preferences.getLong("wallet_free_gold_stamp", 0L);

			// 免费元宝提示每天最多显示一次
			if (lastFreeGoldStamp == 0L) {
				// First visit ever: the current time becomes the stamp, and the free-gold badge is
				// shown.
				App.preferences.edit()
						.putLong("wallet_free_gold_stamp",
								System.currentTimeMillis())
						.commit();
				freeGoldAvailable = true;
			} else {
				// Example: a stamp written at 10:00 and a visit at 09:00 the next day are 23 hours
				// apart, less than ONE_DAY_MILLIS, so the badge stays hidden and the stamp is
				// kept. A visit at 10:00 or later rewrites the stamp and sets freeGoldAvailable to
				// true.
				if (System.currentTimeMillis() - lastFreeGoldStamp >= ONE_DAY_MILLIS) {
					App.preferences.edit()
							.putLong("wallet_free_gold_stamp",
									System.currentTimeMillis())
							.commit();
					freeGoldAvailable = true;
				} else {
					freeGoldAvailable = false;
				}
			}
			break;
		}
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Gives each onInitData call a fresh, empty list; onXmppCheckRechargeItems later moves
		// this reference to the server's package list.
		chargeItems = new ArrayList();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning from a payment or confirmation screen reloads
		// packages, points and VIP data.
		requestWalletData();

		App.fromContext(this).getImageCache().setTagActive(false, tag);

	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));

		super.onResume();

		// The free_new badge follows freeGoldAvailable, which onCreate decides once per activity
		// instance from the daily stamp.
		if (freeGoldAvailable) {
			showById(R.id.free_new);
		} else {
			hideViewById(R.id.free_new);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the banner's auto scroll while the activity is stopped; the null check covers a
		// layout where the banner view was not found.
		if (chargeBannerView != null)
			chargeBannerView.stopAutoScroll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Does nothing offline. Otherwise it asks for the recharge package list and the user's points
	 * by broadcast, then calls onStartLoad. onXmppCheckRechargeItems and onXmppChargeIndexInfo dismiss the
	 * loading dialog.
	 */
	final void requestWalletData() {
		// Both broadcasts and onStartLoad run only when App.checkNetAndLogin passes; the inner
		// check repeats the same test before asking for points.
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));

			if (App.checkNetAndLogin()) {
				showLoading();
				Intent intent = new Intent();
				intent.setAction(NotifyActions.actionRequestMyPoints);
				sendBroadcast(intent);
			}

			onStartLoad();
		}
	}

	@SuppressLint("NewApi")
	private void initViews() {

		setBackView(findViewById(R.id.view_back));

		backButton = (ImageButton) findViewById(R.id.view_back);
		messageHintIcon = (ImageView) findViewById(R.id.iv_message_hint);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		menuNumText = (TextView) findViewById(R.id.menu_num);
		plazaNumText = (TextView) findViewById(R.id.plaza_num);

		// Only a top-level wallet binds the menu and plaza counters; otherwise null views are
		// passed in their place.
		if (showTitleFlag) {
			setNewNumViews(menuNumText, plazaNumText);
		} else {
			setNewNumViews(null, null);
		}

		hideViewById(R.id.square_button);
		findViewById(R.id.square_button).setOnClickListener(this);

		findViewById(R.id.title).setOnClickListener(this);
		findViewById(R.id.my_score).setOnClickListener(this);
		walletLayout = findViewById(R.id.walletLayout);
		pointLayout = findViewById(R.id.pointLayout);

		findViewById(R.id.go_score_shop).setOnClickListener(this);
		myScoreValue = (TextView) findViewById(R.id.my_score_value);
		findViewById(R.id.list_btn).setOnClickListener(this);
		findViewById(R.id.transfer_layout).setOnClickListener(this);

		newGoodsImage1 = (NetworkedCacheableImageView) findViewById(R.id.new_goods_image1);
		newGoodsImage2 = (NetworkedCacheableImageView) findViewById(R.id.new_goods_image2);
		newGoodsImage3 = (NetworkedCacheableImageView) findViewById(R.id.new_goods_image3);
		newGoodsValue1 = (TextView) findViewById(R.id.new_goods_value1);
		newGoodsValue2 = (TextView) findViewById(R.id.new_goods_value2);
		newGoodsValue3 = (TextView) findViewById(R.id.new_goods_value3);
		newGoodsSales1 = (TextView) findViewById(R.id.new_goods_sales1);
		newGoodsSales2 = (TextView) findViewById(R.id.new_goods_sales2);
		newGoodsSales3 = (TextView) findViewById(R.id.new_goods_sales3);
		findViewById(R.id.new_goods_layout1).setOnClickListener(this);
		findViewById(R.id.new_goods_layout2).setOnClickListener(this);
		findViewById(R.id.new_goods_layout3).setOnClickListener(this);

		hotGoodsImage1 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image1);
		hotGoodsImage2 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image2);
		hotGoodsImage3 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image3);
		hotGoodsImage4 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image4);
		hotGoodsImage5 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image5);
		hotGoodsImage6 = (NetworkedCacheableImageView) findViewById(R.id.hot_goods_image6);
		hotGoodsValue1 = (TextView) findViewById(R.id.hot_goods_value1);
		hotGoodsValue2 = (TextView) findViewById(R.id.hot_goods_value2);
		hotGoodsValue3 = (TextView) findViewById(R.id.hot_goods_value3);
		hotGoodsValue4 = (TextView) findViewById(R.id.hot_goods_value4);
		hotGoodsValue5 = (TextView) findViewById(R.id.hot_goods_value5);
		hotGoodsValue6 = (TextView) findViewById(R.id.hot_goods_value6);
		hotGoodsSales1 = (TextView) findViewById(R.id.hot_goods_sales1);
		hotGoodsSales2 = (TextView) findViewById(R.id.hot_goods_sales2);
		hotGoodsSales3 = (TextView) findViewById(R.id.hot_goods_sales3);
		hotGoodsSales4 = (TextView) findViewById(R.id.hot_goods_sales4);
		hotGoodsSales5 = (TextView) findViewById(R.id.hot_goods_sales5);
		hotGoodsSales6 = (TextView) findViewById(R.id.hot_goods_sales6);
		findViewById(R.id.hot_goods_layout1).setOnClickListener(this);
		findViewById(R.id.hot_goods_layout2).setOnClickListener(this);
		findViewById(R.id.hot_goods_layout3).setOnClickListener(this);
		findViewById(R.id.hot_goods_layout4).setOnClickListener(this);
		findViewById(R.id.hot_goods_layout5).setOnClickListener(this);
		findViewById(R.id.hot_goods_layout6).setOnClickListener(this);

		// When the screen is not top-level, the left button switches to the settings bar image.
		if (!showTitleFlag) {
			setLeftImageMode(false);
			backButton.setImageResource(R.drawable.setting_navi_bar_button);
		}

		findViewById(R.id.recharge_item_djpay).setVisibility(View.GONE);

		hideTitleBar();

		findViewById(R.id.view_back).setOnClickListener(this);

		myBillButton = (TextView) findViewById(R.id.btn_my_bill);
		myBillButton.setOnClickListener(this);

		findViewById(R.id.ly_free).setOnClickListener(this);
		findViewById(R.id.gold_bill_layout).setOnClickListener(this);
		findViewById(R.id.silver_bill_layout).setOnClickListener(this);
		findViewById(R.id.recharge_item_djpay).setOnClickListener(this);

		findViewById(R.id.alipay_layout).setOnClickListener(this);
		findViewById(R.id.tenpay_layout).setOnClickListener(this);
		findViewById(R.id.cardpay_layout).setOnClickListener(this);
		findViewById(R.id.remit_layout).setOnClickListener(this);
		findViewById(R.id.weixin_layout).setOnClickListener(this);

		findViewById(R.id.charge_other).setOnClickListener(this);
		findViewById(R.id.free_gold_btn).setOnClickListener(this);
		findViewById(R.id.free_get_gold_btn).setOnClickListener(this);
		findViewById(R.id.recharge_introduce).setOnClickListener(this);

		myGoldValue = (TextView) findViewById(R.id.my_gold_value);
		mySilverValue = (TextView) findViewById(R.id.my_silver_value);

		setClickById(R.id.charge_now, this);
		hideViewById(R.id.charge_now);

		setClickById(R.id.point_bill_layout, this);

		setClickById(R.id.vip_btn, this);

		// With App.unusedIntA equal to 1, the national layout is shown and its national and Google
		// Play rows get this listener; any other value shows the international layout.
		switch (App.unusedIntA) {
		case 1:
			findViewById(R.id.fill_layout_international)
					.setVisibility(View.GONE);
			findViewById(R.id.fill_layout_national).setVisibility(
					View.VISIBLE);
			findViewById(R.id.recharge_item_national).setOnClickListener(this);
			findViewById(R.id.recharge_item_google_play).setOnClickListener(
					this);
			break;

		default:
			findViewById(R.id.fill_layout_international).setVisibility(
					View.VISIBLE);
			findViewById(R.id.fill_layout_national).setVisibility(View.GONE);
			break;
		}

		rechargeBanner = (ImageView) findViewById(R.id.recharge_banner);
		rechargeBanner.setOnClickListener(this);

		setSwipeEnabled(true);

		// One filter serves both receivers, so each of the six actions reaches walletReceiver and
		// balanceReceiver alike.
		IntentFilter walletFilter = new IntentFilter(
				NotifyActions.getRechargePackageList);
		walletFilter.addAction(NotifyActions.rechargeSuccess);
		walletFilter.addAction(NotifyActions.rechargeFail);
		walletFilter.addAction(NotifyActions.getMyInfomation);
		walletFilter.addAction(NotifyActions.getMyPoints);
		walletFilter.addAction(NotifyActions.receiveGoldAward);
		// walletReceiver acts only on rechargeSuccess; balanceReceiver shows the balances and
		// points from the other actions.
		registerReceiver(walletReceiver, walletFilter);
		registerReceiver(balanceReceiver, walletFilter);

		if (isMainPackage) {
			showById(R.id.weixin_layout);
		} else {
			hideViewById(R.id.weixin_layout);
		}

		((TextView) findViewById(R.id.title)).setTextColor(ColorUtils
				.getColor3(MyWallet.this, R.color.tab_txt_selected));
		((TextView) findViewById(R.id.my_score)).setTextColor(ColorUtils
				.getColor3(MyWallet.this, R.color.tab_txt_unselect));

		// The table must be found before initChargeItems, which fills it through buildChargeTable.
		rechargeTable = (ALTableView) findViewById(R.id.aLTableView1);
		initChargeItems();
	}

	private boolean freeGoldAvailable = true;

	/**
	 * Seeds chargeItems from the default_charge_items resource so the table has rows before the
	 * server answers; chargeItemsLoaded keeps this from running twice.
	 */
	private void initChargeItems() {
		// Run once per activity. Later refreshes come from onXmppCheckRechargeItems, which rebuilds the
		// table itself.
		if (chargeItemsLoaded == false) {
			chargeItemsLoaded = true;
			String[] items = getResources().getStringArray(R.array.default_charge_items);
			for (String item : items) {
				SdkConfig tmpItem = new SdkConfig();
				// Each entry is a price; the gold amount is that price times 100. Example: entry
				// "30" gives appId "3000", shown as 3000 plus the gold label, and appKey "30",
				// shown as ￥30.
				tmpItem.setAppId(""+NumberParser.parseIntOrDefault(item, 0)*100);
				tmpItem.setAppKey(item);
				chargeItems.add(tmpItem);
			}
			buildChargeTable();
		}
	}

	/**
	 * Clears and rebuilds every row from chargeItems in list order, so it can run again whenever
	 * the list changes; the row positions are the ones shownChargeItem counts.
	 */
	private void buildChargeTable() {
		rechargeTable.clearItems();
		rechargeTable.setItemsClickable(true);

		for (final SdkConfig item : (ArrayList<SdkConfig>) chargeItems) {
			// 沃商店渠道只显示10元充值项
			if (isWostore == true) {
				// Example: for the packages 6, 10 and 30 on the wostore channel, only the "10" row
				// is added.
				if (!"10".equals(item.getAppKey())) {
					continue;
				}
			}
			TableItemView profileItem = new TableItemView(MyWallet.this);
			profileItem.setTitle(item.getAppId() + getString(R.string.gold));
			profileItem.setSubTitle("￥" + item.getAppKey());
			// Both branches hide the detail view; a non-empty token is still stored as the detail
			// text.
			if (TextUtils.isEmpty(item.getToken())) {
				profileItem.setDetail("");
				profileItem.detailView.setVisibility(View.GONE);
			} else {
				profileItem.setDetail(item.getToken());
				profileItem.detailView.setVisibility(View.GONE);
			}
			ViewTableItem tableLabel = new ViewTableItem(profileItem);
			// The row carries its SdkConfig as item data, and the click listener set next opens
			// the confirmation page for it.
			profileItem.setItemData(item);
			profileItem.setItemClickListener(this.itemClickListener);
			rechargeTable.addItem(tableLabel);

			LogUtil.trace(" 加入充值项 " + item.getAppId());
		}

		// commit() follows all the addItem calls; this activity then becomes the
		// TableItemListener, so a tap can also reach onItemClick.
		rechargeTable.commit();
		rechargeTable.setTableItemListener(this);
	}

	/**
	 * Row click handler: it looks up the package through shownChargeItem, opens
	 * ChargeGoogleConfirmActivity for the duimianduixiang package and ChargeComfirmActivity
	 * otherwise, and logs SELECT_CHARGE_ITEM with the package's appId.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View paramView) {
			// The clicked view's id is the position among the shown charge rows.
			int index = paramView.getId();

			if (MyWallet.this.chargeItems == null
					|| MyWallet.this.chargeItems.size() < 1) {
				return;
			}

			SdkConfig item = shownChargeItem(index);
			Intent intent = new Intent();
			if ("com.elvavan.duimianduixiang"
					.equals(MyWallet.this.getPackageName())) {
				intent.setClass(MyWallet.this, ChargeGoogleConfirmActivity.class);
			} else {
				intent.setClass(MyWallet.this, ChargeComfirmActivity.class);
			}
			intent.putExtra("item", item);
			MyWallet.this.startActivityWithAnim(intent);
			EventTracker.onEvent(MyWallet.this, "SELECT_CHARGE_ITEM",
					new String[] { "动作" }, new String[] { item.getAppId() });
		}
	};

	/**
	 * type is the payment code chosen in onClick: 1 for the alipay row, 3 for the card row, 5 for
	 * tenpay and 6 for weixin. Nothing happens while profileItems is null or empty; otherwise the
	 * title of its first element goes out as the id extra.
	 */
	private void openRechargePage(int type) {
		if (profileItems == null || profileItems.size() < 1) {
			return;
		}

		Intent intent = new Intent();
		// The duimianduixiang package opens the Google recharge activity, and every other package
		// opens NewRechageActivity.
		if ("com.elvavan.duimianduixiang".equals(MyWallet.this.getPackageName())) {
			intent.setClass(MyWallet.this, NewRechargeGoogleActivity.class);
		} else {
			intent.setClass(MyWallet.this, NewRechageActivity.class);
		}
		UserProfileInfo id = (UserProfileInfo) profileItems.get(0);
		intent.putExtra("id", id.getTitle());
		intent.putExtra("type", type);
		MyWallet.this.startActivityWithAnim(intent);
	}

	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * Turns caching on for the view, then loads url with the shared App.giftOptions.
	 */
	private void loadGoodsImage(NetworkedCacheableImageView imageView,
			String url, String tag) {
		imageView.setUseCache(true);
		imageView.loadImage(url, 0.0F, false, App.giftOptions);
	}

	/**
	 * Fills the resource's format placeholder with the good's points as text. Example: a good
	 * worth 500 points formats the string with "500". An index past the end of the list throws
	 * IndexOutOfBoundsException.
	 */
	private void setPriceText(TextView textView, int stringId,
			ArrayList giftList, int index) {
		textView.setText(String.format(getResources().getString(stringId),
				String.valueOf(((PointsGood) giftList.get(index))
						.getGiftPoints())));
	}

	/**
	 * Same as setPriceText but with the good's exchange count, so a good exchanged 12 times
	 * formats the string with "12".
	 */
	private void setSalesText(TextView textView, int stringId,
			ArrayList giftList, int index) {
		textView.setText(String.format(getResources().getString(stringId),
				String.valueOf(((PointsGood) giftList.get(index))
						.getGiftSales())));
	}

	/**
	 * Dispatches on msg.arg1, not msg.what: newGoodsWhat binds the new tiles, hotGoodsWhat binds
	 * the hot tiles, and other values are ignored. Built with the activity, it handles messages on
	 * the looper of the thread that created the activity.
	 */
	private class WalletHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.arg1) {
			case newGoodsWhat:
				bindNewGoods();
				break;
			case hotGoodsWhat:
				bindHotGoods();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Needs at least three entries in newGoods. get() throws IndexOutOfBoundsException on a
	 * shorter list, and the list callback only passes lists of three or more.
	 */
	final void bindNewGoods() {
		loadGoodsImage(newGoodsImage1,
				((PointsGood) newGoods.get(0)).getGiftPicUrl(), tag);
		loadGoodsImage(newGoodsImage2,
				((PointsGood) newGoods.get(1)).getGiftPicUrl(), tag);
		loadGoodsImage(newGoodsImage3,
				((PointsGood) newGoods.get(2)).getGiftPicUrl(), tag);
		setPriceText(newGoodsValue1, R.string.scroe_how_much_text, newGoods, 0);
		setPriceText(newGoodsValue2, R.string.scroe_how_much_text, newGoods, 1);
		setPriceText(newGoodsValue3, R.string.scroe_how_much_text, newGoods, 2);
		setSalesText(newGoodsSales1, R.string.exchange_how_many_text, newGoods,
				0);
		setSalesText(newGoodsSales2, R.string.exchange_how_many_text, newGoods,
				1);
		setSalesText(newGoodsSales3, R.string.exchange_how_many_text, newGoods,
				2);
	}

	/**
	 * Needs six entries in hotGoods; onListRefreshed only fills it from lists of six or more.
	 */
	final void bindHotGoods() {
		loadGoodsImage(hotGoodsImage1,
				((PointsGood) hotGoods.get(0)).getGiftPicUrl(), tag);
		loadGoodsImage(hotGoodsImage2,
				((PointsGood) hotGoods.get(1)).getGiftPicUrl(), tag);
		loadGoodsImage(hotGoodsImage3,
				((PointsGood) hotGoods.get(2)).getGiftPicUrl(), tag);
		loadGoodsImage(hotGoodsImage4,
				((PointsGood) hotGoods.get(3)).getGiftPicUrl(), tag);
		loadGoodsImage(hotGoodsImage5,
				((PointsGood) hotGoods.get(4)).getGiftPicUrl(), tag);
		loadGoodsImage(hotGoodsImage6,
				((PointsGood) hotGoods.get(5)).getGiftPicUrl(), tag);
		setPriceText(hotGoodsValue1, R.string.scroe_how_much_text, hotGoods, 0);
		setPriceText(hotGoodsValue2, R.string.scroe_how_much_text, hotGoods, 1);
		setPriceText(hotGoodsValue3, R.string.scroe_how_much_text, hotGoods, 2);
		setPriceText(hotGoodsValue4, R.string.scroe_how_much_text, hotGoods, 3);
		setPriceText(hotGoodsValue5, R.string.scroe_how_much_text, hotGoods, 4);
		setPriceText(hotGoodsValue6, R.string.scroe_how_much_text, hotGoods, 5);
		setSalesText(hotGoodsSales1, R.string.exchange_how_many_text, hotGoods,
				0);
		setSalesText(hotGoodsSales2, R.string.exchange_how_many_text, hotGoods,
				1);
		setSalesText(hotGoodsSales3, R.string.exchange_how_many_text, hotGoods,
				2);
		setSalesText(hotGoodsSales4, R.string.exchange_how_many_text, hotGoods,
				3);
		setSalesText(hotGoodsSales5, R.string.exchange_how_many_text, hotGoods,
				4);
		setSalesText(hotGoodsSales6, R.string.exchange_how_many_text, hotGoods,
				5);
	}

	/**
	 * These are compile-time constants, so they can serve as case labels in WalletHandler; they
	 * are sent in Message.arg1.
	 */
	private final int newGoodsWhat = 2;
	private final int hotGoodsWhat = 3;

	private Handler walletHandler = new WalletHandler();

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// One Intent and one ApiResult are prepared for every click. The web tiles pass the
		// ApiResult as the config extra, with the target URL carried in its error message field.
		Intent i = new Intent();
		ApiResult config = new ApiResult();
		switch (v.getId()) {
		case R.id.view_back:// 返回
			if (showTitleFlag) {
				backToMain();
			} else {
				// Not top-level: posts SHOW_NEI_PAGER on the default EventBus, then finishes.
				RequestInfo request=new RequestInfo();
				request.setHandler(EventType.SHOW_NEI_PAGER);
				de.greenrobot.event.EventBus.getDefault().post(request);
				finish();
			}
			break;

		case R.id.title:// 我的钱包
			this.switchTab(R.id.title);
			break;

		case R.id.recharge_introduce:// 一些介绍
			showYuanbaoNotice();
			break;

		case R.id.new_goods_layout1:// 新品兑换图一
			// The new tiles wait for giftsLoaded, which holds only after a list of three or more
			// goods was stored.
			if (giftsLoaded) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) newGoods.get(0))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.new_goods_layout2:// 新品兑换图二
			if (giftsLoaded) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) newGoods.get(1))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.new_goods_layout3:// 新品兑换图三
			if (giftsLoaded) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) newGoods.get(2))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout1:// 热门兑换图一
			// The hot tiles check only for a non-empty list; since onListRefreshed stores six or
			// more, the index used here exists.
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(0))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout2:// 热门兑换图二
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(1))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout3:// 热门兑换图三
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(2))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout4:// 热门兑换图四
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(3))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout5:// 热门兑换图五
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(4))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.hot_goods_layout6:// 热门兑换图六
			if (!hotGoods.isEmpty()) {
				config.setTitle((String) null);
				config.setErrorMessage(((PointsGood) hotGoods.get(5))
						.getGiftRedirect());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.go_score_shop:// 进入积分商城
			EventTracker.onEvent(this,
					"VIEW_EXCHANGE_GIFT", null, null);
			// Shows loading, then builds the mall link only if App.imageServerConfig has a mall
			// URL; a blank URL returns from onClick at once.
			if (App.checkNetAndLogin()) {
				showLoading();
				if (StringUtils.isBlank(App.imageServerConfig
						.getMallUrl())) {
					return;
				}

				// Removing the V leaves the version segment as 1.0.1.
				String version = "V1.0.1".replace("V", "");
				// Shape of the URL: mall URL, then index/, the account name after
				// StringUtils.cutAtSign, a slash, the account token, then /android/1.0.1.
				Uri uri = Uri.parse(App.imageServerConfig
						.getMallUrl()
						+ "index/"
						+ StringUtils.cutAtSign(App.Session
								.getAccountName())
						+ "/"
						+ App.currentAccount
								.getToken()
						+ "/"
						+ "android"
						+ "/"
						+ version);

				config.setTitle(getString(R.string.string_Integral_mall));
				config.setErrorMessage(uri.toString());
				i.setClass(MyWallet.this, WebViewActivity.class);
				i.putExtra("config", config);
				startActivityWithAnim(i);
			}
			break;

		case R.id.transfer_layout:// 积分转账
			i.setClass(MyWallet.this, PointsTransferActivity.class);
			MyWallet.this.startActivityWithAnim(i);
			break;

		// Opens the same points list as point_bill_layout below, with the same event name.
		case R.id.list_btn:// 积分账单
			EventTracker.onEvent(this,
					"VIEW_POINT_LIST",
					null, null);
			i.setClass(MyWallet.this, MyPointsListActivity.class);
			MyWallet.this.startActivityWithAnim(i);
			break;

		case R.id.my_score:// 积分
			this.switchTab(R.id.my_score);
			break;

		case R.id.recharge_banner: // 充值banner
			openRechargeBanner();
			break;

		// The codes 1, 3, 5 and 6 passed below become the type extra in openRechargePage.
		case R.id.alipay_layout: // 支付宝
			openRechargePage(1);
			break;

		case R.id.cardpay_layout: // 移动卡
			openRechargePage(3);
			break;

		case R.id.tenpay_layout: // 财付通
			openRechargePage(5);
			break;

		case R.id.weixin_layout: // 微信
			openRechargePage(6);
			break;

		case R.id.remit_layout: // 邮局汇款
			// The remit row hands off to WebViewLauncher instead of openRechargePage, so it works
			// even without profileItems.
			WebViewLauncher.getInstance().openBankPage(this);
			break;

		case R.id.charge_other: // 其他充值方式
			// Opens a list dialog of payElseMethods titled with the other-recharge string.
			showRechargeMethodDialog(getResources().getString(
					R.string.string_other_recharge_type));
			break;

		case R.id.gold_bill_layout: // 元宝账单
			// true selects the gold bill and false the silver-coin bill; see openBillPage for how
			// the extra is set.
			openBillPage(true);
			break;

		case R.id.silver_bill_layout: // 银币账单
			openBillPage(false);
			break;

		case R.id.point_bill_layout: // 积分账单
			EventTracker.onEvent(this,
					"VIEW_POINT_LIST",
					null, null);
			i.setClass(MyWallet.this, MyPointsListActivity.class);
			MyWallet.this.startActivityWithAnim(i);
			break;

		case R.id.free_gold_btn: // 免费领取元宝
			// Opens NewTaskActivity and logs GOTO_NEW_MISSION_ACTIVITY; the free-gold badge is not
			// touched here.
			Intent intent = new Intent();
			intent.setClass(this, NewTaskActivity.class);
			startActivityWithAnim(intent);
			EventTracker.onEvent(this,
					"GOTO_NEW_MISSION_ACTIVITY", null, null);
			break;

		case R.id.vip_btn:
			i = new Intent();
			i.setClass(MyWallet.this, PropsMallMainActivity.class);
			i.putExtra("first", false);
			MyWallet.this.startActivityWithAnim(i);
			break;
		default:
			break;
		}
	}

	/**
	 * Only the silver-coin path (isYuanBao false) adds the isYuanbao extra set to true; the gold
	 * path starts MyConsumptionRecords with no extra.
	 */
	private void openBillPage(boolean isYuanBao) {
		EventTracker.onEvent(this, "ENTER_MY_BILL",
				null, null);
		Intent intent = new Intent();
		intent.setClass(this, MyConsumptionRecords.class);
		if (!isYuanBao) {
			intent.putExtra("isYuanbao", true);
		}
		startActivityWithAnim(intent);
	}

	private boolean isWalletTabSelected = true;

	/**
	 * Keeps the tab backgrounds, text colors, the two layouts and isWalletTabSelected in step; any
	 * id other than the two tabs changes nothing.
	 */
	private void switchTab(int id) {
		switch (id) {
		case R.id.title:
			this.isWalletTabSelected = true;
			setBackgroundResById(R.id.title,
					R.drawable.underworld_bar_botton_left_press);
			setBackgroundResById(R.id.my_score, R.drawable.org_botton_right_selector);

			((TextView) findViewById(R.id.title))
					.setTextColor(ColorUtils.getColor3(this,
							R.color.tab_txt_selected));
			((TextView) findViewById(R.id.my_score))
					.setTextColor(ColorUtils.getColor3(this,
							R.color.tab_txt_unselect));

			pointLayout.setVisibility(View.GONE);
			walletLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.my_score:
			this.isWalletTabSelected = false;
			setBackgroundResById(R.id.my_score,
					R.drawable.underworld_bar_botton_right_press);
			setBackgroundResById(R.id.title,
					R.drawable.org_botton_left_selector);

			((TextView) findViewById(R.id.my_score))
					.setTextColor(ColorUtils.getColor3(this,
							R.color.tab_txt_selected));
			((TextView) findViewById(R.id.title))
					.setTextColor(ColorUtils.getColor3(this,
							R.color.tab_txt_unselect));

			pointLayout.setVisibility(View.VISIBLE);
			walletLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Removes both receivers after super.finish(). If onExitActivity already removed them,
	 * unregisterReceiver throws IllegalArgumentException, which is caught and printed.
	 */
	@Override
	public void finish() {
		super.finish();
		try {
			unregisterReceiver(walletReceiver);
			unregisterReceiver(balanceReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		try {
			unregisterReceiver(walletReceiver);
			unregisterReceiver(balanceReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showRechargeMethodDialog(String title) {

		// Passing false as the second argument and then enabling cancel lets the user dismiss the
		// list; a chosen row is handled by WalletChargeModeListener, which holds this activity.
		CustomDialog dialog = CustomDialog.createListDialog(this, false, payElseMethods);
		dialog.setTitleText(title);
		dialog.setCancelEnabled(true);
		dialog.setOnItemSelectedListener(new WalletChargeModeListener(this));
		dialog.onSignal();
	}

	/** A failed payment result (WalletHandler arg1 2). */
	final void showPayError() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_recharge_failed));
	}

	/** A payment still being processed (WalletHandler arg1 3). */
	final void showPayWaiting() {
		showLoading();
	}

	/**
	 * Writes the label payElseMethods[selectedIndex] into the reason view, so selectedIndex must
	 * already point at a valid method.
	 */
	final void showReasonText() {
		setTextById(R.id.reason, payElseMethods[selectedIndex]);
	}

	private void showYuanbaoNotice() {
		String content = getResources().getString(
				R.string.string_yuanbao_notice);

		// Shows the yuanbao notice text from resources in a plain message dialog.
		CustomDialog dialog = CustomDialog.createMessageDialog(this, false, false);
		dialog.setMessageText(content);
		dialog.onSignal();
	}

	private boolean chargeItemsLoaded = false;

	/**
	 * Builds the first-charge page URL in the same shape as the mall link, but from
	 * AppConfig.rechargeUrl; it returns early when that URL is blank.
	 */
	private void openRechargeBanner() {
		Intent i = new Intent();
		ApiResult config = new ApiResult();
		if (App.checkNetAndLogin()) {
			showLoading();
			if (StringUtils.isBlank(AppConfig.rechargeUrl)) {
				return;
			}

			String version = "V1.0.1".replace("V", "");
			Uri uri = Uri.parse(AppConfig.rechargeUrl + "index/"
					+ StringUtils.cutAtSign(App.Session.getAccountName())
					+ "/" + App.currentAccount.getToken()
					+ "/android" + "/" + version);

			config.setTitle(getString(R.string.string_shouchong_libao));
			config.setErrorMessage(uri.toString());
			i.setClass(MyWallet.this, WebViewActivity.class);
			i.putExtra("config", config);
			startActivityWithAnim(i);
		}
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();

		// Both controller requests need a login and a non-null LooveeService.controller; the
		// second block shows loading again before asking for the gold price list.
		if (App.checkNetAndLogin() && LooveeService.controller != null) {
			LooveeService.controller.getChargeHomeIfConnected();
		}

		if (App.checkNetAndLogin()) {
			showLoading();
			if (LooveeService.controller != null) {
				LooveeService.controller.requestGoldPriceListIfConnected();
			}
		}
	}

	/**
	 * Reacts only to rechargeSuccess by rerunning requestWalletData, so packages, points and VIP
	 * state reload after a payment; the other five actions in the shared filter pass through
	 * untouched here.
	 */
	private BroadcastReceiver walletReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (NotifyActions.rechargeSuccess.equals(intent.getAction())) {
				requestWalletData();
			}
		}
	};

	@Override
	public void onXmppChargeIndexInfo(RequestInfo rRequestInfo) {
		super.onXmppChargeIndexInfo(rRequestInfo);
		hideLoading();

		// Flags 0 means the payload is a VipInfo; any other value only hides loading and leaves
		// vipInfo as it was.
		if (rRequestInfo.getFlags() == 0) {
			vipInfo = (VipInfo) rRequestInfo.getPayload();
			updateVipLevel();
		}
	}

	/**
	 * A null vipInfo is shown the same as level 0. Example: level 3 shows VIP3 in #f99a0a with the
	 * expiry date from TimeFormatUtils; level 0 shows the buy-VIP text in #454545 and clears the
	 * limit line.
	 */
	private void updateVipLevel() {
		if (vipInfo != null) {
			if (vipInfo.getLevel() > 0) {
				setTextById(R.id.my_vip_level, "VIP" + vipInfo.getLevel());
				setTextColorById(R.id.my_vip_level, "#f99a0a");
				setTextById(
						R.id.vip_limit,
						getString(R.string.TxtChargeVipExpired,
								TimeFormatUtils.formatYearMonthDay(vipInfo
										.getExpireTime())));
			} else {
				setTextResById(R.id.my_vip_level, R.string.TxtChargeBuyVip);
				setTextColorById(R.id.my_vip_level, "#454545");
				setTextById(
						R.id.vip_limit,
						"");
			}
		} else {
			setTextResById(R.id.my_vip_level, R.string.TxtChargeBuyVip);
			setTextColorById(R.id.my_vip_level, "#454545");
			setTextById(
					R.id.vip_limit,
					"");
		}
	}

	/**
	 * Set only by onXmppChargeIndexInfo on success; read by updateVipLevel and bindChargeBanner.
	 */
	private VipInfo vipInfo;

	/**
	 * 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before it widens to long.
	 */
	private final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

	/**
	 * Read only by openRechargePage in this class; while it is null or empty, the payment rows it
	 * serves do nothing.
	 */
	ArrayList profileItems;

	@Override
	public void onListAppended(ArrayList list, int totalPage) {

		// A null list or one with fewer than three goods leaves the earlier goods and giftsLoaded
		// untouched.
		if (list != null && list.size() > 2) {
			newGoods.clear();
			newGoods.addAll(list);

			// The views are bound through walletHandler so the update runs on the handler's
			// looper, not on the callback's thread.
			Message msg = walletHandler.obtainMessage();
			msg.arg1 = newGoodsWhat;
			walletHandler.sendMessage(msg);
			// Only the new-goods list sets this flag. Clicks on the new tiles wait for it.
			giftsLoaded = true;
		}
	}

	@Override
	public void onListRefreshed(ArrayList list, int totalPage) {
		// A null list or one with fewer than six goods keeps the previous hot goods on screen.
		if (list != null && list.size() > 5) {
			hotGoods.clear();
			hotGoods.addAll(list);

			Message msg = walletHandler.obtainMessage();
			msg.arg1 = hotGoodsWhat;
			walletHandler.sendMessage(msg);
		}
	}

	/**
	 * Left empty: this screen does nothing with task group results.
	 */
	@Override
	public void onTaskGroupLoaded(PlayerAttributes tasks, PlayerAttributes card,
			PlayerAttributes vouchers, PlayerAttributes cards, int disCount) {

	}

	// 充值信息
	private ArrayList chargeItems;

	/**
	 * Walks chargeItems with the same wostore filter as buildChargeTable and returns the entry at
	 * shown position index, or null when index is past the shown rows. Example: wostore with
	 * packages 6, 10, 30, 10 and index 1 skips 6, counts the first 10 as position 0, skips 30 and
	 * returns the second 10.
	 */
	private SdkConfig shownChargeItem(int index) {
		for (Object o : chargeItems) {
			SdkConfig c = (SdkConfig) o;
			if (isWostore && !"10".equals(c.getAppKey())) {
				continue;
			}
			if (index-- == 0) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Table callback for a charge row. index is the position among the shown rows, and is
	 * ignored when there are no items.
	 */
	@Override
	public void onItemClick(int index) {
		if (chargeItems == null || chargeItems.size() < 1) {
			return;
		}

		// The row position is turned back into a package through the same filter the table used; a
		// null result ends the click.
		SdkConfig item = shownChargeItem(index);
		if (item == null) {
			return;
		}
		Intent intent = new Intent();
		// As in itemClickListener, the duimianduixiang package confirms through
		// ChargeGoogleConfirmActivity.
		if ("com.elvavan.duimianduixiang".equals(this.getPackageName())) {
			intent.setClass(this, ChargeGoogleConfirmActivity.class);
		} else {
			intent.setClass(this, ChargeComfirmActivity.class);
		}
		intent.putExtra("item", item);
		startActivityWithAnim(intent);
		EventTracker.onEvent(this, "SELECT_CHARGE_ITEM",
				new String[] { "动作" }, new String[] { item.getAppId() });
	}

	@Override
	public void onXmppCheckRechargeItems(RequestInfo rRequestInfo) {

		super.onXmppCheckRechargeItems(rRequestInfo);
		hideLoading();

		// On flags 0, clear() first empties the old list object, then the reference moves to the
		// payload's primary list, and the table and banner are rebuilt from the new state.
		if (rRequestInfo.getFlags() == 0) {
			chargeItems.clear();
			chargeItems = ((UserGroups) rRequestInfo.getPayload())
					.getPrimary();
			buildChargeTable();
			// The banner uses vipInfo as held at this moment; if onXmppChargeIndexInfo has not run
			// yet, vipInfo is null and the banner stays hidden until the next recharge-list
			// result.
			bindChargeBanner();
		}
	}

	@Override
	public void onShowNewMessageHint(RequestInfo rRequestInfo) {

		super.onShowNewMessageHint(rRequestInfo);
		// Only the SHOW_NEW_MESSAGE_HINT handler starts the hint animation on messageHintIcon;
		// other handlers are left to the superclass.
		if (rRequestInfo.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintIcon);
		}
	}

	/**
	 * Runs right after setContentLayout; if the view is not found, chargeBannerView stays null,
	 * which onStop checks for.
	 */
	private void bindChargeBannerView() {
		chargeBannerView = (MyChargeBannerView) findViewById(R.id.chargeBannerView);
	}

	/**
	 * Shows the banner only when vipInfo has a non-empty banner list; a null vipInfo or a null or
	 * empty list hides it.
	 */
	private void bindChargeBanner() {
		if (vipInfo == null) {
			goneView(chargeBannerView);
		} else {
			if (vipInfo.getBanners() != null && vipInfo.getBanners().size() > 0) {
				showView(chargeBannerView);
				chargeBannerView.setData(vipInfo.getBanners());
				// Installs a listener with empty methods, which replaces any earlier listener set
				// on the pager.
				chargeBannerView.viewPager
						.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageSelected(int arg0) {

							}

							@Override
							public void onPageScrolled(int arg0, float arg1,
									int arg2) {

							}

							@Override
							public void onPageScrollStateChanged(int arg0) {
							}
						});
			} else {
				goneView(chargeBannerView);
			}
		}
	}

}
