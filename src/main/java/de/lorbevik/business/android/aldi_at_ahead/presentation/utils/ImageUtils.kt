/*
 * Loads remote images into the app's views with Glide, mostly through GlideUtil request managers.
 * Each loader applies a placeholder and error drawable plus its own scaling or transformation.
 * preloadImages starts one cache preload per URL through loadImageWithListener and joins them with
 * a shared atomic counter before notifying an OnAllLoadedListener. loadBitmapFromUrl does not use
 * Glide: it fetches and decodes a bitmap over an instrumented HttpURLConnection on the calling
 * thread. createCircleBitmap renders a drawable resource to a bitmap, and createDrawableTarget
 * wraps a view as a target for callers' own Glide requests.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import de.lorbevik.business.android.aldi_at_ahead.di.GlideUtil
import de.lorbevik.business.android.aldi_hu.R

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber
import com.bumptech.glide.request.transition.Transition

/**
 * Glide-based helpers for loading images into views.
 */
object ImageUtils {

    /**
     * Callback for preloadImages, invoked when the last counted load finishes, or immediately when
     * there is nothing to load.
     */
    interface OnAllLoadedListener {
        fun onAllLoaded()
    }


    /**
     * Renders the pin drawable at its intrinsic size onto an ARGB_8888 bitmap, so transparent
     * areas stay transparent. Without a context the bitmap is a single transparent pixel.
     */
    @JvmStatic
    fun createCircleBitmap(context: Context?, @DrawableRes imagePin: Int): Bitmap {
        // With no context the colour falls back to Color.TRANSPARENT, so the fallback oval is
        // invisible either way.
        val color = context?.getColor(android.R.color.transparent) ?: Color.TRANSPARENT
        val shape = ShapeDrawable(OvalShape())
        // The fallback oval gets a 1x1 intrinsic size because Bitmap.createBitmap rejects zero or
        // negative dimensions.
        shape.intrinsicWidth = 1
        shape.intrinsicHeight = 1
        shape.paint.setColor(color)
        // Both a null context and a null result from getDrawable fall back to the oval.
        val pinDrawable: Drawable = context?.let { ContextCompat.getDrawable(it, imagePin) } ?: shape
        val pinBitmap = Bitmap.createBitmap(pinDrawable.intrinsicWidth, pinDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val pinCanvas = Canvas(pinBitmap)
        // A drawable draws only inside its bounds, which start empty, so they must cover the whole
        // canvas.
        pinDrawable.setBounds(0, 0, pinCanvas.width, pinCanvas.height)
        pinDrawable.draw(pinCanvas)
        return pinBitmap
    }

    /**
     * Makes a blocking HTTP request on the calling thread, so it must run off the Android main
     * thread, which rejects network I/O. Any exception (a malformed URL, a non-HTTP connection
     * failing the cast, an I/O error) is logged and yields null, and decodeStream also yields null
     * for a body it cannot decode.
     */
    @JvmStatic
    fun loadBitmapFromUrl(url: String): Bitmap? {
        var conn: HttpURLConnection? = null
        return try {
            val bitmap = URL(url)
            // Firebase Performance wraps the connection so the request is recorded, and the cast
            // to HttpURLConnection happens afterwards.
            val url = FirebasePerfUrlConnection.instrument(bitmap.openConnection())
            conn = url as HttpURLConnection
            conn.doInput = true
            conn.connect()
            // use closes the stream after decoding, and finally releases the connection on both
            // success and failure.
            conn.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e, "Error in getting notification image: %s", e.localizedMessage)
            null
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * Starts a preload with no target view. DiskCacheStrategy.ALL keeps both the source data and
     * the decoded result on disk, and the listener receives the outcome. A null context skips the
     * request, and the listener is then never called.
     */
    private fun loadImageWithListener(context: Context?, urlList: String, listener: RequestListener<Drawable>) {
        context ?: return
        val options = RequestOptions().placeholder(R.drawable.ic_placeholder_no_image).error(R.drawable.ic_placeholder_no_image).diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context)
            .load(urlList)
            .apply(options)
            .listener(listener)
            .preload()
    }

    /**
     * Preloads every non-empty URL and calls the listener once the number of finished
     * loads (successful or failed) reaches the number of non-empty URLs; with none, at once.
     */
    @JvmStatic
    fun preloadImages(context: Context?, urlList: List<String>, listener: OnAllLoadedListener) {
        // A null context returns before the listener is notified at all.
        context ?: return
        val allLoaded = AtomicInteger()
        // Example: ["a", "", "b"] gives expected 2, so the second finished load triggers
        // onAllLoaded, whatever its order or outcome.
        val expected = urlList.count { !TextFormatUtils.isNullOrEmpty(it) }
        // With nothing to wait for, the listener is notified now, and the loop below starts no
        // loads.
        if (expected == 0) {
            listener.onAllLoaded()
        }

        urlList.forEach { imageUrl ->
            if (!TextFormatUtils.isNullOrEmpty(imageUrl)) {
                loadImageWithListener(
                    context,
                    imageUrl,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Failures count the same as successes, so one broken URL does not
                            // block the completion callback.
                            allLoaded.incrementAndGet()
                            if (allLoaded.get() == expected) {
                                listener.onAllLoaded()
                            }
                            // Returning false lets Glide continue with its normal handling of the
                            // result.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            allLoaded.incrementAndGet()
                            if (allLoaded.get() == expected) {
                                listener.onAllLoaded()
                            }
                            return false
                        }
                    },
                )
            }
        }
    }

    /**
     * Decodes as a Bitmap and center-crops it to fill the view. The no-image drawable is shown
     * while loading and on failure.
     */
    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String) {
        GlideUtil.withContext(view.context).asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .into(view)
    }

    /**
     * Switches visibility between the image and a separate placeholder view according to the
     * outcome. The no-image drawable also stands in inside imageView during loading.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, placeholderView: ImageView, imageUrl: String) {
        GlideUtil.withContext(imageView.context).load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    imageView.visibility = View.GONE
                    placeholderView.visibility = View.VISIBLE
                    // Returning false still lets Glide put the error drawable into imageView, even
                    // though that view is now hidden.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    placeholderView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    return false
                }
            })
            .apply(
                RequestOptions().placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .into(imageView)
    }

    /**
     * fitCenter scales the whole image to fit inside the view without cropping.
     */
    @JvmStatic
    fun loadImageNoFade(view: ImageView, imageUrl: String) {
        GlideUtil.withContext(view.context).load(imageUrl)
            .apply(
                RequestOptions().fitCenter()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .into(view)
    }

    /**
     * Serves the image only from Glide's caches and never reaches the network. A cache miss fails
     * and shows placeholderDrawable, and a null placeholderDrawable means nothing is shown in its
     * place.
     */
    @JvmStatic
    fun loadCachedImage(context: Context?, imageView: ImageView, imageUrl: String, placeholderDrawable: Drawable?) {
        context ?: return
        val requestOptions = RequestOptions()
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .centerCrop()
            .onlyRetrieveFromCache(true)

        Glide.with(context).asBitmap()
            .load(imageUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, placeholderImage: ImageView, url: String) {
        // The corner dimension is in pixels and is rounded to the nearest whole pixel, because
        // RoundedCorners takes an int radius.
        val cornerRadius = Math.round(imageView.resources.getDimension(R.dimen.rlp_item_image_corner))

        GlideUtil.withContext(imageView.context).load(url)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(cornerRadius))
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    imageView.visibility = View.GONE
                    placeholderImage.visibility = View.VISIBLE
                    return false
                }

                // Success changes no visibility, so both views keep whatever state they already
                // had.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Same request as loadImageNoFade, but built from the passed context rather than the view's
     * own.
     */
    @JvmStatic
    fun loadImageInContext(view: ImageView, imageUrl: String, context: Context) {
        GlideUtil.withContext(context).load(imageUrl)
            .apply(
                RequestOptions().fitCenter()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .into(view)
    }

    /**
     * The placeholder, the error drawable and the loaded resource all go straight into the view;
     * the override of onLoadCleared leaves the view untouched.
     */
    @JvmStatic
    fun createDrawableTarget(imageView: ImageView): CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
        // CustomTarget's no-argument constructor requests the original image size, so the drawable
        // is not sized to the view.
        override fun onLoadStarted(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            imageView.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap's
     * edges and stay visible. The slider uses its own placeholder drawable.
     */
    fun loadSliderImage(itemView: View, imageUrl: String, imageView: ImageView) {
        GlideUtil.withView(itemView).load(imageUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.placeholder_image_slider)
                    .error(R.drawable.placeholder_image_slider)
                    .transform(MultiTransformation(CenterCrop(),
                        RoundedCorners(Math.round(itemView.resources.getDimension(R.dimen.rlp_item_image_corner))))),
            )
            .into(imageView)
    }

    /**
     * Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its own pixel size
     * rather than the view's.
     */
    fun loadImageOriginalSize(view: ImageView, imageUrl: String) {
        GlideUtil.withContext(view.context).load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image)
                    .override(Int.MIN_VALUE),
            )
            .into(view)
    }

    /**
     * No scaling or transformation is set, so Glide chooses one from the ImageView's scale type.
     */
    fun loadImageDefault(view: ImageView, imageUrl: String) {
        GlideUtil.withContext(view.context).load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image),
            )
            .into(view)
    }
}
