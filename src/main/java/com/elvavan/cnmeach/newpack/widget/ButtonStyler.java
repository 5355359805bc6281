/*
 * Holds a Button together with a SignalListener and forwards text, background and text-color
 * changes to that button.
 */
package com.elvavan.cnmeach.newpack.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Button;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

public class ButtonStyler {

    public Button button;
    public SignalListener host;
    private boolean enabled = true;

    public ButtonStyler(Button button, SignalListener host) {
        this.button = button;
        this.host = host;
    }

    public void applyText(String text) {
        button.setText(text);
    }

    public void applyBackground(Drawable drawable) {
        button.setBackgroundDrawable(drawable);
    }

    /**
     * A null or empty color is ignored. Otherwise Color.parseColor decodes it, so a malformed
     * string such as "red1" throws IllegalArgumentException.
     */
    public void applyTextColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            button.setTextColor(Color.parseColor(color));
        }
    }
}
