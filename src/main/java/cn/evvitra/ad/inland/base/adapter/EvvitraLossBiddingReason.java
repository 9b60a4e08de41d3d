package cn.evvitra.ad.inland.base.adapter;

public class EvvitraLossBiddingReason {
    private int biddingPrice;
    private EvvitraLossReason evvitraLossReason;
    private String brandName;

    public int getBiddingPrice() {
        return biddingPrice;
    }

    public void setBiddingPrice(int biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public EvvitraLossReason getEvvitraLossReason() {
        return evvitraLossReason;
    }

    public void setEvvitraLossReason(EvvitraLossReason evvitraLossReason) {
        this.evvitraLossReason = evvitraLossReason;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
