/*
 * Shows the invite rules page: it sets the same title bar and title as the invite screen, loads
 * the rules layout and enables swipe. Its left image gets this activity as the click listener, and
 * its load step does nothing, so the page shows only static layout content.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

public class InviteFriendsRuleActivity extends TitleBarActivity {
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		initView(null);
		setSwipeEnabled(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, getClass().getSimpleName());
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.invite_friend_rule_layout);
		setCenterTextRes(R.string.string_user_center_yaoqing);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener((View.OnClickListener) this);
		onLoadError();
	}

	private void onLoadError() {
	}
}
