/*
 * Reacts to the month wheel moving. It refreshes the day wheel, stores the chosen month from the
 * months array and recomputes the constellation text from the year, month and day fields.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.view.wheel.widget.OnWheelChangedListener;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;

class BirthDayMonthWheelListener implements OnWheelChangedListener {

    final EditBirthDayActivity activity;

    BirthDayMonthWheelListener(EditBirthDayActivity editbirthdayactivity) {
        activity = editbirthdayactivity;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        // updateDayWheel is handed the wheels themselves and runs before selectedMonth changes
        // below.
        activity.updateDayWheel(activity.yearWheel, activity.monthWheel, activity.dayWheel);
        activity.selectedMonth = activity.months[j];
        // Uses the new month together with the year and day already held by the activity, so a
        // stale day field is used until the day listener updates it.
        activity.encodedBirthday = ConstellationUtil.getConstellation((new StringBuilder()).append(activity.selectedYear).append("-").append(activity.selectedMonth).append("-").append(activity.selectedDay).toString());
        activity.constellationView.setText(activity.encodedBirthday);
    }
}
