/*
 * Event object carrying a nullable JSON string, empty by default.
 */
package com.common.event

class AdRewardSendEvent(val json: String? = "")
