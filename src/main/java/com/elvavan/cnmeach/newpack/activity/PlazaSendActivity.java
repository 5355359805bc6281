/*
 * Collects a plaza post and sends it as one broadcast. onCreate reads the plaza and any target
 * user from the intent. It registers the receiver before asking for the recharge package and, for
 * a group, the organization price list, then posts message 4 so the price line is built. The
 * emoji, magic-page and colour panels share panelLayout and are swapped through closePanels and
 * hidePanels, while taps reach PlazaSendHandler as numbered messages. send() checks network,
 * membership and balance, and sendPlazaItem builds the request and starts a PlazaSendProgressTask.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PlazaMagicAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordListener;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordState;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ResizeLayout;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;
import net.dalrira.MagicInfo;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.ShopItem2;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

/**
 * Writes a message to the plaza ("group" empty) or to the organization plaza ("group" set, the
 * organization under "org"). The message may be coloured, put on top, aimed at a user ("jid",
 * "nick", or picked) and carry a magic item; the price of that combination (codes 10024 to 10027)
 * is shown by PlazaSendHandler and must be covered by the balance, otherwise the recharge dialog
 * opens. The post goes out as NotifyActions.actionPlazaPublishReq and PlazaSendReceiver3 handles
 * the reply.
 */
public class PlazaSendActivity extends TitleBarActivity implements View.OnClickListener, RecordListener {

	/**
	 * Set in onCreate and cleared in finish, so it is non-null only while this screen is alive.
	 */
	static PlazaSendActivity instance;
	/** The magic item applied to the message; PlazaSendHandler prices it. */
	static ShopItem2 magicItem;
	/**
	 * Reset to null in onCreate together with magicItem, so a choice made on an earlier screen
	 * does not carry over.
	 */
	public static ShopItem2 selectedMagic;
	static UserInfo2 lastTarget;
	static long lastTargetTime;

	/**
	 * Also the starting value of the counter, which initViews shows as "140".
	 */
	final int maxInputLength = 140;

	EditText inputEdit;
	ImageButton sendButton;
	View hiddenSendButton;
	View counterContainer;
	TextView counterText;
	TextView priceTextView;
	TextView tagTextView;
	View toolsLayout;
	LinearLayout panelLayout;
	ImageView emotionButton;
	ImageView magicButton;
	ImageView superButton;
	ImageView topIcon;
	PopupWindow popupWindow;

	String groupId;
	Organization organization;
	UserInfo2 targetUser;
	UserInfo2 lastTargetCandidate;
	UserInfo2 sessionTarget;

	boolean isTop = false;
	boolean superFlag = false;
	boolean colorFlag = false;
	/**
	 * Colour key from TAG_COLORS. "gray" is the uncoloured default and goes out as "white" in
	 * sendPlazaItem.
	 */
	String tagKey = "gray";
	long goldAmount;
	/**
	 * Price code of the current combination. "10024" is the only code for which send() can treat
	 * the post as free.
	 */
	String goldCode = "10024";
	int goldBalance;

	boolean panelOpen;
	boolean magicPanelOpen;
	boolean colorPanelOpen;
	boolean popupShown;
	boolean popupVisible;
	boolean keyboardShown;
	boolean shouldRefocus;
	boolean redDotShown;
	boolean audioLaunched;
	boolean uploading;
	String uploadedFileUrl;
	RecordState audioRecordState;
	String previousText = "";
	int cursorPos;

	ShopItem2 selectedItem;
	ShopItem2 pendingItem;
	PlazaMagicAdapter magicAdapter;
	int magicPosition;
	/**
	 * One adapter per magic page. It is cleared and refilled each time the magic panel opens, and
	 * the same list is handed to every page's click listener.
	 */
	private ArrayList magicAdapters = new ArrayList();

	PlazaSendProgressTask progressTask;
	SendResultTask sendResultTask;
	final BalanceRefresher balanceRefresher = new BalanceRefresher();

