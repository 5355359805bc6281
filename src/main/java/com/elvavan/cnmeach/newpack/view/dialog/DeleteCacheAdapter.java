/*
 * Lists CacheInfo entries for a CustomDialog, and each row shows a name, a count and a delete
 * button. Rows are inflated once, and their views are cached in a DeleteCacheViewHolder stored as
 * the row's tag. Every delete button shares the owner's contentClickListener and carries its own
 * CacheInfo as a tag, so that one listener can tell which entry was pressed.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.CacheInfo;

import java.util.ArrayList;

public class DeleteCacheAdapter extends BaseAdapter {

	ArrayList items;
	final CustomDialog owner;

	public DeleteCacheAdapter(CustomDialog owner) {
		this.owner = owner;
	}

	/**
	 * Must be called before the list asks for getCount, because items starts out null.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		DeleteCacheViewHolder holder;
		if (convertView == null) {
			holder = new DeleteCacheViewHolder(owner);
			convertView = View.inflate(owner.activity, R.layout.delete_cache_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.cache_name);
			holder.countView = (TextView) convertView.findViewById(R.id.cache_num);
			holder.deleteButton = (Button) convertView.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		} else {
			holder = (DeleteCacheViewHolder) convertView.getTag();
		}

		CacheInfo info = (CacheInfo) items.get(index);
		holder.nameView.setText(info.getName());
		// A running entry shows a localized label taken from the current activity instead of its
		// count. Otherwise a count of 12 shows as "(12)".
		if (info.isRunning()) {
			holder.countView.setText("(" + ActivityTracker.getInstance().getCurrentActivity().getString(R.string.string_run_count) + ")");
		} else {
			holder.countView.setText("(" + info.getCount() + ")");
		}
		holder.deleteButton.setOnClickListener(owner.contentClickListener);
		// Reset on every bind because a recycled row would otherwise still point at its earlier
		// entry.
		holder.deleteButton.setTag(info);

		return convertView;
	}
}
