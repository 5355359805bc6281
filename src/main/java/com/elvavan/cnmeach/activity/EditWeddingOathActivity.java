/*
 * Lets the user compose a wedding oath as text or as a recorded voice clip, then submit it.
 * onCreate reads the partner and the chosen robe, ring and background items from the launching
 * intent, draws them, and wires the click and touch listeners. Text mode opens EditTxtOathActivity
 * and keeps the text it returns. Voice mode records through VoiceRecorder and plays back through
 * MusicPlayer; saving it broadcasts an upload request, and a receiver is registered for the
 * upload-result action. The shared flags isTxtMode and hasContent decide what the save button
 * does, and onResponseQiuhun turns the reply's sequence code into dialogs, toasts or session
 * updates.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.Photo;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.io.IOException;

/**
 * Acts as its own click listener, player callback and record callback, so recording and playback
 * events land directly on the methods below and all update the same record button.
 */
public class EditWeddingOathActivity extends BaseActivity implements View.OnClickListener, PlayerCallback ,RecordCallback{
	
	private static final String TAG = null;
	private TextView titleView;
	private ImageButton backButton,editOrSaveButton;
	private LinearLayout editWeddingLayout,switchTxtEditLayout,switchVoiceEditLayout;
	private ImageView recordOathVoiceView;//录音开关
	private ImageView reRecordOathVoiceView;//重录
	private TextView voiceLengthView;
	private NetworkedCacheableImageView avatarView;
	private ImageView ringImageView,womanIconView,manIconView;
	private MediaPlayer mediaPlayer;
	private LinearLayout txtLayout;
	private FrameLayout voiceLayout;
	TextView myTxtOathView;//文字编辑区
	private TextView loveDeclarationView;//结婚声明
	VoiceRecorder voiceRecorder;
	private String timerFormat;
	private MusicPlayer audioCapture;
	UserInfo2 marriageInfo;
	private Photo styleItem,robeItem,ringItem,backgroundItem;
	private View popupView;//录音遮罩罩布局
	private LinearLayout recordLayout1,recordLayout2;

	ProgressBar recordingBeatBar;

	
	/**
	 * 300 times 1000, that is 300000, handed to every VoiceRecorder created in uploadVoice.
	 */
	private final int recordTimeLimit = 300*1000;
	long startTime = 0;
	long elapsedBase= 0;
	boolean hasChanges = false;
	/**是否在文字编辑*/
	private boolean isTxtMode = false;
	/**是否内容已完成*/
	private boolean hasContent = false;
	
