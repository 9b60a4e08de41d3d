/*
 * Wraps a nullable EGLContext; equality compares the wrapped native object.
 */
package graphics.gl

import android.opengl.EGLContext

data class EglContextHandle(
    val nativeContext: EGLContext?
) {
    override fun toString(): String = "EglContext(native=$nativeContext)"
}
