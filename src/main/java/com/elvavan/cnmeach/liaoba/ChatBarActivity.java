/*
 * Runs one chat bar screen. onCreate reads the bar from the intent, wires the views and listeners
 * in findViews, registers the receivers and asks the server for the newest messages, the members
 * and the skills. Requests are built as parameter lists and handed to PacketSender. Replies arrive
 * in the overridden EventBus hooks, which either update messageList, enterUsers and the skill
 * panel directly or pass the event on to mainHandler. The package-visible fields and static
 * helpers are the state and entry points that the package's handlers, listeners and tasks use, so
 * many fields are written from outside this class. onDestroy undoes each registration and stops
 * the timers, recording and playback.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ReportUserActivity;
import com.elvavan.cnmeach.activity.SettingMyDnd;
import com.elvavan.cnmeach.adapter.EnterUserAdapter;
import com.elvavan.cnmeach.adapter.PageAdapter;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.AudioRecorder;
import com.elvavan.cnmeach.util.ChatBarMsgUtil;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.EventTracker;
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
import net.dalrira.ChatAddItem;
import net.dalrira.ChatFace;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.SkillInfo;

/**
 * A chat bar: the bar's messages (ChatBarMsgUtil draws them inside pullRefreshScroll), its
 * members (a strip of avatars; a tap opens the member's card with gift, skill, @, report and, for
 * the bar's owner only, kick), the input bar with text, voice, emoji, games and the function panel
 * (chatContainer below the input bar), red packets, gifts and the automatic exit when the owner
 * closes the bar. The bar comes in the intent ("chatbar", a
 * ChatbarInfo; "re_entry" when the user returns to the bar he was already in). Requests go out as
 * "chatbar" packets through PacketSender, in the shapes of the connection's own chat bar writers
 * (chatbar:msg:send, chatbar:msg:list, chatbar:member:list, chatbar:skill:use, chatbar:user:kick,
 * chatbar:quit), and as NotifyActions broadcasts; results come back as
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
	/**
	 * Static, so it outlives this activity; sendGift(ShopItem) sets it and showPendingGift clears
	 * it.
	 */
	static ShopItem pendingGift;
	static String goldText;

	/**
	 * Null when the intent carries no bar, in which case every request method returns without
	 * sending. onChatbarInfoRefresh replaces it with the server's newer copy.
	 */
	ChatbarInfo chatBar;
	UserInfo2 currentUser;
	/**
	 * The member whose card was opened last; the card's gift, skill, report and kick actions all
	 * act on it.
	 */
	UserInfo2 chatBarHelper;
	/**
	 * The jid of that same member, set together with chatBarHelper in showMemberCard.
	 */
	String currentMember;
	String chatSessionId;
	String pendingSessionKey;
	/**
	 * Offset of the next older message page, copied from the last chatbar:msg:list reply; "-1"
	 * until one arrives.
	 */
	String currentTabId = "-1";
	String taskShareText;
	/**
	 * The red-packet grab result in progress; onGrabRedPacketResult clears it when it is done.
	 */
	Intent pendingIntent;
	Intent rightInfoIntent;
	Object pendingTask;
	Object praiseTarget;
	View animationTarget;
	Bitmap pendingBitmap;
	Message2 clickedVoiceMessage;
	/**
	 * The last waiter message; sendExperienceMessage adds it to the list once more and then clears
	 * it.
	 */
	Message2 waiterMessage;
	ArrayList pendingUsers = new ArrayList();
	ArrayList cachedItems = new ArrayList();
	/**
	 * The members shown by memberAdapter, which holds this very list. It must be changed in place
	 * (clear, add, remove) and never replaced, or the grid stops showing the changes.
	 */
	ArrayList enterUsers = new ArrayList();
	ArrayList giftItems = new ArrayList();
	/**
	 * Every message shown, oldest first: older pages are inserted at index 0 and new messages are
	 * appended.
	 */
	ArrayList messageList = new ArrayList();
	UserInfo2 contactProvider = App.Session;
	UserInfo2 shareUser;
	/**
	 * Path of the voice file being uploaded. It is also the upload's viewId, so
	 * voiceUploadReceiver can match the reply. Only one upload is tracked, and a second recording
	 * before the reply replaces it.
	 */
	String pendingVoicePath;
	int pendingVoiceSeconds;
	/**
	 * Texts typed without a connection; processPendingQueue sends them later, in the order they
	 * were typed.
	 */
	ArrayList pendingTexts = new ArrayList();

	ChatBarMsgUtil msgUtil;
	VoiceRecorder audioRecorder;
	File recordFile;
	MediaPlayer bgMusicPlayer;
	AudioRecorder playerManager = new AudioRecorder();
	/**
	 * The recording in progress; released when somebody else starts talking.
	 */
	VoiceRecorder pullState;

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
	/**
	 * Set on each send; canSendAutoHint measures the time since it.
	 */
	long lastSendTime = 0;
	long retryDelay = 5000;
	/**
	 * canSendAutoHint needs more than this many ms since lastSendTime.
	 */
	long warnDelay = 1000;

	/**
	 * True between onResume and onPause.
	 */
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
	/**
	 * Cleared when the card animation ends.
	 */
	boolean isFinishing = false;
	/**
	 * Set when the user is out of the bar (quit, kicked, closed by its owner); otherwise leaving the
	 * screen keeps him in the bar and the discover tab shows it with its exit countdown.
	 */
	boolean leftBar = false;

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
	MoneyBannerView chatHelper;
	GridView memberGrid;
	EnterUserAdapter memberAdapter;
	View skillPanel;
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
	/**
	 * hideInteractPanel hides it and clears isCarShowing.
	 */
	SlideUpPanel carPopup;
	View.OnTouchListener speakTouchListener;

	/* ------------------------------ handlers and receivers --------------------------------- */

	Handler mainHandler = new ChatBarMessageHandler(this);
	/**
	 * mainHandler, handler14 and uiHandler are the same ChatBarMessageHandler, so messages sent
	 * through any of them share one queue, and the removeCallbacksAndMessages call in onDestroy
	 * clears all three.
	 */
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
	/**
	 * Created with the activity and registered in registerReceivers for the actions of its filter.
	 */
	private ChatBarReceiver chatBarReceiver = new ChatBarReceiver(this);
	/**
	 * These three receivers are created and registered in registerReceivers, and onDestroy
	 * unregisters them.
	 */
	private ChatBarReceiver2 chatBarReceiver2;
	private ChatBarMessageReceiver messageReceiver;
	private ChatBroadcastReceiver giftReceiver;
	/**
	 * Non-null only while the owner-closed countdown runs; onChatbarUserQuit checks it so that a
	 * second departure of the owner does not start another timer.
	 */
	private Timer exitTimer;

	/**
	 * An uploaded voice message of this bar comes back with its file id and is then sent.
	 */
	private final BroadcastReceiver voiceUploadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// viewId echoes the path set in sendVoiceMessage, so replies for any other upload are
			// ignored.
			String source = intent.getStringExtra("viewId");
			if (pendingVoicePath != null && pendingVoicePath.equals(source)) {
				// The reply's fileUrl is sent as the file id and the duration as text, e.g. "12"
				// for a 12 second recording.
				sendBarMessage("audio", "", intent.getStringExtra("fileUrl"), "" + pendingVoiceSeconds);
				// Clearing the path turns a repeated reply for the same upload into a no-op.
				pendingVoicePath = null;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "ChatBarActivity");
		setContentLayout(R.layout.chatbar_main_layout);
		hideTitleBar();
		// May be null; every request method and hook checks chatBar before using it.
		chatBar = (ChatbarInfo) getIntent().getSerializableExtra("chatbar");
		// findViews must come first: sendChatListBroadcast calls pullRefreshScroll even when it
		// sends nothing, and the reply hooks use msgUtil and the member grid.
		findViews();
		registerReceivers();
		if (chatBar != null) {
			// SetRoomTask gets the bar id as its only argument.
			new SetRoomTask(this).execute((Object[]) new String[] {chatBar.getBarId()});
			titleText.setText(chatBar.getTopic());
			msgUtil.setChatHostProvider(chatBar);
		}
		// Starts in keyboard mode: talk and text-send buttons hidden, text field and add button
		// shown.
		setInputMode(this, 100);
		// The newest 10 messages; the page comes back in onGetChatbarMsgList.
		sendChatListBroadcast("0", 10);
		requestMembers();
		requestSkills();
		// LoadMembersTask runs with no arguments, next to the member list request sent just above.
		new LoadMembersTask(this).execute((Object[]) new Void[0]);
	}

	private void findViews() {
		chatTitle = (TextView) findViewById(R.id.org_name_tv);
		titleText = (TextView) findViewById(R.id.chatbar_title);
		nameText = (TextView) findViewById(R.id.chatbar_name);
		ageText = (TextView) findViewById(R.id.chatbar_age);
		autoExitText = (TextView) findViewById(R.id.chatbar_auto_exit_text);
		clickableCountText2 = (TextView) findViewById(R.id.chatbar_count_text);
		chatEdit = (EditText) findViewById(R.id.chat_write);
		sendButton = (Button) findViewById(R.id.chat_talk);
		textSendButton = findViewById(R.id.chat_send);
		servicesButton = findViewById(R.id.chatbar_services_button);
		addButton = findViewById(R.id.chat_add);
		addLayout = findViewById(R.id.chatbar_add_layout);
		// addFrame and addLayout name the same view.
		addFrame = addLayout;
		menuLayout = findViewById(R.id.chatbar_menu_layout);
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
		chatbarInteractLayout = findViewById(R.id.chatbar_interact_layout);
		serviceLayout = (ViewGroup) findViewById(R.id.chat_services_in_layout);
		chatContainer = (LinearLayout) findViewById(R.id.chatbar_panel_container);
		helpIcon = (ImageView) findViewById(R.id.chatbar_help_icon);
		dianImage = (ImageView) findViewById(R.id.chat_dnd_icon);
		matesImage = (ImageView) findViewById(R.id.chatbar_mates_image);
		loadingImage = (ImageView) findViewById(R.id.chatbar_loading_image);
		chatHelper = (MoneyBannerView) findViewById(R.id.chatbar_money_banner);
		pullRefreshScroll = (PullToRefreshScrollView) findViewById(R.id.chatbar_scroll);
		pullRefreshScroll.setOnRefreshListener(new ChatBarLoadMoreListener(this));
		ScrollView scroll = pullRefreshScroll.getRefreshableView();
		// msgUtil draws the messages into the scroll view inside pullRefreshScroll and reports
		// through mainHandler.
		msgUtil = new ChatBarMsgUtil(this, scroll, mainHandler, null, new ChatBarClickListener(this));
		msgUtil.setMessageCallback(new RedPacketGrabCallback());
		scroll.setOnTouchListener(new ChatBarTouchListener(this));
		((com.elvavan.cnmeach.view.ResizeLayout) findViewById(R.id.chatbar_root)).setOnResizeListener(new ChatBarLayoutListener(this));
		// Each animation is the frame-animation background of its view, or a new empty one, so
		// none of these fields is null. rightVoiceAnim is the same object as leftVoiceAnim.
		enterAnimation = animationOf(speakLayout);
		exitAnimation = animationOf(editLayout);
		leftVoiceAnim = animationOf(loadingImage);
		rightVoiceAnim = leftVoiceAnim;

		// The input bar: every control goes through ChatBarClickListener.
		View.OnClickListener inputListener = new ChatBarClickListener(this);
		// Ids missing from the current layout give null and are skipped.
		for (int id : new int[] {R.id.chat_write, R.id.chat_speak, R.id.chat_add, R.id.chat_send, R.id.chat_emoji,
				R.id.chat_image_btn, R.id.chat_take_photo_btn, R.id.approached_terms, R.id.chat_send_gift_btn,
				R.id.chat_change_scene_btn, R.id.chat_dnd_icon, R.id.chat_datingprop_btn, R.id.chat_pingjia_btn}) {
			View v = findViewById(id);
			if (v != null) {
				v.setOnClickListener(inputListener);
			}
		}
		// setOnClickListener replaces the listener, so chatEdit ends up with
		// SendMessageClickListener and not the ChatBarClickListener that the loop above gave it.
		chatEdit.setOnClickListener(new SendMessageClickListener(this));
		chatEdit.addTextChangedListener(new InputTextWatcher(this));
		servicesButton.setOnClickListener(new ShowPanelClickListener(this));
		speakTouchListener = new ChatBarVoiceTouchListener(this);
		// Hold-to-talk runs through this touch listener; speakTouchListener keeps it for later
		// use.
		sendButton.setOnTouchListener(speakTouchListener);
		// The record popup: volume bar, "slide up to cancel" and "release to cancel".
		View recordView = LayoutInflater.from(this).inflate(R.layout.chat_record_layout, null);
		progressBar = (ProgressBar) recordView.findViewById(R.id.record_volume);
		recordLayout1 = recordView.findViewById(R.id.record_hint);
		recordLayout2 = recordView.findViewById(R.id.cancel_hint);
		recordPopup = new PopupWindow(recordView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		findViewById(R.id.chatbar_menu_button).setOnClickListener(new ChatBarMenuClickListener(this));
		// Each of these rows gets its own ChatBarMenuClickListener. There is no null check here,
		// so these ids must exist in the layout.
		for (int id : new int[] {R.id.pingjia_layout, R.id.sendgift_layout, R.id.more_layout, R.id.to_layout, R.id.person_info}) {
			findViewById(id).setOnClickListener(new ChatBarMenuClickListener(this));
		}
		findViewById(R.id.chatbar_back_button).setOnClickListener(new ExitClickListener(this));
		findViewById(R.id.chatbar_red_packet_button).setOnClickListener(new ChatBarPopupClickListener(this));
		findViewById(R.id.chatbar_grab_button).setOnClickListener(new GrabPacketClickListener(this));
		findViewById(R.id.chatbar_dice_button).setOnClickListener(new DicingClickListener(this));
		findViewById(R.id.chatbar_morra_button).setOnClickListener(new FingerGuessingClickListener(this));
		findViewById(R.id.chatbar_hide_button).setOnClickListener(new ChatBarHideClickListener(this));
		contentFrame.setOnTouchListener(new ChatBarTouchHideListener(this));
		helpIcon.setOnClickListener(new ChatBarNoticeClickListener());

		// The members of the bar; a tap opens the member's card.
		memberGrid = (GridView) findViewById(R.id.chatbar_member_list);
		memberAdapter = new EnterUserAdapter(this, enterUsers);
		memberGrid.setAdapter(memberAdapter);
		memberGrid.setOnItemClickListener(new MemberItemClickListener(this));
		// The gift row gets ItemActionClickListener without an item; the other three actions share
		// ChatBarMemberActionListener, which tells them apart by view id.
		findViewById(R.id.chatbar_member_gift).setOnClickListener(new ItemActionClickListener(this, null));
		findViewById(R.id.chatbar_member_report).setOnClickListener(new ChatBarMemberActionListener());
		findViewById(R.id.chatbar_member_skill).setOnClickListener(new ChatBarMemberActionListener());
		findViewById(R.id.chatbar_member_kick).setOnClickListener(new ChatBarMemberActionListener());

		// The skills a member can be given.
		skillPanel = LayoutInflater.from(this).inflate(R.layout.chatbar_skill_window, null);
		View.OnClickListener skillListener = new RoseGiftClickListener(this);
		// Every skill view gets the same listener; onGetChatbarSkillList later puts a SkillInfo in
		// each view's tag.
		for (int id : SKILL_VIEWS) {
			skillPanel.findViewById(id).setOnClickListener(skillListener);
		}
		// Focusable (last argument true), so it takes key events while it is shown.
		skillPopup = new PopupWindow(skillPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		skillPopup.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());

		// The bar's notice slides down under the title when the help icon is tapped.
		View notice = LayoutInflater.from(this).inflate(R.layout.chatbar_notice_window, null);
		// Not focusable; interceptExit closes it when it is open.
		noticeWindow = new PopupWindow(notice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sayHelloSkill = (RunGigImageView) findViewById(R.id.chatbar_say_hello);
	}

	/**
	 * The frame animation a view shows as its background (an empty one when it has none).
	 */
	private static AnimationDrawable animationOf(View view) {
		// Only an AnimationDrawable background is reused; any other background, or none, gives a
		// fresh empty animation, so callers can start and stop it without null checks.
		if (view.getBackground() instanceof AnimationDrawable) {
			return (AnimationDrawable) view.getBackground();
		}
		return new AnimationDrawable();
	}

	/**
	 * The order matters: onGetChatbarSkillList gives the i-th skill of the server's list to the
	 * i-th view here, so at most six skills are shown.
	 */
	static final int[] SKILL_VIEWS = {R.id.ll_say_hi, R.id.ll_send_rose, R.id.ll_throw_egg, R.id.ll_send_kiss,
			R.id.ll_metror_shower, R.id.ll_fireworks_display};

	/**
	 * Opens or closes the bar's notice.
	 */
	private final class ChatBarNoticeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// A second tap closes the notice and turns the arrow back down.
			if (noticeWindow.isShowing()) {
				noticeWindow.dismiss();
				helpIcon.setImageResource(R.drawable.chat_down);
				return;
			}
			TextView text = (TextView) noticeWindow.getContentView().findViewById(R.id.chatbar_notice_text);
			// Empty text when there is no bar or the bar has no notice.
			text.setText(chatBar != null && chatBar.getNotice() != null ? chatBar.getNotice() : "");
			noticeWindow.showAsDropDown(titleText);
			helpIcon.setImageResource(R.drawable.chat_up);
			// The HideMenuRunnable is posted to run 5 seconds after the notice opens.
			mainHandler.postDelayed(new HideMenuRunnable(ChatBarActivity.this), 5000);
		}
	}

	/**
	 * A red packet in the bar's messages was tapped: the user grabs it (chatbar:redpacket:grab, the
	 * packet known by its message's id); the share comes back in onChatbarGrabPacket.
	 */
	private final class RedPacketGrabCallback implements com.elvavan.cnmeach.util.ChatBarItemCallback {
		@Override
		public void onMessageSelected(Message2 message) {
			// Only messages of type 43 are grabbed; taps on any other message are ignored here.
			if (chatBar != null && message.getType() == 43 && App.checkNetAndLogin()) {
				sendChatbarPacket(true, "chatbar:redpacket:grab", "packetid", message.getMsgId(), "barid", chatBar.getBarId());
			}
		}
	}

	/**
	 * The member card's skill, report and kick buttons; kicking is offered to the bar's owner
	 * only.
	 */
	private final class ChatBarMemberActionListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Nothing happens until a member card has been opened, since chatBarHelper holds the
			// member.
			if (chatBarHelper == null) {
				return;
			}
			switch (v.getId()) {
			case R.id.chatbar_member_skill:
				hideInteractPanel();
				Message msg = dialogHandler.obtainMessage();
				msg.arg1 = 2;
				dialogHandler.sendMessage(msg);
				break;
			case R.id.chatbar_member_report: {
				CustomDialog dialog = CustomDialog.newListItemDialog(ChatBarActivity.this, false,
						new String[] {getString(R.string.string_report_user), getString(R.string.dialog_cancel)});
				// currentUser is overwritten with the member before the report dialog opens.
				currentUser = chatBarHelper;
				dialog.setCancelCallback(new ReportUserListener(ChatBarActivity.this));
				dialog.onSignal();
				break;
			}
			case R.id.chatbar_member_kick:
				// Checked again here although the kick button is hidden for others; kickMember
				// checks it once more.
				if (isOwner()) {
					hideInteractPanel();
					kickMember(chatBarHelper);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Whether the user owns (created) this bar.
	 */
	boolean isOwner() {
		// The creator may be stored as a full jid or as a user id, so both of the user's
		// identifiers are compared. An empty or null creator means nobody owns the bar.
		return chatBar != null && !TextUtils.isEmpty(chatBar.getCreator())
				&& (App.Session.getJid().equals(chatBar.getCreator())
						|| App.Session.getUserId().equals(chatBar.getCreator()));
	}

	/**
	 * Every action in this filter goes to chatBarReceiver; voice upload results get their own
	 * receiver, so voiceUploadReceiver can match them by path.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.userStatusChange);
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
		filter.addAction(NotifyActions.actionSelectUser);
		registerReceiver(chatBarReceiver, filter);
		registerReceiver(voiceUploadReceiver, new IntentFilter(NotifyActions.uploadVoiceFileResult));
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
		// Refreshes the do-not-disturb icon each time the screen comes back.
		onResumeHook3();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		// The keyboard is hidden whenever the screen is left.
		hideKeyboard();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unless the user is out of the bar, a BACK_TO_CHATBAR_LIST event carrying the bar is
		// posted on EventBus.
		if (!leftBar && chatBar != null) {
			RequestInfo back = new RequestInfo(net.calnovan.EventType.BACK_TO_CHATBAR_LIST);
			back.setPayload(chatBar);
			de.greenrobot.event.EventBus.getDefault().post(back);
		}
		stopExitTimer();
		// stopCountdown also stops the recorder, so no recording keeps running after the screen is
		// gone.
		stopCountdown();
		stopPlayingVoice();
		// Each register in registerReceivers has its matching unregister here; a receiver added
		// there must be added here too.
		unregisterReceiver(chatBarReceiver);
		unregisterReceiver(voiceUploadReceiver);
		chatBarReceiver2.unregister();
		messageReceiver.unregister();
		giftReceiver.unregister();
		// Drops the messages and runnables still pending on mainHandler, which covers handler14
		// and uiHandler as well.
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
		// A parameter element with a name and the given text as its content.
		RequestParam param = new RequestParam(name);
		param.setText(value);
		return param;
	}

	private void sendChatbarPacket(boolean set, String namespace, String... keyValues) {
		ArrayList params = new ArrayList();
		// keyValues is read in pairs and a trailing odd key is ignored: ("a", "1", "b") gives the
		// single parameter a=1.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.add(createParam(keyValues[i], keyValues[i + 1]));
		}
		// set picks a set packet (a change) rather than a get packet (a query).
		PacketSender.send(set ? PacketSender.buildSetPacket(params, "chatbar", namespace)
				: PacketSender.buildGetPacket(params, "chatbar", namespace));
	}

	/**
	 * One message of the user to the bar (chatbar:msg:send): type text, audio, pic, face,
	 * tool_dice or tool_guss. The server sends it back to everyone in the bar as chatbar:msg:new.
	 */
	void sendBarMessage(String type, String body, String fileId, String len) {
		// Without a bar or a connection nothing is sent. handleUserMessage queues texts before
		// reaching here, but the other message types are not queued.
		if (chatBar == null || !App.checkNetAndLogin()) {
			return;
		}
		ArrayList params = new ArrayList();
		RequestParam msg = new RequestParam("msg");
		msg.addAttribute("type", type);
		msg.addAttribute("barid", chatBar.getBarId());
		// Null values become empty attributes; filesize, top, is_system and thumb are always sent
		// empty.
		msg.addAttribute("body", body == null ? "" : body);
		msg.addAttribute("fileid", fileId == null ? "" : fileId);
		msg.addAttribute("filesize", "");
		msg.addAttribute("len", len == null ? "" : len);
		msg.addAttribute("top", "");
		msg.addAttribute("is_system", "");
		msg.addAttribute("thumb", "");
		params.add(msg);
		PacketSender.send(PacketSender.buildSetPacket(params, "chatbar", "chatbar:msg:send"));
		// lastSendTime and hasReplied are set when the packet is handed to PacketSender, not when
		// the server confirms it.
		lastSendTime = System.currentTimeMillis();
		hasReplied = true;
	}

	/**
	 * Asks for a page of the bar's messages: offset "0" is the newest page, then the offset the
	 * last page came with ("-1": no older page).
	 */
	void sendChatListBroadcast(String offset, int count) {
		if (chatBar == null || !App.checkNetAndLogin()) {
			// The pull-to-refresh spinner is ended even when no request goes out, so the list does
			// not stay in its refreshing state.
			pullRefreshScroll.onRefreshComplete();
			return;
		}
		ArrayList params = new ArrayList();
		RequestParam page = new RequestParam("page");
		page.addAttribute("start", offset);
		page.addAttribute("count", "" + count);
		params.add(page);
		params.add(createParam("barid", chatBar.getBarId()));
		PacketSender.send(PacketSender.buildGetPacket(params, "chatbar", "chatbar:msg:list"));
	}

	/**
	 * The members in the bar now (chatbar:member:list, pages of 100).
	 */
	void requestMembers() {
		if (chatBar == null || !App.checkNetAndLogin()) {
			return;
		}
		ArrayList params = new ArrayList();
		params.add(createParam("barid", chatBar.getBarId()));
		RequestParam page = new RequestParam("page");
		page.addAttribute("start", "0");
		// Only the first 100 members are asked for; no later page is requested.
		page.addAttribute("count", "100");
		params.add(page);
		PacketSender.send(PacketSender.buildGetPacket(params, "chatbar", "chatbar:member:list"));
	}

	/**
	 * The skills that can be used on a member (chatbar:skill:list).
	 */
	void requestSkills() {
		if (App.checkNetAndLogin()) {
			// A get packet with no parameters.
			sendChatbarPacket(false, "chatbar:skill:list");
		}
	}

	/**
	 * The owner puts a member out of the bar (chatbar:user:kick); offered to the owner only.
	 */
	void kickMember(UserInfo2 member) {
		if (!isOwner() || chatBar == null || member == null || !App.checkNetAndLogin()) {
			return;
		}
		// The username is the part of the jid before "@": "u1@srv" gives "u1". Without a jid the
		// plain username is used.
		String username = member.getJid() != null ? member.getJid().split("@")[0] : member.getUsername();
		sendChatbarPacket(true, "chatbar:user:kick", "username", username, "barid", chatBar.getBarId());
	}

	void refreshData() {
		sendChatListBroadcast("0", 10);
	}

	void handleRefresh() {
		// Records when the refresh was asked for, then reloads the newest page.
		lastRefreshTime = System.currentTimeMillis();
		refreshData();
	}

	/**
	 * Brings the title and the notice back in line with the bar's info.
	 */
	void refreshBarState() {
		if (chatBar != null) {
			titleText.setText(chatBar.getTopic());
		}
	}

	/* ------------------------------ EventBus hooks ------------------------------------------ */

	@Override
	public void onGetChatbarMsgList(RequestInfo event) {
		super.onGetChatbarMsgList(event);
		// The spinner ends for every reply, success or not.
		pullRefreshScroll.onRefreshComplete();
		// Flags 0 means success; any other flag, or an empty payload, leaves the list as it is.
		if (event.getFlags() == 0 && event.getPayload() != null) {
			ArrayList list = (ArrayList) event.getPayload();
			// The reply's request id carries the offset of the next older page ("-1": none).
			currentTabId = event.getRequestId();
			// The page is older than what is already shown, so it goes in front. showMessages gets
			// the page size, which is the index where the earlier messages now start: a 10-message
			// page puts them at index 10.
			messageList.addAll(0, list);
			msgUtil.showMessages(messageList, list.size());
		}
	}

	@Override
	public void onChatbarMsgNew(RequestInfo event) {
		super.onChatbarMsgNew(event);
		// The new message is handled on mainHandler through ChatBarRefreshTask instead of inside
		// the event callback.
		mainHandler.post(new ChatBarRefreshTask(this, event));
	}

	@Override
	public void onChatbarMemberList(RequestInfo event) {
		super.onChatbarMemberList(event);
		// The event travels to mainHandler as message 805 with the event in obj; a user entering
		// goes the same way as 806 below.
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

	/**
	 * A member left. The user himself put out by the owner leaves the bar; when the owner closes
	 * the bar, everyone is put out after a countdown.
	 */
	@Override
	public void onChatbarUserQuit(RequestInfo event) {
		super.onChatbarUserQuit(event);
		// The payload is the username of the member who left.
		String username = (String) event.getPayload();
		// The username may come bare or as a full jid: payload "u1" matches session jid "u1@srv"
		// through the prefix test with "@".
		boolean me = username != null && (App.Session.getJid().equals(username)
				|| App.Session.getJid().startsWith(username + "@"));
		// A kick of the user himself ends the screen at once and marks him out of the bar, so
		// onDestroy does not post the back-to-list event.
		if ("kick".equals(event.getTargetJid()) && me) {
			ToastUtil.getInstance().showBottomToast(getString(R.string.kick_chatbar_hint_2));
			leftBar = true;
			finish();
			return;
		}
		// Walks backwards so that removing an entry does not skip the next one; every member with
		// that username is removed.
		for (int i = enterUsers.size() - 1; i >= 0; i--) {
			UserInfo2 member = (UserInfo2) enterUsers.get(i);
			if (username != null && username.equals(member.getUsername())) {
				enterUsers.remove(i);
			}
		}
		memberAdapter.notifyDataSetChanged();
		// When the creator leaves, every member who is not the owner gets a 60 second countdown; a
		// non-null exitTimer blocks a second one.
		if (chatBar != null && username != null && username.equals(chatBar.getCreator()) && !isOwner()
				&& exitTimer == null) {
			autoExitSeconds = 60;
			autoExitText.setVisibility(View.VISIBLE);
			exitTimer = new Timer();
			// ChatBarCountdownTask runs every second, starting now, on the Timer's own thread
			// rather than the UI thread.
			exitTimer.schedule(new ChatBarCountdownTask(this), 0, 1000);
		}
	}

	@Override
	public void onGetChatbarSkillList(RequestInfo event) {
		super.onGetChatbarSkillList(event);
		ArrayList skills = (ArrayList) event.getPayload();
		// A failed reply or a missing list leaves the skill views as they were.
		if (event.getFlags() != 0 || skills == null) {
			return;
		}
		// Example: three skills show the first three views, each with a skill in its tag, and hide
		// the other three with a null tag.
		for (int i = 0; i < SKILL_VIEWS.length; i++) {
			View item = skillPanel.findViewById(SKILL_VIEWS[i]);
			item.setTag(i < skills.size() ? skills.get(i) : null);
			item.setVisibility(i < skills.size() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The bar's share text came back: it goes to the friend picked in
	 * ChatbarShareSelectUserActivity as a chat message.
	 */
	@Override
	public void onShareChatbarMsg(RequestInfo event) {
		super.onShareChatbarMsg(event);
		// Nothing is sent unless a friend was picked first in onActivityResult.
		if (event.getFlags() != 0 || shareUser == null || !App.checkNetAndLogin()) {
			return;
		}
		// The text is the payload, or the request id when there is no payload.
		String text = event.getPayload() != null ? event.getPayload().toString() : event.getRequestId();
		Message2 msg = new Message2();
		// The current time in ms serves as both the local id and the message id.
		String id = String.valueOf(System.currentTimeMillis());
		msg.setId(id);
		msg.setMsgId(id);
		msg.setType(0);
		msg.setBody(text);
		msg.setFrom(App.Session.getJid());
		msg.setTo(shareUser.getJid());
		msg.setJid(shareUser.getJid());
		msg.setOutgoing(true);
		msg.setDate(new java.util.Date());
		Intent intent = new Intent(NotifyActions.actionSendMessage);
		intent.putExtra("msg", msg);
		// The message goes to the friend's private chat through an actionSendMessage broadcast,
		// not through the bar.
		sendBroadcast(intent);
		ToastUtil.getInstance().showCenterToast(getString(R.string.string_share_success));
		// Cleared so that a later reply is not sent to the same friend again.
		shareUser = null;
	}

	/**
	 * A friend was picked to share the bar with (ChatbarShareSelectUserActivity answers 13).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, not the request code.
		if (resultCode == 13 && data != null && chatBar != null) {
			shareUser = (UserInfo2) data.getSerializableExtra("user");
			if (shareUser != null && App.checkNetAndLogin()) {
				// The share text is asked for now and arrives in onShareChatbarMsg, which sends it
				// to shareUser.
				sendChatbarPacket(false, "chatbar:share:msg", "barid", chatBar.getBarId());
			}
		}
	}

	@Override
	public void onChatbarGrabPacket(RequestInfo event) {
		super.onChatbarGrabPacket(event);
		// The grab result is wrapped in an intent (code = flags, result = payload), so it takes
		// the same path as results handled through onGrabRedPacketResult.
		pendingIntent = new Intent();
		pendingIntent.putExtra("code", event.getFlags());
		pendingIntent.putExtra("result", (java.io.Serializable) event.getPayload());
		onGrabRedPacketResult(this, pendingIntent);
	}

	@Override
	public void onChatbarAvilablePacketCount(RequestInfo event) {
		super.onChatbarAvilablePacketCount(event);
		if (event.getFlags() == 0) {
			// The count comes in the request id; text that is not a number gives 0, which hides
			// the badge.
			packetNum = NumberParser.parseIntOrDefault(event.getRequestId(), 0);
			clickableCountText2.setText("" + packetNum);
			clickableCountText2.setVisibility(packetNum > 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onChatbarInfoModify(RequestInfo event) {
		super.onChatbarInfoModify(event);
		// A change to the bar is handled the same way as a refresh of it.
		onChatbarInfoRefresh(event);
	}

	@Override
	public void onChatbarInfoRefresh(RequestInfo event) {
		super.onChatbarInfoRefresh(event);
		if (event.getFlags() == 0 && event.getPayload() instanceof ChatbarInfo) {
			// Only a ChatbarInfo payload replaces the bar; msgUtil is given the new one as well.
			chatBar = (ChatbarInfo) event.getPayload();
			titleText.setText(chatBar.getTopic());
			msgUtil.setChatHostProvider(chatBar);
		}
	}

	@Override
	public void onQuitChatbar(RequestInfo event) {
		super.onQuitChatbar(event);
		if (event.getFlags() == 0) {
			// Marked out of the bar before finishing, so onDestroy posts no back-to-list event.
			leftBar = true;
			finish();
		}
	}

	/* ------------------------------ messages ----------------------------------------------- */

	void handleMsgReceived(RequestInfo info) {
		// Failed or empty events are dropped without a trace.
		if (info.getFlags() != 0 || info.getPayload() == null) {
			return;
		}
		Message2 message = (Message2) info.getPayload();
		hasNewMessage = true;
		addMessage(this, message);
	}

	static void addMessage(ChatBarActivity activity, Message2 message) {
		// Adds to both the list and the view, then scrolls down after a delay, so the list and
		// what is drawn stay in step.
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
		new LoadChatListTask(this, true).execute((Object[]) new String[] {""});
	}

	void resetChatView() {
		// Clears the panel container under the input bar, then redraws every message.
		chatContainer.removeAllViews();
		refreshChatList();
	}

	static void onChatListRefreshed(ChatBarActivity activity, int position) {
		activity.msgUtil.showMessages(activity.messageList, position);
	}

	static void onMessageSent(ChatBarActivity activity, Message2 message) {
		// Same bookkeeping as sendBarMessage, followed by showing the message in the list.
		activity.lastSendTime = System.currentTimeMillis();
		activity.hasReplied = true;
		addMessage(activity, message);
	}

	static void markMessageRead(ChatBarActivity activity, String subject) {
		if (activity.currentUser != null) {
			// Clears the unread mark of the current user's session in the session store; nothing
			// happens without a current user.
			App.sessionStore.setSessionUnread(activity.currentUser.getHost(), false);
		}
	}

	static void handleWaiterMessage(ChatBarActivity activity, Message2 message) {
		activity.waiterMessage = message;
		addMessage(activity, message);
	}

	/**
	 * The text typed in the input bar (forbidden words already starred out by
	 * ChatBarClickListener). Without a connection it waits in pendingTexts.
	 */
	static void handleUserMessage(ChatBarActivity activity, String text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// Without a connection the text is kept instead of sent.
		if (!App.checkNetAndLogin()) {
			activity.pendingTexts.add(text);
			return;
		}
		activity.sendText(text);
	}

	/**
	 * A greeting of the waiter in the bar (waiter message type 20) is said by the user.
	 */
	static void sendIncomingText(ChatBarActivity activity, String text, boolean fromUser) {
		if (!TextUtils.isEmpty(text)) {
			activity.sendText(text);
		}
	}

	private void sendText(String text) {
		// The text goes to the bar as a "text" message and is also handed to SendChatTextTask.
		sendBarMessage("text", text, "", "");
		new SendChatTextTask(this).execute((Object[]) new String[] {text});
	}

	/**
	 * Texts kept while there was no connection go out once the panels have settled.
	 */
	void processPendingQueue() {
		if (pendingTexts.isEmpty() || !App.checkNetAndLogin()) {
			return;
		}
		// The queue is copied and emptied before sending, so each queued text is tried once per
		// call.
		ArrayList texts = new ArrayList(pendingTexts);
		pendingTexts.clear();
		for (Object text : texts) {
			sendText((String) text);
		}
	}

	void sendExperienceMessage() {
		if (waiterMessage != null) {
			addMessage(this, waiterMessage);
			waiterMessage = null;
		}
	}

	/**
	 * A recorded voice message: it is uploaded first, then sent with its file id
	 * (voiceUploadReceiver).
	 */
	void sendStickyMessage(String path, int seconds) {
		sendVoiceMessage(path, seconds);
	}

	void sendVoiceMessage(String path, int seconds) {
		if (chatBar == null || TextUtils.isEmpty(path) || !App.checkNetAndLogin()) {
			return;
		}
		// Only the latest path and duration are kept, matching the single upload that
		// voiceUploadReceiver waits for.
		pendingVoicePath = path;
		pendingVoiceSeconds = seconds;
		Intent intent = new Intent(NotifyActions.uploadVoiceFile);
		intent.putExtra("fileUrl", path);
		// viewId is the path so that the reply can be matched; the file name is the current time
		// in ms.
		intent.putExtra("viewId", path);
		intent.putExtra("fileName", "" + System.currentTimeMillis());
		sendBroadcast(intent);
	}

	/**
	 * A smiley goes into the text being typed, as its code.
	 */
	void sendSmiley(int position) {
		int index = position;
		// Positions inside the emoticon table insert that entry; any other position is inserted as
		// its number in braces, e.g. 120 gives "{120}".
		if (index >= 0 && index < EmojiTable.emoticons.length) {
			chatEdit.append(EmojiTable.emoticons[index]);
		} else {
			chatEdit.append("{" + position + "}");
		}
	}

	void deleteLastChar() {
		int start = chatEdit.getSelectionStart();
		// Deletes the one character before the cursor; at the start of the text nothing is
		// deleted.
		if (start > 0) {
			chatEdit.getText().delete(start - 1, start);
		}
	}

	void onChatFaceSelected(ChatFace face) {
		if (face != null) {
			sendBarMessage("face", face.getName(), face.getFileId(), "");
		}
	}

	/**
	 * A skill was picked on the member card; sendSkill then uses it on the member.
	 */
	void onSkillSelected(SkillInfo skill) {
		if (skill != null) {
			// Only logs the use, with the skill id, to the event tracker.
			EventTracker.onEvent(this, "USE_CHATBAR_SKILL", new String[] {"技能ID"}, new String[] {"" + skill.getSkid()});
		}
	}

	void sendSkill(SkillInfo skill, String target) {
		if (chatBar == null || skill == null || TextUtils.isEmpty(target) || !App.checkNetAndLogin()) {
			return;
		}
		// A get packet carrying user, skillid and barid.
		sendChatbarPacket(false, "chatbar:skill:use", "user", target, "skillid", skill.getSkid(), "barid", chatBar.getBarId());
		// The kiss is played on the user's screen too.
		if (skill == skillPanel.findViewById(R.id.ll_send_kiss).getTag()) {
			startActivity(new Intent(this, SendKissAnimateActivity.class));
		}
	}

	/**
	 * Hold-to-talk started: recording goes to dir.
	 */
	void onUserSayHello(String dir) {
		// The recording file is named after the current time in ms, with an .amr extension.
		audioRecorder = new VoiceRecorder(this, 60, dir, System.currentTimeMillis() + ".amr");
		// pullState points at the same recorder; stopRecording clears it.
		pullState = audioRecorder;
		audioRecorder.startRecording(new RecordListener(this));
		speakCountdownSeconds = 60;
	}

	/**
	 * Dice ("1") or finger guessing ("2"): a tool message whose result the server draws.
	 */
	static void handleSelection(ChatBarActivity activity, String origin) {
		// Anything other than "1" is sent as finger guessing.
		activity.sendBarMessage("1".equals(origin) ? "tool_dice" : "tool_guss", origin, "", "");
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
			// The list is refilled in place, because memberAdapter holds this same list.
			enterUsers.clear();
			enterUsers.addAll((ArrayList) info.getPayload());
			memberAdapter.notifyDataSetChanged();
		}
	}

	void addMember(RequestInfo info) {
		if (info.getFlags() == 0 && info.getPayload() != null) {
			// The new member waits in cachedItems; userHandler takes it from there.
			cachedItems.add(info.getPayload());
			userHandler.sendEmptyMessage(0);
		}
	}

	void addUsers(Object user) {
		// contains uses the member object's equals, so a member already listed is not added twice.
		if (!enterUsers.contains(user)) {
			enterUsers.add(user);
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * "X came in": a notice from the waiter in the bar's list.
	 */
	void addUserAddedMessage(Object user) {
		if (user instanceof UserInfo2) {
			Message2 m = new Message2();
			// The message comes from "waiter.mk", so it shows as a notice from the bar's waiter.
			m.setFrom("waiter.mk");
			m.setType(0);
			m.setBody(getString(R.string.now_enter_chatbar) + " " + ((UserInfo2) user).getNickName());
			addMessage(this, m);
		}
	}

	/**
	 * Fills the member card (name, avatar, and the kick button for the owner only).
	 */
	void showMemberCard(UserInfo2 user) {
		// The member shown becomes chatBarHelper, which the card's gift, skill, report and kick
		// actions all use.
		chatBarHelper = user;
		currentMember = user.getJid();
		((TextView) findViewById(R.id.chatbar_member_name)).setText(user.getNickName());
		findViewById(R.id.chatbar_member_kick).setVisibility(isOwner() ? View.VISIBLE : View.GONE);
		// A new listener for each card, so @ inserts this member's nick.
		findViewById(R.id.chatbar_member_at).setOnClickListener(new StringClickListener(this, user.getNickName()));
		Animation in = new android.view.animation.AlphaAnimation(0f, 1f);
		in.setDuration(300);
		// ChatBarAnimationEndListener runs when the 300 ms fade-in ends.
		in.setAnimationListener(new ChatBarAnimationEndListener(this));
		chatbarInteractLayout.startAnimation(in);
	}

	/**
	 * The red-packet menu: send one, see my packets, grab automatically.
	 */
	void showCardPopupAt(View anchor) {
		View view = LayoutInflater.from(this).inflate(R.layout.chatbar_red_packet_window, null);
		ImageView send = (ImageView) view.findViewById(R.id.chatbar_rp_send);
		send.setOnClickListener(new SendHongBaoClickListener(this, send));
		// The send icon shows unless the preference chatbar_click_send is false; it defaults to
		// true.
		send.setVisibility(App.preferences.getBoolean("chatbar_click_send", true) ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.chatbar_rp_send_button).setOnClickListener(new SendHongBaoClickListener(this, send));
		view.findViewById(R.id.chatbar_rp_mine).setOnClickListener(new MyHongBaoClickListener(this));
		view.findViewById(R.id.chatbar_rp_auto_grab).setOnClickListener(new GrabPacketClickListener(this));
		view.findViewById(R.id.chatbar_rp_close).setOnClickListener(new DismissDialogClickListener3(this));
		// Each call builds a new popup and stores it in redPacketPopup.
		redPacketPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		redPacketPopup.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
	}

	/**
	 * The owner closed the bar and the countdown ran out: the user leaves it.
	 */
	void autoExitByCreator() {
		// The timer stops first, so the countdown task does not call this again.
		stopExitTimer();
		if (chatBar != null && App.checkNetAndLogin()) {
			// The quit packet goes out only with a connection; the screen finishes either way.
			sendChatbarPacket(true, "chatbar:quit", "barid", chatBar.getBarId());
		}
		leftBar = true;
		finish();
	}

	private void stopExitTimer() {
		if (exitTimer != null) {
			// Timer.cancel stops further runs, and null lets a new countdown start.
			exitTimer.cancel();
			exitTimer = null;
		}
	}

	/**
	 * Ends the hold-to-talk countdown: the recorder stops.
	 */
	void stopCountdown() {
		// Removes the pending message 801 from msgHandler before the recorder stops.
		msgHandler.removeMessages(801);
		stopRecording();
	}

	boolean interceptExit() {
		// Used for back: an open notice is closed first, and true tells the caller that the back
		// press was consumed.
		if (noticeWindow != null && noticeWindow.isShowing()) {
			noticeWindow.dismiss();
			helpIcon.setImageResource(R.drawable.chat_down);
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
	 * 100 keyboard, 101 hold-to-talk voice, 102 text typed (send button instead of the add
	 * button).
	 */
	static void setInputMode(ChatBarActivity activity, int mode) {
		// Example: mode 101 shows the talk button, hides the text field and the send button and
		// keeps add visible. Mode 102 shows the field and the send button, with add INVISIBLE so
		// the bar keeps its width. Mode 100 shows only the field and add.
		activity.sendButton.setVisibility(mode == 101 ? View.VISIBLE : View.GONE);
		activity.chatEdit.setVisibility(mode == 101 ? View.GONE : View.VISIBLE);
		activity.textSendButton.setVisibility(mode == 102 ? View.VISIBLE : View.GONE);
		activity.addButton.setVisibility(mode == 102 ? View.INVISIBLE : View.VISIBLE);
		if (mode == 101) {
			activity.hideKeyboard();
		}
	}

	static void onInputStateChanged(ChatBarActivity activity, int mode) {
		setInputMode(activity, mode);
	}

	static void onKeyboardStateChanged(ChatBarActivity activity, boolean shown) {
		// A keyboard coming up closes the add and services panels; the keyboard going away changes
		// nothing here.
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
		// Emptying the text and returning to mode 100 brings the add button back.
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

	/**
	 * The built-in smileys; a tap puts the smiley in the text (SmileySelectListener).
	 */
	void showDefaultEmojiPanel(LinearLayout container) {
		// The container is cleared first so panels do not stack; the grid goes above the header.
		container.removeAllViews();
		EmojiTable table = new EmojiTable();
		table.setCallback(new SmileySelectListener(this));
		container.addView(table.grid);
		container.addView(table.header);
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * The faces from the server; a tap sends the face (GiftItemClickListener).
	 */
	void showServerEmojiPanel(LinearLayout container) {
		container.removeAllViews();
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		com.elvavan.cnmeach.newpack.adapter.ChatFaceGridAdapter adapter =
				new com.elvavan.cnmeach.newpack.adapter.ChatFaceGridAdapter(this, App.sessionStore.getServerFaces(), 0, 8);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new GiftItemClickListener(this, adapter));
		container.addView(grid);
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * The function grid under the input bar: photo, camera, finger guessing, dice, red packet.
	 */
	void showAddGrid() {
		ArrayList items = new ArrayList();
		// Each item's title is its string resource id written as text, not the string itself.
		items.add(new ChatAddItem(0, "" + R.string.string_chat_add_photo, R.drawable.chat_add_photo_selector));
		items.add(new ChatAddItem(1, "" + R.string.string_chat_add_camera, R.drawable.chat_add_camera_selector));
		items.add(new ChatAddItem(2, "" + R.string.string_chat_add_guess, R.drawable.chat_add_guess_selector));
		items.add(new ChatAddItem(3, "" + R.string.string_chat_add_dice, R.drawable.chat_add_dice_selector));
		items.add(new ChatAddItem(4, "" + R.string.string_chat_add_hongbao, R.drawable.chat_add_hongbao_selector));
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		PageAdapter adapter = new PageAdapter(this, items, 0, items.size());
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new ChatBarItemClickListener(this, adapter));
		// The grid is added without clearing chatContainer first, so each call adds another grid
		// to it.
		chatContainer.addView(grid);
		addFrame.setVisibility(View.VISIBLE);
	}

	void showSceneGrid() {
		// Scenes are loaded once per screen; sceneListLoaded guards later calls.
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

	/**
	 * A gift for the member whose card was opened last; the balance is asked for first.
	 */
	void showGiftPanel() {
		msgHandler.sendEmptyMessage(10243);
		if (chatBarHelper != null) {
			// With no member card opened, only a toast appears and no gift page opens.
			sendGift(chatBarHelper);
		} else {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_dating_date_prop_no_user));
		}
	}

	void showGameProps() {
		serviceLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Share the bar with a friend, share a picture of it, or report it.
	 */
	void showMoreMenu() {
		CustomDialog dialog = CustomDialog.newListItemDialog(this, false, new String[] {
				getString(R.string.dialog_share), getString(R.string.string_share_screenshot), getString(R.string.string_report_user)});
		dialog.setCancelCallback(new ChatBarMoreMenuListener());
		dialog.onSignal();
	}

	private final class ChatBarMoreMenuListener implements com.elvavan.cnmeach.newpack.callback.IndexListener {
		@Override
		public void onIndexChanged(int index) {
			if (chatBar == null) {
				return;
			}
			if (index == 0) {
				// Request code 13; the picked friend comes back in onActivityResult.
				openPageForResult(new Intent(ChatBarActivity.this, ChatbarShareSelectUserActivity.class), 13);
			} else if (index == 1) {
				// The screenshot task runs on a new thread rather than the UI thread.
				new Thread(new ChatBarScreenshotTask(ChatBarActivity.this)).start();
			} else if (index == 2) {
				Intent intent = new Intent(ChatBarActivity.this, ReportUserActivity.class);
				// The report screen gets the bar id as bar_id.
				intent.putExtra("bar_id", chatBar.getBarId());
				openActivity(intent);
			}
		}
	}

	/**
	 * Builds the user's menu (ChatBarMenuClickListener shows it): settings, sound and notices,
	 * the assistant, the plaza, and for the bar's owner the bar's notice and info.
	 */
	void showMyMenu() {
		View view = LayoutInflater.from(this).inflate(R.layout.chatbar_my_menu, null);
		view.findViewById(R.id.chatbar_menu_setting).setOnClickListener(new SettingClickListener(this));
		view.findViewById(R.id.chatbar_menu_system).setOnClickListener(new OpenSettingClickListener(this));
		view.findViewById(R.id.chatbar_menu_sound_off).setOnClickListener(new DisableSoundClickListener(this));
		view.findViewById(R.id.chatbar_menu_notify_off).setOnClickListener(new DisableNotifyClickListener(this));
		view.findViewById(R.id.chatbar_menu_assistant).setOnClickListener(new AssistantBubbleClickListener(this));
		view.findViewById(R.id.chatbar_menu_plaza).setOnClickListener(new OrgCheckClickListener(this));
		View notice = view.findViewById(R.id.chatbar_menu_notice);
		View edit = view.findViewById(R.id.chatbar_menu_edit);
		// The notice and edit rows show for the owner only.
		notice.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
		edit.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
		notice.setOnClickListener(new ChatBarOwnerMenuListener());
		edit.setOnClickListener(new ChatBarOwnerMenuListener());
		myMenuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		myMenuPopup.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
	}

	/**
	 * The owner's menu rows: the notice (SettingChatBarNoticeActivity) and the bar's info
	 * (CreateLiaobaActivity in edit mode).
	 */
	private final class ChatBarOwnerMenuListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			myMenuPopup.dismiss();
			// Ownership is checked again at click time.
			if (!isOwner()) {
				return;
			}
			// The notice row opens the notice setting screen; the other row opens the create
			// screen, both with the bar in the intent.
			Intent intent = new Intent(ChatBarActivity.this, v.getId() == R.id.chatbar_menu_notice
					? SettingChatBarNoticeActivity.class : CreateLiaobaActivity.class);
			intent.putExtra("chatbar", chatBar);
			openPage(intent);
		}
	}

	void showHeaderView(int id) {
		findViewById(id).setVisibility(View.VISIBLE);
	}

	/**
	 * mode 1 hides the view (GONE), any other mode keeps its space (INVISIBLE).
	 */
	static void hideViewById(ChatBarActivity activity, int id, int mode) {
		View view = activity.findViewById(id);
		if (view != null) {
			// mode 1 gives GONE (the space closes); mode 0 or 2 gives INVISIBLE (the space stays).
			view.setVisibility(mode == 1 ? View.GONE : View.INVISIBLE);
		}
	}

	boolean isBarVisible() {
		return bottomBar.getVisibility() == View.VISIBLE;
	}

	boolean isConversationOpen() {
		// True while the activity is not finishing and has a bar.
		return !isFinishing() && chatBar != null;
	}

	boolean hasPendingMessages() {
		return currentUser != null && App.sessionStore.countPendingMessages(currentUser.getUserId()) > 0;
	}

	boolean canSendAutoHint() {
		// True when more than warnDelay ms have passed since the last send: with 1000, 1500 ms
		// after a send gives true and 600 ms gives false.
		return System.currentTimeMillis() - lastSendTime > warnDelay;
	}

	void updateBottomBar() {
		bottomBar.setVisibility(View.VISIBLE);
	}

	void refreshDisturbIcon() {
		// The dot shows only when App.requestQueue exists and reports silent.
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
		// Only gift error codes 801 and 405 open the recharge dialog; other codes are ignored
		// here.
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

	public void sendGift(UserInfo2 user) {
		Intent intent = new Intent(this, GiftCategoryActivity.class);
		intent.putExtra("user", user);
		openPage(intent);
	}

	public void sendGiftBack(UserInfo2 user) {
		sendGift(user);
	}

	/**
	 * A gift picked from the member card's gift row goes to that member.
	 */
	void sendGift(ShopItem item) {
		// The gift waits in the static pendingGift; without an opened member card only the fields
		// are set and no page opens.
		pendingGift = item;
		hasPendingGift = true;
		if (chatBarHelper != null) {
			sendGift(chatBarHelper);
		}
	}

	/**
	 * Praise (evaluate) the member whose card was opened last.
	 */
	void openPraise() {
		if (chatBarHelper == null) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_dating_date_prop_no_user));
			return;
		}
		// Kept so afterPraiseSuccess can run once the praise screen reports back.
		praiseTarget = chatBarHelper;
		praiseSending = true;
		Intent intent = new Intent(this, com.elvavan.cnmeach.newpack.activity.SendPraiseActivity.class);
		intent.putExtra("user", chatBarHelper);
		openPage(intent);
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
		// The audio folder, parents included, is created when it does not exist.
		if (!recordFile.exists()) {
			recordFile.mkdirs();
		}
	}

	boolean isRecordPopupShowing() {
		return recordPopup != null && recordPopup.isShowing();
	}

	void showRecordPopup() {
		if (recordPopup != null && !recordPopup.isShowing()) {
			// Shown in the middle of the content frame, only when it is not already showing.
			recordPopup.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
		}
	}

	void stopRecording() {
		if (audioRecorder != null) {
			audioRecorder.stopRecording();
		}
		// pullState is cleared and recordFinished set even when no recorder exists.
		pullState = null;
		recordFinished = true;
	}

	void resetRecordState() {
		recordValid = false;
		recordFinished = false;
	}

	void resetRecordButton() {
		sendButton.setPressed(false);
	}

	/**
	 * Seconds between pressing and releasing the talk button.
	 */
	int getRecordDuration() {
		return (int) Math.max(1, (lastRefreshTime - lastSendTime) / 1000);
	}

	int getPlayDurationSeconds() {
		return getRecordDuration();
	}

	void stopPlayingVoice() {
		if (msgUtil != null) {
			msgUtil.stopVoicePlayback();
		}
		// Stops both the playback msgUtil runs and the one playerManager runs.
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
		// -1 when the intent has no code; any code other than 0 shows the network tip.
		int code = intent.getIntExtra("code", -1);
		if (code != 0) {
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_network_out_tips));
		}
		activity.pendingIntent = null;
	}

	static boolean isNumericValue(ChatBarActivity activity, String value) {
		// Null or empty gives false; digits only gives true: "250" true, "2.5" false.
		return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
	}

	/* ------------------------------ state of the other user -------------------------------- */

	static void setCurrentUserInfo(ChatBarActivity activity, UserInfo2 user) {
		activity.currentUser = user;
		if (user != null) {
			// The session id follows the user id; a null user clears currentUser but keeps the old
			// session id.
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
		// Status 1 means talking; any other value means not.
		activity.isTalking = status == 1;
	}

	static void handleStatusChange(ChatBarActivity activity, int status) {
		// Handled on mainHandler as what 2, with the status in arg1.
		activity.mainHandler.sendMessage(activity.mainHandler.obtainMessage(2, status, 0));
	}

	static void handleTaskArrived(ChatBarActivity activity, UserInfo2 user) {
		setCurrentUserInfo(activity, user);
		activity.refreshChatView();
	}

	static void handlePhotoFile(ChatBarActivity activity, String path, Bitmap bitmap) {
		activity.photoPending = false;
		if (activity.chatBar != null && !TextUtils.isEmpty(path) && App.checkNetAndLogin()) {
			// The photo path goes in the file id attribute of a "pic" message.
			activity.sendBarMessage("pic", "", path, "");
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
		// A nick N appends "@N " with a trailing space.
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
		// This helper and the two below parse the flag as a number, with anything that is not a
		// number giving 0.
		activity.sendState = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void updateCountState(ChatBarActivity activity, String flag) {
		activity.pendingCount = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void resetCountState(ChatBarActivity activity, String flag) {
		activity.notifyCount = NumberParser.parseIntOrDefault(flag, 0);
	}

	static void notifyStatusChanged(ChatBarActivity activity, String status) {
		// what 0 with arg1 1 for "1" and 0 for anything else, null included.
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
		// setClass replaces whatever target the intent had, keeping its extras.
		intent.setClass(this, SettingMyDnd.class);
		startActivityWithAnim(intent);
	}

	void dismissLoading() {
		hideLoading();
	}
}
