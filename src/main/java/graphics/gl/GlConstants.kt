/*
 * Collects GLES constants under camelCase names. Most are converted to UInt, but the filter modes
 * linear and nearest become Float, while clampToEdge, one, zero and viewport stay Int, so callers
 * must use the matching type.
 */
package graphics.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES31
import android.os.Build
import androidx.annotation.RequiresApi

object GlConstants {
    val clampToEdge = GLES20.GL_CLAMP_TO_EDGE
    val colorAttachment0 = GLES20.GL_COLOR_ATTACHMENT0.toUInt()
    val compileStatus = GLES20.GL_COMPILE_STATUS.toUInt()
    val framebuffer = GLES20.GL_FRAMEBUFFER.toUInt()
    val framebufferComplete = GLES20.GL_FRAMEBUFFER_COMPLETE.toUInt()
    /**
     * RequiresApi makes lint flag uses of this value below API 21, where GLES31 is not available.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    val shaderStorageBuffer = GLES31.GL_SHADER_STORAGE_BUFFER.toUInt()
    val fragmentShader = GLES20.GL_FRAGMENT_SHADER.toUInt()
    val glFloat = GLES20.GL_FLOAT.toUInt()
    val linear = GLES20.GL_LINEAR.toFloat()
    val linkStatus = GLES20.GL_LINK_STATUS.toUInt()
    val nearest = GLES20.GL_NEAREST.toFloat()
    /**
     * one, zero and viewport stay Int, unlike the UInt values around them.
     */
    val one = GLES20.GL_ONE
    val rgba = GLES20.GL_RGBA.toUInt()
    val texture0 = GLES20.GL_TEXTURE0.toUInt()
    val textureExternalOes = GLES11Ext.GL_TEXTURE_EXTERNAL_OES.toUInt()
    val textureMagFilter = GLES20.GL_TEXTURE_MAG_FILTER.toUInt()
    val textureMinFilter = GLES20.GL_TEXTURE_MIN_FILTER.toUInt()
    val textureWrapS = GLES20.GL_TEXTURE_WRAP_S.toUInt()
    val textureWrapT = GLES20.GL_TEXTURE_WRAP_T.toUInt()
    val triangleFan = GLES20.GL_TRIANGLE_FAN.toUInt()
    val triangleStrip = GLES20.GL_TRIANGLE_STRIP.toUInt()
    val triangles = GLES20.GL_TRIANGLES.toUInt()
    val unsignedByte = GLES20.GL_UNSIGNED_BYTE.toUInt()
    val vertexShader = GLES20.GL_VERTEX_SHADER.toUInt()
    val viewport = GLES20.GL_VIEWPORT
    val zero = GLES20.GL_ZERO
}
