/*
 * Carries one flag, isLoop, which is true unless the caller passes false.
 */
package com.common.bean

class RedEnvelopeLoop(val isLoop: Boolean = true)
