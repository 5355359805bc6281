/*
 * Fills each row of a list from a FilterOption, reusing recycled rows through a
 * MyHorseRecordViewHolder stored as the view's tag. Each bind alternates the row background by
 * position and, for selected entries, shows the win icon with one text color, using another color
 * otherwise. It maps getCount to a circled digit and writes the formatted timestamp, label and
 * value into the row's text views.
 */
package com.caltenor.horse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.FilterOption;

/**
 * 赛马战绩适配器
 */
public class MyHorseRecordAdapter extends BaseImageAdapter {
	private ArrayList items;

	public MyHorseRecordAdapter(Context atx, ArrayList items) {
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

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHorseRecordViewHolder mViewHolder;
		// The raw list is cast per row, so each element must be a FilterOption or binding throws
		// ClassCastException.
		FilterOption mModel = (FilterOption) items.get(position);
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.my_horse_record_item, null);
			mViewHolder = new MyHorseRecordViewHolder(this);
			// findViews
			mViewHolder.background = convertView.findViewById(R.id.bg);
			mViewHolder.winIcon = (ImageView) convertView.findViewById(R.id.win_icon);
			mViewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
			mViewHolder.winHorseIdText = (TextView) convertView.findViewById(R.id.winHorseId);
			mViewHolder.descText = (TextView) convertView.findViewById(R.id.desc);
			mViewHolder.betText = (TextView) convertView.findViewById(R.id.betid);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (MyHorseRecordViewHolder) convertView.getTag();
		}
		// bindDatas...
		mViewHolder.background.setBackgroundDrawable(null);
		// Even positions are white and odd ones use the drawable, e.g. positions 0, 2 and 4 white
		// and 1 and 3 drawable.
		if (position % 2 == 0) {
			mViewHolder.background.setBackgroundColor(App.appContext.getResources().getColor(android.R.color.white));
		} else {
			mViewHolder.background.setBackgroundResource(R.drawable.horse_zhanji_list_bg);
		}
		// Selected entries show the win icon and use the first color; other entries keep the
		// icon's space with INVISIBLE and use the second color.
		if (mModel.isSelected()) {
			mViewHolder.winIcon.setVisibility(View.VISIBLE);
			mViewHolder.descText.setTextColor(Color.parseColor("#b30001"));
		} else {
			mViewHolder.winIcon.setVisibility(View.INVISIBLE);
			mViewHolder.descText.setTextColor(Color.parseColor("#368800"));
		}
		mViewHolder.timeText.setText("");
		mViewHolder.winHorseIdText.setText("");
		mViewHolder.descText.setText("");
		mViewHolder.betText.setText("");
		// Counts 1 to 3 become circled digits; any other count, such as 0 or 4, shows "--".
		switch (mModel.getCount()) {
		case 1:
			mViewHolder.betText.setText("①");
			break;
		case 2:
			mViewHolder.betText.setText("②");
			break;
		case 3:
			mViewHolder.betText.setText("③");
			break;
		default:
			mViewHolder.betText.setText("--");
			break;
		}
		mViewHolder.timeText.setText(TimeFormatUtils.formatHourMinute(mModel.getTimestamp()));
		mViewHolder.winHorseIdText.setText(App.appContext.getString(R.string.TxtRaceTrackMyRecordWinId, mModel.getLabel()));
		// A value of exactly "--" is shown as it is; any other value is formatted into the reward
		// string resource.
		if ("--".equals(mModel.getValue())) {
			mViewHolder.descText.setText(mModel.getValue());
		} else {
			mViewHolder.descText.setText(App.appContext.getString(R.string.string_reward_yinbi, mModel.getValue()));
		}
		return convertView;
	}

}
