/*
 * Holds the popup window and the child views that RecordController drives. Setters fill them in,
 * and RecordController gets its instance from PopupFactory.createRecordWindow. Each getter returns
 * the stored reference as is, or null if it was never set. RecordController checks each button for
 * null before attaching listeners or changing visibility. It calls the popup window, progress bar
 * and timer text directly, so those three must be set before the controller is built.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.Serializable;

public class RecordViews implements Serializable {

    /**
     * Dismissing this window runs RecordController.onDismiss, which bindViews registers.
     */
    private PopupWindow popupWindow;

    private View resetButton;
    /**
     * Serves as both play and stop for the take, and the controller swaps only its background.
     */
    private View playButton;
    /**
     * Wired to FinishClickListener, so it saves the take instead of stopping playback.
     */
    private View stopButton;
    private View recordButton;
    private View closeButton;
    private View saveButton;
    /**
     * Receives 0 to 100 from RecordController.onAmplitude and is set back to 0 when recording
     * stops.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView infoText;
    private TextView hintText;
    private TextView titleText;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public View getResetButton() {
        return resetButton;
    }

    public void setResetButton(View resetButton) {
        this.resetButton = resetButton;
    }

    public View getPlayButton() {
        return playButton;
    }

    public void setPlayButton(View playButton) {
        this.playButton = playButton;
    }

    public View getStopButton() {
        return stopButton;
    }

    public void setStopButton(View stopButton) {
        this.stopButton = stopButton;
    }

    public View getRecordButton() {
        return recordButton;
    }

    public void setRecordButton(View recordButton) {
        this.recordButton = recordButton;
    }

    public View getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(View closeButton) {
        this.closeButton = closeButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public TextView getTimerText() {
        return timerText;
    }

    public void setTimerText(TextView timerText) {
        this.timerText = timerText;
    }

    public void setSaveButton(View saveButton) {
        this.saveButton = saveButton;
    }

    public View getSaveButton() {
        return saveButton;
    }

    public void setInfoText(TextView infoText) {
        this.infoText = infoText;
    }

    public void setHintText(TextView hintText) {
        this.hintText = hintText;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }
}
