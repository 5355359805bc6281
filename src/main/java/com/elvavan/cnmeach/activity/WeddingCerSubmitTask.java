/*
 * Packs the wedding certificate form from the host activity into one broadcast sent from a
 * background thread. The broadcast carries the trimmed oath text, the voice given at construction,
 * the date, the time id, both partners, the selected guests, and the certificate's getTime value
 * as marryId.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.AsyncTask;

import net.dalrira.NotifyActions;

class WeddingCerSubmitTask extends AsyncTask {

	final WeddingCerArrangeActivity activity;
	final String voice;

	WeddingCerSubmitTask(WeddingCerArrangeActivity activity, String voice) {
		this.activity = activity;
		this.voice = voice;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return submitWedding((String[]) params);
	}

	protected String submitWedding(String... params) {
		Intent intent = new Intent(NotifyActions.actionRequestSubmitWeddingCerInfo);
		intent.putExtra("txt", activity.myTxtOathView.getText().toString().trim());
		intent.putExtra("voice", voice);
		intent.putExtra("date", activity.weddingDate);
		intent.putExtra("timeId", activity.weddingTimeId);
		intent.putExtra("man", activity.manPojo);
		intent.putExtra("woman", activity.womanPojo);
		intent.putExtra("users", activity.selectedPersons);
		intent.putExtra("marryId", activity.marriageCer.getTime());

		// Each checked option adds an extra whose value equals its key; an unchecked option is
		// left out entirely rather than sent as false.
		if (activity.isAttChecked) {
			intent.putExtra("specialfav", "specialfav");
		}
		if (activity.isFamousChecked) {
			intent.putExtra("famous", "famous");
		}
		if (activity.isOrgChecked) {
			intent.putExtra("orgmembers", "orgmembers");
		}
		activity.sendBroadcast(intent);
		return null;
	}
}
