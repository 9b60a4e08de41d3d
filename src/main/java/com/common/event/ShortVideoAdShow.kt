/*
 * Mutable event holding an index and a nullable string, defaulting to 0 and empty.
 */
package com.common.event

class ShortVideoAdShow(var index: Int = 0, var s: String? = "")
