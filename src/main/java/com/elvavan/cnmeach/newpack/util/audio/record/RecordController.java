/*
 * Drives a popup for press-and-hold voice recording, for playing the take back and for saving it.
 * A touch on the record button reaches handleTouchAction, which starts an AMR or AAC recorder on
 * press and stops it on release. Recorder callbacks update the timer and the level bar, and a take
 * held long enough swaps the record button for save and play controls. Play toggles an
 * AudioPlayTask whose callbacks drive the same timer. finishRecording stores the take in
 * AudioPrefs and broadcasts it, and every dismissal of the window ends in cleanup.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.context.ActivityListener;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.audio.aac.recorder.AacRecorder;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.recorder.AudioRecorder;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

/**
 * Controls audio recording, playback, and UI state in the popup window.
 */
public class RecordController implements PopupWindow.OnDismissListener, ActivityListener,
        RecordCallback, AudioPlayCallback {

    private final String tag = "ALAudioRecordTask";
    private final String extension = ".amr";

    private final String defaultDir = App.audioDir;
    private AudioRecorder amrRecorder;
    private AudioPlayTask player;
    private AacRecorder aacRecorder;
    private String amrPath;

    /**
     * Starts at App.audioDir. AAC recording appends a trailing slash once, and that change stays
     * for later takes.
     */
    private String saveDir = defaultDir;
    private String fileName;
    /**
     * Path of the current take: null from a press until stopRecording sets it, and an empty string
     * after reset.
     */
    private String resultPath;

    /**
     * Set by reset. onPlayCompletion sees it once, clears it and skips its view update. showPopup
     * and a long enough stopRecording also clear it.
     */
    private boolean cancelled = false;

    private BaseActivity activity;

    /**
     * 5 * 60 * 1000 = 300000 ms, passed as the maximum duration to whichever recorder starts.
     */
    private int recordLimit = 5 * 60 * 1000;

    private String timerFormat;

    /**
     * Recording length from onTick. Playback progress never writes it, so updateTimerText can put
     * the take's length back after playback and finishRecording can save it.
     */
    private int elapsedSeconds = 0;

    private long startTime;

    /**
     * Package-private so DismissClickListener can reach the window.
     */
    RecordViews popup;

    private final int maxLength = recordLimit;

    private boolean useAac = false;

    private boolean shouldSave = true;

    private RecordListener callback;

    /**
     * When true, finishRecording dismisses the window, which reaches cleanup through onDismiss.
     */
    private boolean dismissOnFinish = true;

    private View.OnClickListener dismissClickListener;

    private View.OnClickListener resetClickListener;

    private View.OnClickListener stopClickListener;

    private View.OnClickListener toggleClickListener;

    private View.OnTouchListener touchListener;

    public RecordController(BaseActivity activity) {
        this.dismissClickListener = new DismissClickListener(this);
        this.resetClickListener = new ResetClickListener(this);
        this.stopClickListener = new FinishClickListener(this);
        this.toggleClickListener = new ToggleClickListener(this);
        this.touchListener = new RecordTouchListener(this);
        this.activity = activity;
        popup = PopupFactory.createRecordWindow(this.activity, false);
        bindViews();
    }

    /**
     * The listener gets onPopupShown, onRecordFinished and onRecordDismissed. It is null with the
     * one-argument constructor, and each call site checks for that.
     */
    public RecordController(BaseActivity activity, RecordListener callback) {
        this(activity);
        this.callback = callback;
    }

    public void dismissPopup() {
        if (popup != null && popup.getPopupWindow() != null) {
            popup.getPopupWindow().dismiss();
        }
    }

    public boolean isPopupShowing() {
        if (popup != null) {
            return popup.getPopupWindow().isShowing();
        }
        return false;
    }

    /**
     * Each button gets its listener only if the layout supplied it. Dismissal of the window is
     * routed to onDismiss, and the controller registers with ActivityTracker for the lifecycle
     * callbacks below.
     */
    private void bindViews() {
        if (popup.getPlayButton() != null) {
            popup.getPlayButton().setOnClickListener(toggleClickListener);
        }

        if (popup.getResetButton() != null) {
            popup.getResetButton().setOnClickListener(resetClickListener);
        }

        if (popup.getStopButton() != null) {
            popup.getStopButton().setOnClickListener(stopClickListener);
        }

        if (popup.getCloseButton() != null) {
            popup.getCloseButton().setOnClickListener(dismissClickListener);
        }

        if (popup.getRecordButton() != null) {
            popup.getRecordButton().setOnTouchListener(touchListener);
        }

        popup.getPopupWindow().setOnDismissListener(this);

        timerFormat = activity.getResources().getString(R.string.timer_format);

        ActivityTracker.getInstance().setListener(this);
    }

    private void showRecordButton() {
        showView(popup.getRecordButton());
    }

    private void hideRecordButton() {
        hideView(popup.getRecordButton());
    }

    private void showSaveButton() {
        showView(popup.getSaveButton());
    }

    private void hideSaveButton() {
        hideView(popup.getSaveButton());
    }

    private void showPlayButton() {
        showView(popup.getPlayButton());
        // Play and stop share one view: only its background changes, and showStopButton sets the
        // other drawable.
        setViewBackground(popup.getPlayButton(), R.drawable.bomb_botton_play);
    }

    private void updateTimerText() {
        // Shows the stored recording length. For example, 125 seconds is formatted with 2 and 5.
        String text = String.format(timerFormat, elapsedSeconds / 60, elapsedSeconds % 60);
        popup.getTimerText().setText(text);
    }

    private void hideToggleButton() {
        hideView(popup.getPlayButton());
    }

    private void showStopButton() {
        showView(popup.getPlayButton());
        setViewBackground(popup.getPlayButton(), R.drawable.bomb_botton_stop);
    }

    private void setProgress2(int p) {
        popup.getProgressBar().setProgress(p);
    }

    /**
     * Shows the given value without storing it, so playback progress leaves elapsedSeconds alone.
     */
    private void showElapsedTime(int secs) {
        String text = String.format(timerFormat, secs / 60, secs % 60);
        popup.getTimerText().setText(text);
    }

    private void clearTimerText() {
        popup.getTimerText().setText("");
    }

    /**
     * A null parent does nothing.
     */
    public void showPopup(View parent) {
        if (parent != null) {
            popup.getPopupWindow().showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
            if (callback != null) {
                callback.onPopupShown();
            }
            cancelled = false;
        }
    }

    /**
     * Release resources
     */
    public void release() {
        // Only drops the references to the recorders and the player, with no stop call.
        amrRecorder = null;
        player = null;
        aacRecorder = null;
    }

    /**
     * Reset state.
     */
    public void reset() {
        // cancelled is set before playback stops, so a completion that follows leaves the views
        // alone. The path and name are then emptied, so the discarded take is no longer reported.
        cancelled = true;
        stopPlayback();
        clearTimerText();
        hideSaveButton();
        showRecordButton();
        hideToggleButton();

        resultPath = "";
        fileName = "";
    }

    /**
     * Invoked when recording starts.
     */
    @Override
    public void onStart2() {
        elapsedSeconds = 0;
        showElapsedTime(0);
    }

    /**
     * Invoked when recording has finished.
     */
    @Override
    public void onStop2() {
        // A stop signalled by the recorder takes the same path as lifting the finger.
        stopRecording();
    }

    /**
     * Invoked on recording error.
     */
    @Override
    public void onRecordError(RecordError error) {
        elapsedSeconds = 0;
        clearTimerText();
    }

    /**
     * Invoked when recording amplitude has changed.
     */
    @Override
    public void onAmplitude(int level) {
        // Scales to a percent of 32768: 16384 gives 50, and 40000 gives 122, which is capped at
        // 100.
        level = level * 100 / 32768;
        setProgress2(level > 100 ? 100 : level);
    }

    /**
     * Invoked with the elapsed recording time in seconds.
     */
    @Override
    public void onTick(int secs) {
        elapsedSeconds = secs;
        showElapsedTime(secs);
    }

    /**
     * Invoked when max recording time has been reached.
     */
    @Override
    public void onMaxDuration() {
    }

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void setViewBackground(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Save recording and close popup.
     */
    final void finishRecording() {
        // Playback is stopped first so it does not keep running after the take is handed off.
        stopPlayback();

        if (shouldSave) {
            AudioPrefs.setAudioPath(resultPath);
            AudioPrefs.setAudioLength(elapsedSeconds);
            if (App.checkNetAndLogin()) {
                // fileUrl and viewId both carry the local path, and len is the seconds as a
                // string, for example "42".
                Intent intent = new Intent(NotifyActions.actionRequestSetVoiceFileScore);
                intent.putExtra("fileUrl", resultPath);
                intent.putExtra("fileName", fileName);
                intent.putExtra("viewId", resultPath);
                intent.putExtra("len", elapsedSeconds + "");
                activity.sendBroadcast(intent);
            } else {
                // When App.checkNetAndLogin() is false, the take is only flagged in AudioPrefs as
                // waiting for upload.
                AudioPrefs.setUploadState(true);
            }
        } else {
            if (App.checkNetAndLogin()) {
                // Nothing to do.
            }
        }
        // Reported before dismissal, because dismissing runs cleanup and reset, which empty
        // resultPath.
        if (callback != null) {
            callback.onRecordFinished(resultPath, elapsedSeconds);
        }

        if (dismissOnFinish) {
            popup.getPopupWindow().dismiss();
        }
    }

    /**
     * Toggle playback of recording.
     */
    final void togglePlayback() {

        // A playing task is stopped and dropped. With no task, a new one plays resultPath and
        // reports to this controller. A task that exists but is not playing is left untouched.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                player = null;
            }
        } else {
            player = new AudioPlayTask(activity, resultPath, this);
            player.play();
        }
    }

    /**
     * Stop playback and release resources.
     */
    private void stopPlayback() {

        // The reference is dropped even when nothing is playing, so the next toggle builds a fresh
        // task.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player = null;
        }
    }

    /**
     * Start or stop recording when the record button is pressed.
     */
    void handleTouchAction(int eventType) {
        // eventType comes straight from MotionEvent.getAction. CANCEL is treated like UP, so an
        // interrupted gesture still ends the take.
        switch (eventType) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopRecording();
                break;
            default:
                // Nothing to do.
                break;
        }
    }

    /**
     * Start recording.
     */
    private void startRecording() {

        // Without a mounted SD card the press is ignored and no message is shown.
        if (StorageUtils.isSdCardMounted()) {
            PlazaFragment.stopPlayingIfSet();
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();

            if (!FileUtil.fileExists(saveDir)) {
                FileUtil.ensureDirectory(saveDir);
            }

            // Cleared so that, in AAC mode, a file that never appears leaves resultPath null
            // rather than holding the previous take.
            resultPath = null;
            amrPath = null;

            // The name is the current millisecond count plus the extension, and the AAC file
            // prefixes it with "aac".
            fileName = System.currentTimeMillis() + extension;

            startTime = System.currentTimeMillis();

            if (useAac) {
                if (!saveDir.endsWith("/")) {
                    saveDir = saveDir + "/";
                }
                amrPath = saveDir + "aac" + fileName;
                aacRecorder = new AacRecorder(amrPath, this);
                aacRecorder.setMaxDuration(recordLimit);
                aacRecorder.start();
            } else {
                amrRecorder = new AudioRecorder(activity, saveDir, fileName, recordLimit, this);
                amrRecorder.start();
            }

            showElapsedTime(0);
        }
    }

    /**
     * Stop recording.
     */
    private void stopRecording() {

        if (amrRecorder != null) {
            resultPath = amrRecorder.getOutputPath();
            amrRecorder.stop();
            amrRecorder = null;
        }

        if (aacRecorder != null) {
            aacRecorder.stop();
            aacRecorder = null;
        }

        // For AAC the path counts only if the file was actually written.
        if (useAac && FileUtil.fileExists(amrPath)) {
            resultPath = amrPath;
        }

        setProgress2(0);

        // Whole seconds come from integer division, so the take must be held at least 2000 ms:
        // 1999 ms gives 1 and is rejected, while 2000 ms gives 2 and is kept.
        long recordTime = (System.currentTimeMillis() - startTime) / 1000;
        if (recordTime > 1) {
            showSaveButton();
            hideRecordButton();
            showPlayButton();
            cancelled = false;
        } else {
            // A short take keeps the record button, and only the toast and the cleared timer show
            // the rejection.
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_record_less_time));
            clearTimerText();
        }
    }

    /**
     * Invoked when audio playback has started.
     */
    @Override
    public void onPlayStart() {
        showElapsedTime(0);
        showStopButton();
    }

    /**
     * Invoked when audio playback has finished.
     */
    @Override
    public void onPlayCompletion() {
        // After reset, one completion is swallowed so the cleared views stay cleared.
        if (cancelled) {
            cancelled = false;
        } else {
            // Restores the play drawable, drops the finished task and puts the recorded length
            // back on the timer.
            showPlayButton();
            stopPlayback();
            updateTimerText();
        }
    }

    /**
     * Invoked on audio playback error.
     */
    @Override
    public void onError(AudioError error) {

    }

    @Override
    public void onPlayPause() {

    }

    /**
     * Invoked on audio playback error.
     */
    @Override
    public void onPlayError() {
        showPlayButton();
        updateTimerText();
    }

    /**
     * Invoked with the elapsed playback time in seconds.
     */
    @Override
    public void onProgress(int secs) {
        showElapsedTime(secs);
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onGrabSuccess(String path) {

    }

    @Override
    public void onLoadError() {

    }

    /**
     * Release resources and notify activity.
     */
    private void cleanup() {
        // The listener hears of the dismissal first. reset then empties the views and path, and
        // its stopPlayback leaves the second call with nothing to do. The activity is told next,
        // and any recorder still held is stopped.
        if (callback != null) {
            callback.onRecordDismissed();
        }
        reset();
        stopPlayback();
        activity.onRecordPopupDismissed();
        if (amrRecorder != null) {
            if (amrRecorder.isRecording()) {
                amrRecorder.stop();
            }
            amrRecorder = null;
        }

        if (aacRecorder != null) {
            aacRecorder.stop();
            aacRecorder = null;
        }
    }

    /**
     * Invoked on popup dismissal.
     */
    @Override
    public void onDismiss() {
        cleanup();
    }

    /**
     * Empty implementation
     */
    @Override
    public void onCreate(BaseActivity target) {

    }

    /**
     * Empty implementation
     */
    @Override
    public void onStart(BaseActivity target) {

    }

    /**
     * Empty implementation
     */
    @Override
    public void onResume(BaseActivity target) {

    }

    @Override
    public void onPause(BaseActivity target) {
        // Playback stops when the activity pauses, and the timer goes back from the playback
        // position to the recorded length.
        stopPlayback();
        if (elapsedSeconds > 0) {
            showElapsedTime(elapsedSeconds);
        }
    }

    /**
     * Empty implementation
     */
    @Override
    public void onStop(BaseActivity target) {

    }

    /**
     * Release resources.
     */
    @Override
    public void onFinish(BaseActivity target) {
        release();
    }

    /**
     * Empty implementation
     */
    @Override
    public void onDestroy(BaseActivity target) {

    }
}
