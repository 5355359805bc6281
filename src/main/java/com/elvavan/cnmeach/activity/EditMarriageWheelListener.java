/*
 * When the wheel moves, the new index j is mapped into the activity's options array and the chosen
 * value is shown in the info view. j must be a valid index into options, and the old index is
 * ignored.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

class EditMarriageWheelListener implements OnWheelChangeListener {

    final EditMarriageActivity activity;

    EditMarriageWheelListener(EditMarriageActivity editmarriageactivity) {
        activity = editmarriageactivity;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.selectedValue = activity.options[j];
        activity.infoView.setText(activity.selectedValue);
    }
}
