/*
 * Holds one chat row's date, content and time views so getView looks them up once.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.widget.TextView;

class ChatViewHolder {
    public TextView dateText;
    public TextView contentText;

    public TextView timeText;

    final ChatAdapter adapter;

    ChatViewHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
