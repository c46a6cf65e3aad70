/*
 * Extensions that load an image from any model Glide accepts into this AppCompatImageView through
 * GlideApp, which ties the request to the view's lifecycle. Each function builds one request
 * chain, optionally adding placeholders, a fixed size or bitmap transformations. Each ends with
 * into(this) and returns the target that holds the request.
 */
@file:JvmName("ImageViewGlideKt")

package me.charity.core.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import me.charity.core.GlideApp

fun AppCompatImageView.loadCircleCropWithPlaceholder(
    path: Any?,
    placeholder: Int
): ViewTarget<ImageView, Drawable> {
    // The placeholder covers three cases: while loading, after a failed load, and when path is
    // null. CircleCrop then crops the loaded result to a circle.
    return GlideApp.with(this)
        .load(path)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .transform(CircleCrop())
        .into(this)
}

fun AppCompatImageView.loadWithCallback(
    path: Any?,
    block: (() -> Unit)? = null
): ImageViewTarget<Drawable> {
    return GlideApp.with(this)
        .load(path)
        .into(object : ImageViewTarget<Drawable>(this) {
            // setResource may receive null as well as the loaded drawable, so block runs after
            // every call, not only after a successful load.
            override fun setResource(resource: Drawable?) {
                this@loadWithCallback.setImageDrawable(resource)
                block?.invoke()
            }
        })
}

fun AppCompatImageView.loadWithPlaceholder(
    path: Any?,
    placeholder: Int
): ViewTarget<ImageView, Drawable> {
    return GlideApp.with(this)
        .load(path)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .into(this)
}

fun AppCompatImageView.loadWithSize(
    path: Any?,
    targetWidth: Int,
    targetHeight: Int
): ViewTarget<ImageView, Drawable> {
    // override makes Glide decode at exactly targetWidth x targetHeight pixels, such as 200 x 100,
    // instead of using the view's measured size.
    return GlideApp.with(this)
        .load(path)
        .override(targetWidth, targetHeight)
        .into(this)
}

fun AppCompatImageView.loadWithTransformsAndPlaceholder(
    path: Any?,
    placeholder: Int,
    vararg transformer: Transformation<Bitmap>
): ViewTarget<ImageView, Drawable> {
    // Transformations are applied in the order passed, after the same placeholder setup as
    // loadWithPlaceholder.
    return GlideApp.with(this)
        .load(path)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .transform(*transformer)
        .into(this)
}

fun AppCompatImageView.loadCircle(
    path: Any?
): ViewTarget<ImageView, Drawable> {
    return GlideApp.with(this)
        .load(path)
        .transform(CircleCrop())
        .into(this)
}

fun AppCompatImageView.loadImage(
    path: Any?
): ViewTarget<ImageView, Drawable> {
    return GlideApp.with(this)
        .load(path)
        .into(this)
}

fun AppCompatImageView.loadWithTransforms(
    path: Any?,
    vararg transformer: Transformation<Bitmap>
): ViewTarget<ImageView, Drawable> {
    return GlideApp.with(this)
        .load(path)
        .transform(*transformer)
        .into(this)
}
