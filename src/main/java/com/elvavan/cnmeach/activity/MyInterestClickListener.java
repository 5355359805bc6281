/*
 * Button handler for the interest screen: the confirm-style buttons save the selection and close
 * the screen, while the exchange button closes it without saving.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class MyInterestClickListener implements View.OnClickListener {
    final MyInterestActivity activity;

    MyInterestClickListener(MyInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All three ids share one path, so saveSelection runs before finish in each case.
            case R.id.button_right:
            case R.id.img_button_right:
            case R.id.complete_choose:
                this.activity.saveSelection();
                this.activity.finish();
                return;
            // Closes without saving, so the selection made on screen is dropped.
            case R.id.setting_navi_bar_exchange_button:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
