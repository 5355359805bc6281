/*
 * Finishes the recommend-subscribe activity when the view with id
 * setting_bar_recommend_subscribe_button is clicked; clicks from any other view are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class SettingRecommendSubcribeClickListener implements
		View.OnClickListener {

	private final SettingRecommendSubcribeActivity activity;

	SettingRecommendSubcribeClickListener(
			SettingRecommendSubcribeActivity settingRecommendSubcribeActivity) {
		this.activity = settingRecommendSubcribeActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_bar_recommend_subscribe_button:
				activity.finish();
				break;
		}
	}
}
