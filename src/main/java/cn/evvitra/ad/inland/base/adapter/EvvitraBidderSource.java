package cn.evvitra.ad.inland.base.adapter;

/**
 * The other side of a bid: who won or lost, and at what price.
 */
public class EvvitraBidderSource {
    private String brandName;
    private double price;

    public EvvitraBidderSource() {
    }

    public EvvitraBidderSource(String brandName, double price) {
        this.brandName = brandName;
        this.price = price;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getPrice() {
        return price;
    }
}
