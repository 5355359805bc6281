package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Title buttons of the look screen: left goes back, right opens the gender menu, and the filter
 * button opens the gender and time popup.
 */
class NewLookButtonClickListener implements View.OnClickListener {
    final NewLookActivity activity;

    NewLookButtonClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
                activity.finish();
                break;
            case R.id.button_right:
                activity.showFilterDialog();
                break;
            case R.id.button_filter:
                // The popup starts from the filter in use, not from an earlier unconfirmed choice.
                activity.genderIndex = activity.genderFilter;
                activity.updateFilterButtons();
                activity.showNotice();
                break;
            default:
                break;
        }
    }
}
