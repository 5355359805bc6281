/*
 * Shows a full-screen tip layout registered under the page name SendMsgOrInvite. Touches on the
 * parent layout go to FirstEnterTouchListener, which is built with this activity.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class FirstEnterTipActivity extends BaseActivity {

	private String pageName = "SendMsgOrInvite";
	private RelativeLayout parentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageName);
		setContentLayout(R.layout.first_enter_tip);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initViews() {
		parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
		// The touch listener is attached to the root layout, so a touch anywhere on the tip
		// reaches it.
		parentLayout.setOnTouchListener(touchListener);
	}

	private View.OnTouchListener touchListener = new FirstEnterTouchListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish() is called after the default back handling, so the back key always ends this
		// activity.
		finish();
	}

	@Override
	public void finish() {
		super.finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
