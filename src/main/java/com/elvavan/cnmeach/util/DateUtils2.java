/*
 * Static helpers that turn times into display text. Day comparisons format both dates with a
 * day-only pattern and parse them back, which moves each to local midnight before they are
 * subtracted. That picks a same-day formatter or an older-day formatter. Relative phrases come
 * from string resources, and day counts and durations are worked out by hand. formatTimeAgo takes
 * seconds, while the other methods take milliseconds. Each call builds its own SimpleDateFormat
 * instances.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;

import com.elvavan.duimianduixiang.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils2 {
	
	/**
	 * Equal yyyy/MM/dd renderings of the value and of now mean the same calendar day, which
	 * selects the first of the two formatters.
	 */
	public static String formatSmartDate(long millis) {
		Date now = new Date();

		Date current = new Date(millis);

		SimpleDateFormat ymFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

		String key = ymFormat.format(current);
		String keyNow = ymFormat.format(now);

		SimpleDateFormat timeFormat = key.equals(keyNow) ? new SimpleDateFormat("") : new SimpleDateFormat("");

		return timeFormat.format(current);
	}
	
	/**
	 * The same same-day test as the millisecond overload, applied to a Date.
	 */
	public static String formatSmartDate(Date date) {
		Date now = new Date();

		SimpleDateFormat ymFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

		String key = ymFormat.format(date);
		String keyNow = ymFormat.format(now);

		SimpleDateFormat timeFormat = key.equals(keyNow) ? new SimpleDateFormat("") : new SimpleDateFormat("");

		return timeFormat.format(date);
	}
	
	/**
	 * Whole-day gap is today's midnight minus the date's midnight, divided by one day. A date late
	 * yesterday gives 1 and gets the yesterday label in front. Future dates give a negative gap
	 * and fall to the last branch. A parse failure returns the initial empty value.
	 */
	public static String formatRelativeDate(Date date,final Context context) {
		String today = context.getString(R.string.today);
		String yesterday = context.getString(R.string.yesterday);
	
		String currentDay = "";
		DateFormat dateformat = new SimpleDateFormat(  
		        "yyyy-MM-dd");  
		 
		DateFormat timeFormat = new SimpleDateFormat("");  
		DateFormat realDateformat=new SimpleDateFormat("");
		String now = dateformat.format(new Date(System.currentTimeMillis()));
		String dateToJudge=dateformat.format(date);
		 long diff;
		try {
			Date d1  = dateformat.parse(now);
			Date d2 = dateformat.parse(dateToJudge);
			diff = d1.getTime() - d2.getTime(); 
			// Both values sit at midnight, so integer division gives whole days: 172,800,000 ms /
			// 86,400,000 = 2.
			long diffDate = diff/(1000 * 60 * 60 * 24);
			String str = Locale.getDefault().getLanguage();
			if(str.equals("")){
				currentDay=realDateformat.format(date);
			}else{
				if(diffDate==0){
					currentDay =timeFormat.format(date);
				}
				else if(diffDate==1){
					currentDay =timeFormat.format(date);
					currentDay=yesterday+currentDay;
				}
				else if(diffDate==2){
					currentDay=realDateformat.format(date);
				}else{
					currentDay=realDateformat.format(date);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDay;
	}
	
	/**
	 * Uses the same day gap as formatRelativeDate, but a one-day gap returns only the yesterday
	 * label, with no time.
	 */
	public static String formatDayLabel(Date date,final Context context) {
		String yesterday = context.getString(R.string.yesterday);
		String currentDay = "";
		DateFormat dateformat = new SimpleDateFormat(  
		        "yyyy/MM/dd");  
		 
		DateFormat timeFormat = new SimpleDateFormat("");  
		DateFormat realDateformat=new SimpleDateFormat("");
		String now = dateformat.format(new Date(System.currentTimeMillis()));
		String dateToJudge=dateformat.format(date);
		 long diff;
		try {
			Date d1  = dateformat.parse(now);
			Date d2 = dateformat.parse(dateToJudge);
			diff = d1.getTime() - d2.getTime(); 
			long diffDate = diff/(1000 * 60 * 60 * 24);
			
				if(diffDate==0){
					return timeFormat.format(date);
				}
				else if(diffDate==1){
					return yesterday+"";
				}
				else if(diffDate==2){
					return realDateformat.format(date);
				}else{
					return realDateformat.format(date);
				}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDay;
	}
	
	/**
	 * Two-way split: the same calendar day uses the first formatter, and any other day, past or
	 * future, uses the second.
	 */
	public static String formatDateIfNotToday(Date date,final Context context) {
		String yesterday = context.getString(R.string.yesterday);
		String currentDay = "";
		DateFormat dateformat = new SimpleDateFormat(  
		        "yyyy/MM/dd");  
		 
		DateFormat timeFormat = new SimpleDateFormat("");  
		DateFormat realDateformat=new SimpleDateFormat("");
		String now = dateformat.format(new Date(System.currentTimeMillis()));
		String dateToJudge=dateformat.format(date);
		 long diff;
		try {
			Date d1  = dateformat.parse(now);
			Date d2 = dateformat.parse(dateToJudge);
			diff = d1.getTime() - d2.getTime(); 
			long diffDate = diff/(1000 * 60 * 60 * 24);
			
				if(diffDate==0){
					return timeFormat.format(date);
				}else{
					return realDateformat.format(date);
				}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDay;
	}

	public static String formatDate(long millis) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");

		return timeFormat.format(new Date(millis));
	}

	/**
	 * Minutes are zero-padded and hours run 00 to 23, in the default time zone.
	 */
	public static String formatDateTime(long millis) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		return timeFormat.format(new Date(millis));
	}

	public static String formatTime(long millis) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("");

		return timeFormat.format(new Date(millis));
	}

	/**
	 * targetTimeStamp is in seconds, because it is subtracted from currentTimeMillis()/1000. The
	 * buckets go from the largest unit down: 365 or more days, 30 or more, 7 or more, then a day
	 * count, an hour count and a minute count. For example, 7,300 s gives 0 days and then 2 hours.
	 * Anything under a minute, including a future timestamp with a negative interval, reports 1
	 * with the minute text.
	 */
	public static String formatTimeAgo(long targetTimeStamp, Context context) {
		String result;

		long currentTimeStamp = System.currentTimeMillis() / 1000l;

		long interval = currentTimeStamp - targetTimeStamp;

		long days = interval / (24 * 3600);

		if (days >= 365) {
			result = context.getResources().getString(R.string.string_one_year_ago);
		} else if (days >= 30) {
			result = context.getResources().getString(R.string.string_one_month_ago);
		} else if (days >= 7) {
			result = context.getResources().getString(R.string.string_one_week_ago);
		} else if (days > 0) {
			result = days + context.getResources().getString(R.string.string_days_ago);
		} else {
			long hours = interval / 3600;
			if (hours > 0) {
				result = hours + context.getResources().getString(R.string.string_hours_ago);
			} else {

				long minutes = interval / 60;
				if (minutes > 0) {
					result = minutes + context.getResources().getString(R.string.string_minute);
				} else {
					result = 1 + context.getResources().getString(R.string.string_minute);
                }

            }

		}

		return result;
	}

	/**
	 * Counts calendar-day boundaries in the default time zone, not 24-hour spans. Inside one year
	 * it is the DAY_OF_YEAR difference, so 23:59 and 00:01 the next day give 1.
	 */
	public static int daysBetween(long later, long old) {
		// make sure "later" holds the larger timestamp
		if (old > later) {
			// Swaps the values without a temporary. The sum can overflow long, but
			// two's-complement wraparound still restores both values exactly.
			later = later + old;
			old = later - old;
			later = later - old;
		}
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(later);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(old);
		int year1 = c1.get(Calendar.YEAR);
		int year2 = c2.get(Calendar.YEAR);
		int day1 = c1.get(Calendar.DAY_OF_YEAR);
		int day2 = c2.get(Calendar.DAY_OF_YEAR);
		if ((year1 - year2) > 0) {
			return countDaysAcrossYears(0, day1, day2, year1, year2, c2);
		} else {
			return day1 - day2;
		}
	}

	/**
	 * Adds the lengths of the years from year2+1 through year1. It then adds 1 if year2 is a leap
	 * year and subtracts 1 if year1 is, which equals adding the years year2 through year1-1.
	 * Example: day 1 after a common year's day 365 gives 1 - 365 + 365 = 1. c2 is modified and
	 * ends in year1; count is not read.
	 */
	public static int countDaysAcrossYears(int count, int day1, int day2, int year1, int year2, Calendar c2) {
		int y2day = day1 - day2;
		int y21day = year1 - year2;
		List<Integer> dayNums = new ArrayList<Integer>();
		boolean ob1 = c2.getActualMaximum(Calendar.DAY_OF_YEAR) == 366;
		if (ob1) {
			System.out.println(c2.getActualMaximum(Calendar.DAY_OF_YEAR));
			y2day++;
		}
		// walk c2 forward year by year, collecting leap years separately
		for (int i = 0; i < y21day; i++) {
			c2.set(Calendar.YEAR, c2.get(Calendar.YEAR) + 1);
			int countDay = c2.getActualMaximum(Calendar.DAY_OF_YEAR);
			if (countDay != 366) {
				y2day += countDay;
			} else {
				dayNums.add(countDay);
			}
			// The last step reaches year1, so a leap year1 takes back its extra day here.
			if ( i == (y21day - 1) && countDay == 366) {
				y2day--;
			}
		}
		for (int i = 0; i < dayNums.size(); i++) {
			if (dayNums.size() >= 1) {
				y2day = y2day + dayNums.get(i);
			}
		}
		return y2day;
	}
	
	/**
	 * Only minutes within the hour and seconds within the minute reach the string. For example,
	 * 3,725,000 ms (1 h 2 min 5 s) renders as 2'5''.
	 */
	public static String formatDuration(long duration){
		final long unit = 1000l;
		final long min = 1000l * 60l;
		final long hour = 1000l * 60l * 60l;
		final long day = 1000l * 60l * 60l * 24l;
		
		long days = duration / day;
		long hours = (duration % day) / hour;
		long mins = (duration % hour) / min;
		long seconds = (duration % (min)) / unit;
		
		return mins + "'" + seconds + "''";
	}
}
