package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the mall's gift list closes the category menu, if it is open; the row's own
 * buttons send or buy the gift.
 */
class ChatSceneViewHolder implements AdapterView.OnItemClickListener {
	final AllMallMainActivity activity;

	ChatSceneViewHolder(AllMallMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dismissNotice();
	}
}
