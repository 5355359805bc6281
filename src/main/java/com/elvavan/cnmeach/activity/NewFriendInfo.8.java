package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.HomeCarAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ClassicDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.HorizontalListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatUser;
import net.dalrira.UserInfo2;

import java.io.IOException;

/**
 * Profile screen for another user: plays their voice intro, shows medals, protectors and cars, and
 * offers the more-operations menu. It is the PlaybackListener and IndexSelectListener for its own
 * views.
 */
public class NewFriendInfo extends TitleBarActivity implements PlaybackListener,
		IndexSelectListener {
	private ImageView coverImage;
	private AnimationDrawable loadingAnimation;
	String evaluateText;
	private LinearLayout contentLayout;
	private TextView infoText;
	private ImageButton backButton;
	private TextView protectLabel;
	private TextView swornFriendText;
	private LinearLayout medalsLayout1;
	private LinearLayout medalsLayout2;
	private LinearLayout honorContainer;
	private LinearLayout medalsLayout4;
	private NetworkedCacheableImageView childAvatarOne;
	private NetworkedCacheableImageView childAvatarTwo;
	private NetworkedCacheableImageView childAvatarThree;
	private NetworkedCacheableImageView bigAvatarView;
	private TextView blacklistText;
	private FrameLayout datingFrame;
	private TextView apprenticeText;
	private TextView guardianText;
	private TextView datingText;
	private TextView honorNameText;
	private TextView honorValueText;
	private FrameLayout actionFrame1;
	private FrameLayout actionFrame2;
	private FrameLayout actionFrame3;
	private FrameLayout actionFrame4;
	private TextView actionText1;
	private TextView actionText2;
	private TextView actionText3;
	private TextView actionText4;
	private ImageView effectView;
	private HorizontalListView carList;
	private HomeCarAdapter carAdapter;
	private TextView noProtectText;
	private ImageView carIcon;
	private TextView medalsNumText;
	private TextView carCountText;
	private TextView noCarText;
	private TextView carTitleText;
	private LinearLayout carContainer;
	public UserInfo2 user;
	private final int contentLayoutId;
	int playState;
	MediaPlayer mediaPlayer;
	boolean playingFlag;
	private String voiceUrl;
	// true when the more-operations menu has no special-focus entry
	private boolean destroyed;

	/**
	 * The privacy text is spliced between the success prefix and the list-item suffix.
	 */
	private void showSubscribeNotice(String privacy) {
		String msg = getString(R.string.setting_subscribe_online_notice_subscribe_success)
				+ privacy
				+ getString(R.string.setting_subscribe_notice_list_item_text);

		if (!App.useNewDialogs) {
			ClassicDialog dialog = new ClassicDialog(this, false, false,
					getString(R.string.setting_subscribe_online_notice), msg);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new CancelClickListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(
					this, false);
			dialog.setTitle(getString(R.string.setting_subscribe_online_notice));
			dialog.setMessage(msg);
			dialog.show();
		}
	}

	final void showUnsubscribeDialog() {
		String msg = getString(R.string.setting_subscribe_online_notice_unsubscribe_prefix)
				+ user.getNickname()
				+ getString(R.string.setting_subscribe_online_notice_unsubscribe_sufix);
		if (!App.useNewDialogs) {
			ClassicDialog dialog = new ClassicDialog(this, false, false,
					getString(R.string.setting_unsubscribe_title), msg);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new UnsubscribeConfirmListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(
					this, false);
			dialog.setTitle(getString(R.string.setting_unsubscribe_title));
			dialog.setMessage(msg);
			dialog.show();
		}
	}

	/**
	 * Other voice players are stopped first so only one clip plays at a time.
	 */
	private void playVoice(String url) {
		ShowVoicePlayer.getInstance().stopPlayback();
		ShowVoicePlayer.getInstance().clear();
		PlazaFragment.stopPlayingIfSet();

		backButton.setBackgroundResource(R.drawable.selfpage_icon_stop);
		coverImage.setVisibility(View.GONE);
		loadingAnimation.stop();

		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Background music is paused only after playback starts. stopVoice resumes it only if the
		// player was still playing.
		mediaPlayer.start();
		AnimationEffects.pauseBgm();

		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        mediaPlayer.setOnErrorListener(new AudioErrorListener(this));

		// State 2 is set before the countdown and progress refreshes run.
		playState = 2;
		updateCountdown();
		updateProgressWheel();
	}

	/**
	 * The state is cleared first, so the state is already 0 during the cleanup below.
	 */
	private void stopVoice() {
		playState = 0;
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					AnimationEffects.resumeBgm();
				}
				// Reset and release free the player. Nulling it makes later stop, remaining-time
				// and progress calls fall back to their defaults.
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		backButton.setBackgroundResource(R.drawable.selfpage_icon_play);
		refreshVoiceIntro();
	}

	/**
	 * Each value is truncated to whole seconds before subtracting, e.g. 10900 ms and 3100 ms give
	 * 10 - 3 = 7. With no player, both defaults are 1, so the result is 0.
	 */
	private int getRemainingSeconds() {
		int duration = 1;
		int currentPosition = 1;

		if (mediaPlayer != null) {
			duration = mediaPlayer.getDuration() / 1000;
			currentPosition = mediaPlayer.getCurrentPosition() / 1000;
		}

		int remaining = duration - currentPosition;
		return remaining;
	}

	/**
	 * Float division keeps sub-second precision: 2500 of 10000 ms gives 25. With no player, the
	 * 1/1 defaults give 100. A zero duration cannot throw here, because float 0/0 is NaN and casts
	 * to 0.
	 */
	private int getPlayProgress() {
		float duration = 1;
		float currentPosition = 1;

		if (mediaPlayer != null) {
			duration = mediaPlayer.getDuration();
			currentPosition = mediaPlayer.getCurrentPosition();
		}

		int progress = (int) ((100 * currentPosition) / duration);
		return progress;
	}

	private void showMoreOperations() {
		String string = "";
		// Special focus is only offered to friends. A value of "1" means already focused, so the
		// entry offers to undo it. For non-friends the string stays empty.
		if (user.isFriend()) {
			if (!StringUtils.isEmpty(user
					.getSpecialFocus())
					&& "1".equals(user.getSpecialFocus())) {
				string = getString(R.string.string_unspecial_focus);
			} else {
				string = getString(R.string.string_special_focus);
			}
		}

		String reportUserString = getString(R.string.string_report_user);
		String removeBlackListString;
		if (user.isBlacklisted()) {
			removeBlackListString = getString(R.string.string_del_black_list_dalog_title);
		} else {
			removeBlackListString = getString(R.string.string_add_black_list_dalog_left);
		}
		String onlineNoticeString;
		// "to" means the subscription is active, so the item offers to cancel it.
		if (user.getSubscription().equals("to")) {
			onlineNoticeString = getString(R.string.string_friend_info_cancel_subscribe);
		} else {
			onlineNoticeString = getString(R.string.string_friend_info_online_notice);
		}
		String personalPageString = getString(R.string.share_personal_home);
		String[] layouts;
		// Without a special-focus entry, every later index shifts down by one. The destroyed flag
		// records which layout the choice handler must use.
		if ("".equals(string)) {
			layouts = new String[] { personalPageString, reportUserString, removeBlackListString,
					onlineNoticeString,
					getString(R.string.string_to_be_apprentice),
					getString(R.string.string_invite_add_organization),
					getString(R.string.string_cancel) };
			destroyed = true;
		} else {
			layouts = new String[] { personalPageString, reportUserString, removeBlackListString,
					onlineNoticeString, string,
					getString(R.string.string_to_be_apprentice),
					getString(R.string.string_invite_add_organization),
					getString(R.string.string_cancel) };
			destroyed = false;
		}

		if (!App.useNewDialogs) {
			ClassicDialog dialog = new ClassicDialog(
					this, true, false,
					getString(R.string.string_more_operation), layouts);
			dialog.setCancelButtonText(getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new MoreOperationsDismissListener(this, dialog));
			dialog.setItemClickListener(new DialogChoiceListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newListDialog(this, false, layouts);
			dialog.setListener(new DialogChoiceCallback(this, dialog));
			dialog.setButtonText(getString(R.string.dialog_cancel));
			dialog.setTitle(getString(R.string.string_more_operation));
			dialog.show();
		}
	}

	private void handleMoreOperation(int which) {
		Intent intent;
		// Both switches must follow the item order of the array built in showMoreOperations, which
		// drops the special-focus entry when destroyed is true. The trailing cancel index has no
		// case and does nothing.
		if (!destroyed) {
			switch (which) {
			case 0:
				sharePersonalHome();
				break;
			case 1:
				intent = new Intent(this, ReportUserActivity.class);
				intent.putExtra("jid", user.getJid());
				hideEffectView();
				clearBannerEffect();
				launchActivity(intent);
				break;
			case 2:
				if (user.isBlacklisted()) {
					showBlacklistRemove();
				} else {
					showAddBlacklistDialog();
				}

				break;
			case 3:
				toggleSubscribe();
				break;
			// "0" or an empty value means the user is not yet specially focused, so this turns
			// focus on; any other value turns it off.
			case 4:
				if (user.isFriend()) {
					if (StringUtils.isEmpty(user.getSpecialFocus()) || "0".equals(user.getSpecialFocus())) {
						broadcastSubscribeOn();
					} else {
						broadcastSubscribeOff();
					}
				}
				break;
			case 5:
				// When this user is already the session's master, the request is refused with a
				// reminder and nothing else runs.
				if (user.getJid().equals(
						App.Session.getRelations().getMasterJid())) {
					showMasterRequestFailed();
					return;
				}
				break;
			case 6:
				sendJidBroadcast(user.getJid());
				break;
			}
		} else {
			switch (which) {
			case 0:
				sharePersonalHome();
				break;
			case 1:
				intent = new Intent(this, ReportUserActivity.class);
				intent.putExtra("jid", user.getJid());
				hideEffectView();
				clearBannerEffect();
				launchActivity(intent);
				break;
			case 2:
				if (user.isBlacklisted()) {
					showBlacklistRemove();
				} else {
					showAddBlacklistDialog();
				}

				break;
			case 3:
				toggleSubscribe();
				break;

			case 4:
				sendJidBroadcast(user.getJid());
				break;
			}
		}
	}

	/**
	 * Changes are pushed to the cached contact only when the session store already knows this
	 * host. Unknown users are never added here.
	 */
	private void updateCachedFriend() {
		ChatUser chatUser = new ChatUser(user.getJid());
		if (App.sessionStore.findContact(chatUser.getHost()) != null) {
			App.sessionStore.updateRelation(chatUser.getHost(), user.getRelationType(), user.isBlacklisted());
			// A null avatar leaves the cached one untouched instead of clearing it.
			if (user.getAvatar() != null) {
				App.sessionStore.updateAvatar(chatUser.getHost(),
						user.getAvatar());
			}
			App.sessionStore.updateNickname(chatUser.getHost(), user.getNickname());
			App.sessionStore.updateSignature(chatUser.getHost(),
					user.getSignature());

			// This local shadows the field; this.user below is the profile being shown.
			ChatUser user = App.findChatUser(chatUser
					.getHost());

			if (user != null) {
				if (this.user.getAvatar() != null) {
					user.setAvatar(this.user.getAvatar());
				}
				user.setNickname(this.user.getNickname());
				user.setSignature(this.user.getSignature());
			}
		}
	}

	/**
	 * Only the new dialog style shows this prompt. With classic dialogs, nothing is displayed.
	 */
	private void showVoiceIntroDialog() {
		String title = getString(R.string.record_voice_introduction_title);
		String message = getString(R.string.record_voice_introduction_message);
		if (App.useNewDialogs) {
			CustomDialog dialog = CustomDialog.newTwoButtonDialog(
					this, false);

			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setListener(new OpenPersonalInfoCallback(this, dialog));
			dialog.show();
		}
	}

	public void bindFriend(UserInfo2 friend) {
		if (friend != null) {
				// The previous effect is cleared first so effects from earlier binds do not stack.
				hideEffectView();
				if (friend.getHomepageEffect() != EffectType.TYPE_NULL) {
					AnimationEffects.playEffect(this, friend.getHomepageEffect());
					if (friend.getHomepageEffect() == EffectType.TYPE_HOMEPAGE_CHRISTMAS) {
						showWithAnimation(effectView, createRotateAnimation());
					}
				}
        }
		
	}
	
	public void hideEffectView() {
		// The animation is cleared before hiding, so an infinite swing does not keep running on a
		// gone view.
		effectView.clearAnimation();
		effectView.setVisibility(View.GONE);
		AnimationEffects.clearEffects();
	}
		
	final void clearBannerEffect() {
		AnimationEffects.clearBanner();
	}
	
	/**
	 * Swings from -30 to 20 degrees around the view's top centre (x 0.5, y 0). It takes one second
	 * each way and reverses forever.
	 */
	public static AnimationSet createRotateAnimation() {
		AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(-30, 20,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        set.addAnimation(rotateAnimation);
        set.setInterpolator(new LinearInterpolator());
        
        return set;
	}
	
	public static void showWithAnimation(View animView, AnimationSet animationSet) {
		// Made visible first, since the animation would not be seen on a hidden view.
		animView.setVisibility(View.VISIBLE);
		animationSet.setAnimationListener(new EffectAnimationListener());
		animView.startAnimation(animationSet);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request 111, a non-OK result returns before super.onActivityResult is called. Other
		// request codes always reach super.
		if (requestCode == 111) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			if (data != null) {
				evaluateText = data.getStringExtra("evaluate");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showMasterRequestFailed() {
		// While App.suppressDialogs is set, this reminder is silently skipped; the same holds for
		// the two master dialogs below.
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_request_failed_is_your_master);
			if (!App.useNewDialogs) {
				ClassicDialog dialog = new ClassicDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.dialog_know));
				dialog.setPositiveListener(new CancelDialogClickListener(this,
						dialog));
				dialog.setNegativeText("");
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newOneButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setButtonText(getString(R.string.dialog_know));
				dialog.show();
			}
		}
	}

	private void showMasterOwnRequestFailed() {
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_request_failed_you_are_master);
			if (!App.useNewDialogs) {
				ClassicDialog dialog = new ClassicDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.dialog_know));
				dialog.setPositiveListener(new HideDialogClickListener(this, dialog));
				dialog.setNegativeText("");
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newOneButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setButtonText(getString(R.string.dialog_know));
				dialog.show();
			}
		}
	}

	private void showExistingMasterDialog() {
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_but_exist_master_text);
			if (!App.useNewDialogs) {
				ClassicDialog dialog = new ClassicDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.string_of_course));
				dialog.setPositiveListener(new MasterApprenticeClickListener(this, dialog));
				dialog.setNegativeText(getString(R.string.string_forget_it));
				dialog.setNegativeListener(new ExistingMasterCancelListener(this, dialog));
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newTwoButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setPositiveText(getString(R.string.string_of_course));
				dialog.setListener(new MasterApprenticeCallback(this, dialog));
				dialog.setNegativeText(getString(R.string.string_forget_it));
				dialog.show();
			}
		}
	}

	private void layoutPhotos() {
		layoutPhotoViews();
	}

	private void fillProtectInfo(UserInfo2 user) {
		if (user != null) {
			String who;
			// Any gender other than "male" gets the female pronoun. The pronoun fills both
			// placeholders of the no-protector text.
			if (user.getGender().equals("male")) {
				who = getResources().getString(
						R.string.string_he);
			} else {
				who = getResources().getString(
						R.string.string_she);
			}
			noProtectText
					.setText(String
							.format(getResources()
									.getString(
											R.string.string_no_shouhu),
									who, who));
			protectLabel.setText(getResources().getString(R.string.string_protect,
					String.valueOf(user.getRelations().getProtectorCount())));
			swornFriendText
					.setText(getResources().getString(
							R.string.string_sworn_friend_info,
							String.valueOf(user.getRelations().getSwornFriends()
									.getMembers().size())));
		}
	}

	private void showFriendValue(UserInfo2 user, int level) {
		if (user != null) {
			medalsNumText.setText(String.format(
					getString(R.string.string_brackets_value),
					user.getMedalCount()));
			bindChildAvatars(user);
		}
	}

	private void layoutPhotoViews() {
		// Four equal square cells across the screen minus 16 dp of padding. For example, at 1080
		// px and density 3: (1080 - 48) / 4 = 258 px.
		int itemWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 4);
		LayoutParams params = new LayoutParams(itemWidth,
				itemWidth);
		params.gravity = Gravity.CENTER;
		medalsLayout1.setLayoutParams(params);
		medalsLayout2.setLayoutParams(params);
		honorContainer.setLayoutParams(params);
		medalsLayout4.setLayoutParams(params);

		// Avatars sit 16 dp smaller than their cell, e.g. 258 - 48 = 210 px at density 3.
		LayoutParams params2 = new LayoutParams(
				(int) (itemWidth - 16 * App.screenDensity),
				(int) (itemWidth - 16 * App.screenDensity));
		params2.gravity = Gravity.CENTER_VERTICAL;

		childAvatarOne.setLayoutParams(params2);
		childAvatarTwo.setLayoutParams(params2);
		childAvatarThree.setLayoutParams(params2);
		bigAvatarView.setLayoutParams(params2);

	}

	private void showCarInfo(UserInfo2 user) {
		carIcon.setVisibility(View.GONE);
		carTitleText.setText(getString(R.string.string_like_car));
		if (user != null) {
			carCountText.setText(String.format(
					getString(R.string.string_brackets_value),
					user.getCars().size()));

			if (user.getCars() != null
					&& !user.getCars().isEmpty()) {
				// Car row height is a fifth of the padded width, e.g. (1080 - 48) / 5 = 206 px at
				// density 3. Margins add 8 dp on each side.
				int carWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 5);
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						carWidth);
				params.setMargins(
						(int) (8 * App.screenDensity), 0,
						(int) (8 * App.screenDensity), 0);
				carList.setLayoutParams(params);
				hideView(carContainer);
				showView(carList);
				carAdapter = new HomeCarAdapter(this,
						user.getCars());
				carList.setAdapter(carAdapter);
			} else {
				noCarText
						.setText(getString(R.string.home_page_he_no_car_tips));
				int carWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 5);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						carWidth);
				carContainer.setLayoutParams(params);
				hideView(carList);
				showView(carContainer);
				hideView(findViewById(R.id.ll_car));
			}
		}
	}

	
}
