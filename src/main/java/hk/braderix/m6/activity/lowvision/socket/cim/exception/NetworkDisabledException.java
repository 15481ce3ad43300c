/*
 * Checked exception that signals a network error; it can be created empty or with a detail message
 * that Exception keeps.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.exception;

import java.io.Serializable;

/**
 * @ClassName: NetworkDisabledException
 * @Description: 網絡錯誤返回的異常
 */
public class NetworkDisabledException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public NetworkDisabledException() {
        super();
    }

    public NetworkDisabledException(String detailMessage) {
        super(detailMessage);
    }
}
