/*
 * Runs the car-racing screen: a two-page pager with a live rank list and a speed list topped by
 * last week's top three, plus a panel that describes the signed-in user's car. Each server request
 * goes out as a broadcast Intent with string extras. The answers come back through overridden
 * callbacks, which check the handler type and a zero flag before they change any state. Each list
 * answer replaces userCar, and the panel is then redrawn through updateUserCardState,
 * updateCarLayout, updateCarInfoViews and setCarAnimation, in that order. One main-thread Handler
 * runs a one-second rank refresh and a three-second run-time tick, and each has at most one post
 * pending. Car notices are subscribed on every start and unsubscribed on destroy.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.adapter.CarRankAdapter;
import com.elvavan.cnmeach.adapter.CarSpeedRankAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.MessageDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.CarInfo;
import net.dalrira.CmdDefines;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * Uses inherited helpers for the loading indicator, showView/goneView, startActivityWithAnim and
 * the request callbacks it overrides, so every view field must be bound by initView before any
 * callback can arrive.
 */
public class CarRankActivity extends TitleBarActivity {
	private NetworkedCacheableImageView rank1Avatar, rank2Avatar, rank3Avatar;
	private TextView rank1MileageText, rank2MileageText, rank3MileageText,
			rankText, scoreText, levelText;
	private TextView timeOrAddressText, myRankText, noCarHintText,leftGasText;
	TextView mileageText, myCarTimeText, speedText;
	private RelativeLayout rank1Layout, rank2Layout, rank3Layout;
	private LinearLayout myInfoLayout1, myInfoLayout2;
	private LinearLayout carInfoLayout, speedInfoLayout;
	private RelativeLayout rankInfoLayout;
	private ImageView carImage;
	private ImageView fuelImage;
	private ImageView preHeaderLight, preFootLight;
	private ImageView postHeaderLight, postFootLight;
	private ProgressBar oilProgressBar;
	private ListView speedListView;
	private View speedHeaderView;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	ImageView duimianF1Tab, speedListTab;
	private AutoBgButton closeButton, upgradeButton, goMallButton;
	private ImageView carInfoButton;
	/**
	 * Index 0 holds the instant rank page and index 1 holds the speed page. The setCurrentItem(0)
	 * and setCurrentItem(1) calls in onClick rely on the insertion order in initViews.
	 */
	private List pageViews = new ArrayList();
	/**
	 * Sent as the "count" extra of both list requests, so each page asks for 20 entries.
	 */
	private final int PAGE_SIZE = 20;
	PullRefreshAndLoadMoreNewView instantRankList, speedPassionList;
	CarRankAdapter rankAdapter;
	/**
	 * The same list object is handed to CarRankAdapter, so it is changed in place (clear, addAll,
	 * field updates) and then notifyDataSetChanged is called, rather than being reassigned. Once
	 * it holds 100 entries, no more pages are requested.
	 */
	List rankItems = new ArrayList();
	private CarSpeedRankAdapter speedAdapter;
	/**
	 * Shared with CarSpeedRankAdapter in the same way as rankItems: cleared on a first-page answer
	 * and appended to otherwise.
	 */
	private List speedItems = new ArrayList();
	/**
	 * Replaced as a whole by each successful last-week answer. Only its first three entries are
	 * read, by fillTopThreeRanking.
	 */
	private List lastWeekItems = new ArrayList();
	/**
	 * Starts as an empty CarInfo and is overwritten by the extra of each successful list answer,
	 * which can be null. updateUserCardState treats null as the user having no car.
	 */
	CarInfo userCar = new CarInfo();
	/**
	 * Sent unchanged as the "timeline" extra of the last-week request. Nothing in this class
	 * assigns it after the empty initial value.
	 */
	private String timeline = "";
	/**
	 * Holds the requestId of the latest car-change notice. The value "timelimit" turns on the
	 * daily run-time toast check in onUserCarChangeNotice.
	 */
	private String noticeType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(null);

		// The field initializer has already set maxRunSeconds to 3600 by this point. VIP levels 1,
		// 2 and 3 add 180, 360 and 540 seconds, giving 3780, 3960 and 4140. Any other level keeps
		// 3600.
		if (App.Session.getVipLevel() == 1) {
			maxRunSeconds += 3 * 60;
		} else if (App.Session.getVipLevel() == 2) {
			maxRunSeconds += 6 * 60;
		} else if (App.Session.getVipLevel() == 3) {
			maxRunSeconds += 9 * 60;
		}

