/*
 * Row click on the gift-receiver list: rather than opening the profile itself, it posts the row's
 * receiver to the screen's handler, which starts the profile screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.GiftReceiverInfo;

class GiftRecordItemClickListener implements AdapterView.OnItemClickListener
{
    final ReceiveGiftDetailInfoActivity activity;

    GiftRecordItemClickListener(ReceiveGiftDetailInfoActivity receivegiftdetailinfoactivity)
    {
        activity = receivegiftdetailinfoactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // A position outside items is ignored.
        if (activity.items != null && activity.items.size() > i)
        {
            // items must hold GiftReceiverInfo entries, or the cast throws.
            GiftReceiverInfo info = (GiftReceiverInfo) activity.items.get(i);
            // obtainMessage returns a pooled message already targeted at this handler.
            Message msg = activity.handler.obtainMessage();
            // arg1 1 tells the handler to open this receiver's profile.
            msg.arg1 = 1;
            msg.obj = info;
            activity.handler.sendMessage(msg);
        }
    }
}
