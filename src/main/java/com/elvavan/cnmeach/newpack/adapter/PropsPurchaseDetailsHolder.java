/*
 * Caches the date header, name and amount views of one purchase row; PropsPurchaseDetailsAdapter
 * keeps it in the row's tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PropsPurchaseDetailsHolder {
	final PropsPurchaseDetailsAdapter adapter;

	public TextView timeText;
	public TextView nameText;
	public TextView goldText;
	public RelativeLayout timeView;
	public RelativeLayout textView;
	
	PropsPurchaseDetailsHolder(PropsPurchaseDetailsAdapter adapter) {
		this.adapter = adapter;
	}
}
