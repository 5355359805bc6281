/*
 * Handles a choice in a custom dialog shown from NewPersonInfo: for every index the dialog is
 * closed and access$6700 is called on the owner with -140, and index 0 also opens the stored text
 * as a URL through WebViewLauncher.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class ShituDialogListener implements IndexListener {

	final NewPersonInfo owner;
	final CustomDialog dialog;
	final String text;
	
	ShituDialogListener(NewPersonInfo newPersonInfo,CustomDialog dialog,String text){
		this.owner = newPersonInfo;
		this.dialog = dialog;
		this.text = text;		
	}
	
    @Override
    public void onIndexChanged(int index) {
        dialog.dismiss();
        NewPersonInfo.access$6700(owner, -140);
        switch (index) {
            case 0:
                WebViewLauncher.getInstance().openUrl(owner, text);
                break;
        }
    }

}
