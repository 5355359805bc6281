/*
 * A tap-to-record voice panel. The first tap on the talk button starts a VoiceRecorder writing
 * into App.audioDir and pulses three wave images; a second tap stops it. A take of at least two
 * whole seconds is reported to the FileResultListener with its path and its length in seconds, and
 * from then on the same button plays the take back through an AudioPlayTask. The view is both the
 * recorder's RecordCallback and the player's AudioPlayCallback, so recording ticks and playback
 * progress update the time label directly. The listener on the button, toggleClick or recordClick,
 * decides between recording and playback, and reset() switches it back to recording.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.media.MediaPlayer;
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
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.util.recorder.FileResultListener;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.IOException;

public class ClickRecordView extends LinearLayout implements
		RecordCallback, AudioPlayCallback {

	/**
	 * Child views, filled in initViews before any listener can touch them.
	 */
	private ClickRecordViewHolder views;
	/**
	 * Package-private so ToggleRecordListener can ask whether a take is running; a new recorder
	 * replaces it on every start.
	 */
	VoiceRecorder voiceRecorder;
	/**
	 * Holds the audio directory, not the recorded take; the take itself is reached through
	 * voiceRecorder.getFile().
	 */
	private File recordFile;
	/**
	 * Checked before a finished take is reported; when true, finishRecording and onMaxDuration
	 * report nothing.
	 */
	private boolean cancelled = false;
	/**
	 * Wall-clock milliseconds; endTime minus startTime is what rejects takes that are too short.
	 */
	private long startTime = 0;
	private long endTime = 0;
	private BaseActivity activity;
	private String timerFormat;
	private FileResultListener callback;
	/**
	 * 300000 ms, which is five minutes; passed to the recorder as its limit and turned into the
	 * 300-second cap in getDurationText.
	 */
	private final int maxDuration = 5 * 60 * 1000;
    /**
     * Playback listener, installed only after a take succeeds; swapping between this and
     * toggleClick switches the button's mode.
     */
    private View.OnClickListener recordClick = new RecordClickListener(this);
    private View.OnClickListener toggleClick = new ToggleRecordListener(this);
    private AudioPlayTask audioPlayer;

	public ClickRecordView(BaseActivity act,FileResultListener callback) {
		super(act);
		this.activity = act;
		this.callback = callback;
		initViews();
	}

	/**
	 * Inflates the layout into this view itself, so findViewById below resolves the children; this
	 * must run before bindListeners, which reads views.
	 */
	private void initViews() {
		inflate(activity, R.layout.click_record_view, this);
		views = new ClickRecordViewHolder(this);
		views.talkButton = (ImageView) findViewById(R.id.talk);
		views.recordTime = (TextView) findViewById(R.id.recordTime);
		views.wave1 = (ImageView) findViewById(R.id.cycle1);
		views.wave2 = (ImageView) findViewById(R.id.cycle2);
		views.wave3 = (ImageView) findViewById(R.id.cycle3);
		// Read once; it is later filled with a whole-minutes value and a remaining-seconds value.
		timerFormat = activity.getResources().getString(R.string.timer_format);
		bindListeners();
	}

	/**
	 * Puts the button into record mode: toggle listener, the prompt text and the record icon. Runs
	 * at construction, after a too-short take and from reset.
	 */
	private void bindListeners() {
		views.talkButton.setOnClickListener(toggleClick);
		views.recordTime.setText(activity.getString(R.string.string_click_record));
		views.talkButton.setBackgroundResource(R.drawable.show_icon_click_record_button_selector);
		views.wave1.setBackgroundResource(R.drawable.show_transcribe_push_record_wave_0);
		views.wave1.setBackgroundResource(R.drawable.show_transcribe_push_record_wave_1);
		views.wave1.setBackgroundResource(R.drawable.show_transcribe_push_record_wave_2);
	}

	/**
	 * Each wave gets its own AnimationSet, so the three never share a listener or timing state;
	 * since all three are identical, they pulse in step.
	 */
	private void startWaveAnimation() {
		AnimationEffects.clearAnimationState();
		animateView(views.wave1, createWaveAnimation());
		animateView(views.wave2, createWaveAnimation());
		animateView(views.wave3, createWaveAnimation());
	}

	/**
	 * Clears the animations before hiding the waves; they stay invisible until animateView makes
	 * them visible again.
	 */
	private void stopWaveAnimation() {
		views.wave1.clearAnimation();
		views.wave2.clearAnimation();
		views.wave3.clearAnimation();
		views.wave1.setVisibility(INVISIBLE);
		views.wave2.setVisibility(INVISIBLE);
		views.wave3.setVisibility(INVISIBLE);
	}

	/**
	 * A fade from transparent to opaque over 1000 ms that restarts forever with linear timing; it
	 * ends only when clearAnimation is called.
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
		// Needed because stopWaveAnimation leaves the waves invisible.
		v.setVisibility(VISIBLE);
		as.setAnimationListener(new ClickWaveAnimationListener(v));
		v.startAnimation(as);
	}

	/**
	 * Builds a fresh recorder for each take with the five-minute limit and an empty last argument;
	 * this view receives its callbacks.
	 */
	private void startRecording(String dir) {
		AnimationEffects.clearAnimationState();
		voiceRecorder = new VoiceRecorder(activity, maxDuration, dir, "");
		voiceRecorder.startRecording(this);
	}

	/**
	 * The null check covers a stop that comes before any take has started.
	 */
	private void stopRecording() {
		if (voiceRecorder != null) {
			voiceRecorder.stopRecording();
		}
	}
	
	/**
	 * Measures the real length of the file by preparing a MediaPlayer synchronously, then
	 * truncates milliseconds to whole seconds and clamps to 1..300. For example, 2700 ms gives
	 * "2", 400000 ms gives "300", and any failure that leaves duration at 0 gives "1". The player
	 * is released before returning.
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
	 * The start time is taken before the recorder starts, so the length check covers the whole
	 * take. A missing SD card only shows a toast, and recording is still attempted. The audio
	 * directory is created if it is absent, and the button then shows the end icon.
	 */
	void beginRecording() {
		App.voiceRecording = true;
		AnimationEffects.clearAnimationState();
		startTime = System.currentTimeMillis();
		if(callback!=null){
			// The listener is told onFinished at the moment recording begins.
			callback.onFinished();
		}
		startWaveAnimation();
		boolean gotSdcard = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		try {
			if (!gotSdcard) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								activity.getString(R.string.string_no_sd_memory_card));
			}
			recordFile = new File(App.audioDir);
			if (!recordFile.exists())
				recordFile.mkdirs();

			startRecording(App.audioDir);
			views.talkButton.setBackgroundResource(R.drawable.show_voice_push_end);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the recorder and the waves, then reports unless cancelled is set. Integer division
	 * sets the threshold: a start at 10000 and an end at 11999 gives 1, which is too short, while
	 * an end at 12000 gives 2, which is accepted. On success the button switches to playback. If
	 * the file is missing, only the prompt and icon are reset and the toggle listener stays. A
	 * short take shows a toast and goes back through bindListeners.
	 */
	void finishRecording() {
		App.voiceRecording = false;
		stopRecording();
		stopWaveAnimation();
		if (!cancelled) {
			endTime = System.currentTimeMillis();
			if ((endTime - startTime) / 1000 > 1) {
				if (voiceRecorder != null && voiceRecorder.getFile() != null
						&& voiceRecorder.getFile().exists()) {
					views.talkButton.setBackgroundResource(R.drawable.show_icon_play_voice_button_selector);
					views.talkButton.setOnClickListener(recordClick);
					if (callback != null) {
						callback.onResult(voiceRecorder.getFilePath(), getDurationText());
					}
				}else{
					if(callback!=null){
						callback.onStarted();
					}
					views.talkButton.setBackgroundResource(R.drawable.show_icon_click_record_button_selector);
					views.recordTime.setText(activity.getString(R.string.string_click_record));
				}
			} else {
				if(callback!=null){
					callback.onStarted();
				}
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.TxtPressTimeSoShort));
				bindListeners();
			}
		}
	}
	
	/**
	 * Stops and drops any player before going back to record mode, so the next play builds a new
	 * AudioPlayTask.
	 */
	public void reset(){
		if(audioPlayer!=null){
			audioPlayer.stop();
			audioPlayer = null;
		}
		bindListeners();
	}

	/**
	 * With no player, it creates one on the recorded file with the speakerphone on. If the player
	 * is playing, it stops it and drops it. Otherwise, after a pause or on completion, it calls
	 * play again on the same player.
	 */
	void togglePlayback(){
		if(audioPlayer!=null){
			if(audioPlayer.isPlaying()){
				audioPlayer.stop();
				audioPlayer = null;
			}else{
				audioPlayer.play();
			}
		}else{
			audioPlayer = new AudioPlayTask(activity, voiceRecorder.getFilePath(), this);
			audioPlayer.setSpeakerphone(true);
			audioPlayer.play();
		}
	}
	
	@Override
	public void onStart2() {
		AnimationEffects.clearAnimationState();
	}

	/**
	 * The recorder's own stop notice runs the same finish path as a second tap.
	 */
	@Override
	public void onStop2() {
		finishRecording();
	}

	@Override
	public void onRecordError(RecordError error) {

	}

	@Override
	public void onAmplitude(int arg0) {

	}

	/**
	 * The tick value is split into whole minutes and the remainder, so 125 gives 2 and 5 for the
	 * timer format.
	 */
	@Override
	public void onTick(int arg0) {
		AnimationEffects.clearAnimationState();
		String txt = String.format(timerFormat, arg0 / 60, arg0 % 60);
		views.recordTime.setText(txt);
	}

	/**
	 * Does the same length and file checks as finishRecording, but it only reports: the button
	 * mode, its listener and App.voiceRecording are left as they are.
	 */
	@Override
	public void onMaxDuration() {
		stopRecording();
		stopWaveAnimation();
		if (!cancelled) {
			endTime = System.currentTimeMillis();
			if ((endTime - startTime) / 1000 > 1) {
				if (voiceRecorder != null && voiceRecorder.getFile().exists()) {
					if (callback != null) {
						callback.onResult(voiceRecorder.getFilePath(), getDurationText());
					}
				}
			} else {
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.TxtPressTimeSoShort));
			}
		}
	}

	@Override
	public void onPlayError() {
		
	}

	/**
	 * Playback progress is split into minutes and seconds the same way as recording ticks.
	 */
	@Override
	public void onProgress(int arg0) {
		String txt = String.format(timerFormat, arg0 / 60, arg0 % 60);
		views.recordTime.setText(txt);
	}

	@Override
	public void onPlayStart() {
		views.talkButton.setBackgroundResource(R.drawable.show_icon_stop_voice_button_selector);
	}

	/**
	 * Shows the player's total length and restores the play icon; the player is kept, so the next
	 * tap replays it through play().
	 */
	@Override
	public void onPlayCompletion() {
		String dur = String.format(timerFormat, audioPlayer.getDuration()/60, audioPlayer.getDuration()%60);
		views.recordTime.setText(dur);
		views.talkButton.setBackgroundResource(R.drawable.show_icon_play_voice_button_selector);
	}

	@Override
	public void onPlayPause() {
		views.talkButton.setBackgroundResource(R.drawable.show_icon_play_voice_button_selector);
	}

	@Override
	public void onPositionChanged(int arg0) {
		
	}

	@Override
	public void onGrabSuccess(String arg0) {
		
	}

	@Override
	public void onLoadError() {
		
	}

	@Override
	public void onError(AudioError error) {
		
	}

}
