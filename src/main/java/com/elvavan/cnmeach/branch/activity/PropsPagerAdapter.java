package com.elvavan.cnmeach.branch.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of a box's prize grid: one prebuilt grid view per page, taken from the list that
 * buildPages refills in place.
 */
class PropsPagerAdapter extends PagerAdapter {
	final OrgBoxActivity activity;
	private ArrayList views;

	PropsPagerAdapter(OrgBoxActivity activity, ArrayList views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) views.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * The pages are rebuilt as new views, so every page is looked up again after a change.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
