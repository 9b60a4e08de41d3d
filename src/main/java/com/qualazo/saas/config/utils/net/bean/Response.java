package com.qualazo.saas.config.utils.net.bean;

/**
 * A reply of the SDK's HTTP client: the HTTP code and the data.
 */
public class Response<T> {
    private final int code;
    private final T data;

    public Response(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
