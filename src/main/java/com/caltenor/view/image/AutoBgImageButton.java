package com.caltenor.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton whose background darkens by itself while it is pressed (and fades while
 * disabled).
 */
public class AutoBgImageButton extends ImageButton {

    public AutoBgImageButton(Context context) {
        super(context);
    }

    public AutoBgImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        AutoBgImageView.applyStateFilter(getBackground(), isPressed(), isEnabled());
    }
}
