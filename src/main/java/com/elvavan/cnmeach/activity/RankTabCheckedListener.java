/*
 * Moves the rank screen's tab selection and pager page to the checked radio button, treating
 * checkedId as a child index.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.widget.RadioGroup;

import com.elvavan.cnmeach.App;

class RankTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final RankActivity activity;

	RankTabCheckedListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try {
			// A checkedId with no child at that index changes neither the tab nor the page. The
			// image cache tag is still set inactive, and any exception is printed and swallowed.
			if (activity.tabGroup != null && activity.tabGroup.getChildCount() > 0 && activity.tabGroup.getChildAt(checkedId) != null) {
				activity.selectTab(checkedId);
				// checkedId为当前选定的id
				activity.viewPager.setCurrentItem(checkedId);
			}
			App.fromContext((Context) activity).getImageCache().setTagActive(false, activity.tag);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
