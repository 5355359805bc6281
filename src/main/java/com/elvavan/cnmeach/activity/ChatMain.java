/*
 * onCreate wires the views and listeners, registers the receivers, then openChat takes a partner
 * from the intent; onNewIntent reuses the same screen for a new partner. Outgoing messages are
 * built by newOutgoing and broadcast by sendOutgoing, which also shows them locally at once. Both
 * incoming and outgoing messages pass through appendReceivedMessage into the messages list and the
 * ChatMsgUtil adapter. The static instance and currentChat fields give other code the live screen
 * and its partner. Many handler, recorder and user fields are aliases of a few shared objects, so
 * acting on one name affects the others.
 */
package com.elvavan.cnmeach.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PageAdapter;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.adapter.ChatFaceGridAdapter;
import com.elvavan.cnmeach.newpack.adapter.ChatSceneGridAdapter;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ChatMsgUtil;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.util.UserProfileConverter;
import com.elvavan.cnmeach.view.PullToRefreshScrollView;
import com.elvavan.cnmeach.view.ResizeLayout;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.ChatFace;
import net.dalrira.ChatScene;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

/**
 * One-to-one chat with the user in the "info" extra (a UserInfo2, from the chat list, a profile or
 * a notification). Messages of this chat come from the session store (LoadHistoryTask, paged by
 * PAGE_SIZE) and live from the service (ChatMainBroadcastReceiver); text, voice, pictures, smileys,
 * faces and games go out as actionSendMessage broadcasts. The input bar switches between keyboard,
 * voice (hold ChatMainRecordTouchListener to talk), smiley and function panels through
 * messageHandler (ChatMainMessageHandler).
 */
public class ChatMain extends BaseActivity {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this screen, so an
	 * older ChatMain being destroyed does not clear a newer one.
	 */
	public static ChatMain instance;
	/**
	 * The chat shown last; the service clears it when the chat list is emptied.
	 */
	public static UserInfo2 currentChat;
	/**
	 * Set by onShopItemClick before the gift page opens; being static, it is shared by every chat
	 * screen.
	 */
	static ShopItem currentGift;
	static String goldLabel;
	/**
	 * Flipped by playSceneMusic together with pausing or starting musicPlayer; static, so the
	 * choice carries over between chat screens.
	 */
	static boolean musicEnabled = true;
	/**
	 * True while the chat was opened from the chat list; a profile opened from here then goes back
	 * to the chat instead of stacking another one.
	 */
	static boolean openedFromList = true;
	static final int PAGE_SIZE = 20;

	/**
	 * Key under which App.pushActivity records this screen.
	 */
	private final String tag = "ChatMain";
	/**
	 * chatUser through praiseTarget all receive the same UserInfo2 object in openChat, so a change
	 * made through one of them is seen through the others.
	 */
	public UserInfo2 chatUser;
	public UserInfo2 currentUser;
	UserInfo2 chatTarget;
	UserInfo2 targetProfile;
	UserInfo2 partner;
	UserInfo2 pendingPartner;
	UserInfo2 praiseTarget;
	UserInfo2 cachedRoomInfo;
	/**
	 * Profile converted from the partner in openChat; its isFollowed flag picks the follow label
	 * and the kind of favourite request.
	 */
	UserInfo2 userInfo;
	ArrayList messages = new ArrayList();
	/**
	 * Same list object as messages, not a copy: clearing or adding through either name changes
	 * both.
	 */
	ArrayList messageList = messages;
	ArrayList mergedItems = new ArrayList();
	ArrayList recentItems;
	ArrayList sceneList = new ArrayList();
	Message2 activeMessage;
	Message2 atMessage;
	Message2 pendingMessage;
	Message2 selectedMessage;
	Message2 chatDraft;
	Message2 contactSource;
	Object pendingItem;
	String pendingItemId;
	ChatScene selectedScene;
	String sceneKey;
	int sceneMode = 0;
	boolean scenesLoaded = false;
	ShopItem carItem;
	Intent finishedTaskIntent;
	String shareText;
	/**
	 * Reset to 0 on every openChat so history paging starts again for the new partner.
	 */
	int pageIndex = 0;
	int uploadMode = 0;
	int contextMenuMode = 0;
	int goldAmount = -1;
	int yuanbaoAmount = -1;
	int refuseCount = 0;
	int sitdownCount = 0;
	int sitdownState = 0;
	int waitState = 0;
	/**
	 * Counts the messages sent through sendOutgoing since this screen was created;
	 * checkSendInterval reads it.
	 */
	int sendCount = 0;
	int effectLock = 0;
	int altEffectLock = 0;
	/**
	 * Milliseconds. requestHistory adds its start to hintDelay, and checkInterval is how long the
	 * hello tip waits before message 605.
	 */
	long hintDelay = 3000L;
	long hideHintDelay = 5000L;
	long sendDelay = 1000L;
	long checkInterval = 60000L;
	/**
	 * Millisecond timestamps of a recording; getRecordDuration turns their difference into whole
	 * seconds.
	 */
	long recordStartTime;
	long recordEndTime;
	boolean isActive = true;
	/**
	 * True between onPause and onResume; isChatVisible combines it with isFinishing.
	 */
	public boolean isBackground = false;
	boolean isClosing = false;
	boolean acceptsTasks = false;
	boolean checkUnread = true;
	boolean hasHistory = true;
	boolean hasStoredMessages = false;
	boolean hasPendingItem = false;
	boolean animating = false;
	boolean keyboardShown = false;
	boolean voiceInputMode = false;
	boolean voicePanelShown = false;
	boolean emojiPanelShown = false;
	boolean morePanelShown = false;
	boolean panelCollapsed = true;
	boolean functionPanelOpen = false;
	boolean smileyPanelOpen = false;
	boolean photoPending = false;
	boolean favoriteRequesting = false;
	boolean praisePending = false;
	boolean dndPending = false;
	boolean kickoutSucceeded = false;
	boolean waitingGift = false;
	boolean waiterPanelPending = false;
	boolean taskRunning = false;
	boolean taskActive = false;
	boolean ownerSeated = false;
	boolean micBusy = false;
	boolean micFree = true;
	boolean voiceEnabled = true;
	boolean willSend = true;
	boolean recordCanceled = false;
	boolean recordCancelled = false;
	boolean recordInterrupted = false;
	boolean audioSent = false;
	boolean firstEffectOn = true;
	boolean secondEffectOn = true;
	boolean thirdEffectOn = true;
	boolean fourthEffectOn = true;

