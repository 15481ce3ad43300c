/*
 * A Java-WebSocket client subclass that forwards each of its five callbacks (open, text message,
 * binary message, close, error) to one optional SocketClientInterface. When no interface is set,
 * the events are ignored.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.client;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;

public class SocketClient extends org.java_websocket.client.WebSocketClient/*WebSocketClient*/ {
    /**
     * The field is public as well as reachable through the getter and setter. A null value means
     * every callback is silently dropped.
     */
    public SocketClientInterface socketClientInterface;

    /**
     * Mirrors the library's callbacks one for one, with text and binary messages kept as separate
     * overloads.
     */
    public interface SocketClientInterface {
        public void onOpen(ServerHandshake serverHandshake);

        public void onMessage(String message);

        public void onClose(int code, String reason, boolean remote);

        public void onError(Exception e);

        public void onMessage(ByteBuffer bytes);
    }

    /**
     * Passes the URI, draft, headers and connect timeout unchanged to the library constructor. The
     * interface must be set separately, through the setter or the field.
     */
    public SocketClient(URI uri, org.java_websocket.drafts.Draft draft, Map<String, String> headers, int connectTimeout) {
        super(uri, draft, headers, connectTimeout);
    }

    public SocketClientInterface getSocketClientInterface() {
        return socketClientInterface;
    }

    public void setSocketClientInterface(SocketClientInterface socketClientInterface) {
        this.socketClientInterface = socketClientInterface;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // Checked on every call, so the interface can be set or cleared at any time without extra
        // locking logic here.
        if (socketClientInterface != null) {
            socketClientInterface.onOpen(serverHandshake);
        }
    }

    @Override
    public void onMessage(String message) {
        if (socketClientInterface != null) {
            socketClientInterface.onMessage(message);
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        if (socketClientInterface != null) {
            socketClientInterface.onMessage(bytes);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (socketClientInterface != null) {
            socketClientInterface.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        if (socketClientInterface != null) {
            socketClientInterface.onError(ex);
        }
    }

}
