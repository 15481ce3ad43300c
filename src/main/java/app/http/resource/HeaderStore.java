/*
 * Keeps headers in a TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so names that differ only
 * in case share one entry and a later put replaces the earlier value. headerNames walks names in
 * that order through a read-only wrapper, so calling remove on the iterator throws.
 */
package app.http.resource;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderStore implements HeaderSink {
    private byte[] body;

    private TreeMap<String, String> headers;


    public HeaderStore() {
        headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }


    public byte[] getBody() {
        return body;
    }
    
    public boolean hasHeader(String name) {
        return headers.containsKey(name);
    }
    public Iterator<String> headerNames() {
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    
    }
    public void putHeader(String name, String value) {
        headers.put(name, value);
    }
    
    public String getHeader(String name) {
        String value = headers.get(name);
        // An absent header reads as an empty string, so a caller that must tell absent from empty
        // has to ask hasHeader.
        return (value == null) ? "" : value;
    }
}
