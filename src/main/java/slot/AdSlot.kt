package slot

/**
 * A YHC ad request: the placement id and how many ads are wanted.
 */
data class AdSlot(val posId: String, val count: Int = 1)
