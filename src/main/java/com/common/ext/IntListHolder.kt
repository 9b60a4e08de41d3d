/*
 * Two top-level mutable integer lists that any code in the module can change.
 */
package com.common.ext

val chapingTimes = mutableListOf<Int>()
val jiChapingTimes = mutableListOf<Int>()
