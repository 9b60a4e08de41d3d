/*
 * An event object that carries a payment result as an integer error code.
 */
package com.common.event;

/**
 * 支付结果的事件
 */
public class EventPayResult {
    public int wx_error_code;

    public EventPayResult(int wx_error_code) {
        this.wx_error_code = wx_error_code;
    }
}
