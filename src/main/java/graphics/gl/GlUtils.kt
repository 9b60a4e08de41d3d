/*
 * Thin wrappers over android.opengl helpers. copyMatrix returns an independent clone, setIdentity
 * overwrites a matrix starting at index 0, and the error helpers format GL error codes as text or
 * hex.
 */
package graphics.gl

import android.opengl.GLU
import android.opengl.Matrix

object GlUtils {
    fun copyMatrix(src: FloatArray): FloatArray {
        return src.clone()
    }

    fun setIdentity(target: FloatArray) {
        Matrix.setIdentityM(target, 0)
    }

    fun glErrorString(error: Int): String {
        return GLU.gluErrorString(error)
    }

    fun toHexString(value: Int): String {
        return Integer.toHexString(value)
    }
}
