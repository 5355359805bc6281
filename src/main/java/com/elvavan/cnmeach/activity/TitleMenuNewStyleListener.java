/*
 * Turns a pick in the new-style CustomDialog into an action on the owning NewPersonInfo. It closes
 * the dialog and passes -140 dp, converted to pixels, to the owner. Then index 0 sends firstArg,
 * and index 1 sends secondArg with flag.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class TitleMenuNewStyleListener implements IndexListener {

	final NewPersonInfo owner;
	final CustomDialog dialog;
	final String firstArg;
	final String secondArg;
	final boolean flag;
	
	TitleMenuNewStyleListener(NewPersonInfo newPersonInfo,CustomDialog dialog,String firstArg,String secondArg,boolean flag){
		this.owner = newPersonInfo;
		this.dialog = dialog;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.flag = flag;
	}
	
    @Override
    public void onIndexChanged(int index) {

        dialog.dismiss();
        NewPersonInfo.access$6700(owner, App.dpToPx(owner, -140f));
        // Any other index only dismisses and makes the offset call.
        switch (index) {
            case 0:
                NewPersonInfo.access$7400(owner, firstArg);
                break;
			case 1:
				NewPersonInfo.access$4500(owner, secondArg, flag);
			default:
                break;
        }

    }

}
