/*
 * Lazily created, process-wide HttpUtils subclass whose getHeaders returns a new empty map on each
 * call. getInstance uses double-checked locking on a volatile field, so concurrent first calls
 * share one instance.
 */
package com.qualazo.saas.common.rest;

import com.qualazo.saas.config.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class AdHttpUtils extends HttpUtils {
    private volatile static AdHttpUtils instance;

    public static AdHttpUtils getInstance() {
        if (instance == null) {
            synchronized (AdHttpUtils.class) {
                if (instance == null)
                    instance = new AdHttpUtils();
            }
        }
        return instance;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
