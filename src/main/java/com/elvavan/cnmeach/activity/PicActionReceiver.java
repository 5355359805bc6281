/*
 * Starts the new-message hint on the picture viewer's messageHintView when one of a fixed set of
 * broadcasts arrives. These cover message, favorite, task, invitation, hydrangea-ball and
 * love-ball actions. Other actions do nothing. A receiver only gets the actions in the filter it
 * was registered with, so an action added to this list must also be added there.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.util.UiHelper;

import net.dalrira.NotifyActions;

class PicActionReceiver extends BroadcastReceiver {

	final ViewLargerPic viewer;

	PicActionReceiver(ViewLargerPic picViewer) {
		this.viewer = picViewer;
	}

	@Override
	public void onReceive(Context context, Intent i) {
		String action = i.getAction();
		// Only the action matters here; no extra of the intent is read.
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
			UiHelper.startNewMessageHint(viewer, viewer.messageHintView);
		}
	}

}
