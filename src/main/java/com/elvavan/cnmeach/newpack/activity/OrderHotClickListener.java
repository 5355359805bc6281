/*
 * Click handler for the hot sort tab. Without a categoryId it selects tab 0. Inside a category it
 * sets the empty order and reloads gifts, but only when the order actually changes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class OrderHotClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	OrderHotClickListener( GiftCategoryActivity activity) {
	    this.activity = activity;
	 }
	@Override
	public void onClick(View arg0) {
			if (TextUtils.isEmpty(activity.categoryId)) {
				activity.selectSortTab(0);
			} else {
				if(!"".equals(activity.currentOrder)){
					activity.currentOrder="";
					// Starts a GiftNameQueryTask and queryGiftsForOrder with the same empty order
					// key.
					new GiftNameQueryTask(activity).execute(new String[] {""});
					activity.queryGiftsForOrder(activity.currentOrder);
				}
				
			}
		}
}
