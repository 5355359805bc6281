/*
 * Tints a view's background to match its state. On every drawable-state change this ImageView, and
 * the Button and ImageButton subclasses in this package, pass their background to
 * applyStateFilter, which lays a colour over it while pressed and lowers its alpha while disabled.
 */
package com.caltenor.view.image;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose background darkens by itself while it is pressed (and fades while
 * disabled).
 */
public class AutoBgImageView extends ImageView {
    /**
     * Overlay colour used with SRC_ATOP, so it only covers pixels the background already draws and
     * leaves transparent areas transparent.
     */
    private static final int PRESSED_COLOR = 0x55000000;
    /**
     * Alpha set while disabled; an enabled background always gets full alpha 0xFF.
     */
    private static final int DISABLED_ALPHA = 0x80;

    public AutoBgImageView(Context context) {
        super(context);
    }

    public AutoBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        applyStateFilter(getBackground(), isPressed(), isEnabled());
    }

    /**
     * Darkens the drawable while pressed and fades it while disabled.
     */
    static void applyStateFilter(Drawable background, boolean pressed, boolean enabled) {
        if (background == null) {
            return;
        }
        // mutate gives this view its own drawable state, so a filter or alpha set here does not
        // spread to other views that share the same background resource.
        background = background.mutate();
        if (pressed) {
            background.setColorFilter(PRESSED_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else {
            // Clearing on release is what removes the pressed tint; a non-pressed state never
            // keeps a filter.
            background.clearColorFilter();
        }
        background.setAlpha(enabled ? 0xFF : DISABLED_ALPHA);
        background.invalidateSelf();
    }
}
