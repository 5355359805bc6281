package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Handles the two choices of a CustomDialog. Index 0 sends firstArg as a greeting; index 1 sends
 * secondArg as a message with flag.
 */
class TitleMenuItemListener implements DialogInterface.OnClickListener {

	final NewPersonInfo owner;
    final CustomDialog dialog;
    final String firstArg;
	final String secondArg;
	final boolean flag;

	/**
	 * Instantiates a new Person info dialog click listener.
	 *
	 * @param newPersonInfo the new person info
	 * @param dialog        the dialog
	 * @param firstArg      the first arg
	 * @param secondArg     the second arg
	 * @param flag          the flag
	 */
	TitleMenuItemListener(NewPersonInfo newPersonInfo,CustomDialog dialog,String firstArg,String secondArg,boolean flag){
		owner = newPersonInfo;
		this.dialog = dialog;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.flag = flag;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		      this.dialog.dismiss();
				// The bottom margin is set to -140 dp, converted to pixels. This runs before any
				// choice, and also for indexes other than 0 and 1.
				NewPersonInfo.access$6700(owner, App.dpToPx(owner, -140f));
				switch (which) {
				case 0:
    				NewPersonInfo.access$7400(owner, firstArg);
					break;
				// Case 1 falls into default, which only breaks, so nothing more runs.
				case 1:
					NewPersonInfo.access$4500(owner, secondArg, flag);
				default:
                    break;
                }

		
	}

}
