/*
 * Switches the show activity's input bar to voice: it hides the text field and smiley button,
 * shows press-to-talk and relabels the mode button.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class VoiceModeClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    VoiceModeClickListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onClick(View v) {
        // The switch happens only while the static isActive flag is set; otherwise the tap does
        // nothing and the popup stays open.
        if (LooveeShowTimeActivity.isActive) {
            this.activity.inputModePopup.dismiss();
            this.activity.hideViewById(R.id.txt_input);
            this.activity.hideViewById(R.id.smile_icon);
            this.activity.showViewById(R.id.press_to_talk);
            this.activity.inputModeButton.setText(R.string.TxtVoice);
        }
    }
}
