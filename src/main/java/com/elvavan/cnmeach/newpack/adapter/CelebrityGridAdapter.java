/*
 * Adapts a flat list of Celebrity entries into rows of three cards, each row drawn by a reused
 * CardRowView. getCount rounds the item count up to whole rows, and getView fills a row's three
 * slots from consecutive list entries. The tier banner above a row comes from the level counts
 * held statically by HallOfFameForGroupParser, so those counts must be set before the list draws.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.celebrity.CardRowView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Celebrity;
import net.welvelix.parser.HallOfFameForGroupParser;

import java.util.ArrayList;

public class CelebrityGridAdapter extends DefaultListAdapter {
	private ArrayList items;
	private BaseActivity activity;

	public CelebrityGridAdapter(BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
	}

	public int getCount() {
		// Ceiling of size / 3: 7 items give 2 full rows plus 1, so 3 rows; 6 items give 2.
		return (items.size() % 3 > 0 ? items.size() / 3 + 1 : items.size() / 3);
	}

	@Override
	public int getKind() {
		// Reports the raw entry count, not the row count from getCount.
		return items.size();
	}

	public Object getItem(int idx) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup viewgroup) {
		CardRowView view;
		if (convertView == null) {
			view = new CardRowView(activity);
		} else {
			view = (CardRowView) convertView;
		}
		if (position < items.size()) {
			// Row position covers list indices position*3 to position*3+2, and a slot past the end
			// is set to null; with 7 items, row 2 gets index 6 in slot 0 and nulls in slots 1 and
			// 2.
			if (items.size() > position * 3) {
				view.setItem(0,(Celebrity) items.get(position*3));
			} else {
				view.setItem(0,null);
			}
			if (items.size() > position * 3 + 1) {
				view.setItem(1,(Celebrity) items.get(position*3 + 1));
			} else {
				view.setItem(1,null);
			}
			if (items.size() > position * 3 + 2) {
				view.setItem(2,(Celebrity) items.get(position*3 + 2));
			} else {
				view.setItem(2,null);
			}
			view.setLabel(getLabel());
			

			// rows at which each celebrity tier begins
			int level3Count = (HallOfFameForGroupParser.level3Count % 3 != 0) ? 
					HallOfFameForGroupParser.level3Count / 3 + 1 :
						HallOfFameForGroupParser.level3Count / 3;
			
			// With level3Count 4 and level2Count 5, the third-tier rows are 2 and the second
			// banner starts at row 2, the next at 2 + 2 = 4.
			int level2Count = ((HallOfFameForGroupParser.level2Count % 3 != 0) ? 
					HallOfFameForGroupParser.level2Count / 3 + 1 :
						HallOfFameForGroupParser.level2Count / 3) + level3Count;
			// Row 0 is checked first, so when level3Count is 0 that row keeps the first banner;
			// rows at no boundary get -1.
			if (position == 0) {
				view.setTitleImage(R.drawable.celebrity_title_zhizun);
			} else if (position == level3Count) {
				view.setTitleImage(R.drawable.celebrity_title_chaoji);
			} else if (position == level2Count) {
				view.setTitleImage(R.drawable.celebrity_title_mingren);
			}else{
				view.setTitleImage(-1);
			}
		} else {
			view.clear();
		}
		return view;
	}
}
