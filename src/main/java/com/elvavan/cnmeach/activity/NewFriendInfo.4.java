package com.elvavan.cnmeach.activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import java.util.ArrayList;

import net.dalrira.Friend;
import net.dalrira.Gift;
import net.dalrira.Organization;
import net.dalrira.User;

/**
 * Profile screen for the user passed in the "user" intent extra, optionally with an "org" extra.
 * It also serves the viewer's own profile when flagSelf is set.
 */
public class NewFriendInfo extends TitleBarActivity implements
		com.elvavan.cnmeach.newpack.listener.PageListener, com.elvavan.cnmeach.newpack.view.ViewListener {

	private final int firstMessageType;
	private final int secondMessageType;
	private final int thirdMessageType;
	private TextView achievementTab;
	private ImageView achievementTabLine;
	private ImageView ageIcon;
	private FrameLayout actionFrame1, actionFrame2, actionFrame3, actionFrame4;
	private TextView actionText1, actionText2, actionText3, actionText4;
	private TextView apprenticeText;
	private ImageButton backButton;
	private NetworkedCacheableImageView backgroundImage;
	private TextView blacklistText;
	private LinearLayout contentLayout2;
	private ImageView coverImage;
	NetworkedCacheableImageView coverImage2;
	TextView statusText2;
	private NetworkedCacheableImageView decorationImage;
	private AnimationDrawable loadingAnimation;
	private LinearLayout appraiseLayout;
	private TextView countText;
	private ImageView messageHintView;
	private LinearLayout attentionLayout;
	private ImageView carLogoView;
	private View.OnClickListener honorClickListener;
	private Organization cachedUser;
	private TextView datingText;
	private FrameLayout flameCall;
	private FrameLayout flameCover;
	private FrameLayout flameDating;
	private FrameLayout flameGift;
	private FrameLayout groupFrame;
	private FrameLayout hallOfFameFrame;
	private FrameLayout flamePraise;
	private TextView followText;
	private LinearLayout giftLayout1;
	private LinearLayout giftLayout2;
	private LinearLayout giftLayout3;
	private LinearLayout giftLayout5;
	private LinearLayout giftLayout6;
	private LinearLayout giftLayout7;
	private LinearLayout giftLayout8;
	private TextView giftText;
	private TextView greetingView;
	private TextView guardianText;
	private NetworkedCacheableImageView groupIcon;
	private NetworkedCacheableImageView honorIcon1;
	private NetworkedCacheableImageView honorIcon2;
	private NetworkedCacheableImageView honorIcon3;
	private NetworkedCacheableImageView honorIcon4;
	private TextView honorDesc10;
	private TextView honorValue10;
	private NetworkedCacheableImageView honorIcon5;
	private NetworkedCacheableImageView honorIcon6;
	private NetworkedCacheableImageView honorIcon7;
	private NetworkedCacheableImageView honorIcon8;
	private NetworkedCacheableImageView honorIcon9;
	private TextView honorName1;
	private TextView honorName2;
	private TextView honorName4;
	private TextView honorDesc3;
	private TextView honorDesc4;
	private TextView honorValue8;
	private NetworkedCacheableImageView hallOfFameIcon;
	private ImageView ivAttention;
	private TextView tvAttention;
	private LinearLayout voiceLayout;
	private ImageView effectView;
	private ImageView badgeImage;
	private TextView levelText;
	private ImageView levelIcon;
	FrameLayout flMaster1;
	FrameLayout flMaster2;
	FrameLayout flMaster3;
	FrameLayout flMaster4;
	private TextView homeTab;
	private ImageView homeTabLine;
	NetworkedCacheableImageView ivMaster1;
	NetworkedCacheableImageView ivMaster2;
	NetworkedCacheableImageView ivMaster3;
	NetworkedCacheableImageView ivMaster4;
	private TextView noteView;
	ProgressWheel progressWheel;
	private TextView relationTab;
	private ImageView relationTabLine;
	private ImageView relationIcon;
	private ImageView genderIcon;
	private NetworkedCacheableImageView avatarView;
	private LinearLayout pageContainer;
	private ImageView titleBadgeView;
	private TextView titleIconView;
	private ImageView occupationIcon;

	private NetworkedCacheableImageView avatarView1;
	private NetworkedCacheableImageView avatarView2;
	private NetworkedCacheableImageView avatarView3;
	private NetworkedCacheableImageView avatarView4;
	private NetworkedCacheableImageView avatarView5;
	private NetworkedCacheableImageView avatarView6;
	private NetworkedCacheableImageView avatarView7;
	private NetworkedCacheableImageView avatarView8;
	private ImageView zodiacIcon;
	private TextView statusText;
	private TextView tvCountdown;
	public User user;
	MediaPlayer mediaPlayer;
	private String timeFormat;

	private Friend friend;

	boolean active;
	boolean handled;
	boolean paused;

	private boolean flagSelf = false;
	private boolean experienceLoaded = false;

	/**
	 * Fills up to eight gift slots from the user's gift list, in list order, and ignores gifts
	 * past the eighth. The user and its gift list must be non-null, or size() throws.
	 */
	final void updateGiftViews() {
		ArrayList<Gift> photoList = this.user.getGiftList();
		Gift photo1 = null;
		Gift photo2 = null;
		Gift photo3 = null;
		Gift photo4 = null;
		Gift photo5 = null;
		Gift photo6 = null;
		Gift photo7 = null;
		Gift photo8 = null;
		int photoCount = photoList.size();
		for (int i = 0; i < photoCount; i++) {
			if (i == 0) {
				photo1 = (Gift) photoList.get(i);
			} else if (i == 1) {
				photo2 = (Gift) photoList.get(i);
			} else if (i == 2) {
				photo3 = (Gift) photoList.get(i);
			} else if (i == 3) {
				photo4 = (Gift) photoList.get(i);
			} else if (i == 4) {
				photo5 = (Gift) photoList.get(i);
			} else if (i == 5) {
				photo6 = (Gift) photoList.get(i);
			} else if (i == 6) {
				photo7 = (Gift) photoList.get(i);
			} else if (i == 7) {
				// The eighth gift fills the last slot, so the loop stops here.
				photo8 = (Gift) photoList.get(i);
				break;
			}
		}
		if (photo1 != null) {
			this.giftLayout1.setVisibility(View.VISIBLE);
			loadGiftIcon(photo1, this.avatarView1);
		} else {
			this.giftLayout1.setVisibility(View.INVISIBLE);
		}
		if (photo2 != null) {
			this.giftLayout2.setVisibility(View.VISIBLE);
			loadGiftIcon(photo2, this.avatarView2);
		} else {
			this.giftLayout2.setVisibility(View.INVISIBLE);
		}
		if (photo3 != null) {
			this.giftLayout3.setVisibility(View.VISIBLE);
			loadGiftIcon(photo3, this.avatarView3);
		} else
			this.giftLayout3.setVisibility(View.INVISIBLE);
		// The fourth slot toggles contentLayout2, not a giftLayout field.
		if (photo4 != null) {
			this.contentLayout2.setVisibility(View.VISIBLE);
			loadGiftIcon(photo4, this.avatarView4);
		} else
			this.contentLayout2.setVisibility(View.INVISIBLE);
		if (photo5 != null) {
			this.giftLayout5.setVisibility(0);
			loadGiftIcon(photo5, this.avatarView5);
		} else
			this.giftLayout5.setVisibility(View.INVISIBLE);
		// Slots 6 to 8 form the second row. With more than four gifts an empty slot stays
		// INVISIBLE so the row keeps its grid; otherwise it is GONE (8) and takes no space.
		if (photo6 != null) {
			this.giftLayout6.setVisibility(0);
			loadGiftIcon(photo6, this.avatarView6);
		} else if (photoCount > 4)
			this.giftLayout6.setVisibility(View.INVISIBLE);
		else
			this.giftLayout6.setVisibility(8);
		if (photo7 != null) {
			this.giftLayout7.setVisibility(0);
			loadGiftIcon(photo7, this.avatarView7);
		} else if (photoCount > 4)
			this.giftLayout7.setVisibility(View.INVISIBLE);
		else
			this.giftLayout7.setVisibility(8);
		if (photo8 != null) {
			this.giftLayout8.setVisibility(0);
			loadGiftIcon(photo8, this.avatarView8);
		} else if (photoCount > 4)
			this.giftLayout8.setVisibility(View.INVISIBLE);
		else
			this.giftLayout8.setVisibility(8);
		// With four gifts or fewer the whole bottom row is removed. An empty list leaves slots 1
		// to 5 INVISIBLE and 6 to 8 GONE. Six gifts, for example, show slots 1 to 6 and leave 7
		// and 8 INVISIBLE.
		if (photoCount <= 4)
			findViewById(R.id.gift_layout_bottom).setVisibility(8);

		this.hookSpare();
	}

	private BitmapDrawable loadGiftIcon(Gift photo, NetworkedCacheableImageView avatar) {
		// A gift with a null or empty file id gets no image request, and its view keeps whatever
		// it last showed.
		if (photo.getFileId() != null && photo.getFileId().length() > 0) {
			String normalUrl = App.unusedFlagC(photo.getFileId());
			// each url is requested only once per view
			if (!hasLoadedKey(normalUrl + avatar.hashCode())) {
				addLoadedKey(normalUrl + avatar.hashCode());

				avatar.loadImage(normalUrl, false, 0.0f, "NewFriendInfo", false,true);

			}
		}

		return null;
	}

	private void resizeMasterViews() {
		// Four frames share the screen width after 16dp of total margin. Example: 1080px at
		// density 3 gives (1080 - 48) / 4 = 258px wide, 268px high frames, each holding a 210px
		// square image.
		int width = (int) ((App.screenWidth - 16.0F * App.screenDensity) / 4.0F);
		// All four frames share one LayoutParams object, and all four images share another.
		// Changing either later changes every view that holds it.
		LinearLayout.LayoutParams frameLP = new LinearLayout.LayoutParams(width, width + 10);
		frameLP.gravity = Gravity.CENTER_VERTICAL;
		this.flMaster1.setLayoutParams(frameLP);
		this.flMaster2.setLayoutParams(frameLP);
		this.flMaster3.setLayoutParams(frameLP);
		this.flMaster4.setLayoutParams(frameLP);
		FrameLayout.LayoutParams imageLP = new FrameLayout.LayoutParams((int) (width - 16.0F * App.screenDensity),
				(int) (width - 16.0F * App.screenDensity));
		imageLP.gravity = Gravity.CENTER_VERTICAL;
		this.ivMaster1.setLayoutParams(imageLP);
		this.ivMaster2.setLayoutParams(imageLP);
		this.ivMaster3.setLayoutParams(imageLP);
		this.ivMaster4.setLayoutParams(imageLP);
	}

	private void registerMasterFrames() {
		registerView(this.flMaster1);
		registerView(this.flMaster2);
		registerView(this.flMaster3);
		registerView(this.flMaster4);
	}

	/**
	 * Must run before initLayout, because findViews reads flagSelf to hide the finish button on
	 * the viewer's own profile.
	 */
	private void readIntentExtras() {
		this.user = ((User) getIntent().getSerializableExtra("user"));
		this.cachedUser = ((Organization) getIntent().getSerializableExtra("org"));
		// The "titleanimation" extra defaults to false when absent.
		this.experienceLoaded = getIntent().getBooleanExtra("titleanimation", false);
		// With no "user" extra, flagSelf stays false. A user whose jid is empty or has no '@' is
		// never treated as self.
		if (this.user != null) {
			if (com.elvavan.cnmeach.util.StringUtils.isNotEmpty(user.getJid()) && user.getJid().contains("@")) {
				// The part before '@' is compared with the logged-in account's username. If they
				// are equal, this profile is the viewer's own.
				String arg0 = user.getJid().substring(0, user.getJid().indexOf("@"));
				if (App.currentAccount.getUsername().equals(arg0)) {
					this.flagSelf = true;
				}
			}
			this.user.setExtraInfo("");
		}
	}

	private void initLayout() {
		// The content layout has to be set before any findViewById, or every lookup returns null.
		this.setContentLayout(R.layout.new_friend_info_1);
		hideTitleBar();
		messageHintView = (ImageView) this.findViewById(R.id.iv_message_hint);
		findViews();
		this.timeFormat = getResources().getString(R.string.timer_format);
	}

	private void findViews() {
		this.appraiseLayout = (LinearLayout) this.findViewById(R.id.ll_level);
		this.appraiseLayout.setOnClickListener(this);
		this.badgeImage = ((ImageView) this.findViewById(R.id.button_to_be_apprentice));
		this.greetingView = ((TextView) this.findViewById(R.id.btn_call_text));
		this.coverImage = ((ImageView) this.findViewById(R.id.loading));
		// The background of the loading view must be an AnimationDrawable, or this cast throws.
		this.loadingAnimation = ((AnimationDrawable) this.coverImage.getBackground());
		this.levelText = ((TextView) this.findViewById(R.id.title_bar));
		this.levelIcon = ((ImageView) this.findViewById(R.id.online_img));
		this.statusText = ((TextView) this.findViewById(R.id.online));
		this.avatarView = ((NetworkedCacheableImageView) this.findViewById(R.id.icon));
		this.genderIcon = ((ImageView) this.findViewById(R.id.im_sex));
		this.tvCountdown = ((TextView) this.findViewById(R.id.tv_voice_score));
		this.backButton = ((ImageButton) this.findViewById(R.id.voice_intro_buttom));
		this.voiceLayout = (LinearLayout) this.findViewById(R.id.voice_intro_layout);
		this.progressWheel = ((ProgressWheel) this.findViewById(R.id.progress_bar_player));
		if (this.flagSelf) {
			this.findViewById(R.id.bt_finish).setVisibility(8);
		}
		this.honorName2 = ((TextView) this.findViewById(R.id.honor_regal_icon));
		this.followText = ((TextView) this.findViewById(R.id.honor_hot_icon));
		this.honorName1 = ((TextView) this.findViewById(R.id.honor_new_icon));
		this.honorName4 = ((TextView) this.findViewById(R.id.honor_glamour_icon));
		this.honorIcon2 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_regal_icon_image));
		this.honorIcon3 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_hot_icon_image));
		this.honorIcon1 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_new_icon_image));
		this.honorIcon4 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_glamour_icon_image));
		this.groupIcon = ((NetworkedCacheableImageView) this.findViewById(R.id.one_group_icon_image));
		this.hallOfFameIcon = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_halloffame_icon_image));
		this.honorIcon9 = ((NetworkedCacheableImageView) this.findViewById(R.id.master_text_icon_image));
		this.flameDating = ((FrameLayout) this.findViewById(R.id.honor_hot_fl));
		this.flameGift = ((FrameLayout) this.findViewById(R.id.honor_regal_fl));
		this.flamePraise = ((FrameLayout) this.findViewById(R.id.honor_new_fl));
		this.flameCall = ((FrameLayout) this.findViewById(R.id.honor_glamour_fl));
		this.hallOfFameFrame = ((FrameLayout) this.findViewById(R.id.honor_halloffame_fl));
		this.flameCover = ((FrameLayout) this.findViewById(R.id.honor_shitu_fl));
		this.groupFrame = ((FrameLayout) this.findViewById(R.id.no_one_group_fl));
		// honorClickListener is read at this point, so it must already be assigned for these
		// frames to respond to clicks.
		this.groupFrame.setOnClickListener(this.honorClickListener);
		this.honorDesc3 = ((TextView) this.findViewById(R.id.honor_hot_icon_tv));
		this.giftText = ((TextView) this.findViewById(R.id.honor_regal_icon_tv));
		this.blacklistText = ((TextView) this.findViewById(R.id.honor_new_icon_tv));
		this.honorDesc4 = ((TextView) this.findViewById(R.id.honor_glamour_icon_tv));
		this.datingText = ((TextView) this.findViewById(R.id.honor_regal_icon2));
		this.apprenticeText = ((TextView) this.findViewById(R.id.honor_hot_icon2));
		this.guardianText = ((TextView) this.findViewById(R.id.honor_new_icon2));
		this.honorValue8 = ((TextView) this.findViewById(R.id.honor_glamour_icon2));
		this.honorIcon5 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_regal_icon2_image));
		this.honorIcon6 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_hot_icon2_image));
		this.honorIcon7 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_new_icon2_image));
		this.honorIcon8 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_glamour_icon2_image));
		this.actionFrame1 = ((FrameLayout) this.findViewById(R.id.honor_hot_fl2));
		this.actionFrame2 = ((FrameLayout) this.findViewById(R.id.honor_regal_fl2));
		this.actionFrame3 = ((FrameLayout) this.findViewById(R.id.honor_new_fl2));
		this.actionFrame4 = ((FrameLayout) this.findViewById(R.id.honor_glamour_fl2));
		this.actionFrame1.setOnClickListener(this.honorClickListener);
		this.actionFrame2.setOnClickListener(this.honorClickListener);
		this.actionFrame3.setOnClickListener(this.honorClickListener);
		this.actionFrame4.setOnClickListener(this.honorClickListener);
		this.actionText1 = ((TextView) this.findViewById(R.id.honor_hot_icon_tv2));
		this.actionText2 = ((TextView) this.findViewById(R.id.honor_regal_icon_tv2));
		this.actionText3 = ((TextView) this.findViewById(R.id.honor_new_icon_tv2));
		this.actionText4 = ((TextView) this.findViewById(R.id.honor_glamour_icon_tv2));
		this.honorDesc10 = ((TextView) this.findViewById(R.id.master_lv));
		this.honorValue10 = ((TextView) this.findViewById(R.id.master_text_icon));
		this.countText = ((TextView) this.findViewById(R.id.title_evalute));
		this.coverImage2 = ((NetworkedCacheableImageView) this.findViewById(R.id.activity_anim_entry));
		this.statusText2 = ((TextView) this.findViewById(R.id.activity_title));
		this.effectView = ((ImageView) this.findViewById(R.id.small_bell));
		this.backgroundImage = ((NetworkedCacheableImageView) this.findViewById(R.id.person_hat));
		this.homeTab = ((TextView) this.findViewById(R.id.home_page));
		this.relationTab = ((TextView) this.findViewById(R.id.relation_page));
		this.achievementTab = ((TextView) this.findViewById(R.id.achievement_page));
		this.homeTabLine = ((ImageView) this.findViewById(R.id.iv_home_page_line));
		this.relationTabLine = ((ImageView) this.findViewById(R.id.iv_relation_page_line));
		this.achievementTabLine = ((ImageView) this.findViewById(R.id.iv_achievement_page_line));
		this.ageIcon = ((ImageView) this.findViewById(R.id.im_vip_level));
		this.titleIconView = ((TextView) this.findViewById(R.id.tv_god));
		this.titleBadgeView = ((ImageView) this.findViewById(R.id.iv_god_heart));
		this.occupationIcon = ((ImageView) this.findViewById(R.id.my_authentication_state));
		this.zodiacIcon = ((ImageView) this.findViewById(R.id.image_hall_of_fame_state));
		this.ivAttention = ((ImageView) this.findViewById(R.id.guanzhu_img));
		this.tvAttention = ((TextView) this.findViewById(R.id.guanzhu_txt));
		this.attentionLayout = ((LinearLayout) this.findViewById(R.id.guanzhu_layout));
		this.attentionLayout.setOnClickListener(this);
		this.relationIcon = ((ImageView) this.findViewById(R.id.iv_relation));
		this.noteView = ((TextView) this.findViewById(R.id.tv_org));
		this.carLogoView = ((ImageView) this.findViewById(R.id.iv_car_logo));
	}

	private void initBaseInfoViews() {
		this.pageContainer = ((LinearLayout) this.findViewById(R.id.ll_baseinfo));
		this.bindCarAndGiftViews();
		this.bindProtectAndRelationViews();
	}
}
