/*
 * Holds the views of one inflated chat row so createMessageView can fill them. A fresh holder is
 * made per row, and the shown code does not store it anywhere afterwards.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class ChatItemHolder {
    public NetworkedCacheableImageView avatar;
    public ImageView imageView;
    public TextView textView;
    public View textLayout;
    public TextView timeView;
    final ChatMessageList owner;

    ChatItemHolder(ChatMessageList chatmessagelist) {
        owner = chatmessagelist;
    }
}
