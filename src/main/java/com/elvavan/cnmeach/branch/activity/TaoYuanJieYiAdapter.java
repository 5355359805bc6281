package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.SwornInfo2;

/**
 * Rows of the sworn-brotherhood record list (intimate:record items: description and date), drawn
 * with the content row of the LiTang sworn pages.
 */
class TaoYuanJieYiAdapter extends DefaultListAdapter {
	final TaoYuanJieYiListActivity activity;
	private ArrayList items;

	TaoYuanJieYiAdapter(TaoYuanJieYiListActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The number of rows held, which the list uses as the start of the next page.
	 */
	@Override
	public int getKind() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.jieyi_viewpager_content_item, null);
		}
		SwornInfo2 item = (SwornInfo2) items.get(position);
		((TextView) convertView.findViewById(R.id.sworn_content_txt)).setText(item.desc);
		((TextView) convertView.findViewById(R.id.sworn_date_txt)).setText(item.dateText);
		return convertView;
	}
}
