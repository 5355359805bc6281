package com.elvavan.cnmeach.view.wheel.widget;

/**
 * Told when the chosen (middle) item of a wheel changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
