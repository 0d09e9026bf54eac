/*
 * Keeps request headers in a LinkedHashMap whose order follows the latest write of each name; put
 * and putAll add or replace entries, and getHeaders hands the live map to callers that send it.
 */
package com.elderix.libbase.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders implements Serializable {

    private LinkedHashMap<String, String> headersMap;

    public HttpHeaders() {
        init();
    }

    private void init() {
        headersMap = new LinkedHashMap<>();
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            // Removing first moves a replaced name to the end, since LinkedHashMap.put alone keeps
            // an existing key's original position; null keys or values are dropped.
            headersMap.remove(key);
            headersMap.put(key, value);
        }
    }

    public void putAll(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null && !headers.headersMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                headersMap.remove(entry.getKey());
                headersMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public LinkedHashMap<String, String> getHeaders() {
        return headersMap;
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "headersMap=" + headersMap + '}';
    }
}
