/*
 * Lays a Celebrity list out as rows of three cards in reused CardRowViews. While
 * HallOfFameActivity.isRefreshing is set, any entry whose jid equals the session jid is marked
 * fake before binding. The flag is never cleared here, so it stays on the shared Celebrity object
 * after refreshing ends.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.view.celebrity.CardRowView;

import net.dalrira.Celebrity;

import java.util.ArrayList;

public class HallOfFameGridAdapter extends DefaultListAdapter {
	private ArrayList items;
	private BaseActivity activity;

	public HallOfFameGridAdapter(BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
	}

	public int getCount() {
		// Rows are rounded up, so 10 entries need 3 full rows plus 1, which makes 4.
		return (items.size() % 3 > 0 ? items.size() / 3 + 1 : items.size() / 3);
	}

	@Override
	public int getKind() {
		// Reports the raw entry count, not the row count.
		return items.size();
	}

	public Object getItem(int idx) {
		return items.get(idx);
	}

	public long getItemId(int idx) {
		return idx;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CardRowView view;
		if (convertView == null) {
			view = new CardRowView(activity);
		} else {
			view = (CardRowView) convertView;
		}
		if (position < items.size()) {
			if (items.size() > position * 3) {
				Celebrity c = (Celebrity) items.get(position * 3);
				// Each entry needs a non-null jid, since equals is called on it.
				if (c.getJid().equals(App.Session.getJid())) {
					if (HallOfFameActivity.isRefreshing)
						c.setFake(true);
				}
				view.setItem(0,c);
			} else {
				view.setItem(0,null);
			}
			if (items.size() > position * 3 + 1) {
				Celebrity c = (Celebrity) items.get(position * 3 + 1);
				if (c.getJid().equals(App.Session.getJid())) {
					if (HallOfFameActivity.isRefreshing)
						c.setFake(true);
				}
				view.setItem(1,c);
			} else {
				view.setItem(1,null);
			}
			if (items.size() > position * 3 + 2) {
				Celebrity c = (Celebrity) items.get(position * 3 + 2);
				if (c.getJid().equals(App.Session.getJid())) {
					if (HallOfFameActivity.isRefreshing)
						c.setFake(true);
				}
				view.setItem(2,c);
			} else {
				view.setItem(2,null);
			}
			view.setLabel(getLabel());
			// Edit mode is switched off on every bind, so a reused row never keeps it.
			view.setEditMode(false);
		} else {
			view.clear();
		}
		return view;
	}
}
