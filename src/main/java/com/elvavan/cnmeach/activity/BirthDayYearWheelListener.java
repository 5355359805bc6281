/*
 * On a year change, this refreshes the day wheel and stores the chosen year. When that year is not
 * later than the one parsed from originalBirthday, the difference is written to the age view.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.wheel.widget.OnWheelChangedListener;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;

class BirthDayYearWheelListener implements OnWheelChangedListener {

    final EditBirthDayActivity activity;

    BirthDayYearWheelListener(EditBirthDayActivity editbirthdayactivity) {
        activity = editbirthdayactivity;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.updateDayWheel(activity.yearWheel, activity.monthWheel, activity.dayWheel);
        activity.selectedYear = activity.years[j];
        // Both strings must be plain integers, or Integer.parseInt throws NumberFormatException.
        // Example: originalBirthday 2000 with 1990 selected gives age text 10, while selecting
        // 2005 leaves the age view unchanged.
        int k = Integer.parseInt(activity.originalBirthday);
        int l = Integer.parseInt(activity.selectedYear);
        if (l - k <= 0) {
            activity.ageView.setText((new StringBuilder()).append("").append(k - l).toString());
        }
    }
}
