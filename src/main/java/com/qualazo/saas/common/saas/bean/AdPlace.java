/*
 * Public-field model of an ad placement: its list of ad sources plus timing, caching,
 * impression-frequency and request-count settings. Callers assign the fields directly. toString
 * leaves out the impression fields and req_id.
 */
package com.qualazo.saas.common.saas.bean;

import java.util.List;

public class AdPlace {

    public List<AdSource> ad_sources;
    public int all_time = 30000;
    public int cache_time;
    public String place_id;
    public int impress_interval;
    public int impress_freq_hour;
    public int impress_freq_day;

    public int request_num = 1;

    public String req_id;

    @Override
    public String toString() {
        return "AdPlace{" +
                "ad_sources=" + ad_sources +
                ", all_time=" + all_time +
                ", cache_time=" + cache_time +
                ", place_id='" + place_id + '\'' +
                ", request_num=" + request_num +
                '}';
    }


}
