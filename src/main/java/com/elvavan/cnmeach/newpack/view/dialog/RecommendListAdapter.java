/*
 * Binds text labels to BackgroundItemView rows. Only the row at position 2 can show its icon, and
 * a stored boolean preference decides whether it does.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

class RecommendListAdapter extends BaseAdapter {

	private ArrayList items;
	final CustomDialog owner;
	
	/**
	 * The list is held by reference, and every element must be a CharSequence.
	 */
	public RecommendListAdapter(CustomDialog owner, ArrayList vector) {
		this.owner = owner;
		items = vector;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		BackgroundItemView listItem;

		if (convertView == null) {
			listItem = new BackgroundItemView(App.appContext);
		} else {
			listItem = (BackgroundItemView) convertView;
		}

		// The cast fails for any element that is not a CharSequence.
		listItem.label.setText((CharSequence) items.get(index));

		if (index == 2) {
			// A missing preference counts as true, so the icon shows until the key is stored as
			// false.
			boolean isShow = App.preferences.getBoolean(App.appContext.getString(R.string.sp_key_recommend_background), true);
			if (isShow) {
				listItem.icon.setVisibility(View.VISIBLE);
			} else {
				listItem.icon.setVisibility(View.GONE);
			}
		} else {
			// Hidden explicitly because a recycled view that was once position 2 may still show
			// its icon.
			listItem.icon.setVisibility(View.GONE);
		}

		return listItem;
	}

}
