package app.databinding.adapters

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import de.lorbevik.business.android.aldi_at_ahead.di.GlideUtil
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations.popIn
import de.lorbevik.business.android.aldi_hu.R
import app.rating.StarRatings.StarState

object ImageBindingAdapters {
    /**
     * Animates AppCompatImageView's visibility.
     * @param view [AppCompatImageView] to be animated.
     * @param visible A boolean to represent animation state.
     */
    @BindingAdapter("animatedVisibility")
    @JvmStatic
    fun bindAnimatedVisibility(
        view: AppCompatImageView,
        visible: Boolean
    ) {
        // Returns early when the view is already in the requested state, so the pop-in does not
        // replay on every rebind.
        if ((view.visibility == View.VISIBLE) == visible) {
            return
        }
        // Hidden uses GONE rather than INVISIBLE, so the view frees its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            popIn(view)
        }
    }

    /**
     * Sets passed bitmap of drawable resource on [ImageView].
     * @param imageView [ImageView] to be visualized.
     * @param resId An integer representing drawable resource.
     */
    @BindingAdapter("drawableResource")
    @JvmStatic
    fun bindDrawableResource(imageView: ImageView, @DrawableRes resId: Int) {
        // 0 is never a valid resource id; in that case the current image is kept.
        if (resId != 0) {
            imageView.setImageResource(resId)
        }
    }

    /**
     * Loads image into passed [ImageView] with passed url String.
     * @param view [ImageView] to be visualized.
     * @param url A String to load image from.
     */
    @BindingAdapter("center")
    @JvmStatic
    fun bindCenter(view: ImageView, url: String?) {
        // A null url leaves the previous image, so a recycled view may still show an earlier
        // picture.
        if (url == null) {
            return
        }
        ImageUtils.loadImageNoFade(view, url)
    }

    /**
     * Loads the product's badge image into passed [ImageView]; a product without a badge leaves
     * the view as it is.
     * @param view [ImageView] to be visualized.
     * @param url A String to load the badge from.
     */
    @BindingAdapter("badgeImage")
    @JvmStatic
    fun setBadgeImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        ImageUtils.loadImageNoFade(view, url)
    }

    /**
     * Loads center-cropped image into passed [ImageView] with passed url String.
     * @param view [ImageView] to be visualized.
     * @param url A String to load image from.
     */
    @BindingAdapter("centerCrop")
    @JvmStatic
    fun bindCenterCrop(view: ImageView, url: String?) {
        if (url == null) {
            return
        }
        ImageUtils.loadImage(view, url)
    }

    /**
     * Loads rounded image into passed [ImageView] with passed url String.
     * @param view [ImageView] to be visualized.
     * @param url A String to load image from.
     */
    @BindingAdapter("roundedImage")
    @JvmStatic
    fun bindRoundedImage(view: ImageView, url: String?) {
        // Unlike the other url adapters there is no null check here, so a null url still starts a
        // request for this view.
        GlideUtil.withContext(view.context)
                .load(url)
                .apply(
                        RequestOptions.bitmapTransform(
                                RoundedCorners(Math.round(view.resources.getDimension(R.dimen.rlp_item_image_corner)))
                        )
                                .placeholder(R.drawable.ic_placeholder_no_image)
                                .error(R.drawable.ic_placeholder_no_image)
                )
                .into(view)
    }

    /**
     * Loads fitXY image into passed [ImageView] with passed url String.
     * @param view [ImageView] to be visualized.
     * @param url A String to load image from.
     */
    @BindingAdapter("fitXY")
    @JvmStatic
    fun bindFitXY(view: ImageView, url: String?) {
        if (url == null) {
            return
        }
        ImageUtils.loadImageDefault(view, url)
    }

    /**
     * Sets star filling image on passed [ImageView].
     * @param view [ImageView] to be visualized.
     * @param state A [StarState] to decide rating star image state
     */
    @BindingAdapter("star_filling")
    @JvmStatic
    fun bindStarFilling(view: ImageView, state: StarState?) {
        // A null state leaves the current drawable unchanged.
        if (state == null) {
            return
        }
        when (state) {
            StarState.EMPTY -> view.setImageResource(R.drawable.ic_star_empty)
            // half-filled star drawable
            StarState.HALF -> view.setImageResource(2131231333)
            StarState.FULL -> view.setImageResource(R.drawable.ic_star_filled)
            else -> view.setImageResource(R.drawable.ic_star_empty)
        }
    }
}
