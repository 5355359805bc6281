/*
 * Dismisses the CustomDialog given at construction whenever a dialog button is clicked. The
 * DialogInterface and button index passed to onClick are not consulted.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final AboutActivity aboutActivity;
    final CustomDialog dialog;
    
    DialogDismissListener(AboutActivity about, CustomDialog customdialog) {
        super();
    	aboutActivity = about;
    	dialog = customdialog;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
    
}
