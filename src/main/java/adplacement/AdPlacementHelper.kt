package adplacement

// The placement helper under the name some callers import; it is adconfig.AdPlacementHelper.
typealias AdPlacementHelper = adconfig.AdPlacementHelper
