/*
 * Asks to delete a notice on long press by opening the type 1 confirm dialog for the message at
 * the pressed position; the press is always reported as handled.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.Message;

class NoticeMsgItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final NoticeMsgActivity activity;

	NoticeMsgItemLongClickListener(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		long id = arg3;
		if (id != -1) {
			Message msg = null;
			// Holding the lock on noticeList makes the lookup wait for any other block that locks
			// the same list.
			synchronized (this.activity.noticeList) {
				msg = (Message) this.activity.noticeList.get(arg2);
				if (msg != null) {
					this.activity.showConfirmDialog(1,
							R.string.setting_system_delete_one_dialog_msg, msg);
				}
			}
		}
		return true;
	}
}
