/*
 * Handles a click on one SendGiftAdapter row, using the user and position captured when the row
 * was bound. onClick clears the previously selected user and marks this one. It then stores the
 * position and select flag in the adapter and redraws the list. Next it sends the user to the
 * adapter's handler as a message with what 0, and finally sets selectionChanged.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.UserInfo2;

class UserClickListener2 implements View.OnClickListener {
        final SendGiftAdapter adapter;
        final UserInfo2 user;
        final int position;

        UserClickListener2(SendGiftAdapter owner, UserInfo2 user,
                int position) {
            this.adapter = owner;
            this.user = user;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // move the check mark from the previous user to this one
            if (adapter.position >= 0 && adapter.position < adapter.users.size()) {
                ((UserInfo2) adapter.users.get(adapter.position)).selected = false;
            }
            (user).selected = true;

            // Stored before the redraw, so the next click can find this user and clear its check
            // mark.
            adapter.position = position;
            adapter.selectMode = true;
            adapter.notifyDataSetChanged();

            Message msg = new Message();
            msg.what = 0;
            msg.obj = user;
            adapter.handler.sendMessage(msg);

            adapter.selectionChanged = true;
        }
    }
