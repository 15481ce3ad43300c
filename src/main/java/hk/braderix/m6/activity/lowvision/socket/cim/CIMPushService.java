/*
 * A null start intent, or one with another action, does nothing, and binding is refused with null.
 * START_NOT_STICKY stops the system from recreating the service after killing it, so the
 * connection reopens only on a new start.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Opens the push connection when started with ACTION_ACTIVATE_PUSH_SERVICE.
 */
public class CIMPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && CIMPushManager.ACTION_ACTIVATE_PUSH_SERVICE.equals(intent.getAction())) {
            CIMPushManager.connect(this, "", 1);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
