/*
 * Screen for a special mission shown as a treasure box. It reads a RoomTask from the intent, shows
 * its nickname as the title and a message chosen by its region, and on each start requests level
 * info over HTTP when the user is logged in. Tapping the box while boxReady is true plays a frame
 * animation and a reel that flies up, reported to XmissionAnimationListener. goToMissionDetail
 * opens the mission detail screen, records a flag in XmissionPrefs and finishes. Load results
 * reach the Handler as message 0 on success, or 1 with the code in arg1 otherwise.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.rallalin.menu.http.HttpManager;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.RoomTask;
import net.calnovan.XmissionPrefs;

public class XmissionActivity extends TitleBarActivity implements SimpleCallback {
	private TextView messageView;
	private ImageView treasureBoxView;
	private ImageView treasureReelView;

	private RoomTask roomTask;
	private HttpManager levelInfoRequester;
	private String missionKey;
	private AnimationDrawable treasureAnimation;
	private final String tag = "XmissionActivity";
	/**
	 * Replaced by each list load that returns code 0.
	 */
	private ArrayList rewardList = new ArrayList();
	/**
	 * Checked on each tap; while false, taps neither animate nor set boxOpening.
	 */
	boolean boxReady = false;
	/**
	 * Set by the tap that starts the animation and cleared only in goToMissionDetail, so further
	 * taps are ignored until then.
	 */
	private boolean boxOpening = false;

	/**
	 * Registered in handleIntentOnly for the login-done action and removed by unregisterReceivers.
	 */
	private BroadcastReceiver resultReceiver = new XmissionReceiver(this);
	/**
	 * These serve as Handler message codes: 0 after a successful load, 1 after an error or any
	 * other code.
	 */
	private final int STATE_CLOSED = 0;
	private final int STATE_OPEN = 1;
	private Handler handler = new XmissionHandler(this);

	// Lets the handler show the silent-period text.
	static void access$1000(XmissionActivity activity, int silentState) {
		activity.showSilentPeriodOff(silentState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, "XmissionActivity");
		// This must run before initView, which reads roomTask for the title and the message.
		handleIntentOnly();
		initView(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		onStartLoad();
		// The views were bound in onCreate, so calling onPlayStop here resets the box to its idle
		// look each time the screen becomes visible.
		onPlayStop();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the frame animation and hides the reel when the screen leaves view.
		onPlayStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Both finish and releaseActivity unregister, so the second call throws;
		// unregisterReceivers catches that.
		unregisterReceivers();
		onReleaseResources();
	}

	@Override
	public void releaseActivity() {
		super.releaseActivity();
		unregisterReceivers();
		onReleaseResources();
	}

	@Override
	protected void handleIntentOnly() {
		super.handleIntentOnly();

		Intent intent = getIntent();
		// A missing info extra leaves roomTask null, and the next line then throws, so callers
		// must pass a RoomTask as info.
		roomTask = (RoomTask) intent.getSerializableExtra("info");
		// The nickname is kept so goToMissionDetail can put it back on roomTask after onItemLoaded
		// replaces it.
		missionKey = roomTask.getNickname();

		registerResultReceiver();

		// onStartLoad uses this requester, and onStart follows onCreate, so it exists before the
		// first request.
		levelInfoRequester = new HttpManager(this);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		setLeftImageMode(false);

		// The layout is set before onLoadError, whose findViewById calls need it.
		setContentLayout(R.layout.xmission_layout);
		onLoadError();
		refreshMissionState();
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();

		if (App.checkLogin()) {
			showLoading();
			// The path ends in /task/level_info/index/60000, and the request runs only for a
			// logged-in user.
			levelInfoRequester.requestList(AppConfig.apiHost + "/task/level_info/index" + "/" + 60000);
		}
	}

	/**
	 * Binds the three views, fills the message text and wires the box click; it is called once
	 * from initView.
	 */
	private void onLoadError() {
		messageView = (TextView) findViewById(R.id.message);
		treasureBoxView = (ImageView) findViewById(R.id.treasure_box);
		treasureReelView = (ImageView) findViewById(R.id.treasure_reel);
		loadLevelInfo();

		onRegisterListeners();
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		// The activity itself receives the box clicks in onClick.
		findViewById(R.id.treasure_box).setOnClickListener(this);
	}

	protected void registerResultReceiver() {
		IntentFilter filter = new IntentFilter(NotifyActions.notifyLoginProcessDone);
		this.registerReceiver(resultReceiver, filter);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();

		try {
			this.unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.treasure_box: {
			registerActionReceiver();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the box to idle: the reel is hidden, the selector background is restored, and any
	 * running frame animation is stopped. The null check covers a screen where no tap has created
	 * the animation yet.
	 */
	private void onPlayStop() {
		treasureReelView.setVisibility(View.GONE);
		treasureBoxView.setBackgroundResource(R.drawable.treasure_box_selector);
		if (treasureAnimation != null) {
			treasureAnimation.stop();
		}
	}

	private void registerActionReceiver() {
		if (boxOpening) {
			return;
		}

		// Copying boxReady means a tap while not ready leaves boxOpening false, so a later tap can
		// still open the box.
		boxOpening = boxReady;
		if (boxReady) {
			// Setting the animation resource as the background and reading it back gives the
			// AnimationDrawable to start.
			treasureBoxView.setBackgroundResource(R.anim.treasure);
			treasureAnimation = (AnimationDrawable) treasureBoxView.getBackground();

			treasureAnimation.start();

			treasureReelView.setVisibility(View.VISIBLE);

			playRewardAnimation();
		}
	}

	private void playRewardAnimation() {
		// Moves the reel 100 pixels up over 1000 ms, beginning 500 ms after the tap.
		TranslateAnimation flyOutAnim = new TranslateAnimation(0, 0, 0, -100);
		flyOutAnim.setDuration(1000);
		flyOutAnim.setStartOffset(500);

		AnimationSet flyOutSet = new AnimationSet(true);
		flyOutSet.addAnimation(flyOutAnim);
		// With fill-after off, the reel returns to its place when the animation ends.
		flyOutSet.setFillAfter(false);

		flyOutSet.setAnimationListener(new XmissionAnimationListener(this));

		treasureReelView.startAnimation(flyOutSet);
	}

	final void goToMissionDetail() {
		Intent intent = new Intent(this, NewMissionDetailActivity.class);
		intent.putExtra("info", roomTask);
		intent.putExtra("isNormal", false);
		// Puts back the nickname read in handleIntentOnly, since onItemLoaded may have replaced
		// roomTask.
		roomTask.setNickname(missionKey);
		intent.putExtra("isXmission", true);
		startActivityWithAnim(intent);

		boxOpening = false;
		onPlayStop();
		XmissionPrefs.setXmissionFlag();
		finish();
	}

	private void refreshMissionState() {
		setCenterText(roomTask.getNickname());
		updateUi();
	}

	private void loadLevelInfo() {
		showStatus();
	}

	private void updateUi() {
	}

	private void showStatus() {
		showMissionText();
	}

	final void showMissionText() {
		// Region value 3 selects the done text; any other value shows the start text.
		if (roomTask.parseIntValue(roomTask.getRegion()) == 3) {
			messageView.setText(getString(R.string.string_x_mission_done));
		} else {
			messageView.setText(getString(R.string.string_start_xmission_info));
		}
	}

	void showSilentPeriodOff(int silentState) {
		messageView.setText(getString(R.string.string_system_setting_silent_peroid_off));
	}

	@Override
	public void onError() {
		super.onError();
		// An error becomes message 1, sent empty, so arg1 stays 0.
		handler.sendEmptyMessage(STATE_OPEN);
	}

	@Override
	public void onItemLoaded(RoomTask item, int code) {
		super.onItemLoaded(item, code);

		// Success here is code 200, while onListLoaded treats 0 as success; both send message 0 on
		// success and 1 with the code in arg1 otherwise.
		if (code == 200) {
			// The loaded task replaces roomTask, so later reads such as goToMissionDetail use it.
			roomTask = item;
			handler.sendEmptyMessage(STATE_CLOSED);
		} else {
			Message msg = new Message();
			msg.what = STATE_OPEN;
			msg.arg1 = code;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onListLoaded(ArrayList list, int code) {
		super.onListLoaded(list, code);

		if (code == 0) {
			// Clearing first means rewardList holds only the latest list.
			rewardList.clear();
			rewardList.addAll(list);
			handler.sendEmptyMessage(STATE_CLOSED);
		} else {
			Message msg = new Message();
			msg.what = STATE_OPEN;
			msg.arg1 = code;
			handler.sendMessage(msg);
		}

	}

	@Override
	public void onDone() {
		// Dismisses the dialog shown by onStartLoad.
		hideLoading();
	}
}
