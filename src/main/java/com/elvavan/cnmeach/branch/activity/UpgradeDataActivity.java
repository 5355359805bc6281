/*
 * Data-upgrade screen that runs a CallbackTask in the background alongside a progress handler,
 * then moves on through finishHandler. onCreate builds the progress layout, starts both, and hides
 * the title bar; back presses do nothing. registerActionReceiver picks the finish message code
 * from App's logoff, account and first-run flags.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.duimianduixiang.R;

public class UpgradeDataActivity extends TitleBarActivity {

	ProgressBar progressBar;
	TextView progressText;
	int progress = 0;
	
	final int maxProgress = 100;
	final int loadDelay = 1000;
	private final int splashDelay = 1000 * 4;
	final int tickInterval =1000;
	boolean checked = false;	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getSimpleName());
		initView((View) null);
		onPlayStop();
		setTitleBarMode(Side.NON);
	}

	@Override
	protected void initView(View parentView) {
		super.initView(parentView);
		setContentLayout(R.layout.upgrade_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressText = (TextView) findViewById(R.id.progress);

		hideTitleBar();

		progressBar.setProgress(0);
	}

	@Override
	public void onBackPressed() {
		
	}

	/**
	 * Refills App.taskQueue from the session store's pending tasks, but only when the queue is
	 * empty. This happens under the queue's lock, so another block synchronized on it cannot run
	 * in between the size check and the fill.
	 */
	final void onLoadError() {
		synchronized (App.taskQueue) {
			if (App.taskQueue.size() == 0) {

				App.taskQueue.addAll(App.sessionStore.getPendingTasks());
			}
			return;
		}
	}
	
	
	private TaskCallback dataCallback = new UpgradeDataCallback(this);
	
	private void onPlayStop() {
		// The empty string is the task's only argument; results go to dataCallback.
		new CallbackTask(dataCallback).execute("");
		// Posts message code 1000 to progressHandler after 100 ms, so progress handling starts
		// alongside the task.
		progressHandler.sendEmptyMessageDelayed(1000, 100);
	}

	 Handler progressHandler = new UpgradeProgressHandler(this);


	 private Handler finishHandler = new UpgradeFinishHandler(this);
	
	final void registerActionReceiver(){
		// App.flagAt is cleared before routing.
		App.flagAt = false;
		// Logoff, or an account with a null name, sends 3. An account on a run that is not the
		// first sends 0. A first run sends splashDelay, that is 4000, as the message code.
		if (App.logoffFlag) {
			finishHandler.sendEmptyMessage(3);
		} else if (App.currentAccount.getAccountName() != null) {
			if (!App.firstRunFlag) {
				finishHandler.sendEmptyMessage(0);
			} else
				finishHandler.sendEmptyMessage(splashDelay);
		} else {
			finishHandler.sendEmptyMessage(3);
		}
	}

}
