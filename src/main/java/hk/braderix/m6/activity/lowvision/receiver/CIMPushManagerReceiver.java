/*
 * Receives connection, message, reply and network events through its CIMEventBroadcastReceiver
 * callbacks and passes each one, unchanged, to the matching static CIMListenerManager notify
 * method, so anything registered there sees the event.
 */
package hk.braderix.m6.activity.lowvision.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import hk.braderix.m6.activity.lowvision.socket.cim.CIMEventBroadcastReceiver;
import hk.braderix.m6.activity.lowvision.socket.cim.CIMListenerManager;
import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

/**
 * 系统广播监控接收
 */
public final class CIMPushManagerReceiver extends CIMEventBroadcastReceiver {
    private NotificationManager notificationManager;

    public CIMPushManagerReceiver() {
    }


    @Override
    public void onConnectionClosed() {
        CIMListenerManager.notifyOnConnectionClosed();
    }

    @Override
    public void onConnectionFailed() {
        CIMListenerManager.notifyOnConnectionFailed();
    }

    /**
     * The reconnect flag goes to the listeners as it was received.
     */
    @Override
    public void onConnectionSuccessed(boolean isReConnected) {
        CIMListenerManager.notifyOnConnectionSuccessed(isReConnected);
    }

    /**
     * Only the SocketVo reaches the listeners; the Intent that carried it is not forwarded.
     */
    @Override
    public void onMessageReceived(SocketVo vo, Intent intent) {
        CIMListenerManager.notifyOnMessageReceived(vo);
    }

    private void showNotify(Context context, SocketVo vo){
    }

    @Override
    public void onReplyReceived(String reply) {
        CIMListenerManager.notifyOnReplyReceived(reply);
    }

    /**
     * Network changes arrive here as a NetworkInfo and are passed on in the same way.
     */
    @Override
    public void onNetworkChanged(NetworkInfo info) {
        CIMListenerManager.notifyOnNetworkChanged(info);
    }
}
