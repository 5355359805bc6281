/*
 * Shows a String array as text rows for a CustomDialog. Rows are reused through a
 * ListItemViewHolder kept in each row's tag, so findViewById runs once per new row.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class StringArrayAdapter extends BaseAdapter {
	private String[] items;
	final CustomDialog owner;

	StringArrayAdapter(CustomDialog owner, String[] items) {
		this.owner = owner;
		this.items = items;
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
		// Ids are positions, so they stay stable only while the array is unchanged.
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup container) {
		ListItemViewHolder holder;
		if (convertView == null) {
			holder = new ListItemViewHolder(owner);
			// Inflated with no parent, so the root layout's layout_ attributes are not applied to
			// the row.
			convertView = App.layoutInflater.inflate(R.layout.invate_org_check_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.invate_txt);
			convertView.setTag(holder);
		} else {
			holder = (ListItemViewHolder) convertView.getTag();
		}

		holder.titleView.setText(items[index]);

		return convertView;
	}
}
