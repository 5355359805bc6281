/*
 * Handles a long press on an offline notice row by opening the delete-or-read dialog, in mode 1,
 * for the pressed message.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;

class NoticeLongClickListener implements AdapterView.OnItemLongClickListener {

	final OfflineMsgActivity activity;

	NoticeLongClickListener(final OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows reporting id -1 are ignored. The lookup holds the displayMessages lock. Returning
		// true consumes the long press.
		if (id != -1) {
            synchronized (activity.noticeMsgsShown) {
                // position is used as given as the index into noticeMsgsShown. Locking on the list
                // itself keeps code that also synchronizes on it from changing the list during
                // this lookup.
                Object obj = activity.noticeMsgsShown.get(position);
                Message2 msg = (Message2) obj;
                if (msg != null) {
                    activity.showDeleteOrReadDialog(1, R.string.setting_system_delete_one_dialog_msg, msg);
                }
            }

		}
		return true;
	}

}
