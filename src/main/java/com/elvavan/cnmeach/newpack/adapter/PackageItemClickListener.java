/*
 * Turns a tap on a package icon into a handler message: the view's tag, read as a NamedHolder,
 * goes in obj with what 1000 and is posted to the adapter's handler.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.NamedHolder;

class PackageItemClickListener implements View.OnClickListener {

    final PackageAdapter packageAdapter;

    PackageItemClickListener(PackageAdapter packageAdapter) {
        this.packageAdapter = packageAdapter;
    }

    @Override
    public void onClick(View v) {
        NamedHolder tag = (NamedHolder) v.getTag();
        // A view without a tag sends nothing.
        if (tag != null) {
            // forwards the tapped item to the adapter's handler
            Message msg = Message.obtain();
            // The receiving handler has to match on this what value to find the tapped item.
            msg.what = 1000;
            msg.obj = tag;
            packageAdapter.handler.sendMessage(msg);
        }
    }
}
