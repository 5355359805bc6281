package com.elvavan.cnmeach.util;

import android.content.Context;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

/**
 * Records a user action (an event id such as "REPLY_MSG" with optional attribute names and
 * values, e.g. {"途径"} / {"我的收藏界面"}) in the app log.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId, String[] keys, String[] values) {
        StringBuilder line = new StringBuilder("event ").append(eventId);
        if (keys != null && values != null) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                line.append(' ').append(keys[i]).append('=').append(values[i]);
            }
        }
        LogUtil.info(line.toString());
    }
}
