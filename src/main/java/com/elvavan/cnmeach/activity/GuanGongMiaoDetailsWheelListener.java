/*
 * Keeps the details activity's pending choice in step with a wheel. Each change copies the option
 * at the new wheel index from tellWorldOptions into pendingName and shows it in moneyText; the
 * index is used directly, so it must stay within that array.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;

class GuanGongMiaoDetailsWheelListener implements OnWheelChangeListener {
    final GuanGongMiaoDetailsActivity activity;

    GuanGongMiaoDetailsWheelListener(GuanGongMiaoDetailsActivity guangongmiaodetailsactivity) {
        activity = guangongmiaodetailsactivity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.pendingName = activity.tellWorldOptions[newValue];
        activity.moneyText.setText(activity.pendingName);
    }
}
