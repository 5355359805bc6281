/*
 * Index callback for a hall-of-fame dialog on the person profile. Any choice dismisses the dialog
 * and calls access$6700 with -140, and index 0 also passes the stored text to access$7400.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class HallOfFameDialogListener implements IndexListener {

	final NewPersonInfo owner;
	final CustomDialog dialog;
	final String text;
	
	HallOfFameDialogListener(NewPersonInfo newPersonInfo, CustomDialog dialog,String text){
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
                // Joining with an empty string turns a null text into the string "null" instead of
                // passing null.
                NewPersonInfo.access$7400(owner, "" + text);
                break;

        }

    }

}
