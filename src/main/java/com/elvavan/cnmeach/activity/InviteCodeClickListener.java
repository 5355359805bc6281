/*
 * Opens the invitation code popup. It logs the click to EventTracker and through trackEvent,
 * tagged mobile or email by isPhoneRegister. It then passes a freshly inflated enter_person_info
 * layout and the view from createCheckCodeView to showBasePopup. The popup is kept in popupWindow
 * so that a successful code check can dismiss it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class InviteCodeClickListener implements View.OnClickListener {
    final EnterPersonInfoActivity activity;

    InviteCodeClickListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(this.activity, "REGISTE_CLICK_INVITE_CODE", null, null);
        this.activity.trackEvent(this.activity.isPhoneRegister ? "mobile" : "email", "REGISTE_CLICK_INVITE_CODE");
        PopupConfig config = new PopupConfig(this.activity);
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity.popupWindow = PopupFactory.showBasePopup(layoutInflater.inflate(R.layout.enter_person_info, null), this.activity.createCheckCodeView(), config);
    }
}
