package app.databinding.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_hu.R

/**
 * This class contains binding adapters for views.
 */
object ProductBindingAdapters {
    @BindingAdapter("additionalServiceInfoIconColor")
    @JvmStatic
    fun bindAdditionalServiceIconColor(
        imageView: ImageView,
        enabled: Boolean
    ) {
        // The icon gets both the enabled state and a tint; when disabled, it is tinted with the
        // disabled grey.
        imageView.setEnabledState(enabled)
        imageView.setColorFilter(
            ResourcesCompat.getColor(
                imageView.resources,
                if (enabled) R.color.darkGrey else R.color.disabled_grey,
                null
            )
        )
    }

    @BindingAdapter("additionalServiceNameColor")
    @JvmStatic
    fun bindAdditionalServiceNameColor(
        textView: TextView,
        enabled: Boolean
    ) {
        // Only the colour changes here; the text view's enabled state is left as it is.
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (enabled) R.color.midGrey else R.color.disabled_grey
            )
        )
    }

    @BindingAdapter("additionalServicePriceColor")
    @JvmStatic
    fun bindAdditionalServicePriceColor(
        textView: TextView,
        enabled: Boolean
    ) {
        // Price uses its own blue pair rather than the grey pair used for the name and icon.
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (enabled) R.color.midBlue else R.color.disabled_midBlue
                )
        )
    }


    /**
     * Binds additional service names.
     * @param view A [TextView] to be visualized.
     * @param list A list of [ProductItem] that contains service names.
     */
    @BindingAdapter("additionalServices")
    @JvmStatic
    fun bindAdditionalServices(
        view: TextView,
        list: List<ProductItem>?
    ) {
        // The null-or-empty check decides visibility. The ?: fallback only satisfies the non-null
        // parameter type.
        if (CollectionUtils.isNotEmpty(list)) {
            view.show()
            view.text = TextFormatUtils.formatServiceNames(list ?: emptyList())
        } else {
            view.hide()
        }
    }

    /**
     * Binds available since date on top badge.
     * @param textView TextView for which text should be set.
     * @param date A string representing available since date.
     */
    @BindingAdapter("availableSinceDate")
    @JvmStatic
    fun bindAvailableSinceDate(
        textView: TextView,
        date: String?
    ) {
        // A null or empty date leaves the previous text, so a recycled badge can keep an older
        // date.
        if (TextFormatUtils.isNullOrEmpty(date)) {
            return
        }
        textView.text =
            textView.context.getString(R.string.productdetail_onsale_label, date)
    }

    /**
     * Sets proper text to coming soon badge.
     * @param textView TextView for which text should be set.
     * @param date A string for which coming soon text should be set.
     */
    @BindingAdapter("comingSoonProduct")
    @JvmStatic
    fun bindComingSoonProduct(
        textView: TextView,
        date: String?
    ) {
        // Same rule as availableSinceDate: with no date the text is not touched.
        if (TextFormatUtils.isNullOrEmpty(date)) {
            return
        }
        textView.text =
            textView.context.getString(R.string.productdetail_comingsoon_label, date)
    }

    /**
     * Changes visibility of given [View] according to given string value.
     * If the string is null or empty given view should be hidden.
     * @param view A [View] whose visibility should be changed.
     * @param text A String deciding the visibility.
     */
    @BindingAdapter("topBadgeVisibility", "hasTopBadges")
    @JvmStatic
    fun bindTopBadgeVisibility(view: View, text: String?, hasTopBadges: Boolean) {
        // When other top badges exist, INVISIBLE keeps this badge's space so the row keeps its
        // layout. Otherwise GONE collapses it. For example, empty text with hasTopBadges true
        // gives INVISIBLE.
        val hiddenVisibility = if (hasTopBadges) View.INVISIBLE else View.GONE
        view.visibility = if (TextFormatUtils.isNotNullOrEmpty(text)) View.VISIBLE else hiddenVisibility
    }
}
