package listener

// The YHC ad listener under the names some callers import; each is listener.AdListener.
typealias AdData = AdListener
typealias AdLoader = AdListener
typealias SplashAdListener = AdListener
typealias InterstitialEventListener = AdListener
