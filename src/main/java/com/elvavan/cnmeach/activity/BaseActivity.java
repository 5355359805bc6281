/*
 * BaseActivity is the common base for the app's screens. In onCreate it sets up the base layout,
 * the loading dialogs and an EventBus registration, and it reports each lifecycle step to
 * ActivityTracker. EventBus delivers RequestInfo events to onEventMainThread, which picks a hook
 * by the event's handler type; most hooks are empty for subclasses to override, while a few write
 * shared App state such as the session user's data. Sharing starts at showShareDialog or
 * shareByType, which chooses a ShareHandler and resets a set of status flags; results return
 * through shareCallback, onActivityResult and a(), and are reported once by checkShareStatus or
 * checkShareStatusToast. Much of the state is static or kept on App (activityStack, Session,
 * preferences, image-cache tags), so one screen's calls change what the others see.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.floatwindow.FloatWindowManager;
import com.elvavan.cnmeach.branch.view.SlidFinishLayout;
import com.elvavan.cnmeach.callback.ActivityResultListener;
import com.elvavan.cnmeach.callback.ActivityResultReceiver;
import com.elvavan.cnmeach.callback.DialogResultListener;
import com.elvavan.cnmeach.newpack.common.DownloadHelper;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.context.LifeCycleEvent;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;
import com.elvavan.cnmeach.newpack.util.file.WifiUtil;
import com.elvavan.cnmeach.newpack.view.WaitingDialog;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import com.elvavan.cnmeach.share.ShareChannel;
import com.elvavan.cnmeach.share.ShareHandler;
import com.elvavan.cnmeach.share.ShareHandlerFactory;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.share.WeChatShare;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.Logger;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import net.rallalin.menu.http.DataCallback;
import net.dalrira.UserInfo2;
import net.dalrira.ContactInfo3;
import net.dalrira.ArticleInfo;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.RankItem;
import net.dalrira.RoomTask;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.NetRequestUtil;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;
import net.calnovan.ResultCallback;

import com.elvavan.cnmeach.share.ShareListener;

/**
 * The DataCallback list and item callbacks and the Weibo SDK response method a() are implemented
 * here; the DataCallback methods are empty unless a subclass overrides them.
 */
