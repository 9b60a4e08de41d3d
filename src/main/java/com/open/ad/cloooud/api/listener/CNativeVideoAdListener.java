package com.open.ad.cloooud.api.listener;

import com.open.ad.cloooud.api.CNativeVideoResponse;

import java.util.ArrayList;

/**
 * Outcome of an own-network native video load: the ads, or the failure.
 */
public interface CNativeVideoAdListener {
    void onAdFailed(String msg);

    void onAdReady(ArrayList<CNativeVideoResponse> adList);
}
