/*
 * Dialog that shows a view supplied by the caller. Each call to show builds a new Dialog with the
 * mydialog style, wraps the view in a padded LinearLayout and raises App.dialogShowing, which
 * DialogKeyListener clears on back.
 */
package com.elvavan.cnmeach.newpack.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;

public class ViewDialog extends CustomDialog {

	private View content;

	public ViewDialog(Activity activity, View content) {
		super(activity, false, false, null, null, null);
		this.content = content;
	}

	@Override
	public void show() {
		LinearLayout layout;
		dialog = new Dialog(activity, R.style.mydialog);
		dialog.setOnKeyListener(new DialogKeyListener(this));
		layout = new LinearLayout(activity);

		// The content fills the width and wraps its height, and the padding is 10 raw pixels per
		// side, not dp.
		content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setPadding(10, 10, 10, 10);
		layout.addView(content);

		// cancelable is the field inherited from CustomDialog, and touches outside the dialog
		// never cancel it.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		App.dialogShowing = true;
	}

}
