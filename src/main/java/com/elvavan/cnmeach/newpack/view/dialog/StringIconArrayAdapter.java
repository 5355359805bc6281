/*
 * Shows parallel arrays of labels and drawable resource ids as icon-and-text rows. Views are
 * reused through ListItemViewHolder tags, and icon i is paired with label i.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class StringIconArrayAdapter extends BaseAdapter {
	private String[] items;
	private int[] icons;
	final CustomDialog owner;

	/**
	 * The row count comes from items, so icons must have at least as many entries as items.
	 */
	StringIconArrayAdapter(CustomDialog owner, String[] items, int[] icons) {
		this.owner = owner;
		this.items = items;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int index) {
		return items[index];
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup container) {
		ListItemViewHolder holder;
		if (convertView == null) {
			holder = new ListItemViewHolder(owner);
			// Inflated with a null parent, and the holder finds both views once per new row.
			convertView = App.layoutInflater.inflate(R.layout.invite_task_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.invate_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.invate_txt);
			convertView.setTag(holder);
		} else {
			holder = (ListItemViewHolder) convertView.getTag();
		}

		// Every bind sets the icon as the ImageView's background rather than its image source.
		holder.iconView.setBackgroundResource(icons[index]);
		holder.titleView.setText(items[index]);

		return convertView;
	}
}
