/*
 * Keeps the focus flag and clear icon of ALEditText2 in step with its focus.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange( View view, boolean hasFocus ) {
        editText.focused = hasFocus;
        // The icon shows only while the field is focused and holds at least one character, so
        // gaining focus with empty text keeps it hidden; losing focus always hides it.
        if ( editText.focused ) {
            boolean flag = editText.getText().toString().length() >= 1;
            editText.setClearIconVisible( flag );
        } else {
            editText.setClearIconVisible( false );
        }
    }

    EditTextFocusListener( ALEditText2 aleditText2 ) {
        editText = aleditText2;
    }

    final ALEditText2 editText;
}
