// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.BiddingListener): whether a bidding result was taken.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> extra);
}
