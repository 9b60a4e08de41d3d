/*
 * Loads every image for the picker library through Glide. Each method builds one Glide request
 * from the given source, applies RequestOptions and loads into the given ImageView. Full images
 * use high priority and fitCenter so the whole picture fits inside the view. Thumbnails instead
 * use a square override with centerCrop and a placeholder so they fill grid cells evenly.
 */
package com.common.utils.photo

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine

class GlideImageEngine : ImageEngine {
    /**
     * Loads a drawable resource id at its natural size, since no override is set.
     */
    override fun loadDrawableImage(context: Context, imageView: ImageView, resId: Int) {
        Glide.with(context)
                .load(resId)
                .apply(
                        RequestOptions().priority(Priority.HIGH)
                                .fitCenter()
                ).into(imageView)
    }

    /**
     * asGif keeps the animation, and override decodes it to resizeX by resizeY pixels, for example
     * 540 by 960, before fitCenter scales it into the view.
     */
    override fun loadGifImage(
            context: Context,
            resizeX: Int,
            resizeY: Int,
            imageView: ImageView,
            uri: Uri
    ) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView)
    }

    /**
     * asBitmap decodes only a still frame, so GIF thumbnails do not animate; the placeholder shows
     * until the load finishes.
     */
    override fun loadGifThumbnail(
            context: Context,
            resize: Int,
            placeholder: Drawable,
            imageView: ImageView,
            uri: Uri
    ) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(
                        RequestOptions().override(resize, resize)
                                .placeholder(placeholder)
                                .centerCrop()
                ).into(imageView)
    }

    override fun loadImage(
            context: Context,
            resizeX: Int,
            resizeY: Int,
            imageView: ImageView,
            uri: Uri
    ) {

        Glide.with(context)
                .load(uri)
                .apply(
                        RequestOptions().override(resizeX, resizeY)
                                .priority(Priority.HIGH)
                                .fitCenter()
                ).into(imageView)
    }

    /**
     * Uses the application context, so the request follows the app's lifecycle rather than an
     * activity's; the square resize and centerCrop fill one grid cell.
     */
    override fun loadThumbnail(
            context: Context,
            resize: Int,
            placeholder: Drawable,
            imageView: ImageView,
            uri: Uri
    ) {

        Glide.with(context.applicationContext)
                .asBitmap()
                .load(uri)
                .apply(
                        RequestOptions().override(resize, resize)
                                .placeholder(placeholder)
                                .centerCrop()
                ).into(imageView)
    }

    override fun loadUriImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context)
                .load(uri)
                .apply(
                        RequestOptions().priority(Priority.HIGH)
                                .fitCenter()
                ).into(imageView)
    }

    override fun loadUrlImage(context: Context, imageView: ImageView, url: String) {
        Glide.with(context)
                .load(url)
                .apply(
                        RequestOptions().priority(Priority.HIGH)
                                .fitCenter()
                ).into(imageView)
    }

    /**
     * Returns true because loadGifImage decodes with asGif.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