	Handler inputHandler = new PlazaSendHandler(this);
	/**
	 * The same handler object as inputHandler, so message 4 sent through either reaches
	 * PlazaSendHandler.
	 */
	Handler updateHandler = inputHandler;
	Handler hideHandler = new PlazaSendFocusHandler(this);
	/**
	 * Registered in registerReceivers and unregistered in finish.
	 */
	private BroadcastReceiver receiver = new PlazaSendReceiver3(this);

	/**
	 * Told when a publish went through.
	 */
	interface SendResultTask {
		void onSendSuccess();
	}

	/**
	 * A new balance rebuilds the price line.
	 */
	class BalanceRefresher {
		void refresh() {
			updateHandler.sendEmptyMessage(4);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static state is set before the views exist, so later static calls that reach instance
		// see this screen.
		instance = this;
		magicItem = null;
		selectedMagic = null;
		setContentLayout(R.layout.plaza_send);
		setTitleBarMode(Side.NON);
		hideTitleBar();
		groupId = getIntent().getStringExtra("group");
		organization = (Organization) getIntent().getSerializableExtra("org");
		String jid = getIntent().getStringExtra("jid");
		// Only a non-empty "jid" creates a target. "nick" and "imagefileid" are read only in that
		// case.
		if (!StringUtils.isEmpty(jid)) {
			targetUser = new UserInfo2();
			targetUser.setJid(jid);
			targetUser.setNick(getIntent().getStringExtra("nick"));
			targetUser.setAvatar(getIntent().getStringExtra("imagefileid"));
		}
		initViews();
		// Registering before the two broadcasts below puts the receiver in place when their
		// replies arrive on the filtered actions.
		registerReceivers();
		sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
		if (!StringUtils.isEmpty(groupId)) {
			sendBroadcast(new Intent(NotifyActions.actionRequestOrganizationPlazaPriceList));
		}
		updateHandler.sendEmptyMessage(4);
		// With "isShowMagic" true, the screen opens with the magic pages already shown instead of
		// the keyboard.
		if (getIntent().getBooleanExtra("isShowMagic", false)) {
			openMagicPanel();
		}
	}

