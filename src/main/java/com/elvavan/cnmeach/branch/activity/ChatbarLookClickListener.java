/*
 * Click callback that starts NewLookActivity from MainActivity.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.NewLookActivity;

/**
 * The main screen's look button opens the look screen.
 */
class ChatbarLookClickListener implements View.OnClickListener {
	final MainActivity activity;

	ChatbarLookClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through the activity's startActivityWithAnim rather than plain startActivity, and
		// the intent carries no extras.
		this.activity.startActivityWithAnim(new Intent(this.activity, NewLookActivity.class));
	}
}
