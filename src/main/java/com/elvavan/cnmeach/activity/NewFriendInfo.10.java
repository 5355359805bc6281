package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.IXmppFacadeCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import com.f.a.b.g_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.dalrira.ArticleInfo;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;
import net.dalrira.UserInfo2;

public class NewFriendInfo extends TitleBarActivity implements IXmppFacadeCallback,
		IndexSelectListener {

	private TextView countText;

	private LinearLayout protectorButton;
	
	private LinearLayout enableButton;

	private LinearLayout emptyLayout;
	private LinearLayout firstSectionLayout;
	private LinearLayout noMasterLayout;
	private LinearLayout giftListLayout;
	private FrameLayout flameGift;
	private FrameLayout marryLayout;

	private LinearLayout coverLayout;
	private LinearLayout shifuLayout;
	private LinearLayout giftsLayout;

	private FrameLayout galleryFrame1;
	private FrameLayout galleryFrame2;
	private FrameLayout galleryFrame3;
	private FrameLayout galleryFrame4;

	private FrameLayout galleryFrame5;
	private FrameLayout galleryFrame6;
	private FrameLayout galleryFrame7;
	private FrameLayout galleryFrame8;
	
	FrameLayout bottomFrame1;
	FrameLayout bottomFrame2;
	FrameLayout bottomFrame3;
	FrameLayout bottomFrame4;
	private FrameLayout bottomFrame5;

	NetworkedCacheableImageView bottomImage1;
	NetworkedCacheableImageView bottomImage2;
	NetworkedCacheableImageView bottomImage3;
	NetworkedCacheableImageView bottomImage4;
	private NetworkedCacheableImageView bottomImage5;

	private TextView photoNumText;
	private TextView giftCountText;

	private NetworkedCacheableImageView honorIcon7;
	private NetworkedCacheableImageView honorIcon8;

	NetworkedCacheableImageView galleryImage1;
	NetworkedCacheableImageView galleryImage2;
	NetworkedCacheableImageView galleryImage3;
	NetworkedCacheableImageView galleryImage4;

	NetworkedCacheableImageView galleryImage5;
	NetworkedCacheableImageView galleryImage6;
	NetworkedCacheableImageView galleryImage7;
	NetworkedCacheableImageView galleryImage8;

	private NetworkedCacheableImageView coverImage;

	NetworkedCacheableImageView coverImage2;
	TextView statusText2;

	private ArticleInfo friend;
	static Handler mainHandler;

	private LinearLayout lowerLayoutB;

	NetworkedCacheableImageView ivMaster1;

	public UserInfo2 user;

	private NetworkedCacheableImageView loverAvatar;

	private ArrayList photoList2;

	private ImageView sendIconBg;

	private boolean beamPlaying;

	boolean receiversRegistered = false;
	boolean giftIconLoaded = false;

	private NetworkedCacheableImageView backgroundPhoto;
	private NetworkedCacheableImageView avatarPhoto;

	private boolean shifuHidden;

	private boolean protectHidden;

	private boolean giftAnimStarted;

	View footerView;

	private Runnable cleanupTask;

	/**
	 * Opens the protector list for the given user. Both values travel as the "jid" and "sex"
	 * extras.
	 */
	final void openProtectorList(String jid, String sex) {
		Intent i = new Intent(this, ProtectorListActivity.class);
		i.putExtra("jid", jid);
		i.putExtra("sex", sex);
		startMyActivity(i);
	}

	private void openEnableProtect(String jid) {
		Intent intent = new Intent(this, EnableProtectActivity.class);
		intent.putExtra("jid", jid);
		startMyActivity(intent);
	}

	/**
	 * Sizes five equal square slots with a 16dp total inset, e.g. width 1080 at density 3 gives
	 * (1080 - 48) / 4 = 258 px per frame.
	 */
	private void adjustBottomLayouts() {
		int wh = (int) ((App.screenWidth - 16 * App.density) / 4.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		bottomFrame1.setLayoutParams(frameParams);
		bottomFrame2.setLayoutParams(frameParams);
		bottomFrame3.setLayoutParams(frameParams);
		bottomFrame4.setLayoutParams(frameParams);
		bottomFrame5.setLayoutParams(frameParams);

		// Each image is 16dp smaller than its frame, e.g. 258 - 48 = 210 px at density 3.
		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int)(wh - 16 * App.density), (int)(wh - 16 * App.density));
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		bottomImage1.setLayoutParams(imageParams);
		bottomImage2.setLayoutParams(imageParams);
		bottomImage3.setLayoutParams(imageParams);
		bottomImage4.setLayoutParams(imageParams);
		bottomImage5.setLayoutParams(imageParams);

	}


	/**
	 * Shows the sworn section when type parses to 6, status is 1 or flag parses to 1. Unparseable
	 * type or flag count as 0. With no sworn info, or none of these, all three layouts are hidden
	 * and protectHidden is set.
	 */
	private void bindPrimarySection(UserInfo2 user) {
		if (user == null) {
			return;
		}
		
		if(user.getRelationInfo().getSwornInfo() == null) {
			protectHidden = true;
			hideView(firstSectionLayout);
			hideView(giftListLayout);
			hideView(emptyLayout);
		} else {
			boolean show = (NumberParser.parseInt(user.getRelationInfo().getSwornInfo().getType(), 0) == 6)
					|| (user.getRelationInfo().getSwornInfo().getStatus() == 1)
					|| (NumberParser.parseInt(user.getRelationInfo().getSwornInfo().getFlag(),0) == 1);
			if(show) {
				hideView(emptyLayout);
				showView(firstSectionLayout);
				showView(giftListLayout);

				loadGiftList(user.getRelationInfo().getSwornInfo());
				// The sworn jid is kept as the tag so the click listener can read which user to
				// open.
				firstSectionLayout.setTag(user.getRelationInfo().getSwornInfo().getJid());
				firstSectionLayout.setOnClickListener(new SwornDetailsClickListener(
						NewFriendInfo.this));
			} else {
				protectHidden = true;
				hideView(firstSectionLayout);
				hideView(giftListLayout);
				hideView(emptyLayout);
			}
		}
	}
	
	/**
	 * Shows the master slot when a master jid is set and starts the apprentice grid when the
	 * apprentice list is non-empty. The list is dereferenced without a null check. noMasterLayout
	 * is hidden on every path. shifuHidden is set only when neither part is shown.
	 */
	private void bindShifuSection(UserInfo2 user) {
		boolean masterShowPhoto = false;
		boolean showPhoto = false;
		user.setArticleInfo(friend);

		List list = user.getRelationInfo().getApprentices();

		if (StringUtils.isBlank(user.getRelationInfo().getMasterJid())) {
			hideViewById(R.id.is_shifu);
		} else {

			showViewById(R.id.is_shifu);

			String imageUrl = App.getImageUrl(user.getRelationInfo().getMasterAvatar());
			ivMaster1.loadImage(imageUrl, false, 100, null);
			UserInfo2 lover = new UserInfo2(user.getRelationInfo().getMasterJid());
			// The tag holds a UserInfo2 built from the master jid alone, not the full master
			// profile.
			ivMaster1.setTag(lover);

			masterShowPhoto = true;
		}

		if (list.size() > 0) {
			// The grid task is told whether the master slot is already shown.
			PhotoGridTask task1 = new PhotoGridTask(NewFriendInfo.this, list,
					masterShowPhoto);
			task1.executeTask(new String[]{""});
			showPhoto = true;
		}

		if (masterShowPhoto || showPhoto) {
			showView(lowerLayoutB);
			hideView(noMasterLayout);
			showView(shifuLayout);
		} else {
			shifuHidden = true;
			hideView(lowerLayoutB);
			hideView(noMasterLayout);
			hideView(shifuLayout);
		}
	}

	/**
	 * Load the user's avatar into the given view
	 * 
	 * @param user
	 * @param img
	 */
	private void loadUserImage(UserInfo2 user,
			NetworkedCacheableImageView img) {
		img.loadImage(App.getImageUrl(user.getAvatar()), true, false, 100,
				"NewFriendInfo");
		img.setTag(user);
	}

	/**
	 * The cover click listener is attached even when there are no members. Members trigger the
	 * photo task; otherwise the whole gift area is hidden.
	 */
	private void loadGiftList(SwornInfo info) {
		if (info == null) {
			return;
		}
		
		animateCover();

		if (info.getMembers().size() > 0) {
			showView(giftListLayout);
			showView(firstSectionLayout);
			hideView(emptyLayout);
			
			new ShowPhotosTask(this, info).executeTask(new String[]{""});
		} else {
			hideView(giftListLayout);
			hideView(firstSectionLayout);
			hideView(emptyLayout);
		}
	}

	/**
	 * Show Pic
	 * 
	 * @param defaultIcon
	 * @param url
	 * @param genderBgImg
	 */
	private void loadPhoto(int defaultIcon, final String url,
			NetworkedCacheableImageView genderBgImg) {
		// The view is made visible before the duplicate check, so a repeated call still shows it
		// without requesting again.
		genderBgImg.setVisibility(View.VISIBLE);
		String url2 = App.getImageUrl(url);
		// each url is requested only once per view
		if (!isImageRequested(url2 + genderBgImg.hashCode())) {
			markImageRequested(url2 + genderBgImg.hashCode());

			genderBgImg.loadImage(url2, false, 100, "NewFriendInfo");

		}
	}

	/**
	 * Runs at most once per activity, because giftAnimStarted is set before any effect is chosen,
	 * including the early return for id 505. footerView is inflated only when it is null, so a
	 * kept footer is reused as is.
	 */
	private void playGiftAnimation(UserInfo2 userInfo) {

		if (userInfo == null) {
			return;
		}

		if (giftAnimStarted) {
			return;
		}

		ShopItem shopItem = userInfo.getGift();

		if (shopItem == null) {
			return;
		}

		if (shopItem != null) {
			giftAnimStarted = true;
			// An id that does not parse becomes 0 and takes the default layout.
			int id = NumberParser.parseInt(shopItem.getId(), 0);

			if (footerView == null) {
				switch (id) {
				case 208:
				case 220:
					footerView = View.inflate(this,
							R.layout.general_gift_anim_view, null);
					break;
				case 254:
				case 391:
				case 392:
				case 393:
					footerView = View.inflate(this,
							R.layout.boat_gift_anim_view, null);
					break;
				case 505:
					AnimationEffects
							.showSenderEffect(NewFriendInfo.this,
									shopItem.getSenderAvatar(), "NewFriendInfo");
					return;
				default:
					footerView = View.inflate(this,
							R.layout.spec_gift_anim_view, null);
					break;
				}
				
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				// The footer is added over the whole content before the lookups below. That lets
				// the activity-level findViewById for send_icon_bg also see views inside the
				// footer.
				addContentView(footerView, lp);

				
				backgroundPhoto = (NetworkedCacheableImageView) footerView
						.findViewById(R.id.sender_icon);
				avatarPhoto = (NetworkedCacheableImageView) footerView
						.findViewById(R.id.gift_icon);

				sendIconBg = (ImageView) findViewById(R.id.send_icon_bg);
			}

			if(!TextUtils.isEmpty(shopItem.getSenderAvatar())) {
				
				showView(sendIconBg);
				showView(backgroundPhoto);
				
				String path = g_2.a().c().a()
						.getAbsolutePath();
				String localPath = App.getCachedFilePath(path,
						shopItem.getSenderAvatar());
				// Both branches request the same URL. With a cached file present, the current
				// image source is cleared first.
				if(TextUtils.isEmpty(localPath)) {
					backgroundPhoto
							.loadImage(App.getImageUrl(shopItem.getSenderAvatar()), false,
									true, 0, "NewFriendInfo");
					receiversRegistered = true;
				} else {
					backgroundPhoto.setImageSource(null);
					backgroundPhoto
					.loadImage(App.getImageUrl(shopItem.getSenderAvatar()), false,
							true, 0, "NewFriendInfo");
					receiversRegistered = true;
				}
			} else {
				showView(sendIconBg);
				receiversRegistered = true;
			}

			if(!TextUtils.isEmpty(shopItem.getIcon())) {
				showView(avatarPhoto);
				String localGiftIcon = App.getCachedFilePath(
						App.giftCacheDir, shopItem.getIcon());
				// Ids 360 and 227 skip the icon request. giftIconLoaded therefore stays false,
				// which routes them to the drop and float effects below.
				if(id != 360 && id != 227) {
					if(TextUtils.isEmpty(localGiftIcon)) {
						avatarPhoto.loadImage(App.getImageUrl(shopItem.getIcon()), false, 0, "NewFriendInfo", false, true);
						giftIconLoaded = true;
						receiversRegistered = true;
					} else {
						avatarPhoto.setImageSource(null);
						avatarPhoto.loadImage(App.getImageUrl(shopItem.getIcon()), false, 0, "NewFriendInfo", false, true);
						giftIconLoaded = true;
					}
				}
			} else {
				// Without a gift icon the footer is torn down and dropped, so a later call would
				// inflate a new one.
				footerView.clearAnimation();
				footerView.setVisibility(View.GONE);
				unbindDrawables(footerView);
				footerView = null;
			}

			// Each effect that plays clears the user's gift so it is not replayed.
			if (giftIconLoaded && receiversRegistered) {
				showView(footerView);
				dispatchGiftEffect(id, shopItem);
			} else {
				switch (id) {
				case 227:
					AnimationEffects.playDropEffect(NewFriendInfo.this, footerView,
							avatarPhoto);
					if(user != null)
						user.setGift(null);
					break;
				case 360:
					AnimationEffects.playFloatEffect(NewFriendInfo.this, footerView,
							avatarPhoto);
					if(user != null)
						user.setGift(null);
					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * Ids 254 and 391 to 393 use the boat layout and its water effect. Any unlisted id falls
	 * through to the star beam, which expects light_beam and down_star1 to down_star10 in the
	 * footer.
	 */
	private void dispatchGiftEffect(int id, ShopItem shopItem) {
		switch (id) {
		case 85:
		case 390:
			AnimationEffects.playFlowerEffect(
					NewFriendInfo.this,
					footerView);
			if(user != null)
				user.setGift(null);
			break;
		case 87:
			AnimationEffects.playSenderEffect(
					NewFriendInfo.this,
					footerView, backgroundPhoto);
			if(user != null)
				user.setGift(null);
			break;
		case 254:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 255:
			AnimationEffects.playSimpleEffect(
					NewFriendInfo.this,
					footerView);
			if(user != null)
				user.setGift(null);
			break;
		case 391:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 392:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 393:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		default:
			playBeamAnimation(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		}
	}

	/**
	 * Plays only when the gift has an icon and both load flags are set. The container travels in
	 * while the waterImg view scales up.
	 */
	public void finishGiftEffect(final Context context, final ShopItem beam) {
		if (!TextUtils.isEmpty(beam.getIcon()) && receiversRegistered && giftIconLoaded) {
			final ImageView gift = (ImageView) footerView
					.findViewById(R.id.waterImg);
			View container = footerView
					.findViewById(R.id.gift_layout);
			final AnimationSet s = createTravelAnimation();
			startViewAnimation(container, s);
			final AnimationSet s2 = createScaleAnimation();
			startViewAnimation(gift, s2);
		}
	}

	/**
	 * Grows from nothing to full size around the view's centre over 2000 ms.
	 */
	private static AnimationSet createScaleAnimation() {
		AnimationSet as = new AnimationSet(true);
		ScaleAnimation ats = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		ats.setDuration(2000);
		as.addAnimation(ats);

		return as;
	}

	/**
	 * Moves from x = 1.0 to 0.3 and y = -0.2 to 0.1 of the parent over 1500 ms. A zero-distance
	 * step follows from 1500 to 2500 ms. With fillAfter false the view returns to its layout
	 * position once the set ends.
	 */
	private AnimationSet createTravelAnimation() {
		AnimationSet as = new AnimationSet(true);

		// Move to the target
		TranslateAnimation at = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, -0.2f,
				Animation.RELATIVE_TO_PARENT, 0.1f);
		at.setDuration(1500);
		as.addAnimation(at);
		TranslateAnimation at2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f);
		at2.setStartOffset(1500);
		at2.setDuration(1000);
		as.addAnimation(at2);

		as.setInterpolator(new LinearInterpolator());
		as.setFillAfter(false);
		return as;
	}

	/**
	 * Guarded like finishGiftEffect. All ten star views are dereferenced, so each id must exist in
	 * the footer.
	 */
	public void playBeamAnimation(final Context context, final ShopItem beam) {
		if (!TextUtils.isEmpty(beam.getIcon()) && receiversRegistered && giftIconLoaded) {
			footerView.setVisibility(View.VISIBLE);
			ImageView beamBg = (ImageView) footerView
					.findViewById(R.id.light_beam);
			ArrayList<ImageView> declineBeams = new ArrayList<ImageView>();
			ImageView starTopBeam1 = (ImageView) footerView
					.findViewById(R.id.down_star1);
			ImageView starTopBeam2 = (ImageView) footerView
					.findViewById(R.id.down_star2);
			ImageView starTopBeam3 = (ImageView) footerView
					.findViewById(R.id.down_star3);
			ImageView starTopBeam4 = (ImageView) footerView
					.findViewById(R.id.down_star4);
			ImageView starTopBeam5 = (ImageView) footerView
					.findViewById(R.id.down_star5);

			ImageView starTopBeam6 = (ImageView) footerView
					.findViewById(R.id.down_star6);
			ImageView starTopBeam7 = (ImageView) footerView
					.findViewById(R.id.down_star7);
			ImageView starTopBeam8 = (ImageView) footerView
					.findViewById(R.id.down_star8);
			ImageView starTopBeam9 = (ImageView) footerView
					.findViewById(R.id.down_star9);
			ImageView starTopBeam10 = (ImageView) footerView
					.findViewById(R.id.down_star10);

			declineBeams.add(starTopBeam1);
			declineBeams.add(starTopBeam2);
			declineBeams.add(starTopBeam3);
			declineBeams.add(starTopBeam4);
			declineBeams.add(starTopBeam5);
			declineBeams.add(starTopBeam6);
			declineBeams.add(starTopBeam7);
			declineBeams.add(starTopBeam8);
			declineBeams.add(starTopBeam9);
			declineBeams.add(starTopBeam10);

			beamBg.setBackgroundResource(R.anim.effect_gift_general_beam);
			// The cast holds only while effect_gift_general_beam inflates to an AnimationDrawable.
			AnimationDrawable animationDrawable = (AnimationDrawable) beamBg
					.getBackground();
			animationDrawable.start();

			setStarBackgrounds(declineBeams, R.drawable.gift_star_01);

			starTopBeam1.setLayoutParams(createRandomStarParams());
			starTopBeam2.setLayoutParams(createRandomStarParams());
			starTopBeam3.setLayoutParams(createRandomStarParams());
			starTopBeam4.setLayoutParams(createRandomStarParams());
			starTopBeam5.setLayoutParams(createRandomStarParams());

			starTopBeam6.setLayoutParams(createRandomStarParams());
			starTopBeam7.setLayoutParams(createRandomStarParams());
			starTopBeam8.setLayoutParams(createRandomStarParams());
			starTopBeam9.setLayoutParams(createRandomStarParams());
			starTopBeam10.setLayoutParams(createRandomStarParams());

			startViewAnimation(starTopBeam1, createStarFallAnimation());
			startViewAnimation(starTopBeam2, createStarFallAnimation());
			startViewAnimation(starTopBeam3, createStarFallAnimation());
			startViewAnimation(starTopBeam4, createStarFallAnimation());
			startViewAnimation(starTopBeam5, createStarFallAnimation());
			startViewAnimation(starTopBeam6, createStarFallAnimation());
			startViewAnimation(starTopBeam7, createStarFallAnimation());
			startViewAnimation(starTopBeam8, createStarFallAnimation());
			startViewAnimation(starTopBeam9, createStarFallAnimation());
			startViewAnimation(starTopBeam10, createStarFallAnimation());

			// The handler is static and created lazily on the thread of the first call. The
			// cleanup delay of 2000 ms matches the star fall duration.
			if (mainHandler == null) {
				mainHandler = new Handler();
			}
			mainHandler.postDelayed(cleanupTask, 2000);
		}
	}

	/**
	 * Horizontal margins are a random 0 to 49 px, applied to both sides. Vertical margins range
	 * from 0 to screenHeight / 8 - 1, e.g. 0 to 239 px for a 1920 px tall screen. nextInt throws
	 * when screenHeight / 8 is 0, that is for heights below 8.
	 */
	private static FrameLayout.LayoutParams createRandomStarParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		Random rm = new Random();
		int gestureType = rm.nextInt(2);
		switch (gestureType) {
		case 0:
			params.gravity = (Gravity.LEFT);
			break;
		case 1:
			params.gravity = (Gravity.CENTER_HORIZONTAL);
			break;
		case 2:
			params.gravity = (Gravity.RIGHT);
			break;
		default:
			break;
		}

		int ran = rm.nextInt(50);

		int heightDivider = 8;

		int margin = rm.nextInt(App.screenHeight / heightDivider);
		params.setMargins(ran, margin, ran, margin);
		return params;
	}

	/**
	 * Drops the view by 30% of the parent's height over 2000 ms.
	 */
	private static AnimationSet createStarFallAnimation() {
		AnimationSet as = new AnimationSet(true);

		// Move to the target
		TranslateAnimation at = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0.3f);
		at.setDuration(2000);
		as.addAnimation(at);

		return as;
	}

	private static void setStarBackgrounds(final ArrayList<ImageView> beams,
			final int resId) {
		for (ImageView imageView : beams) {
			imageView.setBackgroundResource(resId);
		}
	}

	/**
	 * The listener is attached to the set even when the view is null; the animation starts only
	 * for a non-null view.
	 */
	private static void startViewAnimation(View arrow2,
			AnimationSet anim) {
		anim.setAnimationListener(new ViewAnimationListener(arrow2));
		if (arrow2 != null) {
			arrow2.startAnimation(anim);
		}
	}

	private void bindGiftCount(UserInfo2 user) {
		if (user != null) {
			String countString = String.format(
					getString(R.string.string_brackets_value), user.getGiftCount());
			countText.setText(countString);
		}
	}

	private void bindPicCount(UserInfo2 user) {
		if (user != null) {
			String string = String.format(
					getString(R.string.string_pic_gallery), user.getPhotoCount());
			photoNumText.setText(string);
		}

	}

	/**
	 * Intentionally empty; the parameter is ignored.
	 */
	private void bindReserved(UserInfo2 Articleinfo) {
	}

	/**
	 * The same count fills both the number field and the formatted title.
	 */
	private void bindGiftsNum(UserInfo2 articleInfo) {
		if(articleInfo != null) {
			String num = "" + articleInfo.getReceivedGiftNum();
			giftCountText.setText(num);
			TextView giftNumTitle = (TextView) findViewById(R.id.gifts_num_title);
			giftNumTitle.setText(getString(R.string.setting_navi_bar_num_txt, num));
		}
	}

	private void bindGiftsList(UserInfo2 articleinfo) {
		if (articleinfo != null) {
			animateCover();
			if ((articleinfo.getPhotos() != null) && articleinfo.getPhotos().size() > 0) {
				giftsLayout.setVisibility(View.VISIBLE);
				new UserPhotosTask(NewFriendInfo.this, articleinfo).executeTask(new String[]{""});
			} else {
				giftsLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An empty url leaves the view INVISIBLE, so it still holds its grid slot. The click listener
	 * and url tag are bound only on the first request for that url and view.
	 */
	final void loadGalleryPhoto(int defaultIcon, final String url,
			final NetworkedCacheableImageView genderBgImg) {
		genderBgImg.setVisibility(View.VISIBLE);

		if (!StringUtils.isEmpty(url)) {
			genderBgImg.setVisibility(View.VISIBLE);
			String url2 = App.getImageUrl(url);
			// each url is requested only once per view
			if (!isImageRequested(url2 + genderBgImg.hashCode())) {
				markImageRequested(url2 + genderBgImg.hashCode());
				genderBgImg.loadImage(url2, false, 10,
						"NewFriendInfo");
				bindPhotoClick(genderBgImg, defaultIcon);
				genderBgImg.setTag(url2);
			}

		} else {
			genderBgImg.setVisibility(View.INVISIBLE);
		}
	}

	private void bindPhotoClick(final View imageView, final int defaultIcon) {
		if (imageView != null) {
			// defaultIcon is passed on as the photo index for the viewer.
			attachClickListener(imageView, new TagIndexClickListener(this, defaultIcon));
		}
	}

	/**
	 * Opens the viewer only when App.myVcard has photos; otherwise a hint is shown. The photo list
	 * prefers photoList2 when it is non-empty and falls back to the user's photos.
	 */
	private void openPhotoViewer(String url, int defaultIcon) {
		if (!TextUtils.isEmpty(url)) {
			Intent i = new Intent();
			if (App.myVcard.getPhotos().size() > 0) {
				i = new Intent(NewFriendInfo.this, ViewLargerPic.class);
				i.putExtra("index", defaultIcon);
				if ((photoList2 != null) && (photoList2.size() > 0)) {
					i.putExtra("photos", photoList2);
				} else {
					i.putExtra("photos", user.getPhotos());
				}
				i.putExtra("isMyIcon", false);
				i.putExtra("user", user);
				startMyActivity(i);
			} else {
				showNoPhotoHint();
			}
		}
	}

	/**
	 * Only attaches the cover click listener; no animation is started here.
	 */
	private void animateCover() {
		attachClickListener(coverLayout,
				new PhotoClickListener(this));
	}

	private void bindClickListeners2() {
		protectorButton.setOnClickListener(new PanelHideClickListener(
				NewFriendInfo.this));

		enableButton.setOnClickListener(new PanelShowClickListener(NewFriendInfo.this));
	}

	final void hookSpare() {
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
	}

	@Override
	public void refreshTitle() {
		// Returns early when there is no title view; otherwise does nothing further.
		View naviBarTitle = findViewById(R.id.title);
		if (naviBarTitle == null) {
			return;
		}

	}

	/**
	 * Same 4-column size as the bottom row, but with weight 1 the frames also share any leftover
	 * row width.
	 */
	private void adjustGalleryLayout() {
		int wh = (int) ((App.screenWidth - 16 * App.density) / 4.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		frameParams.weight = 1;
		galleryFrame1.setLayoutParams(frameParams);
		galleryFrame2.setLayoutParams(frameParams);
		galleryFrame3.setLayoutParams(frameParams);
		galleryFrame4.setLayoutParams(frameParams);
		
		galleryFrame5.setLayoutParams(frameParams);
		galleryFrame6.setLayoutParams(frameParams);
		galleryFrame7.setLayoutParams(frameParams);
		galleryFrame8.setLayoutParams(frameParams);

		// The 20 px inset is raw pixels, not scaled by density, e.g. 258 - 20 = 238 px.
		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(wh - 20, wh - 20);
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		
		galleryImage1.setLayoutParams(imageParams);
		galleryImage2.setLayoutParams(imageParams);
		galleryImage3.setLayoutParams(imageParams);
		galleryImage4.setLayoutParams(imageParams);
		
		galleryImage5.setLayoutParams(imageParams);
		galleryImage6.setLayoutParams(imageParams);
		galleryImage7.setLayoutParams(imageParams);
		galleryImage8.setLayoutParams(imageParams);
	}
	
	private void adjustSingleLayout() {
		// Uses five columns, e.g. (1080 - 48) / 5 = 206 px at density 3. The avatar is then 206 -
		// 48 = 158 px.
		int wh = (int) ((App.screenWidth - App.density * 16) / 5.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		marryLayout.setLayoutParams(frameParams);

		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int)(wh - 16 * App.density), (int)(wh - 16 * App.density));
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		loverAvatar.setLayoutParams(imageParams);
	}
}
