/*
 * Wraps Glide to load drawable resources, URLs and avatar paths into image views. Each method
 * builds a RequestOptions and applies it to a Glide request bound to the view, or to the view's
 * context in loadResource. It then starts the load with into(), which also cancels any earlier
 * request on that view. The two avatar loaders show a default drawable while loading, on failure
 * and when the path is null.
 */
package com.common.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.common.R
import com.common.ext.DimensUtils
import com.common.widget.XCRoundRectImageView

class ImageLoader {

    companion object {
        fun loadResource(
            res: Int,
            imageView: ImageView,
            isCircle: Boolean = false
        ) {
            // Glide.with(context) ties the request to the context's lifecycle rather than to the
            // view's.
            var builder: RequestBuilder<Drawable> =
                Glide.with(imageView.context).load(res)

            val options: RequestOptions = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)

            if (isCircle) options.circleCrop()

            builder.apply(options).into(imageView)
        }

        /**
         * The suppression covers option calls whose returned value is ignored; those calls change
         * the options object in place, so their effect is kept.
         */
        @SuppressLint("CheckResult")
        fun loadImage(
            url: String?,
            imageView: ImageView,
            @DrawableRes placeholder: Int? = null,
            @DrawableRes error: Int? = null,
            isCircle: Boolean = false,
        ) {
            var builder: RequestBuilder<Drawable> =
                Glide.with(imageView).load(url)
            val options: RequestOptions = RequestOptions()

            // A null placeholder or error id leaves that option unset, so nothing is shown for
            // that state.
            if (placeholder != null) options.placeholder(placeholder)
            if (error != null) options.error(error)

            // ALL caches both the original data and the transformed result on disk.
            options.diskCacheStrategy(DiskCacheStrategy.ALL)

            if (isCircle) options.circleCrop()

            builder.apply(options).into(imageView)
        }

        fun loadAvatar(
            imageView: XCRoundRectImageView,
            path: String?,
            isHead: Boolean
        ) {
            val defaultAvatar =
                if (isHead) R.drawable.icon_default_heading else R.drawable.icon_default_heading_round
            // fallback covers a null path and error covers a failed load; override asks for a 52
            // dp by 52 dp result whatever the view's measured size.
            var options =
                RequestOptions().placeholder(defaultAvatar).error(defaultAvatar)
                    .fallback(defaultAvatar).override(
                        DimensUtils.dp(52),
                        DimensUtils.dp(52)
                    )
            Glide.with(imageView).load(path)
                .apply(options).into(imageView)
        }

        fun loadCircleAvatar(
            imageView: ImageView,
            path: String?
        ) {
            val defaultAvatar = R.drawable.icon_default_heading
            // Same defaults as loadAvatar, but with a circle crop and no size override, so the
            // view's own size sets the decode size.
            var options =
                (RequestOptions().placeholder(defaultAvatar).error(defaultAvatar)
                    .fallback(defaultAvatar).circleCrop())
            Glide.with(imageView).load(path)
                .apply(options).into(imageView)
        }
    }
}
