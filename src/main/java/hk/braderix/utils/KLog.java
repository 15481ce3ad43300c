/*
 * Writes output to Android's Log, mostly gated by Acs.debug. The one-argument and object-taking
 * variants prefix the current time as HH:mm:ss, sometimes with a class name, then pass the text to
 * the d, e or i (tag, message) variants. Those log only when debug is set, then call write2file
 * regardless. The show_log_remember_delete variants skip the debug check. All variants share one
 * static SimpleDateFormat and the default tag.
 */
package hk.braderix.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class KLog {

    private static String pattern = "HH:mm:ss";
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

    private static String tag = "sample dev";
    private static boolean write = false;

    /**
     * Logs at debug level even when Acs.debug is false, prefixing the time, e.g. "14:05:09
     * started".
     */
    public static void show_log_remember_delete(String message) {
        {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + message;
            Log.d(tag, message);
        }
    }

    /**
     * Skips both the debug flag and write2file, passing the caller's tag straight through.
     */
    public static void show_log_remember_delete(String tag, String message) {
        {
            Log.d(tag, message);
        }
    }

    public static void d(String message) {
        if (Acs.debug) {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + message;
            d(tag, message);
        }
    }

    public static void e(String message) {
        if (Acs.debug) {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + message;
            e(tag, message);
        }
    }

    public static void i(String message, Object obj) {
        if (Acs.debug) {
            // The substring keeps the last dot, so hk.braderix.Foo becomes ".Foo" and a nested
            // class keeps its $ suffix, e.g. ".Outer$Inner".
            String ClassName = obj.getClass().getName().substring(obj.getClass().getName().lastIndexOf("."));
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + ClassName + " " + message;
            i(tag, message);
        }
        // This call is outside the debug check. With debug off, write2file gets the bare message.
        // With debug on, it is reached twice, here and inside i(tag, message), both times with the
        // prefixed text.
        write2file(message);
    }

    public static void d(String message, Object obj) {
        if (Acs.debug) {
            String ClassName = obj.getClass().getName().substring(obj.getClass().getName().lastIndexOf("."));
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + ClassName + " " + message;
            d(tag, message);
        }
    }

    /**
     * With debug on, exception must be non-null, since getMessage is called on it; printStackTrace
     * writes the trace to standard error.
     */
    public static void e(String message, Exception exception) {
        if (Acs.debug) {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            message = dateFormat.format(date) + " " + message + ", error " + exception.getMessage();
            e(tag, message);
            exception.printStackTrace();
        }
    }


    /**
     * It is developing stage message
     */
    public static void e(String tag, String message, Exception exception, Class obj) {
        // Takes the class itself rather than an instance, so a Class argument picks this overload
        // over the Object one; obj and exception must be non-null when debug is on.
        if (Acs.debug) {
            String name = obj.getName();
            String ClassName = name.substring(name.lastIndexOf("."));
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            message = dateFormat.format(date) + " " + ClassName + " " + message + ", error " + exception.getMessage();
            e(tag, message);
            exception.printStackTrace();
        }
    }

    /**
     * It is developing stage message
     */
    public static void e(String tag, String message, Exception exception, Object obj) {
        // Unlike the Class overload, a null obj gives an empty class name and a null exception
        // drops the error suffix and stack trace.
        if (Acs.debug) {
            String ClassName = "";
            if (obj != null) {
                String name = obj.getClass().getName();
                ClassName = name.substring(name.lastIndexOf("."));
            }

            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            if (exception == null) {
                message = dateFormat.format(date) + " " + ClassName + " " + message;
                e(tag, message);
            } else {
                message = dateFormat.format(date) + " " + ClassName + " " + message + ", error " + exception.getMessage();
                e(tag, message);
                exception.printStackTrace();
            }
        }
    }

    /**
     * Fills in the default tag; the four-argument overload checks for null, so exception may be
     * null here.
     */
    public static void e(String message, Exception exception, Object obj) {
        e(tag, message, exception, obj);
    }

    public static void i(String message) {
        if (Acs.debug) {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();

            message = dateFormat.format(date) + " " + message;
            i(tag, message);
        }
    }

    /**
     * Two String arguments resolve here rather than to d(String, Object), so the first is taken as
     * the tag, not the message.
     */
    public static void d(String tag, String messaged) {
        if (Acs.debug) {
            Log.d(tag, messaged);
        }
        write2file(messaged);
    }

    public static void e(String tag, String messaged) {
        if (Acs.debug) {
            Log.e(tag, messaged);
        }
        write2file(messaged);
    }

    public static void i(String tag, String messaged) {
        if (Acs.debug) {
            Log.i(tag, messaged);
        }
        write2file(messaged);
    }

    public static void write2file(String str) {
    }

    public static void write2file(String str, Exception e) {
    }
}
