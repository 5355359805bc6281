/*
 * Click handler for the default tab of the smiley panel. It gives both tab buttons and icons the
 * default-selected backgrounds and refills faceLayout via ChatMain.loadDefaultFaces. Its views
 * come from the row ChatInputClickListener inflates, and it reaches ChatMain through that
 * listener's chatMain field.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.duimianduixiang.R;

class SmileDefaultTabListener implements View.OnClickListener {
    final ChatInputClickListener listener;
    final Button defaultButton;
    final Button serverButton;
    final ImageView defaultIcon;
    final ImageView serverIcon;
    final LinearLayout faceLayout;

    SmileDefaultTabListener(final ChatInputClickListener chatInputClickListener, final Button button, final Button button2, final ImageView imageView, final ImageView imageView2, final LinearLayout linearLayout) {
        this.listener = chatInputClickListener;
        this.defaultButton = button;
        this.serverButton = button2;
        this.defaultIcon = imageView;
        this.serverIcon = imageView2;
        this.faceLayout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.defaultButton.setBackgroundResource(R.drawable.appointment_expression_botton_press);
        this.serverButton.setBackgroundResource(R.drawable.appointment_expression_botton);
        this.defaultIcon.setBackgroundResource(R.drawable.appointment_icon_doudou_press);
        this.serverIcon.setBackgroundResource(R.drawable.appointment_icon_yangtuo);
        // Refilling faceLayout here restores the same faces ChatInputClickListener loads when the
        // panel first opens.
        ChatMain.loadDefaultFaces(this.listener.chatMain, this.faceLayout);
    }
}
