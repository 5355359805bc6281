/*
 * Inflates the consumption-record row layout into itself with the shared App inflater and keeps
 * references to its action text, consume text and splitter image so a list adapter can set each
 * row.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

/**
 * 消费记录列表单条项目
 */
public class ConsumptionRecordView extends RelativeLayout {
	public TextView actionInfoText;
	public TextView consumeInfoText;
	public ImageView splitter;

	public ConsumptionRecordView(Context context) {
		super(context);
		App.layoutInflater.inflate(R.layout.consumption_records_item, this);
		actionInfoText = (TextView) findViewById(R.id.view_action_info);
		consumeInfoText = (TextView) findViewById(R.id.view_consume_info);
		splitter = (ImageView) findViewById(R.id.splite);
	}
}
