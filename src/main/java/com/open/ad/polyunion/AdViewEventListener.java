/*
 * Extends AdViewListener with a callback that delivers a waterfall candidate and its view holder,
 * plus a timeout getter.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.listener.AdViewListener;

import ad.core.AdViewHolder;

public interface AdViewEventListener extends AdViewListener {

    void onAdResult(AdWaterfall.AdCandidate info, AdViewHolder adView, String templateId, boolean isVideoNative, int requestType);
    long getTimeout();

}
