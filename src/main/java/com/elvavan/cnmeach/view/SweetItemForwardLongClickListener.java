/*
 * On long click, sends message 25 to the item's handler with an Intent holding the tweet body as
 * plain text and the tweet itself. It casts the clicked view to TextView, so it must be attached
 * to one.
 */
package com.elvavan.cnmeach.view;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.alutils.HandleCopyContentUtils;

class SweetItemForwardLongClickListener implements View.OnLongClickListener {
    final PlazaSweetListItem item;

    SweetItemForwardLongClickListener(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        ((TextView) v).getText().toString();
        Message msg = new Message();
        String plain = HandleCopyContentUtils.getInstance(item.context).fromHtml(item.tweet.getBody());
        msg.what = 25;
        Intent intent = new Intent();
        // Unlike the copy listener, content is added even when the conversion returns null.
        intent.putExtra("content", plain);
        intent.putExtra("tweet", item.tweet);
        msg.obj = intent;
        item.handler.dispatchMessage(msg);
        return false;
    }
}
