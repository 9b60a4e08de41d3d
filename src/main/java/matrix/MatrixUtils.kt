/*
 * Checks that a FloatArray holds exactly 16 values, as a 4x4 matrix needs. validateMatrix returns
 * the same array so it can be chained, and any other length throws RuntimeException.
 */
package matrix

import graphics.gl.GlUtils

internal object MatrixUtils {

    @JvmStatic
    fun FloatArray.validateMatrix(): FloatArray {
        checkMatrixLength(this)
        return this
    }

    @JvmStatic
    fun checkMatrixLength(matrix: FloatArray) {
        if (matrix.size != 16) throw RuntimeException("Need a 16 values matrix.")
    }
}
