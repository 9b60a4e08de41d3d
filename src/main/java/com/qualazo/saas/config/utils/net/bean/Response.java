package com.qualazo.saas.config.utils.net.bean;

/**
 * A reply of the SDK's HTTP client: the HTTP code and the data.
 */
public class Response<T> {
    private final int code;
    private final T date;

    public Response(int code, T date) {
        this.code = code;
        this.date = date;
    }

    public int getCode() {
        return code;
    }

    public T getDate() {
        return date;
    }
}
