/*
 * Lets the user attach a typed message and a recorded voice clip to the gift passed in the "gift"
 * extra, then either uploads the clip or hands the result back to the caller. onCreate builds the
 * views, shows the gift's price line and broadcast option, registers giftReceiver and broadcasts a
 * request for the gift's custom background id. The record button has two modes: press-and-hold
 * recording through recordTouchListener, and tap-to-play once resetRecordButton runs.
 * redoRecording switches back to recording. audioTask holds the clip and recorder holds the
 * running playback, and both are stopped and dropped on pause, redo and exit. sendGift validates
 * the input, measures the clip and broadcasts an upload request, while returnResult puts the file
 * id, text and gift into the activity result and finishes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.io.File;
import java.io.IOException;

public class EditGiftAcitivty extends TitleBarActivity implements
		PlayerCallback, RecordCallback {

	private static final String TAG = null;
	private View mainLayout;
	private BitmapDrawable backgroundDrawable;

	private ShopItem gift;
	EditText contentEdit;
	private CheckBox broadcastCheckBox;

	private Button recordButton;
	private Button redoButton;
	private MediaPlayer mediaPlayer;
	private MusicPlayer recorder;
	VoiceRecorder audioTask;

	private final int MSG_TIMER = 1;
	private final int MSG_PROGRESS = 2;
	private View recordView;
	LinearLayout recordLayout1, recordLayout2;
	ProgressBar recordingBeat;
	PopupWindow recordPopup = null;
	long startTime = 0L;
	long endTime = 0L;
	/** True while the finger is on the record button, false once it is dragged above it (cancel). */
	boolean playing = false;
	boolean recordStarted = false;
	boolean recordCanceled = false;
	private final String CLASS_TAG = "EditGiftAcitivty";
	private boolean recording = false;
	private final String AUDIO_EXTENSION = ".amr";
	private final String defaultPath = App.audioDir;
	/**
	 * Passed to VoiceRecorder as its limit: 5 * 60 * 1000 = 300000 ms, or five minutes;
	 * onMaxDuration fires when it is reached.
	 */
	private final int maxDuration = 5 * 60 * 1000;
	private int remainingDuration = maxDuration;
	private String currentPath = defaultPath;
	private final int MAX_RECORD_SECONDS = 50;

	/**
	 * returnResult sends this back as the "fileid" result extra; it is package-visible like
	 * several fields here, so helper classes in this package can reach it.
	 */
	String fileId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with App.removeActivity in releaseResources.
		App.pushActivity(this, CLASS_TAG);
		// Views must exist before onInitData, because showGiftInfo writes into priceView and
		// broadcastCheckBox; the receiver is registered before requestGiftInfo so the reply
		// broadcast can be caught.
		onInitViews();
		onInitData();
		onRegisterListeners();
		requestGiftInfo();
	}

	/**
	 * Built by a field initializer, so it already exists when onRegisterListeners registers it
	 * during onCreate.
	 */
	private BroadcastReceiver giftReceiver = new GiftFileReceiver(this);

	@Override
	public void onInitViews() {
		super.onInitViews();
		setContentLayout(R.layout.custom_gift_activity);
		setLeftVisible(true);
		setRightVisible(false);
		setTitleBarMode(Side.NON);
		hideTitleBar();
		mainLayout = findViewById(R.id.main_layout);
		recordButton = (Button) findViewById(R.id.record);

		redoButton = (Button) findViewById(R.id.redo);

		// The screen starts in record mode; resetRecordButton later swaps this touch listener for
		// a click listener.
		recordButton.setOnTouchListener(recordTouchListener);

		setClickById(R.id.play, this);
		setClickById(R.id.redo, this);
		setClickById(R.id.view_back, this);
		setClickById(R.id.view_done, this);
		doneView = (ImageView) findViewById(R.id.view_done);
		contentEdit = (EditText) findViewById(R.id.edit);
		priceView = (TextView) findViewById(R.id.gift_price);
		broadcastCheckBox = (CheckBox) findViewById(R.id.checkbox_gift_broadcast);

		initRecordPopup();
		bindTextWatcher();
	}

	@Override
	protected void onInitData() {
		super.onInitData();

		// Format string that showTime fills with minutes and seconds.
		timeFormat = getResources().getString(R.string.timer_format);

		// 取得传入的礼物
		Intent in = getIntent();
		// Stays null when the extra is absent; showGiftInfo checks for that.
		gift = (ShopItem) in.getSerializableExtra("gift");

		showGiftInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any recording and playback when the screen leaves the foreground, but keeps
		// audioTask so the recorded clip is still there on return.
		onLoadError();
	}

	/**
	 * Stops an active recording without releasing audioTask, and stops and drops playback so the
	 * next tap starts a new player.
	 */
	private void onLoadError() {
		if (audioTask != null) {
			audioTask.stopRecording();
		}
		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back: {
			confirmExit();
			break;
		}
		case R.id.view_done:
			sendGift();
			break;
		// Reaches onClick only in playback mode, after resetRecordButton has registered this
		// activity as the click listener.
		case R.id.record: 
			toggleRecording();
			break;
		case R.id.redo: 
			redoRecording();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		releaseResources();
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		releaseResources();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ImageRecycler.recycle(backgroundDrawable);
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.uploadVoiceFileResult);
		filter.addAction(NotifyActions.downloadGiftPictureSuccess);
		filter.addAction(NotifyActions.notifyGetCustomGiftBackgroundId);
		this.registerReceiver(giftReceiver, filter);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
			// registered, for example on the second release pass.
			unregisterReceiver(giftReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void releaseResources() {

		App.removeActivity(this);
		unregisterReceivers();

		if (audioTask != null) {
			audioTask.stopRecording();
			audioTask.release();
			audioTask = null;
		}

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer = null;
		}

		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}
		// Clears pending handler messages. The amplitude updates are posted with what 0.
		timerHandler.removeMessages(0);
		timerHandler.removeMessages(1);
	}

	private void initRecordPopup() {
		recordView = App.layoutInflater.inflate(R.layout.chat_record_layout,
				null);
		recordPopup = new PopupWindow(recordView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The popup takes no focus and ignores outside touches, leaving the held press on the
		// record button in control while it shows.
		recordPopup.setFocusable(false);
		recordPopup.setOutsideTouchable(false);
		recordPopup.setBackgroundDrawable(new BitmapDrawable());
		recordPopup.setAnimationStyle(R.style.PopupAnimation);
		recordLayout1 = (LinearLayout) recordView
				.findViewById(R.id.record_layout1);
		recordLayout2 = (LinearLayout) recordView
				.findViewById(R.id.record_layout2);
		recordingBeat = (ProgressBar) recordView
				.findViewById(R.id.recording_beat);

	}

	/**
	 * Record mode: press and hold records, releasing keeps a clip of 2 s or more and switches the
	 * button to playback mode (RecordTouchListener).
	 */
	private View.OnTouchListener recordTouchListener = new RecordTouchListener(this);

	/**
	 * Centers the recording indicator over the main layout.
	 */
	final void showRecordPopup() {
		recordPopup.showAtLocation((View) findViewById(R.id.main_layout),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * A new VoiceRecorder is made for each take, with this activity as the callback for the
	 * amplitude, tick and max-duration events; other playback in the plaza is stopped so the two
	 * don't overlap.
	 */
	final void startRecording(String path) {
		audioTask = new VoiceRecorder(this, maxDuration, path, "");

		audioTask.startRecording(this);

		PlazaFragment.stopPlayingIfSet();
	}

	/**
	 * Opens the recorded file in a MediaPlayer, turns the duration from ms into whole seconds and
	 * releases the player. Example: 2500 ms gives 2 and 800 ms gives 0, which is raised to 1.
	 * Callers need audioTask to be non-null.
	 */
	private int measureDuration() {
		int period = 0;
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				Log.v(CLASS_TAG, "文件playingFile:"
						+ audioTask.getFile().getCanonicalPath());
				try {
					mediaPlayer.setDataSource(audioTask.getFile().getCanonicalPath());
					mediaPlayer.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			period = mediaPlayer.getDuration() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
			period = 0;
		}
		// Any failure above leaves period at 0, so the result is at least 1 second.
		if (period < 1)
			period = 1;

		String.valueOf(period);
		mediaPlayer.release();
		mediaPlayer = null;

		return period;

	}

	@Override
	public void onStart2() {
	}

	@Override
	public void onStop2() {
	}

	/**
	 * Resets to record mode and discards the failed take before telling the user.
	 */
	@Override
	public void onUiRecordAudioError() {
		super.onUiRecordAudioError();
		redoRecording();
		ToastUtil.getInstance().showCenterToast(
				getString(R.string.TxtRecordAudioError));
	}

	@Override
	public void onRecordError(RecordError error) {
	}

	@Override
	public void onAmplitude(int amplitude) {
		// The amplitude is posted through timerHandler so the progress bar is updated on the
		// thread that created the handler, not on the recorder's callback thread.
		Message msg = timerHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = amplitude;
		timerHandler.sendMessage(msg);
	}

	@Override
	public void onPlayStart() {
	}

	@Override
	public void onTick(int seconds) {
		showTime(seconds);
	}

	/**
	 * At the 300000 ms limit the indicator is closed and the button switches to playback, as if
	 * the user had let go.
	 */
	@Override
	public void onMaxDuration() {
		if (recordPopup != null) {
			recordPopup.dismiss();
		}
		resetRecordButton();
	}

	/**
	 * Splits the elapsed seconds for timer_format, e.g. 75 gives 1 minute and 15 seconds.
	 */
	private void showTime(int seconds) {
		int minutes = seconds / 60;
		seconds = seconds % 60;
		setTextById(R.id.time,
				String.format(timeFormat, minutes, seconds));
	}

	final void clearTimeText() {
		setTextById(R.id.time, "");
	}

	/**
	 * Enters playback mode: the press-to-record listener is removed, taps go to onClick and then
	 * toggleRecording, and the redo button appears.
	 */
	final void resetRecordButton() {
		recordButton.setOnTouchListener(null);
		recordButton.setOnClickListener(this);
		recordButton.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		redoButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Goes back to record mode. Dropping audioTask means validateInput and confirmExit see no
	 * audio until a new take is made.
	 */
	private void redoRecording() {
		clearTimeText();
		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}

		if (audioTask != null) {
			audioTask.stopRecording();
			audioTask.release();
			audioTask = null;
		}

		redoButton.setVisibility(View.GONE);
		recordButton.setOnClickListener(null);
		recordButton.setOnTouchListener(recordTouchListener);
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);
	}

	Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 为录音音量
			if (msg.what == 0 && recordingBeat != null) {
				recordingBeat.setProgress(msg.arg1);
			}
		}
	};

	/**
	 * Starts playback when none is running and stops it otherwise. Reachable only in playback
	 * mode, so audioTask holds a finished take; the countdown mode feeds remaining time to
	 * onProgress.
	 */
	private void toggleRecording() {
		if (recorder == null) {
			recorder = new MusicPlayer(this, audioTask.getFilePath(), this);
			recorder.setCountDown(true);
			recorder.play();
			PlazaFragment.stopPlayingIfSet();
			recordButton
					.setBackgroundResource(R.drawable.gift_customize_botton_stop_selector);
		} else {
			recorder.stop();
			recorder = null;
			recordButton
					.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	// 校验填入的文本有效性
	private boolean validateInput() {
		boolean isOk = true;

		if (contentEdit.getText().toString().length() == 0) {
			isOk = false;
			ToastUtil.getInstance().showCustomCenterToast(
					getString(R.string.string_edit_gift_for_no_msg));
		} else {
			File audioFile = audioTask != null ? audioTask.getFile() : null;
			if (audioFile == null) {
				isOk = false;

				ToastUtil.getInstance().showCustomCenterToast(
						getString(R.string.string_edit_gift_for_no_audio));
			}
		}

		return isOk;
	}

	private TextView priceView;

	private ImageView doneView;
	private String timeFormat;

	/**
	 * Recording and playback are stopped first so the file is complete and not in use. Then come
	 * the input check, the network/login check, the length in seconds and the upload broadcast,
	 * which reuses the file path as "viewId" and sends the length as a string such as "2".
	 */
	private void sendGift() {

		stopRecordingUi();
		// Runs after stopRecordingUi so that, if playback was running, the play icon replaces the
		// recording icon set just before.
		stopPlaybackUi();

		if (!validateInput()) {
			return;
		}

		if (!App.checkNetAndLogin()) {
			return;
		}

		int period = measureDuration();

		if (period <= 0) {
			return;
		}

		showLoading();

		Intent i = new Intent(NotifyActions.actionRequestSetVoiceFileScore);
		i.putExtra("fileUrl", audioTask.getFilePath());
		String fileName = "" + System.currentTimeMillis() * 2;
		i.putExtra("fileName", fileName);
		i.putExtra("viewId", audioTask.getFilePath());
		i.putExtra("len", "" + period);
		i.putExtra("isNeedScore", false);
		sendBroadcast(i);
	}

	private void stopRecordingUi() {
		if (audioTask != null) {
			audioTask.stopRecording();
		}
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_recording_selector);

	}

	private void stopPlaybackUi() {
		if (recorder != null) {
			recorder.stop();
			recorder = null;
			recordButton
					.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		}
	}

	@Override
	public void onPlayCompletion() {
		// Clears the finished player so the next tap in toggleRecording starts a new one, then
		// shows the full clip length.
		recorder = null;
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		showPlaybackTime();
	}

	@Override
	public void onPlayPause() {
	}

	@Override
	public void onPlayError() {
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
	}

	@Override
	public void onProgress(int remaining) {
		showPlaybackSeconds(remaining);
	}

	private void showPlaybackSeconds(int remaining) {
		setTextById(R.id.time,
				TimeFormatUtils.formatClockDuration(remaining));
	}

	private void showPlaybackTime() {
		// Each call opens and releases a MediaPlayer on the clip through measureDuration.
		int duration = measureDuration();
		setTextById(R.id.time,
				TimeFormatUtils
						.formatClockDuration(duration));
	}

	// 返回Gift Activity界面
	final void returnResult() {
		int period = measureDuration();
		gift.setStatusText("" + period);
		gift.setNewItem(broadcastCheckBox.isChecked());

		Intent it = new Intent();
		it.putExtra("fileid", fileId);
		it.putExtra("txt", contentEdit.getText().toString());
		it.putExtra("gift", gift);

		setResult(RESULT_OK, it);
		finish();
	}

	// 显示礼物信息（价格，提示）
	private void showGiftInfo() {
		if (gift != null) {
			boolean isFriendGift = ShopItem.currencyJindou.equals(gift
					.getCode());
			int iconID = R.drawable.gift_icon_price_mini;

			// 金豆数量
			String price = App.appContext
					.getString(R.string.plaza_gift_show_content);
			// 礼物名称
			String goldNumName = gift.getName();

			if (isFriendGift) {
				price = App.appContext
						.getString(R.string.plaza_gift_show_content_yuanbao);
				iconID = R.drawable.gift_icon_silver_mini;
			}

			price = String.format(price, goldNumName, gift.getIconUrl(),
					gift.getRemark());

			if (!TextUtils.isEmpty(gift.getTitle())) {
				ShopItem _gift = App.sessionStore.getGiftById(gift
						.getTitle());
				if (_gift != null && !TextUtils.isEmpty(_gift.getNotice())) {
					String notify = _gift.getNotice();
				}
			}

			price = goldNumName
					+ " "
					+ getString(R.string.string_send_gift__vip_text_attetion);

			priceView.setText(price);

			setPriceIcon(iconID, priceView, 1);

			broadcastCheckBox.setChecked(gift.isNewItem());

			if (!TextUtils.isEmpty(gift.getHint())) {
				if (gift.getHint().equals("true")) {
					broadcastCheckBox.setVisibility(View.VISIBLE);
				} else {
					broadcastCheckBox.setVisibility(View.GONE);
				}
			} else {
				broadcastCheckBox.setVisibility(View.GONE);
			}
		}
	}

	// 为TextView设置图标
	private void setPriceIcon(int resID, TextView price, int dir) {
		Drawable d = App.appContext.getResources().getDrawable(resID);
		d.setBounds(0, 0, App.dpToPx(App.appContext, 12.0F),
				App.dpToPx(App.appContext, 12.0F));
		if (dir == 1) {
			price.setCompoundDrawables(d, null, null, null);
		} else if (dir == 2) {
			price.setCompoundDrawables(null, null, d, null);
		}
	}

	// 发送请求图片下载
	private void fetchGiftFile() {
		// 判断Gift Item中是否有图片参数
		if (TextUtils.isEmpty(gift.getActionText())) {
			return;
		}

		Intent intent = new Intent(NotifyActions.actionRequestDownloadGiftPicture);
		intent.putExtra("fileid", App.getFileId(gift.getActionText()));
		intent.putExtra("viewid", App.getFileId(gift.getActionText()));
		intent.putExtra("path", App.giftsDir);
		sendBroadcast(intent);
	}

	// 获取到图片，载入到背景中
	void onGiftPictureDownloaded(Intent i) {
		// Reloads the background from disk once the download broadcast arrives; a null intent is
		// ignored.
		if (i != null) {
			String viewId = i.getStringExtra("fileid");
			loadCustomBackground();
		}
	}

	/**
	 * Uses the picture when App.getFileUrlPath finds it under giftsDir and hides the default
	 * artwork. Otherwise it requests a download, and downloadGiftPictureSuccess, one of
	 * giftReceiver's actions, leads back here through onGiftPictureDownloaded.
	 */
	private void loadCustomBackground() {

		String customizedBg = App.getFileUrlPath(App.giftsDir,
				gift.getActionText());
		if (customizedBg != null) {
			backgroundDrawable = (BitmapDrawable) BitmapDrawable
					.createFromPath(customizedBg);
			mainLayout.setBackgroundDrawable(backgroundDrawable);

			hideViewById(R.id.default_custom_gift);

		} else {
			fetchGiftFile();
		}
	}

	/**
	 * Finishes at once and returns true when there is neither text nor a clip. Otherwise it shows
	 * a dialog whose confirm button discards the edit, and returns false.
	 */
	private boolean confirmExit() {
		// If any text/audio is set, pop a dialog.
		File audioFile = audioTask != null ? audioTask.getFile() : null;
		if (contentEdit.getText().toString().length() == 0
				&& audioFile == null) {
			finish();
			return true;
		} else {
			CustomDialog dialog = CustomDialog
					.newOneButtonDialog(EditGiftAcitivty.this, false);
			dialog.setMessage(getString(R.string.string_are_u_sure_to_quit_edit));
			dialog.setCancelText(getString(R.string.string_continue_to_edit));
			dialog.setConfirmText(getString(R.string.string_discard));
			dialog.setTitle(getString(R.string.string_are_u_sure_to_quit_edit_title));
			dialog.setConfirmListener(new CustomDialog.ClickListener() {

				@Override
				public void callback(View view) {
					finish();
				}
			});
			dialog.onSignal();
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	private void requestGiftInfo() {
		// The gift's title is sent as the id; the reply comes back through onCustomBackgroundId.
		Intent i = new Intent(NotifyActions.actionRequestCustomGiftBackgroundId);
		i.putExtra("id", gift.getTitle());
		sendBroadcast(i);
	}

	// 获取选择中的图片ID。
	void onCustomBackgroundId(Intent i) {
		// Replies whose giftId differs from the current gift's title are ignored; a matching one
		// stores its file id as the action text that loadCustomBackground and fetchGiftFile read.
		String galleryGiftId = i.getStringExtra("giftId");
		String fileId = i.getStringExtra("fileid");

		if (gift.getTitle().equals(galleryGiftId)) {
			gift.setActionText(fileId);
			loadCustomBackground();
		}
	}

	private void bindTextWatcher() {
		// Shows how many of the 50 characters are left.
		contentEdit.addTextChangedListener(new ContentCountWatcher(this));
	}
}
