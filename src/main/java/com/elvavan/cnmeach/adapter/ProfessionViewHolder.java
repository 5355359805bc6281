/*
 * Keeps the profession text view of one ProfessionListAdapter row for reuse.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.TextView;

class ProfessionViewHolder {

	TextView text;

	final ProfessionListAdapter adapter;

	ProfessionViewHolder(ProfessionListAdapter adapter) {
		this.adapter = adapter;
	}
}
