/*
 * Holds one calendar cell's text views and layout, so CalendarAdapter can rebind a recycled cell.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CalendarViewHolder {
	public TextView topText;
	public TextView buttonText;
	public LinearLayout dateLayout;
	final CalendarAdapter owner;

	CalendarViewHolder(CalendarAdapter owner) {
		this.owner = owner;
	}
}
