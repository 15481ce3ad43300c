/*
 * Read-only view of a message body and its named headers.
 */
package app.http.resource;

import java.util.Iterator;

public interface HeaderMap {
    byte[] getBody();

    boolean hasHeader(String name);
    
    Iterator<String> headerNames();
    
    String getHeader(String name);
}