	ChatMsgUtil chatAdapter;
	PullToRefreshScrollView messageListView;
	EditText inputEdit;
	View inputBar;
	View voiceButton;
	View moreButton;
	View sendButton;
	View talkButton;
	/**
	 * Kept in a field so resetRecordButton can reattach the very same listener object.
	 */
	View.OnTouchListener talkTouchListener = new ChatMainRecordTouchListener(this);
	LinearLayout bottomPanel;
	ViewGroup panelContainer;
	View panelLayout;
	View panelIndicator;
	View functionPanel;
	ViewGroup servicesLayout;
	View menuAnchor;
	View popupAnchor;
	View touchOverlay;
	View bannerLayout;
	View waiterPanel;
	View chatInfoView;
	View orgIconView;
	View orgLevelView;
	View tagView;
	View rankView;
	View userInfoView;
	View userStatusView;
	View userActionView;
	View taskInfoView;
	View taskTipView;
	View taskTimerView;
	View taskActionView;
	View taskFooterView;
	View micView;
	View ownerSeat;
	View waitSeat;
	TextView goldText;
	View speakerContainer;
	View speakerView;
	View speakerRoundView;
	AnimationDrawable speakerAnimation = new AnimationDrawable();
	AnimationDrawable speakerRoundAnimation = new AnimationDrawable();
	PopupWindow menuPopup;
	PopupWindow tipPopup;
	PopupWindow recordPopup;
	PopupWindow recordDialog;
	CustomDialog praiseDialog;
	ProgressBar volumeBar;
	View normalHintView;
	View cancelHintView;
	File audioDirFile;
	VoiceRecorder recorder;
	VoiceRecorder voiceRecorder;
	VoiceRecorder audioRecorder;
	MediaPlayer musicPlayer;
	MediaPlayer voicePlayer;

	/**
	 * uiHandler and checkHandler are this same ChatMainMessageHandler, so all their message codes
	 * go through one queue and one handleMessage.
	 */
	Handler messageHandler = new ChatMainMessageHandler(this);
	Handler uiHandler = messageHandler;
	Handler checkHandler = messageHandler;
	/**
	 * giftHandler, volumeHandler, recordHandler and timerHandler are one ChatProgressHandler, so
	 * removeMessages(0) through volumeHandler also drops what=0 messages posted through the other
	 * three names.
	 */
	Handler giftHandler = new ChatProgressHandler(this);
	Handler volumeHandler = giftHandler;
	Handler recordHandler = giftHandler;
	Handler timerHandler = giftHandler;
	Handler animationHandler = new SpeckAnimationHandler(this);
	Handler seatHandler = new ChatRefreshHandler(this);
	Handler effectHandler = new ChatSendHandler(this);
	private Handler popupHandler = new PopupHandler(this);
	private Handler praiseHandler = new SendPraiseHandler(this);

	/**
	 * The three helper receivers are created and registered in registerChatReceivers;
	 * eventReceiver exists from construction and is registered there with its own IntentFilter.
	 */
	private ChatMainReceiver chatReceiver;
	private ChatMainBroadcastReceiver messageReceiver;
	private GiftResultReceiver giftReceiver;
	private ChatEventReceiver eventReceiver = new ChatEventReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentView(R.layout.chat_main5);
		// instance is set before the views and receivers are wired, so the static reference is
		// already live while they run.
		instance = this;
		initViews();
		// Order matters: initViews creates chatAdapter, whose partnerInfo openChat writes, and the
		// receivers are registered before openChat sends its requests so the answers can be
		// received.
		registerChatReceivers();
		openChat(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent; openChat then switches
		// partner and reloads on this same instance.
		setIntent(intent);
		openChat(intent);
	}

