/*
 * Builds the settings menu screen. During onCreate it sets up the title bar and binds the menu
 * rows to onClick. When App.checkNetAndLogin passes it broadcasts a version-update check, and it
 * registers settingReceiver for the result action. onClick sends each row id to one of four
 * places: a screen, a web page described by an ApiResult whose error-message field carries the
 * URL, the app market, or a logout confirmation. registerActionReceiver shows or hides the
 * new-version label from App.hasNewVersion. It needs initViews to have looked that label up first.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ApiResult;
import net.dalrira.NotifyActions;

public class SystemSettingActivity extends TitleBarActivity implements
		OnClickListener {

	/**
	 * Built around this activity, registered in onPlayStop for the version-check result action and
	 * unregistered in finish.
	 */
	private BroadcastReceiver settingReceiver = new SystemSettingReceiver2(
			this);
	private TextView newVersionAlert;
	Handler handler10=new SystemSettingNotifyHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarMode(Side.NON);
		// onInitViews is called directly here, so layout, listeners, the version request and the
		// receiver registration all happen inside onCreate.
		onInitViews();
		setSwipeEnabled(true);
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		// Registers this screen with App under its simple class name.
		App.pushActivity(this,
				getClass().getSimpleName());
		setContentLayout(R.layout.main_setting);
		setCenterTextRes(R.string.home_menu_set);
		setRightVisible(false);
		setLeftVisible(true);
		setLeftImageClickListener(this);

		initViews();
		onLoadError();
		onPlayStop();
	}
	
	@Override
	public void finish() {
		try {
			// unregisterReceiver throws if the receiver is not registered, for example when finish
			// runs a second time; the catch lets super.finish still run.
			unregisterReceiver(settingReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	private void onLoadError() {
		// Without network or login, no loading indicator is shown and no check request is
		// broadcast.
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestCheckVersionUpdate));
		}
	}

	private void onPlayStop() {
		IntentFilter sysSettingFilter = new IntentFilter(
				NotifyActions.getCheckVersionUpdateResult);
		registerReceiver(settingReceiver, sysSettingFilter);
	}

	final void registerActionReceiver() {
		// Reads the label found in initViews, so it must not run before initViews; GONE rather
		// than INVISIBLE keeps the hidden label from taking space.
		if (App.hasNewVersion) {
			newVersionAlert.setVisibility(View.VISIBLE);
		} else {
			newVersionAlert.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		newVersionAlert = (TextView) findViewById(R.id.new_version_alert);
		View remove1 = findViewById(R.id.btn_feedback);
		View remove2 = findViewById(R.id.btn_hiapk);

		// Channel types 1 and 2 show the second row and give the feedback row a middle-position
		// background; any other channel keeps both as the layout defines them.
		switch (App.channelType) {
		case 1:
		case 2:
			remove1.setBackgroundResource(R.drawable.setting_bg_2center_selector);
			remove2.setVisibility(View.VISIBLE);
			break;
		}

		// Both rows get the shared handler whatever the channel type.
		remove2.setOnClickListener(this);
		remove1.setOnClickListener(this);

		findViewById(R.id.btn_system_setting).setOnClickListener(this);
		findViewById(R.id.btn_play_meach).setOnClickListener(this);
		findViewById(R.id.btn_notify).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.btn_grading).setOnClickListener(this);
		findViewById(R.id.btn_helper).setOnClickListener(this);
		findViewById(R.id.btn_about).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
		findViewById(R.id.btn_blogs).setOnClickListener(this);
		findViewById(R.id.btn_update).setOnClickListener(this);
		findViewById(R.id.btn_fun_meach).setOnClickListener(this);
		findViewById(R.id.btn_to_be_promoter).setOnClickListener(this);
		findViewById(R.id.btn_user_blacklist).setOnClickListener(this);
		
		findViewById(R.id.btn_edit_password).setOnClickListener(this);
		findViewById(R.id.rl_logout).setOnClickListener(this);

		// The left title button gets a dedicated close listener instead of this activity's
		// onClick.
		findViewById(R.id.button_left).setOnClickListener(
				new SystemSettingCloseListener(this));

	}

	@Override
	public void onClick(View v) {
		// The superclass handler runs first for every click, before the id switch.
		super.onClick(v);
		Intent intent = new Intent();
		// Used only by the blog branch; the play and help branches each build their own ApiResult.
		ApiResult aboutConfig = new ApiResult();

		switch (v.getId()) {
		case R.id.btn_notify:
			intent.setClass(this, OfflineMsgActivity.class);
			intent.putExtra("isNotice", true);
			startActivityWithAnim(intent);
			break;

		case R.id.btn_system_setting:
			EventTracker.onEvent(this, "ENTER_SYSTEM_SETTINGS", null, null);
			intent.setClass(this, SystemSetting.class);
			startActivityWithAnim(intent);
			break;

		case R.id.btn_edit_password:
			EventTracker.onEvent(this, "EDIT_PASSWORD", null, null);
			intent.setClass(this, ChanagePwd.class);
			startActivityWithAnim(intent);
			break;

		case R.id.btn_user_blacklist:
			EventTracker.onEvent(this, "ENTER_BLACKLIST", null, null);
			intent.setClass(this, UserBlackListActivity.class);
			intent.putExtra("type", 100);
			startActivityWithAnim(intent);
			break;
			
		case R.id.btn_play_meach:
			ApiResult playconfig = new ApiResult();
			playconfig.setTitle(getString(R.string.txt_play_meach));
			// The URL travels in the error-message field of the ApiResult passed as the "config"
			// extra, with the language added as a lan query parameter, e.g. base + "?lan=" +
			// language.
			playconfig.setErrorMessage(App.debugConfig.playMeachUrl + "?lan="
					+ App.getLanguage());
			Intent PlayMeachIntent = new Intent();
			PlayMeachIntent.setClass(this, WebViewActivity.class);
			PlayMeachIntent.putExtra("config", playconfig);
			startActivityWithAnim(PlayMeachIntent);
			break;

		case R.id.btn_feedback:
			EventTracker.onEvent(this, "EDIT_FEEDBACK", new String[] { "动作" },
					new String[] { "编辑" });
			intent.setClass(this, Feedback.class);
			startActivityWithAnim(intent);
			break;
		case R.id.btn_grading:
			EventTracker.onEvent(this, "ENTER_MEACH_SCORE", null, null);
			SystemServiceUtil.openAppMarket(this);
			break;
		case R.id.btn_fun_meach:
			WebViewLauncher.getInstance().openPlayPage(this, 1);
			break;
		case R.id.btn_to_be_promoter:
			EventTracker.onEvent(this, "VIEW_MEACH_BLOG", null, null);
			WebViewLauncher.getInstance().openPromoterPage(this);
			break;
		case R.id.btn_blogs:
			EventTracker.onEvent(this, "VIEW_MEACH_HOME_PAGE", null, null);
			intent.setClass(this, WebViewActivity.class);
			aboutConfig.setTitle(getString(R.string.string_meach_blog));
			aboutConfig.setErrorMessage(App.debugConfig.blogUrl);
			intent.putExtra("config", aboutConfig);
			startActivityWithAnim(intent);
			break;
		case R.id.btn_helper:
			EventTracker.onEvent(this, "VIEW_MEACH_HELP", null, null);
			intent.setClass(this, WebViewActivity.class);
			ApiResult aboutConfig2 = new ApiResult();
			aboutConfig2.setTitle(getString(R.string.string_playhelp_title));
			// Here the language is appended straight onto helpUrl with no separator or parameter
			// name, unlike the play page.
			aboutConfig2.setErrorMessage(App.debugConfig.helpUrl
					+ App.getLanguage());
			intent.putExtra("config", aboutConfig2);
			startActivityWithAnim(intent);
			break;
		case R.id.btn_update:
			intent.setClass(this, GuideActivity.class);
			// Opens the guide screen with "forHelp" set to true.
			intent.putExtra("forHelp", true);
			startActivityWithAnim(intent);
			break;
		case R.id.btn_about:
			EventTracker.onEvent(this, "ENTER_ABOUT", null, null);
			intent.setClass(this, AboutActivity.class);
			startActivityWithAnim(intent);
			break;
		// The row and the button open the same logout confirmation.
		case R.id.rl_logout:
			showLogoutDialog();
			break;
		case R.id.btn_logout:
			showLogoutDialog();
			break;
		default:
			break;
		}
	}
	private void showLogoutDialog() {
		CustomDialog de = CustomDialog.create(this, false);
		// The positive listener receives both this activity and the dialog; the logout work lives
		// in LogoutCallback, and message and title are set before onSignal is called.
		de.setPositiveListener(new LogoutCallback(this, de));
		de.setMessage( getString(R.string.chat_main_setting_exit_msg));
		de.setTitle(getString(R.string.home_dialog_title));
		de.onSignal();
	}
}
