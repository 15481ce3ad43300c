/*
 * Checked exception for a closed session, created either empty or with a detail message that
 * Exception keeps.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.exception;

import java.io.Serializable;

public class SessionClosedException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public SessionClosedException() {
        super();
    }

    public SessionClosedException(String detailMessage) {
        super(detailMessage);
    }
}
