package cn.evvitra.ad.inland.base.adapter;

public enum EvvitraLossReason {
    BidFailure,
    NoAd,
    Timeout,
    Other
}
