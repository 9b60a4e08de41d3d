package com.bririvan.sdk.common.code;

/**
 * Why a channel's ad lost the app-level bidding.
 */
public enum DMAdBiddingCode {
    LOW_PRICE,
    OTHER
}
