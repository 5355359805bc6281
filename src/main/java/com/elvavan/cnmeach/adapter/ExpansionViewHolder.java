/*
 * Keeps the vacancy, gold and buy-button views of one ExpansionListAdapter row for getView to
 * reuse.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.Button;
import android.widget.TextView;

class ExpansionViewHolder {

	public TextView vacancyNum;
	public TextView gold;
	public Button buyButton;

	final ExpansionListAdapter adapter;

	ExpansionViewHolder(ExpansionListAdapter adapter) {
		this.adapter = adapter;
	}
}
