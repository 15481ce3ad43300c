/*
 * Keeps one static, process-wide list of push listeners. Registration and clearing are
 * synchronized on the class. Each notify method iterates over a snapshot taken under that same
 * lock, so callbacks run without holding it and see the order fixed at the moment of the call.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import android.net.NetworkInfo;

import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered push listeners, highest getEventDispatchOrder() first; each notify call passes the
 * event to all of them.
 */
public class CIMListenerManager {
    private static final List<CIMEventListener> listeners = new ArrayList<>();

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        // A listener already in the list, by equals, is not added again, so it is called once per
        // event however often it registers.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // The whole list is re-sorted on every add. For orders 1 and 5, compare(1, 5) returns
            // 5 - 1 = 4, which places the listener with order 5 first.
            Collections.sort(listeners, new Comparator<CIMEventListener>() {
                @Override
                public int compare(CIMEventListener a, CIMEventListener b) {
                    return b.getEventDispatchOrder() - a.getEventDispatchOrder();
                }
            });
        }
    }

    /**
     * This drops every listener; events fired afterwards reach no one until listeners register
     * again.
     */
    public static synchronized void destory() {
        listeners.clear();
    }

    /**
     * Dispatch walks this copy. A listener that registers, or calls destory, while handling an
     * event therefore cannot cause a ConcurrentModificationException, and it changes only later
     * dispatches.
     */
    private static synchronized List<CIMEventListener> copy() {
        return new ArrayList<>(listeners);
    }

    public static void notifyOnConnectionClosed() {
        for (CIMEventListener listener : copy()) listener.onConnectionClosed();
    }

    public static void notifyOnConnectionSuccessed(boolean isBuildAccount) {
        for (CIMEventListener listener : copy()) listener.onConnectionSuccessed(isBuildAccount);
    }

    public static void notifyOnConnectionFailed() {
        for (CIMEventListener listener : copy()) listener.onConnectionFailed();
    }

    public static void notifyOnReplyReceived(String reply) {
        for (CIMEventListener listener : copy()) listener.onReplyReceived(reply);
    }

    public static void notifyOnNetworkChanged(NetworkInfo info) {
        for (CIMEventListener listener : copy()) listener.onNetworkChanged(info);
    }

    public static void notifyOnSentSucceed(String message) {
        for (CIMEventListener listener : copy()) listener.onSentSuccessed(message);
    }

    public static void notifyOnMessageReceived(SocketVo socketVo) {
        for (CIMEventListener listener : copy()) listener.onMessageReceived(socketVo);
    }
}
