/*
 * Switches the show activity's input bar into danmu mode when tapped. It closes the mode popup,
 * sets isDanmuMode, shows only the danmu text field, hides the smiley and press-to-talk controls,
 * and relabels the mode button.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.text.InputFilter;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class DanmuModeClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    DanmuModeClickListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputModePopup.dismiss();
        this.activity.isDanmuMode = true;
        this.activity.hideViewById(R.id.txt_input);
        this.activity.showViewById(R.id.txt_input_danmu);
        this.activity.hideViewById(R.id.smile_icon);
        this.activity.hideViewById(R.id.press_to_talk);
        this.activity.inputModeButton.setText(R.string.string_danmu);
        // Danmu entries are capped at 20 characters, against 30 for plain chat; setFilters
        // replaces any filters already on the field.
        this.activity.danmuInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }
}
