package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.ImageCache;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.ActionSheetDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.LegacyImageUtils;
import com.elvavan.duimianduixiang.R;
import com.f.a.b.f_2;
import com.f.a.b.g_2;
import java.util.ArrayList;

import net.dalrira.ArticleInfo;
import net.dalrira.FriendEntry;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * Profile screen for another user. It fills itself from server results (vcard, couple info, hall
 * of fame, VIP check) and from photo-list broadcasts, and moves its honor frames up and down by
 * changing their top margins.
 */
public class NewFriendInfo extends TitleBarActivity implements PlaybackListener,
		IndexSelectListener {

	static Handler mainHandler;
	public static NewFriendInfo instance = null;
	private ArticleInfo friend;
	String evaluateText;
	private TextView nameText;
	private NetworkedCacheableImageView thumbPhoto5;
	private ImageView genderIcon;
	private TextView levelText;
	private ImageView levelIcon;
	private ImageButton backButton;
	private NetworkedCacheableImageView avatarView2;
	private NetworkedCacheableImageView avatarView3;
	private TextView discipleLabel;
	private LinearLayout honorContainer;
	private NetworkedCacheableImageView honorIcon1;
	private NetworkedCacheableImageView honorIcon2;
	private NetworkedCacheableImageView honorIcon5;
	private NetworkedCacheableImageView honorIcon6;
	private NetworkedCacheableImageView honorIcon7;
	private FrameLayout flameDating;
	private FrameLayout flameGift;
	private FrameLayout flamePraise;
	private FrameLayout flameCall;
	private FrameLayout hallOfFameFrame;
	private FrameLayout flameCover;
	private FrameLayout groupFrame;
	private FrameLayout actionFrame1;
	private FrameLayout actionFrame2;
	private FrameLayout actionFrame3;
	private FrameLayout actionFrame4;
	private ImageView kgeArrowImage;
	private TextView kgePraiseText;
	private TextView ageText;
	private RelativeLayout baseKgeLayout;
	private LinearLayout kgePraiseLayout;
	private LinearLayout kgeFlowerLayout;
	private NetworkedCacheableImageView backgroundPhoto;
	private NetworkedCacheableImageView avatarPhoto;
	private LinearLayout actionLayout;
	private LinearLayout actionLayout2;
	private ImageView effectView;
	private NetworkedCacheableImageView backgroundImage;
	private ImageView marryAnimView;
	private NetworkedCacheableImageView marryAvatar;
	private LinearLayout hasMarryLayout;
	private ImageView newMessageHint;
	private LinearLayout pageContainer;
	private TextView shareText;
	private TextView badgeText;
	private TextView noticeText;
	private TextView reportText;
	TextView blacklistText2;
	private TextView guildText;
	private LinearLayout moreMaskLayout;
	RelativeLayout moreRootLayout;
	private ImageView carLogo;
	private View menuView;
	NetworkedCacheableImageView thumbPhoto9;
	private boolean fadeBgFlagN;
	private boolean hallOfFameFlag;
	private boolean hotHonorFlag;
	private boolean glamourHonorFlag;
	private boolean regalHonorFlag;
	private boolean newHonorFlag;
	private boolean glamourHonorFlag2;
	private boolean hotHonorFlag2;
	private boolean regalHonorFlag2;
	private boolean newHonorFlag2;
	private boolean honorDongtaiFlag;
	private boolean noOneGroupFlag;
	FrameLayout protectLayout1;
	FrameLayout protectLayout2;
	FrameLayout protectLayout3;
	FrameLayout protectLayout4;
	NetworkedCacheableImageView protectIcon1;
	NetworkedCacheableImageView protectIcon2;
	NetworkedCacheableImageView protectIcon3;
	NetworkedCacheableImageView protectIcon4;
	private NetworkedCacheableImageView loverAvatar;
	private LinearLayout marryBaseLayout;
	private TextView marryDaysText;
	private ArrayList photoList2;
	private com.f.a.b.d_2 imageLoader;
	public UserInfo2 user;
	private final int screenType;
	boolean active;
	boolean playingFlag;
	boolean finished;
	private boolean titleAnimReady;
	private boolean titleAnimEnabled;
	View footerView;
	boolean receiversRegistered;
	boolean giftIconLoaded;
	private FriendEntry friendEntry;
	private boolean medalMissing;
	private boolean relationMissing;
	private boolean shifuHidden;
	private boolean protectHidden;
	private ArrayList protectorList;
	private ImageCache imageCache;
	private Runnable cleanupTask;
	private com.f.a.b.f.a_2 loadListener;
	boolean userReady;
	boolean extraReady;
	private Handler pendingHandler;
	boolean pageLoaded;
	private boolean myFlag;
	private int articleCount;
	View.OnClickListener tag;

	private void resizeHonorFrames() {
		// Four equal columns after 16dp of total padding. Example: a 1080px width at density 3
		// gives (1080 - 48) / 4 = 258, so frames are 258x268 and icons are 258 - 48 = 210 square.
		int honorWidth = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams protectParams = new LinearLayout.LayoutParams(
				honorWidth, honorWidth + 10);
		protectParams.gravity = Gravity.CENTER_VERTICAL;
		protectLayout1.setLayoutParams(protectParams);
		protectLayout2.setLayoutParams(protectParams);
		protectLayout3.setLayoutParams(protectParams);
		protectLayout4.setLayoutParams(protectParams);

		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
				(int) (honorWidth - App.screenDensity * 16.0F),
				(int) (honorWidth - App.screenDensity * 16.0F));
		iconParams.gravity = Gravity.CENTER_VERTICAL;
		protectIcon1.setLayoutParams(iconParams);
		protectIcon2.setLayoutParams(iconParams);
		protectIcon3.setLayoutParams(iconParams);
		protectIcon4.setLayoutParams(iconParams);

	}

	private void loadPortrait(UserInfo2 info) {
		if (!TextUtils.isEmpty(info.getAvatarUrl())) {
			String avatarUrl = App.getImageFileName(user.getAvatarUrl());
			g_2.a().a(buildImageUrl(avatarUrl), thumbPhoto9,
					App.plainImageOptions, loadListener);
			loadAvatar(false);
		}
	}

	private String buildImageUrl(String avatar) {
		String thumbnailUrl = App.getImageFileName(avatar);
		String baseUrl = getImageServerUrl(false);
		return baseUrl + thumbnailUrl;
	}

	@Override
	public void onIndexSelected(int index) {
		applyTopMargins(index);
	}

	/**
	 * Each raised frame is first pushed down by -140dp and its flag is cleared. After that, every
	 * frame, raised or not, gets the same offset. Clearing the flags here means the next toggle
	 * shows the frame instead of opening the dialog.
	 */
	private void applyTopMargins(int scrollOffset) {
		if (glamourHonorFlag) {
			glamourHonorFlag = false;
			hideHonorView(flameCall);
		}
		if (hotHonorFlag) {
			hotHonorFlag = false;
			hideHonorView(flameDating);
		}
		if (regalHonorFlag) {
			regalHonorFlag = false;
			hideHonorView(flameGift);
		}
		if (newHonorFlag) {
			newHonorFlag = false;
			hideHonorView(flamePraise);
		}
		if (hallOfFameFlag) {
			hallOfFameFlag = false;
			hideHonorView(hallOfFameFrame);
		}
		if (noOneGroupFlag) {
			noOneGroupFlag = false;
			hideHonorView(groupFrame);
		}
		if (fadeBgFlagN) {
			fadeBgFlagN = false;
			hideHonorView(flameCover);
		}
		if (hotHonorFlag2) {
			hotHonorFlag2 = false;
			hideHonorView(actionFrame4);
		}
		if (glamourHonorFlag2) {
			glamourHonorFlag2 = false;
			hideHonorView(actionFrame1);
		}
		if (regalHonorFlag2) {
			regalHonorFlag2 = false;
			hideHonorView(actionFrame2);
		}
		if (newHonorFlag2) {
			newHonorFlag2 = false;
			hideHonorView(actionFrame3);
		}
		if (honorDongtaiFlag) {
			honorDongtaiFlag = false;
			hideHonorView(findViewById(R.id.honor_dongtai_fl));
		}
		setTopMargin(flameCall, scrollOffset);
		setTopMargin(flameDating, scrollOffset);
		setTopMargin(flameGift, scrollOffset);
		setTopMargin(flamePraise, scrollOffset);
		setTopMargin(hallOfFameFrame, scrollOffset);
		setTopMargin(flameCover, scrollOffset);
		setTopMargin(groupFrame, scrollOffset);
		setTopMargin(actionFrame4, scrollOffset);
		setTopMargin(actionFrame1, scrollOffset);
		setTopMargin(actionFrame2, scrollOffset);
		setTopMargin(actionFrame3, scrollOffset);
		setTopMargin(findViewById(R.id.honor_dongtai_fl), scrollOffset);
	}

	// Moves the view's top margin by the offset, clamped to a range that depends on the screen size
	private void setTopMargin(View target, int scrollOffset) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target
				.getLayoutParams();
		int baseTop = layoutParams.topMargin;
		int adjust;
		if (scrollOffset < 0) {
			adjust = ((baseTop + scrollOffset) < -37) ? -37 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 1440 && App.screenHeight == 2560) {
			adjust = (baseTop + scrollOffset) > 160 ? 160 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth > 720 && App.screenHeight > 1280) {
			adjust = (baseTop + scrollOffset) > 110 ? 110 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 720 && App.screenHeight == 1280) {
			adjust = (baseTop + scrollOffset) > 90 ? 90 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 540 && App.screenHeight == 960) {
			adjust = (baseTop + scrollOffset) > 60 ? 60 : baseTop
					+ scrollOffset;
		} else {
			adjust = (baseTop + scrollOffset) > 65 ? 65 : baseTop
					+ scrollOffset;
		}
		layoutParams.topMargin = adjust;
		target.setLayoutParams(layoutParams);
	}

	/**
	 * The flag is passed by value, so the caller must store the returned value. A second toggle on
	 * a frame that is already shown opens the detail dialog instead of moving the frame again.
	 */
	private boolean toggleHonorView(final View view, boolean flag,
			String section) {
		if (flag) {
			showActionDialog(section);
		} else {
			flag = true;
			showHonorView(view, App.dipToPx(this, 140.0F));
		}
		return flag;
	}

	private void showHonorView(View view, int top) {
		setTopMargin(view, App.dipToPx(this, 140.0F));
	}

	private void hideHonorView(View view) {
		setTopMargin(view, App.dipToPx(this, -140.0F));
	}

	/**
	 * The dialog style depends on App.useNewDialogStyle. In both styles the first item opens the
	 * key through WebViewLauncher.
	 */
	private void showActionDialog(final String key) {
		String[] arrays = new String[] {
				getString(R.string.personal_view_detail_txt),
				getString(R.string.string_cancel) };
		if (!App.useNewDialogStyle) {
			// The old-style dialog is dismissed before the profile opens, so it does not stay on
			// top when returning.
			final CustomDialog dialog = new CustomDialog(NewFriendInfo.this,
					true, false, getString(R.string.string_dialog_title),
					arrays);
			dialog.setItemClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					openProfile(key);
				}

			});
			dialog.setCancelText(App.appContext.getString(R.string.dialog_cancel));
			dialog.setCancelListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			ActionSheetDialog dialog1 = ActionSheetDialog.create(NewFriendInfo.this, false,
					arrays);
			dialog1.setTitleText(getString(R.string.string_dialog_title));
			dialog1.setItemClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openProfile(key);
				}
			});
			dialog1.setCancelText(getString(R.string.dialog_cancel));
			dialog1.show();
		}
	}

	private void openProfile(String key) {
		WebViewLauncher.getInstance().launch(NewFriendInfo.this, key);
	}

	private void initOptionalViews() {
	}

	final void checkLoadState() {
		if (userReady && extraReady) {
		}
	}

	private void cancelPendingMessages() {
		// Only messages with what == 0 are removed; other pending messages on this handler stay
		// queued.
		pendingHandler.removeMessages(0);
	}

	private void playTitleAnimation() {

		// The slide runs only when both flags are set.
		if (titleAnimEnabled && titleAnimReady) {

			final Animation slideAnimation = AnimationUtils.loadAnimation(this,
					R.anim.view_down);

			View titleView = findViewById(R.id.title);
			titleView.startAnimation(slideAnimation);
			titleAnimEnabled = true;
		}
	}

	public void clickMoreButton() {
		menuView.performClick();
	}

	@Override
	public void onLoadError() {
		myFlag = false;
	}

	/**
	 * A stopped playback arms one back press to open the more menu. A load error disarms it.
	 */
	@Override
	public void onPlayStop() {
		myFlag = true;
	}

	@Override
	public void onBackPressed() {
		// The flag is consumed, so the next back press finishes the activity normally.
		if (myFlag) {
			myFlag = false;
			clickMoreButton();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onSessionEnd() {
		super.onSessionEnd();
		recycleImages();

	}

	private void releaseResources() {// 释放资源
		// Callbacks are removed before the handler reference is dropped, so the cleanup task
		// cannot run afterwards. mainHandler is static, so setting it to null clears it for every
		// instance of this screen.
		if (mainHandler != null) {
			mainHandler.removeCallbacks(cleanupTask);
			cleanupTask = null;
			mainHandler = null;
		}
		receiversRegistered = false;
		giftIconLoaded = false;
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
			footerView = null;
		}
		if (backgroundPhoto != null) {
			backgroundPhoto.setCacheableDrawable(null);
			backgroundPhoto = null;
		}
		if (avatarPhoto != null) {
			avatarPhoto.setCacheableDrawable(null);
			avatarPhoto = null;
		}
		if (imageCache != null) {
			imageCache = null;
		}

	}

	final void sendFriendBroadcast() {
		// 检查该好友是否需要请求图片列表
		if (user != null
				&& !user.isPhotoListLoaded()) {
			Intent intent = new Intent(
					NotifyActions.actionRequestGetUserPhotoList);
			intent.putExtra("jid", user.getJid());
			sendBroadcast(intent);
		}
	}

	private void handlePhotoResult(Intent intent) {
		// 接收到好友图片列表
		String jid = intent.getStringExtra("jid");
		// photoList2 is replaced by every reply. The user is updated only when the reply's jid
		// matches the user shown here, so replies for other users are ignored.
		photoList2 = (ArrayList) intent
					.getSerializableExtra("list");

		if (!TextUtils.isEmpty(jid) && user != null
				&& jid.equals(user.getJid())) {
			user.setPhotoList(photoList2);
			user.setPhotoListLoaded(true);
		}
	}

	@Override
	public void onTitleBarHook() {
		super.onTitleBarHook();
		stopVoice();
	}

	private void sendJidBroadcast(String key) {
		// Nothing is sent when the session is not logged in.
		if (App.isLoggedIn()) {
			Intent invatIntent = new Intent();
			invatIntent
					.setAction(NotifyActions.actionRequestInvateUserToOrganization);
			invatIntent.putExtra("jid", key);
			sendBroadcast(invatIntent);
		}
	}

	private void initImageOptions() {
		// The same placeholder drawable is passed to all three drawable slots. Bitmaps decode as
		// ARGB_8888, which uses 4 bytes per pixel.
		imageLoader = new f_2()
				.a(R.drawable.personal_image_bg)
				.b(R.drawable.personal_image_bg)
				.c(R.drawable.personal_image_bg)
				.b(true)
				.c(true)
				.a(Bitmap.Config.ARGB_8888)
				.a();
	}

	private void bindClickListener() {
		baseKgeLayout.setOnClickListener(this);
	}

	private void openKgeHome() {
		Intent intent = new Intent(NewFriendInfo.this, KgeHomeActivity.class);
		intent.putExtra("jid", user.getJid());
		startMyActivity(intent);
	}

	private void refreshCounters() {

		setTextValue(kgePraiseText, user.kgeLikeCount);
		setTextValue(ageText, user.kgeFlowerCount);
		// An empty or non-numeric song count parses as 0, and the praise and flower rows are then
		// hidden.
		int praise = NumberParser.parseIntOrDefault(user.kgeSongCount, 0);
		if (praise > 0) {
			showView(kgePraiseLayout);
			showView(kgeFlowerLayout);
			kgeArrowImage
					.setBackgroundResource(R.drawable.oneself_icon_arrow);
		} else {
			hideView(kgePraiseLayout);
			hideView(kgeFlowerLayout);
			kgeArrowImage
					.setBackgroundResource(R.drawable.oneself_icon_arrow);

		}
	}

	@Override
	public void onVipCheckResult(RequestInfo response) {
		super.onVipCheckResult(response);
		dismissLoadingDialog();
		// Only sequence 0 is handled. VIP users go straight to the invitation; everyone else gets
		// the join dialog.
		switch (response.getSequence()) {
		case 0:
			if (((UserInfo) response.getUserData()).isVip()) {
				openWeddingInvitation();
				break;
			}
			showJoinWeddingDialog();
			break;
		default:
			break;
		}
	}

	private void requestRelation(String key) {
		if (App.isLoggedIn()) {
			// The loading dialog shown here is dismissed by the result callbacks, which call
			// dismissLoadingDialog. The screen size goes with the request as width and height
			// attributes.
			showLoadingDialog();
			ArrayList<RequestParam> services = new ArrayList<RequestParam>();
			RequestParam param2 = new RequestParam("jid");
			param2.setText(key);
			services.add(param2);
			RequestParam moblove = new RequestParam("screen");
			moblove.addAttribute("width", "" + App.screenWidth);
			moblove.addAttribute("height", "" + App.screenHeight);
			services.add(moblove);
			PacketSender.send(PacketSender
					.buildPacket(services,
							NamespaceModuleMap
									.getInstance()
									.getModuleName(
											"jabber:iq:moblove:vcard:relation"),
							"jabber:iq:moblove:vcard:relation"));
		}
	}

	private void requestAchievement(final String key) {
		if (App.isLoggedIn()) {
			showLoadingDialog();
			ArrayList<RequestParam> services = new ArrayList<RequestParam>();
			RequestParam jid = new RequestParam("jid");
			jid.setText(key);
			services.add(jid);
			RequestParam moblove = new RequestParam("screen");
			moblove.addAttribute("width", "" + App.screenWidth);
			moblove.addAttribute("height", "" + App.screenHeight);
			services.add(moblove);
			PacketSender.send(PacketSender
					.buildPacket(services,
							NamespaceModuleMap.getInstance().getModuleName(
									"jabber:iq:moblove:vcard:achievement"),
							"jabber:iq:moblove:vcard:achievement"));
		}

	}

	private void showMedalInfo(UserInfo2 item, ArticleInfo itemA5) {

		// The marriage block is hidden first, so any type other than 4 to 6 leaves it hidden. A
		// missing item sets medalMissing, which refreshDetails checks.
		hideView(marryBaseLayout);
		if (itemA5 != null) {
			switch (itemA5.getType()) {
			case 4:
			case 5:
			case 6:
				showView(marryBaseLayout);
				setTextValue(marryDaysText, itemA5.getPublishTime()
						+ getString(R.string.day));
				loverAvatar.loadImage(
						App.getImageFileName(itemA5.getAuthor()), false, 100.0F, null);
				break;
			default:
				break;
			}
		} else {
			medalMissing = true;
		}

	}

	@Override
	public void onVcardResult(RequestInfo response) {
		super.onVcardResult(response);
		dismissLoadingDialog();

		// A flags value of 0 means success; other results change nothing on screen.
		if (response.getFlags() == 0) {
			active = true;
			UserInfo2 item = (UserInfo2) response
					.getPayload();
			user = item;
			showCarInfo(item);
			// The apprentice count is shown plus one. For example, 2 apprentices are displayed as
			// 3.
			discipleLabel.setText(getResources().getString(R.string.string_master_and_apprentice,
					String.valueOf(item.getMasterInfo().getApprenticeCount() + 1)));

			if (user.isSameUser(item)) {
				// The payload's photo list is copied before copyVcardFields replaces the user's
				// list. The copy is set back on the user after binding.
				protectorList.clear();
				protectorList.addAll(item.getPhotoList());
				copyVcardFields(item);
				bindFriendInfo();
				bindFriend(user);
				user.setPhotoList(protectorList);
				bindGiftsList(user);
				showMatchResult(user);
				pageContainer.setVisibility(View.VISIBLE);
				// The photo wall is rebuilt only for the first vcard after playingFlag was set.
				// Clearing the flag keeps later results from rebuilding it again.
				if (playingFlag) {
					initPhotoWall();
					resetPhotos();
					playingFlag = false;
				}
				updateFooterButtons();
				applyPendingText();
				showMatchResult(item);
				userReady = true;
				extraReady = true;
				checkLoadState();
				bindGiftCount(user);
				showFriendValue(item,
						R.string.string_user_medals);
				copyExtraFields(item);
				refreshRankingSection();
				bindGiftsNum(item);
				bindGiftCount(item);
				if (!finished && !pageLoaded) {
					pageLoaded = true;
				}
			}
			user.setFriendStatus(item.getFriendStatus());
			bindNote(item);
			user.setInBlackList(item.isInBlackList());
			// The blacklist item's label follows the server's current state, offering removal or
			// addition.
			if (user.isInBlackList()) {
				blacklistText2.setText(getResources().getString(
						R.string.string_del_black_list_dalog_title));
			} else {
				blacklistText2.setText(getResources().getString(
						R.string.string_add_black_list_dalog_left));
			}

			if (item.getCarInfo() != null) {
				LegacyImageUtils.showCarLogo(carLogo, item.getCarInfo().getLogoUrl());
			}
		}

	}

	/**
	 * This copies every vcard field into the user object the screen holds, then stores it in the
	 * session store, first with update and then with save.
	 */
	private void copyVcardFields(UserInfo2 chatFriend) {
		user.setGender(chatFriend.getGender());
		user.setNick(chatFriend.getNick());
		user.setAge(chatFriend.getAge());
		user.setBirthday(chatFriend.getBirthday());
		user.setConstellation(chatFriend.getConstellation());
		user.setHeight(chatFriend.getHeight());
		user.setWeight(chatFriend.getWeight());
		user.setBloodType(chatFriend.getBloodType());
		user.setJob(chatFriend.getJob());
		user.setIncome(chatFriend.getIncome());
		user.setEducation(chatFriend.getEducation());
		user.setHometown(chatFriend.getHometown());
		user.setLocation(chatFriend.getLocation());
		user.setSchool(chatFriend.getSchool());
		user.setHobby(chatFriend.getHobby());
		user.setSignature(chatFriend.getSignature());
		user.setPhotoList(chatFriend.getPhotoList());
		user.setLevel(chatFriend.getLevel());
		user.setVipInfo(chatFriend.getVipInfo());
		user.setOrganization(chatFriend.getOrganization());
		user.setOrganizationRole(chatFriend.getOrganizationRole());
		user.setDeclaration(chatFriend.getDeclaration());
		user.setDistance(chatFriend.getDistance());
		user.setHasCar(chatFriend.hasCar());
		user.setGlamour(chatFriend.getGlamour());
		user.setStatus(chatFriend.getStatus());
		user.setPhotoCount(chatFriend.getPhotoCount());
		user.setVoiceIntro(chatFriend.getVoiceIntro());
		user.setMedals(chatFriend.getMedals());
		user.setLastLoginTime(chatFriend.getLastLoginTime());
		user.setSameCity(chatFriend.isSameCity());
		user.setCoordinates(chatFriend.getCoordinates());
		user.setCity(chatFriend.getCity());
		user.setProvince(chatFriend.getProvince());
		user.setRegisterTime(chatFriend.getRegisterTime());
		user.setPrivacySetting(chatFriend.getPrivacySetting());
		user.setCharmRank(chatFriend.getCharmRank());
		user.setWealthRank(chatFriend.getWealthRank());
		user.setBadge(chatFriend.getBadge());
		user.setVerified(chatFriend.isVerified());
		user.setAvatarUrl(chatFriend.getAvatarUrl());
		user.kgeFlowerCount = chatFriend.kgeFlowerCount;
		user.kgeLikeCount = chatFriend.kgeLikeCount;
		user.kgeSongCount = chatFriend.kgeSongCount;
		user.kgeRank = chatFriend.kgeRank;
		user.kgeLevel = chatFriend.kgeLevel;
		user.kgeTitle = chatFriend.kgeTitle;
		user.kgeCoverUrl = chatFriend.kgeCoverUrl;
		user.kgeSongName = chatFriend.kgeSongName;
		user.kgeSongUrl = chatFriend.kgeSongUrl;
		user.kgeSingCount = chatFriend.kgeSingCount;
		user.kgeListenCount = chatFriend.kgeListenCount;
		user.getHonorSetting().setShowMedal(chatFriend.getHonorSetting().getShowMedal());
		user.getHonorSetting().setShowGift(chatFriend.getHonorSetting().getShowGift());
		user.getHonorSetting().setShowRank(chatFriend.getHonorSetting().getShowRank());
		user.setGiftList(chatFriend.getGiftList());
		user.setGuardInfo(chatFriend.getGuardInfo());
		user.setCredit(chatFriend.getCredit());

		if (user != null) {
			App.sessionStore.updateFriend(user);
			App.sessionStore.saveFriend(user);
		}
		updateAttentionButton();
	}

	@Override
	public void onCoupleInfoResult(RequestInfo response) {
		super.onCoupleInfoResult(response);
		dismissLoadingDialog();
		if (response.getFlags() == 0) {
			ArticleInfo itemA5 = (ArticleInfo) response
					.getPayload();
			// Couple info is applied only when its content equals the shown user's jid, so a late
			// reply for a different profile is dropped.
			if (user.getJid().equals(itemA5.getContent())) {
				friend = itemA5;
				user.setCoupleInfo(itemA5);
				showMedalInfo(user, itemA5);
				refreshDetails();
				articleCount = itemA5.getItems().size();
			}
		}
	}

	private void refreshDetails() {
		updateMarryStatus(user);
		bindPrimarySection(user);
		updateProtectorSection(user);
		bindShifuSection(user);
		bindRelationIcon(user);
		fillProtectInfo(user);
		if (medalMissing && protectHidden && relationMissing && shifuHidden) {
		}

	}

	@Override
	public void onHallOfFameResult(RequestInfo response) {
		super.onHallOfFameResult(response);
		dismissLoadingDialog();
		if (response.getFlags() == 0) {
			UserInfo2 user2 = (UserInfo2) response
					.getPayload();
		}
	}

	private void copyExtraFields(UserInfo2 info) {
		// Flower and vote counts are stored as strings through concatenation.
		user.setFlowerCount("" + info.getFlowerCount());
		user.setGiftCount(info.getGiftCount());
		user.setFlowerValue(info.getFlowerValue());
		user.setCharmValue(info.getCharmValue());
		user.setVoteCount("" + info.getVoteCount());
		user.setPopularity(info.getPopularity());
	}

	private void bindMoreViews() {
		moreRootLayout = (RelativeLayout) findViewById(R.id.rl_more_layout);
		shareText = (TextView) findViewById(R.id.tv_share);
		badgeText = (TextView) findViewById(R.id.tv_baishi);
		noticeText = (TextView) findViewById(R.id.tv_tongzhi);
		reportText = (TextView) findViewById(R.id.tv_jubao);
		blacklistText2 = (TextView) findViewById(R.id.tv_lahei);
		guildText = (TextView) findViewById(R.id.tv_banghui);

		moreMaskLayout = (LinearLayout) findViewById(R.id.ll_transparent_bg_layout);
		// Every item shares the listener held in tag at this moment. It must be assigned before
		// this runs, because replacing tag afterwards does not change these views.
		shareText.setOnClickListener(tag);
		badgeText.setOnClickListener(tag);
		noticeText.setOnClickListener(tag);
		reportText.setOnClickListener(tag);
		blacklistText2.setOnClickListener(tag);
		guildText.setOnClickListener(tag);
		moreMaskLayout.setOnClickListener(tag);
	}

	@Override
	public void onEventResult(RequestInfo response) {
		// Only the new-message hint event is handled here; all other events are ignored.
		if (response.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, newMessageHint);

		}

	}
}
