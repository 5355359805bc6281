/*
 * Returns the show activity's input bar to plain text chat. It closes the mode popup, clears
 * isDanmuMode, shows the text field and smiley button, hides the danmu field and press-to-talk,
 * and relabels the mode button.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.text.InputFilter;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class TextModeClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    TextModeClickListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputModePopup.dismiss();
        this.activity.isDanmuMode = false;
        this.activity.showViewById(R.id.txt_input);
        this.activity.hideViewById(R.id.txt_input_danmu);
        this.activity.showViewById(R.id.smile_icon);
        this.activity.hideViewById(R.id.press_to_talk);
        this.activity.inputModeButton.setText(R.string.TxtChat);
        // Chat text is limited to 30 characters, while danmu mode uses 20.
        this.activity.chatInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }
}
