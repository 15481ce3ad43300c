// Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a Service base class; no FCM here, so
// nothing calls its callbacks except a host or test that hands in a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
