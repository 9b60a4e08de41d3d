package com.qualazo.saas.base.widget;

/**
 * One failed ad request, as reported: the ad source, its tag id, the error code and type, the message.
 */
public class ErrorInfo {
    public String adv_id;
    public String tagid;
    public int code;
    public int errorType;
    public String msg;
}
