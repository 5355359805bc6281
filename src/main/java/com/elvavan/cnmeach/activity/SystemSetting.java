/*
 * Runs the system settings screen, where toggles for sound, vibration, location, stranger
 * shielding, visit visibility and interaction background are stored in App.requestQueue or
 * App.sessionStore and shown as checkbox images. onCreate registers the privacy-status receiver
 * and binds the views through registerActionReceiver. It then builds the three cache rows and
 * broadcasts a status request, and the reply updates the location switch. Each click in onClick
 * changes one field, persists it and broadcasts the privacy state where relevant, then re-requests
 * status, redraws every switch through refreshSwitches and saves UserPrefs. Cache clearing runs
 * through handler9: message 3 opens the selection dialog and message 1 restarts the size scan
 * after a directory is emptied.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.BgmSettingActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.dialog.DeleteCacheAdapter;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import net.dalrira.CacheInfo;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.calnovan.LooveeService;

public class SystemSetting extends TitleBarActivity {
	private final String tag = "SystemSetting";
	Button cleanCacheButton;
	ScrollView settingsScroll;
	private boolean strangerShielded;
	private RelativeLayout interactionBgLayout;
	private boolean interactionBgEnabled;
	private ImageView interactionBgSwitch;
	private RelativeLayout attentionButtonLayout;
	private RelativeLayout visitLayout;
	private ImageView visitSwitch;
	private boolean visitVisible;
	private RelativeLayout strangerShieldLayout;
	private ImageView strangerShieldSwitch;
	/**
	 * Holds "0", "1" or "2" from App.requestQueue; refreshSilentTime and refreshSwitches map each
	 * to a do-not-disturb text.
	 */
	private String disturbMode;
	private TextView silentTimeText;
	private TextView disturbInfoText;
	private ImageView disturbSwitch;
	private boolean musicEnabled;
	private ImageView musicSwitch;
	private boolean showDistance;
	private ImageView locationSwitch;
	private ImageView vibrateSwitch;
	private boolean vibrateOn;
	private ImageView soundSwitch;
	private boolean soundOn;
	/**
	 * Static, so every instance shares it; it is set true whenever this screen finishes or exits.
	 */
	public static boolean sFinished = true;
	public boolean cleaning = false;
	/**
	 * The three directories whose combined size pollCacheSize checks; onGrabSuccess clears these
	 * same paths one at a time.
	 */
	String[] cachePaths = new String[] { App.audioDir, App.imagesDir,
			App.icons2Dir };
	private String[] cleanPaths = new String[] {};
	String progressText = "";
	DeleteCacheAdapter cacheDialog;
	/**
	 * Reacts only to getPrivacyStatusSuccess, which answers the requests sent from onCreate and
	 * after each click; a reply without the locationMode extra shows the location switch off.
	 */
	private BroadcastReceiver cacheReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (NotifyActions.getPrivacyStatusSuccess.equals(action)) {
				showDistance = intent.getBooleanExtra("locationMode", false);
				if (showDistance) {
					locationSwitch
							.setImageResource(R.drawable.setting_icon_checkbox_on);
				} else {
					locationSwitch
							.setImageResource(R.drawable.setting_icon_checkbox);
				}

			}
		}
	};
	/**
	 * Raw list of CacheInfo rows handed to the clean dialog, filled once in onPlayStop in icon,
	 * image, audio order.
	 */
	ArrayList cacheItems = new ArrayList();
	/**
	 * Dispatches on arg1 rather than what: 1 restarts the size scan through startClean, 3 opens
	 * the clean dialog, and other values are ignored. It is built during construction with the
	 * no-argument constructor, so it uses that thread's Looper.
	 */
	Handler handler9 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.arg1) {
			case 1:
				startClean(null);
				break;

			case 3:
				showCleanDialog();

				break;
			}
		};
	};
	/**
	 * Posted with a one-second delay by pollCacheSize while data remains, and removed once the
	 * directories are empty.
	 */
	private Runnable cacheCheckTask = new Runnable() {

		@Override
		public void run() {
			pollCacheSize();
		}

	};
	/**
	 * One row per cache kind; the display string set on each in onPlayStop is what onGrabSuccess
	 * matches to pick a directory.
	 */
	private CacheInfo iconCacheInfo = new CacheInfo();
	private CacheInfo imageCacheInfo = new CacheInfo();
	private CacheInfo audioCacheInfo = new CacheInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.system_setting);

		// The receiver must be registered before the status request below is broadcast, or the
		// reply could arrive with no one listening.
		onLoadError();
		registerActionReceiver();
		onPlayStop();
		startClean(cleanCallback);
		Intent allintent = new Intent(NotifyActions.actionRequestGetPrivacyStatus);
		sendBroadcast(allintent);

		// Users who are not logged in get no logout button.
		if (!App.checkLogin()) {
			hideViewById(R.id.btn_logout);

		}
	}

	private void onLoadError() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.getPrivacyStatusSuccess);

		registerReceiver(cacheReceiver, intentFilter);
	}

	private void onPlayStop() {
		iconCacheInfo.setCacheString(getString(R.string.string_icon_cache));
		iconCacheInfo.setSelected(true);
		cacheItems.add(iconCacheInfo);
		imageCacheInfo.setCacheString(getString(R.string.string_image_cache));
		imageCacheInfo.setSelected(true);
		cacheItems.add(imageCacheInfo);
		audioCacheInfo.setCacheString(getString(R.string.string_audio_cache));
		audioCacheInfo.setSelected(true);
		cacheItems.add(audioCacheInfo);

	}

	@Override
	protected void onResume() {
		// Re-binds the back view on every resume, before the superclass resume runs.
		setBackView(findViewById(R.id.view_back));

		super.onResume();
	}

	/**
	 * unregisterReceiver is wrapped because Android throws IllegalArgumentException for a receiver
	 * that is already unregistered, which happens when both finish and onExitActivity run.
	 */
	@Override
	public void finish() {

		super.finish();
		sFinished = true;
		try {
			unregisterReceiver(cacheReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same cleanup as finish, so whichever path closes the screen releases the receiver; the catch
	 * absorbs a second attempt.
	 */
	@Override
	public void onExitActivity() {

		super.onExitActivity();
		sFinished = true;
		try {
			unregisterReceiver(cacheReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the silent-period and do-not-disturb texts each time the screen becomes visible,
	 * so values edited in SettingSilentPeriod or SettingMyDnd show on return.
	 */
	@Override
	protected void onStart() {

		super.onStart();

		refreshSilentTime();

	}

	/**
	 * Sets up the title bar, binds every settings row to onClick and loads the sound, vibrate,
	 * music and disturb values from App.requestQueue. It ends by drawing them all through
	 * refreshSwitches.
	 */
	private void registerActionReceiver() {
		setCenterTextRes(R.string.string_system_setting_title);
		setLeftImageMode(false);
		setLeftImageClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		setBackView(findViewById(R.id.view_back));

		settingsScroll = (ScrollView) findViewById(R.id.sys_scroll);
		findViewById(R.id.btn_view_quiet_time).setOnClickListener(this);
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.btn_view_sound).setOnClickListener(this);
		soundSwitch = (ImageView) findViewById(R.id.view_sound_switch);
		soundOn = App.requestQueue.isSoundOn();
		findViewById(R.id.btn_view_vibrate).setOnClickListener(this);
		vibrateSwitch = (ImageView) findViewById(R.id.view_vibrate_switch);
		vibrateOn = App.requestQueue.isVibrateOn();
		findViewById(R.id.btn_view_hide_loc).setOnClickListener(this);
		locationSwitch = (ImageView) findViewById(R.id.view_hide_location_switch);
		findViewById(R.id.btn_view_music_button).setOnClickListener(this);
		musicSwitch = (ImageView) findViewById(R.id.view_music_switch);
		musicEnabled = App.requestQueue.isMusicOn();
		silentTimeText = (TextView) findViewById(R.id.sys_time);
		disturbInfoText = (TextView) findViewById(R.id.view_disturb_info);
		findViewById(R.id.btn_view_disturb_button).setOnClickListener(this);
		disturbSwitch = (ImageView) findViewById(R.id.view_disturb_switch);
		disturbMode = App.requestQueue.getDisturbMode();

		cleanCacheButton = (Button) findViewById(R.id.view_clean_cache);
		cleanCacheButton.setOnClickListener(this);

		strangerShieldLayout = (RelativeLayout) findViewById(R.id.shield_stranger_ll);
		strangerShieldSwitch = (ImageView) findViewById(R.id.isshield_iv);
		strangerShieldLayout.setOnClickListener(this);

		findViewById(R.id.btn_logout).setOnClickListener(this);
		
		interactionBgLayout = (RelativeLayout) findViewById(R.id.rl_interaation_bg);
		interactionBgSwitch = (ImageView) findViewById(R.id.iv_interaation_bg);
		interactionBgLayout.setOnClickListener(this);
		
		visitLayout = (RelativeLayout) findViewById(R.id.visit_ll);
		visitSwitch = (ImageView) findViewById(R.id.isvisit_iv);
		visitLayout.setOnClickListener(this);
		
		// Needs every switch view found and soundOn, vibrateOn and disturbMode loaded above, since
		// refreshSwitches reads those fields directly.
		refreshSwitches();

		// When opened with the clean extra, the scroll to the bottom is posted 200 ms later so the
		// view has been laid out and has a height to scroll through.
		if (getIntent().getBooleanExtra("clean", false)) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					settingsScroll.fullScroll(ScrollView.FOCUS_DOWN);
				}

			}, 200);
		}
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		attentionButtonLayout = (RelativeLayout) findViewById(R.id.btn_view_attention_button);
		attentionButtonLayout.setOnClickListener(this);

	}

	/**
	 * Joins the silent start and end with a dash; values of 22 and 7 give the text "22-7" in
	 * black, and when the silent period is off a gray "off" string is shown instead.
	 */
	private void refreshSilentTime() {
		String disturbTime = App.requestQueue.getSilentStart() + "-"
				+ App.requestQueue.getSilentEnd();
		if (App.requestQueue.isSilentPeriodOn()) {
			silentTimeText.setText(disturbTime);
			silentTimeText.setTextColor(Color.BLACK);
		} else {
			silentTimeText
					.setText(R.string.string_system_setting_silent_peroid_off);
			silentTimeText.setTextColor(Color.GRAY);
		}

		// Re-reads disturbMode each time; empty means the closed text, and a value other than "0",
		// "1" or "2" leaves the text unchanged.
		disturbMode = App.requestQueue.getDisturbMode();
		if(!StringUtils.isEmpty(disturbMode)){
			if (disturbMode.equals("0")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_close_info));

			} else if (disturbMode.equals("1")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_aller_info));

			} else if (disturbMode.equals("2")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_stranger_info));

			}
		}else{
			disturbInfoText
			.setText(getString(R.string.string_setting_mydnd_close_info));
		}
		

	}

	/**
	 * Reloads showDistance, strangerShielded and visitVisible from App.requestQueue but keeps
	 * soundOn and vibrateOn as held in the fields, then sets every checkbox image to on or off.
	 */
	final void refreshSwitches() {
		showDistance = App.requestQueue.isShowDistance();
		strangerShielded = App.requestQueue.isStrangerShielded();
		visitVisible = App.requestQueue.isVisitVisible();
		// A user with no stored interaction-background choice gets true, and it is written back so
		// later reads find a stored value.
		if (App.sessionStore.hasInteractionBgSetting(App.Session.getUserId())) {
			interactionBgEnabled = App.sessionStore.isInteractionBgEnabled(App.Session.getUserId());
		}else {
			interactionBgEnabled = true;
			App.sessionStore.setInteractionBgEnabled(App.Session.getUserId(), interactionBgEnabled);
		}
		if (soundOn) {
			soundSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			soundSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}

		if (vibrateOn) {
			vibrateSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			vibrateSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}

		if (showDistance) {
			locationSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			locationSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}

		// Uses disturbMode as last loaded, not a fresh read, so it shows what
		// registerActionReceiver or refreshSilentTime fetched.
		if(!StringUtils.isEmpty(disturbMode)){
			if (disturbMode.equals("0")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_close_info));

			} else if (disturbMode.equals("1")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_aller_info));

			} else if (disturbMode.equals("2")) {

				disturbInfoText
						.setText(getString(R.string.string_setting_mydnd_stranger_info));

			}
		}else{
			disturbInfoText
			.setText(getString(R.string.string_setting_mydnd_close_info));
		}

		
		if (strangerShielded) {
			strangerShieldSwitch
					.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			strangerShieldSwitch
					.setImageResource(R.drawable.setting_icon_checkbox);
		}
		if (visitVisible) {
			visitSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			visitSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
		
		if (interactionBgEnabled) {
			interactionBgSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
		}else{
			interactionBgSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}

	}

	/**
	 * Sets progressText to the clean-cache title and starts a CacheSizeThread for this activity;
	 * it runs on create and whenever handler9 receives message 1.
	 */
	private void startClean(final TransferListener callback) {
		progressText = getString(R.string.string_clean_cache);

		new CacheSizeThread(this).start();
	}

	void runCleanThread(final TransferListener callback) {
		new CacheSizeCallbackThread(this, callback).start();

	}

	TransferListener cleanCallback = new TransferListener() {

		@Override
		public void onTransferUpdate(String state, String title, String message, String filePath, long packSize, long totoalSize, long beginTransferPos, long endTransferPos) {
		}

		public void onComplete(boolean onSuccess) {
		}

		public void onSummary(long summary) {
		}
	};
	private ArrayList pendingCaches = new ArrayList();

	/**
	 * Persists App.requestQueue before leaving, as onClick does after each change.
	 */
	@Override
	public void onBackPressed() {
		UserPrefs.save(App.requestQueue);
		super.onBackPressed();
	}

	/**
	 * When the service's pending list is non-empty, it is copied into a new ArrayList and saved,
	 * so the stored list is a snapshot; the stopApplication broadcast is then sent either way.
	 */
	private void logout() {
		if (LooveeService.pendingList != null
				&& LooveeService.pendingList.size() > 0) {
			
			ArrayList<String> pendingList = new ArrayList<String>(LooveeService.pendingList);
			App.sessionStore.savePendingList(pendingList);
		}

		Intent logoutIntent = new Intent(NotifyActions.stopApplication);
		sendBroadcast(logoutIntent);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_view_music_button:
			openBgmSettings();
			break;
		
		case R.id.btn_logout:
				logout();
			break;
		case R.id.view_clean_cache:
			EventTracker.onEvent(this, "CLEAN_CACHE", null,
					null);

					// The dialog is opened through handler9 message 3 rather than called directly.
					Message m = handler9.obtainMessage();
					m.arg1 = 3;
					handler9.sendMessage(m);
			break;

		case R.id.btn_view_sound:
			// The toggle is stored at once; the analytics event records the new state.
			soundOn = !soundOn;
			App.requestQueue.setSoundOn(soundOn);
			if (soundOn) {
				EventTracker.onEvent(this, "SET_SOUND",
						new String[] { "状态" }, new String[] { "开" });
			} else {
				EventTracker.onEvent(this, "SET_SOUND",
						new String[] { "状态" }, new String[] { "关" });

			}
			break;

		case R.id.btn_view_vibrate:
			vibrateOn = !vibrateOn;
			App.requestQueue.setVibrateOn(vibrateOn);
			if (vibrateOn) {
				EventTracker.onEvent(this, "SET_VIBRATE",
						new String[] { "状态" }, new String[] { "开" });

			} else {
				EventTracker.onEvent(this, "SET_VIBRATE",
						new String[] { "状态" }, new String[] { "关" });

			}
			break;

		case R.id.btn_view_quiet_time:
			EventTracker.onEvent(this, "SET_SILENT_TIME",
					new String[] { "动作" }, new String[] { "编辑" });
			startActivityWithAnim(new Intent(this, SettingSilentPeriod.class));
			break;
		case R.id.btn_view_attention_button:
			openVoiceBroadcastSettings();
			break;

		case R.id.btn_view_disturb_button:
			startActivityWithAnim(new Intent(this, SettingMyDnd.class));
			break;
			
			
		case R.id.btn_view_hide_loc:
			showDistance = !showDistance;
			App.requestQueue.setShowDistance(showDistance);
			// Sends all five privacy flags, not just the changed one, so the receiver gets the
			// whole state; the stranger and visit cases send the same set.
			Intent allintent = new Intent(
					NotifyActions.actionRequestSetPrivacyStatus);
			allintent.putExtra("showDis", showDistance);
			allintent.putExtra("showPic", App.requestQueue.isShowPic());
			allintent.putExtra("showStrangerpic", strangerShielded);
			allintent.putExtra("isVisit", visitVisible);
			allintent.putExtra("showNewVoice", App.requestQueue.isShowNewVoice());
			sendBroadcast(allintent);

			if (showDistance) {
				EventTracker.onEvent(this,
						"SET_LOCATION_ENABLED", new String[] { "状态" },
						new String[] { "开" });

			} else {
				EventTracker.onEvent(this,
						"SET_LOCATION_ENABLED", new String[] { "状态" },
						new String[] { "关" });

			}
			break;

		case R.id.shield_stranger_ll:
			strangerShielded = !strangerShielded;
			App.requestQueue.setStrangerShielded(strangerShielded);
			Intent strangerPrivacyIntent = new Intent(
					NotifyActions.actionRequestSetPrivacyStatus);
			strangerPrivacyIntent.putExtra("showDis", showDistance);
			strangerPrivacyIntent.putExtra("showPic", App.requestQueue.isShowPic());
			strangerPrivacyIntent.putExtra("showStrangerpic", strangerShielded);
			strangerPrivacyIntent.putExtra("isVisit", visitVisible);
			strangerPrivacyIntent.putExtra("showNewVoice", App.requestQueue.isShowNewVoice());
			sendBroadcast(strangerPrivacyIntent);
			break;
			
		case R.id.rl_interaation_bg:
			// Stored per user id in App.sessionStore and not broadcast, unlike the other privacy
			// toggles.
			interactionBgEnabled = !interactionBgEnabled ;
			App.sessionStore.setInteractionBgEnabled(App.Session.getUserId(), interactionBgEnabled);
			break;
			
		case R.id.visit_ll:
			visitVisible = !visitVisible ;
			App.requestQueue.setVisitVisible(visitVisible);
			Intent visitPrivacyIntent = new Intent(
					NotifyActions.actionRequestSetPrivacyStatus);
			visitPrivacyIntent.putExtra("showDis", showDistance);
			visitPrivacyIntent.putExtra("showPic", App.requestQueue.isShowPic());
			visitPrivacyIntent.putExtra("showStrangerpic", strangerShielded);
			visitPrivacyIntent.putExtra("isVisit", visitVisible);
			visitPrivacyIntent.putExtra("showNewVoice", App.requestQueue.isShowNewVoice());
			// This case has no break, so it continues into default, which only breaks.
			sendBroadcast(visitPrivacyIntent);

		default:
			break;
		}

		// Runs after every click, including unmatched ids: it asks for the privacy status again,
		// redraws all switches and saves preferences.
		Intent allintent22 = new Intent(
				NotifyActions.actionRequestGetPrivacyStatus);
		sendBroadcast(allintent22);

		refreshSwitches();

		UserPrefs.save(App.requestQueue);
	}

	// Re-checks every second while the cache directories still hold data, then signals the handler.
	final void pollCacheSize() {
		try {
			// A total of exactly 0 counts as empty; if the size check throws, polling stops
			// without any message being sent.
			if (FileUtils.calculateSize(cachePaths) > 0L) {
				handler9.postDelayed(cacheCheckTask, 1000L);
			} else {
				handler9.removeCallbacks(cacheCheckTask);
				Message m = handler9.obtainMessage();
				m.arg1 = 1;
				handler9.sendMessage(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openBgmSettings() {
		startActivityWithAnim(new Intent(this, BgmSettingActivity.class));
	}

	private void openVoiceBroadcastSettings() {
		startActivityWithAnim(new Intent(this, VoiceBroadCastSettingActivity.class));
	}

	/**
	 * Builds a new CustomDialog over the shared cacheItems list each time; confirming reopens it
	 * through ViewSelectListener.
	 */
	final void showCleanDialog() {
		String title = getString(R.string.string_clean_cache);

		CustomDialog dialog = CustomDialog.create(SystemSetting.this, false, cacheItems,
		            title, new CacheItemClickListener(),new ViewSelectListener(this));
		dialog.showDialog();

	}

	

	/**
	 * A row clears its cache only when its CacheInfo reports a done size above zero; otherwise the
	 * click does nothing.
	 */
	class CacheItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			CacheInfo cacheInfo = (CacheInfo) parent.getAdapter()
					.getItem(position);

			if (cacheInfo.getDoneSize() > 0) {

				onGrabSuccess(cacheInfo.getCacheString());
			}

		}

	}
	
	class ViewSelectListener implements CustomDialog.ClickListenerInterface{
		
		public ViewSelectListener(Context context){}

		@Override
		public void doConfirm() {
			// Confirming shows the dialog again instead of closing the flow, and cancelling does
			// nothing.
			showCleanDialog();
		}

		@Override
		public void doCancel() {
			
		}
	
	}

	/**
	 * Matches the row's display string against the same resources used in onPlayStop, so those
	 * strings decide which directory is cleared. An unmatched string clears nothing but still
	 * sends message 1 after 20 ms to rescan sizes.
	 */
	void onGrabSuccess(String cacheString) {

		if (getString(R.string.string_image_cache).equals(cacheString)) {
			// The old directory is moved aside and passed to deleteCacheDir under its new name,
			// then an empty directory is made at the original path so the app can keep writing
			// there.
			deleteCacheDir(renameForDelete(App.imagesDir));
			ensureDirectory(App.imagesDir);
		} else if (getString(R.string.string_icon_cache).equals(cacheString)) {
			deleteCacheDir(renameForDelete(App.icons2Dir));
			ensureDirectory(App.icons2Dir);
		} else if (getString(R.string.string_audio_cache).equals(cacheString)) {
			deleteCacheDir(renameForDelete(App.audioDir));
			ensureDirectory(App.audioDir);
		}

		Message m = handler9.obtainMessage();
		m.arg1 = 1;
		handler9.sendMessageDelayed(m, 20);
	}

	/**
	 * Without a mounted SD card only a long toast is shown and nothing is cleared.
	 */
	private void deleteCacheDir(final String dirPath) {

		if (FileUtils.isSdCardMounted()) {
			FileUtils.clearCache(dirPath, new EmptyCallback(this));
		} else {
			Toast.makeText(this,
					getString(R.string.string_no_sd_memory_card), Toast.LENGTH_LONG).show();
		}
	}

	// Moves the directory aside under a random suffix so a fresh one can be created at the old path.
	private String renameForDelete(final String dirPath) {
		String string = dirPath;
		if (FileUtils.isSdCardMounted()) {
			// A path ending in /audio becomes /audio plus a number from 0 to 299, such as
			// /audio42; without a mounted SD card the original path is returned unchanged.
			String newName = dirPath + new Random().nextInt(300);
			new File(dirPath).renameTo(new File(newName));
			string = newName;
		}
		return string;
	}

	/**
	 * File.mkdir creates only the last path element, so the parent must already exist; the icons
	 * directory also gets an images subfolder.
	 */
	private void ensureDirectory(final String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdir();
		}

		if (App.icons2Dir.equals(dirPath)) {
			File file2 = new File(App.icons2Dir + "/images");
			if (!file2.exists()) {
				file2.mkdir();
			}
		}
	}

}
