package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Handles a click on the dicing button by posting the game messages to the activity's handler.
 */
class DicingClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    DicingClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the user is logged in and the network is up.
        if (!App.checkLogin() || !App.checkNetAndLogin()) {
            return;
        }
        // Without a current user with a jid, a toast is shown and no game starts.
        if (activity.currentUser == null || StringUtils.isEmpty(activity.currentUser.getJid())) {
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_dating_date_prop_no_user));
            return;
        }
        EventTracker.onEvent(activity, "USE_GAME_DICING", null, null);
        // Message 43 collapses the panels before message 702 is handled.
        Message messageToast = activity.uiHandler.obtainMessage();
        messageToast.what = 43;
        activity.uiHandler.sendMessage(messageToast);
        Message messageDice = activity.uiHandler.obtainMessage();
        messageDice.what = 702;
        // "1" selects dicing; finger guessing sends "2".
        messageDice.obj = "1";
        activity.uiHandler.sendMessage(messageDice);
    }
}
