/*
 * Long-press listener on the hall message list that opens a delete-one confirm dialog for the
 * pressed message.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

class HallMsgLongClickListener implements AdapterView.OnItemLongClickListener {
    final HallMsgActivity activity;

    HallMsgLongClickListener(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // Rows whose id is -1 are skipped; the message list is locked while the entry is read by
        // position.
        if (l != -1L) {
            synchronized (activity.messages) {
                Message2 message2 = (Message2) activity.messages.get(i);
                if (message2 != null) {
                    activity.showConfirmDialog(1, R.string.setting_system_delete_one_dialog_msg, message2);
                }
            }
        }
        // Returns true in every case, so the long press is consumed and no click follows.
        return true;
    }
}
