/*
 * Loads the top flag for the user picker. The background step stores
 * App.sessionStore.loadTopFlag() in activity.isTop and returns null. The post step then hides the
 * loading view and sets both list mode and loading state to 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class PlazaSelectUserLoadTask extends BackgroundTask {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserLoadTask(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	protected String loadData(String... params) {
		activity.isTop = App.sessionStore.loadTopFlag();
		return null;
	}

	protected void onPostLoad(String result) {
		super.onPostExecute(result);
		activity.loadingView.setVisibility(View.GONE);
		activity.setListMode(1);
		activity.setLoadingState(1);
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		// These two overrides only cast their arguments and forward to loadData and onPostLoad.
		return loadData((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostLoad((String) result);
	}
}
