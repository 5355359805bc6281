/*
 * Tutorial screen: on creation it stores isFirstArea as false in preferences, turns off swipe, and
 * hands taps on the whole teach layout to AreaTeachCloseListener.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class AreaTeachActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_teach);
		App.preferences.edit().putBoolean("isFirstArea", false).commit();
		setSwipeEnabled(false);
		findViewById(R.id.teach_layout).setOnClickListener(new AreaTeachCloseListener(this));
	}
}
