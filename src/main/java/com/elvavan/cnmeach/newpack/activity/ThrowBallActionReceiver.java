/*
 * Dispatches broadcasts to the flower-ball screen by action. These cover voice upload and save
 * results, throw, pickup and response results, incoming-ball notices, audio downloads, trend
 * updates, recharge gold and lock-ball results. Each branch writes fields of
 * NewThrowBallIndexActivity1 and calls its refresh helpers. That state, such as isThrowing,
 * receivedBall, pendingBall, hasVoice and the trend lists, is also changed by
 * ThrowBallClickListener. A null intent is ignored, and actions not listed do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FlowerBall;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.NotifyActions;
import net.calnovan.LooveeService;

class ThrowBallActionReceiver extends BroadcastReceiver {
    final NewThrowBallIndexActivity1 activity;

    ThrowBallActionReceiver(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(NotifyActions.uploadVoiceFileResult)) {
                // voiceFileId is stored for every upload result, before the view id is checked.
                this.activity.voiceFileId = intent.getStringExtra("fileUrl");
                String viewId = intent.getStringExtra("viewId");
                // Only uploads started from this screen's record button carry this view id
                if (!(this.activity.isUploadCanceled || viewId == null || !viewId.equals(Math.abs(this.activity.pressButton.hashCode()) + "54321"))) {
                    // This runs only when the upload was not canceled and viewId equals the
                    // absolute hash of pressButton followed by "54321". For example, a hash of -42
                    // expects "4254321". The chat button then takes its voice-ready look.
                    this.activity.hideLoading();
                    this.activity.chatIcon.setImageResource(R.drawable.hydrangea_icon2_sound_on);
                    this.activity.chatText.setText(R.string.string_chat1);
                    this.activity.chatText.setTextColor(this.activity.getResources().getColor(R.color.new_tab_checked));
                    this.activity.chatCheck.setVisibility(View.VISIBLE);
                    this.activity.setBackgroundResById(R.id.btn_chat, R.drawable.hydrangea_square_box_ok);
                    this.activity.hasVoice = true;
                    this.activity.updateSendButton();
                }
                // The send button is refreshed for every upload result, matched or not.
                this.activity.updateSendButton();
            } else if (action.equals(NotifyActions.saveVoiceFileResult)) {
                this.activity.updateSendButton();
            } else if (action.equals(NotifyActions.actionNotifyThrowHydrangeaBallResult)) {
                FlowerBall throwed = (FlowerBall) intent.getSerializableExtra("ball");
                String errcode = intent.getStringExtra("code");
                // The throw button is re-enabled whether the throw failed or succeeded.
                this.activity.throwButton.setEnabled(true);
                // A non-null code means the throw failed. A null code means success.
                if (errcode != null) {
                    if (errcode.equals("405")) {
                        // Code 405 shows the gold shortfall. Example: cost 100 and primary score
                        // 30 give "70".
                        if (this.activity.pendingBall != null) {
                            this.activity.showSendGiftFailDialog(false, (this.activity.pendingBall.getGoldCost() - ScoreCalculator.getPrimaryScore()) + "");
                        }
                    } else if (errcode.equals("821")) {
                        if (this.activity.pendingBall != null) {
                            // Code 821 shows the point shortfall. The point cost string is parsed
                            // with default 0, so a cost of "50" against a secondary score of 20
                            // gives "30".
                            this.activity.showSendGiftFailDialog(true, (com.elvavan.cnmeach.newpack.util.NumberParser.parseLongOrDefault(this.activity.pendingBall.getPointCost(), 0) - ScoreCalculator.getSecondaryScore()) + "");
                        }
                    } else {
                        // Any other failure code shows only the generic throw-failed toast.
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_throw_ball_fail));
                    }
                    // On failure the action row and mini ball come back and the throw form closes.
                    this.activity.updateActionLayout();
                    if (this.activity.miniBallImage != null) {
                        this.activity.miniBallImage.setVisibility(View.VISIBLE);
                    }
                    this.activity.throwBallLayout.setVisibility(View.GONE);
                } else {
                    // On success the form is reset and closed, and the mini ball plays its zoom-in
                    // animation.
                    this.activity.resetBallForm();
                    this.activity.throwBallLayout.setVisibility(View.GONE);
                    if (this.activity.miniBallImage != null) {
                        this.activity.startZoomInAnimation(this.activity.miniBallImage, this.activity.createZoomInAnimation(this.activity.miniBallImage));
                    }
                    // throwed is read without a null check, so a success broadcast must carry
                    // "ball".
                    this.activity.throwCount = throwed.getThrowCount();
                    this.activity.sendBroadcast(new Intent(NotifyActions.actionThrowBallSuccess));
                }
                // isThrowing is cleared on both paths, so incoming-ball notices reach
                // refreshReceiveState again.
                this.activity.isThrowing = false;
            } else if (action.equals(NotifyActions.actionNotifyPickUpHydrangeaBallResult)) {
                this.activity.receivedBall = (FlowerBall) intent.getSerializableExtra("ball");
                // The same serialized ball is read twice, once for receivedBall and once for
                // lastPickedBall.
                this.activity.lastPickedBall = (FlowerBall) intent.getSerializableExtra("ball");
                String code = intent.getStringExtra("code");
                this.activity.stopAnimation(this.activity.receiveBallImage, this.activity.translateDownAnim);
                if (this.activity.miniBallImage != null) {
                    this.activity.miniBallImage.setVisibility(View.GONE);
                }
                // Any code but "600", absence included, shows the picked ball when present and
                // removes pending MSG_COUNT_DOWN messages. Code "600" shows free-time result 23
                // instead.
                if (code == null || !code.equals("600")) {
                    if (this.activity.receivedBall != null) {
                        this.activity.showReceivedBall();
                        this.activity.timerHandler.removeMessages(this.activity.MSG_COUNT_DOWN);
                    }
                } else {
                    this.activity.showFreeTimeResult(23);
                }
                // The action row is restored only when the throw form is closed.
                if (this.activity.throwBallLayout.getVisibility() == View.GONE) {
                    this.activity.actionLayout.setVisibility(View.VISIBLE);
                    this.activity.updateActionLayout();
                }
            } else if (action.equals(NotifyActions.actionNotifyReceiveHydrangeaBall)) {
                // Incoming-ball notices are ignored while the throw form is open.
                if (!this.activity.isThrowing) {
                    this.activity.refreshReceiveState();
                }
            } else if (action.equals(NotifyActions.actionNotifyResponseHydrangeaBallResult)) {
                FlowerBall throwed = (FlowerBall) intent.getSerializableExtra("ball");
                String code = intent.getStringExtra("code");
                // The pending ball is cleared before refreshReceiveState runs, whatever the result
                // code.
                App.currentThrowBall = null;
                this.activity.refreshReceiveState();
                if (code != null && code.equals("600")) {
                    this.activity.showFreeTimeResult(22);
                }
                // With no ball or no receive time, the response panel is shown and slides off with
                // translateAwayAnim.
                if (throwed == null || throwed.getReceiveTime() == null) {
                    this.activity.responseBallLayout.setVisibility(View.VISIBLE);
                    this.activity.responseBallLayout.startAnimation(this.activity.translateAwayAnim);
                }
            } else if (action.equals(NotifyActions.downloadAudioFileSuccess)) {
                // The path extra is read but not kept.
                intent.getStringExtra("path");
                String msgId = intent.getStringExtra("viewId");
                String fileid = intent.getStringExtra("fileid");
                // Audio plays only when the download's viewId is the id of the ball currently
                // received.
                if (msgId != null && this.activity.receivedBall != null && msgId.equals(this.activity.receivedBall.getId())) {
                    this.activity.playVoice(fileid, this.activity.receivedBall.getId());
                }
            } else if (action.equals(NotifyActions.actionNotifyReceiveHydrangeaBallMsg)) {
                this.activity.refreshMyBallCount();
            } else if (action.equals(NotifyActions.actionNotifyHydrangeaBallIsPickUpMsg)) {
                // Both ball messages only refresh the ball count.
                this.activity.refreshMyBallCount();
            } else if (action.equals(NotifyActions.getRechargePackageList)) {
                // The gold amount is kept as the raw string extra.
                this.activity.goldCount = intent.getStringExtra("gold");
            } else if (action.equals(NotifyActions.actionNotifyQueryHydrangeaBallResult)) {
                this.activity.showThrowBallDialog((FlowerBall) intent.getSerializableExtra("ball"));
                // The throw button is re-enabled after the query result dialog opens.
                this.activity.throwButton.setEnabled(true);
            } else if (action.equals(NotifyActions.actionPageOpened)) {
                this.activity.hideKeyboard();
            } else if (action.equals(NotifyActions.getVoiceScoreFailure)) {
                this.activity.updateSendButton();
                this.activity.hideLoading();
                ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_upload_fail));
            } else if (action.equals(NotifyActions.notifyFlowerballTrendsAdd)) {
                FlowerballTrendsItem item = (FlowerballTrendsItem) intent.getSerializableExtra("item");
                if (item != null) {
                    // Trend items are queued in pendingTrends. A missing item is skipped.
                    this.activity.pendingTrends.add(item);
                }
            } else if (action.equals(NotifyActions.notifyFlowerballTrendsGet)) {
                if (LooveeService.flowerballTrends != null) {
                    // The service's static trend list is appended to trendItems. The adapter then
                    // receives the whole list, and the selection moves to trendItems.size(), the
                    // end of the list. Receivers are registered only after this.
                    this.activity.trendItems.addAll(LooveeService.flowerballTrends);
                    this.activity.ballTrendAdapter.setItems(this.activity.trendItems);
                    this.activity.trendList.setSelection(this.activity.trendItems.size());
                    this.activity.registerReceivers();
                }
            } else if (action.equals(NotifyActions.notifyGetLockLoveBallResult)) {
                // Lock-ball results are handled wholly by handlePickUpResult.
                this.activity.handlePickUpResult(intent);
            }
        }
    }
}
