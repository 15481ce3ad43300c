package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    /**
     * Vibrates with the pattern (off/on times in ms); isRepeat repeats it from the start.
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Repeat index 0 loops the whole pattern until cancelled, and -1 plays it once. The
            // first entry is an off time.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }
}
