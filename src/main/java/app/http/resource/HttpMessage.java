/*
 * Adds a settable string value to the case-insensitive header store.
 */
package app.http.resource;

public class HttpMessage extends HeaderStore implements MutableMessage {
    private String value;


    public void setValue(String value) { this.value = value; }
    public void setCode(short code) { }

    public String getValue() { return value; }
}
