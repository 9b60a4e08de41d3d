package com.quabelio.qckj.yhcadapter.groMoreAdapter

// The YHC ad listener under the names the adapters use; each is listener.AdListener.
typealias AdEventListener = listener.AdListener
typealias NativeAdListener = listener.AdListener
