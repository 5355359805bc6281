/*
 * Shows a member's K-song home: a header with avatar, rank, name, organization, signature and
 * total score, and two tabbed lists of audio entries, current and history, each paged 30 at a
 * time. The current page is requested by broadcasting an intent, and its result arrives in
 * onGeRenKGeDetails. The history page goes through LooveeService.controller and returns in
 * onXmppKgeHistoryInfo. Each result appends to its own list and adapter and toggles a load-more
 * footer and an empty view. Helper listener, receiver and callback classes reach the screen
 * through the static access methods to drive praise, flower popups and playback. Each tab has its
 * own AudioPlayTask, key item and reset flag, while orgId is shared and overwritten by whichever
 * result arrives last.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.FlowerListAdapter;
import com.elvavan.cnmeach.newpack.activity.NewPlazaAudioRecordActivity;
import com.elvavan.cnmeach.newpack.entity.FlowerSendResult;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.AudioItem;
import net.dalrira.ItemInfo;
import net.dalrira.KgeHomeInfo;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

/**
 * The activity is itself the playback callback for the current tab; the history tab uses the
 * separate historyCallback object.
 */
public class KgeHomeActivity extends BaseActivity implements View.OnClickListener, AudioPlayCallback {
	/**
	 * The member whose home is shown, read from the launching intent's "jid" extra and passed with
	 * every page request.
	 */
	String jid;
	ListView listView;
	CurrentRankAdapter currentAdapter;
	PopupWindow currentFlowerPopup;
	PopupWindow historyFlowerPopup;
	/**
	 * Set from the latest current or history result; speak_img treats null, empty or "0" as having
	 * no organization.
	 */
	String orgId;
	/**
	 * At most one task per tab is kept; a new play request stops the old task only if it is still
	 * playing.
	 */
	AudioPlayTask currentAudioTask;
	AudioPlayTask historyAudioTask;
	/**
	 * The rows whose playing flag and state code the callback methods update; each setter below
	 * does nothing while its row is null.
	 */
	AudioItem historyItem;
	AudioItem currentItem;
	private TextView rankValueView;
	private TextView kgeHomeView;
	private TextView orgNameView;
	private TextView signView;
	private TextView scoreView;
	private NetworkedCacheableImageView avatarView;
	TextView noDataView;
	private View currentFooter;
	private Button currentMoreButton;
	RelativeLayout currentMoreLayout;
	private RelativeLayout currentListLayout;
	private RelativeLayout historyListLayout;
	private ListView historyListView;
	private TextView historyNoDataView;
	HistoryRankAdapter historyAdapter;
	private View historyFooter;
	private Button historyMoreButton;
	private RelativeLayout historyMoreLayout;
	private final String tag = "KgeHomeActivity";
	private TextView currentTitleView;
	private TextView historyTitleView;
	
	/**
	 * Tab identifiers that updateTabs switches on; any other value leaves both tabs unchanged.
	 */
	private final int modeCurrent = 1;
	private final int modeHistory = 2;
	
	int tabMode = modeCurrent;
	
	// Accessors used by the listener, receiver and callback classes of this screen
	static void access$1400(KgeHomeActivity activity, int result) {
		activity.onCurrentPraised(result);
	}
	
	static void access$1600(KgeHomeActivity activity, View view) {
		activity.showHistoryFlowerPopup(view);
	}
	
	static void access$1700(KgeHomeActivity activity, AudioError error) {
		activity.showAudioError(error);
	}
	
	static void access$1800(KgeHomeActivity activity, String jid, int start, int count) {
		activity.requestCurrentPage(jid, start, count);
	}
	
	static void access$1900(KgeHomeActivity activity, String messageId, String organizationId, String receiverName) {
		activity.sendPraiseRequest(messageId, organizationId, receiverName);
	}
	
	static void access$2200(KgeHomeActivity activity, int result) {
		activity.onHistoryPraised(result);
	}
	
