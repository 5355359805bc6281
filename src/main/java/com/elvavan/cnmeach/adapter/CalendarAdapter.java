/*
 * Builds a fixed run of consecutive dates when it is created and binds each one to a recycled
 * calendar cell. The constructor steps the Calendar it is given back to a Sunday and then forward
 * one day per cell, so that Calendar object is changed. getView colours weekends, days that have
 * events, and the selected date, in that order, so later colours override earlier ones.
 * setSelectedDate only stores the date, while selectDate also redraws.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.DateFormatter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.dalrira.TreeNode;

public class CalendarAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this value, and buildDays leaves it one day past the last cell.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Taken once at creation; its weekday sets the cell count, and getView checks each cell
	 * against it.
	 */
	private Calendar today = Calendar.getInstance();
	/**
	 * getView casts each entry to TreeNode and reads its title as seconds since the epoch.
	 */
	private ArrayList events;
	private Date selectedDate;
	ArrayList days;
	public CalendarAdapter(Calendar calendar) {
		this.calendar = calendar;
		this.days = buildDays();
	}

	/**
	 * Only the day of month is copied from today, so the month and year stay those of the Calendar
	 * passed in.
	 */
	private void rewindToWeekStart() {
		// 先设为今天的日期，再退到本周一，然后再退一天
		calendar.set(Calendar.DATE, today.get(Calendar.DATE));
		// Sunday is 1 and Saturday is 7, so Wednesday (4) gives 2 and Monday gives 0; Sunday's -1
		// wraps to 6.
		int firstDay = calendar.get(Calendar.DAY_OF_WEEK) - 2;
		firstDay = firstDay >= 0 ? firstDay : 6;
		calendar.add(Calendar.DATE, -firstDay);
		calendar.add(Calendar.DATE, -1);
	}
	
	public void setEvents(ArrayList events) {
		this.events = events;
	}
	
	public void setSelectedDate(Date date) {
		this.selectedDate = date;
	}
	
	/** Same as {@link #getDays()}: the dates of the shown cells, one per position. */
	public ArrayList getDates() {
		return getDays();
	}

	/** Marks the date as chosen and redraws. */
	public void selectDate(Date date) {
		setSelectedDate(date);
		notifyDataSetChanged();
	}

	public ArrayList getDays(){
		return days;
	}

	/**
	 * DAY_OF_WEEK runs from 1 to 7, so the grid holds 30 to 36 dates; a Wednesday (4) gives 33.
	 */
	private ArrayList buildDays() {
		// 显示的天数：今天是星期几再加29天
		int count = today.get(Calendar.DAY_OF_WEEK) + 22 + 7;

		rewindToWeekStart();

		ArrayList days = new ArrayList();
		for (int i = 1; i <= count; i++) {
			days.add(calendar.getTime());
			calendar.add(Calendar.DATE, 1);
		}
		return days;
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
		View container = convertView;
		CalendarViewHolder holder = null;
		// A new cell caches its views in a holder stored as the tag; a recycled cell reuses that
		// holder.
		if (container == null) {
			holder = new CalendarViewHolder(this);
			container = App.layoutInflater.inflate(
					R.layout.calendar_item, null);
			holder.topText = (TextView) (container
					.findViewById(R.id.top_txt));
			holder.buttonText = (TextView) (container
					.findViewById(R.id.button_txt));
			holder.dateLayout = (LinearLayout)(container.findViewById(R.id.date_layout));
			container.setTag(holder);
		} else {
			holder = (CalendarViewHolder) container.getTag();
		}
		
		// These are reset on every bind because a recycled cell keeps the colours of the date it
		// showed before.
		holder.dateLayout.setBackgroundResource(R.drawable.time_item_bg);
		holder.buttonText.setTextSize(9);
		holder.buttonText.setTextColor(App.appContext.getResources()
				.getColor(R.color.calendar_date_default_color));
		holder.topText.setTextColor(App.appContext.getResources().getColor(R.color.protext_info_text_color));
		
		
		Date day = (Date) getItem(position);
		Calendar dayCalendar = Calendar.getInstance();
		dayCalendar.setTime(day);
		dayCalendar.get(Calendar.MONTH);
		int dayOfWeek = dayCalendar.get(Calendar.DAY_OF_WEEK);
		if(dayOfWeek == Calendar.SATURDAY){
			holder.topText.setTextColor(App.appContext.getResources().getColor(R.color.new_tab_checked));
			holder.buttonText.setTextColor(App.appContext.getResources().getColor(R.color.new_tab_checked));
		}else if (dayOfWeek == Calendar.SUNDAY) {
			holder.topText.setTextColor(App.appContext.getResources().getColor(R.color.new_tab_checked));
			holder.buttonText.setTextColor(App.appContext.getResources().getColor(R.color.new_tab_checked));
		}
		DateFormatter formatter = new DateFormatter(dayCalendar);
		if (this.isSameDay(today.getTime(), day)) {
			holder.buttonText
					.setText(formatter.toString());
		} else {
			holder.buttonText.setText(formatter.toString()
					);
		}

		// Events are matched by day of month only. Month and year are ignored.
		int date = day.getDate();
		// The first event on the same day of month whose node has at least four children colours
		// the cell and stops the scan; a title that does not parse counts as 0.
		if (events != null && events.size() > 0) {
			for (Object child : events) {
				TreeNode node = (TreeNode) child;
				long lLong = NumberParser.parseLongOrDefault(node.getTitle(), 0);
				java.util.Date somedaySelected = new Date(lLong*1000);
				if(date == somedaySelected.getDate()){
					if(node.getChildren().size() >= 4){
						holder.topText.setTextColor(App.appContext.getResources().getColor(R.color.has_selected_day_color));
						holder.buttonText.setTextColor(App.appContext.getResources().getColor(R.color.has_selected_day_color));
						break;
					}
				}
			}
		}
		
		// This runs after the event step, so the selected date's colours win.
		if(selectedDate != null){
			if (this.isSameDay(selectedDate, day)) {
				holder.dateLayout.setBackgroundColor(App.appContext.getResources().getColor(R.color.new_tab_checked));
				holder.topText.setTextColor(App.appContext.getResources().getColor(R.color.mydatelist_bg));
				holder.buttonText.setTextColor(App.appContext.getResources().getColor(R.color.mydatelist_bg));
			}
		}
		holder.topText.setText(String.valueOf(date));
		// Dates that DateFormatter.isInRange rejects against today keep their styling but show no
		// text.
		if (!DateFormatter
				.isInRange(day, today.getTime())) {
			holder.topText.setText("");
			holder.buttonText.setText("");
		}
		return container;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Compares year, month and day of month in the local time zone and ignores the time of day.
	 */
	private Boolean isSameDay(Date date1, Date date2) {
		if (date1.getYear() == date2.getYear()
				&& date1.getMonth() == date2.getMonth()
				&& date1.getDate() == date2.getDate()) {
			return true;
		} else {
			return false;
		}
	}
}
