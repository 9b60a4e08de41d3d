package click

/**
 * Told when the user taps an ad view.
 */
fun interface AdClickCallback {
    fun onClick()
}
