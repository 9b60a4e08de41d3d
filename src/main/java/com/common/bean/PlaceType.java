package com.common.bean;

/**
 * Constant order sets each ordinal, so append new types at the end.
 */
public enum PlaceType {
    SPREAD,//开屏
    BANNER,
    INTERSTITIAL,//插屏
    REWARD_VIDEO,//激励视频
    NATIVE//信息流
}
