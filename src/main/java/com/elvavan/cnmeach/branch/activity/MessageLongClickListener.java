/*
 * Opens a delete confirmation for the long-pressed notice, using action type 1, which
 * MessageActionListener handles as deleting that one message.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrgMessageActivity this$0;

    MessageLongClickListener(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        // Rows whose id is -1 are ignored. For other rows, the adapter position is used directly
        // as an index into visibleNotices.
        if (arg3 != -1) {
            // Holds the lock on visibleNotices while indexing into the shared list.
            synchronized (this.this$0.visibleNotices) {
                Message2 m = (Message2) this.this$0.visibleNotices.get(index);
                if (m != null) {
                    this.this$0.showConfirmDialog(1, R.string.delete_one_leave_msg, m);
                }
            }
        }
        // true is returned even for ignored rows, so the long press is always consumed.
        return true;
    }
}
