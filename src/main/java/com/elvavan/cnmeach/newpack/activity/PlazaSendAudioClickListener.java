package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.audio.record.RecordState;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

class PlazaSendAudioClickListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;

	PlazaSendAudioClickListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		// A recorder is set up only when no record state exists yet; the panels are closed and the
		// input cleared either way.
		if (activity.audioRecordState == null) {
			RecordState recordState = new RecordState();
			recordState.setFilePath(activity.getString(R.string.string_edit_send_text));
			String filename = activity.getString(R.string.string_plaza_audio);
			// The file name format gets the voice price (the price list's "voice" value, kept as bubblePrice) of the plaza list
			// (chatHelper) when there is no group, and of the organization list (chatHolder) in a group.
			if (StringUtils.isEmpty(activity.groupId)) {
				filename = String.format(filename, LooveeService.instance.chatHelper.getBubblePrice());
			} else {
				filename = String.format(filename, LooveeService.instance.chatHolder.getBubblePrice());
			}
			recordState.setFileName(filename);
			recordState.setListener(activity);
			Intent intent = new Intent(activity, NewPlazaAudioRecordActivity.class);
			intent.putExtra("group", activity.groupId);
			intent.putExtra("org", activity.organization);
			intent.putExtra("price", filename);
			activity.launchPage(intent);
			activity.audioLaunched = true;
		}

		activity.closePanels();
		activity.hidePanels();
		activity.inputEdit.setText("");
	}
}
