/*
 * Handles the two buttons of the common-phrase screen: back cancels and closes it, and the custom
 * button logs an analytics event and then opens the input screen in an edit mode.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class AlwaysUseWordClickListener implements View.OnClickListener {
	private final AlwaysUseWord activity;

	AlwaysUseWordClickListener(AlwaysUseWord alwaysUseWord) {
		activity = alwaysUseWord;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				// RESULT_CANCELED tells the calling screen that nothing was picked.
				activity.setResult(Activity.RESULT_CANCELED);
				activity.finish();
				break;
			case R.id.btn_custom:
				EventTracker.onEvent(activity, "ADD_COMMON_SENTENCE", new String[] { "动作" }, new String[]{"编辑"});
				Intent intent = new Intent(activity, InputActivity.class);
				intent.putExtra("editType",
						113);
				activity.startActivityWithAnim(intent);
				break;
		}
	}
}
