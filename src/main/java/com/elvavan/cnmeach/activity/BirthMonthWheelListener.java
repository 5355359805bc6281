/*
 * Reacts when the month wheel of the birthday picker turns. It first asks the activity to rebuild
 * all three date wheels through setupDateWheels, then records the month string at the wheel's new
 * position in monthValue.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.wheel.widget.OnWheelChangedListener;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;

class BirthMonthWheelListener implements OnWheelChangedListener {
    final WheelView yearWheel;
    final WheelView monthWheel;
    final WheelView dayWheel;
    final EnterPersonInfoActivity activity;

    BirthMonthWheelListener(EnterPersonInfoActivity activity, WheelView wheelView, WheelView monthWheelView, WheelView dayWheelView) {
        this.activity = activity;

        this.yearWheel = wheelView;
        this.monthWheel = monthWheelView;
        this.dayWheel = dayWheelView;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.activity.setupDateWheels(this.yearWheel, this.monthWheel, this.dayWheel);
        // newValue is used directly as an index into months, so months must have an entry for
        // every position the wheel can reach.
        this.activity.monthValue = this.activity.months[newValue];
    }
}
