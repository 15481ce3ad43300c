/*
 * Combines header writing and the value view with setters for code and value.
 */
package app.http.resource;

public interface MutableMessage extends HeaderSink, MessageView {
    void setCode(short code);
    void setValue(String value);
}
