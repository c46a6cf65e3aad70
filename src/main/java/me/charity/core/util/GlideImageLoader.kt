/*
 * Runs Glide requests for common image-loading needs. Some load into an AppCompatImageView with
 * fixed sizes, placeholders or no disk cache. Others preload, send a bitmap to the caller's
 * target, or block until a Drawable or Bitmap is ready. The two private targets set the view's
 * layout params from the decoded bitmap's aspect ratio, then show it through loadImage. The
 * blocking loaders wait on Glide's future with get(). They return null if the load fails or the
 * thread is interrupted.
 */
package me.charity.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import me.charity.core.GlideApp
import me.charity.core.extensions.loadImage
import java.util.concurrent.ExecutionException

object GlideImageLoader {

    // Fixes the view's width and scales its height by the bitmap's aspect ratio
    private class FitWidthTarget(private val targetWidth: Int, private val imageView: AppCompatImageView) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val imageWidth = resource.width
            val imageHeight = resource.height
            // Integer math, multiplying before dividing. A 400x300 bitmap with targetWidth 200
            // gives 300*200/400 = 150.
            val targetHeight = imageHeight * targetWidth / imageWidth
            val layoutParams = imageView.layoutParams
            layoutParams.height = targetHeight
            layoutParams.width = targetWidth
            imageView.loadImage(resource)
        }

        /**
         * Nothing is undone when Glide clears the load, so the view keeps what loadImage set.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    // Fixes the view's height and scales its width by the bitmap's aspect ratio
    private class FitHeightTarget(private val targetHeight: Int, private val imageView: AppCompatImageView) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val imageWidth = resource.width
            val imageHeight = resource.height
            // A 400x300 bitmap with targetHeight 150 gives 150*400/300 = 200.
            val targetWidth = targetHeight * imageWidth / imageHeight
            val layoutParams = imageView.layoutParams
            layoutParams.height = targetHeight
            layoutParams.width = targetWidth
            imageView.loadImage(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * asBitmap hands the decoded Bitmap to the target, not to the view. The view's size changes
     * only when the load succeeds.
     */
    fun loadFitHeight(url: Any?, @Px targetHeight: Int, imageView: AppCompatImageView) {
        GlideApp
            .with(imageView)
            .asBitmap()
            .load(url)
            .into(FitHeightTarget(targetHeight, imageView))
    }

    fun loadFitWidth(url: Any?, @Px targetWidth: Int, imageView: AppCompatImageView) {
        GlideApp
            .with(imageView)
            .asBitmap()
            .load(url)
            .into(FitWidthTarget(targetWidth, imageView))
    }

    /**
     * The parameters come as height then width, but override takes width then height.
     */
    fun loadResized(url: Any?, @Px height: Int, @Px width: Int, imageView: AppCompatImageView) {
        GlideApp
            .with(imageView)
            .load(url)
            .override(width, height)
            .into(imageView)
    }

    /**
     * defaultDrawable is a resource id. It is shown while loading, on error, and as the fallback
     * when url is null.
     */
    fun loadWithPlaceholder(
        url: Any?,
        defaultDrawable: Int,
        @Px height: Int, @Px width: Int,
        imageView: AppCompatImageView
    ) {
        GlideApp
            .with(imageView)
            .load(url)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .fallback(defaultDrawable)
            .override(width, height)
            .into(imageView)
    }

    /**
     * DiskCacheStrategy.NONE skips the disk cache only; the memory cache is still used.
     */
    fun loadWithoutCache(url: Any?, imageView: AppCompatImageView) {
        GlideApp
            .with(imageView)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    /**
     * The disk cache is off, so the preloaded image stays in memory only. A later load hits it
     * only if it uses the same size and options.
     */
    fun preload(context: Context, url: Any?, @Px height: Int, @Px width: Int) {
        GlideApp
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .preload(width, height)
    }

    /**
     * The caller's CustomTarget gets the decoded Bitmap. The request is tied to the lifecycle of
     * the context passed in.
     */
    fun loadInto(context: Context, url: Any?, customTarget: CustomTarget<Bitmap>) {
        GlideApp
            .with(context)
            .asBitmap()
            .load(url)
            .into(customTarget)
    }

    /**
     * submit() returns a future, and get() blocks the calling thread until the Drawable is ready.
     * Failures print a stack trace and fall through to null.
     */
    fun loadDrawable(context: Context, url: Any?): Drawable? {
        try {
            return Glide.with(context)
                .load(url)
                .submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return null
    }

    fun loadBitmap(context: Context, url: Any?): Bitmap? {
        try {
            return Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Glide scales the decoded bitmap to width x height before get() returns it.
     */
    fun loadBitmapResized(context: Context, url: Any?, width: Int, height: Int): Bitmap? {
        try {
            return Glide.with(context)
                .asBitmap()
                .load(url)
                .override(width, height)
                .submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return null
    }

}
