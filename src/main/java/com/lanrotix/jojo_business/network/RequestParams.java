package com.lanrotix.jojo_business.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a request, every value kept as its string form.
 */
public class RequestParams {

    private final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        urlParams.put(key, String.valueOf(value));
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }
}
