package hk.braderix.m6.activity.lowvision.util.Device;

/**
 * Plain-Java string checks, also used by the server-shared hk.braderix packages.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        // Only null and zero length count as empty; "  " is not empty.
        return str == null || str.length() == 0;
    }
}
