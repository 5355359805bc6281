/*
 * Sends an agree decision for an apprentice request when its accept button is tapped: logs an
 * EventTracker event, then broadcasts the request's jid with operate set to agree.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.MediaMessage;
import net.dalrira.NotifyActions;

class ApprenticeAgreeListener implements View.OnClickListener {
	final ApprenticeBegAdapter adapter;
	
	ApprenticeAgreeListener(ApprenticeBegAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		EventTracker.onEvent(adapter.activity,
				"APPRENTICE_AGREE",
				null, null);
		MediaMessage message = (MediaMessage) v.getTag();
		// The MediaMessage comes from the button's tag, set by ApprenticeBegAdapter.getChildView;
		// a button with no tag still logs the event but broadcasts nothing.
		if (message != null) {
			Intent intent = new Intent(
					NotifyActions.actionRequestHandleApprenticeBeg);
			intent.putExtra("operate", "agree");
			intent.putExtra("jid", message.getMedia().getJid());
			adapter.activity.sendBroadcast(intent);
		}
	}
	
}
