/*
 * Full-screen Android activity that plays one plaza effect, picked by the serializable "type"
 * extra, by stacking inflated layouts and code-made ImageViews over its content with
 * addContentView, and then closes itself. onCreate registers with EventBus and a sworn-complete
 * receiver. initData then reads the extras, normalizes fileId and builds photoUrl, and either
 * dispatches through showAnimation or, in crop mode, builds a still share view instead. Most
 * effects end through an animation listener, a posted runnable or a timeoutHandler message that
 * calls finish, which stops sound, hides tracked views, unregisters receivers and announces the
 * end unless shouldNotifyFinish was cleared. The gold egg and gift rain paths take their results
 * from receivers and EventBus, and the rain can relaunch the page with the amounts through
 * restartWithResult; the random placement helpers share the list field, so delay steps and margins
 * already drawn are avoided across all effects on one page.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TipToastHelper;
import com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.callback.AnimationCallback;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.DetailResult;
import net.dalrira.GoldEgg;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements AnimationCallback so reward toasts can report back: onDismissed does nothing, while
 * onAwardDismissed moves the award chain on to the next pending reward through showNextReward.
 */
public class NewAnimationActivity extends Activity implements AnimationCallback {

	/**
	 * Static handle on the running page, assigned in onCreate before initData and set back to null
	 * in finish; the sworn-complete branch of showAnimation passes it to AnimationEffects, so it
	 * must already be set when that branch runs.
	 */
	public static NewAnimationActivity instance;
	/**
	 * Package-private path under the app's root directory for the share image, reachable by the
	 * helper classes of this package that take this page.
	 */
	static final String SHARE_IMAGE_PATH = App.meachRootDir + "/temp/WeiboShareImage.png";

	/**
	 * Bitmap decoded from a locally stored rain or gift icon; when it is set during the gift rain,
	 * applyFrames puts it on every rain view instead of the flash frames. It is recycled in
	 * onDestroy.
	 */
	Bitmap eggBitmap;
	private String receiverId;
	private long flowers;
	private String nick;
	/**
	 * Set only when the gift rain's egg info is marked visible; showRedPackageResult uses it to
	 * choose between its two "no red package" strings.
	 */
	private boolean hasGiftBackground;
	private Tweet tweetInfo;
	private String photoUrl;
	/**
	 * Reward details read from the "result" extra for the award branch; showNextReward clears its
	 * silver and then its charm value so each is shown once.
	 */
	private DetailResult awardResult;
	ImageView eggView;
	ImageView giftView;
	ImageView hammerView;
	MusicPlayer animationHelper;
	String hitSoundPath;
	String resultSoundPath;
	AnimationListenerAdapter sharkListener;
	/**
	 * Effect to play, from the "type" extra; besides showAnimation, the leaf animations,
	 * applyFrames, the share dialog and createShareBitmap all branch on it.
	 */
	PlazaMessageType animationType;
	GoldEgg eggInfo;
	private String text;
	/**
	 * Amounts from the intent or from onGrabBonusRain; gold and yinbi both zero is read by
	 * showRedPackageResult as "nothing won".
	 */
	int gold;
	int yinbi;
	String desc;
	/**
	 * File id normalized through App.getFileId and reassigned along the way: it starts as the
	 * avatar id from the intent and is replaced by a shop item's file id in showGiftResult, so
	 * fileReceiver and loadAvatar use whatever it holds when they run.
	 */
	String fileId;
	/**
	 * Rounded avatar drawn into the share bitmap by loadAvatar; recycled in onDestroy.
	 */
	Bitmap cropBitmap;
	/**
	 * Reassigned by nearly every effect and share builder to that layout's icon view, so later
	 * code reading this field only sees the view set most recently.
	 */
	ImageView iconView;
	/**
	 * Layout of the gift rain, kept so onGrabBonusRain can hide the whole rain once a grab
	 * succeeds.
	 */
	View overlayView;
	/**
	 * Last text view added by showTopText; showRedPackageResult hides it before showing the result
	 * so the hint and the result do not overlap.
	 */
	private View redPackageView;
	private ImageView cropView;
	/**
	 * Main layout of the running magic, hidden by finish.
	 */
	private View currentView;
	/**
	 * Every view created by showFallingViews, kept so finish can hide them; created lazily on
	 * first use and never emptied while the page lives.
	 */
	private ArrayList<ImageView> snowViews;
	private final int defaultDelay = 30000;
	private final int typeNone = 0;
	private final int typeDefault = 1;
	/**
	 * Timeout in seconds taken from the egg info in showGoldEgg; zero or below makes showGoldEgg
	 * fall back to a 30 s close.
	 */
	private int eggDelay = 30000;
	private boolean isMale = true;
	private boolean isForWedding = false;
	/**
	 * True when the pending download is an avatar icon, false for a gift picture or when the file
	 * was already local; requestDownload and the local-file branches set it before AvatarLoadTask
	 * or the download runs.
	 */
	boolean needsIconLoad = true;
	/**
	 * When false, finish skips the end broadcast and the EventBus event; restartWithResult clears
	 * it so only the relaunched result page reports the end.
	 */
	private boolean shouldNotifyFinish = true;
	private final int angle = 220;
	private final String TAG = NewAnimationActivity.class.getSimpleName();
	/**
	 * Crop and share mode flag from the intent; openCropView also sets it so that onPause keeps
	 * the sound going while the crop page opens.
	 */
	private boolean isForCropMagicView = false;
	/**
	 * Shared Universal Image Loader instance used to show avatars from photoUrl; it is a different
	 * class from the app's own ImageLoader imported above.
	 */
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	int frameIndex = 0;
	int step = 0;
	/**
	 * Set back to true by shakeEgg right before each egg shake starts.
	 */
	boolean isFirstShake = true;
	boolean eggClicked = false;
	boolean resultShown = false;
	boolean canShake = true;
	/**
	 * Every delay step drawn by nextDelay and every margin drawn by nextMargin is recorded here,
	 * so the two helpers avoid each other's values too; nothing in this class clears it, so it
	 * grows for the life of the page.
	 */
	private ArrayList<Integer> list = new ArrayList<Integer>();
	private final int offsetRange = 90;
	int rainCount = 0;
	/**
	 * Guard for saveShareImage, which starts a save thread only while this is false.
	 */
	boolean isSaving = false;
	// one-shot flags of the helper runnables/listeners (red packet grab and "like" sound; petal
	// and love sounds)
	boolean triggerEnabled = true;
	/**
	 * Both flags start true, so each one-shot action fires at most once per page until the helper
	 * that owns it sets it back.
	 */
	boolean soundPending = true;

