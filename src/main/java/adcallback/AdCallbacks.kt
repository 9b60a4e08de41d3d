package adcallback

// The ad callbacks under the names some callers import; each is the b6 class of the same job.
typealias AdCallback = b6.AdCallback
typealias SplashAdCallback = b6.SplashAdListener
typealias SplashAdListener = b6.SplashAdListener
