/*
 * Holds shared-preference key strings and ad place id strings in one object, with the ids grouped
 * by ad format: splash, banner, interstitial, reward video and native. Every member is a var, so
 * any caller can replace a value at runtime.
 */
package com.common.bean

/**
 * 广告位id
 */
 object PlaceIdConstants {

     var SP_KEY_LAST_INIT_DATE = "ad_place_init_data"
     /**
      * This key and the next start with an underscore, unlike the date key above.
      */
     var SP_KEY_REQUEST_TIMES = "_request_times"
     var SP_KEY_LAST_REQUEST_TIME = "_last_request_time"


     /*开屏广告id*/
     var PLACE_ID_SPREAD_NORMAL= "103562186"

    /*banner广告id*/
    var PLACE_ID_BANNER_NORMAL= "103585013"
    var PLACE_ID_BANNER_GDT= "103584044"
    var PLACE_ID_BANNER_CSJ= "103583850"
    /**
     * The BK id repeats the NORMAL id here, and the same holds in the interstitial, reward video
     * and native groups.
     */
    var PLACE_ID_BANNER_BK= "103585013"

    /*插屏广告id*/
    var PLACE_ID_INTERSTITIAL_NORMAL="103561993"
    var PLACE_ID_INTERSTITIAL_GDT="103562187"
    var PLACE_ID_INTERSTITIAL_CSJ="103563311"
    var PLACE_ID_INTERSTITIAL_BK="103561993"

    /*激励视频广告id*/
    var PLACE_ID_REWARD_VIDEO_NORMAL="103561894"
    var PLACE_ID_REWARD_VIDEO_GDT="103562276"
    var PLACE_ID_REWARD_VIDEO_CSJ="103562376"
    var PLACE_ID_REWARD_VIDEO_BK="103561894"

    /*信息流广告id*/
    var PLACE_ID_NATIVE_NORMAL="103563703"
    var PLACE_ID_NATIVE_GDT="103563041"
    var PLACE_ID_NATIVE_CSJ="103561895"
    var PLACE_ID_NATIVE_BK="103563703"

}
