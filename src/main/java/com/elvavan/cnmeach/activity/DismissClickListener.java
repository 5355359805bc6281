/*
 * Dismisses the CustomDialog supplied at construction when the view is clicked. onClick touches
 * only the dialog, not the stored ChatMain.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;
    
    DismissClickListener(ChatMain chatmain, CustomDialog customdialog) {
        super();
        chatMain = chatmain;
    	dialog = customdialog;
    }
    
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
