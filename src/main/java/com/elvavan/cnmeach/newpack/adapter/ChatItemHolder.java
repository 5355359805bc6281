/*
 * Holds the time, content and avatar views of one wedding chat row, so WeddingChatListAdapter can
 * rebind a recycled row without looking them up again.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatItemHolder {
    TextView timeView;

    TextView contentView;

    ImageView avatarView;

    ChatItemHolder(WeddingChatListAdapter weddingChatListAdapter) {
        super();
        adapter = weddingChatListAdapter;
    }

    final WeddingChatListAdapter adapter;
}