	PopupWindow recordPopup = null;
	/**
	 * Receives the amplitude messages posted by onAmplitude; releaseResources purges what codes 0
	 * and 1 from its queue.
	 */
	Handler messageHandler = new RecordProgressHandler(this);
	/**
	 * Drives the record button while no clip is ready; showVoiceReady removes it and
	 * resetVoiceRecord puts it back.
	 */
	private View.OnTouchListener recordTouchListener = new RecordTouchListener2(this);
	/**
	 * Positive-button listener of the cancel-edit dialog built in confirmCancelEdit.
	 */
	private SignalListener backDialogListener  = new CancelEditListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with App; releaseResources removes it again on finish or exit.
		App.pushActivity(EditWeddingOathActivity.this,"EditWeddingOathActivity");
		setContentLayout(R.layout.propose_activity);
		// onPreInit must run before setBackgroundById so that backgroundDrawable already holds
		// married_bg; applyBackground may replace it later in initViews.
		onPreInit();
		setBackgroundById(R.id.parents, backgroundDrawable);
		initViews();
		initToolbar();
		bindListeners();
		// The upload-result receiver is registered last and unregistered in releaseResources.
		registerOathReceiver();
	}
	
	private void initViews(){
		//初始化数据
		marriageInfo = (UserInfo2) getIntent().getSerializableExtra("u");
		styleItem = (Photo) getIntent().getSerializableExtra("style");
		robeItem = (Photo) getIntent().getSerializableExtra("robe");
		ringItem = (Photo) getIntent().getSerializableExtra("ring");
		backgroundItem = (Photo) getIntent().getSerializableExtra("background");
		
		titleView =(TextView) findViewById(R.id.title);
		backButton = (ImageButton) findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		editWeddingLayout = (LinearLayout) findViewById(R.id.edit_wedding);
		showView(editWeddingLayout);
		switchTxtEditLayout = (LinearLayout) findViewById(R.id.switch_txt_edit);
		switchVoiceEditLayout = (LinearLayout) findViewById(R.id.switch_voice_edit);
		recordOathVoiceView = (ImageView) findViewById(R.id.record_oath_voice);
		reRecordOathVoiceView = (ImageView) findViewById(R.id.re_record_oath_voice);
		voiceLengthView = (TextView) findViewById(R.id.voice_lengh);
		avatarView = (NetworkedCacheableImageView) findViewById(R.id.avatar);
		ringImageView = (ImageView) findViewById(R.id.ring_img);
		womanIconView = (ImageView) findViewById(R.id.womain_icon);
		manIconView = (ImageView) findViewById(R.id.main_icon);
		txtLayout = (LinearLayout) findViewById(R.id.txt_layout);
		voiceLayout = (FrameLayout) findViewById(R.id.voice_layout);
		myTxtOathView = (TextView) findViewById(R.id.my_txt_oath);
		loveDeclarationView = (TextView) findViewById(R.id.love_declaration);
		timerFormat = getResources().getString(R.string.timer_format);
		
		loadAvatar();//头像
		if(backgroundItem!=null){
			// Item URLs carry numeric ids; parseIntOrDefault yields 0 for anything unparsable, and
			// 0 reaches each switch's default branch: married_bg1 for the background, no change
			// for robe or ring.
			applyBackground(NumberParser.parseIntOrDefault(backgroundItem.getUrl(),0));
		}
		
		if(robeItem!=null){
			applyCoupleImages(NumberParser.parseIntOrDefault(robeItem.getUrl(),0));
		}
		
		if(ringItem!=null){
			applyRingImage(NumberParser.parseIntOrDefault(ringItem.getUrl(),0));
		}
		
		//结婚声明
		if(marriageInfo!=null){
			// The notice string is formatted with the partner's nickname.
			setTextIfNotEmpty(loveDeclarationView, String.format(getString(R.string.string_edit_oath_layout_notice), marriageInfo.getNickname()));
		}
		
		//录音动画
		initRecordPopup();
	}
	
	private void initRecordPopup() {
		// Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
		// given to the PopupWindow constructor.
		popupView = App.layoutInflater.inflate(R.layout.chat_record_layout, null);
		recordPopup = new PopupWindow(popupView , LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		recordPopup.setFocusable(false);
		recordPopup.setOutsideTouchable(false);
		recordPopup.setBackgroundDrawable(new BitmapDrawable());
		recordPopup.setAnimationStyle(R.style.PopupAnimation);
		recordLayout1 = (LinearLayout) popupView.findViewById(R.id.record_layout1);
		recordLayout2 = (LinearLayout) popupView.findViewById(R.id.record_layout2);
		recordingBeatBar = (ProgressBar) popupView.findViewById(R.id.recording_beat);
		// The popup's play control is hidden, leaving it as a recording overlay only.
		popupView.findViewById(R.id.play).setVisibility(View.GONE);
	}
	
	private void initToolbar(){
		setTextIfNotEmpty(titleView, getString(R.string.string_edit_wedding_oath));
		setBackgroundRes(editOrSaveButton, R.drawable.toolbar_button_defaults);
		showView(editOrSaveButton);
	}
	
	private void loadAvatar(){
		if (marriageInfo != null) {
			String username = marriageInfo.getUsername();
			// The avatar URL is derived from the partner's username; with no marriageInfo the view
			// keeps its layout default.
			avatarView.loadImage(App.getImageUrl(username), false, 100, "EditWeddingOathActivity");
		} 
	}
	/**执行婚约背景*/
	private void applyBackground(int id){
		// Ids 502 and 503 select married_bg2 and married_bg3; every other id, including the 0 from
		// a failed parse, selects married_bg1. The result replaces backgroundDrawable, which
		// onPageHidden later recycles.
		switch (id) {
		case 502:
			backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg2);
			setBackgroundById(R.id.parents, backgroundDrawable);
			break;
		case 503:
		    backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg3);
		    setBackgroundById(R.id.parents, backgroundDrawable);
			break;
		default:
			backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg1);
			setBackgroundById(R.id.parents, backgroundDrawable);			
			break;
		}
	}
	/**执行婚约服装*/
	private void applyCoupleImages(int id){
		// 201 sets the flash_marry_*2 pair of figures and 202 the plain pair; any other id leaves
		// the images from the layout.
		switch (id) {
		case 201:
			womanIconView.setImageResource(R.drawable.flash_marry_woman2);
			manIconView.setImageResource(R.drawable.flash_marry_man2);
			break;
		case 202:
			womanIconView.setImageResource(R.drawable.flash_marry_woman);
			manIconView.setImageResource(R.drawable.flash_marry_man);
		default:
			break;
		}
	}
	/**执行婚约戒指*/
	private void applyRingImage(int id){
		// Maps ids 301 to 306 onto ring drawables; 304 selects the _05 image and 306 the _04
		// image, so the suffixes do not follow the id order. Unknown ids leave the current image.
		switch (id) {
		case 301:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_big);
			break;
		case 302:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_02_big);
			break;
		case 303:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_03_big);
			break;
		case 304:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_05_big);
			break;
		case 305:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_06_big);
			break;
		case 306:
			ringImageView.setImageResource(R.drawable.flash_marry_ring_04_big);
			break;
		default:
			break;
		}
	}
	
	private void bindListeners() {
		// The record button starts in touch-to-record mode; showVoiceReady later drops the touch
		// listener so clicks drive playback instead.
		recordOathVoiceView.setOnTouchListener(recordTouchListener);
		setClick(backButton, this);
		setClick(editOrSaveButton, this);
		setClick(switchTxtEditLayout, this);
		setClick(switchVoiceEditLayout, this);
		setClick(recordOathVoiceView, this);
		setClick(reRecordOathVoiceView, this);
		setClick(myTxtOathView, this);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			confirmCancelEdit();
			break;

		case R.id.btn_edit_or_save:
			// Save is refused with a toast until hasContent is set, either by non-blank text
			// returned in onActivityResult or by showVoiceReady after a recording.
			if(!hasContent){
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_edit_oath));
				break;
			}
			
			// Text mode submits straight away with a null upload response; voice mode first
			// broadcasts the clip for upload.
			if(isTxtMode){
				//保存文字
				submitOath(null);
			}else {
				//保存语音
				sendVoiceOath();
			}
			break;
			
		// Tapping the text area reopens the editor and stops any voice playback; unlike
		// switch_txt_edit it keeps hasContent, so accepted text still counts unless the editor
		// returns a blank result.
		case R.id.my_txt_oath://"我要用想说的话表白"
			goneView(voiceLayout);
			showView(txtLayout);
			openTxtEditor();
			resetVoiceRecord();
			isTxtMode = true;
			break;
			
		// Switching to voice clears the shown text and hasContent, so text entered earlier can no
		// longer be saved from voice mode.
		case R.id.switch_voice_edit://"选我要用语音效果"
			goneView(txtLayout);
			showView(voiceLayout);
			setTextIfNotEmpty(myTxtOathView, "");
			hasContent = false;//清空
			isTxtMode = false;
			break;
			
		case R.id.switch_txt_edit://点"选择编辑文字"
			goneView(voiceLayout);
			showView(txtLayout);
			openTxtEditor();
			resetVoiceRecord();
			hasContent = false;//清空
			isTxtMode = true;
			break;
			
		// Toggles playback of the recorded clip; with no recorder yet, toggleVoiceRecording does
		// nothing.
		case R.id.record_oath_voice://启动语音录制
			toggleVoiceRecording();
			break;
			
		// Re-record returns the button to touch-to-record and clears hasContent; the old
		// VoiceRecorder stays referenced until uploadVoice creates a new one.
		case R.id.re_record_oath_voice://重录
			resetVoiceRecord();
			hasContent = false;
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPreInit() {
		super.onPreInit();
		// Loads the default background; onPageHidden recycles whatever backgroundDrawable holds at
		// that time, which may be a drawable from applyBackground.
		backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg);
	}
	
	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}
	
	@Override
	protected void onDestroy() {
		// Routes destruction through onPageHidden so the background bitmap is recycled before the
		// base class tears down.
		onPageHidden();
		super.onDestroy();
	}
	
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
	   boolean consumed = false;

	   // Back is always consumed and turned into the cancel-edit dialog; other keys return false
	   // without calling super.
	   if (keyCode == KeyEvent.KEYCODE_BACK) {
		   confirmCancelEdit();
		   consumed = true;
	   }

	   return consumed;
   }
   
   /**弹出录音动画遮罩*/
   final void showRecordPopup(){
	   // Shown centered over the root view R.id.parents with no offset.
	   recordPopup.showAtLocation((View) findViewById(R.id.parents), Gravity.CENTER, 0, 0);
   }
   
   /**录制语音约文件*/
   void uploadVoice(String duration){
	   // Each call creates a fresh VoiceRecorder with the 300000 limit and the given duration
	   // string, starts it with this activity as callback, then asks PlazaFragment to stop its
	   // playback if set.
	   voiceRecorder = new VoiceRecorder(this, recordTimeLimit, duration, "");
	   voiceRecorder.startRecording(this);
	   PlazaFragment.stopPlayingIfSet();
   }

   /**准许录音 播放 滚动条*/
   final void showVoiceReady(){
	   // Flips the record button from touch-to-record to click-to-play, shows the re-record and
	   // length views, and marks the voice oath as complete.
	   recordOathVoiceView.setOnTouchListener(null);
	   recordOathVoiceView.setOnClickListener(this);
	   recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
	   showView(recordOathVoiceView);
	   showView(reRecordOathVoiceView);
	   showView(voiceLengthView);
	   hasContent = true;
   }
   
   @Override
	public void onUiRecordAudioError() {
		super.onUiRecordAudioError();
		ToastUtil.getInstance().showCenterToast(getString(R.string.TxtRecordAudioError));
	}

   final void clearVoiceTime() {
		setTextIfNotEmpty(voiceLengthView, "");
	}

