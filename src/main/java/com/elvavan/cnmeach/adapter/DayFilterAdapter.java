/*
 * Shows a list of TreeNode day entries as text rows and colours each one either with a default
 * colour or a highlight colour. A row is highlighted when its type is in selectedDays, or when its
 * content is neither "all" nor equal to selectedDay. It is also highlighted when highlighting is
 * enabled and the node is selected. release empties and drops both lists and resets the flags
 * before deferring to the base class.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.TreeNode;

public class DayFilterAdapter extends BaseImageAdapter {
	/**
	 * Holds the caller's list directly; release clears that same list object.
	 */
	private ArrayList days = new ArrayList();
	private ArrayList selectedDays = new ArrayList();
	private int selectedDay = 0;
	private boolean highlightEnabled = false;

	/**
	 * After this the lists are null, so the adapter must not be used for getCount or getView
	 * again.
	 */
	@Override
	public void release() {
		if (days != null) {
			days.clear();
			days = null;
		}

		if (selectedDays != null) {
			selectedDays.clear();
			selectedDays = null;
		}

		selectedDay = 0;
		highlightEnabled = false;
		super.release();
	}

	public DayFilterAdapter(ArrayList days, ArrayList selectedDays,
			int selectedDay, boolean highlightEnabled) {
		super();
		this.selectedDays = selectedDays;
		this.days = days;
		this.selectedDay = selectedDay;
		this.highlightEnabled = highlightEnabled;
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			// The row view's tag is the TextView itself, since it is the only child the adapter
			// touches.
			convertView = App.layoutInflater.inflate(R.layout.time_item, null);
			textView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		TreeNode node = (TreeNode) days.get(position);
		textView.setText(node.getTitle());
		// Every row starts from the default colour so a recycled row drops an earlier highlight;
		// the checks below can only switch it to the highlight colour.
		textView.setTextColor(App.appContext.getResources().getColor(
				R.color.voice_score_text_on_show_color));
		if (selectedDays != null) {
			// Each entry is unboxed and compared with the node's int type; any match highlights
			// the row.
			for (Integer day : (ArrayList<Integer>) selectedDays) {
				if (node.getType() == day) {
					textView.setTextColor(App.appContext.getResources()
							.getColor(R.color.has_selected_day_color));
				}
			}
		}
		// With selectedDay 3, content "3" keeps the default colour, content "5" is highlighted,
		// and content "all" is never highlighted by this rule.
		if (!node.getContent().equals("all")
				&& (!(NumberParser.parseIntOrDefault(node.getContent(), 0) == selectedDay))) {
			textView.setTextColor(App.appContext.getResources().getColor(
					R.color.has_selected_day_color));
		}
		if (highlightEnabled && node.isSelected()) {
			textView.setTextColor(App.appContext.getResources().getColor(
					R.color.has_selected_day_color));
		}
		return convertView;
	}
}