	/**
	 * Takes the chat partner from the "info" extra and shows the stored messages of this chat.
	 */
	private void openChat(Intent intent) {
		Serializable info = intent.getSerializableExtra("info");
		// A missing extra or one of another type closes the screen; instanceof is false for null.
		if (!(info instanceof UserInfo2)) {
			finish();
			return;
		}
		UserInfo2 user = (UserInfo2) info;
		// A blank user id is filled from the jid through removeMkTag, which changes the UserInfo2
		// object from the intent itself.
		if (StringUtils.isBlank(user.getUserId())) {
			user.setUserId(StringUtils.removeMkTag(user.getJid())); // a conversation knows its partner by jid only
		}
		chatUser = user;
		chatAdapter.partnerInfo = user;
		currentUser = user;
		chatTarget = user;
		targetProfile = user;
		partner = user;
		praiseTarget = user;
		currentChat = user;
		// The partner's host is the key under which openScene and removeScene save the chosen
		// scene.
		sceneKey = user.getHost();
		userInfo = UserProfileConverter.toUserProfile(user);
		showUserInfo(user);
		// Clearing the list and the paging state before loadChatHistory(true) keeps the previous
		// partner's messages from showing when onNewIntent switches chats.
		messages.clear();
		pageIndex = 0;
		hasStoredMessages = false;
		loadChatHistory(true);
		refreshFavoriteState();
		new LoadChatListTask(this).execute(new Void[0]);
		// The recharge-package and user-information requests go out only when App.checkNetAndLogin
		// passes; the jid extra names whose information is wanted.
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
			Intent request = new Intent(NotifyActions.actionRequestUserInfomation);
			request.putExtra("jid", user.getJid());
			sendBroadcast(request);
		}
	}

	private void initViews() {
		View.OnClickListener topListener = new ChatTopClickListener(this);
		// Ids missing from the layout are skipped by the null check, so one listener serves
		// whichever of these views exist.
		for (int id : new int[] { R.id.person_info, R.id.to_layout, R.id.pingjia_layout, R.id.sendgift_layout,
				R.id.more_layout, R.id.guanzhu_layout, R.id.iv_music }) {
			View v = findViewById(id);
			if (v != null) {
				v.setOnClickListener(topListener);
			}
		}
		findViewById(R.id.view_back).setOnClickListener(new BackClickListener(this));
		messageListView = (PullToRefreshScrollView) findViewById(R.id.chat_scroll_view);
		messageListView.setOnRefreshListener(new PageRefreshListener(this));
		ScrollView scrollView = messageListView.getRefreshableView();
		// The adapter draws into the inner ScrollView of the pull-to-refresh view and posts to
		// messageHandler; it must exist before openChat runs.
		chatAdapter = new ChatMsgUtil(this, scrollView, messageHandler, null, new ChatHidePanelListener(this));

		View.OnClickListener inputListener = new ChatInputClickListener(this);
		for (int id : new int[] { R.id.chat_write, R.id.chat_speak, R.id.chat_add, R.id.chat_send,
				R.id.chat_emoji, R.id.chat_image_btn, R.id.chat_take_photo_btn, R.id.approached_terms,
				R.id.chat_send_gift_btn, R.id.chat_change_scene_btn, R.id.chat_dnd_icon,
				R.id.chat_pingjia_btn, R.id.chat_datingprop_btn }) {
			View v = findViewById(id);
			if (v != null) {
				v.setOnClickListener(inputListener);
			}
		}
		// Unlike the loops above, these lookups have no null check, so the layout must contain
		// both game buttons.
		findViewById(R.id.chat_dice_btn).setOnClickListener(new DiceGameClickListener(this));
		findViewById(R.id.chat_morra_btn).setOnClickListener(new FingerGuessingClickListener(this));
		inputBar = findViewById(R.id.chat_input_bar);
		inputEdit = (EditText) findViewById(R.id.chat_input);
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		voiceButton = findViewById(R.id.chat_speak);
		moreButton = findViewById(R.id.chat_add);
		sendButton = findViewById(R.id.chat_send);
		talkButton = findViewById(R.id.chat_talk);
		talkButton.setOnTouchListener(talkTouchListener);
		bottomPanel = (LinearLayout) findViewById(R.id.chat_bottom_panel);
		panelLayout = findViewById(R.id.chat_panel_layout);
		panelContainer = (ViewGroup) findViewById(R.id.chat_panel_container);
		panelIndicator = findViewById(R.id.chat_panel_indicator);
		functionPanel = findViewById(R.id.chat_function_panel);
		servicesLayout = (ViewGroup) findViewById(R.id.chat_services_in_layout);
		menuAnchor = findViewById(R.id.more_layout);
		popupAnchor = findViewById(R.id.chat_popup_anchor);
		touchOverlay = findViewById(R.id.chat_touch_overlay);
		touchOverlay.setOnTouchListener(new ChatTouchListener(this));
		bannerLayout = findViewById(R.id.chat_banner_layout);
		findViewById(R.id.chat_banner_close).setOnClickListener(new HideBannerClickListener(this));
		waiterPanel = findViewById(R.id.chat_waiter_panel);
		chatInfoView = findViewById(R.id.chat_info);
		orgIconView = findViewById(R.id.org_icon);
		orgLevelView = findViewById(R.id.org_level);
		tagView = findViewById(R.id.user_tag);
		rankView = findViewById(R.id.user_rank);
		userInfoView = findViewById(R.id.user_info);
		userStatusView = findViewById(R.id.user_status);
		userActionView = findViewById(R.id.user_action);
		taskInfoView = findViewById(R.id.task_info);
		taskTipView = findViewById(R.id.task_tip);
		taskTimerView = findViewById(R.id.task_timer);
		taskActionView = findViewById(R.id.task_action);
		taskFooterView = findViewById(R.id.task_footer);
		micView = findViewById(R.id.chat_mic);
		ownerSeat = findViewById(R.id.owner_seat);
		waitSeat = findViewById(R.id.wait_seat);
		goldText = (TextView) findViewById(R.id.chat_gold_text);
		speakerContainer = findViewById(R.id.speaker_layout);
		speakerView = findViewById(R.id.speaker_view);
		speakerRoundView = findViewById(R.id.speaker_round_view);
		// The record overlay is inflated without a parent and held in a PopupWindow that
		// startRecording shows; the volume bar and hint views are looked up in it, not in the
		// activity layout.
		View recordView = LayoutInflater.from(this).inflate(R.layout.chat_record_layout, null);
		volumeBar = (ProgressBar) recordView.findViewById(R.id.record_volume);
		normalHintView = recordView.findViewById(R.id.record_hint);
		cancelHintView = recordView.findViewById(R.id.cancel_hint);
		recordPopup = new PopupWindow(recordView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Alias of recordPopup, so dismissing either name closes the same window.
		recordDialog = recordPopup;
		((ResizeLayout) findViewById(R.id.chat_root)).setOnResizeListener(new KeyboardVisibilityListener(this));
		// Starts in keyboard mode 100: text field visible, talk and send buttons hidden.
		setInputMode(this, 100);
	}

	private void registerChatReceivers() {
		// Each helper receiver is given the activity twice and registers itself; onDestroy
		// unregisters them in the same order.
		chatReceiver = new ChatMainReceiver(this, this);
		chatReceiver.register();
		messageReceiver = new ChatMainBroadcastReceiver(this, this);
		messageReceiver.register();
		giftReceiver = new GiftResultReceiver(this, this);
		giftReceiver.register();
		// Every service answer handled by eventReceiver must be listed here; an action left out of
		// this filter never reaches it.
		IntentFilter filter = new IntentFilter(NotifyActions.userStatusChange);
		filter.addAction(NotifyActions.getRecommendDateUserList);
		filter.addAction(NotifyActions.newDatingTaskArrived);
		filter.addAction(NotifyActions.datingTaskFinished);
		filter.addAction(NotifyActions.downloadAttachmentSuccess);
		filter.addAction(NotifyActions.exitChatroomSuccess);
		filter.addAction(NotifyActions.downloadAudioFileSuccess);
		filter.addAction(NotifyActions.downloadAudioFileFail);
		filter.addAction(NotifyActions.allDatingTaskFinished);
		filter.addAction(NotifyActions.downloadIconSuccess);
		filter.addAction(NotifyActions.actionResultBuyDatingSceneBackground);
		filter.addAction(NotifyActions.actionResultGetDatingSceneList);
		filter.addAction(NotifyActions.notifySendMsgFailed);
		filter.addAction(NotifyActions.receiveMessageReceipt);
		filter.addAction(NotifyActions.actionNotifyResponseHydrangeaBallResult);
		filter.addAction(NotifyActions.getAddFavoriteResult);
		filter.addAction(NotifyActions.getDeleteFavoriteResult);
		filter.addAction(NotifyActions.getUserInfomation);
		filter.addAction(NotifyActions.notifyGetTaskShareTextResult);
		filter.addAction(NotifyActions.notifyGetInvicationResult);
		filter.addAction(NotifyActions.notifyToUploadPhoto);
		registerReceiver(eventReceiver, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isBackground = false;
		isActive = true;
		if (chatUser != null) {
			// Unread messages for this jid are cleared each time the screen comes back to the
			// front, not only on creation.
			App.sessionStore.clearUnread(chatUser.getJid());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isBackground = true;
		// A draft is made only from non-blank input; chatDraft holds just the body, and
		// SubmitChatTask is started with a single empty string.
		if (chatUser != null && !StringUtils.isBlank(inputEdit.getText().toString())) {
			chatDraft = new Message2();
			chatDraft.setBody(inputEdit.getText().toString());
			new SubmitChatTask(this).execute(new String[] { "" });
		}
	}

	@Override
	protected void onDestroy() {
		// isClosing is raised before super.onDestroy, so code running during teardown can see that
		// the screen is closing.
		isClosing = true;
		super.onDestroy();
		chatReceiver.unregister();
		messageReceiver.unregister();
		giftReceiver.unregister();
		// unregisterReceiver throws when the receiver is not registered; the exception is printed
		// so the remaining cleanup still runs.
		try {
			unregisterReceiver(eventReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		stopPlayers();
		releaseRecorder();
		// Pending messages are removed so delayed work such as the 601 and 605 tip messages cannot
		// run after the screen is gone.
		messageHandler.removeCallbacksAndMessages(null);
		giftHandler.removeCallbacksAndMessages(null);
		if (chatAdapter != null) {
			chatAdapter.release();
		}
		if (instance == this) {
			instance = null;
		}
	}

	// ---- messages ----

	final void loadChatHistory(boolean fromStart) {
		// Runs LoadHistoryTask asynchronously; openChat, refreshChat and showUser all pass true.
		new LoadHistoryTask(this, fromStart).execute(new String[] { "" });
	}

	/**
	 * Nothing stored yet for this chat: the waiter's first-chat tip is shown (message 601) once the
	 * page has settled.
	 */
	final void requestHistory(int start) {
		// Example: with hintDelay 3000 and start 500, message 601 fires after 3500 ms.
		messageHandler.sendEmptyMessageDelayed(601, hintDelay + start);
	}

	final void refreshList() {
		if (chatAdapter != null) {
			chatAdapter.scheduleScroll();
		}
	}

	final void refreshChat() {
		loadChatHistory(true);
	}

	final void onResumeRefresh() {
		refreshChat();
	}

	final boolean isChatVisible() {
		return !isBackground && !isFinishing();
	}

	/**
	 * A message of this chat arrived from the service.
	 */
	final void appendReceivedMessage(Message2 message) {
		// Both the backing list and the adapter are updated here; adding to messages alone would
		// leave the view stale until setMessages is called.
		messages.add(message);
		chatAdapter.appendMessage(message);
	}

	/**
	 * A message this user sent was stored by the service.
	 */
	final void showNewMsg(Message2 message) {
		// Messages whose jid differs from the current partner's are dropped, which keeps other
		// conversations out of this chat.
		if (message != null && chatUser != null && chatUser.getJid().equals(message.getJid())) {
			appendReceivedMessage(message);
		}
	}

	/**
	 * A message from the waiter (tips such as "photo from a stranger") shown in this chat only.
	 */
	final void showWaiterMessage(Message2 message) {
		// The current time serves as id and msgId, giving a locally made message an id without
		// asking the service.
		message.setDate(new Date());
		message.setId(String.valueOf(System.currentTimeMillis()));
		message.setMsgId(message.getId());
		appendReceivedMessage(message);
	}

	final void onWaiterMessage() {
		waiterPanelPending = true;
	}

	final void onOtherChatMessage() {
		showMoreHint();
	}

	/**
	 * Message types used in this class: 0 text, 1 voice record, 3 picture, 24 game, 26 face.
	 */
	private Message2 newOutgoing(int type) {
		Message2 msg = new Message2();
		// Millisecond time is used for both ids, so two messages built in the same millisecond
		// share an id.
		String id = String.valueOf(System.currentTimeMillis());
		msg.setId(id);
		msg.setMsgId(id);
		msg.setType(type);
		// From is this session's jid; to and jid are the partner, and jid is what showNewMsg
		// compares to tell chats apart.
		msg.setFrom(App.Session.getJid());
		msg.setTo(chatUser.getJid());
		msg.setJid(chatUser.getJid());
		msg.setOutgoing(true);
		msg.setDate(new Date());
		return msg;
	}

	private void sendOutgoing(Message2 msg) {
		sendCount++;
		// The service is asked to send through a broadcast, and the message is appended locally at
		// once without waiting for a result.
		Intent intent = new Intent(NotifyActions.actionSendMessage);
		intent.putExtra("msg", msg);
		sendBroadcast(intent);
		appendReceivedMessage(msg);
	}

	/**
	 * Text typed in the input bar (after the forbidden words were starred out).
	 */
	final void sendTextMessage(String text) {
		// No partner, blank text or a partner without a jid ends the call silently.
		if (chatUser == null || StringUtils.isBlank(text) || isChatDisabled()) {
			return;
		}
		Message2 msg = newOutgoing(0);
		msg.setBody(text);
		sendOutgoing(msg);
	}

	/**
	 * A common sentence from the services menu goes out as it stands.
	 */
	final void sendQuickText(String text) {
		sendTextMessage(text);
	}

	/**
	 * A face picked in the smiley panel goes out as its text token ("{name}", or "{07}" for the
	 * numbered faces), which the bubbles turn back into the picture.
	 */
	final void sendSmiley(int smileyId) {
		// Example: if the table held 80 names, id 5 sends emoticons[5] while id 87 sends "{07}"
		// (87 - 80 = 7, zero-padded to two digits).
		sendTextMessage(smileyId < EmojiTable.emoticons.length ? EmojiTable.emoticons[smileyId]
				: String.format("{%02d}", smileyId - EmojiTable.emoticons.length));
	}

	final void sendFace(ChatFace face) {
		if (chatUser == null || face == null) {
			return;
		}
		Message2 msg = newOutgoing(26);
		msg.setAward(face);
		sendOutgoing(msg);
	}

	/**
	 * Games: "1" dice (1 to 6), "2" finger guessing (1 to 3). The throw goes out as a funny-prop
	 * message (type 24) whose subject is "game-result", which the bubbles animate.
	 */
	final void sendGame(String game) {
		if (chatUser == null) {
			return;
		}
		Message2 msg = newOutgoing(24);
		// Example: game "1" draws nextInt(6) + 1, giving a subject like "1-4"; any other game code
		// draws 1 to 3, such as "2-3".
		msg.setSubject(game + "-" + (1 + new java.util.Random().nextInt("1".equals(game) ? 6 : 3)));
		msg.setNowUse(true);
		sendOutgoing(msg);
	}

	final void sendRecord(String filePath, long duration) {
		if (chatUser == null || filePath == null) {
			return;
		}
		Message2 msg = newOutgoing(1);
		msg.setFilePath(filePath);
		msg.setFileName(new File(filePath).getName());
		msg.setRecLen(String.valueOf(duration));
		sendOutgoing(msg);
	}

	/**
	 * sendVoice and sendAudio are plain aliases of sendRecord.
	 */
	final void sendVoice(String filePath, long duration) {
		sendRecord(filePath, duration);
	}

	final void sendAudio(String filePath, long duration) {
		sendRecord(filePath, duration);
	}

	/**
	 * A picture (mode 0) is sent like any message; its upload result arrives as
	 * uploadAttachmentSuccess.
	 */
	final void uploadPhoto(String path, int mode) {
		if (chatUser == null || path == null) {
			return;
		}
		// photoPending stays true until onAttachmentUploaded reports success; the mode argument is
		// not read here.
		photoPending = true;
		Message2 msg = newOutgoing(3);
		msg.setFilePath(path);
		msg.setFileName(new File(path).getName());
		sendOutgoing(msg);
	}

	final void onAttachmentUploaded(boolean success) {
		photoPending = !success;
		refreshList();
	}

	static boolean checkSendInterval(ChatMain chat, String text) {
		// Allows the send when the list is empty, the text differs from the last sent text, or
		// fewer than 3 messages were sent; after three sends, repeating the last text returns
		// false.
		return chat.messages.size() == 0 || !text.equals(chat.lastSentText()) || chat.sendCount < 3;
	}

	private String lastSentText() {
		// Scans from the newest message for a text message sent from this session's jid; returning
		// null makes the equals check in checkSendInterval fail, so the send is allowed.
		for (int i = messages.size() - 1; i >= 0; i--) {
			Message2 m = (Message2) messages.get(i);
			if (m.getType() == 0 && App.Session.getJid().equals(m.getFrom())) {
				return m.getBody();
			}
		}
		return null;
	}

	final void processPendingMessage(Message2 message) {
		pendingMessage = null;
		appendReceivedMessage(message);
	}

	/**
	 * A dating-task message (type 35) was handled: mark it and show it.
	 */
	final void markMessageHandled(Message2 message) {
		// The store write is the only step taken here; showing the message is left to the caller.
		App.sessionStore.saveMessage(message);
	}

	final void showActiveMessage(Message2 message) {
		refreshList();
	}

	final void playActiveEffect(Message2 message) {
		beginEffect(1);
	}

	final void showTipDialog(Message2 message) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(message.getBody());
		dialog.onSignal();
	}

	final void showAtDialog(String subject) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(subject);
		dialog.onSignal();
	}

	/**
	 * Waiter greeting (type 20): shown in the hello tip, which hides again after a while.
	 */
	final void showHelloTip(String text, boolean hideLater) {
		TextView tip = (TextView) findViewById(R.id.chat_hello_tip);
		tip.setText(text);
		tip.setVisibility(View.VISIBLE);
		// With hideLater, message 605 is queued on checkHandler, the same handler as
		// messageHandler, after checkInterval (60000 ms by default).
		if (hideLater) {
			checkHandler.sendEmptyMessageDelayed(605, checkInterval);
		}
	}

	final void hideHelloTip() {
		hideViewById(R.id.chat_hello_tip);
	}

	final void showMoreHint() {
		showById(R.id.chat_more_hint);
	}

	public final View.OnLongClickListener createLongClickListener(Message2 message, View view) {
		return new ChatMainLongClickListener(this, message, view);
	}

	public final View.OnLongClickListener getLongClickListener(Message2 message, View view) {
		return createLongClickListener(message, view);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Copy (item 1) is offered only when contextMenuMode is 1; delete (item 2) is always
		// added.
		if (contextMenuMode == 1) {
			menu.add(0, 1, 0, R.string.string_copy_paste_plate);
		}
		menu.add(0, 2, 1, R.string.reconfirm_delete_msg);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Without a selected message the item goes to the superclass, so menus unrelated to a
		// message keep their default handling.
		if (selectedMessage == null) {
			return super.onContextItemSelected(item);
		}
		if (item.getItemId() == 1) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("msg", selectedMessage.getBody()));
		} else if (item.getItemId() == 2) {
			// The message is removed from the store by id and from the list by object identity,
			// then the adapter is rebuilt with setMessages(messages, -1).
			App.sessionStore.deleteMessage(selectedMessage.getId());
			messages.remove(selectedMessage);
			chatAdapter.setMessages(messages, -1);
		}
		// Cleared after either action, so a later menu needs a fresh selection.
		selectedMessage = null;
		return true;
	}

	// ---- input bar ----

	/**
	 * 100 keyboard, 101 hold-to-talk voice, 102 text typed (send button).
	 */
	static void setInputMode(ChatMain chat, int mode) {
		// Example: mode 101 hides the text field, shows the talk button and closes the keyboard;
		// 102 keeps the text field and shows the send button; any other mode, such as 100, hides
		// both buttons.
		chat.voiceInputMode = mode == 101;
		if (mode == 101) {
			chat.inputEdit.setVisibility(View.GONE);
			chat.talkButton.setVisibility(View.VISIBLE);
			chat.closeKeyboard();
		} else {
			chat.inputEdit.setVisibility(View.VISIBLE);
			chat.talkButton.setVisibility(View.GONE);
		}
		chat.sendButton.setVisibility(mode == 102 ? View.VISIBLE : View.GONE);
	}

	final void setKeyboardShown(boolean shown) {
		keyboardShown = shown;
		// Showing the keyboard marks the panels collapsed, which handleBack reads.
		if (shown) {
			panelCollapsed = true;
		}
	}

	/**
	 * The handler's panel messages run after the input bar has filled the bottom panel: it shows
	 * what it holds, the function panel is hidden. The open flags are the input bar's.
	 */
	final void resetInputPanel() {
		// The bottom panel is visible only while it holds child views.
		bottomPanel.setVisibility(bottomPanel.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		functionPanel.setVisibility(View.GONE);
	}

	final void hideAllPanels() {
		// Children are removed first, so resetInputPanel finds none and hides the bottom panel.
		bottomPanel.removeAllViews();
		resetInputPanel();
		panelLayout.setVisibility(View.GONE);
	}

	/** The + button's panel: pictures, photo, gifts, scene, rating, props and the games (the emoji button has its own). */
	final void loadEmojiPanel() {
		functionPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * The built-in smileys; a tap sends the smiley (SmileySelectListener).
	 */
	static void loadDefaultFaces(ChatMain chat, LinearLayout layout) {
		layout.removeAllViews();
		EmojiTable table = new EmojiTable();
		table.setCallback(new SmileySelectListener(chat));
		layout.addView(table.grid);
	}

	static void loadServerFaces(ChatMain chat, LinearLayout layout) {
		layout.removeAllViews();
		GridView grid = new GridView(chat);
		grid.setNumColumns(4);
		// Four columns; the click listener receives this grid's adapter together with the
		// activity.
		grid.setAdapter(new ChatFaceGridAdapter(chat, App.sessionStore.getServerFaces(), 0, 8));
		grid.setOnItemClickListener(new ContactItemClickListener(chat, (ChatFaceGridAdapter) grid.getAdapter()));
		layout.addView(grid);
	}

	final void deleteEmoji() {
		int start = inputEdit.getSelectionStart();
		// Removes the one character before the cursor; at position 0, or -1 with no selection,
		// nothing happens. Example: cursor at 5 deletes the range 4 to 5.
		if (start > 0) {
			inputEdit.getText().delete(start - 1, start);
		}
	}

	static void scrollToBottom(ChatMain chat, boolean animate) {
		chat.chatAdapter.scheduleScroll();
	}

	final void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
	}

	/**
	 * The services menu (common sentences, settings) slides in above the input bar.
	 */
	final void setServicesShown(boolean shown) {
		servicesLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	final void hideServices(View anchor, ViewGroup layout, int animType) {
		// A new ServicesLayoutHandler gets what=1, arg1=animType and the layout as obj; the anchor
		// argument is not used.
		android.os.Message msg = new ServicesLayoutHandler(this).obtainMessage(1, animType, 0, layout);
		msg.sendToTarget();
	}

	final void setBannerShown(boolean shown) {
		bannerLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	final boolean handleBack() {
		// With a panel open or the services menu visible, message 43 goes to messageHandler and
		// true marks the back press as consumed; otherwise the caller handles back as usual.
		if (!panelCollapsed || servicesLayout.getVisibility() == View.VISIBLE) {
			messageHandler.sendEmptyMessage(43);
			return true;
		}
		return false;
	}

	/**
	 * Chat is closed while the partner blocked it or the partner is gone.
	 */
	final boolean isChatDisabled() {
		return chatUser == null || StringUtils.isBlank(chatUser.getJid());
	}

	// ---- recording ----

	final void prepareRecord() {
		// Both cancel flags are reset and the normal hint is shown, so each press starts out as a
		// send.
		recordCancelled = false;
		recordCanceled = false;
		willSend = true;
		normalHintView.setVisibility(View.VISIBLE);
		cancelHintView.setVisibility(View.GONE);
	}

	final void startRecording(String dir) {
		// The file name is the current millisecond time plus .amr; 60 is passed to VoiceRecorder
		// with the directory.
		recorder = new VoiceRecorder(this, 60, dir, System.currentTimeMillis() + ".amr");
		// All three recorder fields point at one object, so stopRecording and releaseRecorder
		// reach it whichever name is used.
		voiceRecorder = recorder;
		audioRecorder = recorder;
		recorder.startRecording(new VoiceRecordListener(this));
		recordPopup.showAtLocation(messageListView, Gravity.CENTER, 0, 0);
	}

	final void stopRecording() {
		if (recorder != null) {
			recorder.stopRecording();
		}
	}

	final void stopRecord() {
		stopRecording();
	}

	final void afterRecordStop() {
		volumeHandler.removeMessages(0);
	}

	final void finishRecordUi() {
		if (volumeBar != null) {
			volumeBar.setProgress(0);
		}
	}

	final void dismissRecordDialog() {
		recordPopup.dismiss();
	}

	final void showRecordFailed() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.TxtRecordAudioError));
	}

	final void resetRecordButton() {
		talkButton.setOnTouchListener(talkTouchListener);
		talkButton.setEnabled(true);
	}

	final void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
		}
	}

	final long getRecordDuration() {
		// Whole seconds, at least 1. Example: start 1000 and end 3700 give 2; a 400 ms press gives
		// 0, which is raised to 1.
		return Math.max(1L, (recordEndTime - recordStartTime) / 1000L);
	}

	final void updateRecord(boolean enabled) {
		talkButton.setEnabled(enabled);
	}

	final void stopPlayers() {
		// The voice player is stopped, while the music player is only paused when playing, so a
		// later start resumes it.
		if (voicePlayer != null) {
			voicePlayer.stop();
		}
		if (musicPlayer != null && musicPlayer.isPlaying()) {
			musicPlayer.pause();
		}
		if (chatAdapter != null) {
			chatAdapter.stopPlayingVoice();
		}
	}

	final void onMicReleased() {
		micBusy = false;
		talkButton.setEnabled(true);
	}

	final void updateMic(int viewId, int state) {
		View v = findViewById(viewId);
		if (v != null) {
			// Only state 0 enables the view; any other state disables it.
			v.setEnabled(state == 0);
		}
	}

	// ---- partner, gifts, praise ----

	final void showUserInfo(UserInfo2 user) {
		updateUserInfo(user);
	}

	final void showUser(UserInfo2 user) {
		showUserInfo(user);
		loadChatHistory(true);
	}

	final void updateUserInfo(UserInfo2 user) {
		if (user == null) {
			return;
		}
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(user.getNick());
		userInfoView.setVisibility(View.VISIBLE);
	}

	final void onUserStatusChanged(int status) {
		// Status 0 hides the status view; any other value shows it.
		userStatusView.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
	}

	final void refreshFavoriteState() {
		TextView follow = (TextView) findViewById(R.id.guanzhu_text);
		if (follow != null && userInfo != null) {
			follow.setText(userInfo.isFollowed() ? R.string.cancle_favourite : R.string.set_attention);
		}
	}

	/**
	 * Follows or stops following the partner; the answer is getAddFavoriteResult /
	 * getDeleteFavoriteResult.
	 */
	final void onFollowClicked() {
		// favoriteRequesting is raised before the broadcast and blocks further taps until
		// something resets it.
		if (favoriteRequesting || chatUser == null || !App.checkNetAndLogin()) {
			return;
		}
		favoriteRequesting = true;
		showLoading();
		// The current follow state picks the request: followed sends the delete action, otherwise
		// the add action; a null userInfo counts as not followed.
		boolean followed = userInfo != null && userInfo.isFollowed();
		Intent intent = new Intent(followed ? NotifyActions.actionRequestDeleteUserFromMyFavoriteList
				: NotifyActions.actionRequestAddUserToMyFavoriteList);
		intent.putExtra("jid", chatUser.getJid());
		sendBroadcast(intent);
	}

	final void updateDndState() {
		showById(R.id.chat_dnd_icon);
	}

	final void sendGift() {
		if (chatUser == null) {
			return;
		}
		Intent intent = new Intent(this, GiftCategoryActivity.class);
		intent.putExtra("user", UserProfileConverter.toUserProfile(chatUser));
		launchPage(intent);
	}

	final void onShopItemClick(ShopItem item) {
		currentGift = item;
		sendGift();
	}

	final void showToastGiftSend(ShopItem gift, boolean success, String roomJid) {
		// The gift's name is appended to the success or failure string; roomJid is not read.
		String text = getString(success ? R.string.string_send_successfully : R.string.string_send_gift_fail)
				+ gift.getName();
		ToastUtil.getInstance().showCenterToast(text);
	}

	final void showToastForCode(int code) {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_send_gift_fail) + code);
	}

	final void refreshGold() {
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
		}
	}

	final boolean isNumeric(String text) {
		// TextUtils.isEmpty handles null and empty text before isDigits is consulted.
		return !TextUtils.isEmpty(text) && StringUtils.isDigits(text);
	}

	final void showCarAnim(ShopItem gift) {
		carItem = gift;
	}

	final void showCarAnim2(ShopItem gift) {
		showById(R.id.chat_car_anim);
	}

	final void showPraisePanel() {
		if (chatUser == null) {
			return;
		}
		Intent intent = new Intent(this, SendPraiseActivity.class);
		intent.putExtra("user", UserProfileConverter.toUserProfile(chatUser));
		launchPage(intent);
	}

	final void showEvaluateNoticeIfNecessary(UserInfo2 user) {
		praisePending = false;
	}

	final void showDatingProps() {
		Intent intent = new Intent(this, MyWallet.class);
		launchPage(intent);
	}

	final void showRechargeOptions() {
		CustomDialog dialog = CustomDialog.newTwoButtonDialog(this, false);
		dialog.setMessage(getString(R.string.string_no_money_alert));
		dialog.setPositiveListener(new WalletActionListener(this, dialog));
		dialog.onSignal();
	}

	final void closeRechargeDialog() {
		if (praiseDialog != null) {
			praiseDialog.dismiss();
		}
	}

	final void showInvitation() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_invite_success));
	}

	final void handleExpiredRequest() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
	}

	final void showMoreMenu() {
		CustomDialog dialog = CustomDialog.newListItemDialog(this, false,
				new String[] { getString(R.string.string_report_user), getString(R.string.dialog_cancel) });
		// The chosen row is delivered through setCancelCallback to ReportOptionListener.
		dialog.setCancelCallback(new ReportOptionListener(this));
		dialog.onSignal();
	}

	final void openExtraMenu() {
		setServicesShown(true);
	}

	static void openPartnerProfile(ChatMain chat, UserInfo2 user) {
		if (user == null) {
			return;
		}
		Intent intent = new Intent(chat, NewFriendInfo.class);
		intent.putExtra("user", UserProfileConverter.toUserProfile(user));
		chat.launchPage(intent);
	}

	final void openPlaza() {
		Intent intent = new Intent(this, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing MainActivity instead of
		// stacking a new one; the tab extra is 2.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab", 2);
		launchPage(intent);
	}

	final void showTaskResult(Intent intent) {
		taskActive = false;
	}

	final void resetTaskState() {
		taskRunning = true;
		taskActive = true;
	}

	final void showPendingItem(Object item) {
		pendingItem = null;
	}

	final void usePendingProp() {
		// Needs both a pending partner and an item id; unlike applySceneId, the request carries
		// that partner's jid as well as the id.
		if (pendingPartner == null || pendingItemId == null) {
			return;
		}
		Intent intent = new Intent(NotifyActions.actionRequestDatingSceneBackground);
		intent.putExtra("id", pendingItemId);
		intent.putExtra("jid", pendingPartner.getJid());
		sendBroadcast(intent);
	}

	// ---- scenes ----

	final void changeScene() {
		// When scenes are not loaded yet the request goes out, but the panel is still built at
		// once from the current, possibly empty, sceneList; refreshScenes rebuilds it while the
		// panel is visible.
		if (!scenesLoaded) {
			requestScenes();
		}
		View view = LayoutInflater.from(this).inflate(R.layout.chat_scene_layout, null);
		GridView grid = (GridView) view.findViewById(R.id.chat_scene_grid);
		ChatSceneGridAdapter adapter = new ChatSceneGridAdapter(this, sceneList, 0, sceneList.size());
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new ChatItemClickListener(this, adapter));
		// Old content is removed first, so repeated calls replace the grid instead of stacking
		// another.
		panelContainer.removeAllViews();
		panelContainer.addView(view);
		panelLayout.setVisibility(View.VISIBLE);
	}

	final void requestScenes() {
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(NotifyActions.actionRequestGetDatingSceneBackground));
		}
	}

	final void refreshScenes() {
		if (panelLayout.getVisibility() == View.VISIBLE) {
			changeScene();
		}
	}

	final void resetChatScene() {
		selectedScene = null;
		// Resource 0 removes the background image.
		findViewById(R.id.chat_scene_bg).setBackgroundResource(0);
	}

	static void selectScene(ChatMain chat, ChatScene scene, int mode) {
		if (scene == null) {
			return;
		}
		// Status 1 opens the scene at once; any other status asks first, with ChatPropCallback on
		// confirm and EmptyChatCallback on cancel. The mode argument is not read.
		if (scene.getStatus() == 1) {
			openScene(chat, scene);
		} else {
			CustomDialog dialog = CustomDialog.newTwoButtonDialog(chat, false);
			dialog.setMessage(chat.getString(R.string.string_buy_scene_price_difference));
			dialog.setPositiveListener(new ChatPropCallback(chat, scene));
			dialog.setNegativeListener(new EmptyChatCallback(chat));
			dialog.onSignal();
		}
	}

	static void openScene(ChatMain chat, ChatScene scene) {
		chat.selectedScene = scene;
		// The scene id is saved under the partner's host key; removeScene saves an empty id under
		// the same key.
		App.saveChatScene(chat.sceneKey, scene.getId());
		chat.loadSceneBackground(scene);
	}

	private void loadSceneBackground(ChatScene scene) {
		View bg = findViewById(R.id.chat_scene_bg);
		// Only tags the background view with the scene id; no image is set here.
		bg.setTag(scene.getId());
	}

	static void removeScene(ChatMain chat, ChatScene scene) {
		App.saveChatScene(chat.sceneKey, "");
		chat.resetChatScene();
	}

	/**
	 * Buys the scene for this chat; the answer is actionResultBuyDatingSceneBackground.
	 */
	static void applySceneId(ChatMain chat, String sceneId) {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestDatingSceneBackground);
			intent.putExtra("id", sceneId);
			chat.sendBroadcast(intent);
		}
	}

	static void playSceneMusic(ChatMain chat, ChatScene scene) {
		// Toggles playback: music that is playing is paused and the flag cleared, a player that is
		// not playing is started and the flag set, and with no player nothing changes.
		if (chat.musicPlayer != null && chat.musicPlayer.isPlaying()) {
			chat.musicPlayer.pause();
			musicEnabled = false;
		} else if (chat.musicPlayer != null) {
			chat.musicPlayer.start();
			musicEnabled = true;
		}
	}

	// ---- chat room seats (a chat with a host) ----

	final boolean isSeatTaken() {
		return ownerSeated;
	}

	final void refreshSeats() {
		// The seat counts as taken when the current user has a non-blank host.
		ownerSeated = currentUser != null && !StringUtils.isBlank(currentUser.getHost());
	}

	final void showSeatUnlock(int state, View seat) {
		if (seat != null) {
			seat.setVisibility(View.VISIBLE);
			seat.setTag(state);
		}
	}

	final void hideTurnLayout(String state) {
		hideViewById(R.id.turn_layout);
	}

	final void refreshTurnLayout(String state) {
		showById(R.id.turn_layout);
	}

	final void holdSeatState(String state) {
		// The state must be an integer string; Integer.parseInt throws NumberFormatException
		// otherwise, as it does in markSeatState.
		waitState = Integer.parseInt(state);
	}

	final void markSeatState(String state) {
		sitdownState = Integer.parseInt(state);
	}

	final void handleKickoutRefused() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_kick_msg));
	}

	// ---- effects (ChatSendHandler) ----

	final boolean isEffectAllowed() {
		return App.effectsEnabled;
	}

	final void beginEffect(int type) {
		// effectLock holds the effect type in progress; sendEffect resets it to 0.
		effectLock = type;
	}

	final void sendEffect(int type, String host) {
		effectLock = 0;
	}

	// ---- navigation ----

	final void launch(Intent intent) {
		// launch, launchPage and openActivity all start the page with the activity transition;
		// launchForResult does the same with a request code.
		startActivityWithAnim(intent);
	}

	final void launchPage(Intent intent) {
		startActivityWithAnim(intent);
	}

	final void launchForResult(Intent intent, int requestCode) {
		startActivityForResultWithAnim(intent, requestCode);
	}

	final void openActivity(Intent intent) {
		startActivityWithAnim(intent);
	}
}
