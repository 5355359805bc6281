/*
 * Inflates the single date-time row layout into itself with the shared App inflater and exposes
 * its one text view for callers to set.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class DatetimeItemView extends RelativeLayout {
	public TextView datetimeText;

	public DatetimeItemView(Context context) {
		super(context);
		App.layoutInflater.inflate(R.layout.single_datetime_item, this);
		datetimeText = (TextView) findViewById(R.id.view_datetime);
	}

}
