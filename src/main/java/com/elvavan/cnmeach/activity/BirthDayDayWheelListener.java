/*
 * Reacts to the day wheel moving. It refreshes the day wheel from the three wheels, stores the
 * newly chosen day and recomputes the constellation text shown by the activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.view.wheel.widget.OnWheelChangedListener;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;

class BirthDayDayWheelListener implements OnWheelChangedListener {

    final EditBirthDayActivity activity;

    BirthDayDayWheelListener(EditBirthDayActivity editbirthdayactivity) {
        activity = editbirthdayactivity;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.updateDayWheel(activity.yearWheel, activity.monthWheel, activity.dayWheel);
        // j is the new wheel index, so it is used to look up the entry in the activity's days
        // array rather than as the day itself.
        activity.selectedDay = activity.days[j];
        // The selected year, month and day are joined with hyphens. The field receives the
        // constellation returned for that date string, not the date.
        activity.encodedBirthday = ConstellationUtil.getConstellation((new StringBuilder()).append(activity.selectedYear).append("-").append(activity.selectedMonth).append("-").append(activity.selectedDay).toString());
        activity.constellationView.setText(activity.encodedBirthday);
    }
}
