/*
 * On a long press of a visit notice row, asks through the host's dialog to confirm deleting that
 * one message, using action 1.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

class VisitNoticeLongClickListener implements OnItemLongClickListener {

	final VisitNoticeActivity activity;

	VisitNoticeLongClickListener(VisitNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Rows whose id is -1 are skipped, and returning true consumes the press in every case.
		if (arg3 != -1) {
			synchronized (activity.displayList) {
				Message2 message = (Message2) (activity.displayList.get(arg2));
				if (message != null) {
					activity.showConfirmDialog(1, R.string.delete_one_leave_msg, message);
				}
			}
		}
		return true;
	}

}
