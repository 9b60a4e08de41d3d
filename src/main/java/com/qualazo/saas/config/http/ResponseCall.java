/*
 * Delivers HTTP results to a listener on the main thread. The constructor builds a Handler on the
 * main looper of the context stored by setContext, and doSuccess, doFail and doJump post a Message
 * whose what code is 0, 1 or 302 for handleMessage to dispatch. setContext must be called before
 * construction. Without a context or a listener no Handler exists, and all three posts are
 * dropped. T is not tied to the listener type, so callers must pass the type each handler casts
 * to.
 */
package com.qualazo.saas.config.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 代理类 <br>
 * 将接口回调切换到主线程执行
 *
 */

public class ResponseCall<T> {

    /**
     * handler
     */
    Handler mHandler;
    /**
     * Static, so the one setContext call in ConfigLib.initConfig serves every instance.
     */
    private static Context sContext;

    public ResponseCall(final HttpCallbackStringListener listener) {
        if (sContext != null && listener != null) {
            Looper mainLooper = sContext.getMainLooper();
            mHandler = new Handler(mainLooper){

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0:
                            // toString requires a non-null response; a String passes through
                            // unchanged.
                            listener.onSuccess(msg.obj.toString());
                            break;
                        case 302:
                            listener.onJump(msg.obj.toString());
                            break;
                        case 1:
                            listener.onError((Exception) msg.obj);
                            break;
                    }
                }
            };
        }
    }

    public ResponseCall(final HttpCallbackBytesListener listener) {
        if (sContext != null && listener != null) {
            Looper mainLooper = sContext.getMainLooper();
            mHandler = new Handler(mainLooper){

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // No 302 case here, so doJump on a bytes-backed instance is received and
                    // ignored.
                    switch (msg.what) {
                        case 0:
                            // The cast needs T to be byte[] at the call site; anything else throws
                            // on the main thread.
                            listener.onSuccess((byte[]) msg.obj);
                            break;
                        case 1:
                            listener.onError((Exception) msg.obj);
                            break;
                    }
                }
            };
        }
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    /**
     * 接口调用失败的回调
     * @param e 接口失败抛出的异常
     */
    public void doFail(Exception e) {
        // what=1 routes to onError on the main thread; the exception travels as the message
        // object.
        Message m = Message.obtain();
        m.obj = e;
        m.what = 1;
        if (mHandler != null) {
            mHandler.sendMessage(m);
        }
    }

    /**
     * 接口调用跳转的回调
     * @param url 接口跳转的Url
     */
    public void doJump(T url) {
        Message m = Message.obtain();
        m.obj = url;
        m.what = 302;
        if (mHandler != null) {
            mHandler.sendMessage(m);
        }
    }

    /**
     * 接口调用成功后的回调
     * @param response 接口返回的responseBean
     */
    public void doSuccess(T response) {
        Message m = Message.obtain();
        m.obj = response;
        m.what = 0;
        if (mHandler != null) {
            mHandler.sendMessage(m);
        }
    }
}
