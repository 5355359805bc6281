/*
 * Item click handler attached to MyPointsListActivity's list; selecting a row takes no action
 * here.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

class PointsListItemClickListener implements
		AdapterView.OnItemClickListener {
	final MyPointsListActivity activity;

	PointsListItemClickListener(MyPointsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
