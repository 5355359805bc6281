/*
 * Pages a list of ShopItem gifts into rows of four GiftItemView slots, and getCount returns at
 * least five rows even when fewer gifts exist. The item listener, popup callback, send listener
 * and selectable flag are handed to a GiftItemView only when it is first built, so they must be
 * set before the list draws. showBadge, the gift list and the base URL are reapplied on every
 * getView. release drops the lists, listeners and activity and queues the cached drawables for
 * recycling, so the adapter must not draw afterwards.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.gift.GiftItemView;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftConfirmListener;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;

import net.dalrira.ShopItem;

import java.util.ArrayList;

public class GiftCategoryAdapter extends ListAdapterBase {
	private final String TAG = "GiftCategoryAdapter";
	private BaseActivity activity;
	private ArrayList categories;
	private BitmapDrawable drawablePrimary;
	private BitmapDrawable drawableQuaternary;
	private BitmapDrawable drawableQuinary;
	private BitmapDrawable drawableSecondary;
	private BitmapDrawable drawableTertiary;
	private OnGiftSelectedListener itemListener;
	private PopupDismissCallback giftLoader;
	private OnGiftConfirmListener pageListener;
	private boolean selectable;
	/**
	 * Optional list passed to every row as its gift list in place of categories.
	 */
	private ArrayList secondaryItems;

	/**
	 * Applied to each row through setUseCallback on every bind.
	 */
	private boolean showBadge;

	/**
	 * Set true in the constructor with no setter here, and passed to bindItemsWithExtras.
	 */
	private boolean showLabel;

	private boolean throwBall;

	public GiftCategoryAdapter(ArrayList categories, BaseActivity activity,
			PopupDismissCallback giftLoader) {
		this.categories = null;
		this.secondaryItems = null;
		this.showBadge = false;
		this.showLabel = true;
		this.categories = categories;
		this.activity = activity;
		this.giftLoader = giftLoader;
	}

	/**
	 * Both load callbacks do nothing.
	 */
	public void onItemsLoaded(ArrayList arraylist) {
	}

	public void onExtraItemsLoaded(ArrayList arraylist) {
	}

	@Override
	public void release() {
		// The base class releases first; the lists are then emptied in place, so clearing
		// categories also empties the list given to the constructor, which is the same object.
		super.release();
		activity = null;
		if (categories != null) {
			categories.clear();
			categories = null;
		}
		if (secondaryItems != null) {
			secondaryItems.clear();
			secondaryItems = null;
		}
		itemListener = null;
		giftLoader = null;
		// Recycling runs after the listeners are dropped and goes through the overridden method
		// below.
		recycleBitmaps();
	}

	public void setItemListener(OnGiftSelectedListener onGiftSelectedListener) {
		itemListener = onGiftSelectedListener;
	}

	public void setPageListener(
			OnGiftConfirmListener onGiftConfirmListener) {
		pageListener = onGiftConfirmListener;
	}

	/** Same as {@link #setItemListener(OnGiftSelectedListener)}. */
	public void setOnGiftSelectedListener(OnGiftSelectedListener listener) {
		setItemListener(listener);
	}

	/** Same as {@link #setPageListener(OnGiftConfirmListener)}. */
	public void setOnGiftConfirmListener(OnGiftConfirmListener listener) {
		setPageListener(listener);
	}

	/**
	 * The list each page's gift popup browses through; null (the default) means the shown
	 * gifts themselves.
	 */
	public void setSectionGifts(ArrayList gifts) {
		secondaryItems = gifts;
	}

	/** Same as {@link #setSectionGifts(ArrayList)}. */
	public void setSortedGifts(ArrayList gifts) {
		setSectionGifts(gifts);
	}

	/** Same as {@link #setSectionGifts(ArrayList)}. */
	public void setGiftList(ArrayList gifts) {
		setSectionGifts(gifts);
	}

	/** Same as {@link #setSectionGifts(ArrayList)}. */
	public void setItems(ArrayList gifts) {
		setSectionGifts(gifts);
	}

	/** Whether the mall was opened to pick a gift for a flower-ball throw. */
	public void setThrowBall(boolean throwBall) {
		this.throwBall = throwBall;
	}

	public boolean isThrowBall() {
		return throwBall;
	}

	public void setSelectable(boolean flag) {
		selectable = flag;
	}

	public void setShowBadge(boolean flag) {
		showBadge = flag;
	}

	@Override
	protected void recycleBitmaps() {
		super.recycleBitmaps();
		ImageRecycler.recycleDrawableLater(drawableTertiary);
		ImageRecycler.recycleDrawableLater(drawableSecondary);
		ImageRecycler.recycleDrawableLater(drawableTertiary);
		ImageRecycler.recycleDrawableLater(drawableQuaternary);
		ImageRecycler.recycleDrawableLater(drawableQuinary);
	}

	public int getCount() {
		// Minimum of five rows: 7 gifts need 2 rows but still get 5, while 22 gifts need 5 full
		// rows plus 1, so 6.
		int i = 5;
		int j;
		if (categories.size() % 4 > 0) {
			j = categories.size() / 4 + 1;
		} else {
			j = categories.size() / 4;
		}
		if (j >= i) {
			i = j;
		}
		return i;
	}

	public Object getItem(int position) {
		return categories.get(position);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	public View getView(int position, View convertView, ViewGroup viewgroup) {
		GiftItemView view;
		if (convertView == null) {
			// A new row gets the listeners, popup callback and base URL as they stand at creation;
			// later setter calls do not reach it.
			view = new GiftItemView(activity,
					true, itemListener, giftLoader, getBaseUrl());
			view.setSendListener(pageListener);
			view.setDirectSend(selectable);
			view.markDrawablesReady(drawablePrimary, drawableSecondary,
					drawableTertiary, drawableQuaternary, drawableQuinary);
		} else {
			view = (GiftItemView) convertView;
		}
		view.setUseCallback(showBadge);
		// Every bind clears the row before filling it, so a recycled row never keeps old gifts.
		view.resetViews();
		// Rows browse secondaryItems when set, otherwise the gifts shown in the grid.
		view.setGiftList(secondaryItems != null ? secondaryItems : categories);
		// With 7 gifts, row 1 gets indices 4, 5 and 6 plus a null, and padding rows 2 to 4 still
		// pass this check but every slot is null.
		if (position < categories.size()) {
			if (categories.size() > position * 4) {
				view.setGiftAt(0,
						(ShopItem) categories.get(position * 4));
				// The tag is the gift's index in categories, so row 1 slot 2 holds index 6.
				view.setGiftTagAt(0, position * 4);
			} else {
				view.setGiftAt(0, null);
			}
			if (categories.size() > position * 4 + 1) {
				view.setGiftAt(1, (ShopItem) categories
						.get(position * 4 + 1));
				view.setGiftTagAt(1, position * 4 + 1);
			} else {
				view.setGiftAt(1, null);
			}
			if (categories.size() > position * 4 + 2) {
				view.setGiftAt(2, (ShopItem) categories
						.get(position * 4 + 2));
				view.setGiftTagAt(2, position * 4 + 2);
			} else {
				view.setGiftAt(2, null);
			}
			if (categories.size() > position * 4 + 3) {
				view.setGiftAt(3, (ShopItem) categories
						.get(position * 4 + 3));
				view.setGiftTagAt(3, position * 4 + 3);
			} else {
				view.setGiftAt(3, null);
			}
			view.setSourceId(getBaseUrl());
			// Only row 0 is bound with the first flag true.
			if (position == 0) {
				view.bindItemsWithExtras(true, showLabel);
			} else {
				view.bindItemsWithExtras(false, showLabel);
			}
		} else {
			view.resetViews();
		}

		return view;
	}
}
