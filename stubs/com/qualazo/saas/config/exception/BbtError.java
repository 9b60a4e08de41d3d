// Stand-in for the SaaS ad SDK (com.qualazo.saas.config.exception.BbtError): an error, with a code of ErrorCodeConstant.
package com.qualazo.saas.config.exception;

public class BbtError {
    private final int code;
    private final String msg;

    public BbtError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
