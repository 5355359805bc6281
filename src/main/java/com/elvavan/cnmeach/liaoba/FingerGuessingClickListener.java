package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Handles a click on the finger-guessing button by posting the game messages to the activity's handler.
 */
class FingerGuessingClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    FingerGuessingClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the user is logged in and the network is up.
        if (!App.checkLogin() || !App.checkNetAndLogin()) {
            return;
        }
        // A missing user or blank jid gets a toast instead of starting the game.
        if (activity.currentUser == null || StringUtils.isEmpty(activity.currentUser.getJid())) {
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_dating_date_prop_no_user));
            return;
        }
        EventTracker.onEvent(activity, "USE_GAME_FINGERGUESSING", null, null);
        // Message 43 collapses the panels; it is queued before 702, so the collapse runs first.
        Message messageToast = activity.uiHandler.obtainMessage();
        messageToast.what = 43;
        activity.uiHandler.sendMessage(messageToast);
        Message messageDice = activity.uiHandler.obtainMessage();
        messageDice.what = 702;
        // "2" selects finger guessing in the activity's selection handling; dicing sends "1".
        messageDice.obj = "2";
        activity.uiHandler.sendMessage(messageDice);
    }
}
