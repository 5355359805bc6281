/*
 * Handles a click on the price-sort control of AllMallMainActivity. It either hands off to
 * selectOrder, or it records the price order key, starts a MallTitleTask for the current direction
 * and highlights that direction.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class AllMallPriceSortListener implements View.OnClickListener {
	final AllMallMainActivity activity;

	AllMallPriceSortListener(final AllMallMainActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		// With no keyword there is no price sort; the click goes to selectOrder with 2.
		if (TextUtils.isEmpty(activity.currentSectionId)) {
			activity.selectOrder(2);
		} else {
			activity.orderKey = "ORDER_BY_PRICE";
            if (activity.priceAscending) {
                new MallTitleTask(activity).execute(new String[]{"ORDER_BY_PRICE_UP"});
                activity.highlightOrder("ORDER_BY_PRICE_UP");
            } else {
                new MallTitleTask(activity).execute(new String[]{"ORDER_BY_PRICE_DOWN"});
                activity.highlightOrder("ORDER_BY_PRICE_DOWN");
            }
            // The flag flips after the request is sent. With priceAscending true, the first click
            // sends ORDER_BY_PRICE_UP and the next sends ORDER_BY_PRICE_DOWN.
            activity.priceAscending = !activity.priceAscending;
		}
	}
}
