/*
 * Routes each click on the flower-ball screen by view id. Navigation ids finish the activity or
 * open the ranking or a web page. Form ids show or hide the throw form, info panel and action row.
 * The will, chat, count and throw buttons only post what values 1 to 4 to timerHandler. Pickup,
 * answer and throw-back send broadcasts or call onGrabSuccess, and their results come back through
 * ThrowBallActionReceiver. Flags such as isThrowing, scrollToggle, currentMode, isVoiceInput and
 * hasText live on the activity, so they are shared with that receiver. Unknown ids do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FlowerBall;
import net.dalrira.NotifyActions;

class ThrowBallClickListener implements View.OnClickListener {
    final NewThrowBallIndexActivity1 activity;

    ThrowBallClickListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void onClick(View v) {
        // z starts true and becomes the new isVoiceInput in the btn_edit case.
        boolean z = true;
        FlowerBall throwed;
        String currentBallId;
        switch (v.getId()) {
            case R.id.view_back:
                this.activity.finish();
                return;
            case R.id.square_button:
                WebViewLauncher.getInstance().openUrlVariant(this.activity, "a7");
                return;
            case R.id.throwBall:
                EventTracker.onEvent(this.activity, "THROWBALL", null, null);
                // The throw button stays disabled while the throw form is open.
                this.activity.throwBallLayout.setVisibility(View.VISIBLE);
                this.activity.pushButton.setVisibility(View.GONE);
                // While isThrowing is true, ThrowBallActionReceiver ignores incoming-ball notices.
                // It stays true until the form is closed or a throw result arrives.
                this.activity.isThrowing = true;
                this.activity.throwButton.setEnabled(false);
                return;
            case R.id.throw_ball_info_layout:
                // Closing the info panel restores the action row and mini ball only when the throw
                // form is not open.
                this.activity.ballInfoLayout.setVisibility(View.GONE);
                if (this.activity.throwBallLayout.getVisibility() == View.GONE) {
                    this.activity.updateActionLayout();
                    if (this.activity.miniBallImage != null) {
                        this.activity.miniBallImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case R.id.info_ball:
                EventTracker.onEvent(this.activity, "BALL_INFO", null, null);
                // Opening the info panel hides the action row, the scrolling text and the mini
                // ball.
                this.activity.ballInfoLayout.setVisibility(View.VISIBLE);
                this.activity.actionLayout.setVisibility(View.GONE);
                this.activity.hideViewById(R.id.scroll_txt_layout);
                if (this.activity.miniBallImage != null) {
                    this.activity.miniBallImage.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.push_btn:
                EventTracker.onEvent(this.activity, "THROWBALL", null, null);
                // Unlike R.id.throwBall, this path opens the form without setting isThrowing or
                // disabling the throw button.
                this.activity.throwBallLayout.setVisibility(View.VISIBLE);
                this.activity.actionLayout.setVisibility(View.GONE);
                this.activity.hideViewById(R.id.scroll_txt_layout);
                if (this.activity.miniBallImage != null) {
                    this.activity.miniBallImage.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.throw_ball_layout:
                // Tapping the form's background resets and closes it and clears isThrowing.
                this.activity.resetBallForm();
                this.activity.throwBallLayout.setVisibility(View.GONE);
                this.activity.isThrowing = false;
                // A pending received ball in App.currentThrowBall hands control to refreshReceiveState,
                // and the action-row restore below is skipped.
                if (App.currentThrowBall != null) {
                    this.activity.refreshReceiveState();
                    return;
                }
                // throwBallLayout was set GONE just above, so this branch is taken whenever no
                // ball is pending.
                if (this.activity.throwBallLayout.getVisibility() == View.GONE) {
                    this.activity.updateActionLayout();
                    if (this.activity.miniBallImage != null) {
                        this.activity.miniBallImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case R.id.receive_ball_click_area:
                EventTracker.onEvent(this.activity, "RECV_BALL", null, null);
                // Does nothing unless connected with a pending ball. Removing message 21 stops the
                // countdown loop in ThrowBallTimerHandler. The area stays disabled so a second
                // pickup request cannot be sent before the result arrives.
                if (App.checkNetAndLogin() && App.currentThrowBall != null) {
                    Intent intentReceive = new Intent();
                    intentReceive.setAction(NotifyActions.actionRequestPickUpHydrangeaBall);
                    // The request carries the pending ball's id. Its result arrives as
                    // actionNotifyPickUpHydrangeaBallResult.
                    intentReceive.putExtra("ballid", App.currentThrowBall.getId());
                    this.activity.sendBroadcast(intentReceive);
                    this.activity.timerHandler.removeMessages(21);
                    this.activity.receiveClickArea.setEnabled(false);
                    return;
                }
                return;
            case R.id.flowerBallRanking:
                EventTracker.onEvent(this.activity, "CLICK_HOT_LIST_BALL", null, null);
                Intent showRank = new Intent(this.activity, FlowerBallRankingActivity.class);
                this.activity.startActivityWithAnim(showRank);
                return;
            case R.id.img_button_left:
                this.activity.finish();
                return;
            case R.id.layout_close_or_open:
            case R.id.sroll_img_layout:
            case R.id.image_close_or_open:
                // These three ids share one toggle. Each tap flips scrollToggle and redraws the
                // action row.
                this.activity.scrollToggle = this.activity.scrollToggle ?  false :  true;
                this.activity.updateActionLayout();
                return;
            case R.id.xiuqiu_title:
                // Mode 50 acts only when switching from another mode, so repeated taps do not
                // replay the effect.
                if (this.activity.currentMode != 50) {
                    AnimationEffects.playEffect(this.activity, EffectType.TYPE_THROW_BALL_ZHI);
                    this.activity.showView(this.activity.peopleImage);
                    this.activity.playPeopleAnimation();
                    // The people animation runnable is posted 2000 ms later.
                    this.activity.delayHandler.postDelayed(this.activity.peopleAnimRunnable, 2000);
                    this.activity.currentMode = 50;
                    this.activity.switchTab(this.activity.currentMode);
                    return;
                }
                return;
            case R.id.rank_title:
                if (this.activity.currentMode != 51) {
                    // Switching to mode 51 removes the people and popup runnables, clears effects
                    // and hides the figure, so nothing from mode 50 fires after the switch.
                    this.activity.delayHandler.removeCallbacks(this.activity.peopleAnimRunnable);
                    AnimationEffects.clearEffects();
                    this.activity.goneView(this.activity.peopleImage);
                    this.activity.delayHandler.removeCallbacks(this.activity.popupRunnable);
                    this.activity.currentMode = 51;
                    this.activity.switchTab(this.activity.currentMode);
                    return;
                }
                return;
            case R.id.tab_jieqiu_num:
                // Page indices: paochu_num 0, paochu_e 1, jieqiu_num 2, jieqiu_e 3.
                this.activity.setCurrentPage(2);
                return;
            case R.id.btn_edit:
                // With voice input on, mode 18 is chosen and isVoiceInput turns false. Otherwise
                // mode 17 is chosen and it turns true.
                if (this.activity.isVoiceInput) {
                    EventTracker.onEvent(this.activity, "START_WRITE", null, null);
                    this.activity.switchInputMode(18);
                } else {
                    this.activity.switchInputMode(17);
                }
                NewThrowBallIndexActivity1 newThrowBallIndexActivity1 = this.activity;
                if (this.activity.isVoiceInput) {
                    z = false;
                }
                newThrowBallIndexActivity1.isVoiceInput = z;
                this.activity.updateSendButton();
                return;
            case R.id.btn_will:
                EventTracker.onEvent(this.activity, "ADD_REGARD", null, null);
                // Buttons post what values 1 to 4, handled by ThrowBallTimerHandler.
                this.activity.timerHandler.sendEmptyMessage(1);
                return;
            case R.id.btn_chat:
                EventTracker.onEvent(this.activity, "SAY_SOMETHING", null, null);
                this.activity.timerHandler.sendEmptyMessage(2);
                return;
            case R.id.btn_choose_counts:
                EventTracker.onEvent(this.activity, "SELECT_RECVER_NUM", null, null);
                this.activity.timerHandler.sendEmptyMessage(3);
                return;
            case R.id.btn_cancel:
                // Cancel hides the loading state and leaves the input flags as they are.
                this.activity.hideLoading();
                this.activity.updateSendButton();
                return;
            case R.id.btn_throw:
                EventTracker.onEvent(this.activity, "THROW", null, null);
                this.activity.timerHandler.sendEmptyMessage(4);
                return;
            case R.id.btn_reponse:
                EventTracker.onEvent(this.activity, "ANSWER", null, null);
                if (App.currentThrowBall != null) {
                    // Answering is refused once the seconds since the receive time exceed the
                    // parsed timeout, which is 0 if unparsable. For example, 40 seconds against
                    // "30" shows free-time result 22. getReceiveTime must be non-null here.
                    if (this.activity.elapsedSeconds(App.currentThrowBall.getReceiveTime().getTime()) > com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(App.currentThrowBall.getResponseTimeout(), 0)) {
                        this.activity.showFreeTimeResult(22);
                        return;
                    }
                    // The id is read before App.currentThrowBall is cleared. Clearing first would lose
                    // it.
                    currentBallId = App.currentThrowBall.getId();
                    App.currentThrowBall = null;
                    this.activity.onGrabSuccess(currentBallId);
                    return;
                }
                return;
            case R.id.tab_paochu_num:
                this.activity.setCurrentPage(0);
                return;
            case R.id.tab_paochu_e:
                this.activity.setCurrentPage(1);
                return;
            case R.id.tab_jieqiu_e:
                this.activity.setCurrentPage(3);
                return;
            case R.id.btn_throw_back:
                EventTracker.onEvent(this.activity, "THROW_RECVED_BALL", null, null);
                Intent throwBackIntent = new Intent();
                throwBackIntent.setAction(NotifyActions.actionRequestResponseHydrangeaBall);
                throwed = new FlowerBall();
                // A new ball carrying only the received ball's id and the operation "throwback" is
                // sent. receivedBall is read without a check, so it must be set.
                throwed.setId(this.activity.receivedBall.getId());
                throwed.setOperation("throwback");
                throwBackIntent.putExtra("ball", throwed);
                this.activity.sendBroadcast(throwBackIntent);
                return;
            case R.id.btn_text_press:
                EventTracker.onEvent(this.activity, "CLICK_ADD_TEXT", null, null);
                this.activity.textMessage = this.activity.chatEditText.getText().toString();
                // Blank text shows a toast and leaves hasText and the chat button unchanged.
                if (StringUtils.isBlank(this.activity.textMessage)) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_no_text));
                    return;
                }
                this.activity.hideLoading();
                // The chat button switches to its text-ready icon, label, color, check mark and
                // background.
                this.activity.chatIcon.setImageResource(R.drawable.hydrangea_icon2_edit_on);
                this.activity.chatText.setText(R.string.string_chat2);
                this.activity.chatText.setTextColor(this.activity.getResources().getColor(R.color.new_tab_checked));
                this.activity.chatCheck.setVisibility(View.VISIBLE);
                this.activity.setBackgroundResById(R.id.btn_chat, R.drawable.hydrangea_square_box_ok);
                // ThrowBallTimerHandler case 2 reads hasText to reopen the text editor
                // prefilled.
                this.activity.hasText = true;
                this.activity.updateSendButton();
                return;
            default:
                return;
        }
    }
}
