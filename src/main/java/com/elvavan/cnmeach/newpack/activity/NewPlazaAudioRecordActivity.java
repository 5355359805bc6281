/*
 * Drives a voice-recording screen for a plaza post. The record button starts a VoiceRecorder whose
 * tick callbacks fill in the elapsed time and progress bar. Stopping a take with a nonzero length
 * enables play, redo and done, and playback goes through a MusicPlayer that reports back to this
 * activity. Done broadcasts the file path and length as a request, while sendPlazaMessage checks
 * the combined score against the price and broadcasts the publish request with the mentioned
 * users' jids. onPlayStop runs from both finish and releaseActivity; it unregisters the receiver,
 * removes pending handler posts and releases the recorder and player.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.VoiceRecorder;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.util.recorder.AudioRecorder;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.Iterator;

public class NewPlazaAudioRecordActivity extends TitleBarActivity implements PlayerCallback,RecordCallback {

	/**
	 * Key under which onCreate registers this activity with App.pushActivity.
	 */
	private final String tag = NewPlazaAudioRecordActivity.class.getSimpleName(); 
	/**
	 * From the "group" extra; it goes into the publish intent only when it is not empty.
	 */
	private String groupId = null;
	/**
	 * Its id is forwarded as "org" on publish, and an id equal to "1000" hides the mention row.
	 */
	private Organization organization = null;
    /**
     * Price as text from the intent; it is shown once on the first resume and parsed with a
     * default of 0 when sending.
     */
    private String price;
    /**
     * Preselected mention target; refreshInitialState puts it into selectedUsers on the first
     * resume.
     */
    private UserInfo2 user;
    private boolean initialized = false;
    
    private ProgressBar progressBar;
    private View playButton;
    private View recordButton;
    private View redoButton;
    private AudioRecorder playbackListener = null;
    private ImageView okButton;
    /**
     * Raw list of UserInfo2; it is sent to the picker as "selected", replaced by the picker
     * result, shown by nickname and turned into jids on publish.
     */
    ArrayList selectedUsers = new ArrayList();
    
    /**
     * The value "gray" is sent as "white" in the publish intent; any other value is sent as is.
     */
    private String color = "gray";
    /**
     * Set to true once a voice path is sent and never cleared here, so later sends from the same
     * screen also carry true.
     */
    private boolean isTop = false;
    
    private String messageType = "10024";
    /**
     * Set at the start of toggleRecording's body and cleared at its end, so it marks a toggle in
     * progress; whether a take is running is shown by recorder being non-null.
     */
    private boolean recording = false;
    private MusicPlayer player;
    private VoiceRecorder recorder;
    
    private final String audioExtension = ".amr";
    private final String defaultSavePath = App.audioDir;
    /**
     * Gains a trailing slash the first time a recording starts.
     */
    private String saveDir = defaultSavePath;
    private String fileName;
    /**
     * Replaced by the recorder's own path once recording starts; playback and the upload request
     * both read it.
     */
    private String filePath;
    
    /**
     * Five minutes, matching the "05:00" label that redo restores; it is passed to VoiceRecorder
     * as the limit.
     */
    private final int maxRecordMs = 300000;
    private int recordLimitMs = maxRecordMs;
    private long recordStartTime = 0;
    /**
     * Length of the current take in whole seconds, set by onTick; 0 means nothing usable was
     * recorded and blocks both saving and enabling playback.
     */
    private int duration = 0;
    /**
     * Format string taking two ints, minutes then seconds.
     */
    private String timerFormat;
    
    /**
     * Main-thread handler that posts updateTimeTask and playProgressTask; cancelPendingCallbacks
     * removes both.
     */
    Handler handler = new Handler();
    private RelativeLayout atTitleLayout;
    
    ImageView circle1;
    ImageView circle2;
    ImageView circle3;
    
    String voicePath;
    /**
     * Only one wait task is kept: sendPlazaMessage cancels the previous one before starting a new
     * one.
     */
    PlazaAudioWaitTask sendTask;
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        // Data must load first: onInitViews reads organization, and onInitData also registers the
        // broadcast receiver.
        onInitData();
        onInitViews();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Extras read: "group", "org", "price" and "user"; any of them may be missing and stay
        // null.
        groupId = getIntent().getStringExtra("group");
        organization = (Organization) getIntent().getSerializableExtra("org");
        price = getIntent().getStringExtra("price");
        user = (UserInfo2) getIntent().getSerializableExtra("user");
        timerFormat = getResources().getString(R.string.timer_format);
        onRegisterListeners();
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        setContentLayout(R.layout.new_plaza_audio_record);
        setCenterTextRes(R.string.string_plaza_select_audio);
        setRightVisible(true);
        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        hideTitleBar();
        progressBar = (ProgressBar) findViewById(R.id.progress);
        playButton = findViewById(R.id.play);
        recordButton = findViewById(R.id.record);
        redoButton = findViewById(R.id.redo);
        setClickById(R.id.record,this);
        setClickById(R.id.play,this);
        setClickById(R.id.redo,this);
        setClickById(R.id.view_back,this);
        setClickById(R.id.view_done,this);
        setClickById(R.id.at_title,this);
        
        okButton = (ImageView) findViewById(R.id.view_done);
        // Play, redo and done stay disabled until a take with a nonzero duration is stopped.
        playButton.setEnabled(false);
        redoButton.setEnabled(false);
        okButton.setEnabled(false);
        
        circle1 = (ImageView) findViewById(R.id.yuanquan1);
        circle2 = (ImageView) findViewById(R.id.yuanquan2);
        circle3 = (ImageView) findViewById(R.id.yuanquan3);
        atTitleLayout =(RelativeLayout) findViewById(R.id.at_title);
        if(organization!=null){
        	// The id is compared with the string "1000"; INVISIBLE hides the mention row but keeps
        	// its space in the layout.
        	if(organization.getId().equals(1000+"")){
        		atTitleLayout.setVisibility(View.INVISIBLE);
        	}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume changes anything; see refreshInitialState.
        refreshInitialState();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.record:
                toggleRecording();
                break;
            case R.id.play:
                togglePlayback();
                break;
            case R.id.redo:
                resetRecording();
                break;
            case R.id.view_done:
            	// Done sends the file-score request broadcast built in registerActionReceiver.
            	registerActionReceiver();
                break;
            case R.id.at_title:
            	selectUsers();
            	break;
        }
    }
    
    private void selectUsers() {
    	Intent intent = new Intent(this,PlazaVoiceSelectUserAcitivty.class);
    	if(intent!=null) {
    		intent.putExtra("selected", selectedUsers);
    		// Request code 3 is the one onActivityResult matches to read the picked users.
    		startActivityForResultWithAnim(intent ,3);
    	}
	}

    @Override
    public void finish() {
        super.finish();
        onPlayStop();
    }

    @Override
    public void releaseActivity() {
    	super.releaseActivity();
    	onPlayStop();
    }
    
    /**
     * Writes the nicknames of selectedUsers into the added_user view, each followed by " ; ", so
     * users A and B give "A ; B ; ". The view is cleared first, so an empty list leaves it blank.
     */
    private void onLoadError() {
        setTextById(R.id.added_user, "");
        
        if(selectedUsers.size()>0) {
	        Iterator iter = selectedUsers.iterator();
	        String addeder = "";
	        while (iter.hasNext()) {
	            UserInfo2 info = (UserInfo2) iter.next();
	            addeder = addeder + info.getNick() + " ; ";
	        }
	        setTextById(R.id.added_user, addeder);
        }
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or missing data leaves the current selection untouched.
		if(requestCode == 3 && resultCode == RESULT_OK && data!=null) {
			// A missing or empty "users" list clears the selection, so the picker can remove every
			// mention.
			ArrayList users = (ArrayList) data.getSerializableExtra("users");
        	if(users != null && users.size() > 0) {
        		selectedUsers.clear();
        		selectedUsers.addAll(users);
        		// The picked elements have already been copied into selectedUsers, so clearing the
        		// returned list does not affect the selection.
        		users.clear();
        	}
        	else {
        		selectedUsers.clear();
        	}
        	
        	// Same nickname rendering as onLoadError.
        	setTextById(R.id.added_user, "");
            
            if(selectedUsers.size()>0) {
    	        Iterator iter = selectedUsers.iterator();
    	        String addeder = "";
    	        while (iter.hasNext()) {
    	            UserInfo2 info = (UserInfo2) iter.next();
    	            addeder = addeder + info.getNick() + " ; ";
    	        }
    	        setTextById(R.id.added_user, addeder);
            }
		}
		
	}
    
    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        // The receiver listens for publish, recharge-list, price-list, gold-failure, stop-free,
        // voice-upload and animation-state actions.
        IntentFilter intentf = new IntentFilter();
        intentf.addAction(NotifyActions.actionPlazaPublish);
        intentf.addAction(NotifyActions.getRechargePackageList);
        intentf.addAction(NotifyActions.plazaReceivePricelist);
        intentf.addAction(NotifyActions.actionTakeoffGoldFail);
        intentf.addAction(NotifyActions.plazaStopFree);
        intentf.addAction(NotifyActions.uploadVoiceFileResult);
        intentf.addAction(NotifyActions.notifyGetCheckPlazaAnimationState);
        // recordingReceiver is a field initializer, so it already exists when onInitData calls
        // this method during onCreate.
        registerReceiver(recordingReceiver, intentf);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // Android throws IllegalArgumentException when the receiver is not registered, which
        // happens on the second pass of onPlayStop; the catch absorbs it.
        try {
            unregisterReceiver(recordingReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from both finish() and releaseActivity(), so it can run twice. Each step checks for null or
     * catches, so a second pass is harmless.
     */
    private void onPlayStop() {
        // Undoes the App.pushActivity call made in onCreate.
        App.removeActivity(this);
        unregisterReceivers();
        // Removes the timer and progress posts so they do not run against a released recorder or
        // player.
        cancelPendingCallbacks();
        try {
        	if(recorder!=null) {
	            recorder.stopRecording();
	            recorder.release();
	            recorder = null;
        	}
        } catch (Exception e) {
            e.printStackTrace();

        }
        try{
        	if(player!=null){
	            player.stop();
	            player.setCallback(null);
	            player = null;
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    private void registerActionReceiver() {
        // Playback and recording are stopped first so the file is complete before its path is
        // sent. stopRecordingIfActive does not release the recorder; onPlayStop does that later.
        stopPlayback();
        stopRecordingIfActive();
        //录音的时候长度为0不支持保存
        if (App.checkNetAndLogin() && duration>0) {
            showLoading();
            Intent intent = new Intent(NotifyActions.actionRequestSetVoiceFileScore);
            LogUtil.error("原来的长度"+duration+"");
            
            String path = filePath;

            // The length read from the file is logged, and it replaces duration only when duration
            // is zero.
            int  k=onGrabSuccess(path);
            LogUtil.error("读出来的文件长度"+k+"");
            if(k!=0){
            	if(duration==0){
            		duration = k;
            	}
            }
            intent.putExtra("fileUrl", path);
            // The name sent is twice the current millisecond time, written as a decimal string.
            intent.putExtra("fileName", "" + System.currentTimeMillis() * 2);
            intent.putExtra("viewId", path);
            // Length is sent as a string of seconds, e.g. "42".
            intent.putExtra("len", "" + duration);
            intent.putExtra("isNeedScore", false);
            sendBroadcast(intent);
        }
    }
    
    // Length of the recorded file in seconds, 0 if it cannot be read
    private int onGrabSuccess(String path){
    	int duration=0;
    	try {
    		if(!TextUtils.isEmpty(path))
				duration = new MusicPlayer(this, path, null).getDurationSeconds();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return duration;
    }
    
    /* 发送 */
    final void sendPlazaMessage() {
		// Without network and login nothing is sent and no dialog appears.
		if (App.checkNetAndLogin()) {
				// A price that is missing or not a number counts as 0.
				int money = NumberParser.parseIntOrDefault(
						price, 0);
				// When the combined score is below the price, the dialog shows the shortfall and
				// the method returns before anything is broadcast.
				if (!ScoreCalculator.isCombinedAtLeast(money)) {
					showSendFailDialog(ScoreCalculator.getCombinedScore()+"", ""+price
							, ScoreCalculator.getCombinedShortfall(NumberParser.parseIntOrDefault(price, 0))+"");
					return;
				}

				Intent intent = new Intent();
				intent.setAction(NotifyActions.actionPlazaPublishReq);
				ArrayList jids = new ArrayList();
				if (color.equals("gray")) {
					intent.putExtra("color", "white");
				} else {
					intent.putExtra("color", color);
				}
				if(selectedUsers.size() > 0){
					// Jids are deduplicated, so two selected entries with the same jid add it only
					// once.
					for (int i = 0; i < selectedUsers.size() ; i++) {
						if(!jids.contains(((UserInfo2) selectedUsers.get(i)).getJid()))
							jids.add(((UserInfo2) selectedUsers.get(i)).getJid());
					}
				}
				
				intent.putExtra("jids", jids);

				intent.putExtra("type", messageType);

				// A non-empty voicePath attaches the voice and its length in seconds and sets
				// isTop.
				if (!TextUtils.isEmpty(voicePath)) {
					intent.putExtra("voice", voicePath);
					intent.putExtra("len", "" + duration);
					isTop = true;
				}
				intent.putExtra("istop", isTop);
				if (!StringUtils.isEmpty(groupId))
					intent.putExtra("group", groupId);
				// Reading the organization id is guarded so that an exception there does not stop
				// the broadcast.
				try {
					if(organization!=null && !TextUtils.isEmpty(organization.getId())) {
						intent.putExtra("org", organization.getId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sendBroadcast(intent);
				if(sendTask!=null) {
					sendTask.cancelWait();
				}
				sendTask = new PlazaAudioWaitTask(this);
				sendTask.execute(new String[]{""});				
			}
	}

	private BroadcastReceiver recordingReceiver = new PlazaSendReceiver2(this);

    private void showSendFailDialog(String selfMoney ,String needMoney,String lackMoney){
	        String content1 ;
	        
		        	// Only lackMoney goes into the message, through
		        	// string_plaza_send_fail_content.
		        	content1 = String.format(
		        			getResources()
		        			.getString(R.string.string_plaza_send_fail_content), ""+ lackMoney);
	        CustomDialog dialog = new CustomDialog(NewPlazaAudioRecordActivity.this,false,false,
			        		getResources().getString(R.string.string_no_money_alert),
			        		content1,
			        		null);
	        dialog.setCancelText(getString(R.string.dialog_cancel));
	        dialog.setCancelBackground(R.drawable.dialogbox_button_cancel_selector);
	        // Cancel and confirm are handled by listener classes given this activity and the
	        // dialog.
	        dialog.setCancelListener(new DismissClickListener2(NewPlazaAudioRecordActivity.this,dialog));
	        dialog.setConfirmListener(new WalletClickListener2(NewPlazaAudioRecordActivity.this,dialog));
	        dialog.show();
	 }	
    
    /**
     * With no recorder this starts a take; with one it stops it. onMaxDuration reaches the stop
     * branch through the same method.
     */
    private synchronized void toggleRecording() {
        if (!recording) {
        	recording = true;
            if (recorder == null) {
            	
        		// Without a mounted SD card only a toast is shown and no recorder is created.
        		if (StorageUtils.isSdCardMounted()) {
	            	// Other voice playback in the app is stopped so it does not overlap the new
	            	// take.
	            	PlazaFragment.stopPlayingIfSet();
	           	ShowVoicePlayer.getInstance().stopPlayback();
	           	ShowVoicePlayer.getInstance().clear();
	           	
	            if (!FileUtil.fileExists(this.saveDir)) {
	            	FileUtil.ensureDirectory(this.saveDir);
	            }
	            filePath = null;
	            // The name is the current millisecond time followed by ".amr".
	            String fileName = System.currentTimeMillis() + audioExtension;
	            this.fileName = fileName;
	            recordStartTime = System.currentTimeMillis();
	            if (!saveDir.endsWith("/")){
	                saveDir += "/";
	            }
	            // This path is replaced by recorder.getFilePath() a few steps later.
	            filePath = saveDir + "aac" + fileName;
	            recordButton.setBackgroundResource(R.drawable.new_stop_record_selector);
	            // The timer runnable is posted before the recorder starts.
	            handler.post(updateTimeTask);
	            // maxRecordMs is the recorder's limit; reaching it calls onMaxDuration, which
	            // stops the take.
	            recorder = new VoiceRecorder(this, maxRecordMs, this.saveDir, fileName);
	            recorder.startRecording(this);
	            filePath = recorder.getFilePath();
        		}else{
        			ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_no_sd_memory_card));
        		}
            } else {
                recorder.stopRecording();
                recorder.release();
                recorder = null;
                // If no tick arrived, duration is 0: the recorder is already released, a toast
                // tells the user the take is too short and the button states are left as they
                // were.
                if (duration == 0) {
                	ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_record_less_time));
                	recording = false;
                    return;
                }
        		recordButton.setBackgroundResource(R.drawable.new_record_button_selector);
        		// After a good take, recording stays disabled until redo enables it again.
        		recordButton.setEnabled(false);
                playButton.setEnabled(true);
                redoButton.setEnabled(true);
                okButton.setEnabled(true);
                okButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
            }
            recording = false;
        }

    }

    private void togglePlayback() {
        if (player == null) {
        	
            // This activity is the callback, so completion or an error sets player back to null
            // and the next press creates a fresh player.
            player = new MusicPlayer(this, filePath, this);

            player.play();
            playButton.setBackgroundResource(R.drawable.new_record_stop_play_selector);
            handler.post(playProgressTask);
        } else {
            player.stop();
            player = null;
            playButton.setBackgroundResource(R.drawable.new_record_play_selector);
        }
    }

    /**
     * Same as togglePlayback's stop branch, but it does nothing when nothing is playing.
     */
    private void stopPlayback() {

        if (player != null) {
        	 player.stop();
            player = null;
            playButton.setBackgroundResource(R.drawable.new_record_play_selector);
        }
    }

    /**
     * Stops the take without releasing it or clearing recorder; with a zero duration it only shows
     * the too-short toast and changes no button.
     */
    private void stopRecordingIfActive() {
        if (recorder != null) {
            recorder.stopRecording();
            if(duration == 0){
            	ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_record_less_time));
            }else{
            	recordButton.setBackgroundResource(R.drawable.new_record_button_selector);
            	recordButton.setEnabled(false);
                playButton.setEnabled(true);
                redoButton.setEnabled(true);
            }
        }
    }

    /**
     * Redo stops playback, disables play, redo and done, re-enables record and zeroes duration,
     * the labels and the progress bar.
     */
    private void resetRecording() {

        if (player != null) {
        	 player.stop();
            player = null;
        }
        
		okButton.setEnabled(false);
		okButton.setImageResource(R.drawable.icon_ok_off);
        playButton.setBackgroundResource(R.drawable.new_record_play_selector);

        playButton.setEnabled(false);
        recordButton.setEnabled(true);
        redoButton.setEnabled(false);
        setTextById(R.id.recored_time, "00:00");
        setTextById(R.id.max_recored_time, "05:00");
        duration = 0;
        updateRecordingTime(0);

    }

    /**
     * Puts the bar at zero and shows the recorded length as the maximum: a duration of 75 gives
     * format arguments 1 and 15. Play and redo are enabled whatever the duration is.
     */
    private void resetRecordingViews() {

        progressBar.setProgress(0);
        String maxTime = String.format(timerFormat, duration / 60, duration % 60);

        setTextById(R.id.recored_time, "00:00");
        setTextById(R.id.max_recored_time, maxTime);

        recordButton.setBackgroundResource(R.drawable.new_record_button_selector);
        recordButton.setEnabled(false);
        playButton.setEnabled(true);
        redoButton.setEnabled(true);
    }

    private Runnable updateTimeTask = new VoiceWaveRunnable(this);
    
    private Runnable playProgressTask = new VoiceWaveAltRunnable(this);

    /**
     * Price, title and the intent's user are set once, so a selection made in the picker is kept
     * on later resumes.
     */
    private void refreshInitialState() {
        if (!initialized) {
            initialized = true;
            setTextById(R.id.price, price);
            setTextById(R.id.add_title, getString(R.string.string_select_at_user) + ":");
            if (user != null) {
                selectedUsers.clear();
                selectedUsers.add(user);
                onLoadError();
            }
        }
    }

	@Override
	public void onStart2() {
		
	}

	@Override
	public void onRecordError(RecordError error) {
        // An error resets the views the same way a normal stop does.
        resetRecordingViews();
        cancelPendingCallbacks();
	}
	
	@Override
	public void onAmplitude(int amplitude) {
		
	}

	@Override
	public void onTick(int seconds) {
		// The value is treated as seconds both here and in updateRecordingTime.
		duration = seconds;
        updateRecordingTime(seconds);
	}

	@Override
	public void onMaxDuration() {
		LogUtil.trace("最大录音长度");
        // recorder is non-null at this point, so the toggle takes the stop branch.
        toggleRecording();
	}

	@Override
	public void onStop2() {
		LogUtil.trace("录音停止");
        resetRecordingViews();
	    cancelPendingCallbacks();
	}
	
	/**
	 * The argument is in seconds despite its name. For 150 seconds the label gets 2 and 30, and
	 * the bar gets 150*100*1000/300000 = 50 percent.
	 */
	private void updateRecordingTime(int millis) {
		setTextById(R.id.recored_time,String.format(timerFormat, millis / 60, millis % 60));
        int value = (millis * 100 * 1000 / maxRecordMs);
        LogUtil.error("那啥"+value);
        progressBar.setProgress(value);
	}

	@Override
	public void onPlayStart() {
		
	}

	@Override
	public void onPlayCompletion() {
        // Clearing player lets the next play press create a new player.
        player = null;
        playButton.setBackgroundResource(R.drawable.new_record_play_selector);
	    cancelPendingCallbacks();
        progressBar.setProgress(0);
	}

	@Override
	public void onPlayPause() {
		
	}

	@Override
	public void onPlayError() {
        player = null;
        playButton.setBackgroundResource(R.drawable.new_record_play_selector);
        progressBar.setProgress(0);
	    cancelPendingCallbacks();
	}

	/**
	 * The callback's argument is ignored; progress is recomputed from the player.
	 */
	@Override
	public void onProgress(int millis) {
		int progress = computePlayProgress();
        progressBar.setProgress(progress);
	}
	
	/**
	 * Removes any pending post of either runnable from the handler.
	 */
	private void cancelPendingCallbacks() {
		handler.removeCallbacks(updateTimeTask);
		handler.removeCallbacks(playProgressTask);
	}
	
	// Playback progress in percent; the position is in milliseconds, the duration in seconds
	private int computePlayProgress() {
		// With no player both values stay at 1, giving 100. Example: a 20-second clip at position
		// 5000 gives 5*100/20 = 25. A total of 0 makes the float division give NaN, which casts to
		// 0, or Infinity, which casts to Integer.MAX_VALUE.
		float currentTime = 1;
		float totalTime = 1;
        if (player != null) {
        	totalTime = player.getDurationSeconds();
    		currentTime = player.getCurrentPositionSeconds()/1000;
        }
        return (int)(currentTime*100/totalTime);
	}

	/**
	 * Restores the same state as redo, and also clears the recording flag, re-enables record and
	 * shows an error toast.
	 */
	@Override
    public void onUiRecordAudioError(){
    	super.onUiRecordAudioError();
		recording = false;
		recordButton.setBackgroundResource(R.drawable.new_record_button_selector);
		recordButton.setEnabled(true);
	    cancelPendingCallbacks();
		okButton.setEnabled(false);
		okButton.setImageResource(R.drawable.icon_ok_off);
		playButton.setBackgroundResource(R.drawable.new_record_play_selector);
		playButton.setEnabled(false);
		redoButton.setEnabled(false);
		setTextById(R.id.recored_time, "00:00");
		setTextById(R.id.max_recored_time, "05:00");
		updateRecordingTime(0);
        ToastUtil.getInstance().showCenterToast(getString(R.string.TxtRecordAudioError));
    }
}
