/*
 * Stores the sexes entry at the wheel's new position in selectedSex; newValue must be a valid
 * index into sexes.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.wheel.widget.OnWheelChangedListener;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;

class SexWheelListener implements OnWheelChangedListener {
    final EnterPersonInfoActivity activity;

    SexWheelListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.activity.selectedSex = this.activity.sexes[newValue];
    }
}
