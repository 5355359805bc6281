/*
 * Shows the phone number bound to the current session on a title-bar screen; the lifecycle and
 * click overrides only defer to the superclass.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

public class BindPhoneAlreadyActivity extends TitleBarActivity {
	private final String pageTag="BindPhoneAlreadyActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this,pageTag);
		initView(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		// Resources are released before super.onDestroy runs.
		onReleaseResources();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void initView(View parentLayout) {
		super.initView(parentLayout);
		setTitleBarMode(Side.NON);
		setLeftImageMode(false);
		setCenterText(getString(R.string.string_phone_bind));
		setRightVisible(true);
		setContentLayout(R.layout.bind_phone_layout);
		TextView textView = (TextView) findViewById(R.id.txt_phone);
		// The number is read once, at creation, and is not refreshed on resume.
		textView.setText(App.Session.getBoundPhone());
		
	}

	
	@Override
	protected void onPostInit() {
		super.onPostInit();
		
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
