/*
 * Click listener that opens SendHongBaoActivity for the current bar and closes the red packet
 * popup. It then stores false under chatbar_click_send and hides both the given image view and the
 * activity's dianImage.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;

class SendHongBaoClickListener implements View.OnClickListener {

    final ImageView imageView;

    final ChatBarActivity activity;

    SendHongBaoClickListener(ChatBarActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, SendHongBaoActivity.class);
        // The receiving activity gets the bar id as the barId extra.
        intent.putExtra("barId", activity.chatBar.getBarId());
        activity.startActivity(intent);
        activity.redPacketPopup.dismiss();
        // commit writes synchronously, so the flag is saved before the views are hidden.
        App.preferences.edit().putBoolean("chatbar_click_send", false).commit();
        imageView.setVisibility(View.GONE);
        activity.dianImage.setVisibility(View.GONE);
    }

}
