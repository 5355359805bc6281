package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SettingMyDnd;
import com.elvavan.cnmeach.branch.audio.VoicePlayback;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.util.recorder.AudioRecorder;
import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ChatBarMsgUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PullToRefreshScrollView;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import net.calnovan.LooveeService;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;
import net.dalrira.ChatFace;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.SkillInfo;

/**
 * A chat bar: the bar's messages (ChatBarMsgUtil draws them into chatContainer inside
 * pullRefreshScroll), its members, the input bar with text, voice, emoji, skills and games, red
 * packets, gifts and the owner's automatic exit. The bar comes in the intent ("chatbar", a
 * ChatbarInfo; "re_entry" when the user returns to the bar he was already in). Requests go out as
 * "chatbar" packets through PacketSender and as NotifyActions broadcasts; results come back as
 * EventBus events (the BaseActivity hooks below) and as the broadcasts the ChatBar*Receivers
 * listen to. Most of the screen's behaviour lives in the package's listeners, handlers and
 * receivers, which read and write the state kept here.
 */
public class ChatBarActivity extends TitleBarActivity {

	/* ------------------------------ shared state ------------------------------------------- */

	/**
	 * Length of the voice message playing, in ms (ChatBarMsgUtil sets it); the voice animation
	 * stops that long after playback starts.
	 */
	public static int chatBarState = 0;
	static final int hideDelay = 3000;
	static boolean musicEnabled = true;
	static ShopItem pendingGift;
	static String goldText;

	ChatbarInfo chatBar;
	UserInfo2 currentUser;
	UserInfo2 chatBarHelper;
	String currentMember;
	String chatSessionId;
	String pendingSessionKey;
	String currentTabId = "-1";
	String taskShareText;
	Intent pendingIntent;
	Intent rightInfoIntent;
	Object pendingTask;
	Object praiseTarget;
	View animationTarget;
	Bitmap pendingBitmap;
	Message2 clickedVoiceMessage;
	Message2 waiterMessage;
	ArrayList pendingUsers = new ArrayList();
	ArrayList cachedItems = new ArrayList();
	ArrayList enterUsers = new ArrayList();
	ArrayList giftItems = new ArrayList();
	ArrayList messageList = new ArrayList();
	Object contactProvider;

	ChatBarMsgUtil msgUtil;
	AudioRecorder audioRecorder;
	File recordFile;
	MediaPlayer bgMusicPlayer;
	VoicePlayback playerManager = new VoicePlayback();
	Object pullState;

	int messageCount = 0;
	int notifyCount = 0;
	int pendingCount = 0;
	int resultCount = 0;
	int attemptCount = 0;
	int sendState = 0;
	int sendMode = 0;
	int packetNum = 0;
	int goldAmount = 0;
	int autoExitSeconds = 0;
	int speakCountdownSeconds = 0;
	long lastRefreshTime = 0;
	long lastRefreshTime2 = 0;
	long lastSendTime = 0;
	long retryDelay = 5000;
	long warnDelay = 1000;

	boolean isResumed = false;
	boolean isPaused = false;
	boolean isReady = false;
	boolean isActive = false;
	boolean isFinished = false;
	boolean isFollowPending = false;
	boolean isInputBlocked = false;
	boolean isLoadingMore = false;
	boolean isMenuOpen = false;
	boolean isShareResult = false;
	boolean isStickOn = false;
	boolean isTalking = false;
	boolean isUserInfoOpen = false;
	boolean isCarShowing = false;
	boolean gridShown = false;
	boolean hasNewMessage = false;
	boolean hasPendingGift = false;
	boolean hasReplied = false;
	boolean needRemind = false;
	boolean needSendHint = false;
	boolean canNotify = true;
	boolean muted = false;
	boolean autoPlay = true;
	boolean autoPlayNextVoice = true;
	boolean autoRead = true;
	boolean autoExitCanceled = false;
	boolean animationStopped = false;
	boolean photoPending = false;
	boolean praiseSending = false;
	boolean recordEnabled = true;
	boolean recordFinished = false;
	boolean recordValid = false;
	boolean sceneListLoaded = false;
	boolean userInfoVisible = false;
	boolean initialized2 = false;

	/* ------------------------------ views -------------------------------------------------- */

