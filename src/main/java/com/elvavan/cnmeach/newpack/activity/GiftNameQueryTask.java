/*
 * Runs activity.queryGiftsForOrder in the background with the first string parameter. On
 * completion it replaces the activity's gift items with activity.gifts, resets the adapter,
 * scrolls the category list to the top and resumes the image cache.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class GiftNameQueryTask extends BackgroundTask {
	final GiftCategoryActivity activity;
	
	GiftNameQueryTask(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return this.queryGiftName((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showGiftName((String) result);
	}

	protected String queryGiftName(String... params) {
		// Only params[0] is used; an empty parameter array throws ArrayIndexOutOfBoundsException.
		return activity.queryGiftsForOrder(params[0]);
	}

	protected void showGiftName(String name) {
		super.onPostExecute(name);
		// The returned name goes only to the base onPostExecute; what is displayed comes from
		// activity.gifts.
		activity.replaceGiftItems(activity.gifts);
		activity.adapter.setGiftList((ArrayList) null);
		activity.categoryList.setSelection(0);
		App.fromContext((Context) activity).getImageCache().setPaused(false, "GiftCategoryActivity");
	}
}
