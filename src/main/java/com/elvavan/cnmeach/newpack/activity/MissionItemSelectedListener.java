/*
 * Selection listener for the mission gallery that hands the selection work to a
 * MissionSelectionRunnable.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class MissionItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final NewRewardMissionActivity	activity;

	MissionItemSelectedListener(NewRewardMissionActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View v,
			int position, long id) {

		// A Handler made here binds to the calling thread's Looper, so the runnable runs after the
		// current selection callback returns rather than inside it.
		new Handler().post(new MissionSelectionRunnable(this, position));

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapter) {

	}
}
