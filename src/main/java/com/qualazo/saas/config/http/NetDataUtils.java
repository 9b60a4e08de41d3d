/*
 * Turns a server response string into a JSONObject. It returns null rather than throwing when the
 * text is empty, is the literal "null" or does not parse as a JSON object.
 */
package com.qualazo.saas.config.http;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 对服务器返回的一些数据做一些必要的处理
 *
 */

public class NetDataUtils {

    /**
     * 将响应字符串解析为JSONObject
     * @param responseData 返回的响应数据
     * @return 解析得到的JSONObject，输入为空、为"null"或解析失败时返回null
     */
    public static JSONObject parseResponseNew(String responseData) {

        try {
            //判断输入是否为空
            if (TextUtils.isEmpty(responseData)) {
                return null;
            }

            //判断是否可解析为json字符串
            if (!TextUtils.isEmpty(responseData) && (! "null".equals(responseData))) {
                // Example: "{}" gives an empty object. "[1]" or "abc" throw JSONException, which
                // is printed, and the method then returns null.
                return new JSONObject(responseData);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }
}
