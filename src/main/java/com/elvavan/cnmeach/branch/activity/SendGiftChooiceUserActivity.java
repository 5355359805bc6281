/*
 * Lets the user pick one recipient for a gift passed in by intent, then send that gift. Two
 * ViewPager pages list friends (left tab) and favorites (right tab), each backed by a
 * SendGiftAdapter that shares uiHandler; a search box and find button swap the pages for a search
 * result list. Loading, searching and sending are all requests broadcast as intents, and their
 * outcomes come back through resultReceiver, which is registered before the views are built.
 * Before sending, the code checks network and login, chat blocking and balance, then either
 * broadcasts the send or opens an editor whose result, under request code 100, is broadcast
 * instead.
 */
package com.elvavan.cnmeach.branch.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.adapter.SendGiftAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.activity.EditGiftAcitivty;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.view.dialog.SimpleDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dalrira.BroadcastActions;
import net.dalrira.GiftInfo;
import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;

/**
 * The chosen recipient is kept in selectedUser, and each UserInfo2 in friends, favorites and
 * searchResults carries its own selected flag; the clear button resets the flags in all three
 * lists and nulls selectedUser.
 */
public class SendGiftChooiceUserActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Page width for favorites requests: requestFriendList asks for the range from the current
	 * count to that count plus 19, so with 0 loaded it asks for 0 to 19, and with 19 loaded it
	 * asks for 19 to 38.
	 */
	private static int pageSize = 19;
	CustomEditText searchInput;
	RelativeLayout tabRightLayout;
	RelativeLayout tabLeftLayout;
	private TextView tabLeftText;
	private TextView tabRightText;
	private ImageView tabLeftLine;
	private ImageView tabRightLine;
	private TextView titleText;
	private ViewPager pager;
	SendGiftAdapter searchAdapter;
	String unusedText;
	private ALIapJumpUtils iapJumpUtils;
	TextView noRecordText;
	private ViewPagerAdapter pagerAdapter;
	SendGiftAdapter friendAdapter;
	ListView friendList;
	RelativeLayout noFriendLayout;
	private LinearLayout friendProgressLayout;
	private ImageView noRecordImage;
	SendGiftAdapter favAdapter;
	ListView favList;
	RelativeLayout noFavLayout;
	private TextView noFavText;
	LinearLayout progressBarLayout;
	private LinearLayout dataLayout;
	private LinearLayout searchResultLayout;
	PullToRefreshListView pullRefreshList;
	private ListView pullListView;
	private ListView searchResultList;
	private Button findButton;
	private LinearLayout noDataLayout;
	private TextView progressText;
	private View favFooter;
	private View friendFooter;
	private Button moreButton1;
	private Button moreButton2;
	RelativeLayout moreLayout1;
	RelativeLayout moreLayout2;
	private LinearLayout clearLayout;
	private GiftInfo gift;
	private boolean checked;
	private boolean isPackage;
	String bagId;
	private ImageButton backButton;
	ImageButton selectButton;
	private List pages = new ArrayList();
	private IntentFilter actionFilter = null;
	ArrayList friends = new ArrayList();
	ArrayList favorites = new ArrayList();
	ArrayList searchResults = new ArrayList();
	ArrayList selectedUsers = new ArrayList();
	/**
	 * Set true by the find button and false by clear; searchStart and searchEnd are sent as the
	 * start and end strings of each search request.
	 */
	boolean searching = false;
	int searchStart = 0;
	int searchEnd = 19;
	/**
	 * onXmppUiRefreshXianghu fills friendTotal from App.sessionStore and loads page friendPage;
	 * the more footer stays visible while fewer than friendTotal friends are loaded.
	 */
	int friendTotal = 0;
	int friendPage = 0;

	/**
	 * The tab ids double as the modes of switchSearchMode, where 1 shows the pages and 2 shows
	 * search results. The *Value constants equal the ids, so currentTab and selectedTab can be
	 * passed straight to switchTab or switchSearchMode.
	 */
	private final int tabLeftId = 1;
	private final int tabRightId = 2;
	int currentTab = tabLeftId;
	private final int tabRightValue = 2;
	private final int tabLeftValue = 1;
	int selectedTab = tabLeftId;
	/**
	 * Passed to sendGift or sendGiftToBag by the select button; after clear it is null, and both
	 * send methods then return at their first check.
	 */
	UserInfo2 selectedUser = new UserInfo2();
	/**
	 * showInsufficientDialog compares its argument only with yuanbaoFailCode to pick the message
	 * and the kind of shortfall; moneyFailCode gives the default message.
	 */
	private final int yuanbaoFailCode = 602;
	private final int moneyFailCode = 601;
	private final int blockChatCode = 608;
	private final int blockChat2Code = 611;
	private final int sendFailCode = 612;
	/**
	 * Request code for EditGiftAcitivty; onActivityResult sends RESULT_OK results under this code
	 * to handleGiftResult.
	 */
	private final int giftRequestCode = 100;
	/**
	 * getBalance subtracts this from the price whenever it is nonzero; with the start value -1 and
	 * priceText "50", getBalance returns 51.
	 */
	long balanceOffset = -1;
	long unusedLong = -1;
	/**
	 * Last gift price as a decimal string, written by sendGift and sendGiftToBag and read by
	 * getBalance and getGiftPrice so the dialogs show figures for the gift just tried. A negative
	 * price is written as "-5", which fails their \d* check, so both return 0.
	 */
	private String priceText = "0";
	/**
	 * Shared by the search, friend and favorites adapters, so a pick in any list reaches the same
	 * handler.
	 */
	private Handler uiHandler = new SelectionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SendGiftChooiceUserActivity");
		// here to get the params
		this.checked = this.getIntent().getBooleanExtra("checked", false);
		this.gift = (GiftInfo) this.getIntent().getSerializableExtra(
				"gift");
		this.isPackage = this.getIntent().getBooleanExtra("isPackage", false);
		this.bagId = getIntent().getStringExtra("bagid");

		setContentLayout(R.layout.send_gift_select_user);
		// Registering here, before initViews, means the receiver can be delivered broadcasts once
		// onCreate returns, by which time every view field is assigned.
		this.onRegisterListeners();
		this.initViews();
		// Must follow initViews, because requestFriendList uses noFavLayout, which only
		// createFavPage assigns, and calls showLoading.
		this.loadAll();

		setSwipeEnabled(false);

		// Starts another LoadFavoriteUsersTask in addition to the one started inside loadAll.
		loadData();
	}

	/**
	 * Built by the field initializer, so it exists before onRegisterListeners registers it during
	 * onCreate; finish and unregisterReceivers both remove it.
	 */
	private BroadcastReceiver resultReceiver = new GiftSendResultReceiver(this);

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		// Listens for seven actions: plain and bag gift sent or failed, favorites loaded, user
		// search loaded, and balance updated.
		this.actionFilter = new IntentFilter(BroadcastActions.GIFT_SENT);
		actionFilter.addAction(BroadcastActions.FAVORITES_LOADED);
		actionFilter.addAction(BroadcastActions.USER_SEARCH_LOADED);
		actionFilter.addAction(BroadcastActions.BALANCE_UPDATED);
		actionFilter.addAction(BroadcastActions.BAG_GIFT_SENT);
		actionFilter.addAction(BroadcastActions.BAG_GIFT_SEND_FAILED);
		actionFilter.addAction(BroadcastActions.GIFT_SEND_FAILED);
		registerReceiver(resultReceiver, actionFilter);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The image cache tag named after this activity is set inactive on stop and active again
		// in onDestroy.
		App.fromContext(this).getImageCache().setTagActive(false,
				"SendGiftChooiceUserActivity");
	}

	@Override
	public void finish() {
		super.finish();
		App.removeActivity(this);
		// Both finish and unregisterReceivers unregister the same receiver. The catch absorbs the
		// IllegalArgumentException Android throws when it is already unregistered.
		try {
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void unregisterReceivers() {
		super.unregisterReceivers();

		App.removeActivity(this);

		try {
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true,
				"SendGiftChooiceUserActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Starts a LoadFavoriteUsersTask bound to this activity; its outcome arrives through the task,
	 * not through a return value.
	 */
	final void loadData() {
		String uid = "";
		LoadFavoriteUsersTask loader = new LoadFavoriteUsersTask(this);
		loader.execute(new String[]{uid});
	}

	private void initViews() {

		backButton = (ImageButton) findViewById(R.id.view_back);
		selectButton = (ImageButton) findViewById(R.id.view_select);

		searchInput = (CustomEditText) findViewById(R.id.search_input);
		tabLeftLayout = (RelativeLayout) findViewById(R.id.tab_left_rl);
		tabRightLayout = (RelativeLayout) findViewById(R.id.tab_right_rl);
		tabLeftText = (TextView) findViewById(R.id.tab_left_tv);
		tabRightText = (TextView) findViewById(R.id.tab_right_tv);
		tabLeftLine = (ImageView) findViewById(R.id.tab_left_line);
		tabRightLine = (ImageView) findViewById(R.id.tab_right_line);
		dataLayout = (LinearLayout) findViewById(R.id.data_ll);
		searchResultLayout = (LinearLayout) findViewById(R.id.search_result_ll);
		searchResultList = (ListView) findViewById(R.id.search_result_list);
		titleText = (TextView) findViewById(R.id.title);
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		// pullRefreshList wraps its own list; getListView() returns that inner ListView.
		pullListView = pullRefreshList.getListView();
		findButton = (Button) findViewById(R.id.find_btn);
		noDataLayout = (LinearLayout) findViewById(R.id.nodata_tv);
		progressText = (TextView) findViewById(R.id.plaza_progress_string);
		clearLayout = (LinearLayout) findViewById(R.id.clear_ll);

		// Created here but bound to searchResultList only when switchSearchMode shows results.
		searchAdapter = new SendGiftAdapter(this, uiHandler);
		searchAdapter.setSource("SendGiftChooiceUserActivity");

		pager = (ViewPager) findViewById(R.id.vPager);
		// pages
		pages.add(createFriendPage());
		pages.add(createFavPage());

		pagerAdapter = new ViewPagerAdapter(pages);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));

		backButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		tabLeftLayout.setOnClickListener(this);
		tabRightLayout.setOnClickListener(this);
		findButton.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		searchInput.setCallback(new ResetSelectionCallback(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// The select button starts disabled with the unopened icon; clear returns it to this state
		// after a selection.
		selectButton.setEnabled(false);
		selectButton.setImageResource(R.drawable.toolbar_icon_ok_unopen);
	}

	private void loadAll() {
		loadData();
		requestFriendList();
	}

	/**
	 * Keeps users whose nickname contains the key, ignoring case, taking favorites first and then
	 * friends, and skips any user results.contains already reports. For example, the key "an"
	 * matches "Anna" and "Dan", and an empty key matches everyone. The matches are sorted, then
	 * copied into searchResults in place of its old content.
	 */
	private void filterUsers(String searchKey) {
		ArrayList results = new ArrayList();
		if (favorites.size() > 0) {
			for (int i = 0; i < favorites.size(); i++) {
				UserInfo2 user = (UserInfo2) favorites.get(i);
				if (!results.contains(user)
						&& user.getNickname().toLowerCase()
								.contains(searchKey.toLowerCase())) {
					results.add(favorites.get(i));
				}
			}
		}

		if (friends.size() > 0) {
			for (int i = 0; i < friends.size(); i++) {
				UserInfo2 user = (UserInfo2) friends.get(i);
				if (!results.contains(user)
						&& user.getNickname().toLowerCase()
								.contains(searchKey.toLowerCase())) {
					results.add(friends.get(i));
				}
			}
		}

		sortUsers(results);
		searchResults.clear();
		searchResults.addAll(results);
		results.clear();

	}

	/**
	 * On the left tab an empty friend list shows the empty layout only once progressBarLayout is
	 * gone, so the spinner stays up during the first load. The right tab has no such check and
	 * shows noFavLayout at once.
	 */
	void switchTab(int tabId) {
		if (tabId == tabLeftId) {
			updateTabColors(tabLeftId);
			pager.setCurrentItem(0);
			if (friends != null && friends.size() > 0) {
				friendList.setVisibility(View.VISIBLE);
				noFriendLayout.setVisibility(View.GONE);
				friendAdapter.setUsers(friends);
			} else {
				if (progressBarLayout.getVisibility() == View.GONE) {
					friendList.setVisibility(View.GONE);
					noFriendLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if (tabId == tabRightId) {
			updateTabColors(tabRightId);
			pager.setCurrentItem(1);
			if (favorites != null && favorites.size() > 0) {
				favList.setVisibility(View.VISIBLE);
				noFavLayout.setVisibility(View.GONE);
				favAdapter.setUsers(favorites);
			} else {
				favList.setVisibility(View.GONE);
				noFavLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Mode 2 first hides every view in the result area, then shows either the list, with
	 * searchAdapter bound to searchResults, or the no-data layout. Mode 1 only swaps the two
	 * containers and leaves the result views as they were; any other value changes nothing.
	 */
	private void switchSearchMode(int mode) {
		if (mode == tabLeftId) {
			dataLayout.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.GONE);
		} else if (mode == tabRightId) {
			dataLayout.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.VISIBLE);
			hideLoading();
			progressText.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			findButton.setVisibility(View.GONE);
			searchResultList.setVisibility(View.GONE);
			pullRefreshList.setVisibility(View.GONE);
			if (searchResults.size() > 0) {
				searchResultList.setVisibility(View.VISIBLE);
				searchResultList.setAdapter(searchAdapter);
				searchAdapter.setUsers(searchResults);
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Both texts get their default colours first; each branch then sets both texts and both lines,
	 * so an unknown id resets only the texts.
	 */
	private void updateTabColors(int tabId) {
		tabLeftText.setTextColor(getResources().getColor(R.color.new_tab_checked)); // 前景色
		tabRightText.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
		if (tabId == tabLeftId) {
			tabLeftText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			tabRightText.setTextColor(Color.parseColor("#7f7f7f"));
			tabLeftLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			tabRightLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		} else if (tabId == tabRightId) {
			tabRightText.setTextColor(getResources().getColor(R.color.new_tab_checked)); // 前景色
			tabLeftText.setTextColor(Color.parseColor("#7f7f7f"));
			tabRightLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			tabLeftLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
		}
	}

	/**
	 * Asks LooveeService.controller for the next favorites range, starting at favorites.size(). If
	 * either the service instance or the controller is null, nothing happens, and no spinner is
	 * shown.
	 */
	final void requestFriendList() {
		if (LooveeService.instance != null && LooveeService.controller != null) {
			noFavLayout.setVisibility(View.GONE);
			showLoading();
			LooveeService.controller.requestFavorites(favorites.size(),
					favorites.size() + pageSize);
		}
	}

	private View createFavPage() {
		View v = LayoutInflater.from(this).inflate(
				R.layout.my_collection_page, null);
		RelativeLayout searchLayout = (RelativeLayout) v
				.findViewById(R.id.search_rl);
		searchLayout.setVisibility(View.GONE);
		friendProgressLayout = (LinearLayout) v
				.findViewById(R.id.plaza_progressBar_ll);
		noFavLayout = (RelativeLayout) v
				.findViewById(R.id.no_favourite_record);
		noFavText = (TextView) v
				.findViewById(R.id.no_favourite_record_text);
		noFavLayout.setVisibility(View.GONE);
		favList = (ListView) v.findViewById(R.id.my_collectionList);
		favAdapter = new SendGiftAdapter(this, uiHandler);
		favAdapter.setSource("SendGiftChooiceUserActivity");
		favList.addFooterView(createFavFooter());
		favList.setAdapter(favAdapter);
		setScrollListener(favList);

		iapJumpUtils = new ALIapJumpUtils(this);
		String olNight = ALIapJumpUtils.buildLink(
								"app://looklook",
								getString(R.string.string_casual_look_activity_title));

		String txtRankPerWeek = ALIapJumpUtils.buildLink(
								"app://ranking",
								getString(R.string.txt_rank_per_week));

		String txtRIOL = ALIapJumpUtils.buildLink(
								"app://halloffame",
								getString(R.string.string_left_menu_hall_of_fame));

		String txtPlaza = ALIapJumpUtils.buildLink(
								"app://squaremessage",
								getString(R.string.string_plaza));

		String format = String.format(
				getString(R.string.none_favourite_records), olNight,
				txtRankPerWeek, txtRIOL, txtPlaza);

		iapJumpUtils.setHtmlText(noFavText, format);

		v.findViewById(R.id.referrer_layout).setVisibility(View.GONE);

		return v;
	}

	/**
	 * Builds page 0 on the shared collection layout, using its own empty-state image and text, and
	 * assigns friendList, friendAdapter, noFriendLayout, noRecordText and progressBarLayout, which
	 * switchTab and onXmppUiRefreshXianghu use.
	 */
	private View createFriendPage() {
		View v = LayoutInflater.from(this).inflate(
				R.layout.my_collection_page, null);
		RelativeLayout searchLayout = (RelativeLayout) v
				.findViewById(R.id.search_rl);
		searchLayout.setVisibility(View.GONE);
		noFriendLayout = (RelativeLayout) v
				.findViewById(R.id.no_favourite_record);
		noRecordText = (TextView) v
				.findViewById(R.id.no_favourite_record_text);
		noRecordImage = (ImageView) v
				.findViewById(R.id.iv_no_favourite_record);
		noRecordImage.setImageResource(R.drawable.gap_qinmi);
		noFriendLayout.setVisibility(View.GONE);
		friendList = (ListView) v.findViewById(R.id.my_collectionList);
		progressBarLayout = (LinearLayout) v
				.findViewById(R.id.plaza_progressBar_ll);
		// Visible until onXmppUiRefreshXianghu hides it. switchTab relies on this to hold back the
		// empty message.
		progressBarLayout.setVisibility(View.VISIBLE);
		friendList.addFooterView(createFriendFooter());
		friendAdapter = new SendGiftAdapter(this, uiHandler);
		friendAdapter.setSource("SendGiftChooiceUserActivity");
		friendList.setAdapter(friendAdapter);
		setScrollListener(friendList);

		setTextRes(noRecordText,
				R.string.string_no_intimage_friend);

		v.findViewById(R.id.referrer_layout).setVisibility(View.GONE);

		return v;
	}

	/**
	 * Builds the footer for the friend list. Its views go into favFooter, moreButton1 and
	 * moreLayout1, and moreLayout1 is what onXmppUiRefreshXianghu shows or hides.
	 */
	private View createFriendFooter() {
		favFooter = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		moreButton1 = (Button) favFooter.findViewById(R.id.get_more_btn);
		moreLayout1 = (RelativeLayout) favFooter.findViewById(R.id.more_layout);
		moreLayout1.setVisibility(View.GONE);
		moreButton1.setOnClickListener(new LoadMoreClickListener(this));
		return favFooter;
	}

	/**
	 * Mirrors createFriendFooter for the favorites list: its views go into friendFooter,
	 * moreButton2 and moreLayout2, it starts hidden, and its button uses ActionClickListener.
	 */
	private View createFavFooter() {
		friendFooter = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		moreButton2 = (Button) friendFooter.findViewById(R.id.get_more_btn);
		moreLayout2 = (RelativeLayout) friendFooter
				.findViewById(R.id.more_layout);
		moreLayout2.setVisibility(View.GONE);
		moreButton2.setOnClickListener(new ActionClickListener(this));
		return friendFooter;
	}

	/**
	 * Scans from the last character to the first and rejects any code outside 48 to 57, the digits
	 * '0' to '9'. "12a" fails at 'a' on the first step, "-3" fails at '-', an empty string returns
	 * true, and a null string throws.
	 */
	boolean isNumeric(String str) {
		for (int i = str.length(); --i >= 0;) {
			int chr = str.charAt(i);
			if (chr < 48 || chr > 57)
				return false;
		}
		return true;
	}

	/**
	 * A one-button dialog whose button is handled by StartNowCallback.
	 */
	final void showSendFailDialog() {
		final SimpleDialog dlg = SimpleDialog.create(this, false);
		dlg.setMessage(getString(R.string.TxtSendGiftFail844));
		dlg.setButtonText(getString(R.string.TxtStartNow));
		dlg.setCallback(new StartNowCallback(this));
		dlg.show();
	}

	/**
	 * The message is formatted with getBalance(). App.useNewDialog picks either the old
	 * CustomDialog, with cancel on the right and the wallet listener on the left, or the new
	 * two-button dialog with WalletDialogCallback.
	 */
	final void showNoMoneyDialog() {
		String msg = String.format(
				getResources().getString(
						R.string.chat_main_sendgift_fail_nomoney_tips),
				getBalance());
		if (!App.useNewDialog) {
			CustomDialog dlg = new CustomDialog(
					this,
					false,
					false,
					getResources()
							.getString(
									R.string.chat_main_sendgift_fiall_dilog_title),
					msg, null);
			dlg.setRightText(getString(R.string.dialog_cancel));
			dlg.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dlg.setRightClickListener(new DialogDismissClickListener(this, dlg));
			dlg.setLeftClickListener(new DialogWalletClickListener(this, dlg));
			dlg.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dlg = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newTwoButtonDialog(this, false);
			dlg.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			dlg.setMessage(msg);
			dlg.setCallback(new WalletDialogCallback(this, dlg));
			dlg.show();
		}
	}

	/**
	 * Parses priceText only when it is non-empty and all digits, then subtracts balanceOffset if
	 * it is nonzero; any other text gives 0.
	 */
	public int getBalance() {
		int remainMoney = 0;

		if (priceText != null && priceText.length() > 0
				&& priceText.matches("\\d*")) {
			remainMoney = Integer.parseInt(priceText);

			if (balanceOffset != 0) {
				remainMoney -= balanceOffset;
			}
		}
		return remainMoney;
	}

	/**
	 * Sorts in place with NameCollatorComparator. Any exception is dropped, and the list is then
	 * used in whatever order it has.
	 */
	void sortUsers(List users) {
		try {
			Collections.sort(users, new NameCollatorComparator(this));
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key, by returning true, keeps the default handling from running, so
		// the caller always gets RESULT_CANCELED through cancelAndExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelAndExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void cancelAndExit() {
		// An empty intent is sent with the result rather than null.
		Intent data = new Intent();
		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A RESULT_OK from the NewThrowBallIndexActivity1 request is passed straight back to the
		// caller and closes this screen; other result codes are ignored.
		if (requestCode == NewThrowBallIndexActivity1.giftRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		} else if (requestCode == giftRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				handleGiftResult(data);
			}
		}
	}

	/**
	 * Reads the gift returned by the editor, whose jid and notice flag sendGift set before
	 * launching it, and broadcasts SEND_GIFT with the editor's fileid, txt and voice length.
	 * Expects data to be non-null and to carry the gift.
	 */
	private void handleGiftResult(Intent data) {
		String fileid = data.getStringExtra("fileid");
		String txt = data.getStringExtra("txt");
		GiftInfo gift = (GiftInfo) data
				.getSerializableExtra("gift");
		LogUtil.error("fileid " + fileid);
		LogUtil.error("txt " + txt);

		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(BroadcastActions.SEND_GIFT);
			intent.putExtra("id", gift.getId());
			intent.putExtra("jid", gift.getJid());
			intent.putExtra("notice", gift.isNotice());
			intent.putExtra("fileid", fileid);
			intent.putExtra("txt", txt);
			intent.putExtra("voclen", gift.getVoiceLength());

			SendGiftChooiceUserActivity.this.sendBroadcast(intent);
		}
	}

	/**
	 * Logs the send event, then returns silently when offline, not logged in or when the jid is
	 * empty, and with a toast when either side blocks chat. The price comes from
	 * getPrice(App.Session), falling back to the base price. If the balance suffices, an editable
	 * gift opens the editor; any other gift is broadcast at once.
	 */
	private void sendGift(GiftInfo gift, UserInfo2 user,
			boolean broadcast) {
		if (gift == null || user == null) {
			return;
		}

		// 统计发送礼物的情况
		EventTracker.onEvent(this, "SEND_GIFT", new String[] { "礼物ID", "是否免费",
				"是否全站通告" }, new String[] { gift.getId(),
				"free".equals(gift.getCostType()) ? "是" : "否",
				broadcast ? "是" : "否" });

		if (App.checkNetAndLogin() && user != null) {
			try {
				if (TextUtils.isEmpty(user.getJid())) {
					return;
				}
				// This is to check is the user block chat or not
				if (user != null) {
					if (user.isChatBlocked()) {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(R.string.TxtBlockChat));
						return;
					} else if (user.isChatBlockedByPeer()) {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(
										R.string.TxtBlockChat2));
						return;
					}
				}

				int giftPrice = 0;

				// If the base price also fails to parse, that NumberFormatException reaches the
				// outer catch, which only logs it, so the send is dropped with no dialog.
				try {
					giftPrice = Integer.parseInt(gift.getPrice(App.Session));
				} catch (NumberFormatException e) {
					giftPrice = Integer.parseInt(gift.getBasePrice());
				}

				priceText = "" + giftPrice;
				int failCode = moneyFailCode;
				boolean enough = false;

				// Jindou gifts are checked with the combined score and fail with yuanbaoFailCode;
				// every other currency is checked with the primary score and fails with
				// moneyFailCode.
				if (gift.getCurrency().equals(GiftInfo.currencyJindou)) {
					failCode = yuanbaoFailCode;
					enough = ScoreCalculator.isCombinedAtLeast(giftPrice);
				} else {
					enough = ScoreCalculator.isPrimaryAtLeast(giftPrice);
				}

				if (enough) {
					if (gift.isEditable()) {
						Intent editIntent = new Intent(this,
								EditGiftAcitivty.class);
						gift.setNotice(broadcast);
						gift.setJid(user.getJid());
						gift.setNotice(broadcast);
						editIntent.putExtra("gift", gift);
						startActivityForResultWithAnim(editIntent, giftRequestCode);
					} else {
						Intent intent = new Intent();
						intent.setAction(BroadcastActions.SEND_GIFT);
						intent.putExtra("id", gift.getId());
						intent.putExtra("jid", user.getJid());
						intent.putExtra("notice", broadcast);

						sendBroadcast(intent);

						// The refresh broadcast follows the send immediately, before any result
						// arrives.
						Intent refreshIntent = new Intent(BroadcastActions.GIFT_SENT_REFRESH);
						sendBroadcast(refreshIntent);

						showLoading();
					}
				} else {
					showInsufficientDialog(failCode);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs the same checks as sendGift, but without event logging. A non-editable gift goes out as
	 * SEND_BAG_GIFT, with bagtype "give" and the bag id taken from the launching intent.
	 */
	private void sendGiftToBag(GiftInfo gift,
			UserInfo2 user, boolean broadcast, String bagId) {
		if (gift == null || user == null) {
			return;
		}
		if (App.checkNetAndLogin() && user != null) {
			try {
				if (TextUtils.isEmpty(user.getJid())) {
					return;
				}

				// This is to check is the user block chat or not
				if (user != null) {
					if (user.isChatBlocked()) {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(R.string.TxtBlockChat));
						return;
					} else if (user.isChatBlockedByPeer()) {
						ToastUtil
								.getInstance()
								.showCenterToast(getString(
										R.string.TxtBlockChat2));
						return;
					}
				}

				int giftPrice = 0;

				try {
					giftPrice = Integer.parseInt(gift.getPrice(App.Session));
				} catch (NumberFormatException e) {
					giftPrice = Integer.parseInt(gift.getBasePrice());
				}

				priceText = "" + giftPrice;
				int failCode = moneyFailCode;
				boolean enough = false;

				if (gift.getCurrency().equals(GiftInfo.currencyJindou)) {
					failCode = yuanbaoFailCode;
					enough = ScoreCalculator.isCombinedAtLeast(giftPrice);
				} else {
					enough = ScoreCalculator.isPrimaryAtLeast(giftPrice);
				}

				if (enough) {
					if (gift.isEditable()) {
						Intent editIntent = new Intent(this,
								EditGiftAcitivty.class);
						gift.setNotice(broadcast);
						gift.setJid(user.getJid());
						gift.setNotice(broadcast);
						editIntent.putExtra("gift", gift);
						startActivityForResultWithAnim(editIntent, giftRequestCode);
					} else {

						Intent intent = new Intent();
						intent.setAction(BroadcastActions.SEND_BAG_GIFT);
						intent.putExtra("id", gift.getId());
						intent.putExtra("jid", user.getJid());
						intent.putExtra("notice", broadcast);
						intent.putExtra("bagtype", "give");
						intent.putExtra("bagid", bagId);
						sendBroadcast(intent);

						Intent refreshIntent = new Intent(BroadcastActions.GIFT_SENT_REFRESH);
						sendBroadcast(refreshIntent);

						showLoading();
					}
				} else {
					showInsufficientDialog(failCode);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Chooses the no-yuanbao message for yuanbaoFailCode and the default message otherwise, then
	 * fills in the shortfall from getGiftPrice. App.useNewDialog picks the old or the new dialog
	 * style, as in showNoMoneyDialog.
	 */
	void showInsufficientDialog(int failCode) {
		String msg = getResources().getString(

		R.string.chat_main_sendgift_fail_nomoney_tips);

		boolean needYuanbao = false;

		if (failCode == yuanbaoFailCode) {
			msg = getResources().getString(

			R.string.chat_main_sendgift_fail_no_yuanbao_tips);
			needYuanbao = true;
		}

		msg = String.format(msg, getGiftPrice(needYuanbao));

		if (!App.useNewDialog) {
			CustomDialog dlg = new CustomDialog(
					this,
					false,
					false,
					getResources()
							.getString(
									R.string.chat_main_sendgift_fiall_dilog_title),
					msg, null);
			dlg.setRightText(getString(R.string.dialog_cancel));
			dlg.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dlg.setRightClickListener(new CancelDialogClickListener(this,
					dlg));
			dlg.setLeftClickListener(new CancelWalletClickListener(this, dlg));
			dlg.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dlg = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newTwoButtonDialog(this, false);
			dlg.setMessage(msg);
			dlg.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			dlg.setCallback(new ConfirmWalletCallback(this, dlg));
			dlg.show();
		}

	}

	/**
	 * Converts priceText to the shortfall reported by ScoreCalculator: the combined shortfall when
	 * needYuanbao is set, otherwise the primary one. Returns the absolute value, so the sign
	 * convention of the shortfall does not reach the message; non-digit text gives 0.
	 */
	public long getGiftPrice(boolean needYuanbao) {
		long remainMoney = 0;

		if (priceText != null && priceText.length() > 0
				&& priceText.matches("\\d*")) {
			int price = Integer.parseInt(priceText);

			if (!needYuanbao)
				remainMoney = ScoreCalculator
						.getPrimaryShortfall(price);
			else
				remainMoney = ScoreCalculator
						.getCombinedShortfall(price);
		}

		return Math.abs(remainMoney);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.view_back :
				cancelAndExit();
				break;
			// Selection flags are reset only when searchAdapter reports a changed selection. The
			// steps after this block always run, restoring mode 1, ending the search and emptying
			// searchResults and selectedUsers.
			case R.id.clear_ll :
				if (searchAdapter != null) {
					if (searchAdapter.selectionChanged) {
						selectedUser = null;
						searchAdapter.selectionChanged = false;
						selectButton.setEnabled(false);
						selectButton
								.setImageResource(R.drawable.toolbar_icon_ok_unopen);
						if (searchResults != null && searchResults.size() > 0) {
							for (int i = 0; i < searchResults.size(); i++) {
								((UserInfo2) searchResults
										.get(i)).selected = false;
							}
						}
						if (friendAdapter != null && friends != null && friends.size() > 0) {
							for (int i = 0; i < friends.size(); i++) {
								((UserInfo2) friends
										.get(i)).selected = false;
							}
							friendAdapter.selectionChanged = false;
							friendAdapter.notifyDataSetChanged();
						}
						if (favAdapter != null && favorites != null && favorites.size() > 0) {
							for (int i = 0; i < favorites.size(); i++) {
								((UserInfo2) favorites
										.get(i)).selected = false;
							}
							favAdapter.selectionChanged = false;
							favAdapter.notifyDataSetChanged();
						}
					}
					searchAdapter.notifyDataSetChanged();
				}
				selectedTab = tabLeftValue;
				switchSearchMode(selectedTab);
				searching = false;
				searchResults.clear();
				selectedUsers.clear();
				searchInput.setCompoundDrawables(null, null, null, null);
				break;
			case R.id.view_select :
				// The checked extra becomes the broadcast flag for either send path.
				if (isPackage) {
					sendGiftToBag(gift, selectedUser, checked, bagId);
				} else {
					sendGift(gift, selectedUser, checked);
				}
				break;
			case R.id.tab_left_rl :
				currentTab = tabLeftValue;
				switchTab(currentTab);
				break;
			case R.id.tab_right_rl :
				currentTab = tabRightValue;
				switchTab(currentTab);
				break;
			case R.id.find_btn :
				// searching is set even if the request is not sent. The progress text and the
				// hidden find button follow only when sendSearchRequest returns true.
				String key = searchInput.getText().toString();
				searching = true;
				if (sendSearchRequest(key)) {
					showLoading();
					progressText.setVisibility(View.VISIBLE);
					findButton.setVisibility(View.GONE);
				}
				break;
		}

	}

	/**
	 * Returns false without side effects when offline or not logged in. Otherwise it shows
	 * loading, hides the soft keyboard and broadcasts SEARCH_USER with type "uid" and the range as
	 * strings.
	 */
	boolean sendSearchRequest(String key) {
		if (App.checkNetAndLogin()) {
			showLoading();
			final Intent intent = new Intent(BroadcastActions.SEARCH_USER);
			intent.putExtra("key", key);
			intent.putExtra("type", "uid");
			intent.putExtra("start", "" + searchStart);
			intent.putExtra("end", "" + searchEnd);
			App.inputMethodManager.hideSoftInputFromWindow(
					searchInput.getWindowToken(), 0);
			SendGiftChooiceUserActivity.this.sendBroadcast(intent);
			return true;
		}

		return false;
	}

	@Override
	public void onXmppUiRefreshXianghu() {
		super.onXmppUiRefreshXianghu();
		// progressBarLayout is hidden before the check below, so an empty friend list always shows
		// the empty layout here.
		friendTotal = App.sessionStore.getFriendTotal();
		friends = App.sessionStore
				.getFriends(friendPage);
		progressBarLayout.setVisibility(View.GONE);
		if (friends != null && friends.size() > 0) {
			friendList.setVisibility(View.VISIBLE);
			noFriendLayout.setVisibility(View.GONE);
		} else {
			if (progressBarLayout.getVisibility() == View.GONE) {
				friendList.setVisibility(View.GONE);
				noFriendLayout.setVisibility(View.VISIBLE);
			}
		}
		friendAdapter.setUsers(friends);
		// If fewer friends are loaded than the total, for example 19 of 40, the more footer is
		// shown and the empty-state text switches to string_favorite_no_data; otherwise the footer
		// is hidden.
		if (friends.size() >= friendTotal) {
			moreLayout1.setVisibility(View.GONE);
		} else {
			noRecordText.setText(getString(R.string.string_favorite_no_data));
			moreLayout1.setVisibility(View.VISIBLE);
		}
		friendAdapter.notifyDataSetChanged();
	}

}
