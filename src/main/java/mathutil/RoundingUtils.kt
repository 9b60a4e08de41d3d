/*
 * Rounds a Float to the nearest Int, with halves going up (2.5f gives 3), and rejects NaN.
 */
package mathutil

internal object RoundingUtils {

    @JvmStatic
    fun Float.roundFloat(): Int {
        if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return Math.round(this)
    }
}