		setSwipeEnabled(false);
	}

	/**
	 * Created during field initialization on the main thread, so both runnables posted to it run
	 * on the UI thread.
	 */
	Handler mainHandler = new Handler();
	/**
	 * True while the first page is selected. It decides which info layout updateCarInfoViews shows
	 * and which list onSetCarAddOil reloads.
	 */
	public boolean showInstantRank = true;

	@Override
	protected void onStart() {
		super.onStart();
		// Because this runs on every onStart, returning to the screen subscribes to notices again
		// and reloads the first rank page.
		onInitData();
	}

	/**
	 * Preference key that stores the formatted date on which the run-time limit toast was last
	 * shown, so the toast appears at most once per date value.
	 */
	private String dateKey = "my_date_key";
	/**
	 * Compared against the car's parsed run seconds, both for the daily toast and for forcing the
	 * stop icon in updateCarInfoViews.
	 */
	int maxRunSeconds = 3600;
	/**
	 * Refreshed from userCar on each updateCarInfoViews call. An unparseable value becomes 0,
	 * which formatDuration shows as "00:00".
	 */
	int currentRunSeconds = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribes from car notices, pairing with the subscribe broadcast sent from
		// onInitData.
		sendStopBroadcast();
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		// Registers the activity with App under its simple class name before the layout is set.
		App.pushActivity(this, this.getClass().getSimpleName());
		// The content layout must be in place before initViews, because every findViewById there
		// reads from it.
		setContentLayout(R.layout.car_rank_layout);
		hideTitleBar();
		initViews();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Sends the subscribe-car-notice broadcast. Its answer is shown by
		// onSetSubscribeCarNotice.
		onLoadError();

		requestInstantRank(true);
	}

	private void onLoadError() {
		Intent intent = new Intent(
				CmdDefines.STRING_ACTION_REQUEST_TO_SET_SUBSCRIBE_CAR_NOTICE);
		sendBroadcast(intent);
	}

	/**
	 * Nothing is sent while checkNetAndLogin is false. With reloadAll true, the paging cursor is
	 * reset and PAGE_SIZE entries are asked for from index 0. With reloadAll false, entries are
	 * asked for from the current startIndex, but only while rankItems holds fewer than 100
	 * entries; with 100 or more, no request goes out.
	 */
	void requestInstantRank(boolean reloadAll) {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (reloadAll) {
				Intent intent = new Intent(
						CmdDefines.STRING_ACTION_REQUEST_TO_GET_DUIMIANF1_DATA);
				// Resetting the cursor to 0 makes onGetDuimianF1Data treat the answer as a first
				// page and clear rankItems before appending.
				instantRankList.startIndex = 0;
				intent.putExtra("start", ""
						+ instantRankList.startIndex);
				intent.putExtra("count", "" + PAGE_SIZE);
				sendBroadcast(intent);
			} else {
				if (rankItems != null && rankItems.size() < 100) {
					Intent intent = new Intent(
							CmdDefines.STRING_ACTION_REQUEST_TO_GET_DUIMIANF1_DATA);
					intent.putExtra("start", ""
							+ instantRankList.startIndex);
					intent.putExtra("count", "" + PAGE_SIZE);
					sendBroadcast(intent);
				}
			}
		}
	}

	/**
	 * Asks for the speed list from speedPassionList's current cursor, then calls
	 * registerActionReceiver so the last-week top three is requested too. Both steps sit behind
	 * the network and login check.
	 */
	final void onPlayStop() {

		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					CmdDefines.STRING_ACTION_REQUEST_TO_GET_SPEED_PASSION_LIST);
			intent.putExtra("start", ""
					+ speedPassionList.startIndex);
			intent.putExtra("count", "" + PAGE_SIZE);
			sendBroadcast(intent);
			registerActionReceiver();
		}
	}

	/**
	 * Sends the last-week total mileage request with the timeline extra. The answer reaches
	 * onGetLastWeekTotalMileageList, which fills the podium header of the speed page.
	 */
	private void registerActionReceiver() {

		if(App.checkNetAndLogin()){
			showLoading();

			Intent intent = new Intent(
					CmdDefines.STRING_ACTION_REQUEST_TO_GET_LAST_WEEK_TOTAL_MILEAGE_LIST);
			intent.putExtra("timeline", timeline);
			sendBroadcast(intent);
		}

	}

	/**
	 * Counterpart of onLoadError: sends the unsubscribe-car-notice action with no extras.
	 */
	private void sendStopBroadcast() {
		Intent intent = new Intent(
				CmdDefines.STRING_ACTION_REQUEST_TO_SET_UNSUBSCRIBE_CAR_NOTICE);
		sendBroadcast(intent);
	}

	/**
	 * Sends the user-car-change-notice action with no extras. onUserCarChangeNotice calls it after
	 * applying each notice it accepts.
	 */
	void stopSpeedUpdates() {
		Intent intent = new Intent(
				CmdDefines.STRING_ACTION_REQUEST_TO_USER_CAR_CHANGE_NOTICE);
		sendBroadcast(intent);
	}

	/**
	 * Sends the add-oil action with the car's gas type as a string extra. The outcome is handled
	 * by onSetCarAddOil.
	 */
	final void requestFuelPrice() {
		Intent intent = new Intent(CmdDefines.STRING_ACTION_SET_CAR_ADD_OIL);
		intent.putExtra("gastype",
				String.valueOf(userCar.getGasType()));
		sendBroadcast(intent);
	}

	/**
	 * Sends the upgrade request with the car sid under the key "sadid" and the next level as a
	 * string. The loading indicator shown here is hidden again in onUpgradeCar.
	 */
	final void requestCarLevel() {
		showLoading();
		Intent intent = new Intent(
				CmdDefines.STRING_ACTION_REQUEST_TO_UPGRADE_CAR);
		intent.putExtra("sadid", userCar.getSid());
		intent.putExtra("level", "" + userCar.getNextLevel());
		sendBroadcast(intent);
	}

	private void initViews() {
		closeButton = (AutoBgButton) findViewById(R.id.btn_close);
		// The activity is the click listener for every control, and onClick tells them apart by
		// view id.
		closeButton.setOnClickListener(this);
		carInfoButton = (ImageView) findViewById(R.id.btn_car_info);
		carInfoButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.vpager);
		viewPager
				.setOnPageChangeListener(new CarRankPageChangeListener(this));
		// Adding the pages in this order makes the instant rank page item 0 and the speed page
		// item 1.
		pageViews.add(createInstantRankView());
		pageViews.add(createSpeedListView());
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		duimianF1Tab = (ImageView) findViewById(R.id.iv_duimian_f1);
		duimianF1Tab.setOnClickListener(this);
		speedListTab = (ImageView) findViewById(R.id.iv_speed_list);
		speedListTab.setOnClickListener(this);

		upgradeButton = (AutoBgButton) findViewById(R.id.btn_upgrade);
		upgradeButton.setOnClickListener(this);
		goMallButton = (AutoBgButton) findViewById(R.id.btn_go_mall);
		goMallButton.setOnClickListener(this);

		timeOrAddressText = (TextView) findViewById(R.id.tv_time_or_addr);
		scoreText = (TextView) findViewById(R.id.tv_score);
		rankText = (TextView) findViewById(R.id.tv_ranking);
		levelText = (TextView) findViewById(R.id.tv_level);
		speedText = (TextView) findViewById(R.id.tv_speed);
		mileageText = (TextView) findViewById(R.id.tv_mileage);
		myCarTimeText = (TextView) findViewById(R.id.tv_my_car_time);
		leftGasText = (TextView) findViewById(R.id.tv_leftgas);
		myRankText = (TextView) findViewById(R.id.tv_my_ranking);
		myInfoLayout1 = (LinearLayout) findViewById(R.id.ll_my_info1);
		myInfoLayout2 = (LinearLayout) findViewById(R.id.ll_my_info2);
		carInfoLayout = (LinearLayout) findViewById(R.id.ll_car_info);
		speedInfoLayout = (LinearLayout) findViewById(R.id.ll_speed_info);
		rankInfoLayout = (RelativeLayout) findViewById(R.id.rl_rank_info);
		carImage = (ImageView) findViewById(R.id.iv_car);
		postFootLight = (ImageView) findViewById(R.id.post_foot_light);
		preFootLight = (ImageView) findViewById(R.id.pre_foot_light);
		postHeaderLight = (ImageView) findViewById(R.id.post_header_light);
		preHeaderLight = (ImageView) findViewById(R.id.pre_header_light);
		fuelImage = (ImageView) findViewById(R.id.iv_isfuel);
		fuelImage.setOnClickListener(this);
		oilProgressBar = (ProgressBar) findViewById(R.id.pb_oil);
		noCarHintText = (TextView) findViewById(R.id.tv_no_car_hint);
	}

	private View createInstantRankView() {
		View v = View.inflate(this, R.layout.duimianf1_instant_rank, null);
		instantRankList = (PullRefreshAndLoadMoreNewView) v
				.findViewById(R.id.lv_car_rank);
		// Load-more stays off until a response reports that more pages exist.
		instantRankList.setLoadingEnabled(false);
		instantRankList.clearOnItemClickListener();
		instantRankList.setLoadListener(instantRankRefreshListener);
		rankAdapter = new CarRankAdapter(rankItems, this);
		instantRankList.setAdapter(rankAdapter);
		return v;
	}

	private View createSpeedListView() {
		// The podium header is inflated and bound first so it can be added to the ListView before
		// setAdapter is called, the order ListView required on older platform versions.
		speedHeaderView = LayoutInflater.from(this).inflate(
				R.layout.speed_passion_list_top_layout, null);
		rank1Layout = (RelativeLayout) speedHeaderView
				.findViewById(R.id.rl_ranking1);
		rank2Layout = (RelativeLayout) speedHeaderView
				.findViewById(R.id.rl_ranking2);
		rank3Layout = (RelativeLayout) speedHeaderView
				.findViewById(R.id.rl_ranking3);

		// The three podium slots open a profile by reading the jid stored in their tag by
		// fillTopThreeRanking.
		rank1Layout.setOnClickListener(this);
		rank2Layout.setOnClickListener(this);
		rank3Layout.setOnClickListener(this);

		rank1Avatar = (NetworkedCacheableImageView) speedHeaderView
				.findViewById(R.id.iv_head1);
		rank2Avatar = (NetworkedCacheableImageView) speedHeaderView
				.findViewById(R.id.iv_head2);
		rank3Avatar = (NetworkedCacheableImageView) speedHeaderView
				.findViewById(R.id.iv_head3);
		rank1MileageText = (TextView) speedHeaderView
				.findViewById(R.id.tv_rank_mileage1);
		rank2MileageText = (TextView) speedHeaderView
				.findViewById(R.id.tv_rank_mileage2);
		rank3MileageText = (TextView) speedHeaderView
				.findViewById(R.id.tv_rank_mileage3);

		View v = View.inflate(this, R.layout.duimianf1_speed_passion, null);
		speedPassionList = (PullRefreshAndLoadMoreNewView) v
				.findViewById(R.id.lv_speed_list);
		speedPassionList.setLoadingEnabled(false);
		speedListView = speedPassionList.getListView();
		speedListView.setDivider(getResources().getDrawable(
				R.drawable.duim_line));
		// The header takes ListView position 0, so row positions in this list are one ahead of
		// their index in speedItems.
		speedListView.addHeaderView(speedHeaderView);
		speedPassionList.setLoadListener(speedRefreshListener);
		speedAdapter = new CarSpeedRankAdapter(speedItems, this);
		speedPassionList.setAdapter(speedAdapter);
		return v;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Tab clicks switch the pager page and restyle both tabs, and each also starts the
		// matching data load.
		switch (v.getId()) {
		case R.id.btn_close:
			finish();
			break;
		case R.id.btn_car_info:
			// Opens the web page registered under "zuojia" through WebViewLauncher.
			WebViewLauncher.getInstance().openUrlFromCurrentActivity("zuojia");
			break;
		case R.id.iv_duimian_f1:
			// Selecting the rank tab shows the time/address line again, centres the tab image
			// horizontally, marks this tab as selected and then reloads the first page.
			viewPager.setCurrentItem(0);

			showInstantRank = true;
			showView(timeOrAddressText);
			RelativeLayout.LayoutParams param = new android.widget.RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			param.addRule(RelativeLayout.CENTER_HORIZONTAL);
			duimianF1Tab.setLayoutParams(param);
			duimianF1Tab.setImageResource(R.drawable.rank_words_f1pre);
			speedListTab.setImageResource(R.drawable.rank_words);

			findViewById(R.id.iv_duimian_f1_bottom_line).setBackgroundResource(
					R.drawable.selfpage_line_pitchon);
			findViewById(R.id.iv_speed_list_bottom_line).setBackgroundResource(
					R.drawable.selfpage_line_notpitchon);
			// The selected tab's container gets weight 1 and the other gets 1.5. The speed tab
			// case swaps these weights.
			findViewById(R.id.ll_duimian_f1)
			.setLayoutParams(
					new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT, 1));
			findViewById(R.id.ll_speed_list)
					.setLayoutParams(
							new android.widget.LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT, 1.5f));
			requestInstantRank(true);
			break;
		case R.id.iv_speed_list:
			viewPager.setCurrentItem(1);
			showInstantRank = false;
			// The pending rank refresh is removed so the live rank stops polling while the speed
			// page is shown.
			mainHandler.removeCallbacks(rankRefreshRunnable);
			goneView(timeOrAddressText);

			findViewById(R.id.iv_duimian_f1_bottom_line)
					.setBackgroundResource(
							R.drawable.selfpage_line_notpitchon);
			findViewById(R.id.iv_speed_list_bottom_line).setBackgroundResource(
					R.drawable.selfpage_line_pitchon);
			RelativeLayout.LayoutParams param2 = new android.widget.RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			param2.addRule(RelativeLayout.CENTER_IN_PARENT);
			duimianF1Tab.setLayoutParams(param2);

			duimianF1Tab.setImageResource(R.drawable.rank_words_f1);
			speedListTab.setImageResource(R.drawable.rank_words_pre);

			findViewById(R.id.ll_duimian_f1)
					.setLayoutParams(
							new android.widget.LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT, 1.5f));
			findViewById(R.id.ll_speed_list)
					.setLayoutParams(
							new android.widget.LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT, 1));
			// Loads the speed list and, through registerActionReceiver, the last-week top three.
			onPlayStop();

			break;
		case R.id.btn_upgrade:
			onUpgradeClick();
			break;
		case R.id.btn_go_mall:
			Intent user = new Intent(this, AllMallMainActivity.class);
			user.putExtra("isFromUserCenter", true);
			startActivityWithAnim(user);
			break;
		case R.id.iv_isfuel:
			// The add-oil dialog opens only when the oil amount parses to 0; a missing or
			// unparseable amount also counts as 0.
			if (NumberParser.parseIntOrDefault(userCar.getOilAmount(), 0) == 0) {
				showAddOilDialog();
			}
			break;
		case R.id.rl_ranking1:
			// If the slot has no tag yet because no last-week data has arrived, onGrabSuccess gets
			// null and shows an error toast.
			onGrabSuccess((String) rank1Layout.getTag());
			break;
		case R.id.rl_ranking2:
			onGrabSuccess((String) rank2Layout.getTag());
			break;
		case R.id.rl_ranking3:
			onGrabSuccess((String) rank3Layout.getTag());
			break;
		}
	}

	/**
	 * A full tank of 100 or more only shows a toast. The cost is the missing units times 100 for
	 * gas type "92" and times 120 for "95"; any other gas type costs 0. Called from onClick, oil
	 * is always 0, so a refill costs 10000 for "92" or 12000 for "95". With oil 30 and "95", the
	 * cost would be 70 * 120 = 8400.
	 */
	private void showAddOilDialog() {
		int oil = NumberParser.parseIntOrDefault(userCar.getOilAmount(), 0);
		if (oil >= 100) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_oil_have_max_hint));
			return;
		}
		int score = 0;
		if ("92".equals(userCar.getGasType())) {
			score = (100 - oil) * 100;
		} else if ("95".equals(userCar.getGasType())) {
			score = (100 - oil) * 120;
		}

		// ScoreCalculator.isCombinedAtLeast(score) chooses between the confirm dialog and the
		// recharge dialog.
		if(ScoreCalculator.isCombinedAtLeast(score)){
			CustomDialog dialog = new CustomDialog(this, false, false,
					getResources().getString(R.string.home_dialog_title),
					String.format(getString(R.string.string_add_oil_hint),
							userCar.getGasType() + "", score + ""), null);
			dialog.setLeftTextColor("#ffffff");
			dialog.setLeftText( getString(R.string.dialog_accp));
			dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_ok_selector);
			// Each button listener is built with the activity and the dialog it belongs to.
			dialog.setLeftClickListener(new AddOilConfirmListener(this, dialog));
			dialog.setRightTextColor("#000000");
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new DismissClickListener(this, dialog));
			dialog.show();
		}else{
			CustomDialog dialog = new CustomDialog(this, false, false,
					getResources().getString(R.string.home_dialog_title),
					getString(R.string.string_dating_mathces_join_failed_no_money1), null);
			dialog.setLeftTextColor("#ffffff");
			dialog.setLeftText(getString(R.string.chat_main_services_item_name_recharge));
			dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_ok_selector);
			dialog.setLeftClickListener(new WalletClickListener(this, dialog));
			dialog.setRightTextColor("#000000");
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new CloseClickListener(this,dialog));
			dialog.show();
		}

	}

	@Override
	public void onSetSubscribeCarNotice(RequestInfo requestInfo) {
		super.onSetSubscribeCarNotice(requestInfo);
		if (requestInfo.getHandler() == EventType.SET_SUBSCRIBE_CAR_NOTICE
				&& requestInfo.getFlags() == 0) {
			String notice = requestInfo.getRequestId();
			timeOrAddressText.setText(notice);
		}
	}

	@Override
	public void onGetDuimianF1Data(RequestInfo requestInfo) {
		super.onGetDuimianF1Data(requestInfo);
		// Loading is hidden and the pull view stopped before the success check, so a failed answer
		// also clears both indicators.
		hideLoading();
		instantRankList.stopLoading();
		if (requestInfo.getHandler() == EventType.GET_DUIMIAN_F1_DATA
				&& requestInfo.getFlags() == 0) {
			userCar = (CarInfo) requestInfo.getExtra();
			// The isEncrypted flag of the answer is used as the "more pages exist" signal that
			// turns load-more on or off.
			boolean canLoadMore = requestInfo.isEncrypted();
			// userCar is replaced before the panel is redrawn, so a null extra switches the panel
			// to its no-car state.
			updateUserCardState();
			instantRankList.setLoadingEnabled(canLoadMore);
			List result = (List) requestInfo.getPayload();
			// A startIndex of 0 marks the answer to a full reload.
			if (instantRankList.getStartIndex() == 0) {
				rankItems.clear();
				// The toast fires only when the car type is non-empty, the run state is 0, the run
				// seconds are at least maxRunSeconds and the stored date differs from today's
				// formatted date. Example: with the limit at 3600 and a stopped car at "3600", the
				// first reload of the day shows the toast and stores the date, and later reloads
				// on the same date stay silent.
				if (userCar != null && !TextUtils.isEmpty(userCar.getCarType())
						&& userCar.getRunState() == 0
						&& NumberParser.parseIntOrDefault(userCar.getRunSeconds(), 0) >= maxRunSeconds
						&& !DateUtils2.formatDate(System.currentTimeMillis())
								.equals(App.preferences.getString(dateKey, ""))) {
					ToastUtil
							.getInstance()
							.showCenterToast(getString(
									R.string.string_car_run_three_hour));
					App.preferences
							.edit()
							.putString(dateKey,
									DateUtils2.formatDate(System
											.currentTimeMillis())).commit();
				}
			}
			// New entries are appended after the optional clear, so pages accumulate until the
			// next full reload.
			rankItems.addAll(result);
			rankAdapter.notifyDataSetChanged();

			// When no more pages exist and fewer than 100 entries are held, the last-week task
			// runs and no refresh is scheduled. Otherwise a refresh is posted one second later.
			// Example: 40 entries with no more pages runs the task.
			if (!canLoadMore && rankItems.size() < 100) {
				loadLastWeekMileage();
			} else {
				scheduleRankRefresh();
			}
		}
	}

	@Override
	public void onSetCarAddOil(RequestInfo requestInfo) {
		super.onSetCarAddOil(requestInfo);
		// Failure reasons are read from the sequence number rather than the flags. Sequences 101,
		// 102 and 103 each pick a toast, and any other failing value is silent.
		int sequence = requestInfo.getSequence();
		if (requestInfo.getHandler() == EventType.SET_CAR_ADD_OIL) {
			if (requestInfo.getFlags() == 0) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_add_oil_success));
				// After a successful refill, the list on the tab currently shown is reloaded.
				if (showInstantRank) {
					requestInstantRank(true);
				} else {
					onPlayStop();
				}
				// Oil is set to 100 locally so the progress bar and the add-oil tap check both see
				// a full tank until the next answer replaces userCar.
				userCar.setOilAmount("100");
				oilProgressBar.setProgress(100);

			} else if (sequence == 101) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_no_money_alert));
			} else if (sequence == 102) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_pig_no_add_oil));
			} else if (sequence == 103) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_other_error_toast));
			}

		}
	}

	private void loadLastWeekMileage() {
		// Runs CallbackTask with rankDataCallback, passing an empty string as its single argument.
		new CallbackTask(rankDataCallback).execute("");
	}

	/**
	 * Built with this activity and used by loadLastWeekMileage for every run.
	 */
	private TaskCallback rankDataCallback = new RankPlaceholderSource(this);

	@Override
	public void onGetSpeedPassionList(RequestInfo requestInfo) {
		// Follows the same steps as onGetDuimianF1Data, including the once-per-date toast, but it
		// never schedules a refresh and never starts the last-week task.
		super.onGetSpeedPassionList(requestInfo);
		hideLoading();
		speedPassionList.stopLoading();
		if (requestInfo.getHandler() == EventType.GET_SPEED_PASSION_LIST
				&& requestInfo.getFlags() == 0) {
			userCar = (CarInfo) requestInfo.getExtra();
			boolean canLoadMore = requestInfo.isEncrypted();
			updateUserCardState();
			speedPassionList.setLoadingEnabled(canLoadMore);
			List result = (List) requestInfo.getPayload();
			if (speedPassionList.startIndex == 0) {
				speedItems.clear();
				if (userCar != null && !TextUtils.isEmpty(userCar.getCarType())
						&& userCar.getRunState() == 0
						&& NumberParser.parseIntOrDefault(userCar.getRunSeconds(), 0) >= maxRunSeconds
						&& !DateUtils2.formatDate(System.currentTimeMillis())
								.equals(App.preferences.getString(dateKey, ""))) {
					ToastUtil
							.getInstance()
							.showCenterToast(getString(
									R.string.string_car_run_three_hour));
					App.preferences
							.edit()
							.putString(dateKey,
									DateUtils2.formatDate(System
											.currentTimeMillis())).commit();
				}
			}
			speedItems.addAll(result);
			speedAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onGetLastWeekTotalMileageList(RequestInfo requestInfo) {
		super.onGetLastWeekTotalMileageList(requestInfo);
		if (requestInfo.getHandler() == EventType.GET_LAST_WEEK_TOTAL_MILEAGE_LIST
				&& requestInfo.getFlags() == 0) {
			// The list is replaced rather than merged, and only its first three entries are drawn.
			lastWeekItems = (List) requestInfo.getPayload();
			fillTopThreeRanking();
		}
	}

	@Override
	public void onUpgradeCar(RequestInfo requestInfo) {
		// A zero flag reloads the first rank page so the new level shows. Flags 101, 102, 103, 104
		// and 999 each pick a toast. Other flags only hide the loading indicator.
		super.onUpgradeCar(requestInfo);
		hideLoading();
		if (requestInfo.getHandler() == EventType.UPGRADE_CAR) {
			if (requestInfo.getFlags() == 0) {
				requestInstantRank(true);
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_car_upgrade_success));
			} else if (requestInfo.getFlags() == 101) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_could_not_upgade));
			} else if (requestInfo.getFlags() == 102) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_open_show_photo_error_101));
			} else if (requestInfo.getFlags() == 103) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_car_upgrage_fail));
			} else if (requestInfo.getFlags() == 104) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_lv_is_max_hint));
			}else if (requestInfo.getFlags() == 999) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_recharg_erro_msg19));
			}
		}
	}

	@Override
	public void onUserCarChangeNotice(RequestInfo requestInfo) {
		super.onUserCarChangeNotice(requestInfo);
		if (requestInfo.getHandler() == EventType.USER_CAR_CHANGE_NOTICE
				&& requestInfo.getFlags() == 0) {
			// Remembered for the "timelimit" check at the end of this method.
			noticeType = requestInfo.getRequestId();
			List<UserProfile> updatedItems = (List<UserProfile>) requestInfo
					.getPayload();
			// Every rank entry is compared by jid with every updated profile, so n entries and m
			// updates cost n times m comparisons. Each match copies car status, run state, speed
			// and need-oil state into the entry in place.
			for (int i = 0; i < rankItems.size(); i++) {
				for (UserProfile userProfile : updatedItems) {
					if (((UserProfile) rankItems.get(i)).getJid().equals(
							userProfile.getJid())) {
						((UserProfile) rankItems.get(i)).setCarStatus(userProfile
								.getCarStatus());
						((UserProfile) rankItems.get(i)).setRunState(userProfile
								.getRunState());
						((UserProfile) rankItems.get(i)).setSpeed(userProfile
								.getSpeed());
						((UserProfile) rankItems.get(i)).setNeedOilState(userProfile
								.getNeedOilState());
						// When the matched profile is the signed-in user's, userCar also gets the
						// run state and need-oil state parsed to int (0 on failure), the speed and
						// the run seconds, and then the panel is redrawn.
						if (userCar != null
								&& App.Session.getJid().equals(
										userProfile.getJid())) {
							userCar.setRunState(NumberParser.parseIntOrDefault(userProfile
									.getRunState(), 0));
							userCar.setSpeed(userProfile.getSpeed());
							userCar.setNeedOilState(NumberParser.parseIntOrDefault(userProfile
									.getNeedOilState(), 0));
							userCar.setRunSeconds(userProfile.getRunSeconds());
							updateCarLayout();
						}

					}

				}
			}
			// One adapter refresh is done after all entries are updated, not one per match.
			rankAdapter.notifyDataSetChanged();
			stopSpeedUpdates();
			// The same once-per-date run-time toast as in the list callbacks, but it applies only
			// to notices whose type is "timelimit".
			if ("timelimit".equals(noticeType)
					&& userCar != null && !TextUtils.isEmpty(userCar.getCarType())
					&& userCar.getRunState() == 0
					&& NumberParser.parseIntOrDefault(userCar.getRunSeconds(), 0) >= maxRunSeconds
					&& !DateUtils2.formatDate(System.currentTimeMillis())
							.equals(App.preferences.getString(dateKey, ""))) {
				ToastUtil
						.getInstance()
						.showCenterToast(getString(
								R.string.string_car_run_three_hour));
				App.preferences
						.edit()
						.putString(dateKey,
								DateUtils2.formatDate(System
										.currentTimeMillis())).commit();
			}
		}

	}

	private void updateUserCardState() {
		// A non-null car shows the upgrade button and info layouts and hides the mall button and
		// no-car hint before updateCarLayout. A null car reverses this and also hides both info
		// layouts.
		if (userCar != null) {
			showView(upgradeButton);
			showView(carInfoLayout);
			showView(speedInfoLayout);
			goneView(goMallButton);
			goneView(noCarHintText);
			updateCarLayout();
		} else {
			showView(goMallButton);
			showView(noCarHintText);
			goneView(upgradeButton);
			goneView(carInfoLayout);
			goneView(speedInfoLayout);
			goneView(myInfoLayout1);
			goneView(myInfoLayout2);
		}
	}

	private void updateCarInfoViews() {
		// A rank of "-1" shows "999+", and "15" shows "15". Text that cannot be parsed becomes 0
		// for the test and is then shown unchanged.
		if (NumberParser.parseIntOrDefault(userCar.getRank(), 0) == -1) {
			rankText.setText("999+");
			myRankText.setText("999+");
		} else {
			rankText.setText(userCar.getRank());
			myRankText.setText(userCar.getRank());
		}
		// An empty or missing score shows "0".
		if (TextUtils.isEmpty(userCar.getScore())) {
			scoreText.setText("0");
		} else {
			scoreText.setText(userCar.getScore());
		}
		if (showInstantRank) {
			showView(myInfoLayout1);
			goneView(myInfoLayout2);
		} else {
			showView(myInfoLayout2);
			goneView(myInfoLayout1);
		}
		// The car image and light views are redrawn before the run time and mileage texts are set.
		setCarAnimation(postFootLight, preFootLight, postHeaderLight,
				preHeaderLight, carImage, userCar);
		currentRunSeconds = NumberParser.parseIntOrDefault(userCar.getRunSeconds(), 0);
		myCarTimeText.setText(formatDuration(currentRunSeconds));
		UiHelper.setRankCarIcon(levelText, userCar.getCarType(), "" + userCar.getLevel());
		mileageText.setText(String.format(
				getString(R.string.string_total_mileage), userCar.getTotalMileage()));
		// The need-oil icon rule applies only to car types other than the two PRESENCE types,
		// "_vice" and the empty type. Value 0 hides the icon and 1 shows the fuel tank. Value 2
		// shows the tank when oil is 0 and the stop icon otherwise. Values 3 and 4 show the stop
		// icon, and other values leave the icon as updateCarLayout set it.
		int mNeedOilByCarLevel = userCar.getNeedOilState();
		if (!userCar.getCarType().equals("PRESENCE_FEIMA")
				&& !userCar.getCarType().equals("PRESENCE_SHENZHU")
				&& !userCar.getCarType().equals("_vice")
				&& !TextUtils.isEmpty(userCar.getCarType())) {

			switch (mNeedOilByCarLevel) {
			case 0:
				fuelImage.setVisibility(View.GONE);
				break;
			case 1:
				fuelImage.setVisibility(View.VISIBLE);
				fuelImage.setImageResource(R.drawable.rank_fueltank);
				break;

			case 2:
				if (NumberParser.parseIntOrDefault(userCar.getOilAmount(), 0) == 0) {
					fuelImage.setVisibility(View.VISIBLE);
					fuelImage.setImageResource(R.drawable.rank_fueltank);
				} else {
					fuelImage.setVisibility(View.VISIBLE);
					fuelImage.setImageResource(R.drawable.rank_stop);
				}
				break;
			case 3:
			case 4:
				fuelImage.setVisibility(View.VISIBLE);
				fuelImage.setImageResource(R.drawable.rank_stop);
				break;
			}
		}
		// For a running car, the speed is shown and the three-second tick is posted again;
		// removing it first keeps a single pending tick.
		if (userCar.getRunState() == 1) {
			speedText.setText(String.format(
					getString(R.string.string_speed), userCar.getSpeed()));
			mainHandler.removeCallbacks(speedTickRunnable);
			mainHandler.postDelayed(speedTickRunnable, 3 * 1000);
		} else {
			// For a stopped car that has reached the run limit, the stop icon is forced for every
			// car type, overriding the switch above. The tick is cancelled and the speed reads
			// "0".
			if (currentRunSeconds >= maxRunSeconds) {
				fuelImage.setVisibility(View.VISIBLE);
				fuelImage.setImageResource(R.drawable.rank_stop);
			}
			mainHandler.removeCallbacks(speedTickRunnable);
			myCarTimeText.setText(formatDuration(currentRunSeconds));
			speedText.setText(String.format(
					getString(R.string.string_speed), "0"));
		}
	}

	/**
	 * Sets view visibility by car type: "_vice", ordinary types, or the two PRESENCE types. Every
	 * path ends in updateCarInfoViews, whose fuel icon choices run after and override the
	 * visibility set here.
	 */
	private void updateCarLayout() {

		// 副车数据
		if ("_vice".equals(userCar.getCarType())) {
			goneView(myCarTimeText);
			// With a positive sid, a stopped car shows the fuel, gas, oil bar, level and upgrade
			// controls, and a running car hides them together with the upgrade button.
			if (!TextUtils.isEmpty(userCar.getSid())
					&& NumberParser.parseIntOrDefault(userCar.getSid(), 0) > 0) {
				if (userCar.getRunState() == 1) {
					showView(speedText);
					goneView(fuelImage);
					goneView(leftGasText);
					goneView(oilProgressBar);
					goneView(levelText);
					showView(rankInfoLayout);
					showView(carInfoLayout);
					goneView(goMallButton);
					goneView(upgradeButton);
				} else {
					showView(speedText);
					showView(fuelImage);
					showView(leftGasText);
					showView(oilProgressBar);
					showView(levelText);
					showView(rankInfoLayout);
					showView(carInfoLayout);
					goneView(goMallButton);
					showView(upgradeButton);
				}
			} else {
				// Without a positive sid, the fuel, gas, oil bar and level views stay hidden
				// whether the car is running or stopped. A stopped car additionally shows the mall
				// button.
				if (userCar.getRunState() == 1) {
					showView(speedText);
					goneView(fuelImage);
					goneView(leftGasText);
					goneView(oilProgressBar);
					goneView(levelText);
					showView(rankInfoLayout);
					showView(carInfoLayout);
					goneView(goMallButton);
					goneView(upgradeButton);
				} else {
					showView(speedText);
					goneView(fuelImage);
					goneView(leftGasText);
					goneView(oilProgressBar);
					goneView(levelText);
					showView(rankInfoLayout);
					showView(carInfoLayout);
					showView(goMallButton);
					goneView(upgradeButton);
				}

			}

		} else if (!userCar.getCarType()
				.equals("PRESENCE_FEIMA") && !userCar.getCarType()
				.equals("PRESENCE_SHENZHU")) {
			// An empty car type shows the mall button and hides the fuel, gas, oil bar and level
			// views.
			if (userCar.getCarType() != null && TextUtils.isEmpty(userCar.getCarType())) {
				showView(speedText);
				goneView(fuelImage);
				goneView(leftGasText);
				goneView(oilProgressBar);
				goneView(levelText);
				showView(rankInfoLayout);
				showView(carInfoLayout);
				showView(goMallButton);
				goneView(upgradeButton);
			} else if (userCar != null && !TextUtils.isEmpty(userCar.getCarType())) {
				showView(speedText);
				showView(speedInfoLayout);
				showView(myCarTimeText);
				showView(fuelImage);
				showView(leftGasText);
				showView(oilProgressBar);
				showView(levelText);
				showView(rankInfoLayout);
				showView(carInfoLayout);
				oilProgressBar.setProgress(NumberParser.parseIntOrDefault(
						userCar.getOilAmount(), 0));
				leftGasText.setText(userCar.getGasType());
			} else {
				goneView(myCarTimeText);
				goneView(rankInfoLayout);
				goneView(speedInfoLayout);
				goneView(carInfoLayout);
				showView(noCarHintText);
				showView(goMallButton);
			}
		} else {
			// The two PRESENCE types show the run time but hide the oil, level and fuel views.
			showView(myCarTimeText);
			goneView(leftGasText);
			goneView(oilProgressBar);
			goneView(levelText);
			goneView(fuelImage);
			showView(rankInfoLayout);
			showView(carInfoLayout);
		}
		updateCarInfoViews();
	}

	/**
	 * Zero or negative input gives "00:00". Under an hour gives "00:MM", so 125 gives "00:02".
	 * Otherwise the result is "HH:MM": 3725 gives 62 minutes, 1 hour and 2 minutes left over, so
	 * "01:02". Above 99 hours (360000 seconds or more) the result is capped at "99:59:59". Seconds
	 * never appear except in that cap.
	 */
	public String formatDuration(int seconds) {
		String result = "";
		if (seconds <= 0) {
			result = "00:00";
		} else {
			int minutes = seconds / 60;
			if (minutes < 60) {
				seconds = seconds % 60;
				result = "00:" + twoDigits(minutes);
			} else {
				int hours = minutes / 60;
				if (hours > 99) {
					result = "99:59:59";
				} else {
					minutes = minutes % 60;
					seconds = seconds - hours * 3600 - minutes * 60;
					result = twoDigits(hours) + ":" + twoDigits(minutes);
				}
			}
		}

		return result;
	}

	public String twoDigits(int n) {
		// Only 0 to 9 gain a leading zero: 7 gives "07", 12 gives "12" and -3 gives "-3".
		return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : "" + n;
	}

	private void fillTopThreeRanking() {
		// Each podium slot is filled only when the list has that index and the entry is non-null,
		// and the slot's tag receives that user's jid. Missing entries leave the slot's earlier
		// avatar, text and tag in place.
		if (lastWeekItems.size() > 0 && lastWeekItems.get(0) != null) {
			rank1Avatar
					.loadImage(((UserProfile) lastWeekItems.get(0)).getAvatar(), false,
							100, "TitleBarActivity");
			rank1MileageText.setText(String.format(
					getString(R.string.string_total_mileage),
					((UserProfile) lastWeekItems.get(0)).getWeekMileage()));
			rank1Layout.setTag(((UserProfile) lastWeekItems.get(0)).getJid());
		}
		if (lastWeekItems.size() > 1 && lastWeekItems.get(1) != null) {
			rank2Avatar.loadImage(((UserProfile) lastWeekItems.get(1)).getAvatar(), false,
					100, "TitleBarActivity");
			rank2MileageText.setText(String.format(
					getString(R.string.string_total_mileage),
					((UserProfile) lastWeekItems.get(1)).getWeekMileage()));
			rank2Layout.setTag(((UserProfile) lastWeekItems.get(1)).getJid());
		}
		if (lastWeekItems.size() > 2 && lastWeekItems.get(2) != null) {
			rank3Avatar.loadImage(((UserProfile) lastWeekItems.get(2)).getAvatar(), false,
					100, "TitleBarActivity");
			rank3MileageText.setText(String.format(
					getString(R.string.string_total_mileage),
					((UserProfile) lastWeekItems.get(2)).getWeekMileage()));
			rank3Layout.setTag(((UserProfile) lastWeekItems.get(2)).getJid());
		}
	}

	private void onUpgradeClick() {
		if (null != userCar) {
			if (!TextUtils.isEmpty(userCar.getCarType())) {
				final String[] successRate = getResources().getStringArray(
						R.array.success_rate);
				String textSuccessRate = null;
				// Levels 1 to 10 pick successRate[level - 1], so level 3 reads index 2. Any other
				// level leaves the rate null.
				switch (userCar.getLevel()) {
				case 1:
					textSuccessRate = successRate[0];
					break;
				case 2:
					textSuccessRate = successRate[1];
					break;
				case 3:
					textSuccessRate = successRate[2];
					break;
				case 4:
					textSuccessRate = successRate[3];
					break;
				case 5:
					textSuccessRate = successRate[4];
					break;
				case 6:
					textSuccessRate = successRate[5];
					break;
				case 7:
					textSuccessRate = successRate[6];
					break;
				case 8:
					textSuccessRate = successRate[7];
					break;
				case 9:
					textSuccessRate = successRate[8];
					break;
				case 10:
					textSuccessRate = successRate[9];
					break;
				}
				// Level 11 or higher shows the top-level toast. The two PRESENCE types stop at
				// level 5, so a level 5 PRESENCE car gets the max-level toast instead of a dialog.
				if (userCar.getLevel() >= 11) {
					ToastUtil
							.getInstance()
							.showCenterToast(getString(R.string.string_highest_hint));
				} else {
					if ((userCar.getCarType().equals("PRESENCE_SHENZHU") || userCar.getCarType().equals("PRESENCE_FEIMA"))
							&& userCar.getLevel() >= 5) {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(R.string.string_max_level_hint));
					} else {
						String price = userCar.getPrice();
						// A price type of "gold" leads to the gold dialog and any other value to
						// the jindou dialog. Each gets the price text with its currency string
						// appended.
						if ("gold".equals(userCar.getPriceType())) {
							showGoldUpgradeDialog(textSuccessRate,
									price + getString(R.string.gold));
						} else {
							showJindouUpgradeDialog(textSuccessRate,
									price + getString(R.string.string_yuanbao));
						}
					}
				}
			}
		}
	}

	private void showGoldUpgradeDialog(String successRate, String upgradePrice) {
		// The shortfall comes from ScoreCalculator applied to the parsed price string, with 0 used
		// when parsing fails. Zero or more leads to the confirm dialog, which needs a network and
		// login. A negative value is formatted into the not-enough-gold message.
		long leftGold = ScoreCalculator.getPrimaryShortfall(NumberParser.parseLongOrDefault(upgradePrice, 0));
		if (leftGold >= 0) {
			if(App.checkNetAndLogin()){
				String content = String.format(
						getResources().getString(
								R.string.string_upgrade_car_hint), userCar.getLevel(),
						userCar.getNextLevel(), successRate, upgradePrice);
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, getResources().getString(R.string.string_reminder),
						content, null);

				dialog.setLeftText(
						getString(R.string.dialog_cancel));
				dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new ResetClickListener2(this, dialog));
				dialog.setRightClickListener(new UpgradeClickListener(this, dialog));
				dialog.show();
			}
		} else {
			String content = String.format(
					getResources().getString(
							R.string.string_duimian_f1_upgrade_not_gold_hint),
					leftGold);
			// App.rechargeDialogEnabled chooses between a two-button CustomDialog and a
			// single-button MessageDialog with a recharge action.
			if (!App.rechargeDialogEnabled) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, getResources().getString(R.string.string_reminder),
						content, null);
				dialog.setLeftText(
						getString(R.string.dialog_cancel));
				dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new CarRankDialogClickListener(this, dialog));
				dialog.setRightClickListener(new GoldUpgradeCancelListener(this, dialog));
				dialog.show();
			} else {
				MessageDialog dlg = MessageDialog.create(this, false);
				dlg.setMessage(content);
				dlg.setTitle(getString(R.string.string_reminder));
				dlg.setButtonText(getString(R.string.string_recharge));
				dlg.setButtonListener(new GoldRechargeListener(this, dlg));
				dlg.onSignal();
			}
		}
	}

	private void showJindouUpgradeDialog(String successRate,
			String upgradePrice) {
		// Mirrors showGoldUpgradeDialog, but the shortfall comes from getCombinedShortfall and the
		// jindou strings and listeners are used.
		long leftJindou = ScoreCalculator.getCombinedShortfall(NumberParser.parseLongOrDefault(upgradePrice, 0));
		if (leftJindou >= 0) {
			if(App.checkNetAndLogin()){
				String content = String.format(
						getResources().getString(
								R.string.string_upgrade_car_hint), userCar.getLevel(),
						userCar.getNextLevel(), successRate, upgradePrice);
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, getResources().getString(R.string.string_reminder),
						content, null);
				dialog.setLeftText(
						getString(R.string.dialog_cancel));
				dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new JindouUpgradeConfirmListener(this,
						dialog));
				dialog.setRightClickListener(new JindouUpgradeCancelListener(this,
						dialog));
				dialog.show();
			}
			} else {
			String content = String
					.format(getResources()
							.getString(
									R.string.string_duimian_f1_upgrade_not_jindou_hint),
							leftJindou);
			if (!App.rechargeDialogEnabled) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, getResources().getString(R.string.string_reminder),
						content, null);
				dialog.setLeftText(
						getString(R.string.dialog_cancel));
				dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setLeftClickListener(new JindouRechargeConfirmListener(this,
						dialog));
				dialog.setRightClickListener(new JindouRechargeCancelListener(this, dialog));
				dialog.show();
			} else {
				MessageDialog dlg = MessageDialog.create(this, false);
				dlg.setMessage(content);
				dlg.setTitle(getString(R.string.string_reminder));
				dlg.setButtonText(getString(R.string.string_recharge));
				dlg.setButtonListener(new JindouRechargeListener(this, dlg));
				dlg.onSignal();
			}
		}
	}

	/**
	 * Clears the four light overlays so lamps from an earlier draw don't remain. setCarAnimation
	 * calls this before choosing new images.
	 */
	private void clearCarImages(ImageView l, ImageView r, ImageView t,
			ImageView b) {
		l.setImageBitmap(null);
		r.setImageBitmap(null);
		t.setImageBitmap(null);
		b.setImageBitmap(null);
	}

	/**
	 * Posted by scheduleRankRefresh and removed when the speed tab is selected.
	 */
	Runnable rankRefreshRunnable = new RankRefreshRunnable(this);
	/**
	 * Posted every three seconds while the car is running and removed when updateCarInfoViews sees
	 * it stopped.
	 */
	private Runnable speedTickRunnable = new MileageTicker(this);

	/**
	 * Starts (true) or stops (false) the three-second run-time ticker of the user's car, as
	 * updateCarLayout does for a running or stopped car.
	 */
	final void startRunTimer(boolean start) {
		mainHandler.removeCallbacks(speedTickRunnable);
		if (start) {
			mainHandler.postDelayed(speedTickRunnable, 3 * 1000);
		}
	}

	/**
	 * Removing any pending post before posting again keeps at most one refresh waiting, one second
	 * away.
	 */
	final void scheduleRankRefresh() {
		mainHandler.removeCallbacks(rankRefreshRunnable);
		mainHandler.postDelayed(rankRefreshRunnable, 1 * 1000);
	}

	/**
	 * Both pull listeners are built with this activity and attached to their lists in
	 * createInstantRankView and createSpeedListView.
	 */
	private PullRefreshNewCallback instantRankRefreshListener = new InstantRankRefreshListener(
			this);

	private PullRefreshNewCallback speedRefreshListener = new SpeedRefreshListener(
			this);

	Handler uiHandler = new CarRankHandler(this);

	private void onGrabSuccess(String userId) {
		// A non-empty jid opens NewFriendInfo with a UserInfo2 that carries only that jid. An
		// empty or null jid shows an error toast.
		if (!TextUtils.isEmpty(userId)) {
			Intent intent = new Intent(this, NewFriendInfo.class);
			UserInfo2 userInfo = new UserInfo2();
			userInfo.setJid(userId);
			intent.putExtra("user", userInfo);
			startActivityWithAnim(intent);
		} else {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_recharg_erro_msg19));
		}

	}

	private void setCarAnimation(ImageView postFootLight,
			ImageView preFootLight, ImageView postHeaderLight,
			ImageView preHeaderLight, ImageView carImage, CarInfo userCar) {
		int image = 0;
		// The light views are cleared first, so they only show lamps when the current car is
		// running with its light state set to "1".
		clearCarImages(postFootLight, preFootLight, postHeaderLight,
				preHeaderLight);
		// An unparseable speed becomes 0.
		int speed = NumberParser.parseIntOrDefault(userCar.getSpeed(), 0);
		// For each ordinary car type, a running car picks an animation by speed band: 1 to 40
		// gives "one", 41 to 80 gives "two" and above 80 gives "three", so 55 gives "two". A
		// running car at speed 0 leaves image at 0. A stopped car gets that type's first still
		// frame.
		if ("bydf0".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				// 发车状态
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_byd_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_byd_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_byd_speed_three_anim;
				}
				// Light state "1" sets the head lamp and the tail lamp. The "enzo", "kone" and
				// "weihang" types put their tail lamp into postFootLight instead of
				// postHeaderLight.
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_byd_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_byd_taillamp);
				}

			} else {
				image = R.drawable.car_android_byd_speed1_01;
			}

		} else if ("qr_qq".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_qr_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_qr_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_qr_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_qr_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_qr_taillamp);
				}
			} else {
				image = R.drawable.car_android_qr_speed1_01;
			}

		} else if ("xiali".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_xl_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_xl_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_xl_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_xl_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_xl_taillamp);
				}
			} else {
				image = R.drawable.car_android_xl_speed1_01;
			}
		} else if ("xmao".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_geely_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_geely_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_geely_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_geely_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_geely_taillamp);
				}
			} else {
				image = R.drawable.car_android_geely_speed1_01;
			}
		} else if ("benben".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_benni_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_benni_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_benni_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_benni_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_benni_taillamp);
				}
			} else {
				image = R.drawable.car_android_benni_speed1_01;
			}
		} else if ("enzo".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_ferrari_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_ferrari_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_ferrari_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_ferrari_headlights);
					postFootLight
							.setImageResource(R.drawable.car_android_ferrari_taillamp);
				}
			} else {
				image = R.drawable.car_android_ferrari_speed1_01;
			}
		} else if ("kone".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_one_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_one_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_one_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_one_headlights);
					postFootLight
							.setImageResource(R.drawable.car_android_one_taillamp);
				}
			} else {
				image = R.drawable.car_android_one_speed1_01;
			}
		} else if ("lp700-4".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_aventador_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_aventador_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_aventador_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_aventador_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_aventador_taillamp);
				}
			} else {
				image = R.drawable.car_android_aventador_apeed1_01;
			}
		} else if ("bsj911".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_porsche_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_porsche_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_porsche_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_porsche_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_porsche_taillamp);
				}
			} else {
				image = R.drawable.car_android_porsche_speed1_01;
			}
		} else if ("weihang".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_bugatti_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_bugatti_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_bugatti_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_bugatti_headlights);
					postFootLight
							.setImageResource(R.drawable.car_android_bugatti_taillamp);
				}
			} else {
				image = R.drawable.car_android_bugatti_speed1_01;
			}
		} else if ("PRESENCE_SHENZHU"
				.equalsIgnoreCase(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1) {
					image = R.anim.car_pig_speed_one_anim;
				} else {
					image = R.drawable.car_android_pig_01;
				}
			} else {
				image = R.drawable.car_android_pig_01;
			}
		} else if ("PRESENCE_FEIMA"
				.equalsIgnoreCase(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1) {
					image = R.anim.car_horse_speed_one_anim;
				} else {
					image = R.drawable.car_android_horse_01;
				}
			} else {
				image = R.drawable.car_android_horse_01;
			}
		} else if ("regal_gs".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_buick_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_buick_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_buick_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_buick_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_buick_taillamp);
				}
			} else {
				image = R.drawable.car_android_buick_speed1_01;
			}
		} else if ("cc".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_volks_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_volks_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_volks_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_volks_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_volks_taillamp);
				}
			} else {
				image = R.drawable.car_android_volks_speed1_01;
			}
		} else if ("camry".equals(userCar.getCarType())) {

			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_toyota_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_toyota_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_toyota_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_toyota_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_toyota_taillamp);
				}
			} else {
				image = R.drawable.car_android_toyota_speed1_01;
			}

		} else if ("mondeo".equals(userCar.getCarType())) {

			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_ford_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_ford_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_ford_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_ford_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_ford_taillamp);
				}
			} else {
				image = R.drawable.car_android_ford_speed1_01;
			}
		} else if ("malibu".equals(userCar.getCarType())) {
			if (1 == userCar.getRunState()) {
				if (speed >= 1 && speed <= 40) {
					image = R.anim.car_chevrolet_speed_one_anim;
				} else if (speed > 40 && speed <= 80) {
					image = R.anim.car_chevrolet_speed_two_anim;
				} else if (speed > 80) {
					image = R.anim.car_chevrolet_speed_three_anim;
				}
				if ("1".equals(userCar.getLightState())) {
					preHeaderLight
							.setImageResource(R.drawable.car_android_chevrolet_headlights);
					postHeaderLight
							.setImageResource(R.drawable.car_android_chevrolet_taillamp);
				}
			} else {
				image = R.drawable.car_android_chevrolet_speed1_01;
			}
		} else if ("_vice".equals(userCar.getCarType())) {
			// "_vice" and any unmatched type use the carpool image.
			image = R.drawable.rank_carpool;
		} else {
			image = R.drawable.rank_carpool;
		}
		// An image of 0 removes the background, because setBackgroundResource(0) clears it.
		carImage.setBackgroundResource(image);
		// The animation starts only for a running car above speed 1 whose type is neither "_vice"
		// nor empty.
		if (speed > 1 && 1 == userCar.getRunState()) {
			if (!"_vice".equals(userCar.getCarType())
					&& !TextUtils.isEmpty(userCar.getCarType())) {
				AnimationDrawable animation = (AnimationDrawable) carImage
						.getBackground();
				if (animation != null) {
					animation.start();
				}
			}
		}
	}

}