	TextView chatTitle;
	TextView titleText;
	TextView nameText;
	TextView ageText;
	TextView autoExitText;
	TextView clickableCountText2;
	EditText chatEdit;
	Button sendButton;
	View textSendButton;
	View servicesButton;
	View addButton;
	View addFrame;
	View addLayout;
	View menuLayout;
	View bottomBar;
	View editLayout;
	View speakLayout;
	View toLayout;
	View enterLayout;
	View evaluationLayout;
	View contentFrame;
	View chairLayout;
	View animCarLayout;
	View strangerLayout;
	View exitAnimationView;
	View toDistanceView;
	View userIcon;
	View recordLayout1;
	View recordLayout2;
	View chatbarInteractLayout;
	ViewGroup serviceLayout;
	LinearLayout chatContainer;
	ImageView helpIcon;
	ImageView dianImage;
	ImageView matesImage;
	ImageView loadingImage;
	ProgressBar progressBar;
	PullToRefreshScrollView pullRefreshScroll;
	AnimationDrawable leftVoiceAnim;
	AnimationDrawable rightVoiceAnim;
	AnimationDrawable enterAnimation;
	AnimationDrawable exitAnimation;
	RunGigImageView sayHelloSkill;

	PopupWindow redPacketPopup;
	PopupWindow skillPopup;
	PopupWindow recordPopup;
	PopupWindow inputPopup;
	PopupWindow sharePopup;
	PopupWindow myMenuPopup;
	PopupWindow noticeWindow;
	SlideUpPanel carPopup;
	View.OnTouchListener speakTouchListener;

	/* ------------------------------ handlers and receivers --------------------------------- */

