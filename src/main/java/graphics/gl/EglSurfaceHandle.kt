/*
 * Wraps a nullable EGLSurface; equality compares the wrapped native object.
 */
package graphics.gl

import android.opengl.EGLSurface

data class EglSurfaceHandle(
    val nativeSurface: EGLSurface?
) {
    override fun toString(): String = "EglSurface(native=$nativeSurface)"
}