	/**
	 * Closes the page when the sworn-complete notification arrives; registered in onCreate and
	 * kept for the whole page life.
	 */
	private BroadcastReceiver animationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	// closes the page once the timeout or the result display is over
	Handler timeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every sender in this class uses message code 0, the same code finish removes, so a
			// timeout still queued is dropped once the page closes.
			finish();
		}
	};

	// receives the gold egg result while the lottery is shown, and the red package result
	BroadcastReceiver cropReceiver = new EggResultReceiver(this);

	// receives the downloaded gift icon
	BroadcastReceiver fileReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Fired by either download success action that requestDownload registered; it loads
			// the current fileId, which at that point is the gift or icon file just fetched.
			new AvatarLoadTask(NewAnimationActivity.this)
					.execute(new String[] { fileId });
		}
	};

	/**
	 * Tapping the gift rain asks for the red package; the result shows in place, without a restart.
	 */
	private View.OnClickListener giftClickListener = new FollowClickListener(this);

	/**
	 * Share button handler for the still magic view shown by showShareDialog.
	 */
	private View.OnClickListener shareClickListener = new ShowClickListener(this);

	/**
	 * Save button handler; the isSaving flag in saveShareImage stops repeated taps from starting
	 * several save threads.
	 */
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			saveShareImage();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because initCropView and the root click listener below
		// look their views up in it.
		setContentView(R.layout.new_animation_layout);
		// Registration lets EventBus deliver RequestInfo events to onEventMainThread until
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
		registerReceivers();
		// cropView must exist before initData, since showAnimation hides or shows it in nearly
		// every branch.
		initCropView();
		// Assigned before initData because the sworn-complete branch hands instance to
		// AnimationEffects during the first dispatch.
		instance = this;
		initData();
		// A tap anywhere on the root layout goes to AnimationExitClickListener, which is given
		// this page.
		findViewById(R.id.layout).setOnClickListener(
				new AnimationExitClickListener(this));
	}

	/**
	 * Only the sworn-complete action is registered here; the other two receivers are registered
	 * later, and only by the effects that need them.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetSwornComplete);
		registerReceiver(animationReceiver, filter);
	}

	/**
	 * Second cleanup pass after finish: receivers are unregistered again in case the page is
	 * destroyed without finish, and the bitmaps are released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Each unregister is guarded because cropReceiver and fileReceiver are registered only for
		// some effects and finish usually unregistered all three already; Android throws
		// IllegalArgumentException when a receiver that is not registered is unregistered.
		try {
			if (cropReceiver != null) {
				unregisterReceiver(cropReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (fileReceiver != null) {
				unregisterReceiver(fileReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (animationReceiver != null) {
				unregisterReceiver(animationReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The isRecycled check avoids recycling twice, and the field is nulled so nothing later
		// reads a recycled bitmap.
		if (eggBitmap != null && !eggBitmap.isRecycled()) {
			eggBitmap.recycle();
			eggBitmap = null;
		}
		// The player was already stopped in finish; dropping the reference lets it be collected
		// with the page.
		animationHelper = null;
		if (cropBitmap != null && !cropBitmap.isRecycled()) {
			cropBitmap.recycle();
			cropBitmap = null;
		}
		if (iconView != null && cropBitmap != null) {
			ImageRecycler.recycleImage(iconView);
		}
	}

	/**
	 * Cleanup runs in finish rather than only in onDestroy so the sound stops and the end is
	 * announced as soon as the effect closes.
	 */
	@Override
	public void finish() {
		// finish can be reached several times, from animation ends, timeouts, posted runnables and
		// the result button, so every step below tolerates running again.
		super.finish();
		instance = null;
		// Drops any pending timeout so timeoutHandler does not call finish again after the page
		// has closed.
		timeoutHandler.removeMessages(0);
		if (animationHelper != null) {
			animationHelper.stop();
		}
		// The app-wide wedding flag is touched only when this page played the wedding version of
		// the love magic.
		if (isForWedding) {
			App.weddingAnimating = false;
		}
		hideSnowViews();
		if (currentView != null)
			currentView.setVisibility(View.GONE);
		// Guarded the same way as in onDestroy, because finish may already have run once and
		// unregistered these receivers.
		try {
			if (cropReceiver != null) {
				unregisterReceiver(cropReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (fileReceiver != null) {
				unregisterReceiver(fileReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (animationReceiver != null) {
				unregisterReceiver(animationReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clears whatever AnimationEffects set up for the big frame animations started from
		// showAnimation.
		AnimationEffects.clearEffects();
		// Plaza listeners learn of the end twice, by broadcast and by EventBus; restartWithResult
		// turns both off so that only the relaunched page reports it.
		if (shouldNotifyFinish) {
			sendBroadcast(new Intent(NotifyActions.actionPlazaMagicsAnimationEnd));
			EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
		}
	}

	@Override
	protected void onPause() {
		// Leaving the page stops effect sounds; openCropView sets isForCropMagicView first, so
		// moving on to the crop page keeps them playing.
		super.onPause();
		if (!isForCropMagicView && !PlazaFragment.isAudioPlaying()) {// 剪切界面不能停止声音
			RingAndVibratorController.getInstance(this).stopPlayback();
		}
	}

	/**
	 * Reads every extra once, derives fileId and photoUrl, then starts either the effect or the
	 * share dialog.
	 */
	private void initData() {
		// Serializable and string extras come back null when absent; the ints, long and booleans
		// fall back to the defaults given here.
		animationType = (PlazaMessageType) getIntent().getSerializableExtra(
				"type");
		text = getIntent().getStringExtra("text");
		gold = getIntent().getIntExtra("gold", 0);
		yinbi = getIntent().getIntExtra("yinbi", 0);
		eggInfo = (GoldEgg) getIntent().getSerializableExtra("egg");
		fileId = getIntent().getStringExtra("fileid");
		isForWedding = getIntent().getBooleanExtra("isForWedding", false);
		desc = getIntent().getStringExtra("desc");
		receiverId = getIntent().getStringExtra("receiverId");
		flowers = getIntent().getLongExtra("flowers", 0);
		nick = getIntent().getStringExtra("nick");
		isMale = getIntent().getBooleanExtra("male", true);
		isForCropMagicView = getIntent().getBooleanExtra("isForCropMagicView",
				false);
		tweetInfo = (Tweet) getIntent().getSerializableExtra("mTweet");

		// Normalized once up front; several effect builders call App.getFileId on it again before
		// use.
		fileId = App.getFileId(fileId);
		// The avatar URL is built from the image server's host and port, the photo servlet path
		// and fileId; with no server config it stays empty and the avatar views get no image.
		if (App.imageServerConfig != null) {
			photoUrl = ("http://" + App.imageServerConfig.getHost() + ":"
					+ App.imageServerConfig.getPort()
					+ "/MediaServerMblove/servlet/Proxy/PhotoServlet/" + fileId);
		} else {
			photoUrl = "";
		}
		// In crop mode nothing animates: the crop button is hidden and the still share dialog is
		// built instead.
		if (!isForCropMagicView) {
			// A missing type closes the page at once; since shouldNotifyFinish is still true, the
			// end is reported even though nothing played.
			if (animationType == null) {
				finish();
				return;
			}
			playAnimation();
		} else {
			ViewVisibility.gone(cropView);
			showShareDialog();
		}

	}

	private void playAnimation() {
		showAnimation(animationType);
	}

	/**
	 * Dispatches one effect per type; the magic types that can be shared show the crop button
	 * again after it is hidden here.
	 */
	public void showAnimation(PlazaMessageType type) {
		ViewVisibility.gone(cropView);
		switch (type) {
		// Gift rain: the falling icons come from showColorfulLeaves, and a hint text stays on top
		// until the page closes or the result hides it.
		case TYPE_GIFT_OF_RAIN:
			showColorfulLeaves(R.layout.colorful_leaves_layout,
					PlazaMessageType.TYPE_GIFT_OF_RAIN);
			// Server tips take precedence. Without
			// needsAnimation the text stays until the page closes or showRedPackageResult hides it
			// through redPackageView.
			if (eggInfo != null && !TextUtils.isEmpty(eggInfo.getTips())) {
				showTopText(eggInfo.getTips(), Gravity.CENTER_HORIZONTAL, false, false, false, 30);
			} else {
				showTopText(getString(R.string.string_hit_the_monitor), Gravity.CENTER_HORIZONTAL,
						false, false, false, 30);
			}
			break;
		// An empty rank text has nothing to show, so the page closes at once.
		case TYPE_SHOW_RANK_PEOPLE_IN:
			if (TextUtils.isEmpty(text)) {
				this.finish();
			} else {
				showRankText(text);
			}
			break;
		// The egg result receiver is registered only in this branch, which is why every unregister
		// of cropReceiver is wrapped in a try block.
		case TYPE_PLAZA_SHOW_LOTTERY_RESULT: {
			IntentFilter filter = new IntentFilter(
					NotifyActions.actionGoldegg);
			registerReceiver(cropReceiver, filter);
			showGoldEgg();
		}
			break;
		// The wedding version hides the crop button and lets showLove show the nickname; the plain
		// version shows the button.
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU: {
			if (isForWedding) {
				ViewVisibility.gone(cropView);
			} else {
				ViewVisibility.visible(cropView);
			}
			showLove(animationType, isForWedding);
			showColorfulLeaves(R.layout.colorful_leaves_layout,
					PlazaMessageType.TYPE_PLAZA_MAGIC_I_LOVE_YOU);
			// The same sound rule repeats in most branches: a clip plays only when the plaza's own
			// audio is idle, BgmPrefs allows magic background music and sound is on app-wide.
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.love);
			}
		}
			break;
		case TYPE_PLAZA_MAGIC_LIKE:
			ViewVisibility.visible(cropView);
			showLike();
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			ViewVisibility.visible(cropView);
			showBirthday();
			break;
		case TYPE_PLAZA_DROP_SHIT:
			ViewVisibility.visible(cropView);
			showDropShit();
			break;
		// Festival: fireworks first, then either the given text or the default festival string on
		// top.
		case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
			ViewVisibility.visible(cropView);
			showFestival(true);
			if (TextUtils.isEmpty(text)) {
				// Gravity 1 equals Gravity.CENTER_HORIZONTAL; with dismissing off, the text slides
				// down, fades and is hidden, and the page stays open.
				showTipText(getString(R.string.string_happy_festival), 1, true,
						false, 40);
			} else {
				showTipText(text, 1, true, false, 40);
			}
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			ViewVisibility.visible(cropView);
			showBlowUp();
			break;
		case TYPE_PLAZA_SHOW_UFO_ANIMATION:
			showUfo();
			break;
		// Reached from restartWithResult with the amounts in the extras; false shows the result in
		// this page instead of relaunching again.
		case TYPE_PLAZA_SHOW_RED_PACKAGE_RESULT:
			showRedPackageResult(false);
			break;
		// Fireworks first, then the flower layout on top; fileId and receiverId are passed as the
		// sender and receiver avatar ids.
		case TYPE_PLAZA_SEND_FLOWER_TWO_RESULT:
			showFlowerFireworks();
			showSendFlower(fileId, receiverId, flowers);
			break;
		case TYPE_PLAZA_SEND_FLOWER_ONE_RESULT:
			showSendFlowerOne(fileId, receiverId, flowers);
			break;
		// App.swornFriends is read here as it stands when the page is created.
		case TYPE_PLAZA_SWORN_COMPLETE:
			AnimationEffects.showSwornComplete(instance, App.swornFriends);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.sworn_complete);
			}
			break;
		// Same AnimationEffects call as the flying pig and horse below, with 0 as the last
		// argument where those pass 9 and 10.
		case TYPE_PLAZA_MAX_COLEBRITY:
			AnimationEffects.showCelebrity(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName(), 0);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.champion_frame_music);
			}
			break;
		case TYPE_PLAZA_NORMAL_COLEBRITY:
			AnimationEffects.showNormalCelebrity(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.normal_frame_music);
			}
			break;
		case TYPE_PLAZA_CAR:
			AnimationEffects.showCar(this, tweetInfo,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.normal_frame_music);
			}
			break;
		case TYPE_PLAZA_CAR_UPGRADE:
			AnimationEffects.showCarUpgrade(this, tweetInfo);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.car_upgrade_bg_music);
			}
			break;
		case TYPE_PLAZA_SUPER_COLEBRITY:
			AnimationEffects.showSuperCelebrity(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.super_frame_music);
			}
			break;
		case TYPE_PLAZA_VIP_COMEING:
			AnimationEffects.showVipComing(this, nick, fileId, false,
					NewAnimationActivity.class.getSimpleName(), isForWedding);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.normal_frame_music);
			}
			break;
		case TYPE_PLAZA_VIP_NO_ONE_COMEING:
			AnimationEffects.showVipComing(this, nick, fileId, true,
					NewAnimationActivity.class.getSimpleName(), false);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.like);
			}
			break;
		case TYPE_PLAZA_GODDESS_COME:
			AnimationEffects.showGoddessCome(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.like);
			}
			break;
		case TYPE_PLAZA_NEW_PEOPLE_COME:
			AnimationEffects.showNewPeopleCome(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.new_people_king);
			}
			break;
		case TYPE_PLAZA_MEILI_COME:
			AnimationEffects.showCharmKingCome(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.meili_king_music);
			}
			break;
		case TYPE_PLAZA_RICH_PEOPLE_COME:
			AnimationEffects.showRichPeopleCome(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.rich_people_music);
			}
			break;
		case TYPE_PLAZA_MERRY_CHRISTMAS_PEOPLE_COME:
			AnimationEffects.showChristmasPeopleCome(this);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.plaza_merry_come);
			}
			break;
		case TYPE_PLAZA_MERRY_CHRISTMAS:
			AnimationEffects.showMerryChristmas(this);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.plaza_merry_christmas);
			}
			break;
		case TYPE_PLAZA_HAPPY_NEW_YEAR:
			AnimationEffects.showHappyNewYear(this);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.plaza_new_year);
			}
			break;
		// The gold zone reads four extra strings for the sender and receiver avatar and name
		// straight from the intent rather than from initData.
		case TYPE_PLAZA_GOLD_ZONE:
			LogUtil.error("广场皇家圣殿动画播放");
			AnimationEffects.showGoldZone(this,
					getIntent().getStringExtra("sendAvatarUrl"),
					getIntent().getStringExtra("getAvatarUrl"),getIntent().getStringExtra("sendName"),getIntent().getStringExtra("getName"), 
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.gold_zone_plaza);
			}
			break;
		case TYPE_PLAZA_GONGXI:
			AnimationEffects.showGongxi(this);
			break;
		// The award toast receives all four amounts from the "result" extra; each dismissal then
		// comes back to onAwardDismissed, which walks the remaining silver and charm values.
		case TYPE_AWARD_SUCCESS:
			awardResult = (DetailResult) getIntent().getSerializableExtra(
					"result");
			TipToastHelper.showRewardsToast(this, awardResult.getGold(),
					awardResult.getSilver(), awardResult.getExperience(),
					awardResult.getCharm());
			break;
		case TYPE_QIXI_COME:
			AnimationEffects.showQixiCome(this,getIntent().getStringExtra("nameStr"), getIntent().getStringExtra("avatarStr"),
					NewAnimationActivity.class.getSimpleName());
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.qixi_zuojia);
			}
			break;
		case TYPE_FLY_PIG:
			AnimationEffects.showCelebrity(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName(), 9);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.champion_frame_music);
			}
			break;
		case TYPE_FLY_HORSE:
			AnimationEffects.showCelebrity(this, nick, fileId,
					NewAnimationActivity.class.getSimpleName(), 10);
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.champion_frame_music);
			}
			break;
		// Any other type adds no view, so the page stays up until something else closes it.
		default:
			break;
		}
	}

	/**
	 * Nothing follows a plain toast, so this callback is left empty.
	 */
	@Override
	public void onDismissed() {
	}

	@Override
	public void onAwardDismissed() {
		showNextReward();
	}

	// shows the remaining silver or charm reward one after another
	private void showNextReward() {
		// With no award result, for example on the non-award effects, dismissals are ignored.
		if (awardResult != null) {
			int resId = -1;
			String text = "";
			// Silver goes first; setting it to null makes the next call fall through to charm.
			// Example: silver "20", charm "5": the first call shows " + 20" with the silver icon,
			// the second shows " + 5" with the charm icon, and the third finds neither and ends
			// the chain.
			if (hasCount(awardResult.getSilver())) {
				text = " + " + awardResult.getSilver();
				resId = R.drawable.detail_icon_silver;
				awardResult.setSilver(null);
			} else if (hasCount(awardResult.getCharm())) {
				text = " + " + awardResult.getCharm();
				resId = R.drawable.detail_icon_charm;
				awardResult.setCharm(null);
			}

			// Both must be set, so a dismissal with nothing left shows no toast and the chain
			// stops.
			if (resId != -1 && !TextUtils.isEmpty(text)) {
				// This page is passed as the callback, so the next dismissal comes back to
				// onAwardDismissed.
				TipToastHelper.showRewardToast(this, resId, text, this);
			}
		}
	}

	/**
	 * A count counts only when it parses to a positive int; "0", "-3" and "abc", which parses to
	 * the default 0, all return false.
	 */
	private boolean hasCount(String count) {
		return !TextUtils.isEmpty(count)
				&& NumberParser.parseIntOrDefault(count, 0) > 0;
	}

	/**
	 * Shows the rank text in yellow bold at the top, slides it down while fading over 3 s, then
	 * closes the page.
	 */
	private void showRankText(String tips) {
		TextView tx = new TextView(this);
		// The text is treated as HTML, so markup in it is rendered as styled text.
		tx.setText(Html.fromHtml(tips));
		tx.setGravity(Gravity.CENTER_HORIZONTAL);
		tx.setPadding(0, 8, 0, 0);
		tx.setTextSize(30);
		tx.setTextColor(Color.YELLOW);
		tx.getPaint().setFakeBoldText(true);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		addContentView(tx, lp);
		// measure(0, 0) passes UNSPECIFIED specs, so the text reports its natural height before
		// layout; the slide distance is twice that height.
		tx.measure(0, 0);
		TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0,
				tx.getMeasuredHeight() * 2);
		tAnim.setDuration(3000);
		AlphaAnimation aAnim = new AlphaAnimation(1, 0);
		aAnim.setDuration(3000);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(tAnim);
		set.addAnimation(aAnim);
		set.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
		tx.startAnimation(set);
		// Unlike the other effects, this one only vibrates, and only under the same background
		// music and sound checks.
		if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
				&& App.soundEnabled) {
			RingAndVibratorController.getInstance(this).notifyAlert(
					AlertMode.VIBRATION_ONLY);
		}
	}

	/**
	 * Posts 21 refreshes, every 500 ms from 1 s to 11 s, each giving the frame array to an
	 * IdleRefreshRunnable built with this page.
	 */
	public void playGiftRainFrames() {
		final int[] frameAnimations = new int[] { R.drawable.flash_03,
				R.drawable.flash_03_1, R.drawable.flash_03_2,
				R.drawable.flash_03, R.drawable.flash_03_3,
				R.drawable.flash_03_3, R.drawable.flash_03_1,
				R.drawable.flash_03_2, R.drawable.flash_03_2,
				R.drawable.flash_03_2, };
		long[] delays = new long[] { 1000, 1500, 2000, 2500, 3000, 3500,
				4000, 4500, 5000, 5500, 6000, 6500, 7000, 7500, 8000, 8500,
				9000, 9500, 10000, 10500, 11000 };
		for (long delay : delays) {
			// Each new Handler binds to the calling thread's looper, so all the posts run on the
			// main thread in delay order.
			new Handler().postDelayed(new IdleRefreshRunnable(this, frameAnimations), delay);
		}
	}

	/**
	 * Builds the ten-view leaf or rain layout, styles it by type, attaches it and starts one
	 * random animation per view.
	 */
	public void showColorfulLeaves(int id, PlazaMessageType magicType) {
		LayoutInflater layoutInflater = getLayoutInflater();
		View giftLayout = layoutInflater.inflate(id, null);
		ImageView s1 = (ImageView) giftLayout.findViewById(R.id.snow1);
		ImageView s2 = (ImageView) giftLayout.findViewById(R.id.snow2);
		ImageView s4 = (ImageView) giftLayout.findViewById(R.id.rose1);
		ImageView s5 = (ImageView) giftLayout.findViewById(R.id.rose2);
		ImageView s6 = (ImageView) giftLayout.findViewById(R.id.rose3);
		ImageView s7 = (ImageView) giftLayout.findViewById(R.id.rose4);
		ImageView s11 = (ImageView) giftLayout.findViewById(R.id.maple1);
		ImageView s12 = (ImageView) giftLayout.findViewById(R.id.maple2);
		ImageView s13 = (ImageView) giftLayout.findViewById(R.id.maple3);
		ImageView s14 = (ImageView) giftLayout.findViewById(R.id.maple4);

		ArrayList<ImageView> qq = new ArrayList<ImageView>();
		qq.add(s1);
		qq.add(s2);
		qq.add(s4);
		qq.add(s5);
		qq.add(s6);
		qq.add(s7);
		qq.add(s11);
		qq.add(s12);
		qq.add(s13);
		qq.add(s14);
		switch (magicType) {
		case TYPE_GIFT_OF_RAIN: {
			// The array has ten entries, but applyFrames only picks among the first five.
			final int[] frameAnimations = new int[] { R.drawable.flash_03,
					R.drawable.flash_03_1, R.drawable.flash_03_2,
					R.drawable.flash_03, R.drawable.flash_03_2,
					R.drawable.flash_03_1, R.drawable.flash_03_1,
					R.drawable.flash_03_2, R.drawable.flash_03_2,
					R.drawable.flash_03_2, };
			// Both branches load the rain icon in the same way, from a local copy in icons2Dir or
			// else by asking ImageLoader to fetch it; only the visible branch sets
			// hasGiftBackground. eggInfo must be non-null on this path.
			if (!eggInfo.visible) {
				if (!TextUtils.isEmpty(eggInfo.getRainIcon())) {
					String eggId = App.getFileId(eggInfo.getRainIcon());
					// When the file is not local, eggBitmap stays null and the rain keeps the
					// flash frames.
					if (App.getFileUrlPath(App.icons2Dir, eggId) != null) {
						eggBitmap = BitmapLoader
								.decodeFile(App.getFileUrlPath(App.icons2Dir, eggId), 1);
					} else {
						ImageLoader
								.getInstance()
								.loadImageByHost(
										NewAnimationActivity.this, eggId, true);
					}
				}
			} else {
				hasGiftBackground = true;
				if (!TextUtils.isEmpty(eggInfo.getRainIcon())) {
					String eggId = App.getFileId(eggInfo.getRainIcon());
					if (App.getFileUrlPath(App.icons2Dir, eggId) != null) {
						eggBitmap = BitmapLoader
								.decodeFile(App.getFileUrlPath(App.icons2Dir, eggId), 1);
					} else {
						ImageLoader
								.getInstance()
								.loadImageByHost(
										NewAnimationActivity.this, eggId, true);
					}
				}
			}
			// Must come after the decode above, since applyFrames uses eggBitmap only if it is
			// already set at this point.
			applyFrames(qq, frameAnimations);
			playGiftRainFrames();
			// The whole rain layout is the tap target, so a tap anywhere on it goes to the grab
			// handler.
			giftLayout.setOnClickListener(giftClickListener);
		}
			break;
		// Love and firecracker types give all ten views one shared drawable rather than random
		// frames.
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU: {
			setBackgrounds(qq, R.drawable.flash_love);
		}
			break;
		case TYPE_PLAZA_DROP_SHIT: {
			setBackgrounds(qq, R.drawable.flash_firecracker);
		}
			break;
		default:
			break;
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Kept so a successful grab can hide the rain in onGrabBonusRain.
		overlayView = giftLayout;
		addContentView(giftLayout, lp);

		// Positions are drawn after the layout is attached; every view gets its own random gravity
		// and left margin.
		s1.setLayoutParams(randomLeafParams());
		s2.setLayoutParams(randomLeafParams());
		s4.setLayoutParams(randomLeafParams());
		s5.setLayoutParams(randomLeafParams());
		s6.setLayoutParams(randomLeafParams());
		s7.setLayoutParams(randomLeafParams());
		s11.setLayoutParams(randomLeafParams());
		s12.setLayoutParams(randomLeafParams());
		s13.setLayoutParams(randomLeafParams());
		s14.setLayoutParams(randomLeafParams());
		// The gift rain's direction follows the egg info's reverse flag; other types use
		// createLeafAnimation, whose direction depends on animationType.
		if (animationType == PlazaMessageType.TYPE_GIFT_OF_RAIN) {
			playSetOnView(s1, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s2, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s4, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s5, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s6, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s7, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s11, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s12, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s13, createGiftRainAnimation(eggInfo.isReverse()));
			playSetOnView(s14, createGiftRainAnimation(eggInfo.isReverse()));
		} else {
			playSetOnView(s1, createLeafAnimation(true));
			playSetOnView(s2, createLeafAnimation(true));
			playSetOnView(s4, createLeafAnimation(true));
			playSetOnView(s5, createLeafAnimation(true));
			playSetOnView(s6, createLeafAnimation(true));
			playSetOnView(s7, createLeafAnimation(true));
			playSetOnView(s11, createLeafAnimation(true));
			playSetOnView(s12, createLeafAnimation(true));
			playSetOnView(s13, createLeafAnimation(true));
			playSetOnView(s14, createLeafAnimation(true));
		}
	}

	/**
	 * Vertical movement relative to the parent, with a random start delay.
	 * 
	 * @param direction
	 *            true moves up from the bottom, false falls from the top.
	 */
	private AnimationSet createGiftRainAnimation(boolean direction) {
		AnimationSet set = new AnimationSet(true);
		Random random = new Random();
		// flag is 1, 2 or 3 and only 2 is even, so about one view in three gets a start delay.
		int flag = random.nextInt(3) + 1;
		boolean needsDelay = (flag % 2 == 0);
		TranslateAnimation v = null;
		long duration = 1000;

		if (direction) {
			// The duration is 2000 or 3000 ms in both directions.
			duration = (random.nextInt(2) + 2) * 1000;
			// Y runs from 1.0 to 0 parent heights: the view starts one screen below its layout
			// spot and rises back to it.
			v = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
		} else {
			duration = (random.nextInt(2) + 2) * 1000;
			// Starts 0.2 parent heights above its spot and ends one parent height below it.
			v = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					-0.2f,
					Animation.RELATIVE_TO_PARENT, 1.0f);
		}

		v.setDuration(duration);
		set.addAnimation(v);

		Random delayRandom = new Random();
		if (needsDelay) {
			// A delayed view waits 1000 or 2000 ms before moving.
			v.setStartOffset((delayRandom.nextInt(2) + 1) * 1000);

		}
		// A linear interpolator keeps the speed even from start to end.
		set.setInterpolator(new LinearInterpolator());
		return set;
	}

	/**
	 * Vertical movement relative to the parent; rises faster for the love
	 * magic, falls otherwise.
	 */
	private AnimationSet createLeafAnimation(boolean fromBottomToTop) {
		AnimationSet set = new AnimationSet(true);
		Random random = new Random();
		// Same odds as the rain: about one view in three gets a 1000 or 2000 ms delay.
		int flag = random.nextInt(3) + 1;
		boolean needsDelay = (flag % 2 == 0);
		TranslateAnimation v = null;
		long duration = 1000;

		// The love magic rises from 1.0 to 0 parent heights in 1000 or 2000 ms; every other type
		// falls from -0.2 to 1.0 in 2000 or 3000 ms.
		if (animationType == PlazaMessageType.TYPE_PLAZA_MAGIC_I_LOVE_YOU) {
			duration = (random.nextInt(2) + 1) * 1000;
			v = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
		} else {
			duration = (random.nextInt(2) + 2) * 1000;
			v = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					0.0f,
					Animation.RELATIVE_TO_PARENT,
					-0.2f,
					Animation.RELATIVE_TO_PARENT, 1.0f);
		}

		v.setDuration(duration);
		set.addAnimation(v);

		Random delayRandom = new Random();
		if (needsDelay) {
			v.setStartOffset((delayRandom.nextInt(2) + 1) * 1000);

		}
		set.setInterpolator(new LinearInterpolator());
		return set;
	}

	/**
	 * Random spot for one leaf: horizontal gravity and a left margin.
	 */
	private FrameLayout.LayoutParams randomLeafParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		Random random = new Random();

		// nextInt(2) gives 0 or 1, so the view lands left or horizontally centred, with even odds.
		int gravityId = random.nextInt(2);

		switch (gravityId) {
		case 0:
			lp.gravity = Gravity.LEFT;
			break;
		case 1:
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			lp.gravity = Gravity.RIGHT;
			break;
		default:
			break;
		}

		// Left margin of 0 to screenWidth/2 - 1 px, for example 0 to 539 on a 1080 px screen;
		// Random.nextInt throws for a bound of zero, so App.screenWidth must be at least 2.
		lp.setMargins(random.nextInt(App.screenWidth / 2), 0, 0, 0);

		return lp;
	}

	/**
	 * One drawable for every view; the random picks live in applyFrames.
	 */
	private static void setBackgrounds(ArrayList<ImageView> imageViews, int resId) {
		for (ImageView imageView : imageViews) {
			imageView.setBackgroundResource(resId);
		}
	}

	/**
	 * Without fillAfter a view jumps back to its layout spot when its animation ends, so it is
	 * hidden at that moment instead.
	 */
	private void playSetOnView(final View v, AnimationSet animationSet) {
		animationSet.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
			}

		});
		v.startAnimation(animationSet);
	}

	/**
	 * With keepVisible true the view stays shown; combined with fillAfter in createRiseAnimation,
	 * it stays at its end position.
	 */
	private void playSetWithCallback(final View v, AnimationSet animationSet,
			final boolean keepVisible) {
		animationSet.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!keepVisible) {
					v.setVisibility(View.GONE);
				}
			}

		});
		v.startAnimation(animationSet);
	}

	/**
	 * With retry true the page relaunches itself with the amounts; with false the result is drawn
	 * here.
	 */
	void showRedPackageResult(boolean retry) {
		if (retry) {
			restartWithResult();
		} else {
			// Turned back on so that closing the result page reports the end, which
			// restartWithResult had suppressed.
			shouldNotifyFinish = true;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			// Hides the gift rain hint so the result is not drawn over it.
			if (redPackageView != null) {
				redPackageView.setVisibility(View.GONE);
			}
			// With no amount, desc wins when set; otherwise hasGiftBackground picks the "none"
			// string. The fade text closes the page when its animation ends.
			if (gold == 0 && yinbi == 0) {
				if (TextUtils.isEmpty(desc)) {
					if (!hasGiftBackground) {

						showFadeText(getString(R.string.string_red_package_none));
					} else {
						showFadeText(getString(R.string.TxtShowHongbaoNone));
					}
				} else {
					showFadeText(desc);
				}
			} else {
				LayoutInflater layoutInflater = getLayoutInflater();
				View resultLayout = layoutInflater.inflate(
						R.layout.red_package_dialog_layout, null);
				Button btnLeft = (Button) resultLayout
						.findViewById(R.id.bt_left);
				iconView = (ImageView) resultLayout.findViewById(R.id.icon);
				iconView.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						App.dpToPx(this, 160), LinearLayout.LayoutParams.WRAP_CONTENT);
				btnLeft.setLayoutParams(llp);
				btnLeft.setText(R.string.string_btn_i_know);
				iconView.setImageResource(R.drawable.flash_03);
				resultLayout.findViewById(R.id.bt_right).setVisibility(
						View.GONE);
				String str = "";
				// yinbi takes precedence over gold: yinbi 30 with gold 10 formats the yinbi string
				// with "30", and gold is shown only when yinbi is 0.
				if (yinbi != 0) {
					str = String.format(
							getString(R.string.string_red_package_yinbi), ""
									+ yinbi);
				} else {
					str = String.format(
							getString(R.string.string_red_package), "" + gold);
				}
				TextView tx = (TextView) resultLayout.findViewById(R.id.msg);
				// A non-empty desc replaces the formatted amount text.
				if (TextUtils.isEmpty(desc)) {
					tx.setText(str);
				} else {
					tx.setText(desc);
				}
				btnLeft.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NewAnimationActivity.this.finish();
					}
				});
				// The dialog has no timeout; it stays until the button closes the page.
				addContentView(resultLayout, lp);
			}
		}
	}

	/**
	 * Adds the full-screen egg layout, wires the hammer tap and loads the egg assets, then arms
	 * the close timeout.
	 */
	private void showGoldEgg() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View zhaView = layoutInflater.inflate(R.layout.gold_egg_layout, null);
		eggView = (ImageView) zhaView.findViewById(R.id.egg);
		giftView = (ImageView) zhaView.findViewById(R.id.gift);
		hammerView = (ImageView) zhaView.findViewById(R.id.hammer);
		// Tapping the egg goes to HammerClickListener, which is given this page.
		eggView.setOnClickListener(new HammerClickListener(this));
		// Assets are loaded before the layout is attached, so images found locally appear with the
		// first frame.
		loadEggImages(eggView, eggBitmap, hammerView);
		addContentView(zhaView, lp);

		// getTimeout is in seconds: 15 gives a 15000 ms timeout, while 0 or less falls back to
		// 30000 ms.
		eggDelay = eggInfo.getTimeout();
		if (eggDelay > 0) {
			timeoutHandler.sendEmptyMessageDelayed(0, eggDelay * 1000);
		} else {
			timeoutHandler.sendEmptyMessageDelayed(0, 30000L);
		}
	}

	/**
	 * The result string takes the amount and then a unit label; gift and badge results return
	 * early and show an icon rather than text.
	 */
	final void showEggResult() {
		String content = getString(R.string.string_hit_egg_result);
		switch (eggInfo.getType()) {
		case GOLDEGG_GOLD:
			content = String.format(content, eggInfo.getGold(),
					getString(R.string.exchange_gold_title));
			break;
		case GOLDEGG_JINDOU:
			content = String.format(content, eggInfo.getJindou(),
					getString(R.string.string_yuanbao));
			break;
		case GOLDEGG_GIFT:
			showGiftResult(giftView);
			return;
		case GOLDEGG_EXP:
			content = String.format(content, eggInfo.getExp(),
					getString(R.string.string_hit_egg_exp));
			break;
		case GOLDEGG_GLAMOUR:
			content = String.format(content, eggInfo.getGlamour(),
					getString(R.string.string_hit_egg_glamour));
			break;
		case GOLDEGG_BADGE:
			showBadgeResult(giftView);
			return;
		default:
			break;
		}
		// Egg and gift views are hidden so only the result text remains on screen.
		eggView.setVisibility(View.GONE);
		giftView.setVisibility(View.GONE);
		// Tips from the server replace the formatted text; emoticon codes are then replaced before
		// the text fades out and the page closes.
		String tips = !TextUtils.isEmpty(eggInfo.getTips()) ? eggInfo.getTips()
				: content;
		showFadeText(App.imageLoaderHelper.replaceEmoticons(tips));
	}

	/**
	 * Shows the won gift's icon rising, and closes the page 3 s after the rise ends.
	 */
	private void showGiftResult(ImageView view) {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.rise_up);
		// fillAfter keeps the icon where the rise ends instead of snapping back to its layout
		// spot.
		animation.setFillAfter(true);
		this.iconView = view;
		// Looks the item up by the gift id turned into a string; with no match the page closes at
		// once through timeoutHandler.
		ShopItem goods = App.sessionStore.findShopItem("" + eggInfo.getGiftId());
		if (goods != null) {
			animation.setAnimationListener(new AnimationListenerAdapter() {
				@Override
				public void onAnimationEnd(Animation animation) {
					timeoutHandler.sendEmptyMessageDelayed(0, 3000);
				}
			});
			this.iconView.setVisibility(View.VISIBLE);
			// fileId now holds the gift's file, so fileReceiver and AvatarLoadTask work on the
			// gift and not on the avatar.
			fileId = App.getFileId(goods.getFileId());
			this.iconView.setImageResource(R.drawable.gift_default);
			// A gift picture that is not local is requested and arrives through fileReceiver; a
			// local one is loaded right away with needsIconLoad off.
			if (TextUtils
					.isEmpty(App.getFileUrlPath(App.giftsDir, fileId))) {
				requestDownload(false);
			} else {
				needsIconLoad = false;
				new AvatarLoadTask(NewAnimationActivity.this)
						.execute(new String[] { fileId });
			}
			this.iconView.startAnimation(animation);
		} else {
			timeoutHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Badge result: a fixed drawable rises, then the page closes 3 s after the rise ends, as for
	 * gifts.
	 */
	private void showBadgeResult(ImageView view) {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.rise_up);
		animation.setFillAfter(true);
		this.iconView = view;
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				timeoutHandler.sendEmptyMessageDelayed(0, 3000);
			}
		});
		this.iconView.setVisibility(View.VISIBLE);
		this.iconView.setImageResource(R.drawable.snake);
		this.iconView.startAnimation(animation);
	}

	/**
	 * Plays one shake of the egg; the listener receives this page and the hammer view and is kept
	 * in sharkListener.
	 */
	void shakeEgg(final ImageView eggView, ImageView hammerView) {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.shark_one);
		sharkListener = new SharkAnimationListener(this, hammerView);
		animation.setAnimationListener(sharkListener);
		isFirstShake = true;
		eggView.startAnimation(animation);
	}

	/**
	 * Shows a centred 20 sp yellow bold text that holds for 1 s, fades over 3 s and then closes
	 * the page, about 4 s in all.
	 */
	void showFadeText(CharSequence tips) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;

		TextView tx = new TextView(this);
		tx.setText(tips);
		tx.setGravity(Gravity.CENTER_HORIZONTAL);
		tx.setPadding(0, 8, 0, 0);
		tx.setTextSize(20);
		tx.setTextColor(Color.YELLOW);
		tx.getPaint().setFakeBoldText(true);
		addContentView(tx, lp);

		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(3000);
		animation.setStartOffset(1000);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(animation);
		set.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
		tx.startAnimation(set);
	}

	/**
	 * Same fade as showFadeText; needsAnimation adds a 1.5 s slide of twice the text height, and
	 * needsDismissing decides whether the end also closes the page. The text is hidden either way.
	 */
	private void showTipText(CharSequence tips, int gravity,
			boolean needsAnimation, final boolean needsDismissing, int textSize) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = gravity;

		final TextView tx = new TextView(this);
		tx.setText(tips);
		tx.setGravity(Gravity.CENTER_HORIZONTAL);
		tx.setPadding(0, 8, 0, 0);
		tx.setTextSize(textSize);
		tx.setTextColor(Color.YELLOW);
		// Measured with UNSPECIFIED specs so the slide distance can be computed before layout.
		tx.measure(0, 0);
		tx.getPaint().setFakeBoldText(true);
		addContentView(tx, lp);
		AlphaAnimation aAnim = new AlphaAnimation(1, 0);
		aAnim.setDuration(3000);
		aAnim.setStartOffset(1000);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(aAnim);

		if (needsAnimation) {
			TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0,
					tx.getMeasuredHeight() * 2);
			tAnim.setDuration(1500);
			set.addAnimation(tAnim);
		}
		set.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				tx.setVisibility(View.GONE);
				if (needsDismissing) {
					finish();
				}
			}
		});
		tx.startAnimation(set);
	}

	/**
	 * Unlike showTipText, with needsAnimation false nothing runs and the text stays; animationEnd
	 * adds the slide, and the view is kept in redPackageView.
	 */
	private void showTopText(CharSequence tips, int gravity, boolean needsAnimation,
			boolean animationEnd, final boolean needsDismissing, int textSize) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = gravity;
		TextView tx = new TextView(this);
		tx.setText(tips);
		tx.setGravity(Gravity.CENTER_HORIZONTAL);
		tx.setPadding(0, 8, 0, 0);
		tx.setTextSize(textSize);
		tx.setTextColor(Color.YELLOW);
		tx.measure(0, 0);
		tx.getPaint().setFakeBoldText(true);
		redPackageView = tx;
		addContentView(tx, lp);
		if (needsAnimation) {
			AlphaAnimation aAnim = new AlphaAnimation(1, 0);
			aAnim.setDuration(3000);
			aAnim.setStartOffset(1000);
			AnimationSet set = new AnimationSet(true);
			set.addAnimation(aAnim);

			if (animationEnd) {
				TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0,
						tx.getMeasuredHeight() * 2);
				tAnim.setDuration(1500);
				set.addAnimation(tAnim);
			}
			set.setAnimationListener(new AnimationListenerAdapter() {

				@Override
				public void onAnimationEnd(Animation animation) {
					if (needsDismissing) {
						finish();
					}
				}
			});
			tx.startAnimation(set);
		}

	}

	/**
	 * Love layout with a scaling heart and the avatar, plus ten hearts rising from the bottom.
	 */
	private void showLove(PlazaMessageType magicType, boolean loveYou) {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(
				R.layout.love_animation_layout, null);
		ImageView heart = (ImageView) loveLayout.findViewById(R.id.heart);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		TextView nickTxt = (TextView) loveLayout.findViewById(R.id.nick);
		// The nickname appears only when loveYou is set and the nick is not blank; invisible still
		// keeps its space in the layout.
		if (!StringUtils.isBlank(nick) && loveYou) {
			nickTxt.setText(nick);
			ViewVisibility.visible(nickTxt);
		} else {
			ViewVisibility.invisible(nickTxt);
		}
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.chat_icon_scale);
		// fillAfter keeps the heart at its final scale after the animation.
		animation.setFillAfter(true);
		heart.startAnimation(animation);
		currentView = loveLayout;
		addContentView(loveLayout, lp);
		final int[] frameAnimations = new int[] { R.drawable.flash_love,
				R.drawable.flash_love2x, };
		// true pins the hearts to the bottom and makes them rise; with two frames, applyFrames
		// picks between them at random.
		showFallingViews(frameAnimations, (AnimationSet) null, true);
	}

	/**
	 * Layout with the avatar, a dropping piece and a blast, plus a sound chosen by the target's
	 * gender.
	 */
	private void showDropShit() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(
				R.layout.hate_animation_layout, null);
		final ImageView shitView = (ImageView) loveLayout.findViewById(R.id.shit4);
		final ImageView boomView = (ImageView) loveLayout.findViewById(R.id.boom);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.drop_shit);
		currentView = loveLayout;
		addContentView(loveLayout, lp);
		shitView.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				ViewVisibility.visible(shitView);
				ViewVisibility.visible(boomView);
			}
		});
		// setAnimation attaches the animation to start on the view's next draw, which comes once
		// the layout added above is drawn.
		shitView.setAnimation(animation);

		// isMale comes from the "male" extra and defaults to true, so the man's sound is the
		// fallback.
		if (isMale) {
			if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
					&& App.soundEnabled) {
				RingAndVibratorController.getInstance(this)
						.notifyAlertWithResource(AlertMode.SOUND_ONLY,
								R.raw.hit_man);
			}
		} else if (!PlazaFragment.isAudioPlaying()
				&& BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
			RingAndVibratorController.getInstance(this)
					.notifyAlertWithResource(AlertMode.SOUND_ONLY,
							R.raw.hit_woman);
		}

	}

	/**
	 * Birthday layout with the avatar and a pulsing cake, ten rising views and seven waves of
	 * falling ones; the cake's pulse decides when the page closes.
	 */
	private void showBirthday() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(R.layout.plaza_fire_layout,
				null);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);

		ImageView fire1 = (ImageView) loveLayout.findViewById(R.id.imageView2);
		ImageView fire2 = (ImageView) loveLayout.findViewById(R.id.imageView3);
		ImageView fire3 = (ImageView) loveLayout.findViewById(R.id.imageView4);
		ImageView fire4 = (ImageView) loveLayout.findViewById(R.id.imageView5);
		ImageView fire5 = (ImageView) loveLayout.findViewById(R.id.imageView6);
		ImageView fire6 = (ImageView) loveLayout.findViewById(R.id.imageView7);
		ImageView fire7 = (ImageView) loveLayout.findViewById(R.id.imageView8);
		ImageView fire8 = (ImageView) loveLayout.findViewById(R.id.imageView9);

		// The eight firework spots of the shared layout are not used by the birthday version.
		fire1.setVisibility(View.GONE);
		fire2.setVisibility(View.GONE);
		fire3.setVisibility(View.GONE);
		fire4.setVisibility(View.GONE);
		fire5.setVisibility(View.GONE);
		fire6.setVisibility(View.GONE);
		fire7.setVisibility(View.GONE);
		fire8.setVisibility(View.GONE);

		currentView = loveLayout;
		addContentView(loveLayout, lp);
		final int[] frameAnimations = new int[] { R.drawable.flash_27,
				R.drawable.flash_27, R.drawable.flash_28, R.drawable.flash_29,
				R.drawable.flash_29, R.drawable.flash_28, R.drawable.flash_27,
				R.drawable.flash_27, R.drawable.flash_29, R.drawable.flash_28

		};
		// Ten rising views end 0.6 parent heights up and keep their final position.
		showRisingViews(frameAnimations, true, -0.6f);
		// Only the first five entries are used, because applyFrames picks among indices 0 to 4.
		final int[] frameAnimations2 = new int[] { R.drawable.flash_30,
				R.drawable.flash_31, R.drawable.flash_32, R.drawable.flash_33,
				R.drawable.flash_34, R.drawable.flash_32, R.drawable.flash_33,
				R.drawable.flash_34, R.drawable.flash_30, R.drawable.flash_33,
		};
		showFallingViews(frameAnimations2, createFallAnimation(false), false);
		// Six more waves at 300 to 1500 ms, each of ten views, so 70 falling views in all.
		long[] delays = new long[] { 300, 600, 900, 1200, 1500, 1000 };
		for (long delay : delays) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					showFallingViews(frameAnimations2,
							createFallAnimation(false), false);
				}

			}, delay);
		}

		// The cake pulses from 1.1 to 1.0 scale: each run is 500 ms and repeat count 6 with
		// reverse mode gives 7 runs, so the page closes after about 3.5 s.
		ScaleAnimation sAnim = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);

		sAnim.setDuration(500);
		sAnim.setRepeatCount(6);
		sAnim.setRepeatMode(Animation.REVERSE);
		sAnim.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
		loveLayout.findViewById(R.id.cake).startAnimation(sAnim);
		if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
				&& App.soundEnabled) {
			RingAndVibratorController.getInstance(this)
					.notifyAlertWithResource(AlertMode.SOUND_ONLY,
							R.raw.birthday);
		}
	}

	/**
	 * Gives each flower one of two drawables.
	 */
	private void setFlowerBackgrounds(ArrayList<ImageView> flowerViews) {
		final int[] frameAnimations = new int[] { R.drawable.flash_24,
				R.drawable.flash_25, };
		Random random = new Random();
		if ((random.nextInt(3) + 1) % 2 == 0) {
		}
		for (ImageView flowerView : flowerViews) {
			// roll is 1, 2 or 3 and only 2 picks the second drawable, so about a third of the
			// flowers use it.
			int roll = random.nextInt(3) + 1;
			int frame = 0;
			if (roll % 2 == 0) {
				frame = 1;
			}
			flowerView.setBackgroundResource(frameAnimations[frame]);
		}
	}

	/*
	 * 鲜花系列飘落效果
	 */
	void showSnowRoses(int id) {
		// Two sets of ten float up: ten new views from showFloatingViews and the ten in the
		// inflated layout, all pinned to the bottom.
		LayoutInflater layoutInflater = getLayoutInflater();
		View giftLayout = layoutInflater.inflate(id, null);
		ImageView s1 = (ImageView) giftLayout.findViewById(R.id.snow1);
		ImageView s2 = (ImageView) giftLayout.findViewById(R.id.snow2);
		ImageView s4 = (ImageView) giftLayout.findViewById(R.id.rose1);
		ImageView s5 = (ImageView) giftLayout.findViewById(R.id.rose2);
		ImageView s6 = (ImageView) giftLayout.findViewById(R.id.rose3);
		ImageView s7 = (ImageView) giftLayout.findViewById(R.id.rose4);
		ImageView s11 = (ImageView) giftLayout.findViewById(R.id.maple1);
		ImageView s12 = (ImageView) giftLayout.findViewById(R.id.maple2);
		ImageView s13 = (ImageView) giftLayout.findViewById(R.id.maple3);
		ImageView s14 = (ImageView) giftLayout.findViewById(R.id.maple4);
		showFloatingViews(new int[] { R.drawable.flash_24,
				R.drawable.flash_25, });
		ArrayList<ImageView> qq = new ArrayList<ImageView>();
		qq.add(s1);
		qq.add(s2);
		qq.add(s4);
		qq.add(s5);
		qq.add(s6);
		qq.add(s7);
		qq.add(s11);
		qq.add(s12);
		qq.add(s13);
		qq.add(s14);

		setFlowerBackgrounds(qq);
		addContentView(giftLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		s1.setLayoutParams(randomBottomParams());
		s2.setLayoutParams(randomBottomParams());
		s4.setLayoutParams(randomBottomParams());
		s5.setLayoutParams(randomBottomParams());
		s6.setLayoutParams(randomBottomParams());
		s7.setLayoutParams(randomBottomParams());
		s11.setLayoutParams(randomBottomParams());
		s12.setLayoutParams(randomBottomParams());
		s13.setLayoutParams(randomBottomParams());
		s14.setLayoutParams(randomBottomParams());

		playSetOnView(s1, createFloatAnimation());
		playSetOnView(s2, createFloatAnimation());
		playSetOnView(s4, createFloatAnimation());
		playSetOnView(s5, createFloatAnimation());
		playSetOnView(s6, createFloatAnimation());
		playSetOnView(s7, createFloatAnimation());
		playSetOnView(s11, createFloatAnimation());
		playSetOnView(s12, createFloatAnimation());
		playSetOnView(s13, createFloatAnimation());
		playSetOnView(s14, createFloatAnimation());
	}

	// rises, drifts sideways in a random direction, then drops
	private AnimationSet createFloatAnimation() {
		Random random = new Random();
		boolean toLeft = (random.nextInt(3) + 1) % 2 == 0;
		float randomOffset = random.nextFloat();

		AnimationSet set = new AnimationSet(true);
		new TranslateAnimation(0, 0, 0, 0.5f);
		// Rise: from 0.2 to -0.8 parent heights over the first 1 s.
		TranslateAnimation rise = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0.2f,
				Animation.RELATIVE_TO_PARENT, -0.8f);
		rise.setDuration(1000);
		new TranslateAnimation(0, -0.5f, 0, 0);
		/**
		 * 横向飞舞~~
		 */
		TranslateAnimation horizontalFly;
		// toLeft holds one time in three; the drift is 0 to just under one parent width and runs 2
		// s after a 100 ms wait.
		if (toLeft) {
			horizontalFly = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, -randomOffset,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0);
		} else {
			horizontalFly = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, randomOffset,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0);
		}
		horizontalFly.setDuration(2000);
		horizontalFly.setStartOffset(100);
		new TranslateAnimation(0, 0.5f, 0, 0);
		/**
		 * 纵向掉落~~
		 */
		TranslateAnimation verticalDrop = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 1.0f);
		// The drop of one parent height starts at 1 s, so it overlaps the drift and pulls the view
		// back down.
		verticalDrop.setDuration(1000);
		verticalDrop.setStartOffset(1000);
		set.addAnimation(rise);
		set.addAnimation(horizontalFly);
		set.addAnimation(verticalDrop);// 飞行的路线
		// The whole set starts 500 to 1400 ms late, which spreads the ten views out.
		set.setStartOffset((random.nextInt(10) + 5) * 100);
		return set;
	}

	/**
	 * Same random gravity and margin as randomLeafParams, pinned to the bottom edge.
	 */
	private FrameLayout.LayoutParams randomBottomParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		Random random = new Random();
		int gravityId = random.nextInt(2);
		switch (gravityId) {
		case 0:
			lp.gravity = Gravity.LEFT;
			break;
		case 1:
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			lp.gravity = Gravity.RIGHT;
			break;
		default:
			break;
		}
		// BOTTOM is ORed onto the horizontal gravity so every view starts at the foot of the
		// screen.
		lp.gravity |= Gravity.BOTTOM;
		lp.setMargins(random.nextInt(App.screenWidth / 2), 0, 0, 0);// 占屏幕的一半
		return lp;
	}

	/**
	 * Every firework spot ends up with the first drawable.
	 */
	private void setFireBackground(ImageView cake) {
		final int[] frameAnimations = new int[] { R.drawable.fire1,
				R.drawable.fire2, };
		if ((new Random().nextInt(3) + 1) % 2 == 0) {
		}
		cake.setBackgroundResource(frameAnimations[0]);
	}

	// random delay step that is not used yet, if one is found in ten tries
	private int nextDelay() {
		Random random = new Random();
		// base is 1 to 5 and the first draw base to base+9, so at most 14; callers multiply by
		// 100, giving 100 to 1400 ms. Example: base 3 draws 7; if 7 is unused it is recorded and
		// returned for 700 ms.
		int base = random.nextInt(5) + 1;
		int delay = random.nextInt(10) + base;
		for (int i = 0; i < 10; i++) {
			if (!list.contains(delay)) {
				list.add(delay);
				break;
			}
			// Retries use a narrower range, base to base+i+1; after ten misses the last draw comes
			// back without being recorded.
			delay = random.nextInt(i + 2) + base;
		}
		return delay;
	}

	/**
	 * Fades in over 1 s while growing from 0 to 1.5 times around its centre over 2 s; a 500 ms
	 * fade-out starts at 1 or 2 s.
	 */
	private AnimationSet createFireworkAnimation() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(1000);
		ScaleAnimation scaleAnim = new ScaleAnimation(0, 1.5f, 0, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnim.setDuration(2000);
		set.addAnimation(alphaAnim);
		set.addAnimation(scaleAnim);

		Random random = new Random();
		alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(500);
		alphaAnim.setStartOffset((random.nextInt(2) + 1) * 1000);
		set.addAnimation(alphaAnim);

		return set;
	}

	/**
	 * Like layout with the avatar and a bobbing hand, plus two rose bursts; the hand's end closes
	 * the page.
	 */
	private void showLike() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(R.layout.plaza_like_layout,
				null);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);

		ImageView hand = (ImageView) loveLayout.findViewById(R.id.hand);
		// TranslateAnimation's arguments are fromX, toX, fromY, toY, so the hand moves only
		// vertically, from -15 to 15 px.
		TranslateAnimation ta = new TranslateAnimation(0, 0, -15, 15);
		// Repeat count 5 with reverse mode gives six 500 ms runs, so the page closes after about 3
		// s.
		ta.setRepeatCount(5);
		ta.setDuration(500);
		ta.setRepeatMode(Animation.REVERSE);
		ta.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});

		currentView = loveLayout;
		addContentView(loveLayout, lp);
		hand.startAnimation(ta);
		if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
				&& App.soundEnabled) {
			RingAndVibratorController.getInstance(this)
					.notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.like);
		}
		// A second rose burst follows 500 ms after the first.
		showSnowRoses(R.layout.colorful_leaves_layout);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showSnowRoses(R.layout.colorful_leaves_layout);
			}

		}, 500);
	}

	/**
	 * Eight fireworks on their own delay steps plus three waves of fire rain; this method sets no
	 * close of its own.
	 */
	private void showFestival(boolean needsFirecracker) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(R.layout.plaza_fire_layout,
				null);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		// The festival reuses the birthday layout without the avatar and the cake.
		loveLayout.findViewById(R.id.cake).setVisibility(View.GONE);

		ImageView fire1 = (ImageView) loveLayout.findViewById(R.id.imageView2);
		ImageView fire2 = (ImageView) loveLayout.findViewById(R.id.imageView3);
		ImageView fire3 = (ImageView) loveLayout.findViewById(R.id.imageView4);
		ImageView fire4 = (ImageView) loveLayout.findViewById(R.id.imageView5);
		ImageView fire5 = (ImageView) loveLayout.findViewById(R.id.imageView6);
		ImageView fire6 = (ImageView) loveLayout.findViewById(R.id.imageView7);
		ImageView fire7 = (ImageView) loveLayout.findViewById(R.id.imageView8);
		ImageView fire8 = (ImageView) loveLayout.findViewById(R.id.imageView9);

		setFireBackground(fire1);
		setFireBackground(fire2);
		setFireBackground(fire3);
		setFireBackground(fire4);
		setFireBackground(fire5);
		setFireBackground(fire6);
		setFireBackground(fire7);
		setFireBackground(fire8);

		addContentView(loveLayout, lp);
		// Each firework starts after its own nextDelay step and plays the fire sound when it
		// appears.
		playFireDelayed(fire1, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire2, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire3, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire4, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire5, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire6, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire7, createFireworkAnimation(), R.raw.fire);
		playFireDelayed(fire8, createFireworkAnimation(), R.raw.fire);
		// Three waves of 30 at 0, 1 and 2 s; every rain firework also plays the fire sound when it
		// starts.
		showFireRain(30, R.drawable.fire1);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showFireRain(30, R.drawable.fire1);
			}

		}, 1000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showFireRain(30, R.drawable.fire1);
			}

		}, 2000);
	}

	/**
	 * Fireworks without sound and four waves of petal rain at 0 to 3 s, where every petal plays
	 * the petal sound as it appears.
	 */
	private void showFlowerFireworks() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(R.layout.plaza_fire_layout,
				null);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		loveLayout.findViewById(R.id.cake).setVisibility(View.GONE);

		ImageView fire1 = (ImageView) loveLayout.findViewById(R.id.imageView2);
		ImageView fire2 = (ImageView) loveLayout.findViewById(R.id.imageView3);
		ImageView fire3 = (ImageView) loveLayout.findViewById(R.id.imageView4);
		ImageView fire4 = (ImageView) loveLayout.findViewById(R.id.imageView5);
		ImageView fire5 = (ImageView) loveLayout.findViewById(R.id.imageView6);
		ImageView fire6 = (ImageView) loveLayout.findViewById(R.id.imageView7);
		ImageView fire7 = (ImageView) loveLayout.findViewById(R.id.imageView8);
		ImageView fire8 = (ImageView) loveLayout.findViewById(R.id.imageView9);

		setFireBackground(fire1);
		setFireBackground(fire2);
		setFireBackground(fire3);
		setFireBackground(fire4);
		setFireBackground(fire5);
		setFireBackground(fire6);
		setFireBackground(fire7);
		setFireBackground(fire8);

		addContentView(loveLayout, lp);
		playSilentDelayed(fire1, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire2, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire3, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire4, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire5, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire6, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire7, createFireworkAnimation(), R.raw.petalvoice);
		playSilentDelayed(fire8, createFireworkAnimation(), R.raw.petalvoice);
		showPetalRain(30, R.drawable.fire1);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showPetalRain(30, R.drawable.fire1);
			}

		}, 1000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showPetalRain(30, R.drawable.fire1);
			}

		}, 2000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showPetalRain(30, R.drawable.fire1);
			}

		}, 3000);
	}

	/**
	 * Keeps the view hidden for its delay step of nextDelay times 100 ms, then shows and animates
	 * it; it is hidden again when the animation ends.
	 */
	private void playSilentDelayed(final ImageView view,
			final Animation animation, int soundId) {
		view.setVisibility(View.GONE);
		new Random();
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
			}

		}, i * 100);
	}

	/**
	 * Same staging as playSilentDelayed, and plays soundId at the start under the usual sound
	 * rule.
	 */
	private void playPetalDelayed(final ImageView view,
			final Animation animation, final int soundId) {

		view.setVisibility(View.GONE);
		new Random();
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
				if (!PlazaFragment.isAudioPlaying()
						&& BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
					RingAndVibratorController.getInstance(
							NewAnimationActivity.this).notifyAlertWithResource(
							AlertMode.SOUND_ONLY, soundId);
				}
			}

		}, i * 100);

	}

	/**
	 * Same as playPetalDelayed; used for the festival fireworks and the fire rain.
	 */
	private void playFireDelayed(final ImageView view,
			final Animation animation, final int soundId) {

		view.setVisibility(View.GONE);
		new Random();
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
				if (!PlazaFragment.isAudioPlaying()
						&& BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
					RingAndVibratorController.getInstance(
							NewAnimationActivity.this).notifyAlertWithResource(
							AlertMode.SOUND_ONLY, soundId);
				}
			}

		}, i * 100);

	}

	/**
	 * Flower layout with both avatars and the flower count, ten flying leaves and seven waves of
	 * heart rain; the page closes at 7 s.
	 */
	private void showSendFlower(String senderAvatar, String receiverAvatar,
			long count) {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View giftLayout = layoutInflater.inflate(
				R.layout.send_flower_animtion_layout, null);
		ImageView l1 = (ImageView) giftLayout.findViewById(R.id.leap1);
		ImageView l10 = (ImageView) giftLayout.findViewById(R.id.leap10);
		ImageView l2 = (ImageView) giftLayout.findViewById(R.id.leap2);
		ImageView l3 = (ImageView) giftLayout.findViewById(R.id.leap3);
		ImageView l4 = (ImageView) giftLayout.findViewById(R.id.leap4);
		ImageView l5 = (ImageView) giftLayout.findViewById(R.id.leap5);
		ImageView l6 = (ImageView) giftLayout.findViewById(R.id.leap6);
		ImageView l7 = (ImageView) giftLayout.findViewById(R.id.leap7);
		ImageView l8 = (ImageView) giftLayout.findViewById(R.id.leap8);
		ImageView l9 = (ImageView) giftLayout.findViewById(R.id.leap9);
		TextView tx = (TextView) giftLayout.findViewById(R.id.flower_num);
		NetworkedCacheableImageView senderAvatarImage = (NetworkedCacheableImageView) giftLayout
				.findViewById(R.id.sender_icon);
		NetworkedCacheableImageView receiverAvatarImage = (NetworkedCacheableImageView) giftLayout
				.findViewById(R.id.receiver_icon);
		tx.setText(count + "");
		// Each avatar loads only when its id is set; an empty id leaves that view as the layout
		// has it.
		if (!TextUtils.isEmpty(senderAvatar)) {
			senderAvatarImage.loadImage(App.getFileId(senderAvatar),
					false, 0.0f, NewAnimationActivity.class.getSimpleName());
		}
		if (!TextUtils.isEmpty(receiverAvatar)) {
			receiverAvatarImage.loadImage(
					App.getFileId(receiverAvatar), false, 0.0f,
					NewAnimationActivity.class.getSimpleName());
		}
		addContentView(giftLayout, lp);
		startDelayed(l10, createShortFlyAnimation(false));
		startDelayed(l1, createShortFlyAnimation(false));
		startDelayed(l2, createScatterAnimation());
		startDelayed(l3, createShortFlyAnimation(false));
		startDelayed(l4, createScatterAnimation());
		startDelayed(l5, createScatterAnimation());
		startDelayed(l6, createShortFlyAnimation(false));
		startDelayed(l7, createLongFlyAnimation(false));
		startDelayed(l8, createScatterAnimation());
		startDelayed(l9, createShortFlyAnimation(false));
		// Heart rain in waves of 30 at 0, 0.5, 1.2, 2, 2.5, 3 and 4 s, switching between the two
		// scatter styles; the close at 7 s comes after the last 2 s animations can end.
		showRain(30, R.drawable.heart_02);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRain(30, R.drawable.heart_02);
			}

		}, 500);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRainAlt(30, R.drawable.heart_02);
			}

		}, 1200);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRain(30, R.drawable.heart_02);
			}

		}, 2000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRainAlt(30, R.drawable.heart_02);
			}

		}, 2500);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRain(30, R.drawable.heart_02);
			}

		}, 3000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showRainAlt(30, R.drawable.heart_02);
			}

		}, 4000);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}

		}, 7000);
	}

	/**
	 * Single-flower layout with both avatars and the count, and 44 leaves in four groups of
	 * eleven.
	 */
	private void showSendFlowerOne(String senderAvatar, String receiverAvatar,
			long count) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View giftLayout = layoutInflater.inflate(
				R.layout.send_flower_animtion_layout_one, null);
		ImageView d1 = (ImageView) giftLayout.findViewById(R.id.leap1);
		ImageView d2 = (ImageView) giftLayout.findViewById(R.id.leap2);
		ImageView d3 = (ImageView) giftLayout.findViewById(R.id.leap3);
		ImageView d4 = (ImageView) giftLayout.findViewById(R.id.leap4);
		ImageView d5 = (ImageView) giftLayout.findViewById(R.id.leap5);
		ImageView d6 = (ImageView) giftLayout.findViewById(R.id.leap6);
		ImageView d7 = (ImageView) giftLayout.findViewById(R.id.leap7);
		ImageView d8 = (ImageView) giftLayout.findViewById(R.id.leap8);
		ImageView d9 = (ImageView) giftLayout.findViewById(R.id.leap9);
		ImageView d10 = (ImageView) giftLayout.findViewById(R.id.leap10);
		ImageView d41 = (ImageView) giftLayout.findViewById(R.id.leap41);

		ImageView e1 = (ImageView) giftLayout.findViewById(R.id.leap11);
		ImageView e2 = (ImageView) giftLayout.findViewById(R.id.leap12);
		ImageView e3 = (ImageView) giftLayout.findViewById(R.id.leap13);
		ImageView e4 = (ImageView) giftLayout.findViewById(R.id.leap14);
		ImageView e5 = (ImageView) giftLayout.findViewById(R.id.leap15);
		ImageView e6 = (ImageView) giftLayout.findViewById(R.id.leap16);
		ImageView e7 = (ImageView) giftLayout.findViewById(R.id.leap17);
		ImageView e8 = (ImageView) giftLayout.findViewById(R.id.leap18);
		ImageView e9 = (ImageView) giftLayout.findViewById(R.id.leap19);
		ImageView e10 = (ImageView) giftLayout.findViewById(R.id.leap20);
		ImageView e41 = (ImageView) giftLayout.findViewById(R.id.leap42);

		ImageView f1 = (ImageView) giftLayout.findViewById(R.id.leap21);
		ImageView f2 = (ImageView) giftLayout.findViewById(R.id.leap22);
		ImageView f3 = (ImageView) giftLayout.findViewById(R.id.leap23);
		ImageView f4 = (ImageView) giftLayout.findViewById(R.id.leap24);
		ImageView f5 = (ImageView) giftLayout.findViewById(R.id.leap25);
		ImageView f6 = (ImageView) giftLayout.findViewById(R.id.leap26);
		ImageView f7 = (ImageView) giftLayout.findViewById(R.id.leap27);
		ImageView f8 = (ImageView) giftLayout.findViewById(R.id.leap28);
		ImageView f9 = (ImageView) giftLayout.findViewById(R.id.leap29);
		ImageView f10 = (ImageView) giftLayout.findViewById(R.id.leap30);
		ImageView f41 = (ImageView) giftLayout.findViewById(R.id.leap43);

		ImageView g1 = (ImageView) giftLayout.findViewById(R.id.leap31);
		ImageView g2 = (ImageView) giftLayout.findViewById(R.id.leap32);
		ImageView g3 = (ImageView) giftLayout.findViewById(R.id.leap33);
		ImageView g4 = (ImageView) giftLayout.findViewById(R.id.leap34);
		ImageView g5 = (ImageView) giftLayout.findViewById(R.id.leap35);
		ImageView g6 = (ImageView) giftLayout.findViewById(R.id.leap36);
		ImageView g7 = (ImageView) giftLayout.findViewById(R.id.leap37);
		ImageView g8 = (ImageView) giftLayout.findViewById(R.id.leap38);
		ImageView g9 = (ImageView) giftLayout.findViewById(R.id.leap39);
		ImageView g10 = (ImageView) giftLayout.findViewById(R.id.leap40);
		ImageView g41 = (ImageView) giftLayout.findViewById(R.id.leap44);

		TextView tx = (TextView) giftLayout.findViewById(R.id.flower_num);
		NetworkedCacheableImageView senderAvatarImage = (NetworkedCacheableImageView) giftLayout
				.findViewById(R.id.sender_icon);
		NetworkedCacheableImageView receiverAvatarImage = (NetworkedCacheableImageView) giftLayout
				.findViewById(R.id.receiver_icon);
		tx.setText(String.valueOf(count));
		if (!TextUtils.isEmpty(senderAvatar)) {
			senderAvatarImage.loadImage(App.getFileId(senderAvatar),
					false, 0.0f, NewAnimationActivity.class.getSimpleName());
		}
		if (!TextUtils.isEmpty(receiverAvatar)) {
			receiverAvatarImage.loadImage(
					App.getFileId(receiverAvatar), false, 0.0f,
					NewAnimationActivity.class.getSimpleName());
		}
		addContentView(giftLayout, lp);

		// Each group of eleven repeats the same path pattern, and every leaf waits its own
		// nextDelay step, so the groups mix over time.
		startLeafDelayed(d1, createDropFromUpperRight());
		startLeafDelayed(d2, createRiseFromLowerLeft());
		startLeafDelayed(d3, createDropFromRight());
		startLeafDelayed(d4, createDropFromRight());
		startLeafDelayed(d5, createSlideFromRight());
		startLeafDelayed(d6, createSlideFromLeft());
		startLeafDelayed(d7, createShortSlideFromLeft());
		startLeafDelayed(d8, createRiseFromBelow());
		startLeafDelayed(d9, createDropFromRight());
		startLeafDelayed(d10, createDropFromRight());
		startLeafDelayed(d41, createDropFromUpperLeft());

		startLeafDelayed(e1, createDropFromUpperRight());
		startLeafDelayed(e2, createRiseFromLowerLeft());
		startLeafDelayed(e3, createDropFromRight());
		startLeafDelayed(e4, createDropFromRight());
		startLeafDelayed(e5, createSlideFromRight());
		startLeafDelayed(e6, createSlideFromLeft());
		startLeafDelayed(e7, createShortSlideFromLeft());
		startLeafDelayed(e8, createRiseFromBelow());
		startLeafDelayed(e9, createDropFromRight());
		startLeafDelayed(e10, createDropFromRight());
		startLeafDelayed(e41, createDropFromUpperLeft());

		startLeafDelayed(f1, createDropFromUpperRight());
		startLeafDelayed(f2, createRiseFromLowerLeft());
		startLeafDelayed(f3, createDropFromRight());
		startLeafDelayed(f4, createDropFromRight());
		startLeafDelayed(f5, createSlideFromRight());
		startLeafDelayed(f6, createSlideFromLeft());
		startLeafDelayed(f7, createShortSlideFromLeft());
		startLeafDelayed(f8, createRiseFromBelow());
		startLeafDelayed(f9, createDropFromRight());
		startLeafDelayed(f10, createDropFromRight());
		startLeafDelayed(f41, createDropFromUpperLeft());

		startLeafDelayed(g1, createDropFromUpperRight());
		startLeafDelayed(g2, createRiseFromLowerLeft());
		startLeafDelayed(g3, createDropFromRight());
		startLeafDelayed(g4, createDropFromRight());
		startLeafDelayed(g5, createSlideFromRight());
		startLeafDelayed(g6, createSlideFromLeft());
		startLeafDelayed(g7, createShortSlideFromLeft());
		startLeafDelayed(g8, createRiseFromBelow());
		startLeafDelayed(g9, createDropFromRight());
		startLeafDelayed(g10, createDropFromRight());
		startLeafDelayed(g41, createDropFromUpperLeft());
	}

	/**
	 * Adds count images around the centre, each hidden until its delay step and then scattered
	 * outward.
	 */
	void showRain(final int count, int recourceId) {
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(this);
			image.setImageResource(recourceId);
			addContentView(image, randomCenterParams());
			startRainDelayed(image, createRandomScatterAnimation());
		}
	}

	/**
	 * Same as showRain, but with the scatter style whose direction flags are drawn in the other
	 * order.
	 */
	void showRainAlt(final int count, int recourceId) {
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(this);
			image.setImageResource(recourceId);
			addContentView(image, randomCenterParams());
			startRainDelayed(image, createScatterAnimation());
		}
	}

	/**
	 * Hides the view for its delay step, shows and animates it, then hides it at the end.
	 */
	private void startDelayed(final ImageView view, final Animation animation) {

		view.setVisibility(View.GONE);
		new Random();
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
			}

		}, i * 100);

	}

	private void startRainDelayed(final ImageView view, final Animation animation) {

		view.setVisibility(View.GONE);
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
			}

		}, i * 100);

	}

	private void startLeafDelayed(final ImageView view, final Animation animation) {

		view.setVisibility(View.GONE);
		new Random();
		int i = nextDelay();
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
			}

		}, i * 100);

	}

	/**
	 * TranslateAnimation in pixels: false flies to +100 x, -200 y, right and up; true to -100,
	 * +200; the image shrinks to nothing and fades over 2 s.
	 */
	private AnimationSet createLongFlyAnimation(boolean direction) {
		AnimationSet set = new AnimationSet(true);

		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = null;
		if (direction) {
			horizontalFly = new TranslateAnimation(0, -100, 0, 200);
		} else {
			horizontalFly = new TranslateAnimation(0, 100, 0, -200);
		}
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Path from (100, -325) to (-100, 50) px, a drop from the upper right, shrinking and fading
	 * over 2 s.
	 */
	private AnimationSet createDropFromUpperRight() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(100, -100, -325, 50);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Path from (-100, 425) to (0, 100) px, a rise from the lower left, shrinking and fading over
	 * 2 s.
	 */
	private AnimationSet createRiseFromLowerLeft() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(-100, 0, 425, 100);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Path from (100, -300) to (-100, 50) px, slightly shorter than the upper-right drop.
	 */
	private AnimationSet createDropFromRight() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(100, -100, -300, 50);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Slides from 150 to 50 px on x with no vertical move.
	 */
	private AnimationSet createSlideFromRight() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(150, 50, 0, 0);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Slides from -150 to 50 px on x, crossing the layout spot.
	 */
	private AnimationSet createSlideFromLeft() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(-150, 50, 0, 0);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Slides from -150 px back to the layout spot.
	 */
	private AnimationSet createShortSlideFromLeft() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(-150, 0, 0, 0);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Rises from 400 px below to the layout spot.
	 */
	private AnimationSet createRiseFromBelow() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(0, 0, 400, 0);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Path from (-150, -350) px down to the layout spot.
	 */
	private AnimationSet createDropFromUpperLeft() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = new TranslateAnimation(-150, 0, -350, 0);
		horizontalFly.setDuration(2000);
		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * false flies to +100 x, -100 y and true to -100, +100, shrinking and fading over 2 s.
	 */
	private AnimationSet createShortFlyAnimation(boolean direction) {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		TranslateAnimation horizontalFly = null;
		if (direction) {
			horizontalFly = new TranslateAnimation(0, -100, 0, 100);
		} else {
			horizontalFly = new TranslateAnimation(0, 100, 0, -100);
		}
		horizontalFly.setDuration(2000);

		ScaleAnimation sAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * upwards and leftwards each hold one time in three; the offset is 100 to 101 px each way, so
	 * the image heads diagonally while growing to five times its size and fading over 2 s.
	 */
	private AnimationSet createRandomScatterAnimation() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		Random random = new Random();
		boolean upwards = (random.nextInt(3) + 1) % 2 == 0;
		boolean leftwards = (random.nextInt(3) + 1) % 2 == 0;
		float toY;
		if (upwards) {
			float unused = -random.nextFloat() + 1;
			toY = -random.nextFloat() + -100;
		} else {
			toY = random.nextFloat() + 100;
		}
		float toX = leftwards ? -random.nextFloat() + -100 : random.nextFloat() + 100;
		TranslateAnimation horizontalFly = new TranslateAnimation(0, toX, 0, toY);
		horizontalFly.setDuration(2000);

		ScaleAnimation sAnim = new ScaleAnimation(1, 5, 1, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	/**
	 * Same odds and distances as createRandomScatterAnimation, with the two flags drawn in the
	 * other order.
	 */
	private AnimationSet createScatterAnimation() {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(2000);
		Random random = new Random();
		boolean leftwards = (random.nextInt(3) + 1) % 2 == 0;
		boolean upwards = (random.nextInt(3) + 1) % 2 == 0;
		float toX = leftwards ? -random.nextFloat() + -100 : random.nextFloat() + 100;
		float toY = upwards ? -random.nextFloat() + -100 : random.nextFloat() + 100;
		TranslateAnimation horizontalFly = new TranslateAnimation(0, toX, 0, toY);
		horizontalFly.setDuration(2000);

		ScaleAnimation sAnim = new ScaleAnimation(1, 5, 1, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sAnim.setDuration(2000);

		set.addAnimation(horizontalFly);
		set.addAnimation(alphaAnim);
		set.addAnimation(sAnim);
		return set;
	}

	// the gravity picked here is overridden by CENTER; only the margins stay
	private FrameLayout.LayoutParams randomCenterParams() {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		Random random = new Random();
		int gravityId = random.nextInt(5);
		boolean centered = false;
		switch (gravityId) {
		case 0:
			lp.gravity = Gravity.LEFT;
			lp.bottomMargin = random.nextInt(50) + 10;
			break;
		case 1:
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			lp.gravity = Gravity.RIGHT;
			break;
		case 3:
			lp.gravity = Gravity.CENTER;
			centered = true;
			break;
		case 4:
			lp.gravity |= Gravity.BOTTOM;
			break;
		default:
			break;
		}
		if (!centered && random.nextBoolean()) {
			lp.gravity |= Gravity.BOTTOM;
		}
		lp.gravity = Gravity.CENTER;
		// Each of the four margins is a separate nextMargin draw, 100 to 248 px on its first try,
		// and is recorded in list.
		lp.bottomMargin = nextMargin();
		lp.topMargin = nextMargin();
		lp.leftMargin = nextMargin();
		lp.rightMargin = nextMargin();
		return lp;
	}

	/**
	 * Registers fileReceiver for the matching success action and asks for the file to be
	 * downloaded; an empty fileId does nothing, so no receiver is registered.
	 */
	private void requestDownload(boolean isIcon) {
		if (!TextUtils.isEmpty(fileId)) {
			fileId = App.getFileId(fileId);
			// Records which kind of download is pending before the request goes out.
			needsIconLoad = isIcon;
			IntentFilter filter = new IntentFilter();
			filter.addAction(isIcon ? NotifyActions.downloadIconSuccess : NotifyActions.downloadGiftPictureSuccess);
			// Registered before the request is sent, so a success broadcast that arrives quickly
			// is not missed.
			registerReceiver(fileReceiver, filter);
			if (isIcon) {
				Intent intent = new Intent(NotifyActions.actionRequestDownloadPictureFromMediaServer);
				intent.putExtra("fileid", fileId);
				intent.putExtra("viewid", fileId);
				intent.putExtra("path", App.icons2Dir);
				// Sent through the application context with the id as both fileid and viewid and
				// the target directory as path.
				App.appContext.sendBroadcast(intent);
			} else {
				Intent intent = new Intent(NotifyActions.actionRequestDownloadGiftPicture);
				intent.putExtra("fileid", fileId);
				intent.putExtra("viewid", fileId);
				intent.putExtra("path", App.giftsDir);
				App.appContext.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Blow-up layout with the avatar and three blasts, one now and the others at 1 s and 2 s, each
	 * hidden when it ends.
	 */
	private void showBlowUp() {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;

		LayoutInflater layoutInflater = getLayoutInflater();
		View loveLayout = layoutInflater.inflate(R.layout.zha_xiao_ren, null);
		iconView = (ImageView) loveLayout.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);

		final ImageView iv1 = (ImageView) loveLayout.findViewById(R.id.shit3);
		final ImageView iv2 = (ImageView) loveLayout.findViewById(R.id.shit4);
		final ImageView iv3 = (ImageView) loveLayout.findViewById(R.id.shit5);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.zha_xiaoren);

		currentView = loveLayout;
		addContentView(loveLayout, lp);

		if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
				&& App.soundEnabled) {
			RingAndVibratorController.getInstance(this)
					.notifyAlertWithResource(AlertMode.SOUND_ONLY,
							R.raw.zharen);
		}

		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				iv1.setVisibility(View.GONE);
			}
		});
		iv1.setVisibility(View.VISIBLE);
		iv1.setAnimation(animation);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				blowUpView(iv2);
			}

		}, 1000);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				blowUpView(iv3);
			}

		}, 2000);
	}

	/**
	 * Shows one blast piece, plays the blast animation on it and hides it again at the end.
	 */
	private void blowUpView(final ImageView imageView) {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.zha_xiaoren);
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.setVisibility(View.GONE);
			}
		});
		imageView.setVisibility(View.VISIBLE);
		imageView.startAnimation(animation);
	}

	/**
	 * A gift icon flies from the bottom-right corner with its sound; the flight's end closes the
	 * page.
	 */
	private void showUfo() {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		iconView = new ImageView(this);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.ufo_animation);
		animation.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});

		// fileId is used as the gift file here; when it is not stored locally, the picture is
		// downloaded and arrives through fileReceiver.
		this.fileId = App.getFileId(fileId);
		this.iconView.setImageResource(R.drawable.gift_default);
		if (TextUtils
				.isEmpty(App.getFileUrlPath(App.giftsDir, fileId))) {
			requestDownload(false);
		} else {
			needsIconLoad = false;
			new AvatarLoadTask(NewAnimationActivity.this)
					.execute(new String[] { fileId });
		}

		if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()
				&& App.soundEnabled) {
			RingAndVibratorController.getInstance(this)
					.notifyAlertWithResource(AlertMode.SOUND_ONLY,
							R.raw.ufo);
		}

		// Started before the view is added; it runs once the view is first drawn.
		this.iconView.startAnimation(animation);

		addContentView(iconView, lp);

	}

	/**
	 * Ten code-made views, added at full size first, then each given random bottom-pinned params
	 * and the float path.
	 */
	private void showFloatingViews(int[] frameAnimations) {
		ImageView b1 = new ImageView(this);
		ImageView b2 = new ImageView(this);
		ImageView b3 = new ImageView(this);
		ImageView b4 = new ImageView(this);
		ImageView b5 = new ImageView(this);
		ImageView b6 = new ImageView(this);
		ImageView b7 = new ImageView(this);
		ImageView b8 = new ImageView(this);
		ImageView b9 = new ImageView(this);
		ImageView b10 = new ImageView(this);

		ArrayList<ImageView> qq = new ArrayList<ImageView>();
		qq.add(b1);
		qq.add(b2);
		qq.add(b3);
		qq.add(b4);
		qq.add(b5);
		qq.add(b6);
		qq.add(b7);
		qq.add(b8);
		qq.add(b9);
		qq.add(b10);
		applyFrames(qq, frameAnimations);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		addContentView(b1, lp);
		addContentView(b2, lp);
		addContentView(b3, lp);
		addContentView(b4, lp);
		addContentView(b5, lp);
		addContentView(b6, lp);
		addContentView(b7, lp);
		addContentView(b8, lp);
		addContentView(b9, lp);
		addContentView(b10, lp);

		b1.setLayoutParams(randomBottomParams());
		b2.setLayoutParams(randomBottomParams());
		b3.setLayoutParams(randomBottomParams());
		b4.setLayoutParams(randomBottomParams());
		b5.setLayoutParams(randomBottomParams());
		b6.setLayoutParams(randomBottomParams());
		b7.setLayoutParams(randomBottomParams());
		b8.setLayoutParams(randomBottomParams());
		b9.setLayoutParams(randomBottomParams());
		b10.setLayoutParams(randomBottomParams());

		playSetOnView(b1, createFloatAnimation());
		playSetOnView(b2, createFloatAnimation());
		playSetOnView(b3, createFloatAnimation());
		playSetOnView(b4, createFloatAnimation());
		playSetOnView(b5, createFloatAnimation());
		playSetOnView(b6, createFloatAnimation());
		playSetOnView(b7, createFloatAnimation());
		playSetOnView(b8, createFloatAnimation());
		playSetOnView(b9, createFloatAnimation());
		playSetOnView(b10, createFloatAnimation());
	}

	/**
	 * Appends ten new views to snowViews and reapplies frames across the whole list, so views from
	 * earlier batches get a new background too.
	 */
	void showFallingViews(int[] frameAnimations, AnimationSet set,
			boolean shouldReverse) {
		ImageView b1 = new ImageView(this);
		ImageView b2 = new ImageView(this);
		ImageView b3 = new ImageView(this);
		ImageView b4 = new ImageView(this);
		ImageView b5 = new ImageView(this);
		ImageView b6 = new ImageView(this);
		ImageView b7 = new ImageView(this);
		ImageView b8 = new ImageView(this);
		ImageView b9 = new ImageView(this);
		ImageView b10 = new ImageView(this);

		if (snowViews == null) {
			snowViews = new ArrayList<ImageView>();
		}
		snowViews.add(b1);
		snowViews.add(b2);
		snowViews.add(b3);
		snowViews.add(b4);
		snowViews.add(b5);
		snowViews.add(b6);
		snowViews.add(b7);
		snowViews.add(b8);
		snowViews.add(b9);
		snowViews.add(b10);
		applyFrames(snowViews, frameAnimations);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		addContentView(b1, lp);
		addContentView(b2, lp);
		addContentView(b3, lp);
		addContentView(b4, lp);
		addContentView(b5, lp);
		addContentView(b6, lp);
		addContentView(b7, lp);
		addContentView(b8, lp);
		addContentView(b9, lp);
		addContentView(b10, lp);

		// With reverse set, every view is pinned to the bottom and then rises.
		b1.setLayoutParams(randomFallParams(shouldReverse));
		b2.setLayoutParams(randomFallParams(shouldReverse));
		b3.setLayoutParams(randomFallParams(shouldReverse));
		b4.setLayoutParams(randomFallParams(shouldReverse));
		b5.setLayoutParams(randomFallParams(shouldReverse));
		b6.setLayoutParams(randomFallParams(shouldReverse));
		b7.setLayoutParams(randomFallParams(shouldReverse));
		b8.setLayoutParams(randomFallParams(shouldReverse));
		b9.setLayoutParams(randomFallParams(shouldReverse));
		b10.setLayoutParams(randomFallParams(shouldReverse));

		playSetOnView(b1, createFallAnimation(shouldReverse));
		playSetOnView(b2, createFallAnimation(shouldReverse));
		playSetOnView(b3, createFallAnimation(shouldReverse));
		playSetOnView(b4, createFallAnimation(shouldReverse));
		playSetOnView(b5, createFallAnimation(shouldReverse));
		playSetOnView(b6, createFallAnimation(shouldReverse));
		playSetOnView(b7, createFallAnimation(shouldReverse));
		playSetOnView(b8, createFallAnimation(shouldReverse));
		playSetOnView(b9, createFallAnimation(shouldReverse));
		playSetOnView(b10, createFallAnimation(shouldReverse));
	}

	/**
	 * Ten views rise to yOffset and keep their final position; only the first stays visible at the
	 * end, the others are hidden.
	 */
	private void showRisingViews(int[] frameAnimations, boolean shouldReverse,
			float yOffset) {
		ImageView b1 = new ImageView(this);
		ImageView b2 = new ImageView(this);
		ImageView b3 = new ImageView(this);
		ImageView b4 = new ImageView(this);
		ImageView b5 = new ImageView(this);
		ImageView b6 = new ImageView(this);
		ImageView b7 = new ImageView(this);
		ImageView b8 = new ImageView(this);
		ImageView b9 = new ImageView(this);
		ImageView b10 = new ImageView(this);

		ArrayList<ImageView> qq = new ArrayList<ImageView>();
		qq.add(b1);
		qq.add(b2);
		qq.add(b3);
		qq.add(b4);
		qq.add(b5);
		qq.add(b6);
		qq.add(b7);
		qq.add(b8);
		qq.add(b9);
		qq.add(b10);
		applyFrames(qq, frameAnimations);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		addContentView(b1, lp);
		addContentView(b2, lp);
		addContentView(b3, lp);
		addContentView(b4, lp);
		addContentView(b5, lp);
		addContentView(b6, lp);
		addContentView(b7, lp);
		addContentView(b8, lp);
		addContentView(b9, lp);
		addContentView(b10, lp);

		b1.setLayoutParams(randomFallParams(shouldReverse));
		b2.setLayoutParams(randomFallParams(shouldReverse));
		b3.setLayoutParams(randomFallParams(shouldReverse));
		b4.setLayoutParams(randomFallParams(shouldReverse));
		b5.setLayoutParams(randomFallParams(shouldReverse));
		b6.setLayoutParams(randomFallParams(shouldReverse));
		b7.setLayoutParams(randomFallParams(shouldReverse));
		b8.setLayoutParams(randomFallParams(shouldReverse));
		b9.setLayoutParams(randomFallParams(shouldReverse));
		b10.setLayoutParams(randomFallParams(shouldReverse));

		playSetWithCallback(b1, createRiseAnimation(shouldReverse, yOffset), true);
		playSetWithCallback(b2, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b3, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b4, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b5, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b6, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b7, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b8, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b9, createRiseAnimation(shouldReverse, yOffset), false);
		playSetWithCallback(b10, createRiseAnimation(shouldReverse, yOffset), false);
	}

	// two frames: random pick; more frames: random pick, or the rain bitmap
	private void applyFrames(ArrayList<ImageView> imageViews, int[] frameAnimations) {
		boolean giftResult = false;
		Random random = new Random();
		if (frameAnimations.length == 2) {
			int unused = random.nextInt(3) + 1;
			for (ImageView imageView : imageViews) {
				// nextInt(3)+1 gives 1, 2 or 3 and only 2 is even, so index 1 is picked with odds
				// 1/3 and index 0 with odds 2/3.
				imageView.setBackgroundResource(frameAnimations[(random
						.nextInt(3) + 1) % 2 == 0 ? 1 : 0]);
			}
		} else {
			// eggBitmap replaces the frames only during the gift rain, and only once it has been
			// decoded.
			if (animationType == PlazaMessageType.TYPE_GIFT_OF_RAIN
					&& eggBitmap != null) {
				giftResult = true;
			}
			for (ImageView imageView : imageViews) {
				// nextInt(5) reaches only the first five entries, so any array longer than two
				// must hold at least five.
				int frame = random.nextInt(5);
				if (giftResult) {
					imageView.setImageBitmap(eggBitmap);
					continue;
				}
				imageView.setBackgroundResource(frameAnimations[frame]);
			}
		}
	}

	final AnimationSet createFallAnimation(boolean shouldReverse) {
		Random random = new Random();
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation v = null;
		// With reverse set the view goes from 0.4 to -1.0 parent heights in 2 s, speeding up, and
		// leaves through the top; otherwise it goes from -0.2 to 1.0 in 3 s with a 500 ms fade
		// starting at 2 s.
		if (shouldReverse) {
			v = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0.4f,
					Animation.RELATIVE_TO_PARENT, -1.0f);
			v.setDuration(2000);
			v.setInterpolator(AnimationUtils.loadInterpolator(
					NewAnimationActivity.this,
					android.R.anim.accelerate_interpolator));
		} else {
			v = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, -0.2f,
					Animation.RELATIVE_TO_PARENT, 1.0f);
			v.setDuration(3000);
			AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
			alphaAnim.setDuration(500);
			alphaAnim.setStartOffset(2000);
			animationSet.addAnimation(alphaAnim);
		}
		// The whole set starts 100 to 500 ms late.
		animationSet.setStartOffset((random.nextInt(5) + 1) * 100);
		animationSet.addAnimation(v);
		return animationSet;
	}

	/**
	 * Ends at yOffset parent heights and keeps that position through fillAfter; showBirthday
	 * passes -0.6.
	 */
	private AnimationSet createRiseAnimation(boolean shouldReverse, float yOffset) {
		Random random = new Random();
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation v = null;
		if (shouldReverse) {
			v = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0.4f,
					Animation.RELATIVE_TO_PARENT, yOffset);
			v.setDuration(2000);
			v.setInterpolator(AnimationUtils.loadInterpolator(
					NewAnimationActivity.this,
					android.R.anim.accelerate_interpolator));
		} else {
			v = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, 0,
					Animation.RELATIVE_TO_PARENT, -0.2f,
					Animation.RELATIVE_TO_PARENT, yOffset);
			v.setDuration(3000);
		}
		animationSet.setStartOffset((random.nextInt(5) + 1) * 100);
		animationSet.addAnimation(v);
		animationSet.setFillAfter(true);
		return animationSet;
	}

	/**
	 * Random horizontal gravity and left margin as in randomLeafParams; with reverse set the view
	 * is also pinned to the bottom.
	 */
	private FrameLayout.LayoutParams randomFallParams(boolean shouldReverse) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		Random random = new Random();
		int gravityId = random.nextInt(2);
		switch (gravityId) {
		case 0:
			lp.gravity = Gravity.LEFT;
			break;
		case 1:
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			lp.gravity = Gravity.RIGHT;
			break;
		default:
			break;
		}
		if (shouldReverse) {
			lp.gravity |= Gravity.BOTTOM;
		}
		lp.setMargins(random.nextInt(App.screenWidth / 2), 0, 0, 0);

		return lp;
	}

	/**
	 * Adds amount images at random spots, each hidden until its delay step, then shown as a
	 * firework with the fire sound.
	 */
	void showFireRain(int amount, int recourceId) {
		for (int i = 0; i < amount; i++) {
			ImageView image = new ImageView(this);
			image.setImageResource(recourceId);
			addContentView(image, randomParams());
			playFireDelayed(image, createFireworkAnimation(), R.raw.fire);
		}
	}

	/**
	 * Same as showFireRain, with the petal sound on each image.
	 */
	final void showPetalRain(int amount, int recourceId) {
		for (int i = 0; i < amount; i++) {
			ImageView image = new ImageView(this);
			image.setImageResource(recourceId);
			addContentView(image, randomParams());
			playPetalDelayed(image, createFireworkAnimation(), R.raw.petalvoice);
		}
	}

	/**
	 * Gravity from five cases plus BOTTOM at even odds unless centred; the four margins come from
	 * nextMargin. Unlike randomCenterParams, the gravity drawn here is kept.
	 */
	private FrameLayout.LayoutParams randomParams() {

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		Random random = new Random();
		int gravityId = random.nextInt(5);
		boolean centered = false;
		switch (gravityId) {
		case 0:
			lp.gravity = Gravity.LEFT;
			lp.bottomMargin = random.nextInt(50) + 10;
			break;
		case 1:
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			lp.gravity = Gravity.RIGHT;
			break;
		case 3:
			lp.gravity = Gravity.CENTER;
			centered = true;
			break;
		case 4:
			lp.gravity |= Gravity.BOTTOM;
			break;
		default:
			break;
		}
		if (!centered && random.nextBoolean()) {
			lp.gravity |= Gravity.BOTTOM;
		}
		lp.bottomMargin = nextMargin();
		lp.topMargin = nextMargin();
		lp.leftMargin = nextMargin();
		lp.rightMargin = nextMargin();
		return lp;
	}

	// random margin that is not used yet, if one is found in ten tries
	private int nextMargin() {
		Random random = new Random();
		// First draw: a1 is 100 to 199 and a2 is a1 plus 0 to 49, so 100 to 248.
		int a1 = random.nextInt(100) + 100;
		int a2 = random.nextInt(50) + a1;
		for (int i = 0; i < 10; i++) {
			if (!list.contains(a2)) {
				list.add(a2);
				break;
			}
			// Retries draw from 0 up to 148+i; after ten misses the last value comes back
			// unrecorded.
			a2 = random.nextInt(100) + random.nextInt(i + 50);
		}
		return a2;
	}

	/**
	 * Closes this page quietly and starts a new one that shows the red package result from the
	 * current amounts.
	 */
	private void restartWithResult() {
		// Cleared before finish so this page does not report the end; the relaunched page reports
		// it when it closes.
		shouldNotifyFinish = false;
		finish();
		Intent replyIntent = new Intent(this, NewAnimationActivity.class);
		replyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Only the type, the amounts and desc are passed, so the new page's showAnimation goes
		// straight to showRedPackageResult(false).
		replyIntent.putExtra("type",
				PlazaMessageType.TYPE_PLAZA_SHOW_RED_PACKAGE_RESULT);
		replyIntent.putExtra("gold", gold);
		replyIntent.putExtra("yinbi", yinbi);
		replyIntent.putExtra("desc", desc);
		startActivity(replyIntent);
	}

	/**
	 * The crop button's tap goes to ActionClickListener, which is given this page.
	 */
	private void initCropView() {
		cropView = (ImageView) findViewById(R.id.crop);
		cropView.setOnClickListener(new ActionClickListener(this));
	}

	/**
	 * Builds a still version of the magic inside the share layout; types without a builder leave
	 * content null, and then the buttons get no listeners.
	 */
	private void showShareDialog() {
		findViewById(R.id.dialog_layout).setVisibility(View.VISIBLE);
		View shareButton = findViewById(R.id.bt_share);
		View saveButton = findViewById(R.id.bt_save);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.share_content_layout);
		View content = null;
		switch (animationType) {
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			content = createLoveView();
			break;
		case TYPE_PLAZA_MAGIC_LIKE:
			content = createLikeView();
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			content = createBirthdayView();
			break;
		case TYPE_PLAZA_DROP_SHIT:
			content = createHateView();
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL:
			content = createFestivalView();
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			content = createBlowUpView();
			break;
		default:
			break;
		}
		if (content != null) {
			content.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT));
			layout.addView(content);
			saveButton.setOnClickListener(saveClickListener);
			shareButton.setOnClickListener(shareClickListener);
		}
	}

	/**
	 * Setting isForCropMagicView first keeps onPause from stopping the effect sound while the crop
	 * page opens.
	 */
	final void openCropView() {
		ViewVisibility.gone(cropView);
		isForCropMagicView = true;
		Intent intent = new Intent(this, NewShareCropMagicViewActivity.class);
		intent.putExtra("isForCropMagicView", true);
		intent.putExtra("type", animationType);
		intent.putExtra("fileid", fileId);
		startActivity(intent);
	}

	/**
	 * Still love layout: the avatar is loaded from photoUrl and nine decoration views are made
	 * visible.
	 */
	private View createLoveView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(
				R.layout.love_animation_layout, null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		fileId = App.getFileId(fileId);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		view.findViewById(R.id.imageView3).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView4).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView10).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView11).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView5).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView8).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView7).setVisibility(View.VISIBLE);
		view.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 * Still version of the drop layout with the piece and the blast already shown.
	 */
	private View createHateView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(
				R.layout.hate_animation_layout, null);
		ImageView shitView = (ImageView) view.findViewById(R.id.shit4);
		ImageView boomView = (ImageView) view.findViewById(R.id.boom);
		iconView = (ImageView) view.findViewById(R.id.icon);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		ViewVisibility.visible(shitView);
		ViewVisibility.visible(boomView);
		return view;
	}

	/**
	 * Still birthday layout with the avatar and the cake; the eight firework spots are hidden.
	 */
	private View createBirthdayView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(R.layout.plaza_fire_layout,
				null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		ImageView fire1 = (ImageView) view.findViewById(R.id.imageView2);
		ImageView fire2 = (ImageView) view.findViewById(R.id.imageView3);
		ImageView fire3 = (ImageView) view.findViewById(R.id.imageView4);
		ImageView fire4 = (ImageView) view.findViewById(R.id.imageView5);
		ImageView fire5 = (ImageView) view.findViewById(R.id.imageView6);
		ImageView fire6 = (ImageView) view.findViewById(R.id.imageView7);
		ImageView fire7 = (ImageView) view.findViewById(R.id.imageView8);
		ImageView fire8 = (ImageView) view.findViewById(R.id.imageView9);
		fire1.setVisibility(View.GONE);
		fire2.setVisibility(View.GONE);
		fire3.setVisibility(View.GONE);
		fire4.setVisibility(View.GONE);
		fire5.setVisibility(View.GONE);
		fire6.setVisibility(View.GONE);
		fire7.setVisibility(View.GONE);
		fire8.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Still blow-up layout with only the avatar.
	 */
	private View createBlowUpView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(R.layout.zha_ren_thum_layout,
				null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		return view;
	}

	/**
	 * Still like layout with only the avatar.
	 */
	private View createLikeView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(R.layout.plaza_like_layout,
				null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		imageLoader.displayImage(photoUrl, iconView, App.avatarOptions);
		return view;
	}

	/**
	 * Still festival layout: no avatar, no cake, and every firework spot showing the first fire
	 * drawable.
	 */
	private View createFestivalView() {
		new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT).gravity = Gravity.CENTER;
		View view = getLayoutInflater().inflate(R.layout.plaza_fire_layout,
				null);
		iconView = (ImageView) view.findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		view.findViewById(R.id.cake).setVisibility(View.GONE);
		ImageView fire1 = (ImageView) view.findViewById(R.id.imageView2);
		ImageView fire2 = (ImageView) view.findViewById(R.id.imageView3);
		ImageView fire3 = (ImageView) view.findViewById(R.id.imageView4);
		ImageView fire4 = (ImageView) view.findViewById(R.id.imageView5);
		ImageView fire5 = (ImageView) view.findViewById(R.id.imageView6);
		ImageView fire6 = (ImageView) view.findViewById(R.id.imageView7);
		ImageView fire7 = (ImageView) view.findViewById(R.id.imageView8);
		ImageView fire8 = (ImageView) view.findViewById(R.id.imageView9);
		setFireBackground(fire1);
		setFireBackground(fire2);
		setFireBackground(fire3);
		setFireBackground(fire4);
		setFireBackground(fire5);
		setFireBackground(fire6);
		setFireBackground(fire7);
		setFireBackground(fire8);
		return view;
	}

	// renders the share layout for the current magic into a screen-sized bitmap
	final Bitmap createShareBitmap() {
		// ARGB_8888 takes 4 bytes a pixel, so a 1080 by 1920 screen needs about 8.3 MB.
		Bitmap bitmap = Bitmap.createBitmap(App.screenWidth, App.screenHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.new_share_anim_layout, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// Each type shows its own section and uses its own icon view; an unmatched type keeps the
		// default icon view.
		switch (animationType) {
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			view.findViewById(R.id.iloveyou).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_LIKE:
			icon = (ImageView) view.findViewById(R.id.like_icon);
			view.findViewById(R.id.like_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			icon = (ImageView) view.findViewById(R.id.happy_icon);
			view.findViewById(R.id.happy_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_DROP_SHIT:
			icon = (ImageView) view.findViewById(R.id.hit_icon);
			view.findViewById(R.id.hit_layout).setVisibility(View.VISIBLE);
			break;
		case TYPE_PLAZA_MAGIC_YOUR_BITCH:
			icon = (ImageView) view.findViewById(R.id.zharen_icon);
			view.findViewById(R.id.zharen_layout).setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		loadAvatar(icon);
		view.setDrawingCacheEnabled(true);
		// The view is never attached to a window, so it is measured at exactly the canvas size and
		// laid out by hand before its drawing cache is drawn.
		view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(),
				View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
				canvas.getHeight(), View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		canvas.drawBitmap(view.getDrawingCache(), 0.0F, 0.0F, new Paint());
		canvas.save(31);
		canvas.restore();
		return bitmap;
	}

	/**
	 * Uses only a local copy in icons2Dir, decoded within 110 by 110 and rounded with a radius of
	 * half its width, which makes a square image a circle; with no local file the view is left as
	 * it is.
	 */
	private void loadAvatar(ImageView view) {
		fileId = App.getFileId(fileId);
		String path = App.getFileUrlPath(App.icons2Dir, fileId);
		if (!TextUtils.isEmpty(path)) {
			cropBitmap = BitmapLoader.loadBitmap(path, 110, 110);
			if (cropBitmap != null) {
				cropBitmap = BitmapLoader.roundCorners(cropBitmap,
						cropBitmap.getWidth() / 2);
			}
			view.setImageBitmap(cropBitmap);
		}
	}

	/**
	 * isSaving is set here before the thread starts, so taps while it is true start nothing.
	 */
	final void saveShareImage() {
		if (!isSaving) {
			isSaving = true;
			new ShareImageSaveThread(this).start();
		}
	}

	/**
	 * Hides every falling view collected so far; nothing happens if showFallingViews never ran.
	 */
	private void hideSnowViews() {
		if (snowViews != null) {
			for (ImageView view : snowViews) {
				ViewVisibility.gone(view);
			}
		}
	}

	/**
	 * For each asset a local copy in icons2Dir or audioDir is used directly, and otherwise a fetch
	 * is asked for; a missing sound leaves its path null. The gift icon goes into eggBitmap, not
	 * into a view. eggInfo must be non-null.
	 */
	private void loadEggImages(ImageView eggView, Bitmap bitmap,
			ImageView hammerView) {
		if (eggView != null && !TextUtils.isEmpty(eggInfo.getEggIcon())) {
			String id = App.getFileId(eggInfo.getEggIcon());
			if (!TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, id))) {
				eggView.setImageBitmap(BitmapLoader.decodeFile(App.getFileUrlPath(App.icons2Dir, id), 1));
			} else {
				ImageLoader.getInstance().loadImageByHost(this, id, true);
			}
		}
		if (!TextUtils.isEmpty(eggInfo.getGiftIcon())) {
			String id = App.getFileId(eggInfo.getGiftIcon());
			if (!TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, id))) {
				eggBitmap = BitmapLoader.decodeFile(App.getFileUrlPath(App.icons2Dir, id), 1);
			} else {
				ImageLoader.getInstance().loadImageByHost(this, id, true);
			}
		}
		if (hammerView != null && !TextUtils.isEmpty(eggInfo.getHammerIcon())) {
			String id = App.getFileId(eggInfo.getHammerIcon());
			if (!TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, id))) {
				hammerView.setImageBitmap(BitmapLoader.decodeFile(App.getFileUrlPath(App.icons2Dir, id), 1));
			} else {
				ImageLoader.getInstance().loadImageByHost(this, id, true);
			}
		}
		if (!TextUtils.isEmpty(eggInfo.getHitSound())) {
			String id = App.getFileId(eggInfo.getHitSound());
			if (!TextUtils.isEmpty(App.getFileUrlPath(App.audioDir, id))) {
				hitSoundPath = App.getFileUrlPath(App.audioDir, id);
			} else {
				ImageLoader.getInstance().loadImageByHost(this, id, false);
				hitSoundPath = null;
			}
		}
		if (!TextUtils.isEmpty(eggInfo.getResultSound())) {
			String id = App.getFileId(eggInfo.getResultSound());
			if (!TextUtils.isEmpty(App.getFileUrlPath(App.audioDir, id))) {
				resultSoundPath = App.getFileUrlPath(App.audioDir, id);
			} else {
				ImageLoader.getInstance().loadImageByHost(this, id, false);
				resultSoundPath = null;
			}
		}
	}

	/**
	 * EventBus calls methods with this name on the main thread for posted RequestInfo events while
	 * the page is registered, from onCreate to onDestroy; only the grab-bonus event is handled.
	 */
	public void onEventMainThread(RequestInfo event) {
		switch (event.getType()) {
		case SHOW_GRAB_BONUS_RAIN:
			onGrabBonusRain(event);
			break;
		default:
			break;
		}
	}

	/**
	 * Code 0 is the only accepted result; any other code is ignored and the rain stays up.
	 */
	public void onGrabBonusRain(RequestInfo event) {
		if (event.getCode() == 0) {
			if (overlayView != null) {
				overlayView.setVisibility(View.GONE);
			}
			String key = event.getRequestId();
			String value = event.getRequestType();
			// requestId "gold" stores the amount held in requestType into gold, and any other id
			// stores it into yinbi; an amount that does not parse becomes 0. Example: ("gold",
			// "50") sets gold to 50, and the relaunched page shows 50 if yinbi is 0.
			if ("gold".equals(key)) {
				gold = NumberParser.parseIntOrDefault(value, 0);
			} else {
				yinbi = NumberParser.parseIntOrDefault(value, 0);
			}
			showRedPackageResult(true);
		}
	}
}
