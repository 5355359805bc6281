/*
 * Opens a confirm dialog when a praise list row is long-pressed, with action type 1 so
 * DeleteConfirmCallback removes only that message.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

class DeleteMessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final EvaluateActivity activity;

    DeleteMessageLongClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (id != -1) {
            // Synchronizing on messages keeps this read from running while other code holds the
            // same lock on the list.
            synchronized (this.activity.messages) {
                Message2 msg = (Message2) this.activity.messages.get(position);
                if (msg != null) {
                    this.activity.showConfirmDialog(1, R.string.delete_one_leave_msg, msg);
                }
            }
        }
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
