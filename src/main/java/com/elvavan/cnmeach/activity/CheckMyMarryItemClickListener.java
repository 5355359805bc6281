/*
 * Every tap on a love-home list row calls openLoveHome, so the same action runs whichever row is
 * tapped.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

class CheckMyMarryItemClickListener implements AdapterView.OnItemClickListener {
	final CheckMyMarryHomeActivity activity;

	CheckMyMarryItemClickListener(CheckMyMarryHomeActivity checkMyMarryHomeActivity) {
		this.activity = checkMyMarryHomeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.openLoveHome();
	}
}
