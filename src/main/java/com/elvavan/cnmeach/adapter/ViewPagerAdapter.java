/*
 * Serves a list of ready-made views to a ViewPager, one page per element, and each page's key
 * object is the view itself. The adapter saves and restores no state.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	public List views;

	public ViewPagerAdapter(List views) {
		this.views = views;
	} 

	public void destroyItem(View collection, int position, Object view) {
		// The guard skips removal for positions past the end of the list.
		if (getCount() > position)
			((ViewPager) collection).removeView((View) views.get(position));
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager treat every page as gone on
		// notifyDataSetChanged, so all pages are rebuilt through instantiateItem.
		return POSITION_NONE;
	}

	/**
	 * The view is removed from this pager first, so addView never finds it already attached here.
	 */
	public Object instantiateItem(View collection, int position) {
		((ViewPager) collection).removeView((View) views.get(position));
		((ViewPager) collection).addView((View) views.get(position));
		return views.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {

	}

}
