/*
 * Loads gifts with activity.queryGifts(params[0]) in the background. Back on the main thread it
 * hands them to replaceGiftItems, empties the returned list, resets the adapter, jumps the
 * category list to position 0 and resumes the image cache.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class GiftQueryTask extends BackgroundTask {
	final GiftCategoryActivity activity;
	
	GiftQueryTask(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return this.queryGifts((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.showGifts((ArrayList) result);
	}
	
	protected ArrayList queryGifts(String... params) {
		return activity.queryGifts(params[0]);
	}
	
	protected void showGifts(ArrayList list) {
		super.onPostExecute(list);
		activity.replaceGiftItems(list);
		// The same list is emptied right after replaceGiftItems, so that method has to copy the
		// entries rather than keep this reference. A null result from queryGifts throws here.
		list.clear();
		activity.adapter.setGiftList((ArrayList) null);
		activity.categoryList.setSelection(0);
		App.fromContext((Context) activity).getImageCache().setPaused(false, "GiftCategoryActivity");
	}
}
