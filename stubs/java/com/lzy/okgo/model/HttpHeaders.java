// Stand-in for the OkGo HTTP library: only the members this app calls, on OkHttp.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Header names and values, kept in insertion order. */
public class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public synchronized void putAll(HttpHeaders other) {
        if (other != null && other != this) {
            headers.putAll(other.toMap());
        }
    }

    public synchronized Map<String, String> toMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }
}
