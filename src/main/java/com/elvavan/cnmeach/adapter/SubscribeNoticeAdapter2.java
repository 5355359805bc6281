/*
 * Lists subscription packages, one UserProfileInfo per row, each with a price line, a time line
 * and a button whose click is posted to the Handler given by the caller. A row's background and
 * button style depend on where it sits in the list. The reason field decides the button text: with
 * a percent sign it is split into a price label and the button label. When the reason is empty,
 * the button shows an average price computed from the subtitle and icon fields.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserProfileInfo;

public class SubscribeNoticeAdapter2 extends BaseAdapter {
	private Context context;
	private ArrayList items;
	/**
	 * Package-private so SubscribeClickListener can post click messages to it.
	 */
	Handler handler;
	private Resources resources;
	private int position;

	public SubscribeNoticeAdapter2(Context context, ArrayList items,
			Handler handle) {
		this.context = context;
		this.items = items;
		this.handler = handle;
		resources = this.context.getResources();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null on an empty list instead of indexing; getView then leaves the row unbound.
		return items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		SubscribeViewHolder holder;
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(
					R.layout.setting_subscribe_notice_listview_item, null);
			holder = new SubscribeViewHolder(this);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.setting_subscribe_notice_item_view);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.notice_package_price_text);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.notice_package_time_text);
			holder.button = (Button) convertView
					.findViewById(R.id.notice_package_subcribe_btn);
			convertView.setTag(holder);
		} else {
			holder = (SubscribeViewHolder) convertView.getTag();
		}
		UserProfileInfo profileInfo = (UserProfileInfo) getItem(position);
		if (profileInfo != null) {
			// The single-row case is checked first, so a lone row gets the standalone background
			// rather than the top one. With three rows, positions 0, 1 and 2 get the top, centre
			// and bottom backgrounds. The first row and a lone row use the first button selector,
			// the others the second.
			if (getCount() - 1 == 0) {
				holder.layout
						.setBackgroundResource(R.drawable.setting_bg_4alone);
				holder.button
						.setBackgroundResource(R.drawable.superpower_button1_selector);
			} else if (position == 0) {
				holder.layout
						.setBackgroundResource(R.drawable.setting_bg_1up);
				holder.button
						.setBackgroundResource(R.drawable.superpower_button1_selector);
			} else if (position == getCount() - 1) {
				holder.layout
						.setBackgroundResource(R.drawable.setting_bg_3down);
				holder.button
						.setBackgroundResource(R.drawable.superpower_button2_selector);
			} else {
				holder.layout
						.setBackgroundResource(R.drawable.setting_bg_2center);
				holder.button
						.setBackgroundResource(R.drawable.superpower_button2_selector);
			}
			// Default time text; the empty-reason branch below replaces it with a different
			// wording.
			holder.timeText.setText(""
					+ profileInfo.getSubtitle()
					+ resources.getString(R.string.subscribe_gold)
					+ resources.getString(R.string.string_subscribe_gold)
					+ profileInfo.getIcon()
					+ resources.getString(R.string.string_people));
			// getReason must not be null here, since length() is called on it.
			if (profileInfo.getReason().length() > 0) {
				// A reason like "20%Buy" is split after the percent sign: the price text shows
				// "20%" and the button shows "Buy". Without a percent sign the price text is
				// hidden and the whole reason becomes the button text.
				if (profileInfo.getReason().contains("%"))
				{
					holder.priceText.setText(profileInfo.getReason().substring(0,profileInfo.getReason().indexOf("%")+1));
					holder.priceText.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.priceText.setVisibility(View.GONE);
				}
				if (profileInfo.getReason().contains("%")) {
					holder.button.setText(profileInfo
							.getReason().substring(
									profileInfo.getReason().indexOf("%") + 1));
				} else {
					holder.button.setText(profileInfo.getReason());
				}
				holder.timeText.setVisibility(View.VISIBLE);
			} else {
				holder.priceText.setVisibility(View.GONE);
				holder.timeText
						.setText(""
								+ profileInfo
										.getSubtitle()
								+ resources.getString(R.string.exchange_gold_title)
								+ "/"
								+ profileInfo.getIcon()
								+ resources
										.getString(R.string.setting_subscribe_notice_list_item_text));
				// Integer division of subtitle by icon, so both must be integer strings; for
				// example 300 and 30 give 10, and 100 and 30 give 3 with the remainder dropped.
				String averagePirce = ""
						+ (Integer.parseInt(profileInfo.getSubtitle()) / Integer
								.parseInt(profileInfo.getIcon()));
				holder.button.setText(
						resources.getString(R.string.string_average)
								+ averagePirce
								+ resources
										.getString(R.string.exchange_gold_title)
								+ "/"
								+ resources
										.getString(R.string.setting_subscribe_notice_list_item_text));
			}

			// A new listener per bind carries this row's item, so a recycled button posts the
			// current package.
			holder.button
					.setOnClickListener(new SubscribeClickListener(this, profileInfo));
		}
		return convertView;
	}
}
