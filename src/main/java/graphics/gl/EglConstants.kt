/*
 * Exposes EGL14 and EGLExt attribute and status values under camelCase names. It also wraps the
 * no-context, no-display and no-surface sentinels in the handle classes, so they compare with
 * other handles by data-class equality.
 */
package graphics.gl

import android.opengl.EGL14
import android.opengl.EGLExt

object EglConstants {
    val eglAlphaSize = EGL14.EGL_ALPHA_SIZE
    val eglBlueSize = EGL14.EGL_BLUE_SIZE
    val eglContextClientVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION
    val eglDraw = EGL14.EGL_DRAW
    val eglGreenSize = EGL14.EGL_GREEN_SIZE
    val eglHeight = EGL14.EGL_HEIGHT
    val eglNone = EGL14.EGL_NONE
    val eglOpenglEs2Bit = EGL14.EGL_OPENGL_ES2_BIT
    val eglOpenglEs3BitKhr = EGLExt.EGL_OPENGL_ES3_BIT_KHR
    val eglPbufferBit = EGL14.EGL_PBUFFER_BIT
    val eglRead = EGL14.EGL_READ
    val eglRedSize = EGL14.EGL_RED_SIZE
    val eglRenderableType = EGL14.EGL_RENDERABLE_TYPE
    val eglSuccess = EGL14.EGL_SUCCESS
    val eglSurfaceType = EGL14.EGL_SURFACE_TYPE
    val eglWidth = EGL14.EGL_WIDTH
    val eglWindowBit = EGL14.EGL_WINDOW_BIT
    /**
     * Each sentinel handle is built once, when the object is first accessed.
     */
    val noContext = EglContextHandle(EGL14.EGL_NO_CONTEXT)
    val noDisplay = EglDisplayHandle(EGL14.EGL_NO_DISPLAY)
    val noSurface = EglSurfaceHandle(EGL14.EGL_NO_SURFACE)
}
