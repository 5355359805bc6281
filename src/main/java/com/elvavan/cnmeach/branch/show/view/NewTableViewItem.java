/*
 * A single table row that inflates its layout into itself and exposes its icon, text fields and
 * chevron as public fields, so callers fill them in directly. Both constructors go through
 * initView. centerMsg is looked up but kept private.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

public class NewTableViewItem extends LinearLayout {

	public ImageView icon;
	public TextView miniTitle;
	public TextView title;
	public TextView subtitle;
	public TextView itemCount;
	public ImageView chevron;
	private LayoutInflater inflater;
	private TextView centerMsg;
	private Context context;

	public NewTableViewItem(Context context) {
		super(context);
		initView(context);
	}

	public NewTableViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.new_table_view_item, this);
		icon = (ImageView) findViewById(R.id.image);
		miniTitle = (TextView) findViewById(R.id.mini_title);
		title = (TextView) findViewById(R.id.title);
		subtitle = (TextView) findViewById(R.id.subtitle);
		itemCount = (TextView) findViewById(R.id.itemCount);
		chevron = (ImageView) findViewById(R.id.chevron);
		centerMsg = (TextView) findViewById(R.id.center_msg);
	}

}
