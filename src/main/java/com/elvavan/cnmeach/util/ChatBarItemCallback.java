/*
 * Single-method callback; ChatBarCallbackClickListener calls onMessageSelected with its row's
 * Message2.
 */
package com.elvavan.cnmeach.util;

import net.dalrira.Message2;

public interface ChatBarItemCallback {
    void onMessageSelected(Message2 message2);
}
