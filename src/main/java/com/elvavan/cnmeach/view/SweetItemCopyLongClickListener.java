/*
 * On long click, converts the tweet body from HTML to plain text. It passes the author's nick,
 * username and that text to the item's handler as message 24, carried in an Intent.
 */
package com.elvavan.cnmeach.view;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.HandleCopyContentUtils;

class SweetItemCopyLongClickListener implements View.OnLongClickListener {
    final PlazaSweetListItem item;

    SweetItemCopyLongClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        item.tweet.getBody();
        String plain = HandleCopyContentUtils.getInstance(item.context).fromHtml(item.tweet.getBody());
        Message msg = new Message();
        msg.what = 24;
        Intent intent = new Intent();
        intent.putExtra("nick", item.tweet.getNick());
        intent.putExtra("jid", item.tweet.getUsername());
        // The content extra is left out when the conversion yields null.
        if (plain != null) {
            intent.putExtra("content", plain);
        }
        msg.obj = intent;
        // dispatchMessage handles the message at once on this thread instead of queueing it.
        item.handler.dispatchMessage(msg);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
