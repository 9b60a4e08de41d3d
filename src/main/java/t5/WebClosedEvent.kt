package t5

/**
 * Posted on the EventBus when a web page screen closes; [data] is what the page handed back.
 */
data class WebClosedEvent(val data: String)
