/*
 * Keeps PopupHelper.selectedItem equal to the item at the wheel's new index j after every change.
 */
package com.elvavan.cnmeach.util;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

final class WheelValueChangeListener implements
OnWheelChangeListener {
@Override
public void onChanged(WheelView wheelview, int i, int j) {
    PopupHelper.selectedItem = PopupHelper.wheelItems[j];
}
}
