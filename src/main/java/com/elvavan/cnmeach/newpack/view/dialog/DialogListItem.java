/*
 * Row view for checkable dialog lists. It inflates dialog_list_item directly into itself and
 * exposes its text view and check box for the adapters to fill.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class DialogListItem extends RelativeLayout {
	public TextView textView;
	public CheckBox checkBox;

	public DialogListItem(Context context) {
		super(context);

		String infService = Context.LAYOUT_INFLATER_SERVICE;
		// The inflater comes from the application context, not from the context passed to the
		// constructor.
		LayoutInflater li = (LayoutInflater) App.appContext.getSystemService(infService);
		li.inflate(R.layout.dialog_list_item, this);

		textView = (TextView) findViewById(R.id.item_text);
		checkBox = (CheckBox) findViewById(R.id.item_box);
	}

}
