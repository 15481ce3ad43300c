/*
 * Writable header view whose path can also be replaced.
 */
package app.http.resource;

public interface WritableDescriptor extends HeaderSink, ReadableDescriptor {
    void setPath(String path);
}
