/*
 * Acts only on what 1 with arg1 0, hiding the panel passed in obj and telling the activity it is
 * no longer shown.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.duimianduixiang.R;

// On message 1 with arg1 0, hides the services panel passed as the message object.
class ServicesLayoutHandler extends Handler {
    final ChatBarActivity activity;

    ServicesLayoutHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewGroup viewGroup = (ViewGroup) msg.obj;
        int id = msg.arg1;

        switch (msg.what) {
            case 1:
                if (viewGroup != null && id == 0) {
                    // The id check limits this to the chat_services_in_layout panel; any other
                    // view group passed in stays visible.
                    if (viewGroup.getId() == R.id.chat_services_in_layout) {
                        viewGroup.setVisibility(View.GONE);
                        activity.setServicesShown(false);
                    }
                }
                break;
        }
    }
}
