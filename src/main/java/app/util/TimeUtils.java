/*
 * Formats, parses and measures times in milliseconds against the device clock and default locale
 * and time zone. Each format and parse makes its own SimpleDateFormat, so no formatter state is
 * shared between calls.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，时间均为毫秒
 */
public class TimeUtils {
    private static final long MINUTE = 60 * 1000L;
    /**
     * 86,400,000 ms; used for whole-day counts, not calendar days.
     */
    private static final long DAY = 24 * 60 * MINUTE;

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String format(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // Unparseable text gives the current date, so getAgeByBirthdayString then returns 0
            // instead of failing.
            return new Date();
        }
    }

    /**
     * 聊天列表式时间：今天显示时分，昨天显示“昨天 时分”，今年显示月日，更早显示年月日
     */
    public static String formatSmartTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // A different calendar year always gives the full date, so a time on 31 December seen on 1
        // January shows the full date, not "yesterday".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return formatTime(time, "yyyy/MM/dd");
        }
        // Counts calendar days within the year; a later time in the same year gives a negative
        // value and falls through to MM/dd.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return formatTime(time, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + formatTime(time, "HH:mm");
        }
        return formatTime(time, "MM/dd");
    }

    /**
     * 刚刚 / n分钟前 / n小时前 / n天前, for a time in the past.
     */
    public static String formatRecent(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < 60 * MINUTE) {
            // Integer division truncates, for example 150,000 ms gives 2分钟前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / (60 * MINUTE) + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * Whole days from now until time when future is true, else from time until now.
     */
    public static long calculateDays(long time, boolean future) {
        long diff = future ? time - System.currentTimeMillis() : System.currentTimeMillis() - time;
        // Truncates toward zero, so 36 hours gives 1 and a time on the other side of now gives a
        // negative or zero result.
        return diff / DAY;
    }

    /**
     * 消息发出两分钟后不能再撤回
     */
    public static boolean isRecallExpired(long time) {
        // Exactly two minutes is not yet expired.
        return System.currentTimeMillis() - time > 2 * MINUTE;
    }

    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is subtracted while this year's birthday is still ahead, for example a birth on
        // 2000-06-15 with today 2024-06-14 gives 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives 0 instead of a negative age.
        return Math.max(age, 0);
    }

    public static int getAgeByBirthdayString(String birthday) {
        // Expects the form "1990年05月20日".
        return getAge(parseDate(birthday, "yyyy年MM月dd日"));
    }
}
