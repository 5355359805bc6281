/*
 * Drives ChatMain's speaker animations, keyed by msg.what and msg.arg1. Message 1 with arg1 2
 * starts the plain speaker animation, and message 1 with arg1 4 starts the rounded one. Messages
 * 1102 and 1104 stop the plain and rounded animations respectively and hide their views. The
 * speaker container is made visible in every handled case, and only the inner views toggle; other
 * what or arg1 values change nothing.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

/**
 * 用于处理聊天主界面喇叭动画的 {@link Handler}
 */
class SpeckAnimationHandler extends Handler {
    final ChatMain chatMain;

    SpeckAnimationHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (msg.arg1 == 2) {
                this.chatMain.speakerContainer.setVisibility(View.VISIBLE);
                this.chatMain.speakerView.setVisibility(View.VISIBLE);
                this.chatMain.speakerView.setBackgroundResource(R.drawable.chat_main_speck_bg);
                // The start is guarded by isRunning, so a repeated start message leaves a running
                // animation alone.
                if (!this.chatMain.speakerAnimation.isRunning()) {
                    this.chatMain.speakerAnimation.start();
                    return;
                }
                return;
            } else if (msg.arg1 == 4) {
                this.chatMain.speakerContainer.setVisibility(View.VISIBLE);
                this.chatMain.speakerView.setVisibility(View.GONE);
                this.chatMain.speakerRoundView.setVisibility(View.VISIBLE);
                // On every arg1 4 message the rounded variant decodes chat_main_speck_bg again,
                // rounds its corners with 5.0f and sets the result as the background, whereas the
                // plain variant uses the resource directly.
                Bitmap bitmap = BitmapLoader.roundCorners(BitmapLoader.decodeResource(this.chatMain.getResources(), R.drawable.chat_main_speck_bg, 1), 5.0f);
                this.chatMain.speakerRoundView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                if (!this.chatMain.speakerRoundAnimation.isRunning()) {
                    this.chatMain.speakerRoundAnimation.start();
                    return;
                }
                return;
            } else {
                return;
            }
        } else if (msg.what == 1102) {
            // The stop is guarded the same way; the view is hidden even when the animation had
            // already stopped.
            if (this.chatMain.speakerAnimation.isRunning()) {
                this.chatMain.speakerAnimation.stop();
            }
            this.chatMain.speakerContainer.setVisibility(View.VISIBLE);
            this.chatMain.speakerView.setVisibility(View.GONE);
        } else if (msg.what == 1104) {
            if (this.chatMain.speakerRoundAnimation.isRunning()) {
                this.chatMain.speakerRoundAnimation.stop();
            }
            this.chatMain.speakerContainer.setVisibility(View.VISIBLE);
            this.chatMain.speakerRoundView.setVisibility(View.GONE);
        }
    }
}
