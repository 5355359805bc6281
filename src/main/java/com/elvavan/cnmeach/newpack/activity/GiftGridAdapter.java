/*
 * Supplies GiftCategoryView cells for a grid of gift categories held as FileEntry objects, reusing
 * the recycled view when one is passed in. getItem and getItemId return null and 0, so callers
 * must read categories from the list itself by position.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.gift.GiftCategoryView;

import java.util.ArrayList;

import net.dalrira.FileEntry;

class GiftGridAdapter extends BaseImageAdapter {
	final GiftCategoryActivity activity;
	
	private BaseActivity baseActivity;
	private ArrayList categories;
	private boolean smallScreen = false;
	
	public GiftGridAdapter(GiftCategoryActivity giftActivity, BaseActivity baseActivity, ArrayList categories) {
		activity=giftActivity;
		this.baseActivity = baseActivity;
		this.categories = categories;
		// The flag is decided once at construction and is true only when App.screenWidth is below
		// 480.
		if(App.screenWidth < 480) {
			this.smallScreen = true;
		}
	}
	
	@Override
	public int getCount() {
		return this.categories.size();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0L;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftCategoryView categoryView;
		if(convertView == null) {
			categoryView = new GiftCategoryView(this.baseActivity);
		} else {
			categoryView = (GiftCategoryView)convertView;
		}
		
		if(position < this.categories.size()) {
			FileEntry category = (FileEntry)this.categories.get(position);
			// The first category has its icon cleared on every bind, and the change is written
			// into the shared FileEntry itself.
			if(position == 0) {
				category.setIcon(null);
			}
			
			categoryView.bindCategory(category);
		} else {
			// Positions past the end of the list bind null rather than failing on get.
			categoryView.bindCategory(null);
		}
		
		return categoryView;
	}
}
