package hk.braderix.m6.activity.lowvision.util;

import hk.braderix.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Month arithmetic for the draw calendar. Every date is a "dd/MM/yyyy" string.
 */
public class CalendarCalculate {

    private static Calendar toCalendar(String date) {
        // Returns null for null, empty or unparseable input. Only isSameMonth checks for null.
        if (date == null || date.equals("")) return null;
        Date parsed = new DateUtils().convert2DateNull(date, DateUtils.datePattern);
        if (parsed == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /** 1 when first is later than last, else 0. */
    public static int big0rSmall(String first, String last) {
        // Equal dates give 0.
        return toCalendar(first).after(toCalendar(last)) ? 1 : 0;
    }

    /** Whole months from the month of first to the month of last. */
    public static int getMonth(String first, String last) {
        Calendar a = toCalendar(first);
        Calendar b = toCalendar(last);
        // Day of month is ignored, e.g. 31 January to 1 March of the same year gives 2, and
        // December to the next January gives 1.
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /** The month i months after date, as "M/yyyy". */
    public static String getMonthCalculate(String date, int i) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Only month and year are returned, e.g. 15/11/yyyy with i = 3 gives "2/" followed by the
        // next year.
        calendar.add(Calendar.MONTH, i);
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }

    public static boolean isSameMonth(String d1, String d2) {
        Calendar a = toCalendar(d1);
        Calendar b = toCalendar(d2);
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    public static boolean isSameMonthYear(String d1, String d2) {
        return isSameMonth(d1, d2);
    }

    /** Day of the week of the date as a grid column, Sunday = 0. */
    public static int getWeekOfDateInt(String date) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the result is 0 to 6.
        return toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getDaysOfMonth(String date) {
        // Gives 28 to 31, with leap years counted.
        return toCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
