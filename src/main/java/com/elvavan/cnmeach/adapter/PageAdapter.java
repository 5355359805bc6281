/*
 * Shows one page of chat-add items. The constructor copies the page-sized slice for the given page
 * number from the full list and drops any indexes past the list's end, so the last page can be
 * short or empty. getView binds each item's name and icon into a recycled cell. When the stored
 * name is numeric it is read as a string resource id, resolved on each bind.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageView;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.ChatAddItem;

public class PageAdapter extends BaseImageAdapter {

	private Context context;
	private List items;
	/**
	 * The constructor always overwrites this default of 6.
	 */
	public int pageSize = 6;

	public PageAdapter(Context ctx, List list, int item, int pageSize) {
		this.context = ctx;
		this.pageSize = pageSize;
		items = new ArrayList();
		int index = 0;
		index = this.pageSize * item;
		// With pageSize 6 and item 2 the range is 12 to 17; for a 14-item list only 12 and 13 are
		// copied.
		for (int i = index; i < (index + this.pageSize); i++) {
			if (i < list.size()) {
				items.add(list.get(i));
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View container = convertView;
		ChatAddViewHolder holder = null;
		if (container == null) {
			container = View.inflate(context, R.layout.chat_add_item, null);
			holder = new ChatAddViewHolder(this);
			holder.nameText = (TextView) container.findViewById(R.id.name);
			holder.icon = (AutoBgImageView) container.findViewById(R.id.icon);
			container.setTag(holder);
		} else {
			holder = (ChatAddViewHolder) container.getTag();
		}
		ChatAddItem chatAddItem = (ChatAddItem) items.get(position);
		// Items hold the name as a string resource id (resolved here on each bind) or as text.
		holder.setName(resolveName(chatAddItem.getNameResId()));
		holder.setIconResource(chatAddItem.getIconResId());
		return container;
	}


	/**
	 * A null name gives ""; text that is not a number, or an id with no matching resource, throws
	 * a RuntimeException, and the text itself is then returned.
	 */
	private String resolveName(String name) {
		if (name == null) {
			return "";
		}
		try {
			return context.getString(Integer.parseInt(name.trim()));
		} catch (RuntimeException notAResource) {
			return name;
		}
	}
}
