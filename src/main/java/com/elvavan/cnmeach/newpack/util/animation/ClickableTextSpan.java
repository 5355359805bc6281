/*
 * Clickable text span whose click handler is empty, so tapping the span's text triggers no action.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.text.style.ClickableSpan;
import android.view.View;

class ClickableTextSpan extends ClickableSpan {
    private String text;

    ClickableTextSpan(String text) {
        this.text = text;
    }

    @Override
    public void onClick(View v) {
    }
}