	private void initViews() {
		((ResizeLayout) findViewById(R.id.plaza_send_root)).setOnResizeListener(new PlazaSendKeyboardListener(this));
		inputEdit = (EditText) findViewById(R.id.plaza_send_input);
		inputEdit.addTextChangedListener(new PlazaSendTextLengthWatcher(this));
		inputEdit.setOnKeyListener(new PlazaSendEnterKeyListener(this));
		inputEdit.setOnClickListener(new PlazaSendSubmitClickListener(this));
		sendButton = (ImageButton) findViewById(R.id.plaza_send_button);
		sendButton.setOnClickListener(this);
		// Disabled at start; it is re-enabled elsewhere, and sendPlazaItem disables it again after
		// each publish.
		sendButton.setEnabled(false);
		hiddenSendButton = findViewById(R.id.plaza_send_hidden_button);
		hiddenSendButton.setOnClickListener(this);
		counterContainer = findViewById(R.id.plaza_send_counter_layout);
		counterText = (TextView) findViewById(R.id.plaza_send_counter);
		counterText.setText("" + maxInputLength);
		priceTextView = (TextView) findViewById(R.id.plaza_send_price);
		tagTextView = (TextView) findViewById(R.id.plaza_send_tag);
		toolsLayout = findViewById(R.id.plaza_send_tools);
		panelLayout = (LinearLayout) findViewById(R.id.plaza_send_panel);
		emotionButton = (ImageView) findViewById(R.id.plaza_send_emotion);
		magicButton = (ImageView) findViewById(R.id.plaza_send_magic);
		superButton = (ImageView) findViewById(R.id.plaza_send_super);
		topIcon = (ImageView) findViewById(R.id.plaza_send_top);
		emotionButton.setOnClickListener(this);
		magicButton.setOnClickListener(this);
		topIcon.setOnClickListener(this);
		findViewById(R.id.plaza_send_color).setOnClickListener(this);
		findViewById(R.id.plaza_send_at).setOnClickListener(this);
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.plaza_send_audio).setOnClickListener(new PlazaSendAudioClickListener(this));
		findViewById(R.id.plaza_send_dicing).setOnClickListener(new PlazaSendDicingClickListener(this));
		findViewById(R.id.plaza_send_finger).setOnClickListener(new PlazaSendFingerGuessClickListener(this));
		findViewById(R.id.plaza_send_truthword).setOnClickListener(new PlazaSendTruthwordClickListener(this));
		popupWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.plaza_super_tip_popup, null),
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Game and truth-word posts belong to the organization plaza.
		if (StringUtils.isEmpty(groupId)) {
			findViewById(R.id.plaza_send_dicing).setVisibility(View.GONE);
			findViewById(R.id.plaza_send_finger).setVisibility(View.GONE);
			findViewById(R.id.plaza_send_truthword).setVisibility(View.GONE);
		}
		// With a target, the input starts as "@nick " with the cursor after the space, ready for
		// the message text.
		if (getPrefix() != null) {
			inputEdit.setText(getPrefix() + " ");
			inputEdit.setSelection(inputEdit.getText().length());
		}
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter(NotifyActions.getRechargePackageList);
		filter.addAction(NotifyActions.actionPlazaPublish);
		filter.addAction(NotifyActions.plazaReceivePricelist);
		filter.addAction(NotifyActions.actionTakeoffGoldFail);
		filter.addAction(NotifyActions.plazaStopFree);
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		filter.addAction(NotifyActions.notifyGetCheckPlazaAnimationState);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		audioLaunched = false;
	}

	@Override
	public void finish() {
		// The receiver can be unregistered only once, and finish runs on back and again from
		// selectGame. A repeated call would throw IllegalArgumentException, which the catch only
		// prints.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Stops a wait still running from a publish that has not been answered.
		if (progressTask != null) {
			progressTask.stopWaiting();
		}
		instance = null;
		super.finish();
	}

	/**
	 * "@nick" of the user the message is aimed at, or null when there is none.
	 */
	final String getPrefix() {
		// Null when there is no target or the nick is empty, so callers must check before
		// concatenating.
		if (targetUser == null || StringUtils.isEmpty(targetUser.getNick())) {
			return null;
		}
		return "@" + targetUser.getNick();
	}

	final void openForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	final void launchPage(Intent intent) {
		startActivity(intent);
	}

	final void launchIntent(Intent intent) {
		startActivity(intent);
	}

	/**
	 * Empties the panel area and resets the panel buttons.
	 */
	final void closePanels() {
		// Removing every child lets each open method rebuild its own panel from nothing. All three
		// open flags are cleared together.
		panelLayout.removeAllViews();
		panelLayout.setVisibility(View.GONE);
		emotionButton.setImageResource(R.drawable.plaza_send_emotion_selector);
		magicButton.setImageResource(R.drawable.plaza_send_magic_selector);
		panelOpen = false;
		magicPanelOpen = false;
		colorPanelOpen = false;
	}

	/**
	 * Drops the soft keyboard and the super-message tip.
	 */
	final void hidePanels() {
		// Uses the input's window token, so this works whichever panel currently holds focus.
		App.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private void openEmotionPanel() {
		// closePanels comes first so the old panel is gone before the keyboard drops, and the
		// emoji panel takes the keyboard's place.
		closePanels();
		hidePanels();
		EmojiTable table = new EmojiTable();
		table.setCallback(new PlazaSendCallback(this));
		panelLayout.addView(table.header);
		panelLayout.addView(table.grid);
		panelLayout.setVisibility(View.VISIBLE);
		panelOpen = true;
	}

	/**
	 * The magic items (App.appList) are laid out six to a page; a tap on one goes to
	 * PlazaSendItemClickListener.
	 */
	private void openMagicPanel() {
		closePanels();
		hidePanels();
		magicAdapters.clear();
		ArrayList items = App.appList != null ? App.appList : new ArrayList();
		int pageSize = 6;
		// Ceiling division with a floor of one page. For example, 13 items give (13 + 5) / 6 = 3
		// pages, and 0 items still give one empty page.
		int pages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
		for (int i = 0; i < pages; i++) {
			GridView grid = (GridView) LayoutInflater.from(this).inflate(R.layout.plaza_magic_grid, null);
			PlazaMagicAdapter adapter = new PlazaMagicAdapter(this, null);
			adapter.loadPage(items, i, pageSize);
			magicAdapters.add(adapter);
			grid.setAdapter(adapter);
			// The page index i and the shared adapter list let the listener map a tap on any page
			// to its item.
			grid.setOnItemClickListener(new PlazaSendItemClickListener(this, adapter, i, magicAdapters));
			panelLayout.addView(grid);
		}
		panelLayout.setVisibility(View.VISIBLE);
		panelOpen = true;
		magicPanelOpen = true;
	}

	/**
	 * Same order as the swatches in the colour panel. colorForTag also accepts "purple" for the
	 * last key.
	 */
	private static final String[] TAG_COLORS = {"gray", "red", "orange", "green", "blue", "violte"};

	private void openColorPanel() {
		closePanels();
		hidePanels();
		for (final String key : TAG_COLORS) {
			TextView swatch = (TextView) LayoutInflater.from(this).inflate(R.layout.plaza_color_item, null);
			swatch.setBackgroundColor(getResources().getColor(colorForTag(this, key)));
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any swatch except "gray" marks the post as coloured. Message 1 carries the
					// key and message 0 follows, sent in that order.
					colorFlag = !"gray".equals(key);
					android.os.Message msg = new android.os.Message();
					msg.what = 1;
					msg.obj = key;
					inputHandler.sendMessage(msg);
					inputHandler.sendEmptyMessage(0);
				}
			});
			panelLayout.addView(swatch);
		}
		panelLayout.setVisibility(View.VISIBLE);
		panelOpen = true;
		colorPanelOpen = true;
	}

	/**
	 * Dicing is game "1", finger guessing "2"; the game screen posts the result itself.
	 */
	final void selectGame(String gameType) {
		// The game screen gets the on-top flag, group and organization id, so its post goes to the
		// same plaza.
		Intent intent = new Intent(this, GameGIfRunActivity.class);
		intent.putExtra("type", gameType);
		intent.putExtra("isTop", isTop);
		intent.putExtra("group", groupId);
		if (organization != null && !TextUtils.isEmpty(organization.getId())) {
			intent.putExtra("org", organization.getId());
		}
		launchPage(intent);
		// This screen closes once the game screen is launched.
		finish();
	}

	/**
	 * Colour resource for a colour key, as the plaza list draws it by day.
	 */
	static int colorForTag(PlazaSendActivity activity, String key) {
		// Case-insensitive. "gray" and any unknown key fall through to tweet_default.
		if ("orange".equalsIgnoreCase(key)) {
			return R.color.tweet_orange;
		} else if ("green".equalsIgnoreCase(key)) {
			return R.color.tweet_green;
		} else if ("blue".equalsIgnoreCase(key)) {
			return R.color.tweet_blue;
		} else if ("violte".equalsIgnoreCase(key) || "purple".equalsIgnoreCase(key)) {
			return R.color.tweet_violte;
		} else if ("red".equalsIgnoreCase(key)) {
			return R.color.tweet_red;
		}
		return R.color.tweet_default;
	}

	/**
	 * The string array named by the item's key, or 0 when there is none.
	 */
	static int getStringArrayResId(PlazaSendActivity activity, String key) {
		// An empty key returns 0 without a lookup. getIdentifier also returns 0 when no array of
		// that name exists.
		if (StringUtils.isEmpty(key)) {
			return 0;
		}
		return activity.getResources().getIdentifier(key, "array", activity.getPackageName());
	}

	static int countTextLength(PlazaSendActivity activity, String text) {
		// Counts UTF-16 chars of the raw text. A null text counts as 0.
		return text == null ? 0 : text.length();
	}

	static boolean checkGoldValue(PlazaSendActivity activity, String gold) {
		// The whole string must be one or more ASCII-range digits: "25" passes, while "" and "2a"
		// fail.
		return gold.matches("\\d+");
	}

	/**
	 * The plaza check reports which plaza is current; a group replaces this screen's and the
	 * price line is rebuilt.
	 */
	static void onGroupReceived(PlazaSendActivity activity, String group, String orgId, int ani) {
		// An empty group leaves the current plaza as it was, but the price line is rebuilt either
		// way.
		if (!StringUtils.isEmpty(group)) {
			activity.groupId = group;
		}
		activity.updateHandler.sendEmptyMessage(4);
	}

	/**
	 * An emoticon picked in the panel goes in at the cursor.
	 */
	static void updateProgress(PlazaSendActivity activity, int num) {
		String str;
		// Indexes below the table length take the table entry. Higher ones become a two-digit code
		// from the offset: offset 3 gives "{03}" and offset 12 gives "{12}".
		if (num < EmojiTable.emoticons.length) {
			str = EmojiTable.emoticons[num];
		} else if (num - EmojiTable.emoticons.length < 10) {
			str = "{0" + (num - EmojiTable.emoticons.length) + "}";
		} else {
			str = "{" + (num - EmojiTable.emoticons.length) + "}";
		}
		// Inserted at the selection start, so a selection is kept rather than replaced.
		activity.inputEdit.getText().insert(activity.inputEdit.getSelectionStart(),
				App.imageLoaderHelper.replaceEmoticons(str));
	}

	/**
	 * Publishes the message with the given magic item; a null body takes the input text.
	 */
	static void sendPlazaItem(PlazaSendActivity activity, ShopItem2 item, String body) {
		if (body == null) {
			// A null body falls back to the input text with its outer spaces trimmed.
			body = activity.inputEdit.getText().toString().trim();
		}
		Intent intent = new Intent(NotifyActions.actionPlazaPublishReq);
		intent.putExtra("istop", activity.isTop);
		intent.putExtra("color", "gray".equals(activity.tagKey) ? "white" : activity.tagKey);
		// Holds at most one jid. The target is also kept as lastTargetCandidate and sessionTarget
		// for after the send.
		ArrayList jids = new ArrayList();
		if (activity.targetUser != null) {
			jids.add(activity.targetUser.getJid());
			activity.lastTargetCandidate = activity.targetUser;
			activity.sessionTarget = activity.targetUser;
		}
		intent.putExtra("jids", jids);
		intent.putExtra("body", body);
		// A MagicInfo is attached only when an item is given, and its jid is set only when there
		// is a target.
		if (item != null) {
			MagicInfo magic = new MagicInfo();
			magic.setId(item.getId());
			if (activity.targetUser != null) {
				magic.setJid(activity.targetUser.getJid());
			}
			intent.putExtra("mMagicReq", magic);
		}
		if (!StringUtils.isEmpty(activity.groupId)) {
			intent.putExtra("group", activity.groupId);
		}
		if (activity.organization != null && !TextUtils.isEmpty(activity.organization.getId())) {
			intent.putExtra("org", activity.organization.getId());
		}
		// A voice post carries the uploaded file URL set earlier by the upload reply.
		if (!StringUtils.isEmpty(activity.uploadedFileUrl)) {
			intent.putExtra("voice", activity.uploadedFileUrl);
		}
		activity.sendBroadcast(intent);
		// Blocks a second tap while the request is out. Stopping the old progress task first
		// leaves only one wait running.
		activity.sendButton.setEnabled(false);
		if (activity.progressTask != null) {
			activity.progressTask.stopWaiting();
		}
		activity.progressTask = new PlazaSendProgressTask(activity);
		activity.progressTask.execute(new String[]{""});
	}

	/**
	 * Posting to an organization plaza needs membership; a post that is not free needs the
	 * balance to cover its price.
	 */
	private void send() {
		if (!App.checkNetAndLogin()) {
			return;
		}
		// The organization plaza needs the service's chat room to exist and report membership;
		// otherwise a toast shows and nothing is sent.
		if (!StringUtils.isEmpty(groupId) && (LooveeService.instance.chatRoom == null
				|| !LooveeService.instance.chatRoom.isInOrganization())) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_plaza_org_cannot_send));
			return;
		}
		// Free only with no magic, the plain code 10024 and level 2 or more. For example, a
		// level-1 user's plain post is not free and goes on to the balance check.
		boolean free = magicItem == null && "10024".equals(goldCode) && App.Session.getLevel() >= 2;
		// When the balance check on goldAmount fails, the recharge dialog opens and nothing is
		// published.
		if (!free && !ScoreCalculator.isCombinedAtLeast(goldAmount)) {
			showRechargeDialog();
			return;
		}
		sendPlazaItem(this, magicItem, null);
	}

	private void showRechargeDialog() {
		// The body text is filled with the shortfall ScoreCalculator reports for goldAmount.
		CustomDialog dialog = new CustomDialog(this, false, false,
				getString(R.string.string_no_money_alert),
				String.format(getString(R.string.string_plaza_send_fail_content),
						"" + ScoreCalculator.getCombinedShortfall(goldAmount)), null);
		dialog.setRightText(getString(R.string.dialog_cancel));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		// The right button is cancel and the left confirms; each listener gets the dialog so it
		// can close it.
		dialog.setRightClickListener(new PlazaSendRechargeCancelListener(this, dialog));
		dialog.setLeftClickListener(new PlazaSendRechargeConfirmListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// TitleBarActivity sees the click first, then this switch.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.plaza_send_button:
				// The panels close first; the send itself follows through message 5.
				inputHandler.sendEmptyMessage(5);
				break;
			case R.id.plaza_send_hidden_button:
				// Calls send() directly, skipping the message-5 step the visible button goes
				// through.
				send();
				break;
			case R.id.plaza_send_emotion:
				// The emoji panel counts as open only when neither the magic nor the colour panel
				// is. A second tap then sends message 0, and any other state opens the emoji panel
				// in place of what was there.
				if (panelOpen && !magicPanelOpen && !colorPanelOpen) {
					inputHandler.sendEmptyMessage(0);
				} else {
					openEmotionPanel();
				}
				break;
			case R.id.plaza_send_magic:
				if (magicPanelOpen) {
					inputHandler.sendEmptyMessage(0);
				} else {
					openMagicPanel();
				}
				break;
			case R.id.plaza_send_color:
				if (colorPanelOpen) {
					inputHandler.sendEmptyMessage(0);
				} else {
					openColorPanel();
				}
				break;
			case R.id.plaza_send_top:
				// On top is the super message (code 10026); its tip shows under the tools bar.
				isTop = !isTop;
				superFlag = isTop;
				topIcon.setImageResource(isTop ? R.drawable.guangc_icon_function_super_press
						: R.drawable.guangc_icon_function_s);
				// Turning on sends message 3. Turning off sends message 2, but only if the tip was
				// showing.
				if (isTop) {
					inputHandler.sendEmptyMessage(3);
				} else if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					inputHandler.sendEmptyMessage(2);
				}
				// Repriced in both cases, since the on-top state changes the price code.
				updateHandler.sendEmptyMessage(4);
				break;
			case R.id.plaza_send_at:
				new PlazaSendSelectUserCallback(this).onSignal();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the user picker. A picked user replaces the whole input with "@nick ",
		// discarding text typed so far.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			UserInfo2 user = (UserInfo2) data.getSerializableExtra("user");
			if (user != null) {
				targetUser = user;
				inputEdit.setText(getPrefix() + " ");
				inputEdit.setSelection(inputEdit.getText().length());
			}
		}
	}

	@Override
	public void onPopupShown() {
	}

	@Override
	public void onRecordFinished(String resultPath, int elapsedSeconds) {
		// Clearing the record state lets a new recording start, whether the last one finished or
		// was dismissed.
		audioRecordState = null;
	}

	@Override
	public void onRecordDismissed() {
		audioRecordState = null;
	}
}
