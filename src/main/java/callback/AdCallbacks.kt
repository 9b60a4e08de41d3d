package callback

// The ad callbacks under the names some callers import; each is the b6 class of the same job.
typealias AdCallback = b6.AdCallback
typealias InterstitialAdCallback = b6.InterstitialAdCallback
typealias RewardAdCallback = b6.RewardAdCallback
