/*
 * Click handler for the sales sort tab. With no categoryId it selects tab 1. Otherwise it switches
 * currentOrder to ORDER_BY_SELL and starts the name task and the gift query with that key.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class OrderSellClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	OrderSellClickListener( GiftCategoryActivity activity) {
				this.activity = activity;
	 }
	@Override
	public void onClick(View v) {
			if (TextUtils.isEmpty(activity.categoryId)) {
				activity.selectSortTab(1);
			} else {
				// Tapping the order that is already active does nothing, so no duplicate queries
				// are started.
				if(!"ORDER_BY_SELL".equals(activity.currentOrder)){
					activity.currentOrder="ORDER_BY_SELL";
					new GiftNameQueryTask(activity).execute(new String[] {"ORDER_BY_SELL"});
					activity.queryGiftsForOrder(activity.currentOrder);
				}
			}
		}
}
