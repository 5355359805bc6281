/*
 * All talk with the rest of the app goes through broadcasts named in NotifyActions: requests leave
 * by sendBroadcast, and answers come back through the single receiver registered in onCreate.
 * Static fields (instance, the effect queue, the animation container, the music player) are shared
 * with the hall's helper classes and outlive the activity object, so onDestroy clears them only if
 * this object is still the registered instance. Text and voice history are paged separately, each
 * with its own history-id cursor. Gift requests are routed by gift type, and each shown effect
 * goes into a queue that a delayed runnable drains.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.newpack.adapter.WeddingChatListAdapter;
import com.elvavan.cnmeach.newpack.adapter.WeddingVoiceChatListAdapter;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MarqueeText;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.AnimationConfig;
import net.dalrira.ArticleInfo2;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.NamedCount;
import net.dalrira.NotifyActions;
import net.dalrira.OrderInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;

/**
 * The wedding hall of the couple named by the "marryId" extra (from MarryActivity and the
 * invitation). Joining sends actionRequestJoinWedding; WeddingHallReceiver fills in the couple,
 * the text and voice chat, the gifts and the ceremony state. Guests and the couple send text and
 * voice messages, gifts (flowers, balloons, kisses) and, for the couple, sweets and red packets;
 * each gift plays its effect through EffectQueueRunner one after another.
 */
