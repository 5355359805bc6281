/*
 * Click handler for the server tab of the smiley panel. It gives both tab buttons and icons the
 * server-selected backgrounds and refills faceLayout via ChatMain.loadServerFaces. Its views come
 * from the row ChatInputClickListener inflates, and it reaches ChatMain through that listener's
 * chatMain field.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.duimianduixiang.R;

class SmileServerTabListener implements View.OnClickListener {
    final ChatInputClickListener listener;
    final Button defaultButton;
    final Button serverButton;
    final ImageView defaultIcon;
    final ImageView serverIcon;
    final LinearLayout faceLayout;

    SmileServerTabListener(final ChatInputClickListener chatInputClickListener, final Button button, final Button button2, final ImageView imageView, final ImageView imageView2, final LinearLayout linearLayout) {
        this.listener = chatInputClickListener;
        this.defaultButton = button;
        this.serverButton = button2;
        this.defaultIcon = imageView;
        this.serverIcon = imageView2;
        this.faceLayout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.defaultButton.setBackgroundResource(R.drawable.appointment_expression_botton);
        this.serverButton.setBackgroundResource(R.drawable.appointment_expression_botton_press);
        this.defaultIcon.setBackgroundResource(R.drawable.appointment_icon_doudou);
        this.serverIcon.setBackgroundResource(R.drawable.appointment_icon_yangtuo_press);
        // The default tab's listener reverses these backgrounds and reloads the default faces into
        // the same faceLayout.
        ChatMain.loadServerFaces(this.listener.chatMain, this.faceLayout);
    }
}