	static void access$2400(KgeHomeActivity activity, View view) {
		activity.showCurrentFlowerPopup(view);
	}
	
	static void access$2500(KgeHomeActivity activity, String url) {
		activity.playHistoryAudio(url);
	}
	
	static void access$2700(KgeHomeActivity activity, KgeHomeInfo info) {
		activity.bindInfo(info);
	}
	
	static void access$2800(KgeHomeActivity activity, boolean playing) {
		activity.setHistoryPlaying(playing);
	}
	
	static void access$3300(KgeHomeActivity activity, String url) {
		activity.playCurrentAudio(url);
	}
	
	static void access$4000(KgeHomeActivity activity, int state) {
		activity.updateHistoryItemState(state);
	}
	
	static void access$4200(KgeHomeActivity activity, int state) {
		activity.updateCurrentItemState(state);
	}
	
	/**
	 * pushActivity runs before super.onCreate. The receiver is registered before the layout is
	 * set, so result broadcasts can be handled once requests go out below.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		App.pushActivity(this, tag);
		super.onCreate(savedInstanceState);
		registerActions();
		jid = getIntent().getStringExtra("jid");
		setContentLayout(R.layout.k_ge_home_activity);
		initViews();
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.my_rank_layout).setOnClickListener(this);
		findViewById(R.id.info_img).setOnClickListener(this);
		findViewById(R.id.speak_img).setOnClickListener(this);
		// Both tabs load their first page at once, with offsets 0 and pageSize 30, so switching
		// tabs needs no further request.
		requestCurrentPage(jid, currentStart, pageSize);
		requestHistoryPage(jid, historyStart, pageSize);
		
		currentTitleView.setOnClickListener(this);
		historyTitleView.setOnClickListener(this);
	}
	
	/**
	 * A reset flag makes the tab reload from offset 0. The list is cleared only when that new page
	 * comes back non-empty.
	 */
	@Override protected void onResume() {
		super.onResume();
		if (resetCurrent) {
			currentStart = 0;
			requestCurrentPage(jid, currentStart, pageSize);
		}
		if (resetHistory) {
			historyStart = 0;
			requestHistoryPage(jid, historyStart, pageSize);
		}
	}
	
