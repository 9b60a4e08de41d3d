package com.common.ext

/**
 * These are process-wide mutable lists with no synchronization, and every caller shares them.
 */
val recordedIds = mutableListOf<Int>()
val pendingIds = mutableListOf<Int>()
