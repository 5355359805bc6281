/*
 * Opens the marry screen with the current and other jid, then closes the share dialog. It finishes
 * the arrange screen, so going back does not return to it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

class WeddingCerMarryClickListener implements View.OnClickListener {

	final WeddingCerArrangeActivity activity;

	WeddingCerMarryClickListener(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, MarryActivity.class);
		intent.putExtra("jid", activity.jid);
		intent.putExtra("other", activity.otherJid);
		activity.startActivityWithAnim(intent);
		activity.shareDialog.dismiss();
		activity.finish();
	}
}
