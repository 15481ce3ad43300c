/*
 * Header view that also exposes a path string.
 */
package app.http.resource;

public interface ReadableDescriptor extends HeaderMap {
    String getPath();
}
