package ads

// The interstitial callback under the name some callers import; it is the b6 class of the same job.
typealias InterstitialAdCallback = b6.InterstitialAdCallback

// The placement helper under the name some callers import; it is adconfig.AdPlacementHelper.
typealias AdPlacementHelper = adconfig.AdPlacementHelper
