package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Options of the filter popup. The gender options move the highlight (genderIndex), the time
 * options pick the day window. Nothing is sent until the confirm button.
 */
class FilterChoiceClickListener implements View.OnClickListener {
    final NewLookActivity activity;

    FilterChoiceClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_female:
                activity.genderIndex = 0;
                break;
            case R.id.filter_male:
                activity.genderIndex = 1;
                break;
            case R.id.filter_all:
                activity.genderIndex = 2;
                break;
            case R.id.filter_time1:
                activity.timeWindMode = 1;
                break;
            case R.id.filter_time3:
                activity.timeWindMode = 3;
                break;
            case R.id.filter_time7:
                activity.timeWindMode = 7;
                break;
            default:
                break;
        }
        activity.updateFilterButtons();
    }
}
