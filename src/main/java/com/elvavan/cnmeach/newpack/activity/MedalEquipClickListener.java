/*
 * On the medal equip click, resets the preview's dizuo image to the lampstand, sends an activate
 * broadcast for the selected medal when isActivated, and moves forward one page when canUpgrade.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;


class MedalEquipClickListener implements View.OnClickListener {
	final MedalActivity activity;

	MedalEquipClickListener(final MedalActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.previewHolder.dizuoImage
				.setBackgroundResource(R.drawable.medal_lampstand);
		if (activity.isActivated) {
			activity.sendActivateBroadcast(
					activity.selectedMedal.getId(),
					activity.levels.get(activity.pageIndex)
							.getLevel());
		}
		if (activity.canUpgrade) {
			// The page only advances when it is not already the last level page, so pageIndex + 1
			// stays a valid index into levels.
			if (activity.pageIndex != activity.levels.size() - 1) {
				activity.pagedView.setPage(activity.pageIndex + 1);
			}
		}
	}
}
