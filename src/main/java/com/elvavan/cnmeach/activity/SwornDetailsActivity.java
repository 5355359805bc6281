/*
 * Shows one sworn group's details: the title, two to five member avatars and nicknames, the level
 * as a row of icons, and an experience bar, plus actions to edit or break the group and to send a
 * congratulation gift. Every server operation goes out as a broadcast with a NotifyActions request
 * action, and results come back to the SwornDetailsReceiver that registerReceivers binds to
 * several result actions. The group state (sworn, members, swornTitle, creatorId, partnerId) is
 * package-visible and is not assigned in this class, so initViews must run before updateView, and
 * readers check members for null. Gift sending stores a price in coinBalance, which the failure
 * dialogs later turn into coin figures.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class SwornDetailsActivity extends TitleBarActivity implements View.OnClickListener,
		PopupDismissCallback,OnGiftSelectedListener {
	/**
	 * Shown only when the page belongs to the current user; otherwise it is gone and the
	 * congratulate views are shown.
	 */
	private ImageButton editButton;
	private NetworkedCacheableImageView swornIcon1, swornIcon2, swornIcon3, swornIcon4,
            swornIcon5;
	private TextView swornIcon1Text, swornIcon2Text, swornIcon3Text, swornIcon4Text, swornIcon5Text,
            levelNameText, levelNumText, experienceNumText;
	private ProgressBar experienceProgressBar;
	private LinearLayout levelImageLayout;

	/**
	 * Read from the intent and sent only with the details request; the jinlanpu and broken
	 * requests send partnerId under the same "swornId" key.
	 */
	private String swornId;
	private TextView titleText;
	SwornInfo sworn;
	String swornTitle, creatorId, partnerId;
	/**
	 * Holds FriendRequest entries; only sizes 2 to 5 are drawn or clickable, and any other size
	 * makes updateView and openMemberInfo return early.
	 */
	ArrayList members;
	// flag of whether the page is associated with the current active user
	boolean isMyPage;

	private final String TAG = "SwornDetailsActivity";

	/**
	 * The TYPE_ constants are member counts that bound members and select the switch branch in
	 * updateView.
	 */
	private final int TYPE_TWO = 2;
	private final int TYPE_THREE = 3;
	private final int TYPE_FOUR = 4;
	private final int TYPE_FIVE = 5;
	/**
	 * showLevelIcons draws one large icon for each full 16 levels, then one middle icon for each
	 * full 4 of the remainder, then one small icon per leftover level.
	 */
	private final int LEVEL_STEP = 16;
	private final int SUB_LEVEL_STEP = 4;
	private final int LEVEL_ONE = 1;
	private final int INDEX_ZERO = 0;
	private final int INDEX_ONE = 1;
	private final int INDEX_TWO = 2;
	private final int INDEX_THREE = 3;
	private final int INDEX_FOUR = 4;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it lives as long as the activity.
	 */
	private BroadcastReceiver swornReceiver = new SwornDetailsReceiver(this);
	
	// 恭喜送礼相关参数
	private ArrayList giftList;
	private OnGiftSelectedListener callback;
	private PopupDismissCallback dataCallback;
	private View rootView;
	/**
	 * Set to a gift price by onGiftSelected and parsed by getCoinBalance and getCoinAmount; the
	 * "0" default yields zero when no gift has been chosen.
	 */
	private String coinBalance = "0";
	Handler handler8 = new EditSwornHandler(this);
	private ImageView messageHintIcon3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this activity under TAG in the app-wide activity stack.
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.sworndetails_layout);
		hideTitleBar();
		// Null when the caller omits the extra; the request is still sent with a null id.
		swornId = getIntent().getStringExtra("swornId");
		// Defaults to true, so a caller that omits the extra gets the owner view with the edit
		// button.
		isMyPage = getIntent().getBooleanExtra("isMyPage", true);

		messageHintIcon3 = (ImageView) findViewById(R.id.iv_message_hint);

		// Must run before setBackgroundById, since onStartLoad is what assigns backgroundDrawable.
		onStartLoad();
		setBackgroundById(R.id.parents, backgroundDrawable);
		setBackView(findViewById(R.id.view_back));
		findViewById(R.id.view_back).setOnClickListener(this);

		// Receivers are registered before the first request so that the details result broadcast
		// cannot arrive unheard.
		registerReceivers();
		// Despite its name, onLoadError sends the sworn details request.
		onLoadError();
	}

	/***
	 * Function: request the sworn details
	 */
	private void onLoadError() {
		// Without network or login nothing is sent and no loading indicator appears.
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent i = new Intent();
			i.setAction(NotifyActions.actionRequestSwornDetails);
			i.putExtra("swornId", swornId);
			sendBroadcast(i);
		}
	}

	/***
	 * Function: request the jinlanpu of the sworn group
	 */
	final void onPlayStop() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent i = new Intent();
			i.setAction(NotifyActions.actionRequestGetJinlanpu);
			i.putExtra("swornId", partnerId);
			sendBroadcast(i);
		}
	}

	/***
	 * Function: request breaking the sworn relation
	 */
	final void registerActionReceiver() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent i = new Intent();
			i.setAction(NotifyActions.actionRequestSwornBroken);
			i.putExtra("swornId", partnerId);
			sendBroadcast(i);
		}
	}

	/***
	 * Function: register the result actions
	 */
	private void registerReceivers() {
		// One filter covers details, break, jinlanpu, red packet, gift success or failure and
		// recharge list results, all routed to swornReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifySwornDetailsResult);
		filter.addAction(NotifyActions.notifySwornBroken);
		filter.addAction(NotifyActions.notifyGetJinlanpu);
		filter.addAction(NotifyActions.notifySwornRedPacket);
		filter.addAction(NotifyActions.giveGiftsSuccess);
		filter.addAction(NotifyActions.giveGiftsFail);
		filter.addAction(NotifyActions.getRechargePackageList);
		registerReceiver(swornReceiver, filter);
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();
		// Decodes a fresh background bitmap; onPageHidden recycles it, so the two calls must stay
		// paired.
		backgroundDrawable = BitmapLoader
				.decodeResource(R.drawable.sworn_zone_bg);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-requests the details each time the activity returns to the foreground, then clears
		// the App.pending fields.
		onLoadError();
		App.pendingText = null;
		App.pendingTitle = null;
		App.pendingList = null;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases cached images under TAG with false here and true in onDestroy.
		App.fromContext(this).getImageCache().release(false,
				TAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the background bitmap before the activity goes; unregisterReceiver matches the
		// single registration in onCreate, and a second call would throw IllegalArgumentException.
		onPageHidden();
		App.fromContext(this).getImageCache().release(true,
				TAG);
		unregisterReceiver(swornReceiver);
	}

	/***
	 * Function: initialize the views
	 */
	final void initViews() {

		/** 初始化布局 */
		showById(R.id.center_layout);

		titleText = (TextView) findViewById(R.id.title);

		editButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		editButton.setImageResource(R.drawable.icon_edit_phote);

		// 义兄弟成员头像
		swornIcon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon1);
		swornIcon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon2);
		swornIcon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon3);
		swornIcon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon4);
		swornIcon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon5);

		// 义兄弟成员昵称
		swornIcon1Text = (TextView) findViewById(R.id.sworn_icon1_text);
		swornIcon2Text = (TextView) findViewById(R.id.sworn_icon2_text);
		swornIcon3Text = (TextView) findViewById(R.id.sworn_icon3_text);
		swornIcon4Text = (TextView) findViewById(R.id.sworn_icon4_text);
		swornIcon5Text = (TextView) findViewById(R.id.sworn_icon5_text);

		// 义兄弟等级等
		levelNameText = (TextView) findViewById(R.id.sworn_level_name);
		levelNumText = (TextView) findViewById(R.id.sworn_level_num);

		levelImageLayout = (LinearLayout) findViewById(R.id.sworn_level_image_layout);
		// 经验值进度条
		experienceProgressBar = (ProgressBar) findViewById(R.id.experience_progressBar);
		experienceNumText = (TextView) findViewById(R.id.experience_num);



		rootView = findViewById(R.id.parents);

		// The same toggle is repeated in updateView, where the caller's isShowEdit value wins over
		// isMyPage.
		if (isMyPage) {
			showView(editButton);
			hideViewById(R.id.congratulate_attetion);
			hideViewById(R.id.congratulate_btn);
		} else {
			showById(R.id.congratulate_attetion);
			showById(R.id.congratulate_btn);
			goneView(editButton);
		}

		bindClickListeners();
	}

	private void bindClickListeners() {
		editButton.setOnClickListener(this);
		findViewById(R.id.congratulate_btn).setOnClickListener(this);
		findViewById(R.id.sworn_experience).setOnClickListener(this);

		swornIcon1.setOnClickListener(this);
		swornIcon2.setOnClickListener(this);
		swornIcon3.setOnClickListener(this);
		swornIcon4.setOnClickListener(this);
		swornIcon5.setOnClickListener(this);
	}

	/***
	 * Function: The method for click view of buttons
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.congratulate_btn:
			giftList = App.sessionStore.getGiftList();
			ArrayList list = new ArrayList();
			// 过滤出指定ID的金兰谱类型礼物
			for (int i = 0; i < giftList.size(); i++) {
				// Keeps at most three items whose title equals one of three fixed ids, in giftList
				// order; when none match, the popup gets an empty list.
				if (((ShopItem) giftList.get(i)).getTitle().equals("482")
						|| ((ShopItem) giftList.get(i)).getTitle().equals("483")
						|| ((ShopItem) giftList.get(i)).getTitle().equals("484")) {
					list.add(giftList.get(i));
					if (list.size() == 3){
						break;
					}
				}
			}
			String text = getResources().getString(
					R.string.string_send_gift__sworn_congratulate);
			// Routes gift selection back to this activity's onGiftSelected.
			setCallback2(this);
			GiftPopupManager.getInstance().showListPopupWithItems(
					App.appContext, rootView, list, 0, callback,
					TAG, dataCallback,false,members,text);
			break;
		case R.id.btn_edit_or_save:
			showEditOrSaveDialog();
			break;
		case R.id.sworn_icon1:
			// Each avatar slot maps to the member at the same position, from index 0 for the first
			// icon to index 4 for the fifth.
			openMemberInfo(INDEX_ZERO);
			break;
		case R.id.sworn_icon2:
			openMemberInfo(INDEX_ONE);
			break;
		case R.id.sworn_icon3:
			openMemberInfo(INDEX_TWO);
			break;
		case R.id.sworn_icon4:
			openMemberInfo(INDEX_THREE);
			break;
		case R.id.sworn_icon5:
			openMemberInfo(INDEX_FOUR);
			break;
		case R.id.sworn_experience:
			WebViewLauncher.getInstance().openUrl(this,
					getString(R.string.string_url_sworn_experience));
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the member's profile with a UserInfo2 that carries only the jid; whichOne is not
	 * compared with the list size.
	 */
	private void openMemberInfo(int whichOne) {
		if (members == null) {
			return;
		}
		if (members.size() < TYPE_TWO || members.size() > TYPE_FIVE) {
			return;
		}
		String userId = ((FriendRequest) members.get(whichOne)).getJid();
		UserInfo2 me = new UserInfo2();
		me.setJid(userId);
		Intent i = new Intent(this, NewFriendInfo.class);
		i.putExtra("user", me);
		startActivityWithAnim(i);
	}

	/***
	 * Function: fill the views with the sworn data
	 */
	void updateView(boolean isShowEdit) {
		// Returns before touching any view when members is missing or holds fewer than 2 or more
		// than 5 entries.
		if (members == null) {
			return;
		}
		int num = members.size();
		if (num < TYPE_TWO || num > TYPE_FIVE) {
			return;
		}

		// 决定是否显示编辑和恭喜送礼
		if (isShowEdit) {
			showView(editButton);
			hideViewById(R.id.congratulate_attetion);
			hideViewById(R.id.congratulate_btn);
		} else {
			showById(R.id.congratulate_attetion);
			showById(R.id.congratulate_btn);
			goneView(editButton);
		}

		titleText.setText(swornTitle);
		levelNameText.setText(sworn.getLevelName());
		String levelNum = String.format(
				getResources().getString(
						R.string.string_dating_matches_free_talk_level),
				sworn.getLevel());
		levelNumText.setText(levelNum);
		// A missing or non-numeric level becomes 0, which shows the single level-0 icon.
		int level = NumberParser.parseIntOrDefault(sworn.getLevel(), 0);
		showLevelIcons(levelImageLayout, level);

		// Both values are parsed as long and the product is truncated, for example 350 of 1000
		// gives 35; if either string is empty, the bar stays at 0.
		int percentNum = 0;
		if (!StringUtils.isEmpty(sworn.getExperience())
				&& !StringUtils.isEmpty(sworn.getMaxExperience())) {
			percentNum = (int) ((Long.parseLong(sworn.getExperience()) * 100) / Long
					.parseLong(sworn.getMaxExperience()));
		}
		experienceProgressBar.setProgress(percentNum);
		// ProgressBar's default max is already 100, so setting progress first does not clip it.
		experienceProgressBar.setMax(100);
		experienceNumText.setText(sworn.getExperience() + "/" + sworn.getMaxExperience());

		// 义兄弟成员头像和昵称的处理
		showById(R.id.sworn_icon1_layout);
		showById(R.id.sworn_icon2_layout);

		swornIcon1.loadImage(App.getImageUrl(((FriendRequest) members
				.get(INDEX_ZERO)).getAvatar()),false,0,TAG);
		swornIcon2.loadImage(App.getImageUrl(((FriendRequest) members
				.get(INDEX_ONE)).getAvatar()),false,0,TAG);
		swornIcon1Text.setText(((FriendRequest) members.get(INDEX_ZERO))
				.getNickname());
		swornIcon2Text.setText(((FriendRequest) members.get(INDEX_ONE))
				.getNickname());

		// Fills slots 3 to 5 up to the member count and hides the rest, so a smaller refresh hides
		// slots a larger one had shown.
		switch (num) {
		case TYPE_TWO:
			hideViewById(R.id.sworn_icon3_layout);
			hideViewById(R.id.sworn_icon4_layout);
			hideViewById(R.id.sworn_icon5_layout);

			break;
		case TYPE_THREE:

			swornIcon3.loadImage(App.getImageUrl(((FriendRequest) members
					.get(INDEX_TWO)).getAvatar()),false,0,TAG);

			swornIcon3Text.setText(((FriendRequest) members.get(INDEX_TWO))
					.getNickname());
			showById(R.id.sworn_icon3_layout);
			hideViewById(R.id.sworn_icon4_layout);
			hideViewById(R.id.sworn_icon5_layout);

			break;
		case TYPE_FOUR:

			swornIcon3.loadImage(App.getImageUrl(((FriendRequest) members
					.get(INDEX_TWO)).getAvatar()),false,0,TAG);
			swornIcon4.loadImage(App.getImageUrl(((FriendRequest) members
					.get(INDEX_THREE)).getAvatar()),false,0,TAG);

			swornIcon3Text.setText(((FriendRequest) members.get(INDEX_TWO))
					.getNickname());
			swornIcon4Text.setText(((FriendRequest) members.get(INDEX_THREE))
					.getNickname());
			showById(R.id.sworn_icon3_layout);
			showById(R.id.sworn_icon4_layout);
			hideViewById(R.id.sworn_icon5_layout);

			break;
		case TYPE_FIVE:

			swornIcon3.loadImage(App.getImageUrl(((FriendRequest) members
					.get(INDEX_TWO)).getAvatar()),false,0,TAG);
			swornIcon4.loadImage(App.getImageUrl(((FriendRequest) members
					.get(INDEX_THREE)).getAvatar()),false,0,TAG);
			swornIcon5.loadImage(App.getImageUrl(((FriendRequest) members
					.get(4)).getAvatar()),false,0,TAG);

			swornIcon3Text.setText(((FriendRequest) members.get(INDEX_TWO))
					.getNickname());
			swornIcon4Text.setText(((FriendRequest) members.get(INDEX_THREE))
					.getNickname());
			swornIcon5Text.setText(((FriendRequest) members.get(4))
					.getNickname());
			showById(R.id.sworn_icon3_layout);
			showById(R.id.sworn_icon4_layout);
			showById(R.id.sworn_icon5_layout);

			break;
		default:
			break;
		}
	}

	/***
	 * Function: the dialog of the sworn operations
	 */
	private void showEditOrSaveDialog() {
		// No dialog opens until creatorId is known.
		if (TextUtils.isEmpty(creatorId)) {
			return;
		}
		String[] items = null;
		boolean isCreator = false;
		// The creator gets three choices, edit, sever and cancel, while other members get two,
		// broken and cancel; isCreator tells SwornChoiceListener which list the chosen index
		// refers to.
		if (creatorId.equals(App.Session.getJid())) {
			// 拥有领导和erji权利
			items = new String[] {
					getString(R.string.string_edit_sworn_info),
					getString(R.string.string_sever),
					getString(R.string.dialog_cancel) };
			isCreator = true;
		} else {
			items = new String[] { getString(R.string.string_broken),
					getString(R.string.dialog_cancel) };
		}

		CustomDialog d = CustomDialog.createWithItems(this, false, items);
		d.setTitle(getString(R.string.string_handle));
		d.setListener(new SwornChoiceListener(this, d, isCreator));
		d.onSignal();
	}

	/***
	 * Function: confirm dialog for editing the jinlanpu
	 */
	final void showEditDialog() {
		// The message is filled with a fixed literal; SwornFirstCallback handles the confirmation.
		CustomDialog d = CustomDialog.create(this, false);
		d.setMessage(String.format(
				getResources()
						.getString(R.string.message_jinlanpu_edit),
				"100000"));
		d.setListener(new SwornFirstCallback(this));
		d.onSignal();
	}

	/***
	 * Function: confirm dialog for breaking the sworn relation
	 */
	final void showBrokenDialog() {
		// Same pattern as showEditDialog, with its own literal and SwornSecondCallback.
		CustomDialog d = CustomDialog.create(this, false);
		d.setMessage(String.format(
				getResources().getString(
						R.string.message_sworn_broken_edit),
				"10000"));
		d.setListener(new SwornSecondCallback(this));
		d.onSignal();
	}

	/***
	 * Function: get the level data and bound it to the graphics
	 */
	private void showLevelIcons(LinearLayout levelImageLayout, int level) {
		showView(levelImageLayout);
		// Clearing first keeps repeated updates from stacking icons.
		levelImageLayout.removeAllViews();
		if (level == 0) {
			// 如果level为0，则直接显示设为0级的图片
			ImageView image = new ImageView(this);
			image.setPadding(5, 0, 5, 0);
			image.setImageResource(R.drawable.underworld_level_0);
			levelImageLayout.addView(image);
		} else {
			// For level 23: 23/16 gives one large icon, 23%16 is 7, 7/4 gives one middle icon, and
			// 7%4 gives three small icons, five in all; a negative level adds no icons.
			int a1 = level / LEVEL_STEP;
			if (a1 > 0) {
				for (int i = 0; i < a1; i++) {
					ImageView image = new ImageView(this);
					image.setImageResource(R.drawable.underworld_level_1);
					image.setPadding(5, 0, 5, 0);
					levelImageLayout.addView(image);
				}
			}

			int a2 = level % LEVEL_STEP;
			if (a2 > 0) {
				int a3 = a2 / SUB_LEVEL_STEP;
				if (a3 > 0) {
					for (int i = 0; i < a3; i++) {
						ImageView image = new ImageView(this);
						image.setImageResource(R.drawable.underworld_level_3);
						image.setPadding(5, 0, 5, 0);

						levelImageLayout.addView(image);
					}
				}
				int a4 = a2 % SUB_LEVEL_STEP;
				if (a4 > 0) {
					for (int i = 0; i < a4; i++) {
						ImageView image = new ImageView(this);
						image.setImageResource(R.drawable.underworld_level_4);
						image.setPadding(5, 0, 5, 0);

						levelImageLayout.addView(image);
					}
				}
			}
		}
	}

	public void setCallback2(OnGiftSelectedListener callback) {
		this.callback = callback;
	}

	/**
	 * Dismissal needs no action here.
	 */
	@Override
	public void onPopupDismiss() {

	}

	@Override
	public void onGiftSelected(ShopItem data, boolean grid, boolean theNew) {
		Intent i = new Intent();
		i.setAction(NotifyActions.actionRequestGiveGiftToUser);
		i.putExtra("id", data.getTitle());
		i.putExtra("jid", App.currentJid);
		i.putExtra("notice", grid);
		i.putExtra("intimate", partnerId);
		try {
			// The price comes from resolveName when it parses; otherwise from getName, and if that
			// also fails, NumberFormatException escapes and no broadcast is sent.
			coinBalance = Integer
					.parseInt(data.resolveName(App.Session))
					+ "";
		} catch (NumberFormatException e) {
			coinBalance = Integer.parseInt(data.getName()) + "";
		}
		sendBroadcast(i);
		// Clears the app-wide send flag right after the request goes out.
		App.sendGiftFlag = false;
	}

	/***
	 * Function: show the fail information of sending gifts
	 */
	final void showSendGiftFailDialog() {
		// The message is formatted with getCoinBalance(), and App.useNewDialog picks which of the
		// two dialog classes shows it.
		String text = String
				.format(getResources()
						.getString(
								R.string.chat_main_sendgift_fail_nomoney_tips),
						getCoinBalance());
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog mDialog = new com.elvavan.cnmeach.util.CustomDialog(
					this,
					false,
					false,
					getResources().getString(
							R.string.chat_main_sendgift_fiall_dilog_title),
					text, null);
			mDialog.setRightText(getString(R.string.dialog_cancel));
			mDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			mDialog.setRightClickListener(new DialogDismissClickListener(this, mDialog));
			mDialog.setLeftClickListener(new WalletDialogOpenListener(this, mDialog));
			mDialog.show();
		} else {
			CustomDialog mDialog = CustomDialog.create(this, false);
			mDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			mDialog.setMessage(text);
			mDialog.setListener(new WalletOpenConfirmCallback(this, mDialog));
			mDialog.onSignal();
		}
	}

	/**
	 * Code 602 switches to the no-yuanbao text and the combined shortfall; any other code uses the
	 * default text and the primary shortfall.
	 */
	void showNoMoneyDialog(int errorCode) {
		String dialogtitle = getResources().getString(
				R.string.chat_main_sendgift_fail_nomoney_tips);
		boolean isSendEastPay = false;
		if (errorCode == ERROR_NO_YUANBAO) {
			dialogtitle = getResources().getString(
					R.string.chat_main_sendgift_fail_no_yuanbao_tips);
			isSendEastPay = true;
		}
		String text = String.format(dialogtitle, getCoinAmount(isSendEastPay));
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog mDialog = new com.elvavan.cnmeach.util.CustomDialog(
					this,
					false,
					false,
					getResources().getString(
							R.string.chat_main_sendgift_fiall_dilog_title),
					text, null);
			mDialog.setRightText(getString(R.string.dialog_cancel));
			mDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			mDialog.setRightClickListener(new DialogCancelClickListener(this, mDialog));
			mDialog.setLeftClickListener(new WalletOpenClickListener(this, mDialog));
			mDialog.show();
		} else {
			CustomDialog mDialog = CustomDialog.create(this, false);
			mDialog.setMessage(text);
			mDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			mDialog.setListener(new WalletOpenCallback(this, mDialog));
			mDialog.onSignal();
		}
	}

	private final int ERROR_NO_YUANBAO = 602;
	private final int ERROR_NO_MONEY = 601;

	long discount = -1;
	long lastValue = -1;

	/**
	 * Parses coinBalance only when it is non-empty and all digits; otherwise the result is 0, and
	 * digit strings beyond int range make parseInt throw.
	 */
	public int getCoinBalance() {
		int intBalance = 0;
		if (coinBalance != null && coinBalance.length() > 0
				&& coinBalance.matches("\\d*")) {
			intBalance = Integer.parseInt(coinBalance);
			if (discount != 0) {
				intBalance -= discount;
			}
		}
		return intBalance;
	}

	/**
	 * Returns the shortfall's magnitude, so a negative result from ScoreCalculator still prints as
	 * a positive amount.
	 */
	public long getCoinAmount(boolean isSendEastPay) {
		long coinAmount = 0;
		if (coinBalance != null && coinBalance.length() > 0
				&& coinBalance.matches("\\d*")) {
			int intBalance = Integer.parseInt(coinBalance);
			if (!isSendEastPay) {
				coinAmount = ScoreCalculator.getPrimaryShortfallAlt(intBalance);
			} else {
				coinAmount = ScoreCalculator.getCombinedShortfall(intBalance);
			}
		}
		return Math.abs(coinAmount);
	}

	// true when the string consists of digits only
	boolean onGrabSuccess(String value) {
		for (int i = value.length(); --i >= 0;) {
			int chr = value.charAt(i);
			if (chr < 48 || chr > 57)
				return false;
		}
		return true;
	}

	@Override
	public void onShowNewMessageHint(RequestInfo request) {
		super.onShowNewMessageHint(request);
		// Only SHOW_NEW_MESSAGE_HINT events light the hint icon; the superclass still sees every
		// request.
		if (request.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintIcon3);
		}
	}
}
