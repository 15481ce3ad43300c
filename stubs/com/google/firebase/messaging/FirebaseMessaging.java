// Plain stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions do nothing (no FCM here).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
