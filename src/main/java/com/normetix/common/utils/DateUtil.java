/*
 * Converts between date strings, millisecond and second timestamps, and display text such as
 * relative "minutes ago" labels, using SimpleDateFormat and Calendar in the device's default time
 * zone. Many methods read the clock themselves, so their results depend on the current time.
 * getDaySub and getYearSub give the calendar-day and calendar-year differences that
 * getArticleCreateTime and getArticlePublishTime use to pick a label. Older dates are formatted
 * through TimeFormatUtil. Parse failures are printed and answered with a fallback value instead of
 * being thrown.
 */
package com.normetix.common.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换工具类
 *
 */
public class DateUtil {
	/**
	 * Millisecond sizes of each unit; DAY is 86,400,000, still within int range.
	 */
	public static int SECOND = 1000;
	public static int MINUTE = SECOND * 60;
	public static int HOUR = MINUTE * 60;
	public static int DAY = HOUR * 24;

	/**
	 * 将时间字符串转换为显示时间，具体规则为：距今超过5小时返回空字符串，否则返回字符串前10位
	 *
	 * @param time
	 *            ：时间字符串
	 * @param timeFormat
	 *            ： 日期字符串的格式
	 * @return String
	 */
	public static String toTime(String time, String timeFormat) {
		SimpleDateFormat f = new SimpleDateFormat(timeFormat);
		try {
			Date date = f.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			Calendar thisCal = Calendar.getInstance();
			long mills = cal.getTimeInMillis();
			long curMills = thisCal.getTimeInMillis();
			long diff = curMills - mills;
			// Whole hours, truncated, so a post 5 h 59 min old gives 5, which is not over 5 and
			// still returns the prefix; future times give a negative count and also return it.
			if ((diff / 1000 / 60 / 60) > 5)
				return "";
			else {
				// time must be at least 10 characters long, or substring throws.
				return time.substring(0, 10);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time.substring(0, 10);
	}

	/**
	 * 功能描述：返回天数的差距
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static long getDaySub(long date1, long date2) {
		// 毫秒ms
		SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd");
		long diff = 0;
		try {
			// Formatting and reparsing truncates each timestamp to local midnight, so the result
			// counts day boundaries: 23:50 one day to 00:10 the next gives 1. A parse failure
			// leaves diff at 0.
			Date d1 = myFormat.parse(myFormat.format(date1));
			Date d2 = myFormat.parse(myFormat.format(date2));
			diff = d2.getTime() - d1.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return diff / (1000 * 60 * 60 * 24);
	}

	/**
	 * 获取指定日期的间隔天数
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int getIntervalDays(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return -1;
		}

		// 毫秒ms
		long diff = date2.getTime() - date1.getTime();

		// Whole 24-hour periods, truncated toward zero: 47 hours gives 1, and date2 before date1
		// gives a negative count.
		return (int) (diff / (1000 * 60 * 60 * 24));
	}

	/**
	 * 格式化秒级时间戳，与当天的yyyy/MM/dd格式相同时显示为今日
	 */
	public static String getDateWithFormat(long time, String timeFormat) {
		SimpleDateFormat f = new SimpleDateFormat(timeFormat);
		// time is in seconds; the long multiplication to milliseconds cannot overflow for
		// realistic values.
		String dateStr = f.format(time * 1000);
		String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
		// The comparison is against a yyyy/MM/dd string, so the today label appears only when
		// timeFormat produces that same text; formats with different output return dateStr.
		if (dateStr.equals(today)) {
			return "今日";
		} else {
			return dateStr;
		}
	}

	/**
	 * 将时间字符串转换为相对当前时间的描述，超过4天返回字符串前10位
	 */
	public static String toShowTime(String time, String timeFormat) {
		SimpleDateFormat f = new SimpleDateFormat(timeFormat);
		try {
			Date date = f.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			Calendar thisCal = Calendar.getInstance();
			long mills = cal.getTimeInMillis();
			long curMills = thisCal.getTimeInMillis();
			long diff = curMills - mills;
			// Branches are tried in order on truncated minutes, then hours: 0–30 min, 31–60 min,
			// then up to an hour count of 24 (so 24 h 59 min still gives the third label), then
			// 25–48, 49–72 and 73–96 hours. Example: 100 minutes gives the third label, 50 hours
			// gives "2天前". A future time matches none and falls through to the prefix.
			if (((diff / (1000 * 60))) <= 30 && ((diff / (1000 * 60))) >= 0)
				return "30分钟内";
			else if (((diff / (1000 * 60)) > 30) && (((diff / (1000 * 60))) <= 60))
				return "半小时前";
			else if (((diff / (1000 * 60 * 60))) <= 24 && ((diff / (1000 * 60)) > 60))
				return "半天前";
			else if (((diff / (1000 * 60 * 60)) > 24) && (((diff / (1000 * 60 * 60))) <= 48))
				return "1天前";
			else if (((diff / (1000 * 60 * 60)) > 48) && (((diff / (1000 * 60 * 60))) <= 72))
				return "2天前";
			else if (((diff / (1000 * 60 * 60)) > 72) && (((diff / (1000 * 60 * 60))) <= 96))
				return "3天前";
			else {
				return time.substring(0, 10);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time.substring(0, 10);
	}

	/**
	 * 功能描述：返回年份的差距
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int getYearSub(long date1, long date2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(new Date(date1));
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(new Date(date2));
		// Compares year fields only: the last day of one year against the first day of the next
		// gives 1.
		return cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
	}

	public static String getArticleCreateTime(long time) {
		String string = "";
		long second = (System.currentTimeMillis() - time) / 1000;
		long min = second / 60;
		// Anything under two minutes, and any future time (negative min), counts as just now.
		if (min <= 1) {
			string = "刚刚";
		} else if (min > 1 && min <= 60) {
			string = min + "分钟前";
		} else if (min > 60 && getDaySub(time, System.currentTimeMillis()) == 0) {
			string = second / 3600 + "小时前";
		} else if (getDaySub(time, System.currentTimeMillis()) == 1) {
			string = "昨天 " + TimeFormatUtil.formatToHM(new Date(time));
		} else if (getDaySub(time, System.currentTimeMillis()) > 1 && getYearSub(time, System.currentTimeMillis()) == 0) {
			string = TimeFormatUtil.formatToMDMS(new Date(time));
		} else {
			string = TimeFormatUtil.formatToYMDHSS(new Date(time));
		}
		// Drops a 00:00 time from the formatted text; replace removes every occurrence of it, not
		// only the trailing one.
		if (string.endsWith("00:00")) {
			string = string.replace("00:00", "");
		}
		return string;
	}

	/**
	 * 根据日期，获取时间戳
	 * 
	 * @param date
	 * @return
	 */
	public static long getTimesStampOfDate(String date) {
		// The current time is the fallback; the input must be yyyy-mm-dd for Timestamp.valueOf,
		// and its IllegalArgumentException on other input is caught here.
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		date = date + " 00:00:00.000";
		try {
			ts = Timestamp.valueOf(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ts.getTime();
	}

	/**
	 * 获取本月初时间戳
	 * 
	 * @param cal
	 * @return
	 */
	public static int getTimesMonthmorning(Calendar cal) {
		// Changes the caller's Calendar in place; this call zeroes hour, minute and second,
		// milliseconds stay but are dropped by the division by 1000, and the next line moves to
		// the first day.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
		return (int) (cal.getTimeInMillis() / 1000);
	}

	/**
	 * 得到当前天的时间戳
	 *
	 * @return
	 */
	public static int getTimesmorning() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);// 时
		cal.set(Calendar.SECOND, 0);// 秒
		cal.set(Calendar.MINUTE, 0);// 分
		cal.set(Calendar.MILLISECOND, 0);// 毫秒
		return (int) (cal.getTimeInMillis() / 1000);
	}

	public static String durationHMS(int duration) {
		// Example: 3725 seconds gives "01:02:05"; hours are not capped at 24.
		return String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60);
	}

	/**
	 * 判断这个时间戳离现在不超过30天
	 * 
	 * @param time
	 * @return 是否在30天内
	 **/
	public static boolean isWithinOneMonth(long time) {
		long currentTime = System.currentTimeMillis();
		long elapsed = currentTime - time;
		// 30 days is 2,592,000,000 ms, beyond int range, so the 1000L keeps the product a long.
		// Future times give a negative elapsed value and return true.
		if (elapsed <= 24 * 3600 * 30 * 1000L) {
			// 30天内
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 将指定格式的时间转化成时间戳
	 * 
	 * @param time
	 * @return
	 */
	public static long formtToTimeStamp(String time, String dateFormat) {
		long timestamp = 0;
		try {
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			Date date = format.parse(time);
			timestamp = date.getTime();
		} catch (ParseException e) {
			System.out.println(e.getMessage());
			return System.currentTimeMillis();
		}
		return timestamp;
	}


	public static String getArticlePublishTime(long time) {
		String string = "刚刚";
		long second = (System.currentTimeMillis() - time) / 1000;
		long day = getDaySub(time, System.currentTimeMillis());
		long year = getYearSub(time, System.currentTimeMillis());
		long min = second / 60;
		// Up to 5 minutes is just now, then minutes up to an hour; past that the calendar-day
		// difference decides. Posted at 23:00 yesterday and read at 08:00 today: day 1, 9 hours,
		// so "9小时前"; posted at 07:00 yesterday: 25 hours, so "1天前". Two to ten days show a day
		// count, and older dates show month-day in the same year, else the full date.
		if (min <= 5) {
			string = "刚刚";
		} else if (min > 5 && min <= 60) {
			string = min + "分钟前";
		} else if (min > 60) {
			if (day <= 1) {
				if (day == 0) {
					string = second / 3600 + "小时前";
				} else {
					long hour = second / 3600;
					if (hour >= 24) {
						string = day + "天前";
					} else {
						string = hour + "小时前";
					}
				}
			} else if (day > 1 && day <= 10) {
				string = day + "天前";
			} else {
				if (day > 1 && year == 0) {
					string = TimeFormatUtil.formatToMD(new Date(time));
				} else {
					string = TimeFormatUtil.formatToYYYYHMDD(new Date(time));
				}
			}
		}
		if (string.endsWith("00:00")) {
			string = string.replace("00:00", "");
		}
		return string;
	}

	public static int getAge(Date birthDate) {
		Calendar born = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		// 当前年份
		int yearNow = now.get(Calendar.YEAR);
		// 当前月份
		int monthNow = now.get(Calendar.MONTH) + 1;
		// 当前日期
		int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);
		born.setTime(birthDate);
		int yearBirth = born.get(Calendar.YEAR);
		int monthBirth = born.get(Calendar.MONTH) + 1;
		int dayOfMonthBirth = born.get(Calendar.DAY_OF_MONTH);
		// Years are counted first; one is taken off when this year's birthday is still ahead, for
		// example when it falls tomorrow.
		int age = yearNow - yearBirth; // 初步，箅出年龄
		if (monthNow <= monthBirth) {// 当前月份小于出生月份
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth) {
					age--; // 当前日期在生日之前，年龄减一
				}
			} else {
				age--; // 当前月份在生日之前，年龄减一
			}
		}
		return age;

	}
}
