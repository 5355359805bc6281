/*
 * Shows a spinner screen that picks a random target slot when it is created and maps that slot to
 * a reward type. Two delayed runnables on messageHandler drive the screen: finishTask is posted
 * 300 ms after onCreate, and startTask is posted 1 s after the first onStart. A receiver for
 * actionPlazaPublish is registered in onCreate, and sendResultBroadcast publishes a TweetGame of
 * type 4 carrying the reward type. onExitHook removes both runnables, stops and drops the spinner,
 * unregisters the receiver and clears the started flag.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.SpinnerPointerView;
import com.elvavan.duimianduixiang.R;

import java.util.Random;

import net.dalrira.NotifyActions;
import net.dalrira.TweetGame;

public class OrgMaoXianActivity extends BaseActivity {
	boolean finished;

	ImageView maoxianBg;
	SpinnerPointerView spinner;
	String orgId;
	/**
	 * Starts at 1 and is overwritten in onCreate from the spinner's target slot.
	 */
	private int rewardType = 1;
	private boolean started;
	private BroadcastReceiver resultReceiver;

	public OrgMaoXianActivity() {
		this.startTask = new MaoXianRefreshRunnable(this);
		this.resultReceiver = new SendResultReceiver(this);
		this.finishTask = new StartAnimationRunnable(this);
	}

	boolean sendSuccess;
	String headline;
	String subtitle;
	String detail;
	String footer;
	private Runnable startTask;
	private Runnable finishTask;

	// Entry point for the helper classes of this package
	static void callSendResultBroadcast(OrgMaoXianActivity activity, String org) {
		activity.sendResultBroadcast(org);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getSimpleName());
		this.orgId = getIntent().getStringExtra("orgid");
		setContentView(R.layout.org_maoxian_layout);
		registerResultReceiver();
		FrameLayout lotteryLayout = (FrameLayout) findViewById(R.id.lottery);
		int i = getWindowManager().getDefaultDisplay().getWidth();
		Random random = new Random();
		// The screen width in pixels is passed to the spinner along with the callback.
		this.spinner = new SpinnerPointerView(this, i, new MaoXianCallback(this));
		// The height of 300 dp is converted to pixels for this screen.
		lotteryLayout.addView(this.spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				App.dpToPx(this, 300.0F)));
		this.spinner.setStartAngle(0.0F);
		// nextInt(7) returns 0 to 6; for example, slot 0 gives reward type 7 and slot 4 gives
		// reward type 4.
		int j = random.nextInt(7);
		this.spinner.setTargetPosition(j);
		switch (j) {
		default:
			break;
		case 0:
			this.rewardType = 7;
			break;
		case 1:
			this.rewardType = 8;
			break;
		case 2:
			this.rewardType = 6;
			break;
		case 3:
			this.rewardType = 1;
			break;
		case 4:
			this.rewardType = 4;
			break;
		case 5:
			this.rewardType = 3;
			break;
		case 6:
			this.rewardType = 2;
			break;
		case 7:
			this.rewardType = 5;
			break;
		}
		this.maoxianBg = ((ImageView) findViewById(R.id.maoxian_bg));
		scheduleFinish();
	}

	private void registerResultReceiver() {
		IntentFilter filter = new IntentFilter();
		// Registered here and unregistered only in onExitHook.
		filter.addAction(NotifyActions.actionPlazaPublish);
		registerReceiver(this.resultReceiver, filter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again after every stop. The flag posts the start task only once until
		// onExitHook clears it.
		if (!this.started) {
			this.started = true;
			messageHandler.postDelayed(this.startTask, 1000L);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onExitHook() {
		super.onExitHook();
		messageHandler.removeCallbacks(this.finishTask);
		if (this.spinner != null) {
			this.spinner.stop();
			this.spinner.clearAnimation();
			// Set to null after stopping, so the spinner cannot be stopped twice.
			this.spinner = null;
		}
		messageHandler.removeCallbacks(this.startTask);
		if (this.resultReceiver != null) {
			unregisterReceiver(this.resultReceiver);
		}
		this.started = false;
	}

	private void scheduleFinish() {
		messageHandler.postDelayed(this.finishTask, 300L);
	}

	private void sendResultBroadcast(String org) {
		Intent intent = new Intent();
		intent.setAction(NotifyActions.actionPlazaPublishReq);
		TweetGame game = new TweetGame();
		game.setType(4);
		game.setArg1(this.rewardType);
		intent.putExtra("mTweetGame", game);
		intent.putExtra("istop", false);
		intent.putExtra("group", "1");
		// The org extra is added only when org is neither null nor empty, so receivers may find no
		// org at all.
		if (!TextUtils.isEmpty(org)) {
			intent.putExtra("org", org);
		}
		sendBroadcast(intent);
	}
}