	/**
	 * One receiver handles the details result, the praise result, flower-sent success and the
	 * voice upload result; it is unregistered in onDestroy, finish or onExitActivity.
	 */
	private void registerActions() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyKGePersonalDetailsResult);
		filter.addAction(NotifyActions.notifyGetPraisePlazaVoiceResult);
		filter.addAction(NotifyActions.notifyPlazaSendFlowerSuccess);
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		registerReceiver(receiver, filter);
	}
	
	/**
	 * Each text view is blanked before it is set, and the avatar shows the default drawable until
	 * the network image loads.
	 */
	void bindInfo(KgeHomeInfo info) {
		avatarView.setImageResource(R.drawable.avatar__);
		avatarView.loadImage(App.getImageUrl(info.getAvatarUrl()), false, 10, "KgeHomeActivity");
		rankValueView.setText("");
		String rank = info.getRank();
		// A rank of "-1" is shown as a fixed string resource instead of the number.
		if ("-1".equals(rank)) {
			rank = getString(R.string.string_hundrend_add);
		}
		rankValueView.setText(rank);
		kgeHomeView.setText("");
		kgeHomeView.setText(info.getName());
		orgNameView.setText("");
		if (!TextUtils.isEmpty(info.getOrgName())) {
			// The organization name is wrapped in full-width parentheses and left blank when
			// empty.
			orgNameView.setText("（" + info.getOrgName() + "）");
		}
		signView.setText("");
		signView.setText(info.getSign());
		scoreView.setText("");
		// The total score is inserted into the string_zong_fen_shu format resource.
		String score = String.format(getString(R.string.string_zong_fen_shu), info.getTotalScore());
		scoreView.setText(score);
	}
	
	/**
	 * finish, onExitActivity and onDestroy can each run for the same screen. The null check plus
	 * clearing the field keeps unregisterReceiver from being called twice, which would throw
	 * IllegalArgumentException.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		if (currentAdapter != null) {
			// Adapters are released only here, not in finish, so their resources outlive finish
			// until the activity is destroyed.
			currentAdapter.release();
		}
		if (historyAdapter != null) {
			historyAdapter.release();
		}
	}
	
	@Override public void finish() {
		super.finish();
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		// Clearing both flags stops a later onResume from reloading a screen that is closing.
		resetHistory = false;
		resetCurrent = false;
	}
	
	@Override public void onExitActivity() {
		super.onExitActivity();
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		resetHistory = false;
		resetCurrent = false;
	}
	
	/**
	 * Footers are added before setAdapter on each ListView; both adapters wrap the live lists, so
	 * addAll plus notifyDataSetChanged refreshes the rows.
	 */
	private void initViews() {
		listView = (ListView) this.findViewById(R.id.listview);
		currentAdapter = new CurrentRankAdapter(this, currentList);
		listView.addFooterView(createCurrentFooter());
		listView.setAdapter(currentAdapter);
		noDataView = (TextView) this.findViewById(R.id.no_data_image);
		rankValueView = (TextView) this.findViewById(R.id.my_rank_value);
		kgeHomeView = (TextView) this.findViewById(R.id.my_k_ge_home);
		orgNameView = (TextView) this.findViewById(R.id.my_org_name);
		avatarView = (NetworkedCacheableImageView) this.findViewById(R.id.my_avater);
		signView = (TextView) this.findViewById(R.id.my_sign_txt);
		scoreView = (TextView) this.findViewById(R.id.scrore_txt);
		currentListLayout = (RelativeLayout) this.findViewById(R.id.current_listview_layout);
		historyListLayout = (RelativeLayout) this.findViewById(R.id.history_listview_layout);
		historyListView = (ListView) this.findViewById(R.id.history_listview);
		historyNoDataView = (TextView) this.findViewById(R.id.history_no_data_image);
		historyAdapter = new HistoryRankAdapter(this, historyList);
		historyListView.addFooterView(createHistoryFooter());
		historyListView.setAdapter(historyAdapter);
		currentTitleView = (TextView) this.findViewById(R.id.current_title);
		historyTitleView = (TextView) this.findViewById(R.id.history_title);
		// Applies the initial tab (current) so only one list layout is visible from the start.
		updateTabs();
	}
	
	boolean historyPendingFlag = false;
	
	View.OnClickListener historyAudioClickListener = new HistoryAudioClickListener(this);
	
	/** Formatted play time of the history row, set by historyCallback. */
	String historyProgressText = "";
	
	boolean currentPendingFlag = false;
	
	View.OnClickListener currentAudioClickListener = new CurrentAudioClickListener(this);
	
	/**
	 * The active tab title gets the highlight background and the brighter color, and only its list
	 * layout stays visible.
	 */
	private void updateTabs() {
		switch (tabMode) {
			case modeCurrent:
				currentTitleView.setBackgroundResource(R.drawable.society_kge_titlebg);
				historyTitleView.setBackgroundResource(0);
				currentTitleView.setTextColor(Color.parseColor("#ffb800"));
				historyTitleView.setTextColor(Color.parseColor("#d57d01"));
				showView(currentListLayout);
				goneView(historyListLayout);
				break;
			case modeHistory:
				historyTitleView.setBackgroundResource(R.drawable.society_kge_titlebg);
				currentTitleView.setBackgroundResource(0);
				historyTitleView.setTextColor(Color.parseColor("#ffb800"));
				currentTitleView.setTextColor(Color.parseColor("#d57d01"));
				showView(historyListLayout);
				goneView(currentListLayout);
				break;
			default:
				break;
		}
	}
	
	/**
	 * The "more" row starts hidden; the result handlers show it only when the server reports more
	 * entries.
	 */
	private View createCurrentFooter() {
		currentFooter = App.layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
		currentMoreButton = (Button) currentFooter.findViewById(R.id.get_more_btn);
		currentMoreLayout = (RelativeLayout) currentFooter.findViewById(R.id.more_layout);
		currentMoreLayout.setVisibility(View.GONE);
		currentMoreButton.setOnClickListener(new CurrentMoreClickListener(this));
		return currentFooter;
	}
	
	private View createHistoryFooter() {
		historyFooter = App.layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
		historyMoreButton = (Button) historyFooter.findViewById(R.id.get_more_btn);
		historyMoreLayout = (RelativeLayout) historyFooter.findViewById(R.id.more_layout);
		historyMoreLayout.setVisibility(View.GONE);
		historyMoreButton.setOnClickListener(new HistoryMoreClickListener(this));
		return historyFooter;
	}
	
	/**
	 * Dispatches the back button, rank layout, help icon, record icon and both tab titles.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.my_rank_layout:
				Intent intent = new Intent(this, OrganizationRankDetailsActivity.class);
				intent.putExtra("rank_flag", getString(R.string.string_organization_rank_from_kge));
				startActivityWithAnim(intent);
				break;
			case R.id.info_img:
				com.elvavan.cnmeach.newpack.util.WebViewLauncher.getInstance().openUrl(this, App.debugConfig.kgeHelpUrl);
				break;
			case R.id.speak_img:
				// Recording a broadcast requires an organization id. Without one, a centered toast
				// built from the current member's name is shown instead.
				if (orgId == null || TextUtils.isEmpty(orgId) || "0".equals(orgId)) {
					ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_kge_voice_broadcast_error, currentInfo.getName()));
				} else {
					Organization organization = new Organization();
					organization.setId(orgId);
					// The audio price from the chat holder is formatted into the
					// string_plaza_audio text and passed to the recorder with group "1" and the
					// organization.
					String message_t = LooveeService.instance.chatHolder.getAudioPrice();
					String price_s = String.format(getString(R.string.string_plaza_audio), message_t);
					Intent recordIntent = new Intent(this, NewPlazaAudioRecordActivity.class);
					recordIntent.putExtra("group", "1");
					recordIntent.putExtra("org", organization);
					recordIntent.putExtra("price", price_s);
					startActivityWithAnim(recordIntent);
				}
				break;
			case R.id.current_title:
				tabMode = modeCurrent;
				updateTabs();
				break;
			case R.id.history_title:
				tabMode = modeHistory;
				updateTabs();
				break;
			default:
				break;
		}
	}
	
	/**
	 * The loading indicator is hidden for every flag, but only flag 0 changes the list or the
	 * footer.
	 */
	@Override public void onXmppKgeHistoryInfo(RequestInfo result) {
		super.onXmppKgeHistoryInfo(result);
		final int flags = result.getFlags();
		hideLoading();
		switch (flags) {
			case 0:
				historyInfo = (KgeHomeInfo) result.getPayload();
				if (historyInfo != null) {
					ArrayList<AudioItem> tmp = historyInfo.getAudioList();
					if (tmp != null && tmp.size() > 0) {
						// A reset clears the old rows only when replacement rows arrived, so an
						// empty reload keeps the previous list on screen.
						if (resetHistory) {
							resetHistory = false;
							historyList.clear();
						}
						historyList.addAll(tmp);
						historyAdapter.notifyDataSetChanged();
					}
					// The footer follows the latest page only. For example, a first page of 30
					// with hasMore true shows "more", and a later page with hasMore false hides
					// it.
					if (historyInfo.hasMore()) {
						showView(historyMoreLayout);
					} else {
						goneView(historyMoreLayout);
					}
					
					// Empty view and list swap on the total row count, not on the size of this
					// page.
					if (historyList != null && historyList.size() > 0) {
						goneView(historyNoDataView);
						showView((View) historyListView);
					} else {
						showView(historyNoDataView);
						goneView(historyListView);
					}
					
					// The history result also overwrites orgId, so the record button uses
					// whichever result arrived last.
					orgId = historyInfo.getOrgId();
				}
				break;
		}
	}
	
	/**
	 * Start and count are sent as decimal strings, for example "30" and "30" for the second page.
	 * The loading indicator is shown before the controller is checked.
	 */
	final void requestHistoryPage(String jid, int start, int count) {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (LooveeService.controller != null) {
				LooveeService.controller.sendRequest(jid, "" + start, "" + count);
			}
		}
	};
	
	/**
	 * Handles the actions registered in registerActions; the screen passes itself in so the
	 * receiver can call back through the access methods.
	 */
	BroadcastReceiver receiver = new PraiseReceiver(this);
	
	
	/**
	 * The current result also fills the header through bindInfo and sets currentInfo, which the
	 * speak button and the flower popup read.
	 */
	@Override public void onGeRenKGeDetails(RequestInfo result) {
		super.onGeRenKGeDetails(result);
		final int flags = result.getFlags();
		hideLoading();
		switch (flags) {
			case 0:
				currentInfo = (KgeHomeInfo) result.getPayload();
				if (currentInfo != null) {
					ArrayList<AudioItem> tmp = currentInfo.getAudioList();
					if (tmp != null && tmp.size() > 0) {
						// Same reset rule as the history tab: the list is cleared only when the
						// new page has rows.
						if (resetCurrent) {
							resetCurrent = false;
							currentList.clear();
						}
						currentList.addAll(tmp);
						currentAdapter.notifyDataSetChanged();
					}
					if (currentInfo.hasMore()) {
						showView(currentMoreLayout);
					} else {
						goneView(currentMoreLayout);
					}
					
					if (currentList != null && currentList.size() > 0) {
						goneView(noDataView);
						showView((View) listView);
					} else {
						showView(noDataView);
						goneView(listView);
					}
					
					bindInfo(currentInfo);
					
					orgId = currentInfo.getOrgId();
				}
				break;
		}
	}
	
	/**
	 * Placeholders until the first results arrive, so the getters used in onClick and the flower
	 * popups have an object to read.
	 */
	KgeHomeInfo currentInfo = new KgeHomeInfo();
	ArrayList<AudioItem> currentList = new ArrayList<AudioItem>();
	KgeHomeInfo historyInfo = new KgeHomeInfo();
	ArrayList<AudioItem> historyList = new ArrayList<AudioItem>();
	/**
	 * Rows requested per page, for both tabs.
	 */
	private final int pageSize = 30;
	/**
	 * Offsets for the next request of each tab. They reset to 0 on reload and are set to the list
	 * size after a successful praise.
	 */
	int currentStart = 0;
	int historyStart = 0;
	/**
	 * The row the current praise or flower action refers to; found with indexOf, so matching
	 * follows AudioItem.equals.
	 */
	AudioItem currentKey = new AudioItem();
	AudioItem historyKey = new AudioItem();
	
	/**
	 * The current page goes out as a broadcast with jid, start and count as string extras; the
	 * reply arrives in onGeRenKGeDetails.
	 */
	void requestCurrentPage(String jid, int start, int count) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent rtent = new Intent();
			rtent.setAction(NotifyActions.actionRequestKGePersonalDetails);
			rtent.putExtra("jid", jid);
			rtent.putExtra("start", "" + start);
			rtent.putExtra("count", "" + count);
			sendBroadcast(rtent);
		}
	}
	
	/**
	 * Praise is sent as an app-wide broadcast carrying the message id, organization id and
	 * receiver name; the outcome comes back later through the receiver.
	 */
	void sendPraiseRequest(String messageId, String organizationId, String receiverName) {
		Intent intent = new Intent(NotifyActions.actionPraisePlazaVoice);
		intent.putExtra("msgid", messageId);
		intent.putExtra("orgid", organizationId);
		intent.putExtra("receiver", receiverName);
		App.appContext.sendBroadcast(intent);
	}
	
	/**
	 * Synchronized so the list lookup, the count increment and the offset update run as one step
	 * on this activity's lock.
	 */
	synchronized void onCurrentPraised(int result) {
		// Any nonzero result is shown as the already-praised message, and nothing changes.
		if (result != 0) {
			ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.string_plaza_audio_already_praise));
		} else {
			if (currentList != null && currentList.size() > 0) {
				// If the key row is no longer in the list, the praise is not counted locally and
				// no page is requested.
				int index = currentList.indexOf(currentKey);
				if (index != -1) {
					currentList.get(index).setPraiseCount((currentList.get(index).getPraiseCount() + 1));
					currentAdapter.notifyDataSetChanged();
					// Requests from the end of the list. For example, with 30 rows loaded it asks
					// for start 30 and count 30, and those rows are appended.
					currentStart = currentList.size();
					requestCurrentPage(jid, currentStart, pageSize);
					ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.string_praise_success));
				}
			}
		}
	}
	
	/**
	 * Mirror of onCurrentPraised for the history list, using historyKey and historyStart.
	 */
	synchronized void onHistoryPraised(int result) {
		if (result != 0) {
			ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.string_plaza_audio_already_praise));
		} else {
			if (historyList != null && historyList.size() > 0) {
				int index = historyList.indexOf(historyKey);
				if (index != -1) {
					historyList.get(index).setPraiseCount((historyList.get(index).getPraiseCount() + 1));
					historyAdapter.notifyDataSetChanged();
					historyStart = historyList.size();
					requestHistoryPage(jid, historyStart, pageSize);
					ToastUtil.getInstance().showCenterToast(App.appContext.getString(R.string.string_praise_success));
				}
			}
		}
	}
	
	/**
	 * The adapter is built every time, but the popup only opens when the flower list is non-empty.
	 * The icon of its first entry fills the free-flower prompt.
	 */
	void showCurrentFlowerPopup(View view) {
		ArrayList<ItemInfo> friendList = LooveeService.instance.flowerList;
		// The adapter carries the member id, the key row's message id, the organization and the
		// name, so a flower sent from the popup targets that row.
		FlowerListAdapter itemAdapter = new FlowerListAdapter(this, friendList, currentInfo.getId(), currentKey.getMsgId(), currentInfo.getOrgId(), currentInfo.getName());
		if (friendList.size() != 0) {
			ItemInfo itemInfo = friendList.get(0);
			String freePrompt = String.format(getString(R.string.string_plaza_send_flower_free_prompt), itemInfo.getIcon());
			currentFlowerPopup = GiftPopupManager.getInstance().showAdapterPopupWithTitle(this, view, getString(R.string.string_plaza_send_flower), itemAdapter,
					freePrompt);
		}
	}
	
	/**
	 * Same flow as the current popup, using historyInfo and historyKey.
	 */
	void showHistoryFlowerPopup(View view) {
		ArrayList<ItemInfo> friendList = LooveeService.instance.flowerList;
		FlowerListAdapter itemAdapter = new FlowerListAdapter(this, friendList, historyInfo.getId(), historyKey.getMsgId(), historyInfo.getOrgId(), historyInfo.getName());
		if (friendList.size() != 0) {
			ItemInfo itemInfo = friendList.get(0);
			String freePrompt = String.format(getString(R.string.string_plaza_send_flower_free_prompt), itemInfo.getIcon());
			historyFlowerPopup = GiftPopupManager.getInstance().showAdapterPopupWithTitle(this, view, getString(R.string.string_plaza_send_flower), itemAdapter,
					freePrompt);
		}
	}
	
	boolean resetCurrent = false;
	boolean resetHistory = false;
	
	/**
	 * An empty URL is ignored. The URL is resolved through App.getImageUrl and the file is cached
	 * under App.audioDir.
	 */
	void playCurrentAudio(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// A task that is not playing is simply replaced without stop being called.
		if (currentAudioTask != null && currentAudioTask.isPlaying()) {
			currentAudioTask.stop();
			currentAudioTask = null;
		}
		currentAudioTask = new AudioPlayTask(this, App.getImageUrl(url), App.audioDir, this);
		currentAudioTask.play();
	}
	
	void playHistoryAudio(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (historyAudioTask != null && historyAudioTask.isPlaying()) {
			historyAudioTask.stop();
			historyAudioTask = null;
		}
		// The history task reports to historyCallback, not to this activity, so its events update
		// historyItem rather than currentItem.
		historyAudioTask = new AudioPlayTask(this, App.getImageUrl(url), App.audioDir, historyCallback);
		historyAudioTask.play();
	}
	
	AudioPlayCallback historyCallback = new KgeAudioCallback(this);
	
	/**
	 * Used only by the error callbacks to clear the current row's playing flag.
	 */
	private void setCurrentPlaying(boolean playing) {
		if (currentItem != null) {
			currentItem.setPlaying(playing);
			currentAdapter.notifyDataSetChanged();
		}
	}
	
	void setHistoryPlaying(boolean playing) {
		if (historyItem != null) {
			historyItem.setPlaying(playing);
			historyAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Stores the code on the current row and redraws the list. Callbacks pass 0 on completion or
	 * error, 1 on load error, 2 on start or progress, and 3 on pause.
	 */
	void updateCurrentItemState(int state) {
		if (currentItem != null) {
			currentItem.setState(state);
			currentAdapter.notifyDataSetChanged();
		}
	}
	
	void updateHistoryItemState(int state) {
		if (historyItem != null) {
			historyItem.setState(state);
			historyAdapter.notifyDataSetChanged();
		}
	}
	
	@Override public void onPlayCompletion() {
		updateCurrentItemState(0);
	}
	
	@Override public void onPositionChanged(int msec) {
		
	}
	
	String progressText = "";
	
	/**
	 * Each tick stores the formatted time in progressText and redraws the row so the adapter can
	 * show it.
	 */
	@Override public void onProgress(int msec) {
		progressText = TimeFormatUtils.formatVoiceShort(msec);
		updateCurrentItemState(2);
	}
	
	@Override public void onPlayStart() {
		updateCurrentItemState(2);
	}
	
	@Override public void onPlayPause() {
		updateCurrentItemState(3);
	}
	
	/**
	 * Both error paths clear the playing flag and reset the state code to 0; onError also shows a
	 * toast.
	 */
	@Override public void onPlayError() {
		setCurrentPlaying(false);
		updateCurrentItemState(0);
	}
	
	@Override public void onError(AudioError error) {
		setCurrentPlaying(false);
		updateCurrentItemState(0);
		showAudioError(error);
	}
	
	/**
	 * Only the external-storage-out-of-range download error gets its own message; every other
	 * AudioError shows the generic one.
	 */
	void showAudioError(AudioError error) {
		String errMsg;
		switch (error) {
			case AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE:
				errMsg = getString(R.string.string_custom_gift_audio_error_no_enough_space);
				break;
			default:
				errMsg = getString(R.string.string_custom_gift_audio_error_unknow);
				break;
		}
		ToastUtil.getInstance().showCustomCenterToast(errMsg);
	}
	
	@Override public void onGrabSuccess(String url) {
		
	}
	
	@Override public void onLoadError() {
		updateCurrentItemState(1);
	}
	
	/**
	 * Both tabs stop playback whenever the screen leaves the foreground. The tasks are kept, not
	 * nulled.
	 */
	@Override protected void onPause() {
		super.onPause();
		if (currentAudioTask != null) {
			currentAudioTask.stop();
		}
		if (historyAudioTask != null) {
			historyAudioTask.stop();
		}
	}
	
}
