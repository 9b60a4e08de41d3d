/*
 * Carries a nullable raw JSON string as its only payload.
 */
package com.common.bean

class NativeArrivedEvent(val json: String?)
