package callback

// The YHC init and batch listeners under the names some callers import.
typealias AdReporter = InitCallback
typealias BatchAdListener = listener.AdListener
