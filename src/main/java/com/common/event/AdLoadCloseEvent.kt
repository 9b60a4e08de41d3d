/*
 * Event object carrying whether an ad load succeeded, true by default.
 */
package com.common.event

class AdLoadCloseEvent(val isLoadSuccess: Boolean = true)
