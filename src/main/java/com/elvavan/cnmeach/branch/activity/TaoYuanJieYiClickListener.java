package com.elvavan.cnmeach.branch.activity;

import android.view.View;

/**
 * Click on the sworn record list. A record (intimate:record) carries only its text, names and
 * date, no sworn id or jid, so there is no page to open from it.
 */
class TaoYuanJieYiClickListener implements View.OnClickListener {
	final TaoYuanJieYiListActivity activity;

	TaoYuanJieYiClickListener(TaoYuanJieYiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
