/*
 * Renders a list of OrganizationSetting rows for the group privacy screen. Each row shows the
 * setting's value and a check box set from getEnabled. Rows are recycled through a ViewHolder kept
 * as the view's tag, and the owning OrganizationPrivacySetting fills each row's silver layout. The
 * items list is the caller's own reference.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;
import net.dalrira.OrganizationSetting;

import java.util.ArrayList;

/**
 * 群组隐私设置的适配器.
 */
public class PrivacySettingAdapter extends BaseAdapter {

	private ArrayList items;

	final OrganizationPrivacySetting setting;

	public PrivacySettingAdapter(OrganizationPrivacySetting setting,
			ArrayList items) {
		this.setting = setting;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The row id is just its position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(setting);
			convertView = App.layoutInflater.inflate(
					R.layout.organization_request_toutiao_listview_item, null);

			holder.title = (TextView) convertView.findViewById(R.id.hour_txt);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.select_state);
			holder.backgroundLayout = (RelativeLayout) convertView
					.findViewById(R.id.bg_layout);
			holder.yinbiLayout = (LinearLayout) convertView
					.findViewById(R.id.yinbi_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Runs on every bind, so recycled rows get the silver layout set up again.
		setting.setupSilverLayout(holder.yinbiLayout);
		holder.title.setTextSize(16);
		OrganizationSetting mSetting = (OrganizationSetting) items
				.get(position);
		holder.title.setText(mSetting.getValue());

		// With 3 items, position 2 gets the bottom background and positions 0 and 1 get the center
		// one.
		if (position == items.size() - 1) {
			holder.backgroundLayout
					.setBackgroundResource(R.drawable.setting_bg_3down_selector);
		} else {
			holder.backgroundLayout
					.setBackgroundResource(R.drawable.setting_bg_2center_selector);
		}

		// Set on every bind, since a recycled row still carries the previous row's check state.
		holder.checkBox.setChecked(((OrganizationSetting) items.get(position))
				.getEnabled());
		return convertView;
	}

}
