package com.elvavan.cnmeach.branch.activity;

import android.os.AsyncTask;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;

/**
 * Reads the installed version name off the main thread. The first start of each version is
 * reported once as an APP_VERSION event and remembered in preferences.
 */
class VersionReportTask extends AsyncTask<Void, Void, String> {
	final MainActivity activity;

	VersionReportTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			return this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String versionName) {
		if (versionName == null || versionName.equals(App.preferences.getString("report_version", ""))) {
			return;
		}
		EventTracker.onEvent(this.activity, "APP_VERSION", new String[] { "version" }, new String[] { versionName });
		App.preferences.edit().putString("report_version", versionName).commit();
	}
}
