/*
 * A hold-to-record voice panel whose touch handling lives in TouchRecordListener. The fields are
 * package-private because that listener reads and writes them: willSend, cancelled, the timestamps
 * and the delete button's screen position. The view itself starts and stops the recorder, runs the
 * wave pulse, and as RecordCallback updates the timer and handles the five-minute limit. Results
 * go to a VoiceRecordListener as finished with a path and seconds, or as discarded. An optional
 * ViewPager is kept from intercepting while the finger is down.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.branch.show.gift.VoiceRecordListener;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.IOException;

public class TouchRecordView extends LinearLayout implements
		RecordCallback {

	TouchRecordViewHolder views;
	VoiceRecorder voiceRecorder;
	File recordFile;
	/**
	 * True unless the finger is over the delete button; it decides between finished and discarded
	 * on release.
	 */
	boolean willSend = false;
	/**
	 * Set true by onMaxDuration after a take is delivered, so the following release does not
	 * report it again; each press resets it.
	 */
	boolean cancelled = false;
	long startTime = 0;
	long endTime = 0;
	/**
	 * May be null; every use is guarded.
	 */
	ViewPager viewPager;
	/**
	 * The delete button's top-left corner on screen, captured on each press.
	 */
	int touchX;
	int touchY;
	BaseActivity activity;
	private String timerFormat;
	VoiceRecordListener callback;
	private final int maxDuration = 5 * 60 * 1000;
    private View.OnTouchListener touchListener = new TouchRecordListener(this);

	public TouchRecordView(BaseActivity act,VoiceRecordListener callback,ViewPager viewPager) {
		super(act);
		this.activity = act;
		this.callback = callback;
		this.viewPager = viewPager;
		initViews();
	}

	private void initViews() {
		inflate(activity, R.layout.touch_record_view, this);
		views = new TouchRecordViewHolder(this);
		views.talkButton = (ImageView) findViewById(R.id.talk);
		views.deleteButton = findViewById(R.id.delete);
		views.recordTime = (TextView) findViewById(R.id.recordTime);
		views.wave1 = (ImageView) findViewById(R.id.cycle1);
		views.wave2 = (ImageView) findViewById(R.id.cycle2);
		views.wave3 = (ImageView) findViewById(R.id.cycle3);
		views.recordTime.setText(activity.getString(R.string.string_dating_matches_button_tip_speak));
		timerFormat = activity.getResources().getString(R.string.timer_format);
		// Clears any click listener so only the touch listener drives recording.
		views.talkButton.setOnClickListener(null);
		views.talkButton.setOnTouchListener(touchListener);
	}

	/**
	 * Sets the global recording flag here, before the recorder starts; stopRecording clears it.
	 */
	void startRecording(String dir) {
		App.voiceRecording = true;
		AnimationEffects.clearAnimationState();
		voiceRecorder = new VoiceRecorder(activity, maxDuration, dir, "");
		voiceRecorder.startRecording(this);
	}

	void stopRecording() {
		App.voiceRecording = false;
		if (voiceRecorder != null) {
			voiceRecorder.stopRecording();
		}
	}
	
	/**
	 * Same measurement as ClickRecordView: the file's real length in milliseconds becomes whole
	 * seconds, clamped to 1..300, so 2700 ms gives "2" and a failed read gives "1".
	 */
	public String getDurationText() {
		MediaPlayer mPlayer = null;
		int duration = 0; 
		try {
			if (duration == 0) {
				try {
					mPlayer = new MediaPlayer();
					File file = this.voiceRecorder.getFile();
					try {
						// 根据指定的路径设置数据来源
						mPlayer.setDataSource(file.getCanonicalPath());
						// 同步的方式装载流媒体文件
						mPlayer.prepare();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					duration = mPlayer.getDuration() / 1000;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (duration<1) {
			duration = 1;
		}
		
		int maxduration = maxDuration/1000;
		duration = duration > maxduration ? maxduration : duration;

		String drating = String.valueOf(duration);
		mPlayer.release();	
		return drating;
	}

	/**
	 * Does not clear the global animation state itself; the touch listener does that on the press.
	 */
	void startWaveAnimation() {
		animateView(views.wave1, createWaveAnimation());
		animateView(views.wave2, createWaveAnimation());
		animateView(views.wave3, createWaveAnimation());
	}

	void stopWaveAnimation() {
		views.wave1.clearAnimation();
		views.wave2.clearAnimation();
		views.wave3.clearAnimation();
		views.wave1.setVisibility(INVISIBLE);
		views.wave2.setVisibility(INVISIBLE);
		views.wave3.setVisibility(INVISIBLE);
	}

	/**
	 * An endless 1000 ms linear fade from transparent to opaque; each wave gets its own instance.
	 */
	private AnimationSet createWaveAnimation() {
		AnimationSet as = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(1000);
        aa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatMode(Animation.RESTART);
        as.addAnimation(aa);
        as.setInterpolator(new LinearInterpolator());
		return as;
	}
	
	public static void animateView(final View v, final AnimationSet as) {
		v.setVisibility(VISIBLE);
		as.setAnimationListener(new TouchWaveAnimationListener(v));
		v.startAnimation(as);
	}

	@Override
	public void onStart2() {
		AnimationEffects.clearAnimationState();
	}

	@Override
	public void onStop2() {

	}

	@Override
	public void onRecordError(RecordError error) {

	}

	@Override
	public void onAmplitude(int arg0) {

	}

	/**
	 * Splits the tick value into whole minutes and the remainder, so 125 shows as 2 and 5.
	 */
	@Override
	public void onTick(int arg0) {
		AnimationEffects.clearAnimationState();
		String txt = String.format(timerFormat, arg0 / 60, arg0 % 60);
		views.recordTime.setText(txt);
	}

	/**
	 * The limit stops the recorder during the hold. A long enough take is sent only if willSend is
	 * true, and cancelled is then set so the release skips it. If willSend is false, nothing
	 * happens here and the later release reports the take as discarded.
	 */
	@Override
	public void onMaxDuration() {
		stopRecording();
		stopWaveAnimation();
		if (!cancelled) {
			endTime = System.currentTimeMillis();
			if ((endTime - startTime) / 1000 > 1) {
				if (voiceRecorder != null && voiceRecorder.getFile().exists()) {
					if(willSend){
						if (callback != null) {
							callback.onRecordFinished(voiceRecorder.getFilePath(), getDurationText());
						}
						cancelled = true;
					}
				}
			} else {
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.TxtPressTimeSoShort));
			}
		}
	}
}
