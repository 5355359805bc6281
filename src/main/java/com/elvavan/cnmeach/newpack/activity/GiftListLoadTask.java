package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class GiftListLoadTask extends BackgroundTask {
	final GiftCategoryActivity activity;

	GiftListLoadTask(GiftCategoryActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loadGiftList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showGiftList((ArrayList) result);
	}

	/**
	 * Stores the gifts for the list (pendingItems) on the activity as a side effect, then returns the gift
	 * categories.
	 */
	protected ArrayList loadGiftList(Object... params) {
		this.activity.pendingItems = App.sessionStore.getGiftData();
		return App.sessionStore.getGiftCategories();
	}

	/**
	 * The loading dialog closes even when the list is null. Only a non-null list is applied.
	 */
	protected void showGiftList(ArrayList list) {
		super.onPostExecute(list);
		this.activity.hideLoading();
		if (list != null) {
			this.activity.onCategoriesLoaded(list);
		}

	}
}
