/*
 * Wraps a nullable EGLDisplay; equality compares the wrapped native object.
 */
package graphics.gl

import android.opengl.EGLDisplay

data class EglDisplayHandle(
    val nativeDisplay: EGLDisplay?
) {
    override fun toString(): String = "EglDisplay(native=$nativeDisplay)"
}
