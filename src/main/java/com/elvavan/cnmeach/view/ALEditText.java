/*
 * Clipboard actions on a text field can be watched here: the base EditText carries out the menu
 * action first, then the listener hears whether it was a cut, copy or paste.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that tells its TextMenuListener when its text menu cuts, copies or pastes.
 */
public class ALEditText extends EditText {
    private TextMenuListener textMenuListener;

    public ALEditText(Context context) {
        super(context);
    }

    public ALEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ALEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextMenuListener(TextMenuListener listener) {
        this.textMenuListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The edit is done before the listener is called, so onPaste already sees the pasted text
        // in the field; the result is passed back unchanged.
        boolean handled = super.onTextContextMenuItem(id);
        if (textMenuListener != null) {
            switch (id) {
                case android.R.id.cut:
                    textMenuListener.onCut();
                    break;
                case android.R.id.copy:
                    textMenuListener.onCopy();
                    break;
                case android.R.id.paste:
                    textMenuListener.onPaste();
                    break;
                // Other menu items, such as select all, reach no listener.
                default:
                    break;
            }
        }
        return handled;
    }
}
