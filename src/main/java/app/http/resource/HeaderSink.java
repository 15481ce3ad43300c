/*
 * Extends the header view with adding or replacing a named header.
 */
package app.http.resource;

public interface HeaderSink extends HeaderMap {
    void putHeader(String name, String value);
}
