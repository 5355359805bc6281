/*
 * Fills a list with AppraiseItemView rows built from CustomAppraise records: name, avatar image
 * and a relative timestamp. The female flag chooses which click listener the avatar gets; both
 * branches otherwise set the same placeholder, image and time. formatTime compares calendar days,
 * not elapsed hours. It prefixes the today, yesterday or day-before-yesterday label to the clock
 * time, and prints the full date otherwise.
 */
package com.elvavan.cnmeach.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.AppraiseItemView;
import com.elvavan.duimianduixiang.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.CustomAppraise;

public class VisitorAdapter extends BaseImageAdapter {

	private ArrayList items = new ArrayList();
	private Activity activity;
	private boolean female = true;
	/**
	 * Replaced by the Handler passed to the constructor.
	 */
	Handler handler = new Handler();
	
	public VisitorAdapter(ArrayList items, Activity activity,
			boolean female,Handler handler) {
		super();
		this.items = items;
		this.activity = activity;
		this.female = female;
		this.handler = handler;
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
		AppraiseItemView itemView = null;
		if (convertView == null) {
			// The row view is the AppraiseItemView itself, so recycled views are cast back instead
			// of using a tag; the female flag is fixed when the view is first built.
			itemView = new AppraiseItemView(activity, female);
		} else {
			itemView = (AppraiseItemView) convertView;
		}
		CustomAppraise customAppraise = (CustomAppraise) items.get(position);
		itemView.usernameText.setText(customAppraise.getName());
		// The colour is reset on each bind before highlightIfFlagString may change it, so a
		// recycled row does not keep an earlier highlight.
		itemView.usernameText.setTextColor(Color.parseColor("#4c4946"));
		UiHelper.highlightIfFlagString(customAppraise.getFlag(), itemView.usernameText);
		if (female) {
			// The placeholder is set first so a recycled avatar does not show the previous
			// picture; the network load only starts for a non-blank avatar string.
			itemView.avatarImage.setImageResource(R.drawable.person_center_female);
			String profile = customAppraise.getAvatar();
			if (!StringUtils.isBlank(profile)) {
				itemView.avatarImage.loadImage(profile, false, 10f, getBaseUrl());
			}
			itemView.avatarImage.setOnClickListener(new SendMessageClickListener(this,customAppraise));
			itemView.timeText.setText(formatTime(customAppraise.getDate()));
		} else {
			itemView.avatarImage.setImageResource(R.drawable.person_center_female);
			String profile = customAppraise.getAvatar();
			if (!StringUtils.isBlank(profile)) {
				itemView.avatarImage.loadImage(profile, false, 10f, getBaseUrl());
			}
			itemView.avatarImage.setOnClickListener(new MessageClickListener(this,customAppraise));
			itemView.timeText.setText(formatTime(customAppraise.getDate()));
		}
		return itemView;
	}
	
	/**
	 * Formatting both the current time and the given date to yyyy/MM/dd and parsing them back
	 * drops the time of day, so the difference counts calendar days. A date from any time the
	 * previous day gives days 1 and a result such as the yesterday label followed by HH:mm:ss. A
	 * date three or more days back, or in the future, prints the full yyyy/MM/dd HH:mm:ss form.
	 */
	private String formatTime(Date date) {
		String today = activity.getString(R.string.today);
		String yesturday = activity.getString(R.string.yesterday);
		String beforeYesturday = activity
				.getString(R.string.beforeyesterday);
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		DateFormat minuteFormat = new SimpleDateFormat("HH:mm:ss");
		DateFormat full = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		long currenttime = System.currentTimeMillis();
		String currentDate = dateFormat.format(new Date(currenttime));
		String compareDate = dateFormat.format(date);
		String text = "";
		try {
			Date d1 = dateFormat.parse(currentDate);
			Date d2 = dateFormat.parse(compareDate);
			long diff = d1.getTime() - d2.getTime();
			// 86,400,000 milliseconds per day; the int product fits without overflow.
			long days = diff / (1000 * 60 * 60 * 24);
			if (days == 0) {
				String sub = minuteFormat.format(date);
				text = today + sub;
			} else if (days == 1) {
				String sub = minuteFormat.format(date);
				text = yesturday + sub;
			} else if (days == 2) {
				String sub = minuteFormat.format(date);
				text = beforeYesturday + sub;
			} else {
				text = full.format(date);
			}
		} catch (ParseException e) {
			// On a parse failure the method returns the empty string.
			e.printStackTrace();
		}
		return text;
	}


}
