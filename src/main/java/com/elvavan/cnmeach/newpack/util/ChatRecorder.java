/*
 * Holds the shared state for hold-to-record voice clips: the recorder, the current temp file, the
 * flags and the handlers that the listener, runnable, handler and task classes in this package
 * reach through their owner field. init must run before any touch, since it supplies the views,
 * context, UI handler and timerHandler, and attaches the hold listener. On eventHandler, message 2
 * polls the amplitude and message 3 ends a recording. uiHandler gets status codes 0 to 4 for the
 * host screen, and RecordDurationTask reports the clip length before sendFileBroadcast announces
 * the file.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.AudioRecorder;
import com.elvavan.duimianduixiang.R;

import java.io.File;

import net.dalrira.NotifyActions;

public class ChatRecorder {
	String logTag = "ChatRecordUtil";
	private int reserved = 0;
	AudioRecorder recorder = new AudioRecorder();
	File recordFile;
	File recordDir;
	MediaPlayer player = null;
	long pressStartTime = 0;
	long pressEndTime = 0;
	boolean stopRequested = false;
	boolean recording = false;
	boolean finished = false;
	public final int VALUE_ONE = 1;
	public final int VALUE_TWO = 2;
	public final int VALUE_THREE = 3;
	/**
	 * Cap in seconds: the tick and loop runnables stop the recorder when their count reaches this
	 * value.
	 */
	int maxSeconds = 40;
	Handler eventHandler = new RecordHandler(this);

	private View.OnTouchListener pressTouchListener = new RecordPressListener(
			this);
	private View.OnTouchListener holdTouchListener = new VoiceHoldListener(this);

	private View touchView, indicatorView;
	android.widget.LinearLayout levelContainer;
	public void init(Context context, View touchView, View indicatorView,
			LinearLayout levelContainer, Handler uiHandler) {
		this.touchView = touchView;
		this.indicatorView = indicatorView;
		this.levelContainer = levelContainer;
		this.context = context;
		this.uiHandler = uiHandler;

		// The listeners and runnables use context, uiHandler and timerHandler with no null checks,
		// so this must run before the first touch.
		this.touchView.setOnTouchListener(holdTouchListener);

		// A Handler built with no arguments binds to the calling thread's Looper, so init must run
		// on a thread that has one, normally the UI thread.
		timerHandler = new Handler();

	}

	void setIndicatorVisible(boolean state) {
		if (indicatorView != null) {
			if (state) {
				indicatorView.setVisibility(View.VISIBLE);
			} else {
				indicatorView.setVisibility(View.GONE);
			}
		}
	}

	Context context;
	Handler uiHandler;
	Handler timerHandler;

	int recordedSeconds;
	private final int tickIntervalMs = 1000;
	private final int pollIntervalMs = 250;
	/**
	 * A null suffix makes File.createTempFile name the recording files with ".tmp".
	 */
	static final String TEMP_SUFFIX = null;

	private Runnable pollRunnable = (Runnable) new RecordPollRunnable(this);
	
	Runnable tickRunnable = (Runnable) new RecordTickRunnable(this);

	public void startDurationTask() {
		new RecordDurationTask(this).execute(new String[]{""});
	}

	void sendFileBroadcast(String fileUrl) {
		// When the app is offline or not logged in, only status 4 goes to the UI and no broadcast
		// is sent.
		if (!App.checkNetAndLogin()) {
			Message msg = uiHandler.obtainMessage();
			msg.what = 4;
			uiHandler.sendMessage(msg);
		} else {
			String fileName = "";
			if (recordFile != null) {
				fileName = recordFile.getName();
			} else {
				fileName = "";
				fileUrl = "";
			}

			Intent i = new Intent(NotifyActions.actionRequestSetVoiceFileScore);
			i.putExtra("fileUrl", fileUrl);
			i.putExtra("fileName", fileName);
			// The viewId is the absolute hash of the touch view with "54321" appended as text, so
			// a hash of -12 gives "1254321".
			i.putExtra("viewId", Math.abs(touchView.hashCode()) + "54321");
			context.sendBroadcast(i);
		}
	}

	/**
	 * Rebuilds all 8 bar images on each call. The first level bars get hydrangea_speak_default and
	 * the rest get hydrangea_speak_on, so level 3 gives 3 default bars and 5 on bars. A level of 0
	 * or less leaves all 8 on.
	 */
	void updateLevel(int level) {
		if (levelContainer != null) {
			if (levelContainer.getChildCount() > 0) {
				levelContainer.removeAllViews();
			}
			int all = 8;
			for (int i = 1; i <= all; i++) {
				ImageView img = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(5, 0, 5, 0);
				img.setLayoutParams(params);
				levelContainer.addView(img);

				if (i <= level) {
					img.setBackgroundResource(R.drawable.hydrangea_speak_default);
				} else {
					img.setBackgroundResource(R.drawable.hydrangea_speak_on);
				}
			}
		}

	}

}
