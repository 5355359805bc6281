/*
 * Lets a user arrange a wedding ceremony: pick a date from a calendar popup, a time slot,
 * invitations and best friends through child screens, and give an oath as text or as a voice
 * recording, then submit after a confirm dialog. onCreate builds the views and popups, binds
 * listeners and starts a task that loads the marriage record; onRequestWeddingBuzhiInfo stores
 * that record in marriageCer and fillMarriageInfo writes it into the views. Each child screen is
 * started with request code 0 and reports back through onActivityResult, which tells them apart by
 * result code. Voice recording and playback report through the RecordCallback and PlayerCallback
 * methods, and releaseResources tears down the recorder, players, receiver and pending handler
 * messages.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.CalendarAdapter;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.ConfirmDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import net.dalrira.NotifyActions;
import net.dalrira.PostDetail;
import net.dalrira.TreeNode;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

/**
 * Implements the click, player and recorder callbacks itself, so this instance is handed as the
 * listener to the views, to MusicPlayer and to VoiceRecorder.
 */
public class WeddingCerArrangeActivity extends BaseActivity implements
		View.OnClickListener, PlayerCallback, RecordCallback {
	private final static String TAG = null;
	private TextView titleView;
	
	private ImageButton backButton;
	private ImageButton editOrSaveButton;
	
	private LinearLayout txtEditSwitch;
	private LinearLayout voiceEditSwitch;
	private LinearLayout txtLayout;
	private FrameLayout voiceLayout;
	private NetworkedCacheableImageView avatarImage;
	

	private ImageView recordOathVoiceView;
	private ImageView reRecordOathVoiceView;
	private TextView voiceLengthView;
	TextView myTxtOathView;


	private TextView loveDeclarationView;
	VoiceRecorder recorder;
	private String timerFormat;
	

	private MusicPlayer player;
	private View recordPopupView;
	private LinearLayout recordLayout1;
	private LinearLayout recordLayout2;
	ProgressBar recordingBeat;

	/**
	 * Longest voice oath in seconds: 5 * 60 = 300, converted to 300000 ms in maxRecordMillis for
	 * the recorder.
	 */
	private final static int RECORD_MAX_TIME = 5 * 60;

	private TextView invitationValueView;
	TextView weddingTimeView;
	private TextView weddingDateView;
	private TextView settingValueView;

	private PopupWindow calendarPopup;
	private ImageView calendarBackView;
	private ImageView calendarConfirmView;
	private TextView calendarTodayView;
	private GridView gridView;
	CalendarAdapter calendarAdapter;

	/**
	 * Given to the submit confirm dialog in showSubmitConfirmDialog as its signal listener.
	 */
	private SignalListener submitListener = new WeddingCerConfirmListener(this);
	private final static int maxRecordMillis = RECORD_MAX_TIME * 1000;
	private int selectedInvitationCount;
	/**
	 * Chosen time slot id from result code 3; the submit check treats 0 as no time chosen.
	 */
	int weddingTimeId;
	/**
	 * Starts empty so the blank checks on confirm, submit and select_time treat it as no date
	 * picked yet.
	 */
	String weddingDate = "";
	private String weddingTimeText;

	boolean isAttChecked;
	boolean isFamousChecked;
	boolean isOrgChecked;

	long recordStartTime = 0L;
	int successCount;
	/**
	 * Replaced wholesale by the list returned from the invitation screen under result code 2.
	 */
	ArrayList selectedPersons = new ArrayList();
	ArrayList selectedIds;
	MediaPlayer mediaPlayer;
	boolean hasPendingChange;
	/**
	 * Gate for submitting: set true by onRecordReady or a non-blank text oath, and cleared when
	 * switching to voice mode, re-recording or receiving a blank text oath.
	 */
	private boolean isOathReady;
	boolean isEditingTxt;
	long startTime = 0L;
	/**
	 * Marriage record from the server; its getters are used here as invitation limit (getType),
	 * marry id (getTime), booked date (getPhone), booked slot id (getCount), time slots
	 * (getComments), calendar events (getPhotos), invited count (getStatus), oath text
	 * (getContent) and avatar (getAddress).
	 */
	PostDetail marriageCer;
	String jid;
	String otherJid;
	

	UserInfo2 manPojo;
	UserInfo2 womanPojo;
	

	private View.OnClickListener successDialogListener = new WeddingCerMarryClickListener(this);
	PopupWindow recordPopup = null;
	/**
	 * Receives amplitude updates as message what 0; releaseResources removes pending what 0 and
	 * what 1 messages.
	 */
	Handler handler = new WeddingCerHandler(this);

	/**
	 * Installed on the record button only while it is in recording mode; onRecordReady removes it
	 * and resetRecordView puts it back.
	 */
	private View.OnTouchListener recordTouchListener = new WeddingCerRecordTouchListener(
			this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this,"WeddingCerArrangeActivity");
		setContentLayout(R.layout.wedding_cer_arrange_layout);
		// Must run before setBackgroundById, since it decodes backgroundDrawable that the next
		// line applies.
		onStartLoad();
		setBackgroundById(R.id.parents, backgroundDrawable);
		// Views and popups must exist before bindListeners attaches to them and before the loaded
		// record is written into them.
		initViews();
		initTitle();
		bindListeners();
		loadMarriageInfo();
		// The receiver registered here is unregistered in releaseResources.
		registerTimeoutReceiver();

	}
	@Override
	public void onStartLoad() {
		super.onStartLoad();
		// Decoded on each load and recycled in onPageHidden, which onDestroy also calls.
		backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg);

	}
	
	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
		
	}
	private void initViews() {
		// otherJid is forwarded to the settings and invitation screens.
		jid = this.getIntent().getStringExtra("jid");
		otherJid = this.getIntent().getStringExtra("otherJid");
		
		titleView = (TextView) this.findViewById(R.id.title);
		backButton = (ImageButton) this.findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton) this.findViewById(R.id.btn_edit_or_save);
		
		
		txtEditSwitch = (LinearLayout) this.findViewById(R.id.switch_txt_edit);
		voiceEditSwitch = (LinearLayout) this.findViewById(R.id.switch_voice_edit);
		recordOathVoiceView = (ImageView) this.findViewById(R.id.record_oath_voice);
		reRecordOathVoiceView = (ImageView) this.findViewById(R.id.re_record_oath_voice);
		voiceLengthView = (TextView)this.findViewById(R.id.voice_lengh);
		avatarImage = (NetworkedCacheableImageView) this.findViewById(R.id.avatar);
		txtLayout = (LinearLayout) this.findViewById(R.id.txt_layout);
		voiceLayout = (FrameLayout) this.findViewById(R.id.voice_layout);
		myTxtOathView = (TextView) this.findViewById(R.id.my_txt_oath);
		loveDeclarationView = (TextView) this.findViewById(R.id.love_declaration);
		// Format taking minutes and seconds, used by showVoiceDuration while recording.
		timerFormat = getResources().getString(R.string.timer_format);
		
		
		invitationValueView = (TextView)this.findViewById(R.id.invitation_value);
		weddingTimeView = (TextView)this.findViewById(R.id.wedding_time);
		weddingDateView = (TextView)this.findViewById(R.id.wedding_date);
		settingValueView = (TextView)this.findViewById(R.id.setting_value);
		
		 // Both popups are built eagerly so their child views exist when bindListeners sets click
		 // handlers on the calendar back and confirm views.
		 initCalendarPopup();
		 initRecordPopup();
}
	private void initRecordPopup(){
		 recordPopupView = App.layoutInflater.inflate(R.layout.chat_record_layout, null);
		 recordPopup = new PopupWindow(recordPopupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		 // Not focusable, so it does not take input focus from the activity while the record
		 // button is held.
		 recordPopup.setFocusable(false);
		 recordPopup.setOutsideTouchable(false);
	     recordPopup.setBackgroundDrawable(new BitmapDrawable());
	     recordPopup.setAnimationStyle(R.style.PopupAnimation);
	    recordLayout1 =  (LinearLayout) recordPopupView.findViewById(R.id.record_layout1);
	    recordLayout2 =  (LinearLayout) recordPopupView.findViewById(R.id.record_layout2);
		recordingBeat =  (ProgressBar) recordPopupView.findViewById(R.id.recording_beat);
		// The popup layout's play control is hidden because playback uses the record button
		// instead.
		recordPopupView.findViewById(R.id.play).setVisibility(View.GONE);
		
	}
	
	private void initTitle(){
		setTextIfNotEmpty(titleView, this.getString(R.string.string_wedding_cer_arrange));
		
		setBackgroundRes(editOrSaveButton, R.drawable.toolbar_button_defaults);
		
		showView(editOrSaveButton);
	}
	private void initCalendarPopup() {
		View contentView = App.layoutInflater.inflate(
				R.layout.calendar_main, null);
		
		 calendarPopup = new PopupWindow(contentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		 // Focusable and not closed by outside touches, so it is dismissed through its own back
		 // and confirm views.
		 calendarPopup.setFocusable(true);
		 calendarPopup.setOutsideTouchable(false);
	     calendarPopup.setBackgroundDrawable(new BitmapDrawable());
	     calendarPopup.setAnimationStyle(R.style.PopupAnimation);
		calendarBackView = (ImageView) contentView.findViewById(R.id.back);
		calendarConfirmView = (ImageView) contentView
				.findViewById(R.id.confirm);
		calendarTodayView = (TextView) contentView.findViewById(R.id.today);

		gridView = (GridView) contentView.findViewById(R.id.gridview);
		Calendar mCalendar = Calendar.getInstance();

		calendarTodayView.setText(DateUtils2.formatDate(System
				.currentTimeMillis()));

		// Adapter starts on the current month; fillMarriageInfo later adds event days from the
		// record.
		calendarAdapter = new CalendarAdapter(mCalendar);

		gridView.setAdapter(calendarAdapter);

		// Handles taps on calendar day cells.
		gridView.setOnItemClickListener(new WeddingDateClickListener(this));

	}
	private void showCalendarPopup(){
		// showAtLocation only uses the anchor view for its window, so the popup sits at the bottom
		// of the screen, not under select_date.
		calendarPopup.showAtLocation((View) findViewById(R.id.select_date), Gravity.BOTTOM, 0, 0);
	}

	final void showRecordPopup(){


		 recordPopup.showAtLocation((View) findViewById(R.id.select_date), Gravity.CENTER, 0, 0);
	
	}
	private void loadAvatar(){
		if(marriageCer!=null){
			// Skipped until the marriage record has loaded.
			avatarImage.loadImage(App.getImageUrl(marriageCer.getAddress()), false,
					100,"WeddingCerArrangeActivity");
		}
		
	}
	private void bindListeners() {
		// The record button gets both a touch listener for recording and a click listener; which
		// one acts depends on the mode set by onRecordReady and resetRecordView.
		recordOathVoiceView.setOnTouchListener(recordTouchListener);
        setClick(backButton, this);
        setClick(editOrSaveButton, this);
        setClick(txtEditSwitch, this);
        setClick(voiceEditSwitch, this);
        setClick(recordOathVoiceView, this);
        setClick(reRecordOathVoiceView, this);
        setClickById(R.id.invitation, this);
        setClickById(R.id.select_date, this);
        setClickById(R.id.select_time, this);
        setClickById(R.id.setting_bestfriends, this);
        setClick(calendarBackView, this);
        setClick(calendarConfirmView, this);

        setClick(myTxtOathView, this);
        
	}
	

	@Override
	public void onClick(View v) {
		// R.id.back and R.id.confirm belong to views inside the calendar popup, not the main
		// layout.
		switch (v.getId()) {
       
		case R.id.view_back:
			finish();
			break;
		case R.id.back:
			calendarPopup.dismiss();
			break;
		case R.id.confirm:
			// With no date picked the popup stays open and nothing changes.
			if(!StringUtils.isBlank(weddingDate)){
				setTextIfNotEmpty(weddingDateView, weddingDate);
				weddingDateView.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
				calendarPopup.dismiss();
			}
			break;
		case R.id.btn_edit_or_save:
			// Checks run in order: oath first, then date and time; for example with an oath ready,
			// a date set and weddingTimeId still 0, the time toast is shown.
			if(!isOathReady){
				ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_edit_oath));
			}else if(!StringUtils.isBlank(weddingDate)&&weddingTimeId!=0){
				showSubmitConfirmDialog();
			}else{
				ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_select_wedding_time));
			}
			break;
		case R.id.my_txt_oath:
			goneView(voiceLayout);
			showView(txtLayout);
			// Unlike switch_txt_edit this leaves isOathReady alone; the edit screen's result
			// decides it.
			openEditTxtOathActivity();
			resetRecordView();
			isEditingTxt = true;
			break;
		case R.id.switch_voice_edit:
			goneView(txtLayout);
			showView(voiceLayout);
			// Clearing the text oath and readiness means an earlier text oath cannot be submitted
			// from voice mode.
			setTextIfNotEmpty(myTxtOathView, "");
			isOathReady = false;
			isEditingTxt = false;
			break;
		case R.id.switch_txt_edit:
			goneView(voiceLayout);
			showView(txtLayout);
			openEditTxtOathActivity();
			// Returns the record button to recording mode and drops any playback.
			resetRecordView();
			isOathReady = false;
			isEditingTxt = true;
			break;
		case R.id.record_oath_voice:
			// Reached only after onRecordReady swapped in the click listener, so here the button
			// starts or stops playback of the recording.
			toggleRecording();
			break;
		case R.id.re_record_oath_voice:
			resetRecordView();
			isOathReady = false;
			break;
		case R.id.invitation:
			openInvitationActivity();
			break;
		case R.id.setting_bestfriends:
			openSettingActivity();
			break;
		case R.id.select_date:
			showCalendarPopup();
			break;
		case R.id.select_time:
			// A time can only be chosen after a date, since the time screen is told when the date
			// is today.
			if(StringUtils.isBlank(weddingDate)){
				ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_select_wedding_date));
			}else{
				openWeddingTimeActivity();
			}
			break;
		default:
			break;
		}

	}
	private void openSettingActivity(){
		Intent it = new Intent(this,SettingManAndWomanActivity.class);
		it.putExtra("otherJid", otherJid);
		// All child screens use request code 0; onActivityResult uses result codes 1 to 4 to tell
		// them apart.
		startActivityForResultWithAnim(it, 0);
	}
	private void openInvitationActivity(){
		Intent it = new Intent(this,SendInvitationActivity.class);
		// Does nothing until the marriage record has loaded, since every extra comes from it.
		if(marriageCer!=null){
			it.putExtra("max", marriageCer.getType());
			it.putExtra("isSec", true);
			it.putExtra("marryId", marriageCer.getTime());
			it.putExtra("otherJid", otherJid);
			startActivityForResultWithAnim(it, 0);
			
		}
	}
	private void openWeddingTimeActivity(){
		Intent it = new Intent(this,SelectWeddingTimeActivity.class);
		it.putExtra("cer", marriageCer);
		it.putExtra("ids", selectedIds);
		// Both strings come from DateUtils2.formatDate, so a picked date equal to today's
		// formatted date sends expired as true.
		if(weddingDate.equals(DateUtils2.formatDate(Calendar.getInstance().getTime().getTime()))){
			it.putExtra("expired", true);
		}
		startActivityForResultWithAnim(it, 0);
	}

	private void showSubmitConfirmDialog() {
		// Arguments fill the template as invited count, date, time slot text and the record's oath
		// text.
		String content = String
				.format(this
						.getString(R.string.string_submit_wedding_cer_secong_confirm_content),
						selectedInvitationCount, weddingDate,weddingTimeText,marriageCer.getContent());
		ConfirmDialog dialog = ConfirmDialog.create(this, false);
		dialog.setMessage(content);
		dialog.setTitle(this.getString(R.string.string_submit_wedding_cer_secong_confirm));
		dialog.setSignalListener(submitListener);
		dialog.onSignal();
	}
	private void showSubmitSuccessDialog() {
		String content ;
		// With successCount 0 the message carries only the invitation count; otherwise it carries
		// both counts.
		if(successCount==0){
			content = String
					.format(this
							.getString(R.string.string_success_submit_wedding_dialog_content2),
							selectedInvitationCount);
		}else{
			content = String
					.format(this
							.getString(R.string.string_success_submit_wedding_dialog_content),
							selectedInvitationCount,successCount);
		}
		
		shareDialog = new CustomDialog(this, false, false, this.getString(R.string.string_wedding_cer), content);
		shareDialog.setLeftText(this.getString(R.string.dialog_know));
		shareDialog.setLeftClickListener(successDialogListener);
		shareDialog.setRightText("");
		shareDialog.show();

	}
	
	/**
	 * A fresh recorder is made for each recording, capped at maxRecordMillis, with this activity
	 * receiving its callbacks.
	 */
	void startRecording(String fileName) {
		//准备开始录音
		 recorder = new VoiceRecorder(this, maxRecordMillis,
				fileName, "");
		
		recorder.startRecording(this);
		//停止正在播放的录音
		com.elvavan.cnmeach.branch.plaza.PlazaFragment.stopPlayingIfSet();
	}

	/**
	 * Swaps the record button from touch-to-record to tap-to-play, shows the re-record button and
	 * the length, and marks the oath ready.
	 */
	final void onRecordReady() {
		recordOathVoiceView.setOnTouchListener(null);
		recordOathVoiceView.setOnClickListener(this);
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		showView(recordOathVoiceView);
		showView(reRecordOathVoiceView);
		showView(voiceLengthView);
		isOathReady = true;
	
	}
	@Override
	public void onUiRecordAudioError() {
		super.onUiRecordAudioError();
		// On a recording failure the button goes back to recording mode so the user can try again.
		resetRecordView();
		ToastUtil.getInstance().showCenterToast(
				getString(R.string.TxtRecordAudioError));
	}

	final void clearVoiceText() {
		setTextIfNotEmpty(voiceLengthView, "");
	}

	/**
	 * 获得已经录制的语音的时间长度，单位是秒
	 */
	private int getRecordedSeconds() {
		// Prepares a MediaPlayer on the recorded file only to read its length, then releases it,
		// so each call prepares it again.
		int seconds = 0;
		try {
			if (mediaPlayer == null) {
					mediaPlayer = new MediaPlayer();
					Log.v("WeddingCerArrangeActivity","文件playingFile:"+recorder.getFile().getCanonicalPath());
					try {
						mediaPlayer.setDataSource(recorder.getFile().getCanonicalPath());
						mediaPlayer.prepare();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			
			// Milliseconds are truncated to whole seconds: 2900 ms gives 2.
			seconds = mediaPlayer.getDuration() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Any result below one second, including a failed read that left 0, becomes 1; for example
		// 800 ms gives 0 and is raised to 1.
		if (seconds < 1) {
			seconds = 1;
		}

		String textstr = String.valueOf(seconds);
		mediaPlayer.release();
		mediaPlayer = null;
		return seconds;
	}

	@Override
	public void onStart2() {
		
	}

	@Override
	public void onStop2() {
		
	}

	@Override
	public void onRecordError(RecordError error) {
		
	}

	@Override
	public void onAmplitude(int difAmplitude) {
		// The amplitude is passed to the handler as message what 0 with the value in arg1.
		Message message = handler.obtainMessage();
		message.what = 0;
		message.arg1 = difAmplitude;
		handler.sendMessage(message);
	}

	@Override
	public void onTick(int seconds) {
		// Shows elapsed recording time on each recorder tick.
		showVoiceDuration(seconds);

	}

	/**
	 * When the 300 second cap is hit, the popup is closed and the button switches to playback, as
	 * after a normal stop.
	 */
	@Override
	public void onMaxDuration() {
		if (recordPopup != null) {
			recordPopup.dismiss();

		}
	
		onRecordReady();		
	}

	private void showVoiceDuration(int duration) {

		// Splits seconds into minutes and remainder: 125 seconds gives 2 and 5 for timerFormat.
		String durationStr = String.format(timerFormat, duration / 60,
				duration % 60);
		setTextIfNotEmpty(voiceLengthView, durationStr);

	}

	/**
	 * 停止播放并恢复到可录音状态
	 */
	private void resetRecordView() {
		// Stops any playback first so the player is not left running after the view changes mode.
		if (player != null) {
			player.stop();
			player = null;
		}
		clearVoiceText();


		reRecordOathVoiceView.setVisibility(View.GONE);
		recordOathVoiceView.setOnClickListener(null);
		recordOathVoiceView.setOnTouchListener(recordTouchListener);
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);
	}

	private void toggleRecording() {
		// Toggles playback of the recorded file, not recording: the first tap creates a
		// counting-down player and plays, the next tap stops it; the recorder must already hold a
		// file.
		if (player == null) {
			player = new MusicPlayer(this, recorder.getFilePath(), this);
			player.setCountDown(true);
			player.play();

			// 停止正在播放的录音
			com.elvavan.cnmeach.branch.plaza.PlazaFragment.stopPlayingIfSet();

			recordOathVoiceView
					.setBackgroundResource(R.drawable.gift_customize_botton_stop_selector);
		} else {
			player.stop();
			player = null;
			recordOathVoiceView
					.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	@Override
	public void onPlayStart() {
		recordOathVoiceView
		.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		// Shows the recording's full length when playback starts.
		playRecordedVoice();
	}

	@Override
	public void onPlayCompletion() {
		// Dropping the player lets the next tap start playback again from the beginning.
		player = null;
		recordOathVoiceView
		.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);

	}

	@Override
	public void onPlayPause() {
		
	}

	@Override
	public void onPlayError() {
		recordOathVoiceView
		.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		
	}

	@Override
	public void onProgress(int currentDuration) {
		// Shows the playback position reported by the player.
		showPlayDuration(currentDuration);
	}

	private void showPlayDuration(int currentDuration) {

		String durationStr = TimeFormatUtils
				.formatClockDuration(currentDuration);
		setTextIfNotEmpty(voiceLengthView, durationStr);

	}

	private void playRecordedVoice() {
		int duration = getRecordedSeconds();

		String durationStr = TimeFormatUtils.formatClockDuration(duration);
		setTextIfNotEmpty(voiceLengthView, durationStr);

	}

	/**
	 * Keeps the recorder object so its file and path can still be read afterwards.
	 */
	private void stopRecording() {
		if (recorder != null) {
			recorder.stopRecording();
		}
		recordOathVoiceView.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);
		

	}

	private void stopPlayer() {
		if (player != null) {
			player.stop();
			player = null;
			recordOathVoiceView
			.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	private void openEditTxtOathActivity() {
		Intent it = new Intent(this, EditTxtOathActivity.class);
		startActivityForResultWithAnim(it, 0);
	}
	@Override
	public void finish() {
		// finish and onExitActivity both release resources, so releaseResources can run twice.
		releaseResources();
		super.finish();
	}
	@Override
	public void onExitActivity() {
		releaseResources();
		super.onExitActivity();

	}

	@Override
	protected void onDestroy() {
		// Recycles the background bitmap decoded in onStartLoad.
		onPageHidden();
		super.onDestroy();
	}

	private BroadcastReceiver timeoutReceiver = new WeddingCerTimeoutReceiver(this);
	private void registerTimeoutReceiver() {
		IntentFilter filter = new IntentFilter();
		// Listens for the voice file upload result broadcast, handled by
		// WeddingCerTimeoutReceiver.
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		this.registerReceiver(timeoutReceiver, filter);

	}

	private void unregisterTimeoutReceiver() {
		try {
			// Wrapped because unregistering an already unregistered receiver throws, which happens
			// when releaseResources runs a second time.
			unregisterReceiver(timeoutReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void releaseResources() {
		// Order: remove from the app stack, stop listening, then stop recorder, system player and
		// MusicPlayer, and finally drop pending handler messages.
		App.removeActivity(this);
		unregisterTimeoutReceiver();
		if (recorder != null) {
			recorder.stopRecording();
			recorder.release();
			recorder = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer = null;
		}
		if (player != null) {
			player.stop();
			player = null;
		}
		handler.removeMessages(0);
		handler.removeMessages(1);
	}

	private void loadMarriageInfo() {

		// Without a network no request is sent and no loading indicator appears, so the views keep
		// their layout defaults.
		if (App.checkNetwork()) {

			showLoading();
			new WeddingCerNotifyTask(this).execute(new String[] { "" });
		}
	}
	/**
	 * Package-private so helper classes given this activity can start the submit task for a user
	 * id.
	 */
	void loadPersonInfo(String jid ) {

		if (App.checkNetwork()) {

			showLoading();
			new WeddingCerSubmitTask(this,jid).execute(new String[] { "" });
		}
	}
	

	final void submitRecordedOath() {

		// Recording and playback are stopped first so the file is complete and not held by a
		// player before its length is read.
		stopRecording();
		stopPlayer();
		
		if (App.checkNetwork()) {
			int duration = getRecordedSeconds();
			// getRecordedSeconds returns at least 1 whenever it returns, so this check passes for
			// any read recording.
			if (duration > 0) {

				showLoading();
				Intent it = new Intent(
						NotifyActions.actionRequestSetVoiceFileScore);
				it.putExtra("fileUrl", recorder.getFilePath());
				// File name is twice the current time in ms: 1000 ms gives "2000".
				it.putExtra("fileName", System.currentTimeMillis() * 2 + "");
				// The local file path is sent both as the file to upload and as the view id.
				it.putExtra("viewId", recorder.getFilePath());
				it.putExtra("len", duration + "");
				it.putExtra("isNeedScore", false);
				sendBroadcast(it);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes: 1 text oath, 2 invitations, 3 time slot, 4 best friends.
		if(requestCode==0){
			if(resultCode==1){
				if(data.getExtras()!=null){
					String oath  = data.getExtras().getString("txtOath");
					// A blank oath from the editor clears readiness, so submit asks for an oath
					// again.
					if(!StringUtils.isBlank(oath)){
						setTextIfNotEmpty(myTxtOathView, oath);
						isOathReady = true;
					}else{
						isOathReady = false;
					}
				}
			}else if(resultCode==2){
				if(data.getExtras()!=null){
					selectedPersons  = (ArrayList) data.getExtras().getSerializable("selected");
					isAttChecked = data.getExtras().getBoolean("isAttChecked");
					isFamousChecked = data.getExtras().getBoolean("isFamousChecked");
					isOrgChecked = data.getExtras().getBoolean("isOrgChecked");
					selectedInvitationCount = data.getExtras().getInt("selectedCount");
					String content = String
							.format(this
									.getString(R.string.string_has_invite_person_value),
									selectedInvitationCount);
					setTextIfNotEmpty(invitationValueView, content);

				}
			
			}else if(resultCode==3){
				if(data.getExtras()!=null){
					weddingTimeId  = data.getExtras().getInt("id");
					// Looks up the chosen id among the record's time slots; if none match,
					// weddingTimeId changes but weddingTimeText keeps its previous value.
					for(TreeNode n :(ArrayList<TreeNode>) marriageCer.getComments()){
						if(n.getType()==weddingTimeId){
							weddingTimeText = n.getTitle();
							setTextIfNotEmpty(weddingTimeView,weddingTimeText );
							weddingTimeView.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
						}
					}
					
				
				}
			}else if(resultCode==4){
				if(data.getExtras()!=null){
					manPojo = (UserInfo2) data.getExtras().getSerializable("man");
					womanPojo = (UserInfo2) data.getExtras().getSerializable("woman");
					// Shows both nicknames when both are set, otherwise whichever one was
					// returned; with neither, the view is left as it was.
					if(manPojo!=null&&womanPojo!=null){
						String content = String.format(this.getString(R.string.string_setting_man), manPojo.getNick())+String.format(this.getString(R.string.string_setting_woman), womanPojo.getNick());
						setTextIfNotEmpty(settingValueView, content);
						settingValueView.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
					
					}else if(manPojo!=null){
						setTextIfNotEmpty(settingValueView, String.format(this.getString(R.string.string_setting_man), manPojo.getNick()));
						settingValueView.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
					
					}else if(womanPojo!=null){
						setTextIfNotEmpty(settingValueView, String.format(this.getString(R.string.string_setting_woman), womanPojo.getNick()));
						settingValueView.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
					}
				
				
				}
			
			}
		}
	}
	private void fillMarriageInfo(){
		if(marriageCer!=null){
			loadAvatar();
			// Status 0 means no invitations sent yet, so the limit from getType is shown; any
			// other value is the invited count and seeds selectedInvitationCount.
			if(marriageCer.getStatus()==0){
				String content = String
						.format(this
								.getString(R.string.string_current_has_invitation_value),
								marriageCer.getType());
				setTextIfNotEmpty(invitationValueView, content);
			}else{
				selectedInvitationCount = marriageCer.getStatus();
				String content = String
						.format(this
								.getString(R.string.string_has_invite_person_value),
								selectedInvitationCount);
				setTextIfNotEmpty(invitationValueView, content);
			}
			// A non-blank booked date means the record is already scheduled: date and matching
			// slot are shown and both selectors are disabled.
			if(!StringUtils.isBlank(marriageCer.getPhone())){
				weddingDate = marriageCer.getPhone();
				setTextIfNotEmpty(weddingDateView, weddingDate);
				
				for(TreeNode n :(ArrayList<TreeNode>) marriageCer.getComments()){
					if(n.getType()==marriageCer.getCount()){
						setTextIfNotEmpty(weddingTimeView,n.getTitle() );
						break;
					}
				}
				findViewById(R.id.select_date).setEnabled(false);
				findViewById(R.id.select_time).setEnabled(false);
			}else{
				setTextIfNotEmpty(weddingDateView, this.getString(R.string.string_click_setting_wedding_start_date));
			}
			if(marriageCer.getPhotos()!=null&&marriageCer.getPhotos().size()>0){
				// Marks the record's events on the calendar, only when there are any.
				calendarAdapter.setEvents(marriageCer.getPhotos());
				calendarAdapter.notifyDataSetChanged();
			}
			setTextIfNotEmpty(loveDeclarationView, String.format(this.getString(R.string.string_edit_oath_layout_notice),marriageCer.getContent()));
		}
	}

	@Override
	public void onCommitWeddingBuzhi(RequestInfo requestInfo) {
		super.onCommitWeddingBuzhi(requestInfo);
		hideLoading();
		// Sequence 0 means success: the session marriage status becomes 6 and the success dialog
		// opens; 101 to 105 and 999 map to toasts, and any other code only hides the loading
		// indicator.
		switch (requestInfo.getSequence()) {
		case 0:
			App.Session.getMarriage().setStatus(6);
			showSubmitSuccessDialog();
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_need_repropose));
			break;
		case 102:
			ToastUtil.getInstance()
					.showCenterToast(this.getString(R.string.string_not_array_wedding));
			break;
		case 103:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_this_date_has_other_user_book));
			break;
		case 104:
			ToastUtil.getInstance()
					.showCenterToast(this.getString(R.string.string_buy_more_invication_dialog_content));
			break;
		case 105:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_submit_wedding_arrange_time_out));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_other_error_toast));
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onRequestWeddingBuzhiInfo(RequestInfo requestInfo) {
		super.onRequestWeddingBuzhiInfo(requestInfo);
		hideLoading();
		switch (requestInfo.getSequence()) {
		case 0:
			// The payload is kept as marriageCer before fillMarriageInfo reads it.
			marriageCer = (PostDetail) requestInfo.getPayload();
			fillMarriageInfo();
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.stirng_no_exits_marry_info));
			break;
		case 102:
			ToastUtil.getInstance()
					.showCenterToast(this.getString(R.string.string_no_arrival_this_stage));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_other_error_toast));
			break;

		default:
			break;
		}
	}
	

}