	Handler mainHandler = new ChatBarMessageHandler(this);
	Handler handler14 = mainHandler;
	Handler uiHandler = mainHandler;
	Handler uiHandler2 = new SpeckHandler(this);
	Handler msgHandler = new ChatBarHandler(this);
	Handler saveResultHandler = new ChatBarSaveHandler(this);
	private Handler sendHandler = new ChatSendHandler(this);
	private Handler refreshHandler = new ChatBarHandler2(this);
	private Handler userHandler = new ChatBarUserHandler(this);
	private Handler viewHideHandler = new ViewHideHandler(this);
	private Handler dialogHandler = new DialogHandler(this);
	private Handler praiseHandler = new PraiseHandler(this);
	private ChatBarReceiver chatBarReceiver = new ChatBarReceiver(this);
	private ChatBarReceiver2 chatBarReceiver2;
	private ChatBarMessageReceiver messageReceiver;
	private ChatBroadcastReceiver giftReceiver;
	private Timer exitTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.chatbar_main_layout);
		hideTitleBar();
		chatBar = (ChatbarInfo) getIntent().getSerializableExtra("chatbar");
		findViews();
		registerReceivers();
		if (chatBar != null) {
			new SetRoomTask(this).execute(chatBar.getBarId());
			titleText.setText(chatBar.getTopic());
			msgUtil.setChatHostProvider(chatBar);
		}
		sendChatListBroadcast("0", 10);
		new LoadMembersTask(this).execute();
	}

	private void findViews() {
		chatTitle = (TextView) findViewById(R.id.org_name_tv);
		titleText = (TextView) findViewById(R.id.chatbar_title);
		nameText = (TextView) findViewById(R.id.chatbar_name);
		ageText = (TextView) findViewById(R.id.chatbar_age);
		autoExitText = (TextView) findViewById(R.id.chatbar_auto_exit_text);
		clickableCountText2 = (TextView) findViewById(R.id.chatbar_count_text);
		chatEdit = (EditText) findViewById(R.id.chat_write);
		sendButton = (Button) findViewById(R.id.chat_speak);
		textSendButton = findViewById(R.id.chat_send);
		servicesButton = findViewById(R.id.chat_add);
		addButton = findViewById(R.id.chat_emoji);
		addFrame = findViewById(R.id.more_layout);
		addLayout = findViewById(R.id.face_item_layout);
		menuLayout = findViewById(R.id.sendgift_layout);
		bottomBar = findViewById(R.id.chatbar_bottom_bar);
		editLayout = findViewById(R.id.chatbar_edit_layout);
		speakLayout = findViewById(R.id.chatbar_speak_layout);
		toLayout = findViewById(R.id.to_layout);
		enterLayout = findViewById(R.id.chatbar_enter_layout);
		evaluationLayout = findViewById(R.id.pingjia_layout);
		contentFrame = findViewById(R.id.main_layout);
		chairLayout = findViewById(R.id.chatbar_chair_layout);
		animCarLayout = findViewById(R.id.chatbar_car_layout);
		strangerLayout = findViewById(R.id.approached_terms);
		exitAnimationView = findViewById(R.id.chatbar_exit_anim);
		toDistanceView = findViewById(R.id.chatbar_distance);
		userIcon = findViewById(R.id.my_icon);
		recordLayout1 = findViewById(R.id.chatbar_record_layout1);
		recordLayout2 = findViewById(R.id.chatbar_record_layout2);
		chatbarInteractLayout = findViewById(R.id.chatbar_interact_layout);
		serviceLayout = (ViewGroup) findViewById(R.id.chat_services_in_layout);
		chatContainer = (LinearLayout) findViewById(R.id.chatbar_chat_container);
		helpIcon = (ImageView) findViewById(R.id.chatbar_help_icon);
		dianImage = (ImageView) findViewById(R.id.chat_dnd_icon);
		matesImage = (ImageView) findViewById(R.id.chatbar_mates_image);
		loadingImage = (ImageView) findViewById(R.id.chatbar_loading_image);
		pullRefreshScroll = (PullToRefreshScrollView) findViewById(R.id.chatbar_scroll);
		pullRefreshScroll.setOnRefreshListener(new ChatBarLoadMoreListener(this));
		msgUtil = new ChatBarMsgUtil(this, (ScrollView) pullRefreshScroll.getRefreshableView(), mainHandler, null, new ChatBarClickListener(this));
		enterAnimation = (AnimationDrawable) speakLayout.getBackground();
		exitAnimation = (AnimationDrawable) editLayout.getBackground();

		textSendButton.setOnClickListener(new SendMessageClickListener(this));
		servicesButton.setOnClickListener(new ShowPanelClickListener(this));
		chatEdit.addTextChangedListener(new InputTextWatcher(this));
		sendButton.setOnTouchListener(new ChatBarVoiceTouchListener(this));
		chatContainer.setOnTouchListener(new ChatBarTouchListener(this));
		findViewById(R.id.chatbar_menu_button).setOnClickListener(new ChatBarMenuClickListener(this));
		findViewById(R.id.chatbar_back_button).setOnClickListener(new ExitClickListener(this));
		ImageView redPacketButton = (ImageView) findViewById(R.id.chatbar_red_packet_button);
		redPacketButton.setOnClickListener(new SendHongBaoClickListener(this, redPacketButton));
		findViewById(R.id.chatbar_grab_button).setOnClickListener(new GrabPacketClickListener(this));
		findViewById(R.id.chatbar_dice_button).setOnClickListener(new DicingClickListener(this));
		findViewById(R.id.chatbar_morra_button).setOnClickListener(new FingerGuessingClickListener(this));
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.userStatusChange);
		filter.addAction(NotifyActions.newDatingTaskArrived);
		filter.addAction(NotifyActions.datingTaskFinished);
		filter.addAction(NotifyActions.downloadAttachmentSuccess);
		filter.addAction(NotifyActions.downloadAudioFileSuccess);
		filter.addAction(NotifyActions.allDatingTaskFinished);
		filter.addAction(NotifyActions.actionResultBuyDatingSceneBackground);
		filter.addAction(NotifyActions.actionResultGetDatingSceneList);
		filter.addAction(NotifyActions.notifySendMsgFailed);
		filter.addAction(NotifyActions.receiveMessageReceipt);
		filter.addAction(NotifyActions.actionNotifyResponseHydrangeaBallResult);
		filter.addAction(NotifyActions.getAddFavoriteResult);
		registerReceiver(chatBarReceiver, filter);
		chatBarReceiver2 = new ChatBarReceiver2(this, this);
		chatBarReceiver2.register();
		messageReceiver = new ChatBarMessageReceiver(this, this);
		messageReceiver.register();
		giftReceiver = new ChatBroadcastReceiver(this, this);
		giftReceiver.register();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		onResumeHook3();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		hideKeyboard();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopCountdown();
		stopPlayingVoice();
		unregisterReceiver(chatBarReceiver);
		chatBarReceiver2.unregister();
		messageReceiver.unregister();
		giftReceiver.unregister();
		mainHandler.removeCallbacksAndMessages(null);
		if (msgUtil != null) {
			msgUtil.release();
		}
		if (bgMusicPlayer != null) {
			bgMusicPlayer.release();
			bgMusicPlayer = null;
		}
	}

	/* ------------------------------ requests ----------------------------------------------- */

	RequestParam createParam(String name, String value) {
		RequestParam param = new RequestParam(name);
		param.setText(value);
		return param;
	}

	private void sendChatbarPacket(String namespace, String... keyValues) {
		ArrayList params = new ArrayList();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.add(createParam(keyValues[i], keyValues[i + 1]));
		}
		PacketSender.send(PacketSender.createPacket(params, "chatbar", namespace));
	}

	/**
	 * Asks for a page of the bar's messages: offset "0" is the newest page.
	 */
	void sendChatListBroadcast(String offset, int count) {
		if (chatBar == null || !App.checkNetAndLogin()) {
			return;
		}
		sendChatbarPacket("chatbar:msg:list", "barid", chatBar.getBarId(), "offset", offset, "count", "" + count);
	}

	void refreshData() {
		sendChatListBroadcast("0", 10);
	}

	void handleRefresh() {
		lastRefreshTime = System.currentTimeMillis();
		refreshData();
	}

	void refreshBarState() {
		if (chatBar != null && App.checkNetAndLogin()) {
			sendChatbarPacket("chatbar:info:refresh", "barid", chatBar.getBarId());
		}
	}

	/* ------------------------------ EventBus hooks ------------------------------------------ */

	@Override
	public void onGetChatbarMsgList(RequestInfo event) {
		super.onGetChatbarMsgList(event);
		pullRefreshScroll.onRefreshComplete();
		if (event.getFlags() == 0 && event.getPayload() != null) {
			ArrayList list = (ArrayList) event.getPayload();
			// The reply's request type carries the cursor of the next older page ("-1": none).
			currentTabId = event.getRequestType();
			messageList.addAll(0, list);
			msgUtil.showMessages(messageList, list.size());
		}
	}

	@Override
	public void onChatbarMsgNew(RequestInfo event) {
		super.onChatbarMsgNew(event);
		mainHandler.post(new ChatBarRefreshTask(this, event));
	}

	@Override
	public void onChatbarMemberList(RequestInfo event) {
		super.onChatbarMemberList(event);
		Message msg = mainHandler.obtainMessage(805);
		msg.obj = event;
		mainHandler.sendMessage(msg);
	}

	@Override
	public void onChatbarUserEnter(RequestInfo event) {
		super.onChatbarUserEnter(event);
		Message msg = mainHandler.obtainMessage(806);
		msg.obj = event;
		mainHandler.sendMessage(msg);
	}

	@Override
	public void onChatbarUserQuit(RequestInfo event) {
		super.onChatbarUserQuit(event);
		if ("kick".equals(event.getTargetJid()) && App.Session.getJid().equals(event.getRequestId())) {
			ToastUtil.getInstance().showBottomToast(getString(R.string.kick_chatbar_hint_2));
			finish();
		}
	}

	@Override
	public void onChatbarGrabPacket(RequestInfo event) {
		super.onChatbarGrabPacket(event);
		pendingIntent = new Intent();
		pendingIntent.putExtra("code", event.getFlags());
		pendingIntent.putExtra("result", (java.io.Serializable) event.getPayload());
		onGrabRedPacketResult(this, pendingIntent);
	}

	@Override
	public void onChatbarAvilablePacketCount(RequestInfo event) {
		super.onChatbarAvilablePacketCount(event);
		if (event.getFlags() == 0) {
			packetNum = NumberParser.parseIntOrDefault(event.getRequestId(), 0);
			clickableCountText2.setText("" + packetNum);
			clickableCountText2.setVisibility(packetNum > 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onChatbarInfoModify(RequestInfo event) {
		super.onChatbarInfoModify(event);
		onChatbarInfoRefresh(event);
	}

	@Override
	public void onChatbarInfoRefresh(RequestInfo event) {
		super.onChatbarInfoRefresh(event);
		if (event.getFlags() == 0 && event.getPayload() instanceof ChatbarInfo) {
			chatBar = (ChatbarInfo) event.getPayload();
			titleText.setText(chatBar.getTopic());
			msgUtil.setChatHostProvider(chatBar);
		}
	}

	@Override
	public void onQuitChatbar(RequestInfo event) {
		super.onQuitChatbar(event);
		if (event.getFlags() == 0) {
			finish();
		}
	}

	/* ------------------------------ messages ----------------------------------------------- */

	void handleMsgReceived(RequestInfo info) {
		if (info.getFlags() != 0 || info.getPayload() == null) {
			return;
		}
		Message2 message = (Message2) info.getPayload();
		hasNewMessage = true;
		addMessage(this, message);
	}

	static void addMessage(ChatBarActivity activity, Message2 message) {
		activity.messageList.add(message);
		activity.msgUtil.appendMessage(message);
		activity.msgUtil.scrollToBottomDelayed();
	}

	static void refreshMessageView(ChatBarActivity activity, Message2 message) {
		activity.refreshChatList();
	}

	void refreshChatList() {
		msgUtil.showMessages(messageList, messageList.size());
	}

	void refreshChatView() {
		new LoadChatListTask(this, true).execute("");
	}

	void resetChatView() {
		chatContainer.removeAllViews();
		refreshChatList();
	}

	static void onChatListRefreshed(ChatBarActivity activity, int position) {
		activity.msgUtil.showMessages(activity.messageList, position);
	}

	static void onMessageSent(ChatBarActivity activity, Message2 message) {
		activity.lastSendTime = System.currentTimeMillis();
		activity.hasReplied = true;
		addMessage(activity, message);
	}

	static void markMessageRead(ChatBarActivity activity, String subject) {
		if (activity.currentUser != null) {
			App.sessionStore.setSessionUnread(activity.currentUser.getHost(), false);
		}
	}

	static void handleWaiterMessage(ChatBarActivity activity, Message2 message) {
		activity.waiterMessage = message;
		addMessage(activity, message);
	}

	static void handleUserMessage(ChatBarActivity activity, String text) {
		if (!TextUtils.isEmpty(text)) {
			activity.chatEdit.append(text);
		}
	}

	static void sendIncomingText(ChatBarActivity activity, String text, boolean fromUser) {
		if (!TextUtils.isEmpty(text)) {
			activity.sendText(text);
		}
	}

	/**
	 * Sends the text in the input field as a bar message.
	 */
	private void sendText(String text) {
		if (chatBar == null || !App.checkNetAndLogin()) {
			return;
		}
		sendChatbarPacket("chatbar:msg:new", "barid", chatBar.getBarId(), "type", "text", "body", text);
		new SendChatTextTask(this).execute(text);
		lastSendTime = System.currentTimeMillis();
	}

	void processPendingQueue() {
		String text = chatEdit.getText().toString();
		if (isActive || StringUtils.isBlank(text)) {
			return;
		}
		chatEdit.setText("");
		isActive = true;
		sendText(text);
	}

	void sendExperienceMessage() {
		if (waiterMessage != null) {
			addMessage(this, waiterMessage);
			waiterMessage = null;
		}
	}

	void sendStickyMessage(String path, int seconds) {
		sendVoiceMessage(path, seconds);
	}

	void sendVoiceMessage(String path, int seconds) {
		if (chatBar == null || TextUtils.isEmpty(path) || !App.checkNetAndLogin()) {
			return;
		}
		sendChatbarPacket("chatbar:msg:new", "barid", chatBar.getBarId(), "type", "voice", "file", path, "len", "" + seconds);
	}

	void sendSmiley(int position) {
		if (chatBar != null && App.checkNetAndLogin()) {
			sendChatbarPacket("chatbar:msg:new", "barid", chatBar.getBarId(), "type", "smiley", "id", "" + position);
		}
	}

	void deleteLastChar() {
		int len = chatEdit.getText().length();
		if (len > 0) {
			chatEdit.getText().delete(len - 1, len);
		}
	}

	void onChatFaceSelected(ChatFace face) {
		if (chatBar != null && face != null && App.checkNetAndLogin()) {
			sendChatbarPacket("chatbar:msg:new", "barid", chatBar.getBarId(), "type", "face", "id", face.getFileId());
		}
	}

	void onSkillSelected(SkillInfo skill) {
		String target = chatBarHelper != null ? chatBarHelper.getJid() : null;
		sendSkill(skill, target);
	}

	void sendSkill(SkillInfo skill, String targetJid) {
		if (chatBar == null || skill == null || !App.checkNetAndLogin()) {
			return;
		}
		sendChatbarPacket("chatbar:skill:use", "barid", chatBar.getBarId(), "skillid", skill.getSkid(), "to", targetJid == null ? "" : targetJid);
		closeSkillPanel();
	}

	void onUserSayHello(String dir) {
		if (sayHelloSkill != null) {
			sayHelloSkill.setVisibility(View.VISIBLE);
			Message msg = viewHideHandler.obtainMessage();
			msg.obj = sayHelloSkill;
			viewHideHandler.sendMessageDelayed(msg, hideDelay);
		}
	}

	static void handleSelection(ChatBarActivity activity, String origin) {
		if (activity.chatBar == null || !App.checkNetAndLogin()) {
			return;
		}
		activity.sendChatbarPacket("chatbar:msg:new", "barid", activity.chatBar.getBarId(), "type", "game", "game", origin);
	}

	void startDice() {
		handleSelection(this, "1");
	}

	void startDart() {
		handleSelection(this, "2");
	}

	/* ------------------------------ members ----------------------------------------------- */

	void handleOnlineUsers(RequestInfo info) {
		if (info.getFlags() == 0 && info.getPayload() != null) {
			enterUsers.clear();
			enterUsers.addAll((ArrayList) info.getPayload());
		}
	}

	void addMember(RequestInfo info) {
		if (info.getPayload() != null) {
			cachedItems.add(info.getPayload());
			userHandler.sendEmptyMessage(0);
		}
	}

	void addUsers(Object user) {
		if (!enterUsers.contains(user)) {
			enterUsers.add(user);
		}
	}

	void addUserAddedMessage(Object user) {
		if (user instanceof UserInfo2) {
			Message2 m = new Message2();
			m.setFrom("waiter.mk");
			m.setType(0);
			m.setBody(((UserInfo2) user).getNickName());
			addMessage(this, m);
		}
	}

	void showMemberCard(UserInfo2 user) {
		chatBarHelper = user;
		showCardPopupAt(contentFrame);
	}

	void showCardPopupAt(View anchor) {
		findViewById(R.id.user_right_info).setVisibility(View.VISIBLE);
		userInfoVisible = true;
	}

	/**
	 * The owner's automatic exit of the bar, counted down by ChatBarCountdownTask.
	 */
	void autoExitByCreator() {
		stopCountdown();
		if (chatBar != null && App.checkNetAndLogin()) {
			sendChatbarPacket("chatbar:quit", "barid", chatBar.getBarId());
		}
		finish();
	}

	void stopCountdown() {
		if (exitTimer != null) {
			exitTimer.cancel();
			exitTimer = null;
		}
	}

	boolean interceptExit() {
		if (noticeWindow != null && noticeWindow.isShowing()) {
			noticeWindow.dismiss();
			return true;
		}
		return false;
	}

	/* ------------------------------ panels and input --------------------------------------- */

	void setMenuVisible(boolean visible) {
		isMenuOpen = visible;
		if (menuLayout != null) {
			menuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	void setServicesShown(boolean shown) {
		serviceLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	void setInputPanelVisible(boolean visible) {
		bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void setInputMode(int mode) {
		setInputMode(this, mode);
	}

	/**
	 * 100 voice, 101 text keyboard, 102 text with something to send.
	 */
	static void setInputMode(ChatBarActivity activity, int mode) {
		activity.sendButton.setVisibility(mode == 100 ? View.VISIBLE : View.GONE);
		activity.chatEdit.setVisibility(mode == 100 ? View.GONE : View.VISIBLE);
		activity.textSendButton.setVisibility(mode == 102 ? View.VISIBLE : View.GONE);
	}

	static void onInputStateChanged(ChatBarActivity activity, int mode) {
		setInputMode(activity, mode);
	}

	static void onKeyboardStateChanged(ChatBarActivity activity, boolean shown) {
		if (shown) {
			activity.addLayout.setVisibility(View.GONE);
			activity.serviceLayout.setVisibility(View.GONE);
		}
	}

	void updateInputState(boolean sending) {
		isInputBlocked = sending;
	}

	void enableSend() {
		isActive = false;
		textSendButton.setEnabled(true);
	}

	void clearInputState() {
		chatEdit.setText("");
		setInputMode(100);
	}

	void hideKeyboard() {
		SoftInputHelper.hideSoftInput(this);
	}

	void hideInteractPanel() {
		if (carPopup != null) {
			carPopup.hide();
		}
		isCarShowing = false;
	}

	void closeSkillPanel() {
		if (skillPopup != null && skillPopup.isShowing()) {
			skillPopup.dismiss();
		}
	}

	void showDefaultEmojiPanel(LinearLayout container) {
		container.setVisibility(View.VISIBLE);
		gridShown = true;
	}

	void showServerEmojiPanel(LinearLayout container) {
		container.setVisibility(View.VISIBLE);
		gridShown = true;
	}

	void showAddGrid() {
		addFrame.setVisibility(View.VISIBLE);
	}

	void showSceneGrid() {
		if (!sceneListLoaded) {
			loadSceneList();
			sceneListLoaded = true;
		}
		showAddGrid();
	}

	void loadSceneList() {
		giftItems.addAll(com.elvavan.cnmeach.scene.SceneProvider.getInstance().getScenes(this));
	}

	void onSceneBought() {
		refreshChatList();
	}

	void showGiftPanel() {
		Message msg = msgHandler.obtainMessage(10243);
		msgHandler.sendMessage(msg);
	}

	void showGameProps() {
		serviceLayout.setVisibility(View.VISIBLE);
	}

	void showMoreMenu() {
		setMenuVisible(!isMenuOpen);
	}

	void showMyMenu() {
		if (myMenuPopup != null && !myMenuPopup.isShowing()) {
			myMenuPopup.showAsDropDown(titleText);
		}
	}

	void showHeaderView(int id) {
		findViewById(id).setVisibility(View.VISIBLE);
	}

	static void hideViewById(ChatBarActivity activity, View parent, int id) {
		parent.findViewById(id).setVisibility(View.GONE);
	}

	boolean isBarVisible() {
		return bottomBar.getVisibility() == View.VISIBLE;
	}

	boolean isConversationOpen() {
		return !isFinishing() && chatBar != null;
	}

	boolean hasPendingMessages() {
		return currentUser != null && App.sessionStore.countPendingMessages(currentUser.getUserId()) > 0;
	}

	boolean canSendAutoHint() {
		return System.currentTimeMillis() - lastSendTime > warnDelay;
	}

	void updateBottomBar() {
		bottomBar.setVisibility(View.VISIBLE);
	}

	void refreshDisturbIcon() {
		dianImage.setVisibility(App.requestQueue != null && App.requestQueue.isSilent() ? View.VISIBLE : View.GONE);
	}

	void updateFavoriteButton() {
		if (chatBarHelper != null) {
			findViewById(R.id.person_info).setSelected(chatBarHelper.isFavorite());
		}
	}

	void clearChatSession(boolean all) {
		messageList.clear();
		chatContainer.removeAllViews();
	}

	void clearTaskState() {
		pendingTask = null;
		resultCount = 0;
	}

	void clearPendingIndicator() {
		hasPendingGift = false;
	}

	void doNothing() {
	}

	void onResumeHook3() {
		refreshDisturbIcon();
	}

	void onUiMessage(RequestInfo info) {
		if (info.getPayload() instanceof UserInfo2) {
			refreshUserInfo(this, (UserInfo2) info.getPayload());
		}
	}

	void onInvitationReceived() {
		notifyCount++;
	}

	void handleHydrangeaBall() {
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_network_out_tips));
	}

	void handleGiftError(int code) {
		if (code == 801 || code == 405) {
			prepareRecharge();
		}
	}

	/**
	 * A gift that could not be paid sends the user to his wallet.
	 */
	void prepareRecharge() {
		CustomDialog dialog = CustomDialog.newInstance(this, false);
		dialog.setMessage(getString(R.string.string_silver_deficiency));
		dialog.setPositiveListener(new WalletNavigationListener(this));
		dialog.onSignal();
	}

	void onGiftSendResult(ShopItem gift, boolean success, String jid) {
		hasPendingGift = false;
		if (success && gift != null) {
			showPendingGift(this, gift);
		}
	}

	static void showPendingGift(ChatBarActivity activity, ShopItem gift) {
		pendingGift = null;
		activity.hasPendingGift = gift != null;
	}

	void sendGift(UserInfo2 user) {
		Intent intent = new Intent(this, GiftCategoryActivity.class);
		intent.putExtra("user", user);
		openPage(intent);
	}

	void sendGiftBack(UserInfo2 user) {
		sendGift(user);
	}

	void openPraise() {
		praiseSending = true;
		praiseHandler.sendEmptyMessage(0);
	}

	static void afterPraiseSuccess(ChatBarActivity activity, Object target) {
		activity.praiseSending = false;
		ToastUtil.getInstance().showCenterToast(activity.getString(R.string.add_favourite_success));
	}

	void requestAppointment() {
		if (currentUser != null && LooveeService.controller != null) {
			LooveeService.controller.requestDating(currentUser.getJid(), true);
		}
	}

	/* ------------------------------ voice ------------------------------------------------- */

	void prepareForRecord() {
		recordFile = new File(App.audioDir);
		if (!recordFile.exists()) {
			recordFile.mkdirs();
		}
	}

	boolean isRecordPopupShowing() {
		return recordPopup != null && recordPopup.isShowing();
	}

	void showRecordPopup() {
		if (recordPopup != null && !recordPopup.isShowing()) {
			recordPopup.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
		}
	}

	void stopRecording() {
		if (audioRecorder != null) {
			audioRecorder.stop();
		}
		recordFinished = true;
	}

	void resetRecordState() {
		recordValid = false;
		recordFinished = false;
	}

	void resetRecordButton() {
		sendButton.setPressed(false);
	}

	int getRecordDuration() {
		return recordValid ? speakCountdownSeconds : 0;
	}

	int getPlayDurationSeconds() {
		return getRecordDuration();
	}

	void stopPlayingVoice() {
		if (msgUtil != null) {
			msgUtil.stopVoicePlayback();
		}
		if (playerManager != null && playerManager.isPlaying()) {
			playerManager.stop();
		}
	}

	/* ------------------------------ red packets ------------------------------------------- */

	static void handleRedPacketIntent(ChatBarActivity activity, Intent intent) {
		activity.pendingIntent = intent;
	}

	static void onGrabRedPacketResult(ChatBarActivity activity, Intent intent) {
		if (intent == null) {
			return;
		}
		int code = intent.getIntExtra("code", -1);
		if (code != 0) {
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_network_out_tips));
		}
		activity.pendingIntent = null;
	}

	static boolean isNumericValue(ChatBarActivity activity, String value) {
		return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
	}

	/* ------------------------------ state of the other user -------------------------------- */

	static void setCurrentUserInfo(ChatBarActivity activity, UserInfo2 user) {
		activity.currentUser = user;
		if (user != null) {
			activity.chatSessionId = user.getUserId();
		}
	}

	static void refreshUserInfo(ChatBarActivity activity, UserInfo2 user) {
		activity.nameText.setText(user.getNickName());
	}

	static void refreshAvatar(ChatBarActivity activity, UserInfo2 user) {
		activity.userIcon.setVisibility(View.VISIBLE);
	}

	static void refreshUserInfoPanel(ChatBarActivity activity, boolean open) {
		activity.isUserInfoOpen = open;
		activity.findViewById(R.id.user_right_info).setVisibility(open ? View.VISIBLE : View.GONE);
	}

	static void updateUserCard(ChatBarActivity activity, UserInfo2 user) {
		setCurrentUserInfo(activity, user);
	}

	static void handleStatus(ChatBarActivity activity, int status) {
		activity.isTalking = status == 1;
	}

	static void handleStatusChange(ChatBarActivity activity, int status) {
		activity.mainHandler.sendMessage(activity.mainHandler.obtainMessage(2, status, 0));
	}

	static void handleTaskArrived(ChatBarActivity activity, UserInfo2 user) {
		setCurrentUserInfo(activity, user);
		activity.refreshChatView();
	}

	static void handlePhotoFile(ChatBarActivity activity, String path, Bitmap bitmap) {
		activity.photoPending = false;
		if (activity.chatBar != null && !TextUtils.isEmpty(path) && App.checkNetAndLogin()) {
			activity.sendChatbarPacket("chatbar:msg:new", "barid", activity.chatBar.getBarId(), "type", "image", "file", path);
		}
	}

	static void setAssistantVisible(ChatBarActivity activity, boolean visible) {
		activity.helpIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	static void setInteractEnabled(ChatBarActivity activity, boolean enabled) {
		activity.sendButton.setEnabled(enabled);
		activity.textSendButton.setEnabled(enabled);
	}

	static void setLoadingState(ChatBarActivity activity, boolean loading) {
		activity.loadingImage.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	static void onUserNameClicked(ChatBarActivity activity, String nick) {
		activity.chatEdit.append("@" + nick + " ");
	}

	static void animatePanel(ChatBarActivity activity, View target, ViewGroup panel, int step) {
		panel.setVisibility(View.GONE);
	}

	/**
	 * The counters kept for the automatic hints of the chat: each attempt of kind n is counted.
	 */
	static void recordSendAttempt(ChatBarActivity activity, int kind) {
		activity.attemptCount++;
		activity.messageCount++;
	}

	static void dispatchAutoMessage(ChatBarActivity activity, int kind, String userId) {
		Message msg = activity.sendHandler.obtainMessage();
		msg.what = kind;
		msg.obj = userId;
		activity.lastSendTime = System.currentTimeMillis();
	}

	static void sendSessionEvent(ChatBarActivity activity, int kind, String key) {
		Message msg = activity.sendHandler.obtainMessage();
		msg.arg1 = kind;
		msg.obj = key;
		activity.sendHandler.sendMessage(msg);
	}

	static void updateStateFlag(ChatBarActivity activity, String flag) {
		activity.sendState = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void updateCountState(ChatBarActivity activity, String flag) {
		activity.pendingCount = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void resetCountState(ChatBarActivity activity, String flag) {
		activity.notifyCount = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void notifyStatusChanged(ChatBarActivity activity, String status) {
		activity.refreshHandler.sendMessage(activity.refreshHandler.obtainMessage(0, "1".equals(status) ? 1 : 0, 0));
	}

	/* ------------------------------ navigation --------------------------------------------- */

	void openActivity(Intent intent) {
		startActivityWithAnim(intent);
	}

	void openPage(Intent intent) {
		startActivityWithAnim(intent);
	}

	void openPageForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	void startDndSetting(Intent intent) {
		intent.setClass(this, SettingMyDnd.class);
		startActivityWithAnim(intent);
	}

	void dismissLoading() {
		hideLoading();
	}
}
