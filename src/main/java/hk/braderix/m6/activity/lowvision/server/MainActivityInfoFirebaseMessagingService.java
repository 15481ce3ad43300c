/*
 * Receives Firebase Cloud Messaging pushes. A data payload goes to this service's DrawingCommon,
 * and a notification payload is only logged. subscribeTopic joins four topics, choosing the
 * production names or the dev_-prefixed ones according to Acs.env_production. onNewToken calls
 * subscribeTopic and then saves the token under tokenId in the "hkn6hk" preferences.
 */
package hk.braderix.m6.activity.lowvision.server;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hk.braderix.m6.activity.lowvision.util.Device.StringUtils;
import hk.braderix.utils.Acs;
import hk.braderix.utils.KLog;

public class MainActivityInfoFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Each topic has a production name and a dev name, and subscribeTopic chooses one set through
     * Acs.env_production.
     */
    private static final String PRO_TOPIC_SYSTEM_VERSION_ALERT = "android_topic_fx_system_version_alert";
    private static final String DEV_TOPIC_SYSTEM_VERSION_ALERT = "dev_android_topic_fx_system_version_alert";

    private static final String PRO_TOPIC_DRAW_DATE_ALERT = "android_topic_draw_date_alert";
    private static final String DEV_TOPIC_DRAW_DATE_ALERT = "dev_android_topic_draw_date_alert";

    private static final String PRO_TOPIC_SYSTEM_ALERT = "android_topic_fx_system_alert";
    private static final String DEV_TOPIC_SYSTEM_ALERT = "dev_android_topic_fx_system_alert";

    private static final String PRO_TOPIC_DRAWING_ALERT = "android_topic_drawing_fg_alert";
    private static final String DEV_TOPIC_DRAWING_ALERT = "dev_android_topic_drawing_fg_alert";

    /**
     * One instance serves every message this service object receives, so fields set by one payload
     * stay in place for the next.
     */
    private DrawingCommon drawingCommon= new DrawingCommon();
    /**
     * Static, so it needs no service instance; the task returned by each subscribeToTopic call is
     * ignored.
     */
    public static void subscribeTopic() {
        if(Acs.env_production) {
            FirebaseMessaging.getInstance().subscribeToTopic(PRO_TOPIC_DRAWING_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(PRO_TOPIC_DRAW_DATE_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(PRO_TOPIC_SYSTEM_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(PRO_TOPIC_SYSTEM_VERSION_ALERT);
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic(DEV_TOPIC_DRAWING_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(DEV_TOPIC_DRAW_DATE_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(DEV_TOPIC_SYSTEM_ALERT);
            FirebaseMessaging.getInstance().subscribeToTopic(DEV_TOPIC_SYSTEM_VERSION_ALERT);
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            KLog.i( "RefreshActivity1 Message data payload: " + remoteMessage.getFrom());
            KLog.i( "RefreshActivity2 Message data payload: " + remoteMessage.getData());

            // The data map is passed on whole, and scheduleJob reads its keys such as my_title,
            // data_type and my_json.
            drawingCommon.scheduleJob(this, remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged here; it is not passed to scheduleJob.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }


    /**
     * Called when a new token is generated; subscribes to the topics and stores the token.
     */
    @Override
    public void onNewToken(String token) {
        // When StringUtils.isEmpty reports the token empty, nothing is subscribed or stored.
        if(!StringUtils.isEmpty(token)) {
            subscribeTopic();
            SharedPreferences sharedPreferences = getSharedPreferences("hkn6hk", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("tokenId", token);
            // commit writes the token synchronously before the method returns.
            editor.commit();
        }
    }
}
