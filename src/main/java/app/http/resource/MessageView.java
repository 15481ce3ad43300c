/*
 * Header view that also exposes a single string value.
 */
package app.http.resource;

public interface MessageView extends HeaderMap {
    String getValue();
}
