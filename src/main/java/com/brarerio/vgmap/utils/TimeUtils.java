/*
 * Formats and compares date strings for display, mostly in the yyyy-MM-dd HH:mm:ss pattern. The
 * relative-time methods parse the input, compare it with the current clock, and fall through
 * ordered thresholds (calendar year, a fixed 31-day month, day, hour, minute). Each threshold
 * yields either an absolute date, rendered through getDateWithString, or a count with a Chinese
 * suffix. The field getters cut fixed character positions out of the string only when its length
 * matches the expected pattern, and otherwise return the input unchanged. All methods are static
 * and keep no state; no formatter is shared between calls, and parsing uses the default time zone.
 */
package com.brarerio.vgmap.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * @param date 需要解析的时间类型
     *             根据format获取个性化时间
     */
    public static String getDateWithFormater(String date) {
        // The argument is a pattern, not a date: the current moment is formatted with it, so
        // "yyyy" gives the current four-digit year. A malformed pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        Date data = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(date, Locale.getDefault());
        return sdf.format(data);
    }
    /**
     *  获取埋点统计用 日期
     * */
    public static String getBuryPointTime(){
        // Date part only, in the default locale: four-digit year, then two-digit month and day
        // separated by dashes.
        return getDateWithFormater("yyyy-MM-dd");
    }
     public static int getNowYear(){
         // Read from a fresh default-zone Calendar, so it follows the device clock and zone at
         // call time.
         Calendar cal1=Calendar.getInstance();
        return cal1.get(Calendar.YEAR);
     }

    public static int getNowMonth(){
        Calendar cal1=Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return cal1.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取年
     * 2019-10-12 12:42:18
     */
    public static String  getYear(@Nullable String time){
        // Null becomes an empty string, and any length other than 19 is returned as is rather than
        // rejected, so a caller cannot tell a sliced year from untouched input. Characters 0 to 3
        // hold the four-digit year.
        if(time == null){
            time = "";
        }else {
            if(time.length () == 19){
                time = time.substring(0, 4);
            }
        }
        return time;
    }
    /**
     * 获取年
     * 2019-10-12 年 月 日
     */
    public static String  getTenLengthYear(@Nullable String time){
        if(time == null){
            time = "";
        }else {
            // Only a 10-character date is sliced; a 19-character date-time passes through whole.
            if(time.length () == 10){
                time = time.substring(0, 4);
            }
        }
        return time;
    }


    /**
     * @return 2019-10-12 12:42:18 形式的截取月
     */
    public static String getMonth (@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 19){
                // Characters 5 and 6 hold the two-digit month, so a leading zero is kept, e.g.
                // "03" rather than "3".
                time = time.substring(5, 7);
            }
        }
        return time;
    }
    /**
     * @return 2019-10-12 截取月
     */
    public static String getTenLengthMonth(@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 10){
                time = time.substring(5, 7);
            }
        }
        return time;
    }

    /**
     * @return 2019-10-12 12:42:18 形式的截取天
     */
    public static String getDay (@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 19){
                // Characters 8 and 9 are the two-digit day.
                time = time.substring(8, 10);
            }
        }
        return time;
    }
    /**
     * @return 2019-10-12 形式的截取天
     */
    public static String getTenLengthDay(@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 10){
                time = time.substring(8, 10);
            }
        }
        return time;
    }

    /**
     * @return 2019-10-12 12:42:18 形式的截取 小时
     */
    public static String getHours (@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 19){
                // Characters 11 and 12 hold the 24-hour value.
                time = time.substring(11, 13);
            }
        }
        return time;
    }

    /**
     * @return 2019-10-12 12:42:18 形式的截取 分钟
     */
    public static String getMinutes (@Nullable String time) {
        if(time == null){
            time = "";
        }else {
            if(time.length () == 19){
                // Characters 14 and 15 are the minutes; no getter reads the seconds.
                time = time.substring(14, 16);
            }
        }
        return time;
    }

    /**
     * @param format 需要解析的时间类型
     *               根据format获取个性化时间  在此固定2018-11-15 10:23:54时间
     */
    public static String getDateWithString(String date, String format) {
        // Reparses a full yyyy-MM-dd HH:mm:ss string and reformats it with the given pattern, so
        // the month-day pattern gives unpadded values such as 3月5日. An unparseable string yields
        // an empty string after the stack trace is printed.
        SimpleDateFormat mf = new SimpleDateFormat(format);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time;
        try {
            time = mf.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            time = "";
        }
        return time;
    }

    /**
     * @return 返回距现在的小时数
     */
    public static int getTimeHoursOffset(Date date) {
        Date nowDate = new Date();
        // Integer division truncates toward zero, so 90 minutes ago gives 1, and a future date
        // gives zero or a negative count.
        return (int) ((nowDate.getTime() - date.getTime()) / (1000 * 60 * 60));
    }

    /**
     * @return 第一个时间是否晚于第二个时间
     */
    public static boolean getTimeIsAfter(String dateString, String dateStringEd) {
        // Null or empty input on either side yields false, as does a parse failure, the same
        // result as equal or earlier times.
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(dateStringEd)) {
            return false;
        }
        Date nowDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = format.parse(dateString);
            Date dateEd = format.parse(dateStringEd);
            long nowLong = nowDate.getTime();
            long edLong = dateEd.getTime();
            // The comparison is strictly later only: identical timestamps give a diff of zero and
            // so false.
            long diff = nowLong - edLong;
            return diff > 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 资讯发表时间
     */
    public static String informationTime(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        // s holds one minute in milliseconds, m one hour and h one day, and a month is fixed at 31
        // days regardless of the calendar.
        long s = 60 * 1000;
        long m = 60 * s;//一小时
        long h = 24 * m;//一天
        long month = h * 31;//一个月
        long year = month * 12;//一年
        Date nowDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // On parse failure nowDate stays null, and the check below returns an empty string.
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowDate == null) {
            return "";
        }
        long dateMs = System.currentTimeMillis();
        long diff = dateMs - nowDate.getTime(); //当前毫秒数减去时间毫秒数   两者的差值

        String startN = dateString.substring(0, 10);//截取时间字符串  拿出年月日 
        int peresentYear = Integer.valueOf(getDateWithFormater("yyyy"));//获取现在的年份
        // The year test runs first, so any date from an earlier calendar year gets the full
        // year-month-day form even if it is only minutes old, e.g. 23:59 on the last day of the
        // year viewed just after midnight.
        int year1 = Integer.valueOf(dateString.substring(0, 4));//从字符串提取年份
        if (year1 < peresentYear) {
            return getDateWithString(dateString, "yyyy年M月d日");
        } else if (diff > month) {//1个月前的时间
            return getDateWithString(dateString, "M月d日");
        } else if (diff > h) {//大于一天  小于一个月
            long d = diff / h;
            // Between 11 and 31 whole days the month and day are shown; 1 to 10 days get a
            // days-ago count, e.g. 3.5 days gives 3.
            if (d > 10) {
                return getDateWithString(dateString, "M月d日");
            }
            return d + "天前";
        } else if (diff > m) {
            long d = diff / m;
            return d + "小时前";
        } else if (diff > s) {
            long d = diff / s;
            return d + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 资讯发表时间
     */
    public static String informationTimeNoYear(String dateString) {
        // Follows the same ladder as informationTime, except that earlier years are shown as month
        // and day without the year.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        long s = 60 * 1000;
        long m = 60 * s;//一小时
        long h = 24 * m;//一天
        long month = h * 31;//一个月
        long year = month * 12;//一年
        Date nowDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowDate == null) {
            return "";
        }
        long dateMs = System.currentTimeMillis();
        long diff = dateMs - nowDate.getTime(); //当前毫秒数减去时间毫秒数   两者的差值

        int peresentYear = Integer.valueOf(getDateWithFormater("yyyy"));//获取现在的年份
        int year1 = Integer.valueOf(dateString.substring(0, 4));//从字符串提取年份
        if (year1 < peresentYear) {
            return getDateWithString(dateString, "M月d日");
        } else if (diff > month) {//1个月前的时间
            return getDateWithString(dateString, "M月d日");
        } else if (diff > h) {//大于一天  小于一个月
            long d = diff / h;
            if (d > 10) {
                return getDateWithString(dateString, "M月d日");
            }
            return d + "天前";
        } else if (diff > m) {
            long d = diff / m;
            return d + "小时前";
        } else if (diff > s) {
            long d = diff / s;
            return d + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 邀约设置时间
     */
    public static String inviteTime(String dateString) {
        // Follows the same ladder as informationTime, but every absolute case returns the first
        // ten characters of the input unchanged instead of reformatting them.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        long s = 60 * 1000;
        long m = 60 * s;//一小时
        long h = 24 * m;//一天
        long month = h * 31;//一个月
        long year = month * 12;//一年
        Date nowDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowDate == null) {
            return "";
        }
        long dateMs = System.currentTimeMillis();
        long diff = dateMs - nowDate.getTime(); //当前毫秒数减去时间毫秒数   两者的差值
        String time = dateString.substring(0, 10);//截取时间字符串  拿出年月日 
        int peresentYear = Integer.valueOf(getDateWithFormater("yyyy"));//获取现在的年份
        int year1 = Integer.valueOf(dateString.substring(0, 4));//从字符串提取年份
        if (year1 < peresentYear) {
            return time;
        } else if (diff > month) {//1个月前的时间
            return time;
        } else if (diff > h) {//大于一天  小于一个月
            long d = diff / h;
            if (d > 10) {
                return time;
            }
            return d + "天前";
        } else if (diff > m) {
            long d = diff / m;
            return d + "小时前";
        } else if (diff > s) {
            long d = diff / s;
            return d + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 返回距今天的天数描述
     */
    public static String getFewDaysLater(String dateString) {
        // Describes a time relative to calendar days from today rather than elapsed time from now.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        long s = 60 * 1000;
        long m = 60 * s;//一小时
        long h = 24 * m;//一天
        long month = h * 31;//一个月
        long year = month * 12;//一年
        Date nowDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            nowDate = null;
        }

        if (nowDate == null) {
            return "";
        }
        // Builds today's midnight by formatting now, keeping the date part, appending a zero time
        // and reparsing, so the target is measured from that midnight.
        String startN = format.format(System.currentTimeMillis()).substring(0, 10);
        startN += " 00:00:00";
        Date today = null;
        try {
            today = format.parse(startN);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate.getTime() - today.getTime(); //时间毫秒数减去今天零点毫秒数  两者的差值
        LogUtils.i("======", diff + "   " + diff / h);
        // A later time today gives d = 0 and the today label. Tomorrow at 09:00 is 33 hours past
        // midnight, so d = 1 and the tomorrow label is chosen. d = 2 gives the day-after label, 3
        // to 30 a days-later count, and above 30 the month-day form.
        if (diff > 0) {
            long d = diff / h;
            if (d > 30) {
                return getDateWithString(dateString, "M月d日");
            } else if (d > 0) {
                if (d == 1) {
                    return "明天";
                } else if (d == 2) {
                    return "后天";
                } else {
                    return d + "天后";
                }
            } else {
                return "今天";
            }
        } else {
            // Past times at least one full day before today's midnight are shown as month and day.
            long d = Math.abs(diff) / h;
            if (d >= 1) {
                return getDateWithString(dateString, "M月d日");
            } else {
                return "今天";
            }
        }
    }

    /**
     * 通过出生日期获取年龄数
     */
    public static String getStudentAge(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        Date nowDate = null;
        // Parsing here only validates the yyyy-MM-dd form; the age itself comes from
        // getAgeByBirth, which parses the string again.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (nowDate == null) {
            return "";
        }

        return String.valueOf(getAgeByBirth(dateString));//向下取整
    }

    /**
     * 返回两个日期时间之间相差 天时分秒
     *
     * @param startTime 开始时间格式为yyyy-MM-dd HH:mm:ss
     * @param endTime   结束时间格式为yyyy-MM-dd HH:mm:ss
     */
    public static long[] getDistanceTimes(String startTime,String endTime){
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin;
        Date end;
        long day=0,hour=0,min=0,sec=0;
        try {
            begin=df.parse(startTime);
            end=df.parse(endTime);
            // The absolute difference is taken, so the order of the arguments does not matter.
            long between=(end.getTime()-begin.getTime())>0?(end.getTime()-begin.getTime()):(begin.getTime() - end.getTime());
            // Each unit is the total in that unit minus what the larger units already cover; e.g.
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            day=between/(24*60*60*1000);
            hour=(between/(60*60*1000)-day*24);
            min=((between/(60*1000))-day*24*60-hour*60);
            sec=(between/1000-day*24*60*60-hour*60*60-min*60);

        } catch (ParseException e) {
            // If either string fails to parse, all four values stay zero, the same as for equal
            // times.
            e.printStackTrace();
        }
        return  new long[]{day,hour,min,sec};
    }


    /**
     * 根据日期返回时间格式
     */
    public static String getTimeInfoWithTwo(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        long s = 60 * 1000;
        long m = 60 * s;//一小时
        long h = 24 * m;//一天
        long month = h * 31;//一个月
        long year = month * 12;//一年
        Date nowDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowDate == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - nowDate.getTime(); //当前毫秒数减去时间毫秒数   两者的差值

        String startN = dateString.substring(0, 10);//截取时间字符串  拿出年月日 
        int peresentYear = Integer.valueOf(getDateWithFormater("yyyy"));//获取现在的年份
        int year1 = Integer.valueOf(dateString.substring(0, 4));//从字符串提取年份
        if (year1 < peresentYear) {
            return getDateWithString(dateString, "yyyy年M月d日");
        } else if (diff > month) {//1个月前的时间
            return getDateWithString(dateString, "M月d日");
        } else if (diff > 2 * h) {//大于两天  小于一个月
            long d = diff / h;
            if (d > 10) {
                return getDateWithString(dateString, "M月d日");
            }
            return d + "天前";
        } else if (diff > m) {
            long d = diff / m;
            return d + "小时前";//5小时前
        } else if (diff > s) {
            long d = diff / s;
            return d + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Zero-pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private static String formatInt(int value) {
        if (value <= 9) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * 上课时间格式
     */
    public static String calculateClassTime(String constTimes) {
        // Labels come from comparing calendar fields of now and of the parsed time in the default
        // zone, not from elapsed milliseconds, so they follow calendar days.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DATE);

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            Date date = format1.parse(constTimes);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //获取上传时间的年月日时分
            int postYear = calendar.get(Calendar.YEAR);
            int postMonth = calendar.get(Calendar.MONTH) + 1;
            int postDay = calendar.get(Calendar.DATE);
            int postHour = calendar.get(Calendar.HOUR_OF_DAY);
            int postMinute = calendar.get(Calendar.MINUTE);
            String postMon = formatInt(postMonth);
            String postDa = formatInt(postDay);
            //拼接时间
            time = formatInt(postHour) + ":" + formatInt(postMinute);
            // A different year gives a zero-padded yyyy/MM/dd date followed by HH:mm.
            if (postYear != year) {
                time = postYear + "/" + postMon + "/" + postDa + " " + time;
            } else {
                // Within the same month a day gap of 0, 1 or 2 prefixes a relative label to HH:mm.
                // Any other gap, including a future day, drops the time and returns an unpadded
                // dash date.
                if (month == postMonth) {
                    int du = day - postDay;
                    if (du == 0) {
                        time = "今天 " + time;
                    } else if (du == 1) {
                        time = "昨天 " + time;
                    } else if (du == 2) {
                        time = "前天 " + time;
                    } else {
                        time = postYear + "-" + postMonth + "-" + postDay;
                    }
                } else if (month != postMonth) {
                    // Across a month boundary, day-of-year detects yesterday, e.g. the first of
                    // March against the 28th of February in a non-leap year differ by 1.
                    int i = now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
                    if (i == 1) {
                        time = "昨天 " + time;
                    } else {
                        time = postYear + "-" + postMonth + "-" + postDay;
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input returns null here, unlike the empty string returned by
            // calculateTimeDifference.
            time = null;
        }
        return time;
    }

    /**
     * 根据时间戳返回发表信息的时间
     */
    public static String calculateTimeDifference(@Nullable String info) {
        // Same calendar-field logic as calculateClassTime, but every branch keeps the HH:mm time.
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DATE);

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            Date date = format1.parse(info);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //获取上传时间的年月日时分
            int postYear = calendar.get(Calendar.YEAR);
            int postMonth = calendar.get(Calendar.MONTH) + 1;
            int postDay = calendar.get(Calendar.DATE);
            int postHour = calendar.get(Calendar.HOUR_OF_DAY);
            int postMinute = calendar.get(Calendar.MINUTE);
            String postMon = formatInt(postMonth);
            String postDa = formatInt(postDay);
            //拼接时间
            time = formatInt(postHour) + ":" + formatInt(postMinute);
            if (postYear != year) {
                time = postYear + "/" + postMon + "/" + postDa + " " + time;
            } else {
                if (month == postMonth) {
                    int du = day - postDay;
                    if (du == 0) {
                        // 当天只显示时分
                    } else if (du == 1) {
                        time = "昨天 " + time;
                    } else if (du == 2) {
                        time = "前天 " + time;
                    } else {
                        // Other days in this month keep the time after an unpadded month-day
                        // label.
                        time = postMonth + "月" + postDay + "日 " + time;
                    }
                } else if (month != postMonth) {
                    int i = now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
                    if (i == 1) {
                        time = "昨天 " + time;
                    } else if (i == 2) {
                        time = "前天 " + time;
                    } else {
                        time = postMonth + "月" + postDay + "日 " + time;
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            time = "";
        }
        return time;
    }

    /**
     * 通过出生日期获取年龄
     */
    public static int getAgeByBirth(String dateString)
    {
        // Returns 0 for an unparseable string, a birth date after now, or any exception, so 0 also
        // covers a child under one year.
        int age = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate;
        try {
            nowDate = format.parse(dateString);
        } catch (ParseException e) {
            return age;
        }
        try
        {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());//当前时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(nowDate);

            if (birth.after(now))
            {//如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            }
            else
            {
                // The age is the difference in years, minus 1 when this year's birthday has not
                // been reached yet.
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // Someone born on June 15 and checked on June 14 fourteen years later gets 14 - 1
                // = 13.
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                        || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DATE) < birth.get(Calendar.DATE)))
                {
                    age -= 1;
                }
            }
        }
        catch (Exception e)
        {//兼容性更强,异常后返回数据
            age = 0;
        }
        return age;
    }

    /**
     * 将int类型 转成时间 时分秒 格式，单位是毫秒
     */
    public static String transDuration(int duration){
        StringBuilder sb = new StringBuilder();
        // Milliseconds are truncated to whole seconds first. 3725000 gives 01:02:05, while 125000
        // gives 00:02:05, and the zero-hour group is stripped to leave 02:05.
        duration /= 1000;
        int i_temp = duration / 3600;
        sb.append(i_temp < 10 ? "0" + i_temp + ":" : i_temp + ":");
        i_temp = duration % 3600 / 60;
        sb.append(i_temp < 10 ? "0" + i_temp + ":" : i_temp + ":");
        i_temp = duration % 3600 % 60;
        sb.append(i_temp < 10 ? "0" + i_temp : "" + i_temp);
        String s = sb.toString();

        if (s.startsWith("00:")){
            return sb.substring(3, 8);
        }
        return sb.toString();
    }

    public static boolean getIsNationDay(){
        boolean isNation = false;
        try {
            // Today's date is turned into a yyyyMMdd integer, so an inclusive range check on plain
            // numbers follows calendar order; any failure yields false.
            String date = getDateWithFormater(  "yyyy-MM-dd").replaceAll("-", "");
            int dateInt = Integer.valueOf(date);
            if(dateInt >= 20200928 && dateInt <= 20201007){
                isNation = true;
            }
        }catch (Exception e){
            isNation = false;
        }

        return isNation;
    }
}
