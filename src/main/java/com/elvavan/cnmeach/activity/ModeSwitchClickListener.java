/*
 * Switches ChatMain from voice to text entry: it clears voiceInputMode, posts code 41 on
 * uiHandler, then marks the keyboard as shown.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class ModeSwitchClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    ModeSwitchClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        this.chatMain.voiceInputMode = false;
        Message msg2 = this.chatMain.uiHandler.obtainMessage();
        msg2.what = 41;
        this.chatMain.uiHandler.sendMessage(msg2);
        this.chatMain.setKeyboardShown(true);
    }
}
