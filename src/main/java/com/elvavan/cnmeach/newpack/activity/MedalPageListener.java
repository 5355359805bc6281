/*
 * Keeps the medal-level popup in step with its paged view. On each page change it fills the name,
 * level and description from medalLevels at the new index, records that index, and sets both arrow
 * images to show which directions remain. The tracking callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.MedalLevel;

class MedalPageListener implements PageChangeListener {

	final OrganizationHonorsActivity activity;
	
	MedalPageListener(OrganizationHonorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTracking(PagedView view) {
		
	}

	@Override
	public void onStartTracking(PagedView view) {
		
	}

	@Override
	public void onPageChanged(PagedView view, int previousIndex, int index) {
		// The page index is also the index into medalLevels, so the pager and the list must share
		// order and length.
		MedalLevel medalLevel = (MedalLevel) activity.medalLevels
				.get(index);

		activity.medalName.setText(medalLevel.getIconUrl());
		// A level of 3 shows as "(LV.3)".
		activity.medalLevel.setText("(LV." + medalLevel.getLevel() + ")");
		activity.medalDes.setText(medalLevel.getDesc());
		// The prev and next buttons step from selectedIndex, so it must follow every page change.
		activity.selectedIndex = index;
		// On the first page the left arrow is off. The right arrow is also off when there is only
		// one level.
		if (index == 0) {
			activity.btnShowLeft.setBackgroundResource(R.drawable.medal_bomb_arrow_left_off);
			if (activity.medalLevels.size() == 1) {
				activity.btnShowRight.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
			} else {
				activity.btnShowRight.setBackgroundResource(R.drawable.medal_bomb_arrow_right);
			}
		} else if (index == activity.medalLevels.size() -1) {
			activity.btnShowRight.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
			activity.btnShowLeft.setBackgroundResource(R.drawable.medal_bomb_arrow_left);
		} else {
			activity.btnShowLeft.setBackgroundResource(R.drawable.medal_bomb_arrow_left);
			activity.btnShowRight.setBackgroundResource(R.drawable.medal_bomb_arrow_right);
		}

		// Turns the image cache tag of this screen inactive after each change; the page views load
		// their images under that same tag.
		App.fromContext(activity).getImageCache().setTagActive(
				false, OrganizationHonorsActivity.class.getSimpleName());
	}

}
