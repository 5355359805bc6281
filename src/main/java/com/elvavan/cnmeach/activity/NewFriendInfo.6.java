package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ConfirmDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import java.util.ArrayList;
import java.util.Random;

import net.dalrira.ChatUser;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserStats;
import net.calnovan.LooveeService;

/**
 * Profile page of another user, with voice playback, favorite and subscribe toggles, chat, gifts,
 * praise and cover banner actions; playState drives both the progress wheel and the countdown
 * loops.
 */
public class NewFriendInfo extends TitleBarActivity implements
		PlaybackListener, IndexSelectListener {

	private ImageView rightButton;

	private UserStats voiceInfo;
	// 0: idle, 1: downloading the voice file, 2: playing
	int playState;
	boolean active;
	boolean handled;
	private boolean dataLoaded;
	private boolean viewsReady;
	private final int requestCode;
	private ImageView coverImage;
	private AnimationDrawable loadingAnimation;
	String dataKey;
	private String timeFormat;

	String evaluateText;

	private LinearLayout appraiseLayout;
	private TextView honorName2;
	private TextView honorName1;
	private TextView honorName3;
	private LinearLayout giftLayout7;
	private TextView tvCountdown;
	private ImageButton backButton;
	private LinearLayout apprenticeLayout;
	private TextView honorName4;

	private FrameLayout hallOfFameFrame;
	private TextView guardianText;
	private FrameLayout actionFrame1, actionFrame2, actionFrame3;
	private TextView actionText3;
	private LinearLayout friendsListLayout;
	private TextView homeTab;
	private TextView relationTab;
	private TextView achievementTab;
	private LinearLayout baseAppraiseLayout;

	private RelativeLayout layoutBaishi;

	private ImageView ivAttention;
	private TextView tvAttention;

	public UserInfo2 user;

	NetworkedCacheableImageView coverImage2;
	TextView statusText2;

	View footerView;
	ProgressWheel progressWheel;
	private ArrayList cachedList;

	final void updateAttentionButton() {
		int image;
		String text;
		if (user.isFavorite()) {
			image = R.drawable.selfpage_icon_attentiony;
			text = getString(R.string.string_already_guanzhu);
		} else {
			image = R.drawable.selfpage_icon_notattentiony;
			text = getString(R.string.string_guanzhu);
		}
		setViewImage(ivAttention, image);
		tvAttention.setText(text);

		// Also updates the cached chat record, so the chat list shows the same favorite state. If
		// no record is cached, only this page changes.
		setFavorite(user.isFavorite());
	}

	private void setFavorite(boolean b) {
		ChatUser user2 = App.getChatUser(user.getJid());
		if (user2 != null) {
			user2.setFavorite(b);
		}
	}

	private final Handler handler4;

	private Runnable timerRunnable;

	private FrameLayout flameDating;
	private FrameLayout flameGift;
	private FrameLayout flamePraise;
	private FrameLayout flameCall;
	private FrameLayout flameCover;

	private Runnable progressRunnable;

	private void bindClickListeners() {
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.bt_finish).setOnClickListener(this);
		findViewById(R.id.icon).setOnClickListener(this);
		findViewById(R.id.base_info_layout).setOnClickListener(this);
		baseAppraiseLayout.setOnClickListener(this);
		friendsListLayout.setOnClickListener(this);
		findViewById(R.id.collect_image).setOnClickListener(this);
		findViewById(R.id.btn_dating).setOnClickListener(this);
		findViewById(R.id.btn_gift).setOnClickListener(this);
		findViewById(R.id.btn_praise).setOnClickListener(this);
		findViewById(R.id.btn_call_text_layout).setOnClickListener(this);
		findViewById(R.id.btn_more).setOnClickListener(
				new BlackListToggleListener(this));

		apprenticeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		findViewById(R.id.button_cover_godness).setOnClickListener(this);
		findViewById(R.id.baishi_img).setOnClickListener(
				new FriendActionClickListener(this));

		attachClickListener(homeTab, this);
		attachClickListener(relationTab, this);
		attachClickListener(achievementTab, this);
		layoutBaishi.setOnClickListener(this);
	}

	private void bindCoverBanner(UserInfo2 info) {
		// The type is parsed leniently, so a non-numeric type counts as 0. Type 1 opens the cover
		// action, type 2 shows the title and opens the text view, any other non-empty type uses
		// this page's own handler, and an empty type sets no click handler.
		if (info != null && info.getCoverInfo() != null) {
			String type = info.getCoverInfo().getType();
			if (!TextUtils.isEmpty(info.getCoverInfo().getImageUrl())) {
				showView(coverImage2);
				coverImage2.loadImage(App.getFullUrl(info.getCoverInfo().getImageUrl()),
						0.0F, false, App.imageDisplayOptions);
			}
			if (!TextUtils.isEmpty(info.getCoverInfo().getContent())
					&& NumberParser.parseIntOrDefault(type, 0) == 2) {
				showView((View) statusText2);
				statusText2.setText(info.getCoverInfo().getTitle());
			}
			// The listeners read the user from this tag, so it is set before any of them is
			// attached.
			coverImage2.setTag(info);
			if (!TextUtils.isEmpty(type)) {
				if (NumberParser.parseIntOrDefault(type, 0) == 1) {
					coverImage2.setOnClickListener(new CoverActionClickListener(this));
				} else if (NumberParser.parseIntOrDefault(type, 0) == 2) {
					coverImage2.setOnClickListener(new CoverTextClickListener(this));
				} else {
					coverImage2.setOnClickListener(this);
				}
			}
		}
	}

	final void showUploadIconDialog() {
		// newDialogStyle chooses between the older two-button confirm dialog and the newer custom
		// dialog.
		if (!App.newDialogStyle) {
			ConfirmDialog dialog = new ConfirmDialog(this, false, false,
					getString(R.string.home_dialog_title),
					getString(R.string.string_please_upload_your_icon));
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setNegativeText(getString(R.string.dialog_cancel));
			dialog.setNegativeBackground(R.drawable.dialogbox_button_cancel_selector);
			dialog.setPositiveListener(new ProfileClickListener2(this, dialog));
			dialog.setNegativeListener(new DialogDismissClickListener4(this, dialog));
			dialog.show();
		} else {
			CustomDialog customDialog = CustomDialog.create(this, false);
			customDialog.setTitle(getString(R.string.home_dialog_title));
			customDialog
					.setMessage(getString(R.string.string_please_upload_your_icon));
			customDialog.setPositiveListener(new NewFriendActionListener(this,
					customDialog));
			customDialog.onSignal();
		}

	}

	private void openFriendInfo() {
		hideEffectView();
		dismissNotice2();

		Intent intent = new Intent(this, FriendInfo.class);
		intent.putExtra("user", user);
		launchActivity(intent);
	}

	private void openGifts() {
		hideEffectView();
		dismissNotice2();
		Intent intent = new Intent(this, RecieveGiftsAcivity.class);

		intent.putExtra("jid", user.getJid());
		launchActivity(intent);
	}

	private void openAppraise() {
		hideEffectView();
		dismissNotice2();
		// Closes any open appraise page first, so only one instance exists at a time.
		if (AppraiseInfo.instance != null) {
			AppraiseInfo.instance.finish();
		}
		Intent intent = new Intent(this, AppraiseInfo.class);
		intent.putExtra("jid", user.getJid());
		intent.putExtra("ishow", false);
		launchActivity(intent);
	}

	private void onStateChanged() {
		// State 1 (downloading) is ignored on purpose, so tapping during a download neither starts
		// a second download nor stops anything.
		switch (playState) {
		case 0:
			startVoice();
			break;
		case 2:
			stopVoice();
			break;
		}
	}

	// Plays the cached voice file, or asks for it to be downloaded first
	private void startVoice() {
		// Nothing happens unless the page is active. A cached file plays at once; otherwise a
		// download is requested, the state becomes downloading, and the loading animation stays
		// visible until playback takes over.
		if (active) {
			dataKey = App.getCachedFile(App.audioDir, voiceInfo.getVoiceUrl());
			if (dataKey != null) {
				playVoice(dataKey);
			} else {
				Intent intent = new Intent(
						NotifyActions.downloadVoiceFile);
				intent.putExtra("fileUrl", App.getFullUrl(voiceInfo.getVoiceUrl()));
				intent.putExtra("filePath", App.audioDir);
				sendBroadcast(intent);
				playState = 1;

				backButton.setBackgroundResource(R.drawable.personal_button_none);
				coverImage.setVisibility(View.VISIBLE);
				loadingAnimation.start();
			}

			// The silent-mode notice shows on both paths, whether the file was cached or must be
			// downloaded first.
			if (!App.isSoundOn) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.TxtSlientModeNotice));
			}
		}
	}

	private void toggleFavorite() {
		// handled is set before the broadcast, so a second tap cannot send a duplicate add or
		// delete request while it stays true.
		if (active && !handled) {
			handled = true;
			if (user.isFavorite()) {
				Intent intent = new Intent(
						NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				// Removing a favorite also turns the subscription off, but only when the subscribe
				// flag is exactly "1".
				if(!StringUtils.isBlank(user.getSubscribeFlag()) && "1".equals(user.getSubscribeFlag())){
					broadcastSubscribeOff();
				}
				EventTracker.onEvent(this, "ADD_FAVORITE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u79fb\u9664"});
			} else {
				Intent intent = new Intent(
						NotifyActions.actionRequestAddUserToMyFavoriteList);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_FAVORITE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u6dfb\u52a0"});
			}
		}
	}

	private void openGiftCategory() {
		hideEffectView();
		dismissNotice2();
		Intent intent = new Intent(this, GiftCategoryActivity.class);
		intent.putExtra("user", user);
		intent.putExtra("direct", true);
		launchActivity(intent);
	}

	private boolean checkCanChat() {
		// Chat is refused only when the limit is on, the user has no credit and no VIP level, has
		// no existing session with this contact, and is below chatLevelLimit. A level that is not
		// a number counts as 0.
		boolean yes = true;
		if (App.chatLimitEnabled) {
			int creditNum = App.myInfo.getCreditNum();
			int userLevel = NumberParser.parseIntOrDefault(
					App.myInfo.getLevelInfo().getUserLevel(), 0);
			int vipUserLevel = App.myInfo.getVipLevel();
			int level = NumberParser.parseIntOrDefault(App.myInfo.getLevelInfo()
					.getLevel(), 0);
			if (creditNum <= 0 && vipUserLevel <= 0) {
				if (App.sessionStore.findSession(user.getJid()) == null
						&& level < App.chatLevelLimit) {
					yes = false;
				}
			}
		}
		return yes;
	}

	private void showChatError() {
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setRightButtonText(getString(R.string.personal_view_detail_txt));
		dialog.setMessage(getString(R.string.TxtChatErrorInfo));
		dialog.setRightButtonColor("#ffa900");
		dialog.setRightButtonListener(new OpenGuideClickListener(this));
		dialog.onSignal();
	}

	private ChatUser buildFriendRecord(UserInfo2 mUser) {
		ChatUser chatUser = new ChatUser();
		chatUser.setIconIndex(new Random().nextInt(4) + "");
		chatUser.setUnreadCount(0);
		chatUser.setJid(mUser.getJid());
		chatUser.setNickname(mUser.getNickname());
		chatUser.setAvatar(mUser.getAvatar());
		chatUser.setFavorite(mUser.isFollowed());
		chatUser.setLevel(mUser.getLevel() + "");
		chatUser.setVip(mUser.getVipFlag() + "");
		if (mUser.getMedal() != null) {
			chatUser.setMedalIcon(mUser.getMedal().getIconUrl());
		}
		// A VIP flag of 1 replaces the numeric string with "true"; any other flag keeps its number
		// as text.
		if (mUser.getVipFlag() == 1) {
			chatUser.setVip("true");
		}
		chatUser.setSignature(mUser.getSignature());
		chatUser.setOnlineState(mUser.getOnlineState());
		chatUser.setAge(mUser.getAge());
		chatUser.setCity(mUser.getCity());
		chatUser.setLatitude(mUser.getLatitude());
		chatUser.setLongitude(mUser.getLongitude());
		chatUser.setRemark(mUser.getRemark());
		chatUser.setIconIndex(mUser.getIconIndex());
		chatUser.setTime(System.currentTimeMillis());
		return chatUser;
	}

	private void onChatClicked() {
		if (user.isBlackMe()) {
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtDatingFailForBlack));
			cd.onSignal();
		} else if (!checkCanChat()) {
			showChatError();
		} else {
			ChatUser item = App.getChatUser(user.getJid());
			// When no cached record exists, one is built and saved, so the chat page always gets a
			// non-null record here.
			if (item == null) {
				item = buildFriendRecord(user);
				NoticeManager.getInstance().saveNotice(item);
			}

			if (item != null) {
				int size = App.activityStack.size();
				// Go back instead of opening a second chat page when the chat page is right below this one
				boolean chatMainFound = false;
				// Index size - 2 is the page right below this one, so it needs at least two pages
				// on the stack.
				if (size > 1) {
					BaseActivity activity = (BaseActivity) App.activityStack
							.get(size - 2);
					if (activity != null && activity.activityTag.equals("ChatMain")) {
						chatMainFound = true;
					}
				}

				if (chatMainFound) {
					this.finish();
					return;
				}
				hideEffectView();
				dismissNotice2();
				ChatMain.openedFromList = false;
				Intent intent = new Intent(this, ChatMain.class);
				// CLEAR_TOP reuses a chat page that is already on the stack instead of stacking
				// another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("info", item);
				launchActivity(intent);
			} else {
				String dating_status = this.user.getDatingStatus();
				String isOnline = this.user.getOnlineState();

				if (isOnline != null && isOnline.equals("true")) {
					boolean isDating = App.isConnected();
					if (isDating) {
						hideEffectView();
						dismissNotice2();
						LooveeService.requestDating(this.user.getJid());
					}
				} else {
					if (dating_status != null) {
						if (dating_status.equals("2")) {
							ToastUtil.getInstance().showCenterToast(
									getString(R.string.string_dating_user_notdating));
						} else if (dating_status.equals("1")) {
							ToastUtil.getInstance().showCenterToast(
									getString(R.string.string_dating_user_notdating));
						}
					}
				}
			}
		}
	}

	private void onPraiseClicked() {
		
		LogUtil.info("--------Blackme:"+user.isBlackMe());
		LogUtil.info("--------blacklist:"+user.isInBlacklist());
		if (user.isBlackMe()) {
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtPraisegFailForBlack));
			cd.onSignal();
		} else if(user.isInBlacklist()){
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtPraisegFailForBlack1));
			cd.onSignal();
		} else {
			Intent intent = new Intent(this, SendPraiseActivity.class);
			intent.putExtra("user", user);
			// 111 is the request code this page uses to recognize the praise result when it comes
			// back.
			launchActivityForResult(intent, 111);
		}
	}

	final void toggleSubscribe() {
		// Nothing is sent while offline. A subscription of "to" means this user is subscribed
		// already, so a tap unsubscribes.
		if (App.isConnected()) {
			if (user.getSubscription().equals("to")) {
				Intent intent = new Intent(
						NotifyActions.actionRequestUnsubscribeUser);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_SUBSCRIBE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u79fb\u9664"});
			} else {
				Intent intent = new Intent(
						NotifyActions.actionRequestSubscribeUser);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_SUBSCRIBE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u6dfb\u52a0"});
			}
		}
	}


	final void updateProgressWheel() {
		try {
			double aud = getPlayProgress() * 0.1;
			// Works out to getPlayProgress() * 3.6, so a progress of 100 fills the full 360-degree
			// wheel and 50 draws 180.
			int progress = (int) (aud * 360.0 / 10.0);
			// While playing, this re-posts itself every 10 ms; going idle removes the callback and
			// ends the loop. State 1 neither posts nor removes, so the loop pauses during a
			// download.
			switch (playState) {
			case 0:
				handler4.removeCallbacks(progressRunnable);
				break;
			case 2:
				handler4.postDelayed(progressRunnable, 10L);
				progressWheel.setProgress(progress);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void updateCountdown() {
		// Any exception is printed and swallowed, so one failed tick stops this loop without
		// closing the page.
		try {
			int remainingSeconds = getRemainingSeconds();

			// Splits the remaining seconds into minutes and seconds, so 125 becomes 2 and 5 before
			// being put into timeFormat.
			String text = String.format(this.timeFormat,
					new Object[] { Integer.valueOf(remainingSeconds / 60),
							Integer.valueOf(remainingSeconds % 60) });
			// While playing, this reschedules itself once a second; going idle removes the pending
			// callback.
			switch (playState) {
			case 0:
				handler4.removeCallbacks(timerRunnable);
				break;
			case 2:
				handler4.postDelayed(timerRunnable, 1000L);
				tvCountdown.setText(text);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The footer's drawables are unbound while the reference is still valid, before the field
		// is cleared.
		unbindDrawables(footerView);
		this.user = null;
		this.footerView = null;
		super.onDestroy();
		releaseResources();
		if (cachedList != null) {
			cachedList.clear();
			cachedList = null;
		}

		App.from((Context) this).getPageTracker().onPageDestroyed(true, "NewFriendInfo");
	}

	@Override
	public void updateTitleBar() {
		super.updateTitleBar();
	}

	@Override
	public void releaseResources() {
		super.releaseResources();
		ImageRecycler.recycleImage(rootView);
	}

}
