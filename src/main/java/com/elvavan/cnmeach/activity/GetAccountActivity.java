/*
 * The screen shown when no account is logged in. onCreate first wipes the previous session and
 * many static flags of the plaza, service, wallet and wedding features. It then builds a two-page
 * swipeable guide with a dot indicator and two buttons, one leading to login and one to
 * registration. Third-party logins (QQ, Weibo, WeChat) go through helper objects built with this
 * activity, plus two broadcast receivers. Package-private methods such as completeLogin,
 * sendThirdPartLoginBroadcast and showErrorDialog are the entry points those helpers can call.
 * accountHandler takes numbered state messages, and a 30-second timeout is queued each time a
 * third-party login request is broadcast.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.NewPageLonin;
import com.elvavan.cnmeach.branch.xianghu.XianghuManager;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.floatwindow.FloatWindowManager;
import com.elvavan.cnmeach.newpack.activity.LeftMenuView;
import com.elvavan.cnmeach.newpack.activity.NewShareCropMagicViewActivity;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

import qqauth.LoginCallback;
import qqauth.QQLoginManager;
import sina.WeiboLoginManager;

public class GetAccountActivity extends BaseActivity implements OnClickListener{

	private PageIndicator pageIndicator;
    private TextView titleUpView;
    private TextView contentMiddleView;

	/**
	 * Set in onCreate and cleared in unregisterReceivers, so it is non-null only between those two
	 * calls.
	 */
	public static GetAccountActivity instance;
	private WeiboLoginManager weiboLoginManager;
	ArrayList items = new ArrayList();
	/**
	 * Read by completeLogin. A value of 6 takes the account name and token from userInfo and sends
	 * the union id. Any other value uses the thirdPart fields, and 4 also sets
	 * App.thirdPartRegister.
	 */
	int loginType = 1;
	UserInfo2 userInfo;
	private String uid = "";
	String thirdPartUid = "";
	String thirdPartName = "";
	String thirdPartToken = "";
	String thirdPartUnionId = "";

	private final String retryFailedTag = "retryfailed";

	/**
	 * Message codes for accountHandler. A third-party request sends stateError (4) at once and
	 * stateTimeout (5) after 30 s. clearPendingMessages removes codes 0, 1, 2, 4, 5, 6 and 7,
	 * leaving 3, 8 and 9 in the queue.
	 */
	private final int stateIdle = 0;
	private final int stateSending = 1;
	private final int stateVerifying = 2;
	private final int stateDone = 3;
	private final int stateError = 4;
	private final int stateTimeout = 5;
	private final int stateRetry = 6;
	private final int stateCancel = 7;
	private final int stateSuccess = 8;
	private final int stateFailed = 9;

	/** QQ登录管理类 */
	QQLoginManager qqLoginManager;

	private WeixinPayManager weixinAuthHelper;

	private PagedView pagedView;
	int pageCount = 2;
    int[] backgroundIds = {
            R.drawable.get_account_bg1,
            R.drawable.get_account_bg2};
    int[] wordIds = {
            R.drawable.guidepage_words1,
            R.drawable.guidepage_words2};
	/**
	 * Drawables handed to ImageRecycler on release. onReleaseResources clears the list and then
	 * nulls it, so its loop runs at most once.
	 */
	private ArrayList recycledBitmaps = new ArrayList();
	/**
	 * Unregistered when either button is tapped and again in unregisterReceivers. Each call sits
	 * in a try block because Android throws IllegalArgumentException for a receiver that is not
	 * registered.
	 */
	private BroadcastReceiver accountReceiver = new GetAccountReceiver(this);
	private PageChangeListener pageChangeListener = new PagedViewListener(this);


	String pendingAccount = "";
	private PhoneBindListener phoneBindListener = new WeixinLoginCallback(this);


	private LoginCallback qqUserInfoCallback = new QqUserInfoListener(this);
	private LoginCallback qqLoginCallback = new QqLoginCallback(this);
	/**
	 * Registered twice with different filters: icon download and network actions in
	 * registerNetworkReceiver, and login and version results in registerLoginReceiver. The single
	 * unregisterReceiver call in unregisterStateReceiver drops both registrations.
	 */
	private BroadcastReceiver accountReceiver2 = new AccountStateReceiver(this);
	Handler accountHandler = new AccountHandler(this);
	/** Set while the activity is stopped; no error dialog is shown then. */
	boolean isStopped = false;
	/** Gender and avatar of the third-party account being bound (QQ or WeChat). */
	String gender = "";
	String avatarUrl = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stops plaza playback before the session it belongs to is discarded.
		PlazaFragment.stopPlayingIfSet();
		PlazaFragment.clearPlayingState();

		App.pushActivity(this, "GetAccountActivity");

		setContentLayout(R.layout.get_account);

		onInitViews();
		NewShareCropMagicViewActivity.instance = null;
		App.fromContext(this).getImageCache().setTagActive(true, "GetAccountActivity");
		// Resets static plaza and LooveeService paging state so the next account starts from the
		// first page.
		resetLoginState();

		instance = this;
		initViews();
		// initData replaces App.Session, so it must run before anything reads the new session.
		initData();

		registerNetworkReceiver();


		// Clears per-account preference flags so the next account does not inherit them.
		App.preferences.edit().putBoolean("360reward", false).commit();
		App.preferences.edit().putBoolean("viewwallet", false).commit();
		UserPrefs.setCheckUserFriends(false);
		UserPrefs.setIntimateFriend(false);
		App.homePageShown = false;
		LeftMenuView.needRefresh = false;
		registerLoginReceiver(true);
		UserPrefs.setIntimateFriend(false);
		ImageLoader.getInstance().clearMemoryCache();
		setWaitingFlag(false);

		// The service may not be running; its chat room is cleared only when an instance exists.
		if (LooveeService.instance != null) {
			LooveeService.instance.chatRoom = null;
		}

		XianghuManager.getInstance().resetRequesting();

		App.preferences.edit().putLong("wallet_free_gold_stamp", 0).commit();
		App.preferences.edit()
				.putLong(getString(R.string.string_come_task_page), 0)
				.commit();

		FloatWindowManager.getInstance().removeFloatView(App.appContext);

		// Runs last; it returns early unless a login is present and at least a day has passed
		// since the last check.
		checkVersionUpdate();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		// onDestroy calls this directly and the base class may call it too. The null check makes
		// any second call a no-op.
		if (recycledBitmaps != null) {
			for (Iterator iterator = recycledBitmaps.iterator(); iterator
					.hasNext();) {
				BitmapDrawable bd = (BitmapDrawable) iterator.next();
				ImageRecycler.recycleDrawableLater(bd);
			}
			recycledBitmaps.clear();
			recycledBitmaps = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Resources are released before super.onDestroy tears the activity down.
		onReleaseResources();
		super.onDestroy();
	}


	@Override
	protected void onStart() {
		super.onStart();
		App.inBackground = false;
		isStopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Read by showErrorDialog so no dialog is built while the screen is not visible.
		isStopped = true;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void unregisterReceivers() {
		super.unregisterReceivers();
		// Cleared first, so outside code sees no instance while the helpers are being released.
		instance = null;
		if (weixinAuthHelper != null) {
			weixinAuthHelper.release();
			weixinAuthHelper = null;
		}
		// Each unregister is guarded on its own, so a failure on one receiver does not skip the
		// other.
		try {
			unregisterStateReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			if (accountReceiver != null) {
				unregisterReceiver(accountReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen instead of finishing, so this entry screen stays at the
		// bottom of the task.
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each login manager gets the result only if it exists; a null manager is skipped.
		if (weiboLoginManager != null) {
			weiboLoginManager.forwardActivityResult(requestCode, resultCode,
					data);
		}
		if (qqLoginManager != null) {
			qqLoginManager.onActivityResult(requestCode, resultCode, data);
		}

	}

	private void registerNetworkReceiver() {
		// Icon download and network availability actions; login-related actions are added
		// separately in registerLoginReceiver.
		IntentFilter intentFilter = new IntentFilter(
				NotifyActions.downloadIconSuccess);
		intentFilter.addAction(NotifyActions.networkAvailable);
		registerReceiver(accountReceiver2, intentFilter);
	}

	private void registerLoginReceiver(boolean flag) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.gotoHomePage);
		intentFilter.addAction(NotifyActions.loginFail);
		intentFilter.addAction(NotifyActions.getCheckEmailValidationResult);
		intentFilter.addAction(NotifyActions.registerSuccess);
		intentFilter.addAction(NotifyActions.getCheckVersionUpdateResult);
		registerReceiver(accountReceiver2, intentFilter);
	}

	private void unregisterStateReceiver() {
		try {
			unregisterReceiver(accountReceiver2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		findViewById(R.id.ll_towards_login).setOnClickListener(this);
		findViewById(R.id.bt_register).setOnClickListener(this);
		hideLoading();

        // Derived from the background array, so it is 2 here and always matches the adapter's
        // images.
        pageCount = backgroundIds.length;

        pagedView = (PagedView) findViewById(R.id.pageView);
		pagedView.setOnPageChangeListener(pageChangeListener);
        pagedView.setAdapter(new GetAccountPagerAdapter(this));

        //add page indicator
        pageIndicator = (PageIndicator)findViewById(R.id.page_indicator);
        // Must use the same pageCount as the pager so each page has one dot.
        pageIndicator.setPageCount(pageCount);
        pageIndicator.setDotDrawable(getResources().getDrawable(R.drawable.login_dot_selector));

        titleUpView = (TextView) findViewById(R.id.tv_title_up);
        contentMiddleView = (TextView) findViewById(R.id.tv_content_middle);

        showById(R.id.layout_login);
        titleUpView.setTextColor(Color.WHITE);
	}

	/**
	 * Keeps the dot indicator on the page the PagedView is showing.
	 */
	void onPageChanged(int position) {
        pageIndicator.setCurrentPage(position);
	}

	private void initData() {
		RefreshThread rt = new RefreshThread(this);
		rt.start();
		// A fresh, empty UserInfo2 replaces the session and is saved, so the stored profile no
		// longer holds the previous account.
		App.Session = new UserInfo2();
		UserPrefs.saveProfile(App.Session);
		AudioPrefs.setAudioPath("");

		// Leaves this screen as the only open activity after logout.
		App.finishOtherActivities();
		onPostInit();
		hideLoading();

		// 取消新人结婚仪式的播放
		WeddingHallActivity.skipIntro = true;
		WeddingHallActivity.skipOutro = true;
		App.weddingPlaying = false;
		AnimationEffects.stopAnimations();
		// Resets stored wedding animation state so no ceremony resumes for the next account.
		App.preferences.edit().putInt("currentAnimation", 0).commit();
		App.weddingAnimationShown = false;
		App.weddingNoticeShown = false;

		App.preferences.edit().putInt("currenrMarryId", 0).commit();
		WeddingHallActivity.autoPlay = false;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
		// Both branches stop accountReceiver after starting the next screen, so this screen no
		// longer reacts to that receiver.
		case R.id.ll_towards_login:
			i.setClass(this, NewPageLonin.class);
			startActivityWithAnim(i);

			if (this.accountReceiver != null) {
				try {
					unregisterReceiver(accountReceiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.bt_register:
			EventTracker.onEvent(this,
					"HOME_CLICK_REGISTE", null, null);
			// Step "0" of the funnel for the app's own platform, meaning register tapped.
			reportLoginStep("meach", "0");
			i.setClass(this, PageLogin.class);
			startActivityWithAnim(i);

			if (this.accountReceiver != null) {
				try {
					unregisterReceiver(accountReceiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	void completeLogin(String userId) {
		// Type 6 copies credentials from userInfo and adds the union id. The other branch uses the
		// stored thirdPart name and token and sends no union id.
		if (loginType == 6) {
			if (userId != null) {
				App.Session.setUserId(userId);
			}
			App.Session.setAccountName(userInfo.getAccountName());
			App.Session.setToken(userInfo.getToken());
			// The default birthday is today minus 17 years. Calendar.MONTH is zero-based, hence
			// the +1. Nothing is zero-padded, so the fifth day of the third month ends in "-3-5".
			String date = (Calendar.getInstance().get(Calendar.YEAR) - 17)
					+ "-"
					+ (1 + Calendar.getInstance().get(Calendar.MONTH)) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			App.Session.setBirthday(date);

			// Cleared before the register broadcast, so the flag reflects only the registration
			// now starting.
			App.registerDone = false;

			Intent accountIntent = new Intent(
					NotifyActions.actionRegisterNewAccount);
			accountIntent.putExtra("login_type", loginType);
			accountIntent.putExtra("third_part_uid", thirdPartUid);
			accountIntent.putExtra("third_part_unionid", thirdPartUnionId);
			// Sets the login type on the current account before the broadcast goes out.
			App.currentAccount.setLoginType(loginType);
			sendBroadcast(accountIntent);
		} else {
			if (userId != null) {
				App.Session.setUserId(userId);
			}
			App.Session.setAccountName(thirdPartName);
			App.Session.setToken(thirdPartToken);
			String date = (Calendar.getInstance().get(Calendar.YEAR) - 17)
					+ "-"
					+ (1 + Calendar.getInstance().get(Calendar.MONTH)) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			App.Session.setBirthday(date);

			App.registerDone = false;

			Intent accountIntent = new Intent(
					NotifyActions.actionRegisterNewAccount);
			accountIntent.putExtra("login_type", loginType);
			accountIntent.putExtra("third_part_uid", thirdPartUid);
			App.currentAccount.setLoginType(loginType);
			sendBroadcast(accountIntent);
			// Only type 4 marks the registration as third-party.
			if (loginType == 4) {
				App.thirdPartRegister = true;
			}
		}

	}

	/**
	 * Reports one step of the login funnel of a platform ("meach", "qq", "sina", "weixin"): 0 register
	 * tapped, 1 no account for the third-party uid, 2 registration result, 3 registered, 6 auth
	 * failed, 7 authorized, 8 cancelled.
	 */
	void reportLoginStep(String platform, String step) {
		EventTracker.onEvent(this, "LOGIN_STEP", new String[] { "platform", "step" }, new String[] { platform, step });
	}

	/** Keeps the password the server issued for the third-party account about to be registered. */
	void savePassword(String password) {
		App.currentAccount.setPassword(password);
	}

	final void requestSimpleUserInfo() {
		// Asks the QQ helper for the simple user profile; qqUserInfoCallback receives the result.
		// qqLoginManager must already be set.
		qqLoginManager.requestUserInfo(this, "get_simple_userinfo",
				false, qqUserInfoCallback);
	}

	public void sendThirdPartyBroadcast(int loginType, String uid) {
		// Queues stateError at once and stateTimeout 30000 ms later. clearPendingMessages removes
		// the timeout when a reply arrives in time.
		this.accountHandler.sendEmptyMessage(this.stateError);
		this.accountHandler.sendEmptyMessageDelayed(this.stateTimeout,
				30000L);
		Intent accountIntent = new Intent(
				NotifyActions.actionRequestThirdPartLogin);
		accountIntent.putExtra("third_part_type", loginType);
		accountIntent.putExtra("third_part_uid", uid);
		accountIntent.putExtra("third_part_uid", uid);
		sendBroadcast(accountIntent);
	}

	public void sendThirdPartLoginBroadcast(int loginType, String uid,
			String unionid) {
		// Same timing as sendThirdPartyBroadcast; this variant also sends the union id.
		this.accountHandler.sendEmptyMessage(this.stateError);
		this.accountHandler.sendEmptyMessageDelayed(this.stateTimeout,
				30000L);
		Intent accountIntent = new Intent(
				NotifyActions.actionRequestThirdPartLogin);
		accountIntent.putExtra("third_part_type", loginType);
		accountIntent.putExtra("third_part_uid", uid);
		accountIntent.putExtra("third_part_unionid", unionid);
		sendBroadcast(accountIntent);
	}

	void showErrorDialog(String msgBody) {
		// No dialog is shown while the activity is stopped; the message is dropped, not queued.
		if (isStopped) {
			return;
		}

		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(msgBody);
		dialog.onSignal();
	}

	final void clearPendingMessages() {
		// Removes queued state messages, including the 30 s timeout, so a late timeout cannot fire
		// after a reply.
		accountHandler.removeMessages(this.stateSending);
		accountHandler.removeMessages(this.stateTimeout);
		accountHandler.removeMessages(this.stateIdle);
		accountHandler.removeMessages(this.stateVerifying);
		accountHandler.removeMessages(this.stateError);
		accountHandler.removeMessages(this.stateRetry);
		accountHandler.removeMessages(this.stateCancel);
	}

	private void resetLoginState() {
		// The current organisation and plaza paging markers are reset, so the first plaza request
		// fetches from the start.
		PlazaFragment.currentOrg = null;
		PlazaFragment.currentOrgId = null;

		LooveeService.plazaLastId = -1;
		LooveeService.plazaReqType = 0;
		LooveeService.orgPlazaLastId = -1;
		LooveeService.orgPlazaReqType = 0;
		LooveeService.heartbeatCount = 0;
		LooveeService.activeSessions = 0;
		LooveeService.clearListeners();
		LooveeService.roomHolder = null;
		LooveeService.chatRoomHolder = null;

		// Plaza type 2 falls back to 1; any other type is kept.
		if (PlazaFragment.plazaType == 2) {
			PlazaFragment.plazaType = 1;
		}
	}

	@Override
	public void onWeiboBind(RequestInfo requestInfo) {
		super.onWeiboBind(requestInfo);
		int seq = requestInfo.getSequence();
		// Sequence 0 is success. 801 and every other value show the same error toast.
		if (seq == 801) {
			ToastUtil.getInstance().showCustomTopToast(
					getString(R.string.string_weibo_bind_error));
		} else if (seq == 0) {
			// Stores the bound Weibo name and uid in the session.
			App.Session.setBindState(1);
			App.Session.setThirdPartName(thirdPartName);
			App.Session.setThirdPartUid(thirdPartUid);
			ToastUtil.getInstance().showCustomTopToast(
					getString(R.string.string_weibo_bind_succueed));
		} else {
			ToastUtil.getInstance().showCustomTopToast(
					getString(R.string.string_weibo_bind_error));
		}
	}

	void checkVersionUpdate() {
		// Whole days since the stored time, by integer division. 36 hours gives 1.5, truncated to
		// 1, so the check proceeds; 20 hours gives 0 and it returns. With no stored time the
		// default 0 yields a very large count.
		int days = (int) ((System.currentTimeMillis() - App.preferences
				.getLong("last_check_version_time", 0)) / 1000 / 60 / 60 / 24);
		if (!App.checkLogin() || days < 1) {
			return;
		}
		// The stored check time is not updated here.
		sendBroadcast(new Intent(NotifyActions.actionRequestCheckVersionUpdate));
	}

	void onDialogResult(int result) {
		switch (result) {
		// -1 shows the connect-failure dialog, 1 sends handler message 7 (stateCancel), and any
		// other value is ignored.
		case -1:
			showConnectFailDialog();
			break;
		case 1:
			accountHandler.sendEmptyMessage(7);
			break;
		default:
			break;
		}
	}

	private void showConnectFailDialog() {
		// The older com.elvavan.cnmeach.util.CustomDialog is used unless the new dialog style is enabled.
		if (App.useNewDialog == false) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
					this,
					true,
					false,
					getString(R.string.string_error),
					getString(R.string.string_check_update_connect_server_fail),
					null);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			// The listener receives the dialog so it can act on that same instance.
			dialog.setPositiveListener(new AlertDialogClickListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
			dialog.setTitle(getString(R.string.string_error));
			dialog.setMessage(getString(R.string.string_check_update_connect_server_fail));
			// Same message in the newer one-button dialog; the listener is given the dialog it
			// belongs to.
			dialog.setCenterListener(new DialogDismissListener2(this, dialog));
			dialog.onSignal();
		}
	}
}
