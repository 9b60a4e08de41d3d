/*
 * Event object that carries one non-null code string.
 */
package com.common.event

class WxLoginCallbackBean(val code: String)
