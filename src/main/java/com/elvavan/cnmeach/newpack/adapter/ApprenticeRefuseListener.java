/*
 * Sends a refuse decision for an apprentice request when its refuse button is tapped: logs an
 * EventTracker event, then broadcasts the request's jid with operate set to refuse.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.MediaMessage;
import net.dalrira.NotifyActions;

class ApprenticeRefuseListener implements View.OnClickListener {
	final ApprenticeBegAdapter adapter;
	
	ApprenticeRefuseListener(ApprenticeBegAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		EventTracker.onEvent(adapter.activity,
				"APPRENTICE_REFUSE",
				null, null);
		MediaMessage message = (MediaMessage) v.getTag();
		// The MediaMessage is read from the button's tag, set by
		// ApprenticeBegAdapter.getChildView; with no tag only the event is logged.
		if (message != null) {
			Intent intent = new Intent(
					NotifyActions.actionRequestHandleApprenticeBeg);
			intent.putExtra("operate", "refuse");
			intent.putExtra("jid", message.getMedia().getJid());
			adapter.activity.sendBroadcast(intent);
		}
	}
	
}
