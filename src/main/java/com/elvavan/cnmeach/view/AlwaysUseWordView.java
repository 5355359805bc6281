/*
 * Inflates the always-use-word row layout into this RelativeLayout with the shared App inflater
 * and exposes its single text view for callers to fill.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class AlwaysUseWordView extends RelativeLayout {
	public TextView wordText;

	public AlwaysUseWordView(Context context) {
		super(context);
		App.layoutInflater.inflate(R.layout.always_use_word_item, this);
		wordText = (TextView) findViewById(R.id.tv_always_use_word);
	}
}
