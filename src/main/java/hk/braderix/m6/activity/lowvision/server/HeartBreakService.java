/*
 * Started service that sends a CIM heartbeat every DELYED milliseconds. The first start command
 * creates a Handler and posts the runnable after one delay. The runnable reposts itself before
 * each send, and stops after onDestroy clears isLoop.
 */
package hk.braderix.m6.activity.lowvision.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import hk.braderix.m6.activity.lowvision.socket.cim.CIMPushManager;

public class HeartBreakService extends Service {
    Handler handler;
    Context context;

    boolean isLoop = true;
    /**
     * 1 × 60 × 1000 = 60000 ms, one minute.
     */
    private int DELYED = 1 * 60 * 1000;


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(isLoop) {
                    // Reposting before the send keeps the loop alive when sendHeartBreaking
                    // throws, because the catch only logs.
                    handler.postDelayed(this, DELYED);// 再次排程本Runnable，每DELYED毫秒發送一次心跳
                    CIMPushManager.sendHeartBreaking(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    @Override
    public void onDestroy() {
        // A pending post still runs once, but it neither sends nor reposts.
        isLoop = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        // Later start commands reuse the existing handler, so only one loop runs.
        if (handler ==null) {
            handler = new Handler();

            handler.postDelayed(runnable, DELYED); // 開始Timer
        }
        // START_NOT_STICKY: the service is not recreated if the system kills it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
