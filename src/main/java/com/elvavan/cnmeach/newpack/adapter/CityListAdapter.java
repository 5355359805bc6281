/*
 * Lists city names as plain strings and, when no bound area is known, groups them under
 * index-letter section headers. Each row is bound through a CityListHolder kept as the inflated
 * view's tag. A header shows on row 0 and wherever a row's index letter differs from the previous
 * row's, so grouping only holds when the list is ordered by that letter. getPositionForSection
 * scans the same list for the first city of a letter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.NameIndexUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter implements
		SectionIndexer {
	private ArrayList items;
	private String localCity;

	public CityListAdapter(ArrayList items,Context context){
		this.items = items;
		App.fromContext(context);
		// The bound area is read once here; later changes to it do not reach this adapter.
		localCity = App.getBindArea();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CityListHolder holder = null;
		if (convertView == null){
			convertView = App.layoutInflater.inflate(R.layout.rank_location_item,null);
			holder = new CityListHolder(this);
			holder.sectionLayout = (LinearLayout) convertView.findViewById(R.id.section);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_showTitle);
			holder.cityText = (TextView) convertView.findViewById(R.id.tv_city);
			convertView.setTag(holder);
		} else{
			holder = (CityListHolder) convertView.getTag();
		}
		String city = (String) items.get(position);
		// With a bound area set, rows show only the city name and the header keeps whatever
		// visibility the recycled view last had.
		if (!StringUtils.isBlank(localCity)){
			holder.cityText.setText(city);
		}else{
			String text = NameIndexUtil.getIndexLetter(city);
			if (position == 0){
				holder.sectionLayout.setVisibility(View.VISIBLE);
				holder.titleText.setText(text);
			} else{
				String lastCity = (String) items.get(position - 1);
				// A blank previous entry leaves the header as the recycled view last set it.
				if (!StringUtils.isBlank(lastCity)){
					if (!text.equals(NameIndexUtil.getIndexLetter(lastCity))){
						holder.sectionLayout.setVisibility(View.VISIBLE);
						holder.titleText.setText(text);
					}else{
						holder.sectionLayout.setVisibility(View.GONE);
					}
				}
			}
			holder.cityText.setText(city);
		}
		return convertView;
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < items.size(); i++) {
			String l = NameIndexUtil.getIndexLetter((String) items.get(i));
			// Compares the upper-cased first index character with the section as a char code, so
			// section 'B' (66) matches a letter "b"; -1 comes back when nothing matches.
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == section)
				return i;
		}
		return -1;
	}

	/**
	 * Always 0, and getSections returns null, so only letter-to-position lookup is offered.
	 */
	public int getSectionForPosition(int position) {
		return 0;
	}

	public Object[] getSections() {
		return null;
	}
}
