/*
 * Parses and formats dates with SimpleDateFormat and offers Hong Kong time helpers. Most methods
 * first rewrite the week-year token "YYYY" to the calendar year "yyyy". Each call builds its own
 * formatter, so no formatter is shared between calls. Parse failures print a stack trace and
 * return null, except convert2DateNow, which falls back to the current time.
 */
package hk.braderix.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static String datePattern = "dd/MM/yyyy";
    public static String timePattern = "HH:mm:ss";
    public static String GMT_HK = "+0800";

    private Calendar getCurrentCalendar() {
        return getCurrentCalendar("GMT");
    }

    // Replaces the week-year pattern "YYYY" with the calendar year "yyyy"
    private String toLowerYYYY(String format) {
        // A null pattern passes through unchanged; "YYYY-MM-dd" becomes "yyyy-MM-dd".
        if (format != null && format.contains("YYYY"))
            return format.replaceAll("YYYY", "yyyy");
        else
            return format;
    }

    /**
     * Parses like convert2DateNull but never returns null: unparsable text yields the current
     * time.
     */
    public Date convert2DateNow(String dateStr, String pattern) {
        Date result = convert2DateNull(dateStr, pattern);
        if (result != null) {
            return result;
        }
        return Calendar.getInstance().getTime();
    }

    public Date convert2DateNull(String dateStr, String pattern) {
        pattern = toLowerYYYY(pattern);
        // A null pattern throws NullPointerException here, outside the try, while a null or
        // unparsable dateStr is caught and gives null.
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public Date convert2HongKongDateNull(String dateStr, String pattern) {
        pattern = toLowerYYYY(pattern);
        Date date = null;
        try {
            DateFormat dateFormat = new SimpleDateFormat(pattern);
            // Parsing "01/01/2024" with "dd/MM/yyyy" gives midnight Hong Kong time, 16:00 UTC on
            // 31 December.
            dateFormat.setTimeZone(TimeZone.getTimeZone("Hongkong"));
            date = dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
        return date;
    }


    public String convert2String(Date date, String pattern) {
        pattern = toLowerYYYY(pattern);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        // Formats in the device's default time zone; a null date throws.
        return dateFormat.format(date);
    }

    public Date convert2date(String dateStr, String pattern) {
        Date date = null;
        try {
            // No "YYYY" rewrite here, so such a pattern is read as a week year.
            date = new SimpleDateFormat(pattern).parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public Date getCurrentDateHongKong() {
        Calendar calendar = getCurrentCalendar();
        // Shifts the current instant forward eight hours, so formatting the result in GMT shows
        // the +08:00 wall-clock time.
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        return calendar.getTime();
    }

    public String getHongKongTimeStr(Date date, String pattern) {
        pattern = toLowerYYYY(pattern);
        return getTimeZoneStr(date, pattern, "Hongkong");
    }

    public String getTimeZoneStr(Date date, String pattern, String zoneid) {
        pattern = toLowerYYYY(pattern);
        DateFormat formatter = new SimpleDateFormat(pattern);
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a misspelt zoneid formats
        // in GMT rather than failing.
        TimeZone timeZone = TimeZone.getTimeZone(zoneid);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    private Calendar getCurrentCalendar(String zoneid) {
        TimeZone timeZone = TimeZone.getTimeZone(zoneid);
        return Calendar.getInstance();
    }

}
