/*
 * The field listens to its own focus and text and keeps the clear icon in step with both.
 * setOnFocusChangeListener is overridden so that a caller's listener is stored and called after
 * the field's own handling rather than replacing it. The focused flag, set on each focus change,
 * decides whether text changes may show the icon, and a touch clears text only while the icon is
 * showing.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it empties the field. The InputWatcher hears when input starts (focus
 * gained), ends (focus lost), each change of the text, the keyboard's action key (done/go/next)
 * and the clear icon emptying the field.
 */
public class ALEditText2 extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearIcon;
    private InputWatcher inputWatcher;
    private OnFocusChangeListener focusListener;
    boolean focused;

    public ALEditText2(Context context) {
        super(context);
        init();
    }

    public ALEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ALEditText2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right-hand compound drawable, so an icon set in the layout is used;
        // otherwise the platform clear icon is taken.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws each drawable at the bounds it already has, so without these
        // bounds the icon would not appear.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The call goes to super because this class's own override only stores the listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setInputWatcher(InputWatcher watcher) {
        this.inputWatcher = watcher;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the total right padding, which includes the drawable, and the
            // plain right padding: with width 500, total right padding 60 and padding 10, an x
            // between 440 and 490 clears.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
                if (inputWatcher != null) {
                    inputWatcher.onInputCleared();
                }
            }
        }
        // The event still reaches the base class, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (inputWatcher != null) {
            if (hasFocus) {
                inputWatcher.onInputStart();
            } else {
                inputWatcher.onInputEnd();
            }
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon stays hidden, even when code sets the text.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
        if (inputWatcher != null) {
            inputWatcher.onInputChanged(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (inputWatcher != null) {
            inputWatcher.onInputDone();
        }
        // The watcher hears the key before the default action, such as moving to the next field,
        // runs.
        super.onEditorAction(actionCode);
    }
}
