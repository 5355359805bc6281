/*
 * Long-pressing a blacklist row stores its position and opens the options dialog for that user.
 * Returning true consumes the press, so no item click fires after it.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;


class BlackListLongClickListener implements AdapterView.OnItemLongClickListener {

	final UserBlackListActivity activity;

	BlackListLongClickListener(UserBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// BlackListReceiver later removes the row at this index when a delete result arrives.
		activity.selectedIndex = position;
		activity.showOptionsDialog(activity.users.get(position));
		return true;
	}

}