public class BaseActivity extends FragmentActivity implements ImageCallback,
		com.sina.weibo.sdk.api.share.f, DataCallback {

	/**
	 * Holds a single listener, so a later call replaces the earlier one. onActivityResult passes
	 * every result to it, whatever the request code, after the share handler has had the result.
	 */
	public void setEventListener(ActivityResultListener listener) {
		eventListener = listener;
	}

	/**
	 * onActivityResult passes each result to this listener through onActivityResultReceived, after
	 * eventListener and before resultReceiver.
	 */
	public void setDialogResultListener(DialogResultListener listener) {
		dialogResultListener = listener;
	}

	public void setActivityResultReceiver(ActivityResultReceiver receiver) {
		resultReceiver = receiver;
	}

	/**
	 * The device id and MAC address are read from PhoneUtil and WifiUtil and sent with oper and
	 * businessId. Any exception, including one thrown while reading those ids, is printed and
	 * swallowed, so the caller gets no sign of failure.
	 */
	public void sendNetRequest(String oper, String businessId) {
		try {
			NetRequestUtil.send(oper, PhoneUtil.getDeviceId(this),
					WifiUtil.getMacAddress2(this), businessId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the event in lifeCycleEvent before dispatching it, so the field holds the last event
	 * passed through here. In this class only onCreate calls it.
	 */
	private void setLifeCycleEvent(LifeCycleEvent event, BaseActivity activity) {
		lifeCycleEvent = event;
		ActivityTracker.getInstance().dispatchLifeCycle(event, activity);
	}

	public static MessageRecord lastMessage;
	/** The link of the last WeChat share that went out with a summary as its content. */
	public static String pendingLink;
	/**
	 * Created in onCreate by createLoadingDialog. showLoading, hideLoading and
	 * setLoadingCancelable dereference it, so they need onCreate to have run first.
	 */
	protected WaitingDialog loadingDialog;
	protected WaitingDialog defaultDialog;
	public boolean hasState;
	protected BitmapDrawable backgroundDrawable;
	public View extraView;
	protected ActivityResultListener eventListener;
	protected DialogResultListener dialogResultListener;
	/** Also hears every activity result (after the listeners above). */
	protected ActivityResultReceiver resultReceiver;
	protected ShareHandler shareHandler;
	public View rootView;
	/**
	 * Looked up from rootView by findViews. setSwipeEnabled dereferences it without a null check.
	 */
	private SlidFinishLayout slideLayout;
	/**
	 * The notice strip. hideNoticeArea does nothing at all while this is null.
	 */
	LinearLayout noticeArea;
	private Animation noticeAnimation;
	/**
	 * Static, so all screens share it. releaseActivity sets it to the finishing page's tag. The
	 * next screen to start or resume with a different pageTag calls setTagActive(true, tag) for
	 * that tag and resets the field to null, so this happens once per finished page.
	 */
	private static String lastFinishedTag = null;
	private View titleView;
	private LifeCycleEvent lifeCycleEvent;
	private View contentView;
	/**
	 * shareReady, shareAuthorized, addFriendSucceeded and shareSucceeded, together with
	 * shareInProgress, decide what checkShareStatus reports. shareByType resets them at the start
	 * of each share, and a report is made only while shareInProgress, shareAuthorized and
	 * shareReady are all true.
	 */
	boolean shareReady;
	boolean shareAuthorized;
	boolean addFriendSucceeded;
	boolean shareSucceeded;
	private boolean shareInProgress;
	/**
	 * notifyViewListener tells it about a notice dismissal (onNoticeDismissed); it may stay null.
	 */
	ActivityViewListener activityViewListener;
	/**
	 * Created in onCreate. onNewIntent hands each new intent to it with this activity as the
	 * response target.
	 */
	public com.sina.weibo.sdk.api.share.g weiboShareApi;
	/**
	 * showShareDialog fills only one of shareDialog and confirmDialog, depending on
	 * App.useNewDialog; dismissDialogs closes whichever ones are set.
	 */
	public com.elvavan.cnmeach.util.CustomDialog shareDialog;
	protected CustomDialog confirmDialog;
	/**
	 * While true, onBackPressed first hides the notice without animation and notifies
	 * activityViewListener. hideNoticeArea clears it.
	 */
	boolean noticeShowing = false;
	boolean autoLoad = true;
	/**
	 * Notice display time in milliseconds (5000 ms); currentNoticeDuration starts with the same
	 * value.
	 */
	private long noticeDuration = 5000L;
	long currentNoticeDuration = noticeDuration;
	private int defaultAnimRes = -1;

	public void onImageLoaded(ImageView view) {
	}

	/**
	 * Static request code that startChat passes to startActivityForResult; the result comes back
	 * through onActivityResult.
	 */
	protected static int chatRequestCode = 1;
	/**
	 * -1 means no custom animation is set, so hideNoticeArea loads R.anim.activity_up instead.
	 */
	private int customAnimRes = -1;
	private static boolean unusedFlag = false;
	/**
	 * When pendingRestore is set, the next onStart of any screen calls App.finishStackedActivities
	 * with pendingRestoreArg and then resets both flags (applyPendingRestore).
	 */
	public static boolean pendingRestore = false;
	public static boolean pendingRestoreArg = false;
	/**
	 * Same value as the message hideNoticeArea removes from noticeHandler before hiding.
	 */
	protected final int noticeDismissWhat = 10010;
	/**
	 * Key of this page in the image cache; onPause, onLowMemory, onExitActivity and the finish
	 * paths pass it to setTagActive. It is empty unless a subclass sets it.
	 */
	public String pageTag = "";
	public int timeoutMs = 40000;
	public boolean skipAnimation = false;
	private final String thumbsPath = "thumbs/";
	/**
	 * false between onStart and onStop. onStop sets it before calling super.
	 */
	protected boolean stopped = true;
	protected final String errorCodeA = "50108";
	public final String errorCodeB = "50203";
	protected final String errorCodeC = "50304";
	protected final String errorCodeD = "50402";
	/**
	 * Set by releaseActivity. From then on onPause no longer marks pageTag inactive, because
	 * releaseActivity has already handed the tag to lastFinishedTag.
	 */
	protected boolean finishing = false;
	public final int defaultTimeout = 20000;

	public void onCacheImageLoaded(NetworkedCacheableImageView imageview) {
	}

	/**
	 * None of these four hooks is called by this class; a subclass that overrides them calls them
	 * itself.
	 */
	protected void onPreInit() {
	}

	protected void onInitData() {
	}

	protected void onInitViews() {
	}

	protected void onPostInit() {
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// From here on every String and RequestInfo posted on the default bus reaches the
		// onEventMainThread methods. releaseActivity or onDestroy ends the registration.
		EventBus.getDefault().register(this);
		weiboShareApi = com.sina.weibo.sdk.api.share.p.a(this, "YOUR_WEIBO_APP_KEY");
		weiboShareApi.b();
		if (App.debugConfig.isDebugEnabled() && Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
		}
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.CREATE,
				this);
		setContentLayout(R.layout.base_layout);
		// The base layout is inflated a second time as rootView and becomes the window content;
		// findViews looks up its ids inside this view.
		rootView = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
		setContentView(rootView);
		setLifeCycleEvent(LifeCycleEvent.CREATE, this);
		// The loading dialog is created with animated false and the loading tip text. It must
		// exist before any showLoading or hideLoading call, including the one made by
		// releaseActivity.
		createLoadingDialog(false,
				getString(R.string.string_loadging_tips));
		createDefaultDialog();
		findViews();
		// Called last, so an override already has rootView, the looked-up views and both dialogs.
		onInitLayout();
	}

	/**
	 * Passes this activity, or null to clear it, to the slide layout's setFinishActivity.
	 * findViews must have run first.
	 */
	public void setSwipeEnabled(boolean enabled) {
		if (enabled) {
			slideLayout.setFinishActivity(this);
		} else {
			slideLayout.setFinishActivity(null);
		}
	}

	@Override
	protected void onStart() {
		// Runs first so that a pending request to close stacked screens is handled before this
		// screen reports START.
		applyPendingRestore();
		// Example: page B (pageTag "B") finishes and A comes back. releaseActivity left "B" in
		// lastFinishedTag, so A's onStart calls setTagActive(true, "B") and resets the field. If
		// the tag equals this page's own tag, the field is left as it is.
		if (!TextUtils.isEmpty(lastFinishedTag)
				&& !pageTag.equals(lastFinishedTag)) {
			App.fromContext(this).getImageCache().setTagActive(true, lastFinishedTag);
			lastFinishedTag = null;
		}
		stopped = false;

		// A pending kick notice is shown as one centred toast (operator name, message text, then
		// App.kickedFrom) unless its kick privilege is "off". It is cleared either way, so only
		// the first screen to start handles it.
		if (App.kickNotice != null) {
			if (!App.kickNotice.getKickPrivilege().equals("off")) {
				ToastUtil.getInstance().showCenterToast(
						App.kickNotice.getOperatorName()
								+ getString(R.string.chat_main_hicked_msg_with_open_kick_privilege)
								+ App.kickedFrom);

			}

			App.kickNotice = null;
		}
		super.onStart();
		ActivityTracker.getInstance()
				.dispatchLifeCycle(LifeCycleEvent.START, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		weiboShareApi.a(intent, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same lastFinishedTag handling as in onStart, for a return that resumes this screen
		// without restarting it.
		if (!TextUtils.isEmpty(lastFinishedTag)
				&& !pageTag.equals(lastFinishedTag)) {
			App.fromContext(this).getImageCache().setTagActive(true, lastFinishedTag);
			lastFinishedTag = null;
		}
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.RESUME,
				this);
		// Message 0, queued below, is removed again by onDestroy; message 1 is not removed there.
		messageHandler.sendEmptyMessageDelayed(1, 200L);
		// Foreground registration is skipped when no service instance exists. ActivityTracker
		// (RESUME above) already keeps the current activity, so only the flag is set here.
		if (LooveeService.instance != null) {
			LooveeService.foreground = true;
			if (needReconnect) {
				messageHandler.sendEmptyMessageDelayed(0, 1000L);
			}
		}

		// Called on both resume and pause, so the float window is rescheduled each time a screen
		// becomes or stops being foreground.
		FloatWindowManager.getInstance().scheduleUpdate(App.appContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks this page's images inactive while it is only paused. A finishing page skips this,
		// since releaseActivity has already passed its tag to lastFinishedTag.
		if (!finishing) {
			App.fromContext(this).getImageCache().setTagActive(false, pageTag);
		}
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.PAUSE,
				this);

		FloatWindowManager.getInstance().scheduleUpdate(App.appContext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.DESTROY,
				this);
		// Drops the delayed message 0 queued by onResume, so it cannot reach a destroyed screen.
		messageHandler.removeMessages(0);
		// The isRegistered check matters because releaseActivity may already have unregistered
		// this activity on finish.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// Screens that never unregister their receivers themselves rely on this call; overrides
		// catch a second unregister.
		unregisterReceivers();
		// unbindDrawables is empty here; a subclass override runs after the registrations have
		// ended.
		unbindDrawables(rootView);
		// Detaches the background drawable's callback, so the drawable no longer refers to the
		// content view; the view reference is then dropped and a collection is requested.
		if (contentView != null && contentView.getBackground() != null) {
			contentView.getBackground().setCallback(null);
		}
		contentView = null;
		System.gc();
	}

	@Override
	protected void onStop() {
		// Set before super.onStop, so the flag is already true during the subclass and tracker
		// STOP handling.
		stopped = true;
		super.onStop();
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.STOP,
				this);
		// The notice is hidden at once, without animation and without telling
		// activityViewListener.
		hideNoticeArea(false, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// 24 and 25 are KeyEvent.KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN. When
		// App.volumeKeysDisabled is set, every key goes straight to super.
		if (!App.volumeKeysDisabled) {
			switch (keyCode) {
			case 24: // '\030'
				if (LooveeService.instance != null
						&& LooveeService.audioManager != null) {
					// adjustStreamVolume(3, 1, 5) raises AudioManager.STREAM_MUSIC one step; flags
					// 5 are FLAG_SHOW_UI (1) plus FLAG_PLAY_SOUND (4). The key is consumed only
					// when the service and its audio manager exist; otherwise it falls through to
					// super.
					LooveeService.audioManager.adjustStreamVolume(3, 1, 5);
					return handled;
				}
				break;

			case 25: // '\031'
				if (LooveeService.instance != null
						&& LooveeService.audioManager != null) {
					// The same call with direction -1, which lowers the music stream one step.
					LooveeService.audioManager.adjustStreamVolume(3, -1, 5);
					return handled;
				}
				break;

			default:
				break;
			}
		}
		handled = super.onKeyDown(keyCode, event);
		return handled;
	}

	@Override
	public void finish() {
		// super.finish comes before releaseActivity, so isFinishing() already returns true while
		// the release steps run.
		super.finish();
		releaseActivity();
		// Exit transition: the leaving screen fades out while the returning one moves left to
		// right.
		overridePendingTransition(R.anim.fade_out, R.anim.activity_left_to_right);
	}

	/**
	 * Does the same bookkeeping as finish() but leaves the system's default transition.
	 */
	public void finishWithoutAnim() {
		super.finish();
		releaseActivity();
	}

	protected void startActivityClearTop(Intent intent) {
		// setFlags replaces any flags already on the intent, unlike addFlags in startChat.
		if (intent != null)
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Unlike startActivityClearTop, this keeps the intent's own flags.
	 */
	public void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A result is passed to each of these receivers that is set: the share handler first, so
		// share SDK results such as authorization reach it, then eventListener,
		// dialogResultListener and resultReceiver. None of them is filtered by request code.
		super.onActivityResult(requestCode, resultCode, intent);
		if (shareHandler != null)
			shareHandler.onActivityResult(requestCode, resultCode, intent);
		if (eventListener != null)
			eventListener.onActivityResult(requestCode, resultCode, intent);
		if (dialogResultListener != null)
			dialogResultListener.onActivityResultReceived(requestCode, resultCode, intent);
		if (resultReceiver != null)
			resultReceiver.onIgnoredResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		// The notice is closed without animation and activityViewListener is told before the
		// normal back handling runs.
		if (noticeShowing)
			hideNoticeArea(false, true);
		super.onBackPressed();
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver broadcastreceiver,
			IntentFilter intentfilter) {
		return super.registerReceiver(broadcastreceiver, intentfilter);
	}

	protected void onInitLayout() {
	}

	public void onScrollListenerAttached(AbsListView abslistview) {
	}

	/**
	 * Replaces any scroll listener the list already has with a BaseScrollListener bound to this
	 * activity.
	 */
	public void setScrollListener(AbsListView abslistview) {
		abslistview.setOnScrollListener(new BaseScrollListener(this));
	}

	/**
	 * The URL is built from scheme http, host, a colon, port, the MediaServerMblove proxy path,
	 * and then PropsServlet when props is true or PhotoServlet otherwise, ending with a slash.
	 * When App.imageServerConfig is null the built-in host and port are used.
	 */
	public static String buildServletUrl(boolean props) {
		String host = "img1.example";
		String port = "8080";
		if (App.imageServerConfig != null) {
			host = App.imageServerConfig.getMediaHost();
			port = App.imageServerConfig.getMediaPort();
		}
		return (new StringBuilder(String.valueOf("http://")))
				.append(host)
				.append(":")
				.append(port)
				.append("/MediaServerMblove/servlet/Proxy")
				.append((new StringBuilder()).append(props ? "/PropsServlet/"
						: "/PhotoServlet/").toString()).toString();
	}

	private void findViews() {
		slideLayout = (SlidFinishLayout) rootView
				.findViewById(R.id.content_layout);
		noticeArea = (LinearLayout) rootView
				.findViewById(R.id.notice_area);
	}

	/**
	 * Inflating with a null parent drops the layout params of the XML root, so MATCH_PARENT params
	 * are set on the view explicitly. The content is added and swipe-to-finish enabled only when
	 * slideLayout has been found; otherwise the view is inflated but left unattached.
	 */
	public void setContentLayout(int layoutResId) {
		LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = layoutinflater.inflate(layoutResId, null);
		if (contentView != null) {
			contentView
					.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			if (slideLayout != null) {
				slideLayout.addView(contentView);
				setSwipeEnabled(true);
			}
		}
	}

	protected void onInitExtras() {
	}

	protected void cancelNotification(int id) {
		// Cancels through the shared App.notificationManager; an id with no notification showing
		// is ignored by the platform.
		App.notificationManager.cancel(id);
	}

	public void startActivityWithSlide(Intent intent) {
		// Goes through startActivityClearTop, so the intent's flags are replaced by
		// FLAG_ACTIVITY_CLEAR_TOP alone.
		startActivityClearTop(intent);
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.fade_out);
	}

	/**
	 * As startActivityWithSlide, but the caller supplies the enter and exit animation resources.
	 */
	public void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim) {
		startActivityClearTop(intent);
		overridePendingTransition(enterAnim, exitAnim);
	}

	public void startActivityForResultWithAnim(Intent intent, int requestCode) {
		// The same slide-in animation as startActivityWithAnim, applied after
		// startActivityForResult.
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.fade_out);
	}

	/**
	 * animate slides the notice out; notifyListener notifies activityViewListener, but only on the
	 * non-animated path; the animated path ends in animEndListener. The pending auto-dismiss
	 * message 10010 is removed first, so it cannot fire after a manual hide.
	 */
	protected void hideNoticeArea(boolean animate, boolean notifyListener) {
		if (noticeArea != null) {
			noticeHandler.removeMessages(10010);
			noticeShowing = false;
			if (animate) {
				if (customAnimRes != -1)
					noticeAnimation = AnimationUtils.loadAnimation(this,
							customAnimRes);
				else
					noticeAnimation = AnimationUtils.loadAnimation(this,
							R.anim.activity_up);
				// On this path the visibility is not changed here; what happens when the animation
				// ends is left to animEndListener.
				noticeAnimation.setAnimationListener(animEndListener);
				noticeArea.startAnimation(noticeAnimation);
			} else {
				// onStop comes here with notifyListener false, and onBackPressed with true.
				noticeArea.setVisibility(View.GONE);
				if (notifyListener)
					notifyViewListener();
			}
		}
	}

	private void notifyViewListener() {
		if (activityViewListener != null)
			activityViewListener.onNoticeDismissed();
	}

	/**
	 * Share response from the Weibo SDK: a response whose b is 0 goes to onShareSuccess; 2 shows
	 * the share-failed error dialog with an empty second message; any other value is ignored.
	 */
	@Override
	public void a(com.sina.weibo.sdk.api.share.c_2 baseresponse) {
		switch (baseresponse.b) {
		case 0:
			onShareSuccess();
			break;
		case 2:
			showErrorDialog(getString(R.string.string_share_fail), "");
			break;
		default:
			break;
		}
	}

	public void onShareSuccess() {
		// Reports to the same shareCallback that the share handlers and WeChatShare use, with
		// result code 3.
		shareCallback.onResult(3);
	}

	public void setTitleView(View view) {
		titleView = view;
	}

	/**
	 * Shows or hides the title view handed in by setTitleView; nothing happens when none was set.
	 * TitleBarActivity shows or hides its own title bar instead.
	 */
	public void setTitleBarVisible(boolean visible) {
		if (titleView != null) {
			titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Window setup, called in onCreate before the content is set. false makes the page full screen
	 * (no status bar, as the game pages want); true keeps the normal window.
	 */
	public void initWindow(boolean showStatusBar) {
		if (showStatusBar) {
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/** The normal window: the same as initWindow(true). */
	public void initWindow() {
		initWindow(true);
	}

	/**
	 * View-setup hook: screens override it and call it themselves from onCreate (often with null);
	 * the base does nothing.
	 */
	protected void initView(View view) {
	}

	/** Hides the soft keyboard of this screen, whichever view has the focus. */
	public void hideInputPanel() {
		android.view.inputmethod.InputMethodManager imm =
				(android.view.inputmethod.InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// Uses the decor view when nothing has focus, so there is still a window token to hide the
		// keyboard from.
		View target = focus != null ? focus : getWindow().getDecorView();
		if (imm != null && target != null) {
			imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
		}
	}

	/** Called (message 20000 of messageHandler) when a chat room's wait runs out; the base does nothing. */
	public void onChatRoomTimeout() {
	}

	/** The ImageView with this id shows the image resource; nothing happens when there is no such view. */
	public void setImageResourceById(int viewId, int resId) {
		View view = findViewById(viewId);
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		}
	}

	public void dismissDialogs() {
		// Acts only while the activity is not finishing; each dialog is closed only if it was
		// created.
		if (!isFinishing()) {
			if (shareDialog != null)
				shareDialog.dismiss();
			if (confirmDialog != null)
				confirmDialog.dismissDialog();
		}
	}

	public void startChat(UserInfo2 chatuser) {
		Intent intent = new Intent();
		// The user goes under the extra "info"; addFlags keeps any flags already on the intent,
		// unlike startActivityClearTop.
		intent.putExtra("info", chatuser);
		intent.setClass(this, ChatMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// ChatMain is started for a result with chatRequestCode and the slide-in animation.
		startActivityForResultWithAnim(intent, chatRequestCode);
	}

	public void showShareDialog(ArrayList avilibleTypes,
			ShareParams params, boolean b, boolean s,
			String path, String rawText) {
		// A null or empty list shows nothing.
		if (avilibleTypes == null || avilibleTypes.size() < 1)
			return;
		int avilibleCount = avilibleTypes.size();
		// One slot more than the channels, for the cancel item. Example: three channels give a
		// four-item array, with the channel labels at 0 to 2 and cancel at 3.
		String shareContentItems[] = new String[avilibleCount + 1];
		for (int i = 0; i < avilibleCount; i++) {
			// A null entry ends the method before any dialog is built, even if earlier labels were
			// filled.
			if (avilibleTypes.get(i) == null) {
				return;
			}
			shareContentItems[i] = ((ShareChannel) avilibleTypes.get(i)).label;
		}

		shareContentItems[avilibleCount] = getString(R.string.string_cancel);
		// The old dialog also gets its own negative button and dismiss callback; the new list
		// dialog relies on the cancel item only.
		if (!App.useNewDialog) {
			String title = getString(R.string.string_weibo_share_dialog_title);
			shareDialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, title,
					shareContentItems);
			shareDialog.setNegativeText(getString(R.string.dialog_cancel));
			shareDialog.setNegativeListener(new ShareDialogDismissCallback(this));
			// The item callback gets the original list and all share arguments, so the index
			// picked can be mapped back to its ShareChannel and passed on to the share call.
			shareDialog.setItemsListener(new ShareItemClickCallback(this,
					avilibleTypes, params, b, s, path, rawText));
			shareDialog.show();
			return;
		}
		confirmDialog = CustomDialog.newListDialog(this, false,
				shareContentItems);
		confirmDialog
				.setTitleText(getString(R.string.string_weibo_share_dialog_title));
		confirmDialog.setItemSelectListener(new ShareItemSelectCallback(this,
				avilibleTypes, params, b, s, path, rawText));
		confirmDialog.showDialog();
	}

	public void authorize(Activity activity,
			ShareListener weiboauthlistener) {
		// Nothing happens when App.checkNetwork() fails. Handler id 4 is the same one shareByType
		// uses for shareApp 2.
		if (App.checkNetwork()) {
			// Kept in shareHandler, so onActivityResult passes the authorization result to it.
			shareHandler = ShareHandlerFactory.getHandler(this, 4);
			if (shareHandler != null)
				shareHandler.authorize(activity, weiboauthlistener);
		}
	}

	public void shareByType(int shareApp, ShareParams params, boolean f,
			boolean s, String path, String rawText) {
		// Returns without any feedback when there is no network.
		if (!App.checkNetwork())
			return;
		// Note the order: s sets followFlag and f sets addFriendFlag; path is kept as
		// shareSubject.
		followFlag = s;
		addFriendFlag = f;
		shareSubject = path;
		String tencentType = null;
		boolean isWeiXinShare = false;
		// shareApp maps to a factory id: 0 to 2, 1 to 3, 2 to 4, 3 to 1, 4 and 5 to 5 (the WeChat
		// path), and 11 to 11 with no channel label. Any other value clears shareHandler, and
		// nothing is shared.
		switch (shareApp) {
		case 0:
			tencentType = "facebook";
			shareHandler = ShareHandlerFactory.getHandler(this, 2);
			break;

		case 1: // '\001'
			tencentType = "twitter";
			shareHandler = ShareHandlerFactory.getHandler(this, 3);
			break;

		case 2: // '\002'
			tencentType = "新浪微博";
			shareHandler = ShareHandlerFactory.getHandler(this, 4);
			break;

		case 3: // '\003'
			tencentType = "QQ空间";
			shareHandler = ShareHandlerFactory.getHandler(this, 1);
			break;
		case 5: // '\005'
		case 4: // '\004'
			tencentType = "微信";
			shareHandler = ShareHandlerFactory.getHandler(this, 5);
			isWeiXinShare = true;
			break;

		case 11:
			shareHandler = ShareHandlerFactory.getHandler(this, 11);
			break;
		default:
			tencentType = "null";
			shareHandler = null;
			break;
		}
		if (shareHandler != null) {
			// shareType is only updated when a handler was found, so it keeps the last shareApp
			// that had one.
			shareType = shareApp;
			// Records an analytics event with the channel label and a value chosen by followFlag.
			EventTracker.onEvent(this, "WEIBO_SHARE",
					new String[] { "途径", "是否关注" },
					new String[] { tencentType, followFlag ? "是" : "否" });
			// msg comes from ShareUtils.buildShareText unless params.rawText is non-empty, which
			// takes precedence. Note that params.rawText feeds the message, while the rawText
			// argument feeds the content.
			String msg = ShareUtils.buildShareText(shareApp, params);
			if (!TextUtils.isEmpty(params.rawText)) {
				msg = params.rawText;
			}
			// Type 4 shares append the user's share URL to the message, but only while the session
			// has dating info.
			if (params.type == 4
					&& App.Session.getDatingInfo() != null)
				msg = (new StringBuilder(String.valueOf(msg)))
						.append(ShareUtils.getUserShareUrl())
						.toString();
			if (isWeiXinShare) {
				// Every WeChat share takes the image-URL path below, whatever the caller set.
				params.useDefaultImage = true;
				// Types 9 and 1 replace rawText with a share URL built from linkUrl, or with the
				// fixed fallback when linkUrl is empty. Type 14 uses params.note. Other types keep
				// the rawText passed in.
				if (params.type != 9 && params.type != 1) {
					if (params.type == 14) {
						rawText = params.note;
					}
				} else if (!TextUtils.isEmpty(params.linkUrl)) {
					rawText = ShareUtils.buildShareUrl(params.linkUrl);
				} else {
					rawText = "http://www.example";
				}
			}

			// All result flags are cleared first, so values left from the previous share cannot
			// trigger a report.
			shareReady = false;
			shareAuthorized = false;
			addFriendSucceeded = false;
			shareSucceeded = false;
			shareInProgress = true;
			isSharing = true;

			// shareReady starts true only when no follow was requested, and shareAuthorized starts
			// false, so checkShareStatus reports nothing until the share callbacks set the missing
			// flags.
			shareReady = !followFlag;
			shareAuthorized = false;

			// Types 12 and 13 leave a preference flag that checkShareStatus reads after a
			// successful, authorized share to send postShareDone with "appoint" or "homepage";
			// postShareDone clears both flags.
			if (params.type == 12) {
				App.preferences
						.edit()
						.putBoolean("notifyShareUnlockDatingSceneRequest", true)
						.commit();
			}
			if (params.type == 13) {
				App.preferences
						.edit()
						.putBoolean("notifyShareUnlockPersonalBgRequest", true)
						.commit();
			}

			String content;
			// When a WeChat share has a summary, the summary becomes the content and the link is
			// kept in pendingLink.
			if (isWeiXinShare && !TextUtils.isEmpty(params.linkSummary)) {
				pendingLink = rawText;
				content = params.linkSummary;
			} else {
				content = rawText;
			}

			if (isWeiXinShare) {
				// WeChat shares count as ready at once, even when a follow was requested.
				shareReady = true;
				// shareApp 5 goes through WeChatShare as a web page with a 150 by 150 thumbnail
				// and returns here; shareApp 4 continues to the handler below.
				if (shareApp == 5) {
					new WeChatShare().setCallback(shareCallback)
							.shareWebPage(msg, content, 150, 150);
					return;
				}
			}
			// useDefaultImage chooses shareImageUrl over shareLocalImage. Both get followFlag and
			// the same shareCallback.
			if (params.useDefaultImage) {
				shareHandler.shareImageUrl(this, msg, content,
						followFlag, shareCallback);
			} else {
				shareHandler.shareLocalImage(this, msg, content, followFlag,
						shareCallback);
			}
		}
	}

	/**
	 * A target of the show share dialog was picked (1 to 4; App.shareType already names it): the
	 * share text is asked of the server, and its answer (notifyGetTaskShareTextResult) is shared to
	 * that target.
	 */
	public void selectShareTarget(int target) {
		// The target argument is not put into the broadcast; only the isTaskTxt extra, set to
		// false, goes out.
		Intent intent = new Intent(NotifyActions.actionRequestTaskShareText);
		intent.putExtra("isTaskTxt", false);
		sendBroadcast(intent);
	}

	/**
	 * A popup (PopupFactory) now shows over this screen; App.isShowingPopup says so until it is
	 * dismissed.
	 */
	public void onPopupShown() {
		App.isShowingPopup = true;
	}

	public void onPopupDismissed() {
		App.isShowingPopup = false;
	}

	/**
	 * The voice recording popup of this screen was closed (RecordController); a screen that
	 * changes its layout for the popup puts it back here.
	 */
	public void onRecordPopupDismissed() {
	}

	public void shareSimple(int shareApp, ShareParams params, String shareContent) {
		// Shares with neither add-friend nor follow and no subject; shareContent becomes the
		// rawText argument of shareByType.
		shareByType(shareApp, params, false, false, null, shareContent);
	}

	/**
	 * Last shareApp that shareByType found a handler for; -1 until then.
	 */
	int shareType = -1;
	/**
	 * One callback object for this screen, used by every handler, by WeChatShare and by
	 * onShareSuccess.
	 */
	private ShareListener shareCallback = new ShareResultCallback(this);

	/**
	 * checkShareStatus posts to it: arg1 1 for the add-friend result and arg1 2 for the share
	 * result, with shareCode in arg2.
	 */
	private Handler resultHandler = new ErrorCodeBroadcastHandler(this);
	/**
	 * checkShareStatusToast sends it an empty message 0 after a successful share.
	 */
	private Handler successHandler = new TaskFinishHandler(this);
	ResultCallback taskCallback = new BaseActivityNetCallback(this);

	/**
	 * The task a share is done for, or null for an ordinary share: with one, the share result is
	 * reported by checkShareStatusToast and a success asks the server to finish that task
	 * (TaskFinishHandler), whose answer reaches onShareSucceeded.
	 */
	public String shareTaskType;

	private void postShareDone(String type) {
		ArrayList<RequestParam> params = new ArrayList<RequestParam>();
		// A single parameter named "type" carries the unlock kind.
		RequestParam param = new RequestParam("type");
		param.setValue(type);
		params.add(param);
		// The packet's namespace is also used to look up its module name through
		// NamespaceModuleMap.
		PacketSender.send(PacketSender.buildPacket(params,
				NamespaceModuleMap.getInstance().getModuleName(
						"jabber:moblove:share:done"),
				"jabber:moblove:share:done"));
		// BaseActivityRunnable is queued on messageHandler one second after the packet is sent.
		messageHandler.postDelayed(new BaseActivityRunnable(this), 1000L);

		// Both unlock flags are cleared so that a later share does not report the unlock again.
		App.preferences
				.edit()
				.putBoolean("notifyShareUnlockPersonalBgRequest", false)
				.commit();
		App.preferences
				.edit()
				.putBoolean("notifyShareUnlockDatingSceneRequest", false)
				.commit();
	}

	public void onShareResult() {
	}

	/** A share has started (the share SDK reported its start); the base does nothing. */
	public void onShareStarted() {
	}

	/**
	 * A task share succeeded: the server finished the task (taskCallback) or the share of a task
	 * was reported a success; the base does nothing.
	 */
	public void onShareSucceeded() {
	}

	/** A task share failed; the base does nothing. */
	public void onShareFailed() {
	}

	/**
	 * Run one second after the share-done packet (postShareDone): the server has unlocked what the
	 * share was for (the personal background or the dating scene), so the user's info is asked
	 * for again.
	 */
	void handleDelayedAction() {
		if (LooveeService.controller != null) {
			LooveeService.controller.requestUserInfo();
		}
	}

	// Reports the outcome once the share and the optional follow have both returned.
	synchronized void checkShareStatus() {
		int vt = 0;
		// This unlock check runs on every call where both flags are true, even after the share was
		// reported. "homepage" wins when both preference flags are set.
		if (shareAuthorized && shareSucceeded) {
			if (App.preferences.getBoolean(
					"notifyShareUnlockPersonalBgRequest", false))
				postShareDone("homepage");
			else if (App.preferences.getBoolean(
					"notifyShareUnlockDatingSceneRequest", false))
				postShareDone("appoint");
		}
		if (shareInProgress && shareAuthorized && shareReady) {
			// Clearing shareInProgress makes the report below run once per share.
			shareInProgress = false;
			isSharing = false;

			// With add-friend requested, a successful add-friend result is posted at once and the
			// share result 2000 ms later so the two don't overlap. Example: both succeed, so arg1
			// 1 goes now and arg1 2 after 2000 ms; if add-friend failed, a toast is shown and the
			// share result goes with no delay.
			if (addFriendFlag) {

				if (addFriendSucceeded) {
					Message msg = new Message();
					msg.arg1 = 1;
					msg.arg2 = shareCode;
					resultHandler.sendMessage(msg);
					vt = 2000;
				} else {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_add_friend_fail));
				}
				if (shareSucceeded) {
					Message msg = new Message();
					msg.arg1 = 2;
					msg.arg2 = shareCode;
					resultHandler.sendMessageDelayed(msg, vt);
				} else {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_share_fail));
				}
			} else if (shareSucceeded && addFriendSucceeded) {

				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_get_share_success));
			} else {

				// Otherwise the follow outcome (when a follow was requested) and then the share
				// outcome each get their own toast.
				if (followFlag) {
					if (addFriendSucceeded) {
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_get_create_friend_success));

					} else {
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_add_friend_fail));

					}
				}
				if (shareSucceeded) {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_get_share_success));
				} else {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_share_fail));
				}
			}
		}
	}

	synchronized void checkShareStatusToast() {
		// The same gate as checkShareStatus, used for task shares (shareTaskType); it clears
		// shareInProgress so it reports only once.
		if (shareInProgress && shareAuthorized && shareReady) {
			shareInProgress = false;
			isSharing = false;
			if (shareSucceeded) {

				// Success is shown as a short plain Toast and failure as a centred toast; on
				// success successHandler is also told.
				Toast info = Toast.makeText(this,
						getString(R.string.string_get_share_success),
						Toast.LENGTH_SHORT);
				info.show();
				successHandler.sendEmptyMessage(0);
			} else {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_share_fail));
			}
		}
	}

	/** The channel name the finish-task request names for a share type (2, 3, 4), or null. */
	String getTaskResult(int shareType) {
		String platformName = null;
		switch (shareType) {
		case 2: // '\002'
			platformName = "WEIBO";
			break;

		case 3: // '\003'
			platformName = "QQ";
			break;

		case 4: // '\004'
			platformName = "WEIXIN";
			break;

		default:
			break;
		}
		return platformName;
	}

	/**
	 * Set from the path argument of shareByType.
	 */
	String shareSubject = null;

	/** True from the start of a share until its result has been reported. */
	boolean isSharing = false;
	private boolean addFriendFlag = false;
	private boolean followFlag = false;
	private int shareCode = 0;
	private final int shareTimeout = 20000;
	private String savedText = null;
	private final int defaultCount = 0;
	/**
	 * removeNoticeMessages clears its message 0.
	 */
	private Handler timeoutHandler = new NoticeTimeoutHandler(this);
	/** Told (onDone) when entering a chat room timed out (timeoutHandler); may stay null. */
	SimpleCallback chatRoomCallback;
	/** Cleared when the new-version dialog is answered (and by screens that start afresh). */
	boolean updateChecking = false;
	/**
	 * A list of unique tags: addActiveTag ignores duplicates, and releaseActivity clears the list.
	 */
	private ArrayList activeTags = new ArrayList();
	/**
	 * Gets message 10010, which hideNoticeArea removes before a manual hide.
	 */
	Handler noticeHandler = new NoticeHandler(this);
	private Animation.AnimationListener animEndListener = new NoticeAnimationListener(
			this);
	/**
	 * onResume queues messages 1 and 0 here, postShareDone posts its delayed runnable, and
	 * onDestroy removes message 0.
	 */
	public Handler messageHandler = new ActivityMessageHandler(this);

	/**
	 * When true, onResume sends message 0 (the service's pending dialog is asked for again) one
	 * second after the page resumes. The service has no such flag; nothing sets it today.
	 */
	public static boolean needReconnect = false;

	protected void downloadUpdate() {
		// App.updateDownloading stops a second download from starting; while it is set, the user
		// gets a toast instead. The flag is set before the download starts and is not cleared
		// here.
		if (App.updateDownloading) {
			ToastUtil.getInstance().showCenterToast(
					"正在后台下载更新");
		} else {
			App.updateDownloading = true;
			// The file is named after the latest version plus ".apk" and saved in App.apksDir.
			// App.imageServerConfig must be non-null here.
			DownloadHelper
					.startDownload(
							this,
							App.imageServerConfig.getUpdateUrl(),
							App.apksDir,
							(new StringBuilder(String
									.valueOf(App.imageServerConfig.getLatestVersion())))
									.append(".apk")
									.toString());
		}
	}

	/**
	 * A skipped (not forced) update with no service dialog waiting: the user goes on to the
	 * account screen, and the other pages are closed.
	 */
	void exitToLogin() {
		startActivityWithAnim(new Intent(this, GetAccountActivity.class));
		finishSpecActivities();
	}

	public void refreshOnUi() {
		// Hands VersionUpdateTask to the UI thread, so onNewVersionFound may be called from any
		// thread.
		runOnUiThread(new VersionUpdateTask(this));
	}

	public void onStartLoad() {
	}

	/** A screen hears that it has sent a request and shown the loading dialog. */
	public void onRequestSent() {
	}

	/** The service calls it on every page of the stack after the connection state changed. */
	public void refresh() {
	}

	/** The top page (unless it is the chat) hears that a chat partner's data changed. */
	public void onChatUserUpdate(UserInfo2 user) {
	}

	/** Called when a newer version is known (the service used to call it through a listener). */
	public void onNewVersionFound() {
		App.hasNewVersion = true;
		refreshOnUi();
	}

	public void removeNoticeMessages() {
		timeoutHandler.removeMessages(0);
	}

	public String stripAtSuffix(String userName) {
		if (TextUtils.isEmpty(userName))
			userName = "";
		else if (userName.contains("@"))
			userName = userName != null && userName.length() > 0 ? userName
					.substring(0, userName.indexOf("@")) : "";
		return userName;
	}

	public void showView(View view) {
		if (view != null)
			view.setVisibility(View.VISIBLE);
	}

	public void setInvisible(View view) {
		if (view != null)
			view.setVisibility(View.INVISIBLE);
	}

	public void goneView(View view) {
		if (view != null)
			view.setVisibility(View.GONE);
	}

	public void hideViewById(int vid) {
		// findViewById runs twice, once for the check and once for the change; the result is the
		// same as goneViewById.
		if (findViewById(vid) != null)
			findViewById(vid).setVisibility(View.GONE);
	}

	/**
	 * Returns the index of the first element whose isActive() is true, or -1. Example: a list
	 * whose active entry is at position 2 gives 2, and an empty list gives -1. Each element must
	 * be a ContactInfo3, and a null list throws.
	 */
	protected int findActiveContactIndex(ArrayList contacts) {
		int i = 0;
		do {
			if (i >= contacts.size())
				return -1;
			if (((ContactInfo3) contacts.get(i))
					.isActive())
				return i;
			i++;
		} while (true);
	}

	protected void onCreateViews() {
	}

	protected void onBindData() {
	}

	protected void onRegisterListeners() {
	}

	protected void onReleaseResources() {
	}

	/**
	 * A screen unregisters the receivers it registered here; onDestroy calls it, and a screen may
	 * also call it earlier itself (from finish), so overrides must tolerate a second call.
	 * Overrides call super first.
	 */
	protected void unregisterReceivers() {
	}

	@Override
	public void onPagedListLoaded(ArrayList arraylist, int i, int j) {
	}

	@Override
	public void onListLoaded(ArrayList list, int i) {
	}

	@Override
	public void onItemLoaded(RoomTask item, int i) {
	}

	@Override
	public void onListUpdated(ArrayList list, int i) {
	}

	@Override
	public void onItemUpdated(RoomTask item, int i) {
	}

	@Override
	public void onError() {
	}

	public void onPageShown() {
	}

	protected void onPageHidden() {
	}

	/**
	 * Both INVISIBLE and GONE count as not visible, and a null view gives false.
	 */
	public boolean isVisible(View v) {
		if (v != null)
			return v.getVisibility() == View.VISIBLE;
		else
			return false;
	}

	public boolean isVisibleById(int vid) {
		return isVisible(findViewById(vid));
	}

	public void showById(int vid) {
		if (findViewById(vid) != null)
			findViewById(vid).setVisibility(View.VISIBLE);
	}

	public void goneViewById(int vid) {
		if (findViewById(vid) != null)
			findViewById(vid).setVisibility(View.GONE);
	}

	protected void setInvisibleById(int vid) {
		if (findViewById(vid) != null)
			findViewById(vid).setVisibility(View.INVISIBLE);
	}

	public void setInvisibleView(View va) {
		if (va != null)
			va.setVisibility(View.INVISIBLE);
	}

	public void setBackgroundById(int vid, BitmapDrawable va) {
		// Uses the pre-API-16 setBackgroundDrawable call; a null drawable removes the background.
		if (findViewById(vid) != null)
			findViewById(vid).setBackgroundDrawable(va);
	}

	public void setBackgroundResById(int vid, int resId) {
		if (findViewById(vid) != null)
			findViewById(vid).setBackgroundResource(resId);
	}

	public void setBackgroundRes(View v, int resId) {
		if (v != null)
			v.setBackgroundResource(resId);
	}

	public void setClickById(int vid, android.view.View.OnClickListener l) {
		if (findViewById(vid) != null)
			findViewById(vid).setOnClickListener(l);
	}

	/**
	 * Tapping the view closes this screen.
	 */
	public void setBackView(View view) {
		setClick(view, new BackViewClickListener(this));
	}

	/**
	 * Lets go of the image a view shows, so the bitmap can be collected.
	 */
	public void recycleImageView(NetworkedCacheableImageView view) {
		if (view != null) {
			view.setImageDrawable(null);
		}
	}

	public void setClick(View v, android.view.View.OnClickListener l) {
		if (v != null)
			v.setOnClickListener(l);
	}

	/**
	 * A missing view (NullPointerException) or a view that is not a TextView (ClassCastException)
	 * is printed and ignored, so the call silently does nothing.
	 */
	public void setTextById(int vid, String text) {
		TextView va;
		try {
			va = (TextView) findViewById(vid);
			va.setText(text);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void setTextResById(int vid, int strId) {
		TextView va;
		try {
			va = (TextView) findViewById(vid);
			va.setText(strId);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Empty or null text leaves the view's text and visibility as they were; non-empty text is set
	 * and the view is also made visible.
	 */
	public void setTextIfNotEmpty(TextView view, String text) {
		try {
			if (!TextUtils.isEmpty(text)) {
				view.setText(text);
				view.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setTextRes(TextView v, int strId) {
		try {
			v.setText(strId);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void onBeforeStart() {

	}

	public void onAfterStart() {

	}

	/**
	 * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example, "#FF0000" gives
	 * opaque red. A bad string throws IllegalArgumentException, which is printed and ignored like
	 * a missing view.
	 */
	public void setTextColorById(int vid, String color) {
		TextView v;
		try {
			v = (TextView) findViewById(vid);
			v.setTextColor(Color.parseColor(color));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void createLoadingDialog(boolean animated, String msg) {
		// Replaces the dialog made in onCreate; a dialog that was already showing is not dismissed
		// here.
		loadingDialog = new WaitingDialog(this, animated, msg);
	}

	public void createDefaultDialog() {
		defaultDialog = new WaitingDialog(this);

	}

	public void showLoading() {
		loadingDialog.showWaiting();
	}

	/** The centred loading wheel while request requestCode is pending; hideLoading ends it. */
	public void showCenterLoadingDialog(int requestCode) {
		showLoading();
	}

	public void hideLoading() {
		loadingDialog.dismissWaiting();
	}

	public void setLoadingCancelable(boolean cancelable) {
		// Sets both touch cancelling and back-key cancelling to the same value.
		loadingDialog.setCancelable(cancelable);
		loadingDialog.setBackCancelable(cancelable);
	}

	public void setWaitingFlag(boolean waiting) {
		// Writes updateChecking, which the new-version dialog handling also clears.
		updateChecking = waiting;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// The page's image tag is marked inactive and the Universal Image Loader memory cache is
		// cleared. In debug builds a centred toast with pageTag is shown as well.
		App.fromContext(this).getImageCache().setTagActive(false,
				pageTag);
		if (App.debugConfig.isDebugEnabled()) {
			ToastUtil
					.getInstance()
					.showCustomCenterToast(
							(new StringBuilder(String.valueOf(pageTag)))
									.append("内存告急，开始销毁！").toString());
		}
		ImageLoader.getInstance().clearMemoryCache();
	}

	public void onExitActivity() {
		// If the tracker's current activity is not named pageTag, the tag is marked active and
		// onExitHook runs; if it is, the tag is marked inactive instead.
		if (!ActivityTracker.getInstance().isCurrentActivityNamed(pageTag)) {
			App.fromContext(this).getImageCache().setTagActive(true, pageTag);
			onExitHook();
		} else {
			App.fromContext(this).getImageCache().setTagActive(false,
					pageTag);
		}
	}

	public void onExitHook() {
	}

	public void unbindDrawables(View view) {
	}

	public void onFinishHook() {
	}

	public void onPauseHook() {
	}

	public void onTagChanged(String currentTag) {
	}

	public void onDestroyHook() {
	}

	private void applyPendingRestore() {
		// Both flags are reset after one use, so the first screen to start handles the request and
		// later ones skip it.
		if (pendingRestore) {
			pendingRestore = false;
			App.finishStackedActivities(this, pendingRestoreArg);
			pendingRestoreArg = false;
		}
	}

	public void finishSpecActivities() {
		// With one screen or none on the stack nothing happens. The loop starts at index 1, so the
		// bottom screen stays. Example: with a stack of [A, B, C], B and C are finished and A is
		// kept.
		if (App.activityStack.size() > 1) {
			ArrayList copyac = new ArrayList();
			// Each finish() runs releaseActivity, which calls App.removeActivity, so the loop
			// walks a copy and is not affected by changes to the stack.
			copyac.addAll(App.activityStack);
			for (int i = 1; i < copyac.size(); i++) {
				BaseActivity ac = (BaseActivity) copyac.get(i);
				if (ac != null) {
					ac.finish();
					App.fromContext(ac).getImageCache().setTagActive(true,
									ac.pageTag);
					Logger.write("INFO", "BaseActivity",
							" removeSpecActivities 销毁  " + ac.pageTag);
				}
			}
			copyac.clear();
		}
	}

	public void addActiveTag(String tag) {
		if (!activeTags.contains(tag))
			activeTags.add(tag);
	}

	public boolean hasActiveTag(String tag) {
		return activeTags.contains(tag);
	}

	public void clearActiveTags() {
		activeTags.clear();
	}

	public void releaseActivity() {
		// Each step undoes something for this screen: its stack entry, its bus registration, its
		// tags and dialogs. Then finishing and lastFinishedTag are set, FINISH is dispatched,
		// App.pageLocked is reset and the loading dialog is hidden.
		App.removeActivity(this);
		// The registration made in onCreate ends here on finish, so a finishing activity receives
		// no more bus events; onDestroy ends it for an activity destroyed without finish.
		EventBus.getDefault().unregister(this);
		clearActiveTags();
		dismissDialogs();
		finishing = true;
		lastFinishedTag = pageTag;
		ActivityTracker.getInstance().dispatchLifeCycle(LifeCycleEvent.FINISH,
				this);
		App.pageLocked = false;
		hideLoading();
	}

	public void showErrorDialog(String title, String message) {
		// The title argument goes into the main message and message into the second message; the
		// dialog has one button.
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(title);
		dialog.setSecondMessage(message);
		dialog.showDialog();
	}

	/**
	 * The arguments come in the order message, then title. An empty message shows the default
	 * join-failed text, and confirming runs OpenWalletCallback.
	 */
	public void showJoinFailDialog(String msg, String title) {
		CustomDialog dialog = CustomDialog.newTwoButtonDialog(this, false);
		if (!TextUtils.isEmpty(title))
			dialog.setTitleText(title);
		if (TextUtils.isEmpty(msg))
			dialog.setMessage(getString(R.string.string_dating_mathces_join_failed_no_money1));
		else
			dialog.setMessage(msg);
		dialog.setConfirmListener(new OpenWalletCallback(this));

		dialog.showDialog();
	}

	public void sendShareBroadcast(int shareType) {
		Intent intent = new Intent(NotifyActions.ACTION_SHARE_PLATFORM);
		// These numbers (1 to 6) are not the shareApp values of shareByType. Any other value is
		// still broadcast, just without a "platapp" extra.
		switch (shareType) {
		case 6:
			intent.putExtra("platapp", "phonebook");
			break;
		case 5:
			intent.putExtra("platapp", "weibolu");
			break;
		case 4:
			intent.putExtra("platapp", "weibo");
			break;
		case 3:
			intent.putExtra("platapp", "weixinhy");
			break;

		case 2:
			intent.putExtra("platapp", "weixinpyq");
			break;

		case 1:
			intent.putExtra("platapp", "qzone");
			break;

		default:
			break;
		}

		sendBroadcast(intent);
	}

	/**
	 * Any String posted on the bus finishes every registered screen except the tracker's current
	 * activity; the content of the string is not looked at.
	 */
	public void onEventMainThread(String event) {
		if (!ActivityTracker.getInstance().isCurrentActivity(
				this)) {
			finish();
		}
	}

	/**
	 * Each registered screen receives every RequestInfo on the main thread, and the switch picks
	 * the hook by event.getHandler(); types not listed are ignored. Because all live screens run
	 * the base hooks, the ones that write App state do so once per screen unless an override
	 * leaves out super.
	 */
	public void onEventMainThread(RequestInfo event) {

		if (App.isDebugLog()) {
			LogUtil.trace(pageTag + " receive xmpp event: "
					+ event.getHandler());
		}

		switch (event.getHandler()) {
		case ORG_SET_ZHAOMU:
			onOrgSetZhaomu(event);
			break;
		case ORG_ZHAOMU_LIST_INFO:
			onOrgZhaomuListInfo(event);
			break;
		case ORG_ZHAOMU_INFO:
			onOrgZhaomuInfo(event);
			break;
		case REUQEST_JIEHUN:
			onReuqestJiehun(event);
			break;
		case REQUEST_WEDDING_DETAILS_RESULT:
			onRequestWeddingDetailsResult(event);
			break;
		case RESPONSE_QIUHUN:
			onResponseQiuhun(event);
			break;
		case REQUEST_WEDDING_BUZHI_INFO:
			onRequestWeddingBuzhiInfo(event);
			break;
		case QINGTIE_PRICE_INFO:
			onQingtiePriceInfo(event);
			break;
		case BUY_QINGTIE:
			onBuyQingtie(event);
			break;
		case COMMIT_WEDDING_BUZHI:
			onCommitWeddingBuzhi(event);
			break;
		case INVITE_WEDDING_USER_RESULT:
			onInviteWeddingUserResult(event);
			break;
		case QINGTIE_FAST_YAOQING:
			onQingtieFastYaoqing(event);
			break;
		case QINGTIE_DETAILS:
			onQingtieDetails(event);
			break;
		case WEDDING_INFO:
			onWeddingInfo(event);
			break;
		case SEND_LOVEHOME_GIFT:
			onSendLovehomeGift(event);
			break;
		case RESPONSE_LIHUN:
			onResponseLihun(event);
			break;
		case WEDDING_MEILI:
			onWeddingMeili(event);
			break;
		case WEDDING_CD:
			onWeddingCd(event);
			break;
		case CANCLE_LIHUN:
			onCancleLihun(event);
			break;
		case WEDDING_GIFT:
			onWeddingGift(event);
			break;
		case WEDDING_SUGAR_AND_REDPACKT:
			onWeddingSugarAndRedpacket(event);
			break;
		case WEDDING_VIP_COMING:
			onWeddingVipComing(event);
			break;
		case WEDDING_GIFT_RANK:
			onWeddingGiftRank(event);
			break;
		case WEDDING_PAOMADENG_JOIN:
			onWeddingPaomadengJoin(event);
			break;
		case WEDDING_PAOMADENG_SERVER:
			onWeddingPaomadengServer(event);
			break;
		case WEDDING_EFFECT:
			onWeddingEffect(event);
			break;
		case PERSION_TUIJIAN_BACKGROUND:
			onPersionTuijianBackground(event);
			break;
		case GET_CITY_IN_AREA:
			onGetCityInArea(event);
			break;
		case SEND_BIND_EMAIL_AGAIN:
			onSendBindEmailAgain(event);
			break;
		case REQUEST_INVITE_CODE:
			onRequestInviteCode(event);
			break;
		case WEIBO_BIND:
			onWeiboBind(event);
			break;
		case UN_WEIBO_BIND:
			onUnWeiboBind(event);
			break;
		case BIND_EMAIL:
			onBindEmail(event);
			break;
		case BIND_PHONE:
			onBindPhone(event);
			break;
		case CHOOICE_TRUE_WORD:
			onChoiceTrueWord(event);
			break;
		case ORG_XUNZHANG:
			onOrgXunzhang(event);
			break;
		case ORG_SIGN:
			onOrgSign(event);
			break;
		case REQUEST_XIEHOU:
			onRequestXiehou(event);
			break;
		case BUY_YUEHUI_COUNT:
			onBuyYuehuiCount(event);
			break;
		case PICK_QUICKLY_XUEHUI_FREE_COUNT:
			onPickQuicklyXuehuiFreeCount(event);
			break;
		case QUICKLY_XUEHUI_COUNT:
			onQuicklyXuehuiCount(event);
			break;
		case XIUQIU_RANK:
			onXiuqiuRank(event);
			break;
		case EDIT_ORG:
			onEditOrg(event);
			break;
		case XIE_REN_FU_ORG_BOSS:
			onXieRenFuOrgBoss(event);
			break;
		case REN_MING_FU_ORG_BOSS:
			onRenMingFuOrgBoss(event);
			break;
		case ORG_MEMBER_LSIT:
			onOrgMemberLsit(event);
			break;
		case QUERY_SPECT_ORG:
			onQuerySpectOrg(event);
			break;
		case REQUEST_ORG:
			onRequestOrg(event);
			break;
		case CREATE_ORG:
			onCreateOrg(event);
			break;
		case ALL_ORGS:
			onAllOrgs(event);
			break;
		case OTHER_TUDI_LIST:
			onOtherTudiList(event);
			break;
		case MY_ZUJI:
			onMyZuji(event);
			break;
		case MINGREN_DETAILS:
			onMingrenDetails(event);
			break;
		case ACTIVE_MEDAL:
			onActiveMedal(event);
			break;
		case MEDAL_LIST:
			onMedalList(event);
			break;
		case SEARCH_ORG:
			onSearchOrg(event);
			break;
		case ORG_K_GE_RANK:
			onOrgKGeRank(event);
			break;
		case ZHI_ZUN_FORBIT_USER:
			onZhiZunForbitUser(event);
			break;
		case GE_REN_K_GE_DETAILS:
			onGeRenKGeDetails(event);
			break;
		case SHOW_DELETE_MSG:
			onShowDeleteMsg(event);
			break;
		case SHOW_SYSTEM_MSG:
			onShowSystemMsg(event);
			break;
		case SHOW_RENAME_ROOM:
			onShowRenameRoom(event);
			break;

		case TASK_COMPLETED_NOTIFY_UI:
			onTaskCompletedNotifyUi(event);
			break;

		case SHOW_ADD_ROSE_RESULT:
			onShowAddRoseResult(event);
			break;

		case NOTICE_SHOW_PAO_MA_DENG:
			onNoticeShowPaoMaDeng(event);
			break;

		case NOTICE_RECEIVE_SHOW_GIFT_NOTIFY:
			onNoticeReceiveShowGiftNotify(event);
			break;
		case SHOW_FREE_RED_PACKET:
			onShowFreeRedPacket(event);
			break;
		case SHOW_USER_JOIN_ROOM:
			onShowUserJoinRoom(event);
			break;

		case SHOW_USER_QUIT_ROOM:
			onShowUserQuitRoom(event);
			break;

		case SHOW_GIFT_lIST:
			onShowGiftLIst(event);
			break;
		case SHOW_KICK_OUT_NOTIFY:
			onShowKickOutNotify(event);
			break;

		case SHOW_SHOWER_SWITCH:
			onShowShowerSwitch(event);
			break;
		case PLAZA_ANIMATION_END:
			// Events of this type, and the connection, audio-error and money events below, reach
			// hooks that take no argument, so their payload is not passed on.
			onPlazaAnimationEnd();
			break;
		case SHOW_SLIP_TIP:
			onShowSlipTip(event);
			break;

		case SHOW_SEND_MSG:
			onShowSendMsg(event);
			break;
		case SHOW_APPLY_SHOWER:
			onShowApplyShower(event);
			break;
		case SET_APPLY_SHOWER:
			onSetApplyShower(event);
			break;
		case SHOW_SEND_SHOT:
			onShowSendShot(event);
			break;
		case SHOW_SEND_BONUS_RAIN:
			onShowSendBonusRain(event);
			break;
		case SHOW_NEW_BONUS_RAIN:
			onShowNewBonusRain(event);
			break;
		case SHOW_GRAB_BONUS_RAIN:
			onShowGrabBonusRain(event);
			break;
		case SHOW_SEND_GIFT:
			onShowSendGift(event);
			break;
		case SHOW_MODIFY_ROOM:
			onShowModifyRoom(event);
			break;
		case SHOW_OPEN_PHOTOS:
			onShowOpenPhotos(event);
			break;
		case SHOW_REPORT_USER:
			onShowReportUser(event);
			break;
		case SHOW_CONFIG_VALUE:
			onShowConfigValue(event);
			break;

		case SHOW_USER_JOIN:
			onShowUserJoin(event);
			break;

		case SHOW_MSG_HISTORY:
			onShowMsgHistory(event);
			break;
		case SHOW_NEW_MSG:
			onShowNewMsg(event);
			break;
		case SHOW_APPLY_SHOWER_LIST:
			onShowApplyShowerList(event);
			break;
		case SHOW_UPDATE_DETAIL:
			onShowUpdateDetail(event);
			break;
		case SHOW_NEW_SHOT:
			onShowNewShot(event);
			break;
		case SHOW_GIFT_LIST:
			onShowGiftList(event);
			break;

		case SHOW_DANMU_HISTORY:
			onShowDanmuHistory(event);
			break;
		case SHOW_VIG_LIST:
			onShowVigList(event);
			break;
		case SHOW_ONLINE_USERS:
			onShowOnlineUsers(event);
			break;

		case SHOW_KICK_USER:
			onShowKickUser(event);
			break;
		case SHOW_FOLLOW_RESULT:
			onShowFollowResult(event);
			break;

		case SHOW_PRAISE_RESULT:
			onShowPraiseResult(event);
			break;
		case SHOW_LOGIN_SUCCESS:
			onShowLoginSuccess(event);
			break;

		case SHOW_ROOM_INFO:
			onShowRoomInfo(event);
			break;
		case SHOW_LOGIN_FAILED:
			onShowLoginFailed(event);
			break;
		case XMPP_UPDATE_LOCAL_GIFT_EVENT:
			onXmppUpdateLocalGiftEvent(event);
			break;

		case XMPP_RSP_ORG_INVITE:
			onXmppRspOrgInvite(event);
			break;
		case XMPP_HORSE_MATCH_MY_MATCH_RECORD_EVENT:
			onXmppHorseMatchMyMatchRecordEvent(event);
			break;
		case XMPP_HORSE_MATCH_RANK_DETAIL_EVENT:
			onXmppHorseMatchRankDetailEvent(event);
			break;

		case XMPP_HORSE_MATCH_STATE_CHANGED_EVENT:
			onXmppHorseMatchStateChangedEvent(event);
			break;

		case XMPP_HORSE_MATCH_TAKE_STAKIN_EVENT:
			onXmppHorseMatchTakeStakinEvent(event);
			break;

		case XMPP_CONNECTION_ESTABLISHED_EVENT:
			onXmppConnectionEstablished();
			break;
		case XMPP_CONNECTION_LOST_EVENT:
			onXmppConnectionLost();
			break;
		case XMPP_MARRIAGE_HECI:
			onXmppMarriageHeci(event);
			break;
		case XMPP_MARRIAGE_HECI_UPDATE:
			onXmppMarriageHeciUpdate(event);
			break;
		case UI_EVENT_RECORDE_AUDIO_ERROR:
			onUiRecordAudioError();
			break;
		case XMPP_WEDDING_GREET_PRICE:
			onXmppWeddingGreetPrice(event);
			break;
		case XMPP_UPDATE_LOCAL_MONEY_EVENT:
			onXmppUpdateLocalMoney();
			break;
		case XMPP_CHARGE_INDEX_INFO:
			onXmppChargeIndexInfo(event);
			break;
		case XMPP_CHECK_RECHARGE_ITEMS:
			onXmppCheckRechargeItems(event);
			break;
		case XMPP_DAY_LOGIN_REWARD:
			onXmppDayLoginReward(event);
			break;
		case XMPP_GET_USER_CENTER:
			onXmppGetUserCenter(event);
			break;
		case XMPP_GIFT_SENDER_RANK:
			onXmppGiftSenderRank(event);
			break;
		case XMPP_UI_REFRESH_XIANGHU:
			onXmppUiRefreshXianghu();
			break;
		case XMPP_GET_MY_HOT_RANK_INFO:
			onXmppGetMyHotRankInfo(event);
			break;
		case XMPP_RENMING_ORG_BOSS:
			onXmppRenmingOrgBoss(event);
			break;
		case XMPP_GET_MINI_VCARD:
			onXmppGetMiniVcard(event);
			break;
		case XMPP_GET_HORSE_STATUS:
			onXmppGetHorseStatus(event);
			break;
		case XMPP_KGE_HISTORY_INFO:
			onXmppKgeHistoryInfo(event);
			break;
		case XMPP_NEW_XIEHOU_EVENT:
			onXmppNewXiehouEvent(event);
			break;
		case XMPP_WEDDING_LIST:
			onXmppWeddingList(event);
			break;
		case XMPP_ROBBER_STAT:
			onXmppRobberStat(event);
			break;
		case XMPP_ROBBER_START:
			onXmppRobberStart(event);
			break;
		case XMPP_SHARE_UNLOCK_RESULT:
			onXmppShareUnlockResult(event);
			break;
		case XMPP_REQUEST_DATI:
			onXmppRequestDati(event);
			break;
		case XMPP_DATI_RIGHT_REQUEST:
			onXmppDatiRightRequest(event);
			break;
		case XMPP_EXIT_DATI:
			onXmppExitDati(event);
			break;
		case XMPP_GET_ORG_BOX_INFO:
			onXmppGetOrgBoxInfo(event);
			break;
		case XMPP_OPEN_ORG_BOX:
			onXmppOpenOrgBox(event);
			break;
		case XMPP_CHECK_ADS_WALL:
			onXmppCheckAdsWall(event);
			break;
		case XMPP_CREATE_PHONE_REGISTER_VERIFY_CODE:
			onXmppCreatePhoneRegisterVerifyCode(event);
			break;
		case XMPP_CREATE_PHONE_RESET_PWD_VERIFY_CODE:
			onXmppCreatePhoneResetPwdVerifyCode(event);
			break;
		case XMPP_PHONE_RESET_PWD_RESULT:
			onXmppPhoneResetPwdResult(event);
			break;
		case XMPP_CHECK_PHONE_EXIST:
			onXmppCheckPhoneExist(event);
			break;
		case XMPP_CHECK_VERIFY_CODE:
			onXmppCheckVerifyCode(event);
			break;
		case XMPP_IN_BLACKLIST_NOTICE:
			onXmppInBlacklistNotice(event);
			break;
		case XMPP_TODAY_JIANGLI:
			onXmppTodayJiangli(event);
			break;
		case SHOW_ZONE_MAIN_HOME_PAGER:
			onShowZoneMainHomePager(event);
			break;
		case SHOW_ZONE_MAIN_THREE_RANK:
			onShowZoneMainThreeRank(event);
			break;
		case SHOW_ZONE_MAIN_SEARCH_ROOM:
			onShowZoneMainSearchRoom(event);
			break;
		case SHOW_ZONE_MAIN_RECOMMEND:
			onShowZoneMainRecommend(event);
			break;
		case CREATE_SHOW_ROOM:
			onCreateShowRoom(event);
			break;
		case ORGANIZATION_FILL_DATING:
			onOrganizationFillDating(event);
			break;

		case RECHARGE_ALIPAY_AUTHCODE:
			onRechargeAlipayAuthcode(event);
			break;
		case REPORT_USER_RESULT:
			onReportUserResult(event);
			break;
		case GET_RANK_DATA:
			onGetRankData(event);
			break;
		case GET_LITANG_WED_INFO:
			onGetLitangWedInfo(event);
			break;
		case GET_LITANG_WED_RANK_LIST:
			onGetLitangWedRankList(event);
			break;
		case GET_LITANG_JIEYI_RANK_LIST:
			onGetLitangJieyiRankList(event);
			break;
		case GET_LITANG_JIYYI_INFO:
			onGetLitangJiyyiInfo(event);
			break;
		case GET_USER_HOME_RELATIVE:
			onGetUserHomeRelative(event);
			break;
		case GET_USER_BASE_INFO:
			onGetUserBaseInfo(event);
			break;
		case GET_USER_HOME_ACHIEVEMENT:
			onGetUserHomeAchievement(event);
			break;
		case GET_HOME_DATA:
			onGetHomeData(event);
			break;
		case GET_VAUTH_LIST:
			onGetVauthList(event);
			break;
		case GET_INTERESTED_LIST:
			onGetInterestedList(event);
			break;
		case GET_NEARBY_LIST:
			onGetNearbyList(event);
			break;
		case GOTO_MEACH_FRAGMENT:
			onGotoMeachFragment(event);
			break;
		case GET_HELP_VIDEO:
			onGetHelpVideo(event);
			break;
		case SHOW_NEW_BALL_MESSAGE:
			onShowNewBallMessage(event);
			break;
		case XMPP_REORDER_CHAT_HISTORY:
			onXmppReorderChatHistory(event);
			break;
		case GET_PIAZZA_SUPER_BROADCAST:
			onGetPiazzaSuperBroadcast(event);
			break;
		case GOTO_MY_FRAGMENT:
			onGotoMyFragment(event);
			break;
		case SHOW_NEW_MESSAGE_HINT:
			onShowNewMessageHint(event);
			break;
		// The base onGotoPlaza, onShowLeft and onShowCenter finish the screen, so every screen
		// that doesn't override them closes when one of these events arrives.
		case GOTO_PLAZA:
			onGotoPlaza();
			break;
		case SHOW_LEFT:
			onShowLeft();
			break;
		case SHOW_CENTER:
			onShowCenter();
			break;
		case CLEAR_PLAZA_VIEW_ORG_TRACE:
			onClearPlazaViewOrgTrace();
			break;
		case GET_KEY_ATTENTION_LIST:
			onGetKeyAttentionList(event);
			break;
		case KEY_ATTENTION:
			onKeyAttention(event);
			break;
		case GET_DUIMIAN_F1_DATA:
			onGetDuimianF1Data(event);
			break;
		case GET_SPEED_PASSION_LIST:
			onGetSpeedPassionList(event);
			break;

		case GET_LAST_WEEK_TOTAL_MILEAGE_LIST:
			onGetLastWeekTotalMileageList(event);
			break;

		case UPGRADE_CAR:
			onUpgradeCar(event);
			break;

		case SET_SUBSCRIBE_CAR_NOTICE:
			onSetSubscribeCarNotice(event);
			break;
		case USER_CAR_CHANGE_NOTICE:
			onUserCarChangeNotice(event);
			break;
		case GET_PACKAGE_LIST:
			onGetPackageList(event);
			break;
		case SET_CAR_ADD_OIL:
			onSetCarAddOil(event);
			break;
		case GET_CHAT_SCENE_LIST:
			onGetChatSceneList(event);
			break;
		case GET_PACKAGE_PRICE:
			onGetPackagePrice(event);
			break;
		case EXPANSION_PACKAGE:
			onExpansionPackage(event);
			break;
		case DELETE_PACKAGE_PROPS:
			onDeletePackageProps(event);
			break;
		case USE_PACKAGE_PROPS:
			onUsePackageProps(event);
			break;
		case SET_DEFAULT_SCENE:
			onSetDefaultScene(event);
			break;
		case BUY_SCENE:
			onBuyScene(event);
			break;
		case GET_SKILL_LIST1:
			onGetSkillList1(event);
			break;
		case USE_SKILL:
			onUseSkill(event);
			break;
		case PRAISE_APP:
			onPraiseApp(event);
			break;
		case HALL_OF_FAME:
			onHallOfFame(event);
			break;
		case UPLOAD_AVATAR:
			onUploadAvatar(event);
			break;
		case GET_LOOK_LIST:
			onGetLookList(event);
			break;
		case CREATE_LIAOBA:
			onCreateLiaoba(event);
			break;
		case LIAOBA_TAGS:
			onLiaobaTags(event);
			break;
		case SEND_HONGBAO:
			onSendHongbao(event);
			break;
		case SHAKE_ENTER_CHATBAR:
			onShakeEnterChatbar(event);
			break;
		case GET_CHATBAR_LIST:
			onGetChatbarList(event);
			break;
		case GET_CHATBAR_MSG_LIST:
			onGetChatbarMsgList(event);
			break;
		case CLICK_ENTER_CHATBAR:
			onClickEnterChatbar(event);
			break;
		case CHATBAR_MSG_NEW:
			onChatbarMsgNew(event);
			break;

		case CHATBAR_GRAB_PACKET:
			onChatbarGrabPacket(event);
			break;
		case CHATBAR_PACKET_DETAIL:
			onChatbarPacketDetail(event);
			break;
		case CHATBAR_GRAB_PACKET_HISTORY:
			onChatbarGrabPacketHistory(event);
			break;
		case CHATBAR_SEND_PACKET_HISTORY:
			onChatbarSendPacketHistory(event);
			break;
		case CHATBAR_MEMBER_LIST:
			onChatbarMemberList(event);
			break;
		case CHATBAR_USER_ENTER:
			onChatbarUserEnter(event);
			break;
		case CHATBAR_USER_QUIT:
			onChatbarUserQuit(event);
			break;
		case CHATBAR_INFO_MODIFY:
			onChatbarInfoModify(event);
			break;
		case CHATBAR_INFO_REFRESH:
			onChatbarInfoRefresh(event);
			break;
		case CHATBAR_HISTORY_LIST:
			onChatbarHistoryList(event);
			break;
		case CHATBAR_AVILABLE_PACKET_COUNT:
			onChatbarAvilablePacketCount(event);
			break;
		case SHARE_CHATBAR_MSG:
			onShareChatbarMsg(event);
			break;
		case CHATBAR_AUTO_GRAB_PACKET:
			onChatbarAutoGrabPacket(event);
			break;
		case GET_MY_CHATBAR_INFO:
			onGetMyChatbarInfo(event);
			break;
		case GET_CHATBAR_AD_INFO:
			onGetChatbarAdInfo(event);
			break;
		case QUIT_CHATBAR:
			onQuitChatbar(event);
			break;
		case GET_CHATBAR_SKILL_LIST:
			onGetChatbarSkillList(event);
			break;

		case CHATBAR_REPORT:
			onChatbarReport(event);
			break;
		
		case RECOMMEND_CHARBAR:
			onRecommendCharbar(event);
			break;
		case CREATE_LIAOBA_SUCCESS:
			onCreateLiaobaSuccess(event);
			break;
		case BACK_TO_CHATBAR_LIST:
			onBackToChatbarList(event);
			break;
		case WEIBO_SHARE_CALLBACK:
			onWeiboShareCallback();
			break;
		default:
			break;
		}
	}

	public void onOrgSetZhaomu(RequestInfo event) {
	}

	public void onOrgZhaomuListInfo(RequestInfo event) {
	}

	public void onOrgZhaomuInfo(RequestInfo event) {
	}

	public void onReuqestJiehun(RequestInfo event) {
	}

	public void onRequestWeddingDetailsResult(RequestInfo event) {
	}

	public void onResponseQiuhun(RequestInfo event) {
	}

	public void onRequestWeddingBuzhiInfo(RequestInfo event) {
	}

	public void onQingtiePriceInfo(RequestInfo event) {
	}

	public void onBuyQingtie(RequestInfo event) {
	}

	public void onCommitWeddingBuzhi(RequestInfo event) {
	}

	public void onInviteWeddingUserResult(RequestInfo event) {
	}

	public void onQingtieFastYaoqing(RequestInfo event) {
	}

	public void onQingtieDetails(RequestInfo event) {
	}

	public void onWeddingInfo(RequestInfo event) {
	}

	public void onSendLovehomeGift(RequestInfo event) {
	}

	public void onResponseLihun(RequestInfo event) {
	}

	public void onWeddingMeili(RequestInfo event) {
	}

	public void onWeddingCd(RequestInfo event) {
	}

	public void onCancleLihun(RequestInfo event) {
	}

	public void onWeddingGift(RequestInfo event) {
	}

	public void onWeddingSugarAndRedpacket(RequestInfo event) {
	}

	public void onWeddingVipComing(RequestInfo event) {
	}

	public void onWeddingGiftRank(RequestInfo event) {
	}

	public void onWeddingPaomadengJoin(RequestInfo event) {
	}

	public void onWeddingPaomadengServer(RequestInfo event) {
	}

	public void onWeddingEffect(RequestInfo event) {
	}

	public void onPersionTuijianBackground(RequestInfo event) {
	}

	public void onGetCityInArea(RequestInfo event) {
	}

	public void onSendBindEmailAgain(RequestInfo event) {
	}

	public void onRequestInviteCode(RequestInfo event) {
	}

	public void onWeiboBind(RequestInfo event) {
	}

	public void onUnWeiboBind(RequestInfo event) {
	}

	public void onBindEmail(RequestInfo event) {
	}

	public void onBindPhone(RequestInfo event) {
	}

	public void onChoiceTrueWord(RequestInfo event) {
	}

	public void onOrgXunzhang(RequestInfo event) {
	}

	public void onOrgSign(RequestInfo event) {
	}

	public void onRequestXiehou(RequestInfo event) {
	}

	public void onBuyYuehuiCount(RequestInfo event) {
	}

	public void onPickQuicklyXuehuiFreeCount(RequestInfo event) {
	}

	public void onQuicklyXuehuiCount(RequestInfo event) {
	}

	public void onXiuqiuRank(RequestInfo event) {
	}

	public void onEditOrg(RequestInfo event) {
	}

	public void onXieRenFuOrgBoss(RequestInfo event) {
	}

	public void onRenMingFuOrgBoss(RequestInfo event) {
	}

	public void onOrgMemberLsit(RequestInfo event) {
	}

	public void onQuerySpectOrg(RequestInfo event) {
	}

	public void onRequestOrg(RequestInfo event) {
	}

	public void onCreateOrg(RequestInfo event) {
	}

	public void onAllOrgs(RequestInfo event) {
	}

	public void onOtherTudiList(RequestInfo event) {
	}

	public void onMyZuji(RequestInfo event) {
	}

	public void onMingrenDetails(RequestInfo event) {
	}

	public void onActiveMedal(RequestInfo event) {
	}

	public void onMedalList(RequestInfo event) {
	}

	public void onSearchOrg(RequestInfo event) {
	}

	public void onOrgKGeRank(RequestInfo event) {
	}

	public void onZhiZunForbitUser(RequestInfo event) {
	}

	public void onGeRenKGeDetails(RequestInfo event) {
	}

	public void onGetRankData(RequestInfo event) {
	}

	public void onGetLitangWedInfo(RequestInfo event) {
	}

	public void onGetLitangWedRankList(RequestInfo event) {
	}

	public void onGetLitangJieyiRankList(RequestInfo event) {
	}

	public void onGetLitangJiyyiInfo(RequestInfo event) {
	}

	/**
	 * Example: with jid "u1" signed in, a flags-0 payload whose content is "u1" replaces the
	 * session's relation info, while content "u2" is ignored.
	 */
	public void onGetUserHomeRelative(RequestInfo event) {
		// Applied only for a zero code, and only when the data belongs to the signed-in user.
		// HomeRelativeParser posts the relations as an ArticleInfo whose content is the owner's jid.
		if (event.getFlags() == 0 && event.getPayload() instanceof ArticleInfo) {
			ArticleInfo relative = (ArticleInfo) event.getPayload();
			if (App.Session.getJid().equals(relative.getContent())) {
				App.Session.setRelationInfo(relative);
			}
		}
	}

	public void onGetUserBaseInfo(RequestInfo event) {
		// Only flags 0 is handled. The payload is cast to UserInfo2 without a check, and
		// isSameUser keeps other users' profiles from overwriting the session.
		if (event.getFlags() == 0) {
			UserInfo2 info = (UserInfo2) event.getPayload();
			if (App.Session.isSameUser(info)) {
				copyBaseInfo(info);
			}
		}
	}

	public void onGetUserHomeAchievement(RequestInfo event) {
		// The same guards as onGetUserBaseInfo, but only the achievement fields are copied.
		if (event.getFlags() == 0) {
			UserInfo2 info = (UserInfo2) event.getPayload();
			if (App.Session.isSameUser(info)) {
				copyAchievementInfo(info);
			}
		}
	}

	public void onGetHomeData(RequestInfo event) {
	}

	public void onGetVauthList(RequestInfo event) {
	}

	public void onGetInterestedList(RequestInfo event) {
	}

	public void onGetNearbyList(RequestInfo event) {
	}

	/**
	 * Copies the profile into App.Session field by field. The privacy and notice settings are
	 * copied into the session's existing settings objects rather than replacing them, so
	 * info.getPrivacySettings() and getNoticeSettings() must be non-null.
	 */
	private void copyBaseInfo(UserInfo2 info) {
		App.Session.setNick(info.getNick());
		App.Session.setSignature(info.getSignature());
		App.Session.setBirthday(info.getBirthday());
		App.Session.setAge(info.getAge());
		App.Session.setConstellation(info.getConstellation());
		App.Session.setHeight(info.getHeight());
		App.Session.setWeight(info.getWeight());
		App.Session.setJob(info.getJob());
		App.Session.setVipInfo(info.getVipInfo());
		App.Session.setCity(info.getCity());
		App.Session.setProvince(info.getProvince());
		App.Session.setGlamour(info.getGlamour());
		App.Session.setHometown(info.getHometown());
		App.Session.setHobby(info.getHobby());
		App.Session.setLevel(info.getLevel());
		App.Session.setExperience(info.getExperience());
		App.Session.setWealth(info.getWealth());
		App.Session.setMedals(info.getMedals());
		App.Session.setTitleInfo(info.getTitleInfo());
		App.Session.setEducation(info.getEducation());
		App.Session.setGold(info.getGold());
		App.Session.setPoints(info.getPoints());
		App.Session.setDiamonds(info.getDiamonds());
		App.Session.setFansCount(info.getFansCount());
		App.Session.setFollowCount(info.getFollowCount());
		App.Session.setVisitorCount(info.getVisitorCount());
		App.Session.setFriendCount(info.getFriendCount());
		App.Session.setOrgInfo(info.getOrgInfo());
		App.Session.setMarriage(info.getMarriage());
		App.Session.setCarInfo(info.getCarInfo());
		App.Session.setPhotos(info.getPhotos());
		App.Session.setGiftCount(info.getGiftCount());
		App.Session.setRoseCount(info.getRoseCount());
		App.Session.setPopularity(info.getPopularity());
		App.Session.setOnlineTime(info.getOnlineTime());
		App.Session.setLoginDays(info.getLoginDays());
		App.Session.setSignInDays(info.getSignInDays());
		App.Session.setChatBackground(info.getChatBackground());
		App.Session.vipLevel = info.vipLevel;
		App.Session.vipType = info.vipType;
		App.Session.vipExpireDays = info.vipExpireDays;
		App.Session.honorLevel = info.honorLevel;
		App.Session.honorPoints = info.honorPoints;
		App.Session.sceneId = info.sceneId;
		App.Session.weddingState = info.weddingState;
		App.Session.partnerJid = info.partnerJid;
		App.Session.partnerNick = info.partnerNick;
		App.Session.partnerAvatar = info.partnerAvatar;
		App.Session.weddingDate = info.weddingDate;
		App.Session.getPrivacySettings().setChatLimit(
				info.getPrivacySettings().getChatLimit());
		App.Session.getPrivacySettings().setVisitLimit(
				info.getPrivacySettings().getVisitLimit());
		App.Session.getPrivacySettings().setGiftLimit(
				info.getPrivacySettings().getGiftLimit());
		App.Session.getNoticeSettings().setSoundEnabled(
				info.getNoticeSettings().isSoundEnabled());
		App.Session.getNoticeSettings().setVibrateEnabled(
				info.getNoticeSettings().isVibrateEnabled());
	}

	/**
	 * Hot rank and ranking are stored as strings made with "" + value; for example, 12 becomes
	 * "12".
	 */
	private void copyAchievementInfo(UserInfo2 info) {
		App.Session.setHotRank("" + info.getHotRank());
		App.Session.setMedalCount(info.getMedalCount());
		App.Session.setAchievementCount(info.getAchievementCount());
		App.Session.setHonorCount(info.getHonorCount());
		App.Session.setRanking("" + info.getRanking());
		App.Session.setTitleName(info.getTitleName());
	}

	/**
	 * The DataCallback methods here are empty; a subclass overrides the ones its requests use.
	 */
	@Override
	public void onTaskGroupLoaded(net.dalrira.PlayerAttributes first, net.dalrira.PlayerAttributes second,
			net.dalrira.PlayerAttributes third, net.dalrira.PlayerAttributes fourth, int i) {
	}

	@Override
	public void onListAppended(ArrayList list, int i) {
	}

	@Override
	public void onListRefreshed(ArrayList list, int i) {
	}

	@Override
	public void onListCleared(ArrayList list, int i) {
	}

	public void onXmppWeddingList(RequestInfo event) {
	}

	public void onXmppConnectionEstablished() {
	};

	public void onXmppConnectionLost() {
	}

	;

	public void onXmppHorseMatchMyMatchRecordEvent(RequestInfo event) {
	}

	public void onXmppHorseMatchRankDetailEvent(RequestInfo event) {
	}

	public void onXmppHorseMatchStateChangedEvent(RequestInfo event) {
	}

	public void onXmppHorseMatchTakeStakinEvent(RequestInfo event) {
	}

	public void onXmppShareUnlockResult(RequestInfo event) {
	}

	public void onXmppUpdateLocalGiftEvent(RequestInfo event) {
	}

	public void onXmppRspOrgInvite(RequestInfo event) {
	}

	public void onXmppMarriageHeci(RequestInfo event) {
	}

	public void onXmppMarriageHeciUpdate(RequestInfo event) {
	}

	public void onUiRecordAudioError() {
	}

	public void onXmppWeddingGreetPrice(RequestInfo event) {
	}

	public void onXmppUpdateLocalMoney() {
	}

	public void onXmppChargeIndexInfo(RequestInfo event) {
	}

	public void onXmppCheckRechargeItems(RequestInfo event) {
	}

	public void onXmppDayLoginReward(RequestInfo event) {
	}

	public void onXmppGetUserCenter(RequestInfo event) {
	}

	public void onXmppGiftSenderRank(RequestInfo event) {
	}

	public void onXmppUiRefreshXianghu() {
	}

	public void onXmppGetMyHotRankInfo(RequestInfo event) {

	}

	public void onXmppRenmingOrgBoss(RequestInfo event) {
	}

	public void onXmppGetMiniVcard(RequestInfo event) {
	}

	public void onXmppGetHorseStatus(RequestInfo event) {
	}

	public void onXmppKgeHistoryInfo(RequestInfo event) {
	}

	public void onXmppReorderChatHistory(RequestInfo event) {
	}

	public void onXmppNewXiehouEvent(RequestInfo event) {
	}

	public void onXmppRobberStat(RequestInfo event) {
	}

	public void onXmppRobberStart(RequestInfo event) {
	}

	public void onXmppRequestDati(RequestInfo event) {
	}

	public void onXmppDatiRightRequest(RequestInfo event) {
	}

	public void onXmppExitDati(RequestInfo event) {
	}

	public void onXmppGetOrgBoxInfo(RequestInfo event) {
	}

	public void onXmppOpenOrgBox(RequestInfo event) {
	}

	public void onXmppCheckAdsWall(RequestInfo event) {
	}

	public void onXmppCreatePhoneRegisterVerifyCode(RequestInfo event) {
	}

	public void onXmppCreatePhoneResetPwdVerifyCode(RequestInfo event) {
	}

	public void onXmppPhoneResetPwdResult(RequestInfo event) {
	}

	public void onXmppCheckPhoneExist(RequestInfo event) {
	}

	public void onXmppCheckVerifyCode(RequestInfo event) {
	}

	public void onXmppInBlacklistNotice(RequestInfo event) {
	}

	public void onXmppTodayJiangli(RequestInfo event) {
		// With flags 0 the payload list replaces App.todayRewards; each registered screen assigns
		// the same list.
		if (event.getFlags() == 0) {
			App.todayRewards = (ArrayList) event.getPayload();
		}
	}

	public void onShowLoginSuccess(RequestInfo event) {
	}

	public void onShowLoginFailed(RequestInfo event) {
	}

	public void onShowFollowResult(RequestInfo event) {
	}

	public void onShowPraiseResult(RequestInfo event) {
	}

	public void onShowZoneMainHomePager(RequestInfo event) {
	}

	public void onShowZoneMainThreeRank(RequestInfo event) {
	}

	public void onShowZoneMainSearchRoom(RequestInfo event) {
	}

	public void onShowZoneMainRecommend(RequestInfo event) {
	}

	public void onShowRoomInfo(RequestInfo event) {
	}

	public void onPlazaAnimationEnd() {
	}

	;

	public void onShowSlipTip(RequestInfo event) {
	};

	public void onShowSendMsg(RequestInfo event) {
	};

	public void onShowApplyShower(RequestInfo event) {
	}

	;

	public void onSetApplyShower(RequestInfo event) {
	}

	;

	public void onShowSendShot(RequestInfo event) {
	}

	;

	public void onShowSendBonusRain(RequestInfo event) {
	}

	;

	public void onShowNewBonusRain(RequestInfo event) {
	}

	;

	public void onShowGrabBonusRain(RequestInfo event) {
	}

	;

	public void onShowSendGift(RequestInfo event) {
	}

	;

	public void onShowModifyRoom(RequestInfo event) {
	}

	;

	public void onShowOpenPhotos(RequestInfo event) {
	}

	;

	public void onShowReportUser(RequestInfo event) {
	}

	;

	public void onShowConfigValue(RequestInfo event) {
	}

	;

	public void onShowUserJoin(RequestInfo event) {
	}

	;

	public void onShowMsgHistory(RequestInfo event) {
	}

	;

	public void onShowNewMsg(RequestInfo event) {
	}

	;

	public void onShowApplyShowerList(RequestInfo event) {
	}

	;

	public void onShowUpdateDetail(RequestInfo event) {
	}

	;

	public void onShowNewShot(RequestInfo event) {
	}

	;

	public void onShowGiftList(RequestInfo event) {
	}

	;

	public void onShowDanmuHistory(RequestInfo event) {
	}

	;

	public void onShowVigList(RequestInfo event) {
	}

	;

	public void onShowOnlineUsers(RequestInfo event) {
	}

	;

	public void onShowKickUser(RequestInfo event) {
	}

	;

	public void onShowUserJoinRoom(RequestInfo event) {
	}

	public void onShowUserQuitRoom(RequestInfo event) {
	}

	public void onShowGiftLIst(RequestInfo event) {
	}

	public void onShowKickOutNotify(RequestInfo event) {
	}

	public void onShowShowerSwitch(RequestInfo event) {
	}

	public void onShowFreeRedPacket(RequestInfo event) {
	}

	public void onNoticeReceiveShowGiftNotify(RequestInfo event) {
	}

	public void onNoticeShowPaoMaDeng(RequestInfo event) {
	}

	public void onShowAddRoseResult(RequestInfo event) {
	}

	public void onTaskCompletedNotifyUi(RequestInfo event) {
	}

	public void onShowRenameRoom(RequestInfo event) {
	}

	public void onShowSystemMsg(RequestInfo event) {
	}

	public void onShowDeleteMsg(RequestInfo event) {
	}

	public void onCreateShowRoom(RequestInfo event) {
	}

	public void onOrganizationFillDating(RequestInfo event) {
	}

	public void onRechargeAlipayAuthcode(RequestInfo event) {
	}

	/**
	 * Hooks the UnionPay confirm screens override (ChargeComfirmActivity, ChargeGoogleConfirmActivity).
	 * Nothing posts a RequestInfo for them: the UPPay trade number comes back as the broadcast
	 * NotifyActions.notifyUppayUploadRechargeInfo ("uppinfo"), which those screens' receivers read.
	 */
	public void onRequestResult(RequestInfo event) {
	}

	public void onUpPayResponse(RequestInfo event) {
	}

	public void onReportUserResult(RequestInfo event) {
	}

	public void onGotoMeachFragment(RequestInfo event) {
	}

	public void onGetHelpVideo(RequestInfo event) {
	}

	public void onShowNewBallMessage(RequestInfo event) {
	};

	public void onGetPiazzaSuperBroadcast(RequestInfo event) {
	};

	public void onGotoMyFragment(RequestInfo event) {

	}

	public void onShowNewMessageHint(RequestInfo event) {
	};

	/**
	 * A screen that doesn't override this closes when GOTO_PLAZA arrives.
	 */
	public void onGotoPlaza() {
		finish();
	}

	/**
	 * When the tracker's current activity is MainActivity, onGotoPlaza is called on this instance
	 * directly. Otherwise GOTO_PLAZA is posted, which every registered screen receives, so each
	 * base screen finishes.
	 */
	public void gotoPlazaOrFinish() {
		if (ActivityTracker
				.getInstance()
				.isCurrentActivityNamed(
						MainActivity.class.getSimpleName())) {
			onGotoPlaza();
		} else {
			RequestInfo e = new RequestInfo(EventType.GOTO_PLAZA);
			EventBus.getDefault().post(e);
		}
	}

	/**
	 * The same choice for CLEAR_PLAZA_VIEW_ORG_TRACE; the base onClearPlazaViewOrgTrace is empty,
	 * so only overriding screens react.
	 */
	public void clearPlazaOrgTraceOrFinish() {
		if (ActivityTracker
				.getInstance()
				.isCurrentActivityNamed(
						MainActivity.class.getSimpleName())) {
			onClearPlazaViewOrgTrace();
		} else {
			RequestInfo e = new RequestInfo(
					EventType.CLEAR_PLAZA_VIEW_ORG_TRACE);
			EventBus.getDefault().post(e);
		}
	}

	public void onClearPlazaViewOrgTrace() {
	}

	;

	public void onShowLeft() {
		finish();
	};

	/**
	 * The same choice for SHOW_LEFT, whose base hook finishes the screen.
	 */
	public void showLeftOrFinish() {
		if (ActivityTracker
				.getInstance()
				.isCurrentActivityNamed(
						MainActivity.class.getSimpleName())) {
			onShowLeft();
		} else {
			RequestInfo e = new RequestInfo(EventType.SHOW_LEFT);
			EventBus.getDefault().post(e);
		}
	}

	/**
	 * The same choice for SHOW_CENTER, whose base hook finishes the screen.
	 */
	public void showCenterOrFinish() {
		if (ActivityTracker
				.getInstance()
				.isCurrentActivityNamed(
						MainActivity.class.getSimpleName())) {
			onShowCenter();
		} else {
			RequestInfo e = new RequestInfo(EventType.SHOW_CENTER);
			EventBus.getDefault().post(e);
		}
	}

	public void onShowCenter() {
		finish();
	};

	public void setOrganization(Organization organization) {
		// Sets PlazaFragment.plazaType to 2.
		if (PlazaFragment.plazaType != 2) {
			PlazaFragment.plazaType = 2;
		}

		// Switching to a different organization asks for the user info again and clears the old
		// one before the new one is stored; this needs LooveeService.controller to be non-null.
		// Example: current "7" and new "9" make the request; with no current id the new one is
		// simply set. organization must be non-null.
		if (!TextUtils.isEmpty(PlazaFragment.currentOrgId)
				&& !PlazaFragment.currentOrgId.equals(organization.getId())) {
			LooveeService.controller.requestUserInfo();
			PlazaFragment.currentOrgId = null;
			PlazaFragment.currentOrg = null;
		}
		PlazaFragment.currentOrgId = organization.getId();
		PlazaFragment.currentOrg = organization;
	}

	public void onGetKeyAttentionList(RequestInfo event) {
	};

	public void onKeyAttention(RequestInfo event) {
	}

	;

	public void onGetDuimianF1Data(RequestInfo event) {
	}

	;

	public void onGetSpeedPassionList(RequestInfo event) {
	}

	public void onGetLastWeekTotalMileageList(RequestInfo event) {
	}

	public void onUpgradeCar(RequestInfo event) {
	}

	public void onSetSubscribeCarNotice(RequestInfo event) {
	}

	public void onUserCarChangeNotice(RequestInfo event) {
	}

	public void onGetPackageList(RequestInfo event) {
	}

	public void onSetCarAddOil(RequestInfo event) {
	}

	public void onGetChatSceneList(RequestInfo event) {
		if (event.getFlags() == 0) {
			// With flags 0 the payload list goes to saveContacts.
			saveContacts((ArrayList) event.getPayload());
		}
	}

	private void saveContacts(ArrayList scenes) {
		// The list is handed to SaveContactsTask, an AsyncTask, so it is saved off the main
		// thread.
		new SaveContactsTask(this).execute(new ArrayList[] { scenes });
	}

	public void onGetPackagePrice(RequestInfo event) {
	}

	public void onExpansionPackage(RequestInfo event) {
	}

	public void onGetSkillList1(RequestInfo event) {
		if (event.getFlags() == 0) {
			ArrayList groups = (ArrayList) event.getPayload();
			// Stored skills are cleared only when the new list has entries, so an empty or null
			// result keeps the old ones; saveGroups is called either way.
			if (groups != null && !groups.isEmpty()) {
				App.sessionStore.clearSkills();
			}
			saveGroups(groups);
		}
	}

	private void saveGroups(ArrayList groups) {
		// The groups are handed to SaveGroupsTask, another AsyncTask.
		new SaveGroupsTask(this).execute(new ArrayList[] { groups });
	}

	public void onDeletePackageProps(RequestInfo event) {
	}

	public void onUsePackageProps(RequestInfo event) {
	}

	public void onSetDefaultScene(RequestInfo event) {
	}

	public void onBuyScene(RequestInfo event) {
	}

	public void onUseSkill(RequestInfo event) {
	}

	public void onPraiseApp(RequestInfo event) {
	}

	public void onHallOfFame(RequestInfo event) {
	}

	public void onUploadAvatar(RequestInfo event) {
	}

	public void onGetLookList(RequestInfo event) {
	}

	public void onCreateLiaoba(RequestInfo event) {
	}

	public void onLiaobaTags(RequestInfo event) {
	}

	public void onSendHongbao(RequestInfo event) {
	}

	public void onShakeEnterChatbar(RequestInfo event) {
	}

	public void onGetChatbarList(RequestInfo event) {
	}

	public void onGetChatbarMsgList(RequestInfo event) {
	}

	public void onClickEnterChatbar(RequestInfo event) {
	}

	public void onChatbarMsgNew(RequestInfo event) {
	}

	public void onChatbarGrabPacket(RequestInfo event) {
	}

	public void onChatbarPacketDetail(RequestInfo event) {
	}

	public void onChatbarGrabPacketHistory(RequestInfo event) {
	}

	public void onChatbarSendPacketHistory(RequestInfo event) {
	}

	public void onChatbarMemberList(RequestInfo event) {
	}

	public void onChatbarUserEnter(RequestInfo event) {
	}

	public void onChatbarUserQuit(RequestInfo event) {
	}

	public void onChatbarInfoModify(RequestInfo event) {
	}

	public void onChatbarHistoryList(RequestInfo event) {
	}

	public void onChatbarInfoRefresh(RequestInfo event) {
	}

	public void onChatbarAvilablePacketCount(RequestInfo event) {
	}

	public void onShareChatbarMsg(RequestInfo event) {
	}

	public void onChatbarAutoGrabPacket(RequestInfo event) {
	}

	public void onGetMyChatbarInfo(RequestInfo event) {
	}

	public void onGetChatbarAdInfo(RequestInfo event) {
	}

	public void onQuitChatbar(RequestInfo event) {
	}

	public void onChatbarReport(RequestInfo event) {
	}

	public void onGetChatbarSkillList(RequestInfo event) {
	}

	public void onRecommendCharbar(RequestInfo event) {
	}

	public void onCreateLiaobaSuccess(RequestInfo event) {
	}

	public void onBackToChatbarList(RequestInfo event) {
	}

	public void onWeiboShareCallback() {
	}

	/**
	 * Builds a request parameter with one string value, like the "type" parameter in
	 * postShareDone.
	 */
	public RequestParam createRequestParam(String key, String value) {
		RequestParam param = new RequestParam(key);
		param.setValue(value);
		return param;
	}

	/**
	 * The map-valued form, which sets all values through setValues.
	 */
	protected RequestParam createRequestParam(String key, HashMap value) {
		RequestParam param = new RequestParam(key);
		param.setValues(value);
		return param;
	}

	public Boolean isTopActivityAlive() {
		// The top screen is the last entry of App.activityStack; an empty stack gives false. The
		// result is a boxed Boolean.
		return !App.activityStack.isEmpty()
				&& !((BaseActivity) App.activityStack.get(App.activityStack.size() - 1)).isFinishing();
	}

	protected boolean isTopActivity(BaseActivity activity) {
		// true only when activity is the last entry of App.activityStack; null or an empty stack
		// gives false.
		return activity != null && !App.activityStack.isEmpty()
				&& activity.equals(App.activityStack.get(App.activityStack.size() - 1));
	}

}
