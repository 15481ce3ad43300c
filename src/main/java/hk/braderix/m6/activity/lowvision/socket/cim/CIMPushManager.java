package hk.braderix.m6.activity.lowvision.socket.cim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Static entry points to the push connection; each call goes to the CIMConnectorManager
 * singleton, which is built over the application context.
 */
public class CIMPushManager {
    public static final String ACTION_ACTIVATE_PUSH_SERVICE = "ACTION_ACTIVATE_PUSH_SERVICE";

    /**
     * Delayed reconnects run on the main thread. destroy removes any that are still pending.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Set by destroy and cleared by connect(context, host, port): a reconnect due after destroy does nothing. */
    private static boolean destroyed;

    private static CIMConnectorManager manager(Context context) {
        // The application context is passed so the singleton does not hold on to an activity.
        return CIMConnectorManager.getManager(context.getApplicationContext());
    }

    /** The manager builds the socket address from SV itself, so host and port are not used. */
    public static void connect(Context context, String host, int port) {
        destroyed = false;
        manager(context).connect(host, port);
    }

    /** Connects again after delayMs milliseconds. */
    public static void connect(final Context context, long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) connect(context, "", 1);
            }
        }, delayMs);
    }

    public static void destroy(Context context) {
        destroyed = true;
        // A null token removes every pending callback on this handler, so queued reconnects are
        // dropped.
        handler.removeCallbacksAndMessages(null);
        manager(context).destroy();
    }

    public static void sendRequest(Context context, String message) {
        manager(context).send(message);
    }

    /** There are no accounts on this connection, so no bind is ever sent. */
    public static boolean autoBindAccount(Context context) {
        return false;
    }

    public static void sendHeartBreaking(Context context) {
        manager(context).sendHeartBreaking();
    }
}
