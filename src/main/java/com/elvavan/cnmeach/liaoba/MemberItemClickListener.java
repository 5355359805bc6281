/*
 * Handles a tap in the member list, ignoring it while the bar is not visible. If the add area is
 * open it is collapsed, and the tapped member is stored as chatBarHelper. The listener then either
 * shows a toast for oneself or fills the member card and slides up the interaction panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

/**
 * Shows the interaction panel for a tapped chat-bar member.
 */
class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final ChatBarActivity activity;

    MemberItemClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isBarVisible()) {
            return;
        }
        // When isFinished is set, the add area is hidden, code 43 is queued to collapse the
        // panels, and the flag is flipped back to false.
        if (activity.isFinished) {
            activity.addLayout.setVisibility(View.GONE);
            Message msg = activity.uiHandler.obtainMessage();
            msg.what = 43;
            activity.uiHandler.sendMessage(msg);

            activity.isFinished = !activity.isFinished;
        }

        activity.serviceLayout.setVisibility(View.GONE);
        // The tapped position indexes enterUsers, so that list has to match the rows of the list
        // being tapped.
        activity.chatBarHelper = (UserInfo2) activity.enterUsers.get(position);
        // A member counts as the current user when the session nickname equals the member's
        // nickname; no card is shown then.
        if (App.Session.getNickName().equals(activity.chatBarHelper.getNickName())) {
            ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.chatbar_not_interact_me));
        } else {
            activity.showMemberCard(activity.chatBarHelper);
            // A new SlideUpPanel is created on every tap, and isCarShowing records that it is up.
            activity.carPopup = new SlideUpPanel(activity);
            activity.carPopup.setView(activity.chatbarInteractLayout);
            activity.carPopup.show();
            activity.isCarShowing = true;
        }
    }
}
