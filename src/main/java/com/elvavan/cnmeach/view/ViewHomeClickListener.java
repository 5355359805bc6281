/*
 * Handles the avatar popup's home entry. It closes the popup, logs the PLAZA_VIEW_CLICK_ACATAR
 * event, and sends the list item's handler message 101 carrying an Intent whose jid extra is the
 * tweet author's username.
 */
package com.elvavan.cnmeach.view;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.util.EventTracker;

class ViewHomeClickListener implements View.OnClickListener {

    @Override
    public void onClick( View view ) {
        popupWindow.dismiss();
        EventTracker.onEvent( listener.context, "PLAZA_VIEW_CLICK_ACATAR", null, null );
        Message message = new Message();
        message.what = 101;
        Intent intent = new Intent();
        intent.putExtra( "jid", listener.user.getUsername() );
        message.obj = intent;
        // dispatchMessage handles the message at once on this thread instead of queueing it, so
        // the handler processes it before onClick returns.
        listener.listItem.handler.dispatchMessage( message );
    }

    ViewHomeClickListener( AvatarPopupListener cf1, PopupWindow popupwindow ) {
        listener = cf1;
        popupWindow = popupwindow;
    }

    final AvatarPopupListener listener;
    final PopupWindow popupWindow;
}
