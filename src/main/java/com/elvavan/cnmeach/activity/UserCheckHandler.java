/*
 * On every message, whatever its what code, calls UserPrefs.isRecommendAllowed when ChatMain has
 * no chat user or that user's JID is blank, and does nothing when a user with a JID is set.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.UserPrefs;

class UserCheckHandler extends Handler {
    final ChatMain chatMain;

    UserCheckHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.chatMain.chatUser == null || StringUtils.isBlank(this.chatMain.chatUser.getJid())) {
            UserPrefs.isRecommendAllowed();
        }
    }
}
