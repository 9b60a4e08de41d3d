/*
 * Mutable holder that pairs a current price with a map from price to the interstitial ads at that
 * price, using plain getters and setters.
 */
package ad.core;

import com.open.ad.polyunion.PolyUnionInterstitialAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PriceBids
{

	public float price = 0.0f; // 当前价格
	public ConcurrentHashMap<Float, List<PolyUnionInterstitialAd>> bidsByPrice;

	public Float getPrice()
	{
		return price;
	}

	public void setPrice(Float price)
	{
		this.price = price;
	}

	public void setBidsByPrice(ConcurrentHashMap<Float, List<PolyUnionInterstitialAd>> bidsByPrice)
	{
		this.bidsByPrice = bidsByPrice;
	}

	public ConcurrentHashMap<Float, List<PolyUnionInterstitialAd>> getBidsByPrice()
	{
		return bidsByPrice;
	}
}
