/*
 * Formats times for display. It gives the age of a unix-seconds timestamp with localized suffix
 * strings and voice clip lengths in minute and second marks. It also gives calendar strings from
 * unix seconds through SimpleDateFormat, using the default time zone and locale.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
	private static String TAG = "ALTimeUtils";

	/**
	 * A delta of 90000 s gives 1 plus the days-ago string, 7200 gives 2 hours, and 30 gives 0
	 * minutes and falls through to "1". A future timestamp gives a negative delta, which also ends
	 * in the "1" minute case.
	 */
	public static String formatRelativeTime(long unixSeconds) {
		long nowsec = System.currentTimeMillis() / 1000;

		long delta = nowsec - unixSeconds;
		long days = delta / (60 * 60 * 24);
		// Seven days or more all collapse into a single one-week-ago string.
		if (days >= 7) {
			return App.appContext.getResources().getString(R.string.string_one_week_ago);
		} else if (days > 0) {
			return days + App.appContext.getResources().getString(R.string.string_days_ago);
		} else {
			long hours = delta / (60 * 60);
			if (hours > 0) {
				return hours + App.appContext.getResources().getString(R.string.string_hours_ago);
			} else {
				long minutes = delta / 60;
				if (minutes > 0) {
					return minutes + App.appContext.getResources().getString(R.string.string_minute);
				} else {
					return "1" + App.appContext.getResources().getString(R.string.string_minute);
				}
			}
		}
	}

	/**
	 * A length of 0 or less gives 01". Otherwise 75 gives 1'15", 65 gives 1'05" and 9 gives 9".
	 * The minutes are taken modulo the hour, so 3725 shows as 2'05".
	 */
	public static String formatVoiceDuration(long seconds) {
		String result = "";
		if (seconds <= 0) {
			result = "01\"";
		} else {
			long hour, minute, second;
			hour = seconds / 3600;
			minute = (seconds % 3600) / 60;
			second = seconds % 60;
			StringBuffer buf = new StringBuffer();
			boolean hasMinute = false;
			if ((minute >= 1)) {
				buf.append(minute);
				buf.append("'");
				hasMinute = true;
			}
			if (hasMinute) {
				if (second < 10) {
					buf.append("0" + second);
				} else {
					buf.append(second);
				}
			} else {
				buf.append(second);
			}

			buf.append("\"");
			result = buf.toString();
		}
		return result;
	}

	/**
	 * Same layout as formatVoiceDuration, except that 0 or less gives 0".
	 */
	public static String formatVoiceShort(long seconds) {
		String result = "";
		if (seconds <= 0) {
			result = "0\"";
		} else {
			long minute, second;
			minute = (seconds % 3600) / 60;
			second = seconds % 60;
			StringBuffer buf = new StringBuffer();

			boolean hasMinute = false;

			if ((minute >= 1)) {
				buf.append(minute);
				buf.append("'");
				hasMinute = true;
			}
			if (hasMinute) {

				if (second < 10) {
					buf.append("0" + second);
				} else {
					buf.append(second);
				}
			} else {
				buf.append(second);
			}

			buf.append("\"");
			result = buf.toString();
		}
		return result;
	}

	/**
	 * Both fields are zero-padded, so 65 gives 01':05" and 0 or less gives 00':00". The minutes
	 * wrap each hour, so 3661 gives 01':01".
	 */
	public static String formatClockDuration(long seconds) {
		String result = "";
		if (seconds <= 0) {
			result = "00':00\"";
		} else {
			long minute, second;
			minute = (seconds % 3600) / 60;
			second = seconds % 60;
			StringBuffer buf = new StringBuffer();
			if (minute < 10) {
				buf.append("0" + minute);
			} else {
				buf.append(minute);
			}

			buf.append("':");

			if (second < 10) {
				buf.append("0" + second);
			} else {
				buf.append(second);
			}
			buf.append("\"");
			result = buf.toString();
		}
		return result;
	}

	public static String formatHourMinute(long unixsec) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// Seconds are multiplied by 1000 because Date takes milliseconds.
		Date date = new Date(unixsec * 1000);
		return sdf.format(date);
	}

	public static String formatMonthDayHour(long unixsec) {
		Date date = new Date(unixsec * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时");
		return sdf.format(date);
	}

	public static String formatYearMonthDay(long unixsec) {
		Date date = new Date(unixsec * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		return sdf.format(date);

	}

	public static String formatMonthDay(long unixsec) {
		Date date = new Date(unixsec * 1000);
		// Unpadded M and d, so the fifth of January prints its month and day as 1 and 5.
		SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
		return sdf.format(date);

	}
}
