/*
 * Reads a reward video request's payload, returning an empty string when the request is null or
 * getRequestData throws, after logging the exception.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public final class RewardVideoUtil {

    public static String getRequestData(RewardVideoRequest request) {
        if (request != null) {
            try {
                return request.getRequestData();
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().logCatchException(e);
            }
        }
        return "";
    }
}
