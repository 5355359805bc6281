/*
 * Routes broadcasts to a TitleBarActivity by action. Message-type actions raise a new-message
 * hint, count actions refresh the left or right badge counts, and six further actions each call a
 * single activity hook; handleIntent and handleShutUpResult receive the whole intent.
 * actionPageOpened and any unlisted action change nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

class TitleBarReceiver extends BroadcastReceiver {
    final TitleBarActivity activity;

    TitleBarReceiver(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // These four actions raise the new-message hint.
        if (action.equals(NotifyActions.notifyChatmainSendNewMessageSuccess)
                || action.equals(NotifyActions.notifyReceiveMissionAwards)
                || action.equals(NotifyActions.receiveNewMessage)
                || action.equals(NotifyActions.actionNotifyReceiveHydrangeaBall)) {

            // With the title bar visible, the hint icon is animated directly; otherwise a
            // SHOW_NEW_MESSAGE_HINT request with payload "13" is posted on the default EventBus.
            if (this.activity.baseTitleBar.getVisibility() == View.VISIBLE) {
                UiHelper.startNewMessageHint(context, this.activity.messageHintIcon);
            } else {
                RequestInfo requestInfo = new RequestInfo(
                        EventType.SHOW_NEW_MESSAGE_HINT);
                requestInfo.setPayload((Object) "13");
                de.greenrobot.event.EventBus.getDefault().post(requestInfo);
            }
        }

        // This chain is separate from the check above, so receiveNewMessage,
        // notifyReceiveMissionAwards and actionNotifyReceiveHydrangeaBall both raise the hint and
        // refresh the left count.
        if (action.equals(NotifyActions.receiveLeaveMessage)
                || action.equals(NotifyActions.receiveFavoriteMessage)
                || action.equals(NotifyActions.notifyGetTaskcompleteResult)
                || action.equals(NotifyActions.notifyReceiveMissionAwards)
                || action.equals(NotifyActions.receiveNewMessage)
                || action.equals(NotifyActions.newInvitingTaskArrived)
                || action
                        .equals(NotifyActions.actionNotifyReceiveHydrangeaBall)
                || action
                        .equals(NotifyActions.actionNotifyReceiveHydrangeaBallMsg)
                || action
                        .equals(NotifyActions.actionNotifyHydrangeaBallIsPickUpMsg)
                || action.equals(NotifyActions.newInvitingTaskRemoved)
                || action.equals(NotifyActions.getDeleteFavoriteResult)
                || action.equals(NotifyActions.deleteToMeFavoriteSuccess)
                || action.equals(NotifyActions.notifyLoveBallBoom)) {
            // Counts change only on a side whose showLeftNewNum or showRightNewNum flag is set;
            // otherwise that side ignores the broadcast.
            if (this.activity.showLeftNewNum)
                this.activity
                        .updateLeftNewCount(this.activity.leftTextView);
        } else if (action.equals(NotifyActions.plazaReceiveSystemTweet)) {
            if (this.activity.showRightNewNum) {
                // hasPlazaNotice is set before the right count refresh, and only when that count
                // is shown.
                App.hasPlazaNotice = true;
                this.activity
                        .updateRightNewCount(this.activity.rightTextView);
            }
        } else if (action.equals(NotifyActions.receiveSystemNewMessage)) {
            if (this.activity.showLeftNewNum) {
                this.activity
                        .updateLeftNewCount(this.activity.leftTextView);
            }
            // A system message also raises the right count, but only when the "msg" extra is
            // present and isPlazaat returns true.
            final Message2 msg = (Message2) intent.getSerializableExtra("msg");
            if (msg != null && msg.isPlazaat()) {
                if (this.activity.showRightNewNum) {
                    App.hasPlazaNotice = true;
                    this.activity
                            .updateRightNewCount(this.activity.rightTextView);
                }
            }
        } else if (action.equals(NotifyActions.actionPageOpened)) {
            // nothing to do for this action
        } else if (action.equals(NotifyActions.actionPageClosed)) {
            // loadingFlag is cleared before onPreInitHook runs.
            this.activity.loadingFlag = false;

            (this.activity).onPreInitHook();
        } else if (action.equals(NotifyActions.notifyBindEmailSuccess)) {
            (this.activity).onPostInitHook();
        } else if (action.equals(NotifyActions.saveVoiceFileResult)) {
            (this.activity).onResumeHook();
        } else if (action.equals(NotifyActions.memoryLow)) {
            (this.activity).onLowMemory();
        } else if (action.equals(NotifyActions.notifyDownloadFinish)) {
            (this.activity).handleIntent(intent);
        } else if (action.equals(NotifyActions.notifyPlazaAudioStartPlay)) {
            (this.activity).onCustomHook();
        } else if (action.equals(NotifyActions.notifyZhizunForbidResult)) {
            (this.activity).handleShutUpResult(intent);
        }
    }
}