/**
 * Prepares a throwaway MediaPlayer on the recorder's file and divides getDuration, in
 * milliseconds, by 1000 with integer division; anything below one second becomes 1, so 2500 ms
 * gives 2 and 400 ms gives 1. Any failure is printed and leaves the default of 1. The player is
 * released and nulled at the end, so every call prepares the file again.
 */
private int getVoiceDuration() {
	int duration = 1;
	try {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voiceRecorder.getFilePath());
				mediaPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		duration = mediaPlayer.getDuration() / 1000;

		if (duration < 1) {
			duration = 1;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

	String.valueOf(duration);
	mediaPlayer.release();
	mediaPlayer = null;
	return duration;
}

	@Override
	public void onStart2() {
	}

	@Override
	public void onStop2() {
	}

	@Override
	public void onRecordError(RecordError code) {
	}

	@Override
	public void onAmplitude(int amplitude) {
		// Forwards the level to messageHandler as what 0 with arg1 holding the amplitude;
		// releaseResources removes any such messages still queued.
		Message msg = messageHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = amplitude;

		messageHandler.sendMessage(msg);
	}

	@Override
	public void onTick(int duration) {
		// Recording ticks are shown as minutes and seconds through showVoiceTime.
		showVoiceTime(duration);
	}
	
	@Override
	public void onMaxDuration() {
		// Reaching the recording limit closes the overlay and treats the clip as ready.
		if(recordPopup!=null)
			recordPopup.dismiss();
		
	   showVoiceReady();
	}
	
	private void showVoiceTime(int duration) {
		// Splits a count of seconds into whole minutes and the remainder for timer_format, e.g.
		// 125 gives 2 and 5.
		int min = duration / 60;
		int sec = duration % 60;

		String content = String.format(timerFormat, min, sec);

		setTextIfNotEmpty(voiceLengthView, content);
	}	
	
	private void resetVoiceRecord(){
		// Stops playback first, then clears the length and returns the button to its recording
		// look and touch listener.
		if (audioCapture != null) {
			audioCapture.stop();
			audioCapture = null;
		}
		clearVoiceTime();
		reRecordOathVoiceView.setVisibility(View.GONE);
		recordOathVoiceView.setOnClickListener(null);
		recordOathVoiceView.setOnTouchListener(recordTouchListener);
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);
	}
	
	private void toggleVoiceRecording() {
		// audioCapture doubles as the playing flag: null means idle, so a tap starts a MusicPlayer
		// on the recorded file with countdown on; non-null means playing, so a tap stops it and
		// drops the reference.
		if (audioCapture == null) {
			if (voiceRecorder != null) {
				audioCapture = new MusicPlayer(this, voiceRecorder.getFilePath(), this);
				audioCapture.setCountDown(true);
				audioCapture.play();
				PlazaFragment.stopPlayingIfSet();
				recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_stop_selector);
			}
		} else {
			audioCapture.stop();
			audioCapture = null;
			recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	@Override
	public void onPlayStart() {
		// On start the view shows the clip's total length, measured by the separate MediaPlayer in
		// getVoiceDuration.
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		showVoiceDuration();
	}

	@Override
	public void onPlayCompletion() {
		// Clearing audioCapture on completion lets the next tap start playback again.
		audioCapture = null;
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
	}

	@Override
	public void onPlayPause() {
	}

	@Override
	public void onPlayError() {
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
	}

	@Override
	public void onProgress(int progress) {
		// Each progress value is formatted by TimeFormatUtils.formatClockDuration and replaces the
		// length shown at start.
		showVoiceLength(progress);
	}

	private void showVoiceLength(int i) {
		setTextIfNotEmpty(voiceLengthView,  TimeFormatUtils.formatClockDuration(i));
	}
	
	private void showVoiceDuration() {
		int duration = getVoiceDuration();
		setTextIfNotEmpty(voiceLengthView,  TimeFormatUtils.formatClockDuration(duration));
	}

	private void stopVoiceRecording() {
		// Stops the recorder if there is one; sendVoiceOath calls this before the clip length is
		// measured.
		if (voiceRecorder != null) {
			voiceRecorder.stopRecording();
		}
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);
	}

	private void stopVoicePlayback() {
		if (audioCapture != null) {
			audioCapture.stop();
			audioCapture = null;
			recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	/**打开编辑誓言书的编辑*/
	private void openTxtEditor(){
		// Request code 0 matches the check in onActivityResult, which reads the edited text back.
		Intent intent = new Intent(this,EditTxtOathActivity.class);
		startActivityForResultWithAnim(intent,0);
	}
	
	/**取消编辑*/
	private void confirmCancelEdit(){
		//弹出对话框
		String msg = getString(R.string.string_cancel_oath_edit_txt);
		// Only a positive listener is set; confirming runs backDialogListener.
		CustomDialog customDialog = CustomDialog.create(this, false);
		customDialog.setMessage(msg);
		customDialog.setPositiveListener(backDialogListener);
		customDialog.show();
	}
	
	/**提交成功对话框*/
	private void showSubmitSuccessDialog(){
	String message=getString(R.string.string_success_submit_oath_text);
	// Success dialog with a title and message; its left button, labelled dialog_know, is handled
	// by DialogConfirmClickListener, which receives both this activity and the dialog.
	com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(
			this, false, false, getString(R.string.string_success_submit_oath),message);
	customDialog.setLeftText(getString(R.string.dialog_know));
	customDialog.setLeftClickListener(new DialogConfirmClickListener(this, customDialog));
	customDialog.setRightText("");
	customDialog.show();
	}

	private void showOtherSideMarryDialog() {
		String message = getString(R.string.string_newfriendinfo_other_side_marry_content);
		// Unlike the other failure dialogs, this one uses the view.dialog CustomDialog and sets no
		// button listener.
		CustomDialog customDialog = CustomDialog.create(this, false);
		customDialog.setTitle(getString(R.string.string_request_propose_fail));
		customDialog.setMessage(message);
		customDialog.show();
	}

	private void showMeMarryDialog() {
		String message = getString(R.string.string_newfriendinfo_me_marry_content);
		com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(
				this, false, false, getString(R.string.string_request_propose_fail),message);
		customDialog.setLeftText(getString(R.string.dialog_know));
		customDialog.setLeftClickListener(new DialogDismissClickListener3(this, customDialog));
		customDialog.setRightText("");
		customDialog.show();
	}

	private void showBlackListDialog() {
		String message = getString(R.string.string_newfriendinfo_in_black_list_propose);
		com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(
				this, false, false, getString(R.string.string_request_propose_fail),message);
		customDialog.setLeftText(getString(R.string.dialog_know));
		customDialog.setLeftClickListener(new DialogCancelClickListener3(this, customDialog));
		customDialog.setRightText("");
		customDialog.show();
	}
   
	/**这个销毁*/
	@Override
	public void finish() {
		// releaseResources may run from both finish and onExitActivity; its null checks and the
		// try around unregisterReceiver let a second run pass.
		releaseResources();
		super.finish();
	}
	
	/**这个自定义的销毁*/
	@Override
	public void onExitActivity() {
		releaseResources();
		super.onExitActivity();
	}
	
	/**关闭资源*/
	private void releaseResources() {
		App.removeActivity(this);
		unregisterOathReceiver();
		if (voiceRecorder != null) {// 录音对象
			// Recording is stopped before the recorder is released and dropped.
			voiceRecorder.stopRecording();
			voiceRecorder.release();
			voiceRecorder = null;
		}
		
		if(mediaPlayer != null){// 播放对象
			mediaPlayer.stop();
			mediaPlayer = null;
		}

		if (audioCapture != null) {
			audioCapture.stop();
			audioCapture = null;
		}

		// Both message codes 0 and 1 are purged so no queued update reaches the views after the
		// screen goes away.
		messageHandler.removeMessages(0);
		messageHandler.removeMessages(1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 for request 0 counts. Extras with non-blank txtOath show the text and
		// set hasContent; blank text clears hasContent; other results leave both as they were.
		if (requestCode == 0 && resultCode == 1) {
			if (data.getExtras() != null) {
				String txtOath = data.getExtras().getString("txtOath");
				if (!StringUtils.isBlank(txtOath)) {
					setTextIfNotEmpty(myTxtOathView, txtOath);
					hasContent = true;
				}else {
					hasContent = false;
				}
			}
		}
	}
	
	private BroadcastReceiver oathReceiver = new OathUploadReceiver(this);
	
	private void registerOathReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		// Listens only for NotifyActions.uploadVoiceFileResult; OathUploadReceiver handles what
		// arrives.
		registerReceiver(oathReceiver, filter);
	}
	
	private void unregisterOathReceiver(){
		try {
			unregisterReceiver(oathReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
   
   
	//-----------------网络部分----------------------------------
	final void loadOath(){
		// Runs only when App.checkNetAndLogin passes; the loading indicator shown here is hidden
		// at the top of onResponseQiuhun.
		if (App.checkNetAndLogin()) {
			showLoading();
			new RefuseAsyncTask(this).execute("");
		}
	}
	
	/**提交婚约信息*/
	void submitOath(String uploadResp){
		if (App.checkNetAndLogin()) {
			showLoading();
			// uploadResp is handed to AgreeAsyncTask as is; the text path passes null.
			new AgreeAsyncTask(this, uploadResp).execute("");
		}
	
	}
	
	/**提交语音婚约信息*/
	private void sendVoiceOath(){
		stopVoiceRecording();
		stopVoicePlayback();
		if (App.checkNetAndLogin()) {
			// getVoiceDuration returns whole seconds, never below 1.
			int duration = getVoiceDuration();
			if (duration > 0) {
				showLoading();
				Intent intent = new Intent(NotifyActions.uploadVoiceFile);
				// Path extras are added only when the recorder has a file; the same path is sent
				// as both fileUrl and viewId.
				if (voiceRecorder != null && voiceRecorder.getFile() != null) {
					intent.putExtra("fileUrl", voiceRecorder.getFilePath());
					intent.putExtra("viewId", voiceRecorder.getFilePath());
				}
				// The file name is the current epoch milliseconds doubled, as a decimal string;
				// e.g. 1000 ms gives "2000".
				intent.putExtra("fileName", "" + System.currentTimeMillis() * 2L);
				intent.putExtra("len", "" + duration);
				intent.putExtra("isNeedScore", false);
				// The loading indicator stays up after the broadcast; nothing in this method hides
				// it.
				sendBroadcast(intent);
			}
		}
	}
	
	
	@Override
	public void onResponseQiuhun(RequestInfo requestInfo) {
		super.onResponseQiuhun(requestInfo);
		hideLoading();
		// The sequence code picks the outcome: 0 is a submit reply, 101 to 107 and 999 map to
		// specific toasts or dialogs, and other codes are ignored.
		switch (requestInfo.getSequence()) {
		case 0:// 提交成功
			// Success is read from isEncrypted; a null payload ends this case with no dialog and
			// no finish.
			boolean success = requestInfo.isEncrypted();
			UserInfo returnedUserInfo = (UserInfo) requestInfo.getPayload();
			if (returnedUserInfo != null) {
				if (success) {
					showSubmitSuccessDialog();
					// On success the session marriage gets status 2, and website with owner, and
					// hometown, are copied from the reply only when the session value is blank; a
					// hometown of "0" also counts as blank.
					App.Session.getMarriage().setStatus(2);
					
					if (StringUtils.isBlank(App.Session.getMarriage().getWebsite())) {
						App.Session.getMarriage().setWebsite(returnedUserInfo.getWebsite());
						App.Session.getMarriage().setOwner(App.Session.getJid());						
					}
					
					if (StringUtils.isBlank(App.Session.getMarriage().getHometown()) || App.Session.getMarriage().getHometown().equals("0")) {
						App.Session.getMarriage().setHometown(returnedUserInfo.getHometown());
					}
					
				}else {
					// A reply that carries a payload but is not successful closes the screen.
					finish();
				}
			}
			
			break;
			
		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_response_time_out));
			// Of the failure codes, only 101 also closes the screen; the others keep it open for
			// another attempt.
			finish();
			break;
		case 102:
			showOtherSideMarryDialog();//对方已经submit婚约声明
			break;
		case 103:
			showMeMarryDialog();//自己已经有婚约了
			break;
		case 104:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_side_recepted_other_propose));//对方有他人求婚
			break;
		case 105:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_me_recepted_other_propose));//自己已经有求婚
			break;
		case 106:
			showBlackListDialog();
			break;
		case 107:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_side_in_my_black_list_not_allow_agree));//对方在自己的黑名单
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));//通用错误提示
			break;
		default:
			break;
		}
		
	}
   
}
