/*
 * For every message, whatever its what code, evaluates whether the activity has a current user
 * with a non-blank jid or the user preferences allow recommendations.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserPrefs;

/**
 * Handler whose check of the current user has no effect.
 */
class ChatBarCheckHandler extends Handler {
    final ChatBarActivity activity;

    ChatBarCheckHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The condition short-circuits, so the preference is read only when there is no current
        // user or its jid is blank.
        if ((activity.currentUser != null && !StringUtils.isBlank(activity.currentUser.getJid()))
                || UserPrefs.isRecommendAllowed()) {
        }
    }
}
