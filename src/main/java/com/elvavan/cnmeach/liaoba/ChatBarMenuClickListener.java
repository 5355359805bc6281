/*
 * Dispatches clicks on the chat bar's menu views by id. The pingjia layout logs an event and opens
 * praise. The send-gift layout sends message 10243 to msgHandler. The more layout opens the more
 * menu. to_layout and person_info share one branch that shows the personal menu popup.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class ChatBarMenuClickListener implements View.OnClickListener {
    final ChatBarActivity activity;

    ChatBarMenuClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pingjia_layout:
                EventTracker
                        .onEvent(activity, "OPEN_PRAISE_PANEL",
                                new String[]{"界面"},
                                new String[]{"聊天界面"});
                activity.openPraise();
                break;
            case R.id.sendgift_layout:
                activity.msgHandler
                        .sendEmptyMessage(10243);
                break;
            case R.id.more_layout:
                activity.showMoreMenu();
                break;
            case R.id.to_layout:
            case R.id.person_info:
                // The popup is built lazily; the check below dereferences myMenuPopup, so it must
                // be non-null after showMyMenu.
                if (activity.myMenuPopup == null) {
                    activity.showMyMenu();
                }

                if (!activity.myMenuPopup.isShowing()) {
                    // The popup drops below the clicked view, offset 14 dp downward.
                    activity.myMenuPopup.showAsDropDown(v,
                            0, App.dpToPx(activity, 14.0F));
                }
                break;
            default:
                break;
        }
    }
}
