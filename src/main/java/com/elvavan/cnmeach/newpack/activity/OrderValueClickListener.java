/*
 * Click handler for the price sort tab. With no categoryId it selects tab 2. Inside a category,
 * every tap queries by price, even a repeated one, and reverses the direction for the next tap.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class OrderValueClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	OrderValueClickListener(GiftCategoryActivity activity) {
				this.activity = activity;
		}
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(activity.categoryId)) {
					activity.selectSortTab(2);
				} else {
					// currentOrder stores only ORDER_BY_PRICE, while the query keys carry the
					// direction.
					activity.currentOrder = "ORDER_BY_PRICE";
					if (activity.priceAscending) {
						new GiftNameQueryTask(activity).execute(new String[] {"ORDER_BY_PRICE_UP"});
						activity.queryGiftsForOrder("ORDER_BY_PRICE_UP");
					} else {
						new GiftNameQueryTask(activity).execute(new String[] {"ORDER_BY_PRICE_DOWN"});
						activity.queryGiftsForOrder("ORDER_BY_PRICE_DOWN");
					}
					// Flipped after querying, so if priceAscending starts true, taps query UP,
					// then DOWN, then UP.
					activity.priceAscending = !activity.priceAscending;
				}
			}
	}
