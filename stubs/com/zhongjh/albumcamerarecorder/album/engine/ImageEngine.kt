// Stands in for AlbumCameraRecorder's com.zhongjh.albumcamerarecorder.album.engine.ImageEngine (zhongjhATC, not
// served by any registry here): how the picker loads pictures. The stand-in picker shows no grid of its own, so
// it keeps the engine but draws nothing with it.
package com.zhongjh.albumcamerarecorder.album.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri)
    fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri)
    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
    fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
    fun loadUrlImage(context: Context, imageView: ImageView, url: String)
    fun loadUriImage(context: Context, imageView: ImageView, uri: Uri)
    fun loadDrawableImage(context: Context, imageView: ImageView, resId: Int)
    fun supportAnimatedGif(): Boolean
}
