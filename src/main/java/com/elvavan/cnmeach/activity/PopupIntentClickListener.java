package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Starts the intent that was prepared when the popup was built, using the activity's transition,
 * and then dismisses that popup. Each instance is tied to one intent and one popup.
 */
class PopupIntentClickListener implements View.OnClickListener {
    final PersonalInfo activity;
    final Intent intent;
    final PopupWindow popup;

    PopupIntentClickListener( PersonalInfo personalInfo, Intent intent, PopupWindow popupWindow) {
        this.activity = personalInfo;
        this.intent = intent;
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityWithAnim(this.intent);
        this.popup.dismiss();
    }
}
