/*
 * Holds the row views MyHorseRecordAdapter looks up once per inflated row, plus the adapter that
 * created it, so recycled rows skip lookups.
 */
package com.caltenor.horse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MyHorseRecordViewHolder {
	public View background;
	public ImageView winIcon;
	public TextView timeText;
	public TextView winHorseIdText;
	public TextView descText;
	public TextView betText;
	final MyHorseRecordAdapter adapter;

	MyHorseRecordViewHolder(MyHorseRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
