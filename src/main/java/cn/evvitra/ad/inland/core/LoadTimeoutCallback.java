package cn.evvitra.ad.inland.core;

public interface LoadTimeoutCallback {
    void onTimeout();
}
