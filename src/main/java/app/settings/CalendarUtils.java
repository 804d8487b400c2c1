/*
 * Converts between calendar dates, compact digit-string dates and day-of-year numbers, and reads
 * fields of the current date or of a given Date. Day-of-year arithmetic uses the two month-length
 * rows of DAYS_OF_MONTH and picks the leap row by the Gregorian rule. Weekday, week and
 * month-length queries go through java.util.Calendar in the default time zone and locale. The
 * string forms are year plus day-of-year, YYYYMM and YYYYMMDD, all parsed by fixed substring
 * positions.
 */
package app.settings;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <function description="日期相关工具类">
 */
public class CalendarUtils {

    public static int getCurrentDayOfYear(){
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to match the one-based month that
        // getDayOfYear expects.
        return getDayOfYear(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Splits a four-digit year followed by a day-of-year and returns year, one-based month and
     * day. For example, "2024060" uses the leap row: 60 minus January's 31 leaves 29, which fits
     * February, giving {2024, 2, 29}.
     */
    public static int[] splitDateString(String mDate){
        if (mDate == null || mDate.length() <4 || mDate.length() >7){
            RuntimeException e = new RuntimeException("输入的时间错误");
        }
        int[] result = new int[3];
        int year = Integer.parseInt(mDate.substring(0, 4));
        int dayOfYear = Integer.parseInt(mDate.substring(4));
        result[0] = year;

        int[] month;
        if (year%4==0 && year%100!=0 || year%400==0){
            month = DAYS_OF_MONTH[1];
        } else {
            month = DAYS_OF_MONTH[0];
        }
        // A day-of-year larger than the year's total never reaches the else branch, so month and
        // day stay 0.
        for (int i=1; i<13;i++){
            if (dayOfYear>month[i]){
                dayOfYear = dayOfYear-month[i];
            } else {
                // day=dayOfYear && month=i
                result[1] = i;
                result[2] = dayOfYear;
                break;
            }
        }
        LogUtils.w("year=" + result[0] + ", month=" + result[1] + ", day=" + result[2]);
        return result;
    }

    public static int getDayFromString(String mDate){
        // Reads characters 6 and 7, which hold the day in a YYYYMMDD string.
        int day = Integer.parseInt(mDate.substring(6, 8));
        return day;
    }
    /**
     * Index 0 of each row is a zero pad, so index i holds the length of month i. Row 0 is for
     * common years and row 1 for leap years. The array is public and mutable.
     */
    public static int[][] DAYS_OF_MONTH = {
            {    0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {    0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
    };
    public static int getDayOfYearOfMonthStart(int mYear,int mMonth){
        // Returns the day-of-year of the first of the month. For example, 2023 and 3 give 31 + 28
        // + 1 = 60.
        return getDayOfYear(mYear,mMonth,1);
    }

    /**
     * Takes a zero-based month, as Calendar.MONTH does. It sets the first of the month and rolls
     * the day back one, and since roll wraps within the month this lands on its last day. For
     * example, 2024 and 1 give 29. A negative month is replaced by month value 12 of the previous
     * year.
     */
    public static int getMonthDays(int mYear,int mMonth){
        Calendar cal = Calendar.getInstance();
        if (mMonth < 0){
            mMonth = 12;
            cal.set(Calendar.YEAR, mYear - 1);
            cal.set(Calendar.MONTH, mMonth);
        } else {
            cal.set(Calendar.YEAR, mYear);
            cal.set(Calendar.MONTH, mMonth);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = cal.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

    public static int getDayOfMonth(Date mDate){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTime());
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date mDate){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTime());
        // Returns the zero-based Calendar.MONTH value.
        return cal.get(Calendar.MONTH);
    }

    /**
     * Adds the lengths of the months before month to day. For example, 2024, 3, 1 gives 31 + 29 +
     * 1 = 61. The inputs are not range-checked, and day 0 yields the last day of the previous
     * month, which getDayOfYearEnd relies on.
     */
    public static int getDayOfYear(int year, int month, int day){
        int[] month1;
        if (year%4==0 && year%100!=0 || year%400==0){
            month1 = DAYS_OF_MONTH[1];
        } else {
            month1 = DAYS_OF_MONTH[0];
        }
        for (int i=1;i<month;i++){
            day+=month1[i];
        }
        return day;
    }
    /**
     * Moves today to the 1st of the current month and returns its DAY_OF_WEEK, Sunday 1 through
     * Saturday 7. When the locale starts weeks on Sunday, a Sunday is reported as 7 instead.
     */
    public static int getFirstWeekdayOfMonth(){
        Calendar firstDate = Calendar.getInstance();
        firstDate.set(Calendar.DATE,1);
        boolean isSundayFirst = firstDate.getFirstDayOfWeek() == Calendar.SUNDAY;
        int weekday = firstDate.get(Calendar.DAY_OF_WEEK);
        // 周日为一周首日时，月初为周日返回 7
        if (isSundayFirst && weekday - 1 == 0){
            return 7;
        }
        return weekday;
    }
    public static int getWeekdayIndexFirstSunday(){
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        // Returns 0 for Sunday through 6 for Saturday. Setting the first day of the week does not
        // change DAY_OF_WEEK values.
        return cal.get(Calendar.DAY_OF_WEEK)-1;
    }

    public static int getYearFromString(String mDate){
        int year = Integer.parseInt(mDate.substring(0, 4));
        return year;
    }
    /**
     * YYYYMM
     */
    public static int getNextMonthFromString(String mDate){
        // Returns the month in characters 4 and 5 plus one, with no year carry, so "202412" gives
        // 13.
        int month = Integer.parseInt(mDate.substring(4, 6));
        return month+1;
    }

    public static int getWeekdayOf(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        // Converts the one-based month for Calendar.set. The result runs from 0 for Sunday to 6
        // for Saturday.
        cal.set(year, month -1, day);
        return cal.get(Calendar.DAY_OF_WEEK)-1;
    }

    public static int getYear(Date mDate){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTime());
        return cal.get(Calendar.YEAR);
    }

    /**
     * Strict day-of-year lookup that throws unless the input is exactly eight characters. For
     * example, "20230301" gives 31 + 28 + 1 = 60.
     */
    public static int getDayOfYearFromString(String mDate){
        if (mDate == null || mDate.length()!=8){
            throw new RuntimeException("输入的时间错误");
        }
        int year = Integer.parseInt(mDate.substring(0, 4));
        int month = Integer.parseInt(mDate.substring(4,6));
        int day = Integer.parseInt(mDate.substring(6));

        int[] month1;
        if (year%4==0 && year%100!=0 || year%400==0){
            month1 = DAYS_OF_MONTH[1];
        } else{
            month1 = DAYS_OF_MONTH[0];
        }
        for (int i=1;i<month;i++){
            day+=month1[i];
        }
        return day;
    }
    /**
     * Returns the day-of-year of the month's last day. December returns the year length directly.
     * Any other month asks for day 0 of the next month, so 2023 and 2 give 31 + 28 + 0 = 59.
     */
    public static int getDayOfYearEnd(int year,int month){
        if (month == 12){
            if (year%4==0 && year%100!=0 || year%400==0){
                return 366;
            }
            return 365;
        }
        return getDayOfYear(year,month+1,0);
    }

    public static int getWeekdayIndex(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_WEEK)-1;
    }
    public static String getCurrentYearMonth(){
        Calendar cal = Calendar.getInstance();
        // The year is followed by the zero-based Calendar.MONTH padded to two digits, so March
        // 2024 gives "202402".
        int month = cal.get(Calendar.MONTH);
        String mMonth = String.valueOf(month);
        if (month<=9){
            mMonth = "0"+mMonth;
        }

        return cal.get(Calendar.YEAR)+mMonth;
    }

    public static String getCurrentDateString(){
        Calendar cal = Calendar.getInstance();
        // Uses the same zero-based, padded month as getCurrentYearMonth, followed by a two-digit
        // day of month.
        int month = cal.get(Calendar.MONTH);
        String mMonth = String.valueOf(month);
        if (month<=9){
            mMonth = "0"+mMonth;
        }
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String mDay = String.valueOf(day);
        if (day<=9){
            mDay = "0"+mDay;
        }
        return cal.get(Calendar.YEAR)+mMonth+mDay;
    }

    public static String getCurrentYearWeek() {
        Calendar cal = Calendar.getInstance();
        // WEEK_OF_YEAR follows the locale's week rules and is padded to two digits.
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        String mWeek = String.valueOf(week);
        if (week<=9){
            mWeek = "0"+mWeek;
        }
        return cal.get(Calendar.YEAR)+mWeek;
    }

    /**
     * 获取一个月所有日期的字符串
     */
    public static List<String> getDateStringsOfMonth(int mYear, int month) {
        // Expects a one-based month and passes month - 1 both to the string and to getMonthDays.
        // For example, 2024 and 2 give "20240101" through "20240129", one string for each of
        // February's 29 days.
        ArrayList<String> dates = new ArrayList<>();
        String mMonth = String.valueOf(month - 1);
        if (month - 1 <= 9) {
            mMonth = "0" + mMonth;
        }
        int monthDays = getMonthDays(mYear,month - 1);
        for (int i = 1; i < monthDays+1;i++) {
            String mDay  = String.valueOf(i);
            if (i <= 9) {
                mDay = "0" + mDay;
            }
            String date = mYear + mMonth + mDay;
            dates.add(date);
        }
        return dates;
    }
}
