/*
 * Handles a long press on the plaza notice list. It looks up the pressed notice by position and
 * asks the activity to show the delete-one confirmation dialog (type 1) for it.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;

class PlazaItemLongClickListener implements AdapterView.OnItemLongClickListener{

    final PlazaAtActivity activity;

    PlazaItemLongClickListener(PlazaAtActivity thisActivity){
        this.activity = thisActivity;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
        // An item id of -1 opens no dialog, but the method still returns true, so the long press
        // is consumed either way.
        if (arg3 == -1) {
        } else {
            // Holds the list's monitor so the read does not interleave with other code that
            // synchronizes on noticeItems.
            synchronized (this.activity.noticeItems) {
                // The lookup uses the position arg2, not the id, so positions must follow
                // noticeItems order.
                Message2 msg = (Message2) this.activity.noticeItems.get(arg2);
                if (null != msg) {
                    this.activity.showNoticeDialog(1,R.string.setting_system_delete_one_dialog_msg,msg);
                }
            }
        }
        return true;
    }
};
