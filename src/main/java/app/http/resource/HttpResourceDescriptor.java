/*
 * A header store with a path that starts as "*" and accepts any non-null replacement; setting null
 * throws IllegalArgumentException.
 */
package app.http.resource;

public class HttpResourceDescriptor extends HeaderStore implements WritableDescriptor {
    private String path;


    public HttpResourceDescriptor() {
        super();

        path = "*";
    }


    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        if (path == null)
            throw new IllegalArgumentException("http resource descriptor must not be null");
        this.path = path;
    }
}