public class WeddingHallActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate; onDestroy clears it only while it still points at this object, so a newer
	 * hall is not wiped out by an older one's destroy.
	 */
	public static WeddingHallActivity instance;
	static Context hallContext;
	/**
	 * Effects waiting to be shown; EffectQueueRunner takes them one at a time.
	 */
	static ArrayList<WeddingItemHolder> effectQueue = new ArrayList<WeddingItemHolder>();
	/**
	 * A static reference to a view of this activity; onDestroy nulls it together with instance,
	 * and resetWeddingViews checks it for null before use.
	 */
	static FrameLayout animationContainer;
	public static MediaPlayer animationPlayer;
	/**
	 * The music player for the ceremony, made lazily by playWeddingMusic and toggled by the sound
	 * button; handleStop(true) drops it so the next hall starts fresh.
	 */
	static WeddingVoicePlayer currentPlayer;
	static SimpleCallback pendingCallback;
	public static View pendingLoad;
	static String timeText = "";
	public static CharSequence currentPlayTime = "";
	static boolean autoPlay = false;
	static boolean adFlag = false;
	static boolean chatFlag = false;
	static boolean skipIntro = false;
	static boolean skipOutro = false;
	static boolean weddingFinished = false;
	static boolean weddingAnimPlayedA = false;
	static boolean weddingAnimPlayedB = false;

	private final String tag = "WeddingHallActivity";
	String marryId;
	/**
	 * Stays null until the join answer comes in; sending chat, paging and gift clicks all check it
	 * first.
	 */
	AnimationConfig joinWeddingInfo;
	/**
	 * The hall joined; same object as joinWeddingInfo once the join answer came.
	 */
	AnimationConfig weddingHall;
	OrderInfo weddingStatusInfo;
	ItemLists giftInfo;
	AnimationConfig weddingInfo;
	UserInfo2 currentUser;
	String role;
	String roleColor = "#ffffff";
	String husbandId;
	String wifeId;
	String husbandName;
	String wifeName;
	String husbandAvatar;
	String wifeAvatar;
	String weddingId;
	String weddingStatus;
	String startTime;
	String endTime;
	String hostUserId;
	/**
	 * 0 and 4 mean no ceremony is shown; resetWeddingViews forces 4.
	 */
	int weddingState;
	int effectState = 0;
	/**
	 * History cursors, where "0" means start from the newest page; refreshList with clear set
	 * resets both cursors to "0".
	 */
	String textHistoryId = "0";
	String voiceHistoryId = "0";
	String recordCursor = "0";
	int pageType = 0;
	boolean noMoreHistory = false;
	boolean textFirstLoad = true;
	boolean voiceFirstLoad = true;
	/**
	 * Raw lists: resetSelection casts every voiceMessages element to ArticleInfo2, so only that
	 * type may be put there.
	 */
	ArrayList textMessages = new ArrayList();
	ArrayList voiceMessages = new ArrayList();
	ArrayList nameList = new ArrayList();
	WeddingChatListAdapter chatAdapter;
	WeddingVoiceChatListAdapter voiceAdapter;
	WeddingVoiceChatListAdapter listAdapter;
	ListView chatListView;
	ListView voiceListView;
	PullToRefreshListView textLoadMore;
	PullToRefreshListView voiceLoadMore;
	PullToRefreshListView refreshView;
	PullToRefreshListView pageLoader;
	EditText messageEdit;
	TextView memberText;
	TextView timeView;
	MarqueeText marqueeView;
	String pendingText = "";
	LinearLayout effectContainer;
	FrameLayout animationLayout;
	View effectBanner;
	View effectTarget;
	View leftView;
	View rightView;
	ImageView firstEffectView;
	ImageView secondEffectView;
	ImageView thirdEffectView;
	ImageView wifeFrontView;
	ImageView husbandFrontView;
	ImageView startSlot;
	ImageView midSlot;
	ImageView endSlot;
	Button soundButton;
	Button stateButton;
	View touchTarget;
	View loadingView;
	ImageView playIcon;
	AnimationDrawable loadingAnim;
	boolean isLoading = false;
	/**
	 * Parallel to effectLabels, which onCreate fills in the same order of flower, balloon and
	 * kiss; index i of one array pairs with index i of the other.
	 */
	int[] effectIcons = { R.drawable.wedding_icon_flower, R.drawable.wedding_icon_balloon,
			R.drawable.wedding_icon_kiss };
	String[] effectLabels;
	/**
	 * Four icons paired by index with the four giftLabels: sweet, red packet, wantgift and
	 * bouquet.
	 */
	int[] giftIcons = { R.drawable.wedding_icon_sweet, R.drawable.wedding_icon_redpacket,
			R.drawable.wedding_icon_wantgift, R.drawable.wedding_icon_bouquet };
	String[] giftLabels;
	String sweetGoldCost;
	String sweetYuanbaoCost;
	String redPacketGoldCost;
	String redPacketYuanbaoCost;
	String wantGiftCost;
	String bouquetCost;
	String wantGiftPrice = "";
	ListItem sweetInfo;
	ListItem redPacketInfo;
	ShopItem selectedGift;
	String sendGiftUrl;
	String pendingGiftType;
	String kissName;
	int goldAmount = -1;
	int yuanbaoAmount = -1;
	/**
	 * Holds the check box state from the last sweet or red-packet confirm; it is passed on to the
	 * next such dialog's DelayedSendCallback.
	 */
	boolean skipConfirm = false;
	boolean animating = false;
	boolean isActive = false;
	boolean pressed = false;
	boolean consumed = false;
	CustomDialog giftMenu;
	ArticleInfo2 selectedTag;
	WeddingVoicePlayer voicePlayer;
	WeddingVoicePlayer autoPlayer;
	String audioSource;
	boolean userInitiated = false;
	boolean pausedByUser = false;
	boolean startNow = false;
	boolean autoPlayToggle = false;
	boolean playToggleState = false;
	/**
	 * Source of the next voice link for playNext; addHisToryList appends to it.
	 */
	WeddingVoicePlaylist playlist = new WeddingVoicePlaylist(this);
	VoiceRecorder voiceRecorder;
	PopupWindow recordPopup;
	ProgressBar volumeBar;
	View recordingHint;
	View cancelHint;
	boolean sendOnRelease = true;
	boolean recordCanceled = false;
	/**
	 * True whenever no recording runs; startRecord clears it and finishRecord sets it again, so
	 * stopRecording is called at most once per recording.
	 */
	boolean recordStopped = true;
	boolean wasPlayingBeforeRecord = false;
	long recordStartTime;
	long recordEndTime;
	String voiceFileUrl;
	String ceremonyEffect;
	View.OnClickListener clickListener = new WeddingHallDiscItemClickListener(this);
	Handler handler = new WeddingHallHandler(this);
	Handler recordHandler = new WeddingHallHandler2(this);
	/**
	 * The same Handler object as recordHandler, so cancelTimers also drops pending volume
	 * messages.
	 */
	Handler volumeHandler = recordHandler;
	Handler messageHandler = new WeddingHallMessageHandler(this);
	Runnable giftSentRunnable = new WeddingHallChatFlagSetter(this);
	Runnable wantGiftRunnable = new WeddingHallAdFlagSetter(this);
	Runnable jewelryRunnable = new PlayCeremonyRunnable(this);
	Runnable hideRunnable = new ResetStateRunnable(this);
	/**
	 * Posted 100 ms after each effect is queued; each post runs it once more.
	 */
	private Runnable effectRunner = new EffectQueueRunner(this);
	private WeddingHallReceiver receiver = new WeddingHallReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentView(R.layout.wedding_hall_activity);
		// The statics are set before any view or receiver work, and they are cleared again in
		// onDestroy.
		instance = this;
		hallContext = this;
		marryId = getIntent().getStringExtra("marryId");
		currentUser = App.Session;
		// The labels are built here and not as field initialisers because getString needs the
		// activity's resources, which are not ready while the fields are being initialised.
		effectLabels = new String[] { getString(R.string.string_wedding_flower),
				getString(R.string.string_wedding_balloon), getString(R.string.string_wedding_kiss) };
		giftLabels = new String[] { getString(R.string.string_wedding_sweet),
				getString(R.string.string_wedding_redpacket), getString(R.string.string_wedding_wantgift),
				getString(R.string.string_wedding_bouquet) };
		// Views are looked up before the receiver is registered and before the join request goes
		// out, so an answer finds them in place.
		initViews();
		registerHallReceiver();
		// The join request goes out only when online and logged in and with a non-blank marryId;
		// otherwise no loading is shown and the hall stays empty. onDestroy checks the same two
		// conditions before it sends the exit request.
		if (App.checkNetAndLogin() && !StringUtils.isBlank(marryId)) {
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestJoinWedding);
			intent.putExtra("marryId", marryId);
			sendBroadcast(intent);
			new MarryBroadcastTask(this).execute(new String[] { "" });
		}
	}

	private void initViews() {
		findViewById(R.id.view_back).setOnClickListener(this);
		animationContainer = (FrameLayout) findViewById(R.id.animation_container);
		animationLayout = (FrameLayout) findViewById(R.id.animation_layout);
		effectContainer = (LinearLayout) findViewById(R.id.effect_container);
		effectBanner = findViewById(R.id.effect_banner);
		effectTarget = findViewById(R.id.effect_target);
		leftView = findViewById(R.id.left_view);
		rightView = findViewById(R.id.right_view);
		memberText = (TextView) findViewById(R.id.member_text);
		timeView = (TextView) findViewById(R.id.time_text);
		marqueeView = (MarqueeText) findViewById(R.id.marquee_text);
		marqueeView.setClearListener(new WeddingHallTextScrollListener(this));
		startSlot = (ImageView) findViewById(R.id.start_slot);
		midSlot = (ImageView) findViewById(R.id.mid_slot);
		endSlot = (ImageView) findViewById(R.id.end_slot);
		stateButton = (Button) findViewById(R.id.state_button);
		stateButton.setOnClickListener(new WeddingHallStopClickListener(this));
		soundButton = (Button) findViewById(R.id.sound_button);
		soundButton.setOnClickListener(this);
		loadingView = findViewById(R.id.voice_loading);
		playIcon = (ImageView) findViewById(R.id.voice_play_icon);
		touchTarget = findViewById(R.id.main_layout);
		touchTarget.setOnTouchListener(new WeddingHallTouchListener(this));

		textLoadMore = (PullToRefreshListView) findViewById(R.id.text_chat_list);
		chatListView = textLoadMore.getListView();
		textLoadMore.setOnRefreshListener(new WeddingHallRefreshListener(this));
		// pageLoader and refreshView are only other names for the text and voice pull lists, not
		// further views.
		pageLoader = textLoadMore;
		voiceLoadMore = (PullToRefreshListView) findViewById(R.id.voice_chat_list);
		voiceListView = voiceLoadMore.getListView();
		voiceLoadMore.setOnRefreshListener(new VoiceButtonListener(this));
		refreshView = voiceLoadMore;
		findViewById(R.id.refresh_button).setOnClickListener(new WeddingHallRefreshClickListener(this));

		messageEdit = (EditText) findViewById(R.id.message_edit);
		messageEdit.addTextChangedListener(new TextLengthLimitWatcher(this));
		findViewById(R.id.send_button).setOnClickListener(this);
		findViewById(R.id.record_button).setOnTouchListener(new RecordTouchListener(this));
		// The sender layout hides itself when tapped and starts out hidden.
		findViewById(R.id.sender_layout).setOnClickListener(
				new HideViewListener(this, findViewById(R.id.sender_layout)));
		hideViewById(R.id.sender_layout);
	}

	private void registerHallReceiver() {
		// Every answer the hall reacts to must be listed here, because an action that is not in
		// this filter never reaches the receiver.
		IntentFilter filter = new IntentFilter(NotifyActions.notifyJoinWeddingResult);
		filter.addAction(NotifyActions.notifySendWeddingChatMsgResult);
		filter.addAction(NotifyActions.notifySendExitWeddingResult);
		filter.addAction(NotifyActions.notifySendWeddingChatMsgServerResult);
		filter.addAction(NotifyActions.notifyGetWeddingStatusResult);
		filter.addAction(NotifyActions.notifyWeddingHistoryMsg);
		filter.addAction(NotifyActions.notifyGetWeddingSendGiftForHusbandAndWife);
		filter.addAction(NotifyActions.notifyClickSugarAndRedpacket);
		filter.addAction(NotifyActions.notifyGetWeddingFinishResult);
		filter.addAction(NotifyActions.notifyWeddingGuestNum);
		filter.addAction(NotifyActions.notifyGetWeddingSendGiftForGuest);
		filter.addAction(NotifyActions.notifyWeddingGiftInfo);
		filter.addAction(NotifyActions.giveGiftsSuccess);
		filter.addAction(NotifyActions.giveGiftsFail);
		filter.addAction(NotifyActions.getRechargePackageList);
		filter.addAction(NotifyActions.notifyCheckWeddingChatIsShow);
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
		// exception is caught and only printed.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timers are cancelled before the players stop, so no queued message can restart playback;
		// leaving set to true also nulls the static players.
		cancelTimers();
		handleStop(true);
		if (!StringUtils.isBlank(marryId) && App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestExitWedding);
			intent.putExtra("marryId", marryId);
			sendBroadcast(intent);
		}
		// The queue is static, so effects still waiting would otherwise be shown in the next hall.
		effectQueue.clear();
		if (instance == this) {
			instance = null;
			hallContext = null;
			animationContainer = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			// The text is trimmed first, so blank input sends nothing; the input box is cleared
			// only after a send, and nothing is sent before the join answer has come.
			case R.id.send_button: {
				String text = messageEdit.getText().toString().trim();
				if (text.length() > 0 && joinWeddingInfo != null) {
					sendGroupChatMessage("text", text, "", joinWeddingInfo.getMarryId(), null, null);
					messageEdit.setText("");
				}
				break;
			}
			case R.id.sound_button:
				// When no player exists yet or it is paused, playWeddingMusic runs and the icon
				// switches to sound-on.
				if (currentPlayer != null && currentPlayer.isPlaying()) {
					currentPlayer.pause();
					soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_off);
				} else {
					playWeddingMusic();
					soundButton.setBackgroundResource(R.drawable.ceremony_botton_sound_on);
				}
				break;
			default:
				break;
		}
	}

	// ---- requests ----

	/**
	 * Text goes out as actionRequestSendWeddingChatMsg, a voice (fileId and length set) as
	 * actionRequestSendWeddingChatVoiceMsg.
	 */
	final void sendGroupChatMessage(String type, String body, String at, String marryId,
			String fileId, String length) {
		// When offline the message is dropped silently, with no retry and no feedback.
		if (!App.checkNetAndLogin()) {
			return;
		}
		Intent intent = new Intent("voice".equals(type) ? NotifyActions.actionRequestSendWeddingChatVoiceMsg
				: NotifyActions.actionRequestSendWeddingChatMsg);
		intent.putExtra("msgType", type);
		intent.putExtra("body", body);
		intent.putExtra("atUserJid", at);
		intent.putExtra("marryId", marryId);
		// A null fileId marks a text message; voiceLen is added only together with fileId.
		if (fileId != null) {
			intent.putExtra("fileId", fileId);
			intent.putExtra("voiceLen", length);
		}
		sendBroadcast(intent);
	}

	/**
	 * historyId is the paging cursor and count is the page size; the answer comes back as
	 * notifyWeddingHistoryMsg.
	 */
	final void getHisToryList(String historyId, int count, String marryId, String type) {
		Intent intent = new Intent(NotifyActions.actionRequestWeddingHistoryMsg);
		intent.putExtra("historyId", historyId);
		intent.putExtra("count", count);
		intent.putExtra("marryId", marryId);
		intent.putExtra("type", type);
		sendBroadcast(intent);
	}

	/**
	 * pageType and userId are not read, and the cursor is always textHistoryId; the call does
	 * nothing before the join answer.
	 */
	static void loadPage(WeddingHallActivity hall, int pageType, int count, String userId, String type) {
		if (hall.joinWeddingInfo != null) {
			hall.getHisToryList(hall.textHistoryId, count, hall.joinWeddingInfo.getMarryId(), type);
		}
	}

	/**
	 * The cursor argument is not read; voiceHistoryId is used in its place.
	 */
	static void requestRecords(WeddingHallActivity hall, String cursor, int count, String marryId,
			String type) {
		hall.getHisToryList(hall.voiceHistoryId, count, marryId, type);
	}

	static void requestHallInfo(WeddingHallActivity hall, String marryId) {
		Intent intent = new Intent(NotifyActions.actionRequestWeddingGiftInfo);
		intent.putExtra("marryId", marryId);
		hall.sendBroadcast(intent);
	}

	/**
	 * Guests' gifts (flower, balloon, kiss, wantgift, bouquet) go to
	 * actionRequestWeddingSendGiftForGuest; the couple's sweets and red packets to
	 * actionRequestWeddingSendGiftForHusbandAndWife.
	 */
	static void sendGift(WeddingHallActivity hall, String giftType, String marryId) {
		// For example, "sweet" goes to the couple action and "kiss" to the guest action; any type
		// other than sweet or redpacket counts as a guest gift.
		if (!App.checkNetAndLogin()) {
			return;
		}
		boolean couple = "sweet".equals(giftType) || "redpacket".equals(giftType);
		Intent intent = new Intent(couple ? NotifyActions.actionRequestWeddingSendGiftForHusbandAndWife
				: NotifyActions.actionRequestWeddingSendGiftForGuest);
		intent.putExtra("giftName", giftType);
		intent.putExtra("marryId", marryId);
		hall.sendBroadcast(intent);
	}

	/**
	 * The steps run in order: store the dialog's check box state, schedule giftSentRunnable after
	 * 100 ms, send the request, then clear pendingGiftType.
	 */
	final void confirmGift(String giftType, boolean dontAskAgain, String marryId) {
		skipConfirm = dontAskAgain;
		handler.postDelayed(giftSentRunnable, 100);
		sendGift(this, giftType, marryId);
		onGiftSent();
	}

	/**
	 * The price is put into string_cost_alert with String.format; the guest flag is not read, and
	 * confirming always sends with dontAskAgain set to false.
	 */
	static void showGiftConfirmDialog(WeddingHallActivity hall, String giftType, boolean guest, String price) {
		CustomDialog dialog = CustomDialog.newTwoButtonDialog(hall, false);
		dialog.setMessage(String.format(hall.getString(R.string.string_cost_alert), price));
		dialog.setPositiveListener(new DelayedSendCallback(hall, giftType, false));
		dialog.setNegativeListener(new IgnoreCallback(hall));
		dialog.onSignal();
	}

	/**
	 * info is not read; the dialog shows sweetGoldCost and carries the current skipConfirm into
	 * the send callback.
	 */
	static void showSweetDialog(WeddingHallActivity hall, ListItem info) {
		CustomDialog dialog = CustomDialog.newWeddingSugarDialog(hall, false, new SweetSwitchListener(hall),
				hall.sweetGoldCost);
		dialog.setPositiveListener(new DelayedSendCallback(hall, "sweet", hall.skipConfirm));
		dialog.onSignal();
	}

	static void showRedPacketDialog(WeddingHallActivity hall, ListItem info) {
		CustomDialog dialog = CustomDialog.newWeddingRedDialog(hall, false, new RedPacketSwitchListener(hall),
				hall.redPacketGoldCost);
		dialog.setPositiveListener(new DelayedSendCallback(hall, "redpacket", hall.skipConfirm));
		dialog.onSignal();
	}

	/**
	 * The sweets' or red packet's dialog was confirmed (its send button reports its check box): they rain.
	 */
	static void updateGiftSwitch(WeddingHallActivity hall, String giftType, String marryId, boolean enabled) {
		hall.confirmGift(giftType, enabled, marryId);
	}

	/**
	 * Tapped a falling sweet or red packet: ask the server for it.
	 */
	final void takeRed_Sugar(RankEntry entry) {
		// A null entry or being offline sends nothing; the hall's own marryId goes with the entry.
		if (entry != null && App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar);
			intent.putExtra("entry", entry);
			intent.putExtra("marryId", marryId);
			sendBroadcast(intent);
		}
	}

	/**
	 * context is used only to build the Intent; the screen is opened through the hall.
	 */
	static void giftUser(WeddingHallActivity hall, UserInfo2 user, BaseActivity context) {
		Intent intent = new Intent(context, com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity.class);
		intent.putExtra("user", user);
		hall.openPage(intent);
	}

	final void openUserCard(BaseActivity context, UserInfo2 user) {
		// The menu is kept in giftMenu so closeGiftMenu and hideSendGiftDialog can dismiss it
		// later.
		giftMenu = CustomDialog.newListItemDialog(context, false,
				new String[] { getString(R.string.string_send_gift), getString(R.string.dialog_cancel) });
		giftMenu.setCancelCallback(new WeddingHallGiftListener(this, user, context));
		giftMenu.onSignal();
	}

	public final void atUser(UserInfo2 user) {
		if (user != null) {
			// For example, the text "hi" becomes "hi@Ann " and the cursor moves to the end, after
			// the trailing space.
			messageEdit.append("@" + user.getNickname() + " ");
			messageEdit.setSelection(messageEdit.getText().length());
		}
	}

	final void onGiftClick(ShopItem item) {
		// The gift is stored before the join check, so showPremiumGiftAnimation has it even when
		// no request goes out.
		selectedGift = item;
		if (joinWeddingInfo == null) {
			return;
		}
		// A gift from the shop goes to the groom, like any gift to a user.
		Intent intent = new Intent(NotifyActions.actionRequestGiveGiftToUser);
		intent.putExtra("id", item.getTitle());
		intent.putExtra("jid", husbandId);
		intent.putExtra("notice", false);
		sendBroadcast(intent);
	}

	/**
	 * 601 (no gold), 602 and 822 (no yuanbao): the wallet is offered.
	 */
	final void toMarry(int code) {
		CustomDialog dialog = CustomDialog.newTwoButtonDialog(this, false);
		// Any code other than 601 gets the no-yuanbao text.
		dialog.setMessage(getString(code == 601 ? R.string.string_no_money_alert
				: R.string.chat_main_sendgift_fail_no_yuanbao_tips));
		dialog.setPositiveListener(new WeddingHallWalletCallback(this, dialog));
		dialog.onSignal();
	}

	final void showGiftSendError() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_send_gift_fail));
	}

	final boolean checkGoldNeedUpdate(String gold) {
		// True only when the string is not blank and StringUtils.isDigits accepts it.
		return !StringUtils.isBlank(gold) && StringUtils.isDigits(gold);
	}

	// ---- hall state ----

	final void refreshWeddingInfo() {
		// Both fields become the same object as joinWeddingInfo, which must be non-null here
		// because getMarryId is called on it below.
		weddingHall = joinWeddingInfo;
		weddingInfo = joinWeddingInfo;
		hostUserId = wifeId; // the bride throws the bouquet (the wantgift item is hers)
		setViewText(R.id.husband_name, husbandName);
		setViewText(R.id.wife_name, wifeName);
		// Both times are joined with " - "; a null time shows as the text "null".
		setViewText(R.id.time_text, startTime + " - " + endTime);
		requestHallInfo(this, joinWeddingInfo.getMarryId());
		updateWeddingView();
	}

	public final void refreshHall() {
		// Before a hall is known no request is sent, but the view is still updated.
		if (weddingHall != null) {
			requestHallInfo(this, weddingHall.getId());
		}
		updateWeddingView();
	}

	final void refreshViews() {
		updateWeddingView();
	}

	final void refreshPage() {
		refreshList(this, true);
	}

	static void refreshList(WeddingHallActivity hall, boolean clear) {
		if (hall.joinWeddingInfo == null) {
			return;
		}
		// With clear set, both lists are emptied and both cursors go back to "0"; otherwise paging
		// goes on from the current cursors. In both cases a page of 20 of each type is requested.
		if (clear) {
			hall.textMessages.clear();
			hall.voiceMessages.clear();
			hall.textHistoryId = "0";
			hall.voiceHistoryId = "0";
		}
		hall.getHisToryList(hall.textHistoryId, 20, hall.joinWeddingInfo.getMarryId(), "text");
		hall.getHisToryList(hall.voiceHistoryId, 20, hall.joinWeddingInfo.getMarryId(), "voice");
	}

	final void prepareRefresh() {
		noMoreHistory = true;
	}

	/**
	 * States 0 (not started) and 4 (finished) show the hall without the ceremony.
	 */
	final void updateWeddingView() {
		// For example, state 2 shows the ceremony and enables the button with the on text, while
		// state 4 hides it and disables the button.
		boolean ceremony = weddingState != 0 && weddingState != 4;
		if (ceremony) {
			showById(R.id.ceremony_layout);
		} else {
			hideViewById(R.id.ceremony_layout);
		}
		updateStateButton(this, stateButton, getStateText(this, ceremony), ceremony);
	}

	final void resetWeddingViews() {
		weddingState = 4;
		if (animationContainer != null) {
			animationContainer.removeAllViews();
		}
		updateWeddingView();
	}

	/**
	 * marryId is not read; only the stored name is shown.
	 */
	final void updateSoulMate(String marryId) {
		setViewText(R.id.husband_name, husbandName);
	}

	final void updateBestFriend(String marryId) {
		setViewText(R.id.wife_name, wifeName);
	}

	static String getStateText(WeddingHallActivity hall, boolean active) {
		return hall.getString(active ? R.string.string_wedding_on : R.string.string_wedding_off);
	}

	static void updateStateButton(WeddingHallActivity hall, Button button, String text, boolean active) {
		if (button != null) {
			button.setText(text);
			button.setEnabled(active);
		}
	}

	final void handleStop(boolean leaving) {
		// voicePlayer is stopped but kept; currentPlayer and animationPlayer are dropped only when
		// leaving, so a plain stop can be resumed.
		if (voicePlayer != null) {
			voicePlayer.stop();
		}
		if (currentPlayer != null) {
			currentPlayer.stop();
			if (leaving) {
				currentPlayer = null;
			}
		}
		if (leaving && animationPlayer != null) {
			animationPlayer.stop();
			animationPlayer = null;
		}
	}

	final void cancelTimers() {
		handler.removeCallbacksAndMessages(null);
		recordHandler.removeCallbacksAndMessages(null);
	}

	final void setHtmlText(TextView view, String html) {
		if (view != null) {
			view.setText(Html.fromHtml(html));
		}
	}

	final void setViewText(int viewId, String text) {
		View view = findViewById(viewId);
		// instanceof is false for null, so an id missing from the layout is ignored.
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}

	final void showView(int viewId) {
		showById(viewId);
	}

	final void refreshView(int viewId) {
		// Despite its name it hides the view.
		hideViewById(viewId);
	}

	final void releaseView(View view) {
		if (view != null) {
			view.clearAnimation();
		}
	}

	final void resetView(View view) {
		if (view != null) {
			view.clearAnimation();
			view.setVisibility(View.VISIBLE);
		}
	}

	final void showProgress() {
		// The same runnable is posted for both show and hide; only isLoading differs between the
		// two posts.
		isLoading = true;
		handler.post(new WeddingHallAudioLoadingRunnable(this));
	}

	final void hideProgress() {
		isLoading = false;
		handler.post(new WeddingHallAudioLoadingRunnable(this));
	}

	final void showPlaying() {
		hideProgress();
	}

	final void showReady() {
		hideProgress();
		setPlayIcon(this, R.drawable.plaza_icon_playing);
	}

	static void setPlayIcon(WeddingHallActivity hall, int resId) {
		// playIcon is found in initViews, so this must not run before onCreate.
		hall.playIcon.setVisibility(View.VISIBLE);
		hall.playIcon.setImageResource(resId);
	}

	/**
	 * 0 stopped, 1 load error, 2 playing, 3 paused: shown on the selected voice row.
	 */
	static void setPlayState(WeddingHallActivity hall, int state) {
		if (hall.selectedTag != null) {
			// For example, state 1 (load error) is stored as 0, while 2 and 3 are kept; with no
			// selected row nothing changes, not even currentPlayTime.
			hall.selectedTag.setCount(state == 2 ? 2 : state == 3 ? 3 : 0);
			currentPlayTime = timeText;
			if (hall.listAdapter != null) {
				hall.listAdapter.notifyDataSetChanged();
			}
		}
	}

	static void updateVoiceState(WeddingHallActivity hall, boolean playing) {
		// Only a stop acts here; when playing is true nothing changes.
		if (!playing && hall.selectedTag != null) {
			hall.selectedTag.setCount(0);
			if (hall.listAdapter != null) {
				hall.listAdapter.notifyDataSetChanged();
			}
		}
	}

	static void updateProgress(WeddingHallActivity hall, int progress) {
		// volumeBar is null until the record popup has been built.
		if (hall.volumeBar != null) {
			hall.volumeBar.setProgress(progress);
		}
	}

	// ---- voices ----

	static void startVoice(WeddingHallActivity hall, String link) {
		// audioSource always takes the link, but the player is made only on the first call; later
		// callers must set the source on voicePlayer themselves, as playNext does.
		hall.audioSource = link;
		if (hall.voicePlayer == null) {
			hall.createVoicePlayer(link);
		}
	}

	final void createVoicePlayer(String source) {
		voicePlayer = new WeddingVoicePlayer(this, new WeddingHallAudioPlayerListener(this));
		voicePlayer.setSource(source);
	}

	static void createPlayer(WeddingHallActivity hall, String source) {
		// A separate player from voicePlayer; handleStop does not stop it.
		hall.autoPlayer = new WeddingVoicePlayer(hall, new WeddingHallAudioPlayerListener(hall));
		hall.autoPlayer.setSource(source);
	}

	/**
	 * The next voice after the one that just ended, if any.
	 */
	final void playNext() {
		// A null item ends the chain of voices.
		String next = playlist.getNextItem();
		if (next != null) {
			startVoice(this, next);
			voicePlayer.setSource(next);
			voicePlayer.start();
		}
	}

	final void playWeddingMusic() {
		// Nothing plays without a join answer or with a blank voice source; the player is reused
		// and its source set again on every call.
		if (weddingInfo == null || StringUtils.isBlank(weddingInfo.getVoiceSource())) {
			return;
		}
		if (currentPlayer == null) {
			currentPlayer = new WeddingVoicePlayer(this, new WeddingHallAudioPlayerListener(this));
		}
		currentPlayer.setSource(weddingInfo.getVoiceSource());
		currentPlayer.start();
	}

	final void resetSelection() {
		// Every voice row except the selected one is reset to state 0.
		for (Object o : voiceMessages) {
			ArticleInfo2 info = (ArticleInfo2) o;
			if (info != selectedTag) {
				info.setCount(0);
			}
		}
	}

	final void addHisToryList(ArticleInfo2 info) {
		playlist.add(info.getLink());
	}

	// ---- recording ----

	final void prepareRecordView() {
		recordCanceled = false;
		sendOnRelease = true;
	}

	final void startRecord(String dir) {
		// The limit of 60 goes to VoiceRecorder, and the file name is the current millisecond
		// count plus ".amr", so each recording gets a new file.
		voiceRecorder = new VoiceRecorder(this, 60, dir, System.currentTimeMillis() + ".amr");
		voiceRecorder.startRecording(new RecordProgressListener(this));
		recordStopped = false;
	}

	final void onRecordStarted() {
		// Whether the voice was playing is noted before the pause, because the pause would make it
		// read false.
		wasPlayingBeforeRecord = voicePlayer != null && voicePlayer.isPlaying();
		if (voicePlayer != null) {
			voicePlayer.pause();
		}
		if (currentPlayer != null) {
			currentPlayer.pause();
		}
	}

	final void showRecordDialog() {
		// The popup and its views are built once and reused for every later recording.
		if (recordPopup == null) {
			View view = getLayoutInflater().inflate(R.layout.chat_record_layout, null);
			volumeBar = (ProgressBar) view.findViewById(R.id.record_volume);
			recordingHint = view.findViewById(R.id.record_hint);
			cancelHint = view.findViewById(R.id.cancel_hint);
			recordPopup = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	final void showRecordPopup() {
		showRecordDialog();
		recordPopup.showAtLocation((View) findViewById(R.id.main_layout), android.view.Gravity.CENTER, 0, 0);
	}

	/**
	 * 60000 ms equals the 60 passed to VoiceRecorder in startRecord.
	 */
	final void startVolumeUpdates() {
		// RecordProgressListener posts each amplitude to volumeHandler (message 0); the stop message
		// 3 ends the recording at the limit.
		recordHandler.sendEmptyMessageDelayed(3, 60000L);
	}

	final void finishRecord() {
		// The pending stop message is removed first, so a manual stop is not followed by a second
		// one at the limit.
		recordHandler.removeMessages(3);
		if (voiceRecorder != null && !recordStopped) {
			voiceRecorder.stopRecording();
			recordStopped = true;
		}
		if (recordPopup != null) {
			recordPopup.dismiss();
		}
	}

	final String getRecordLength() {
		// Whole seconds rounded down, never less than 1; for example, 2500 ms gives "2" and 400 ms
		// gives "1".
		return String.valueOf(Math.max(1, (recordEndTime - recordStartTime) / 1000));
	}

	final String getVoiceParams() {
		return getRecordLength();
	}

	// ---- gifts and effects ----

	/**
	 * Queues the effect; EffectQueueRunner shows the queue in order.
	 */
	final void showGiftAnimation(WeddingType type, Object data) {
		// The holder keeps the type and data; the queue is static and shared with
		// EffectQueueRunner.
		WeddingItemHolder holder = new WeddingItemHolder(this);
		holder.type = type;
		holder.data = data;
		effectQueue.add(holder);
		handler.postDelayed(effectRunner, 100);
	}

	final void showPremiumGiftAnimation(WeddingType type) {
		// Uses the gift stored by onGiftClick, which is null if none was clicked.
		showGiftAnimation(type, selectedGift);
	}

	static void showBanner(View banner, Animation animation) {
		if (banner != null) {
			banner.setVisibility(View.VISIBLE);
			banner.startAnimation(animation);
		}
	}

	final Animation getBannerAnimation() {
		return AnimationUtils.loadAnimation(this, R.anim.wedding_banner_in);
	}

	final void startWeddingAnimation() {
		// animationContainer must still be set, since onDestroy nulls it;
		// App.weddingAnimationStarted is set before the effect starts.
		View view = getLayoutInflater().inflate(R.layout.wedding_animation_layout, null);
		wifeFrontView = (ImageView) view.findViewById(R.id.imgae_wife_front);
		husbandFrontView = (ImageView) view.findViewById(R.id.imgae_husband_front);
		animationContainer.addView(view);
		App.weddingAnimationStarted = true;
		showWeddingAnimation(weddingId, wifeFrontView, husbandFrontView);
		updateWeddingView();
	}

	/**
	 * weddingId and both image views are not read; only the container and weddingHall are used.
	 */
	final void showWeddingAnimation(String weddingId, ImageView wifeView, ImageView husbandView) {
		pendingLoad = animationContainer;
		AnimationEffects.showWeddingAnimation(weddingHall);
	}

	final void setCurtainClosed(ImageView curtain) {
		curtain.setVisibility(View.VISIBLE);
	}

	final void setFrontImage(View view) {
		if (view != null) {
			view.bringToFront();
		}
	}

	final void setupGiftViewsA() {
		// The static flags record that the effect views were set up.
		weddingAnimPlayedA = true;
		showById(R.id.effect_container);
	}

	final void setupGiftViewsB() {
		weddingAnimPlayedB = true;
		if (firstEffectView != null) {
			firstEffectView.setVisibility(View.VISIBLE);
		}
	}

	final void setupGiftViewsC() {
		if (secondEffectView != null) {
			secondEffectView.setVisibility(View.VISIBLE);
		}
		if (thirdEffectView != null) {
			thirdEffectView.setVisibility(View.VISIBLE);
		}
	}

	final void onGiftSent() {
		// Both send callbacks only clear the pending gift type.
		pendingGiftType = null;
	}

	final void onWantGiftSent() {
		pendingGiftType = null;
	}

	final void closeGiftMenu() {
		if (giftMenu != null) {
			giftMenu.dismiss();
		}
	}

	final void closeWantGiftMenu() {
		closeGiftMenu();
	}

	final void closeGiftPanel() {
		hideViewById(R.id.effect_container);
	}

	final void closeGiftHint() {
		hideViewById(R.id.sender_layout);
	}

	final void hideSendGiftDialog() {
		closeGiftMenu();
	}

	final void openPage(Intent intent) {
		startActivityWithAnim(intent);
	}
}
