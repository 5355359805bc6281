/*
 * Drives a search field's clear icon and its three completion callbacks. init takes the icon from
 * the layout's right compound drawable, or else a platform clear icon. A text watcher then shows
 * the icon only while the field has text. onTouchEvent treats a finger lift inside the icon's
 * horizontal band as a clear: it empties the field, then calls inputListener, callback and
 * clearCallback in that order, each only if set.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A search field with a clear icon at its right end while it holds text; a tap on the icon
 * empties the field and tells the input listener (and the other completion callbacks), so the
 * screen can show its full list again.
 */
public class CustomEditText extends EditText {
    private Drawable clearIcon;
    private OnCompleteListener inputListener;
    private OnCompleteListener callback;
    private OnCompleteListener clearCallback;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right-hand drawable; the order is left, top, right, bottom.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses the drawable's own bounds; without these the icon would have
        // no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // An empty field gets null, which removes the icon; any text puts it back.
        Drawable right = length() > 0 ? clearIcon : null;
        // The drawables are replaced only when the icon actually changes, not on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    public void setInputListener(OnCompleteListener listener) {
        this.inputListener = listener;
    }

    public void setCallback(OnCompleteListener listener) {
        this.callback = listener;
    }

    public void setClearCallback(OnCompleteListener listener) {
        this.clearCallback = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the right padding and the full right inset. Example: width
            // 300, total right padding 60 and right padding 10 give an x range from 240 to 290.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // Clearing fires the text watcher, which hides the icon before any listener runs.
                setText("");
                if (inputListener != null) {
                    inputListener.onComplete();
                }
                if (callback != null) {
                    callback.onComplete();
                }
                if (clearCallback != null) {
                    clearCallback.onComplete();
                }
                // Consuming the lift keeps the EditText from also handling it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
