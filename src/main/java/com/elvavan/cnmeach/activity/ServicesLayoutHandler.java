/*
 * Hides the services layout on request: only message 1 with arg1 0 and a ViewGroup in msg.obj
 * whose id is chat_services_in_layout sets it GONE and clears ChatMain's services flag.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.duimianduixiang.R;

/**
 * 处理 {@link ChatMain} 中服务菜单布局栏目的事件。
 */
class ServicesLayoutHandler extends Handler {
    final ChatMain chatMain;

    ServicesLayoutHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is cast before what is checked, so every message sent here must carry a
        // ViewGroup or null.
        ViewGroup layout = (ViewGroup) msg.obj;
        int animType = msg.arg1;

        switch (msg.what) {
            case 1:
                if (layout != null && animType == 0 && layout.getId() == R.id.chat_services_in_layout) {
                    layout.setVisibility(View.GONE);
                    this.chatMain.setServicesShown(false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
