/*
 * Starts the dice game from the chat screen. It needs App.checkLogin and App.checkNetAndLogin to
 * pass and a partner with a non-empty user id. It then posts code 43 and code 702 with obj "1" to
 * messageHandler.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class DiceGameClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    DiceGameClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        if (App.checkLogin()) {
            if (App.checkNetAndLogin()) {
                // Without a partner or a user id, a toast is shown and nothing is posted.
                if (chatMain.partner == null || StringUtils.isEmpty(chatMain.partner.getUserId())) {
                    ToastUtil.getInstance().showCenterToast(chatMain.getString(R.string.string_dating_date_prop_no_user));
                    return;
                }
                EventTracker.onEvent(chatMain, "USE_GAME_DICING", null, null);
                Message message = chatMain.messageHandler.obtainMessage();
                message.what = 43;
                chatMain.messageHandler.sendMessage(message);
                // A fresh Message is obtained because the first was already sent, and the handler
                // receives the two in send order. The obj "1" is what separates this from
                // FingerGuessingClickListener, which sends "2".
                message = chatMain.messageHandler.obtainMessage();
                message.what = 702;
                message.obj = "1";
                chatMain.messageHandler.sendMessage(message);
            }
        }
    }
}
