/*
 * Click listener that sends a chatbar packet with the current bar id under the name
 * chatbar:packet:auto:grab, then closes the red packet popup.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import net.calnovan.PacketSender;

import java.util.ArrayList;

class GrabPacketClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    GrabPacketClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The extension list holds one parameter, barid, which the activity's createParam builds.
        ArrayList extList = new ArrayList<>();
        extList.add(activity.createParam("barid", activity.chatBar.getBarId()));
        PacketSender.send(PacketSender.createPacket(extList, "chatbar",
                "chatbar:packet:auto:grab"));
        activity.redPacketPopup.dismiss();
    }

}
