/*
 * A custom ConstraintLayout that shows a tile filled from a ClickableTile model: an image, an
 * optional title band, an optional price badge in a plain or discounted form, and a call-to-action
 * button. Construction inflates the layout under AppTheme and caches its child views, so setModel
 * can be called once or many times on the same view. setListener may be called before or after
 * setModel, and the one listener receives clicks from both the tile and its button. Each model
 * color is applied only when DrawableUtils.isValidHexColor accepts it; otherwise a resource
 * default is used.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import app.tiles.ClickableTile
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils
import de.lorbevik.business.android.aldi_hu.R

class HeroTile : ConstraintLayout {
    /**
     * Assigned in initBinding during construction, before any bind method can run; every bind
     * method reads views through it.
     */
    private lateinit var binding: Views
    /**
     * Left uninitialized until setListener is called; both click handlers check isInitialized, so
     * clicks before that are ignored.
     */
    private lateinit var listener: View.OnClickListener
    /**
     * The badge title's original size in pixels, captured right after inflation so a later bind
     * can undo the 10dp shrink applied for long titles.
     */
    private var badgeTitleTextSize = 0f

    /**
     * Delegates with defStyle 0; with no single-argument constructor, the view must be created
     * with attrs, as XML inflation does.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initBinding()
    }

    private fun initBinding() {
        // Inflating through a clone bound to this wrapper resolves the layout's theme attributes
        // against AppTheme, whatever the theme of the host context.
        val contextWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(context).cloneInContext(
            contextWrapper
        )
        // With attachToRoot true, the layout's views become children of this tile, so Views can
        // find them starting from this.
        layoutInflater.inflate(R.layout.view_hero_tile, this, true)
        binding = Views(this)
        // TextView.textSize is in pixels, which is why the restore in bindPriceDetails uses
        // COMPLEX_UNIT_PX.
        badgeTitleTextSize = binding.badgeTitle.textSize
        binding.heroTileContainer.setOnClickListener { view: View? ->
            onTileClick(
                this, view
            )
        }
        // The container and the button forward to the same listener, passing the view that was
        // clicked, so the listener can tell them apart by that argument.
        binding.heroTileButton.setOnClickListener { view: View? -> onBadgeClick(this, view) }
    }

    private fun onTileClick(view: HeroTile, v: View?) {
        // the listener is only set once setListener has been called
        if (view::listener.isInitialized) view.listener.onClick(v)
    }

    private fun onBadgeClick(view: HeroTile, v: View?) {
        if (view::listener.isInitialized) view.listener.onClick(v)
    }

    private fun bindPriceDetails(model: ClickableTile) {
        // The badge title is shown only when model.badgeTitle passes
        // TextFormatUtils.isNotNullOrEmpty; otherwise it is hidden.
        val hasBadgeTitle = TextFormatUtils.isNotNullOrEmpty(model.badgeTitle)
        if (hasBadgeTitle) {
            binding.badgeTitle.text = model.badgeTitle
            binding.badgeTitle.visibility = VISIBLE
            // The threshold tests model.title, not the badge text: a 38-character title sets the
            // badge to 10dp, while 37 characters or fewer restores the original pixel size.
            if (model.title.length > 37) binding.badgeTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                10f
            ) else binding.badgeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTitleTextSize)
        } else binding.badgeTitle.visibility = GONE
        // Without a discount, the single badgePrice view shows the price. Its defaults are white
        // badge title text, the without-discount title background and dark blue price text.
        if (model.hasDiscount) {
            bindDiscountPrice(model)
        } else {
            binding.discountPriceContainer.visibility = GONE
            binding.badgeTitle.setTextColor(
                if (DrawableUtils.isValidHexColor(model.badgeTitleTextColor)) Color.parseColor(model.badgeTitleTextColor)
                else ContextCompat.getColor(context, R.color.white)
            )
            if (DrawableUtils.isValidHexColor(model.badgeTitleBackgroundColor)) binding.badgeTitle.background =
                DrawableUtils.createTopRightCornerDrawable(Color.parseColor(model.badgeTitleBackgroundColor))
            else binding.badgeTitle.setBackgroundResource(
                R.drawable.hero_tile_badge_title_background_without_discount
            )
            binding.badgePrice.text = model.price
            binding.badgePrice.visibility = VISIBLE
            if (DrawableUtils.isValidHexColor(model.priceBackgroundColor)) binding.badgePrice.background =
                DrawableUtils.createBottomLeftCornerDrawable(
                    Color.parseColor(model.priceBackgroundColor)
                )
            else binding.badgePrice.setBackgroundResource(R.drawable.hero_tile_badge_current_price_background)
            DrawableUtils.setTextColorOrDefault(
                binding.badgePrice, model.priceTextColor, ContextCompat.getColor(context, R.color.darkBlue)
            )

            // Gives the price badge a spoken description built from the price.
            AccessibilityUtils.setDescription(
                binding.badgePrice, context.getString(R.string.accessibility_herotilepriceis_label, model.price)
            )
        }
    }

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    /**
     * Every call resets the visibility of each part it controls, so a tile rebound with a
     * different model does not keep views from the earlier one.
     */
    fun setModel(model: ClickableTile) {
        ImageUtils.loadImageOriginalSize(binding.heroTileImage, model.imageUrl)
        binding.heroTileButton.setText(model.buttonText)
        // The badge title is hidden first; bindPriceDetails shows it again only when the model has
        // a badge title.
        binding.badgeTitle.visibility = GONE
        if (model.showPriceBadge) bindPriceDetails(model)
        else {
            binding.badgeTitle.visibility = GONE
            binding.badgePrice.visibility = GONE
            binding.discountPriceContainer.visibility = GONE
        }
        if (TextFormatUtils.isNotNullOrEmpty(model.title)) {
            bindTitle(model)
        } else {
            binding.heroTileTitle.visibility = GONE
            binding.titleBackground.visibility = GONE
            // With no title, the image gets a generic description instead.
            AccessibilityUtils.setContentDescription(binding.heroTileImage, R.string.accessibility_herotileimage_label)
        }
        binding.heroTileButton.setTextColor(
            if (DrawableUtils.isValidHexColor(model.buttonTextColor)) Color.parseColor(model.buttonTextColor)
            else ContextCompat.getColor(context, R.color.midBlue)
        )
        if (DrawableUtils.isValidHexColor(model.buttonBackgroundColor)) binding.heroTileButton.setButtonDrawable(
            Color.parseColor(
                model.buttonBackgroundColor
            )
        )
        else binding.heroTileButton.setButtonBackground(R.drawable.general_button_primary_drawable)
        // The button is first set to VISIBLE so a reused tile can show it again. It is then hidden
        // when showButton is false or buttonText is null or empty.
        binding.heroTileButton.visibility = VISIBLE
        if (!model.showButton || TextUtils.isEmpty(model.buttonText)) binding.heroTileButton.visibility = GONE
    }

    private fun bindDiscountPrice(model: ClickableTile) {
        binding.badgeDiscountPrice.text = model.price
        // A non-empty wasPrice is inserted into the formatted label. An empty one is kept as the
        // empty string, so no label text appears without a value.
        binding.badgeWasPrice.text =
            if (model.wasPrice.isNotEmpty()) String.format(context.getString(R.string.basket_wasprice_label), model.wasPrice)
            else model.wasPrice

        //bind colors
        DrawableUtils.setTextColorOrDefault(
            binding.badgeWasPrice, model.wasPriceTextColor, ContextCompat.getColor(context, R.color.white)
        )
        DrawableUtils.setTextColorOrDefault(
            binding.badgeDiscountPrice, model.priceTextColor, ContextCompat.getColor(context, R.color.white)
        )
        // The default text color here is dark grey, unlike the white used in the plain price
        // branch.
        binding.badgeTitle.setTextColor(
            if (DrawableUtils.isValidHexColor(model.badgeTitleTextColor)) Color.parseColor(model.badgeTitleTextColor)
            else ContextCompat.getColor(context, R.color.darkGrey)
        )
        if (DrawableUtils.isValidHexColor(model.badgeTitleBackgroundColor)) binding.badgeTitle.background =
            DrawableUtils.createTopRightCornerDrawable(Color.parseColor(model.badgeTitleBackgroundColor))
        else binding.badgeTitle.setBackgroundResource(R.drawable.hero_tile_badge_title_background_with_discount)
        // One priceBackgroundColor is used for both the discount and was-price backgrounds. With
        // no valid color, each falls back to its own default: a drawable for the discount price
        // and plain red for the was price.
        if (DrawableUtils.isValidHexColor(model.priceBackgroundColor)) {
            binding.badgeDiscountPrice.background =
                DrawableUtils.createBottomLeftCornerDrawable(Color.parseColor(model.priceBackgroundColor))
            binding.badgeWasPrice.background =
                DrawableUtils.createBottomLeftCornerDrawable(Color.parseColor(model.priceBackgroundColor))
        } else {
            binding.badgeDiscountPrice.setBackgroundResource(R.drawable.hero_tile_badge_previous_price_background)
            binding.badgeWasPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        }
        // Shows the discount pair and hides the plain price view, the opposite of the non-discount
        // branch.
        binding.discountPriceContainer.visibility = VISIBLE
        binding.badgePrice.visibility = GONE
    }

    /**
     * Shows the title and its background band, using a bottom-rounded drawable for a valid model
     * color or a blue default, and white text unless the model gives a valid color.
     */
    private fun bindTitle(model: ClickableTile) {
        binding.heroTileTitle.text = model.title
        binding.heroTileTitle.visibility = VISIBLE
        binding.titleBackground.visibility = VISIBLE
        if (DrawableUtils.isValidHexColor(model.titleBackgroundColor)) binding.titleBackground.background =
            DrawableUtils.createBottomRoundedDrawable(Color.parseColor(model.titleBackgroundColor))
        else binding.titleBackground.setBackgroundResource(R.drawable.bg_blue_herotile)
        DrawableUtils.setTextColorOrDefault(
            binding.heroTileTitle, model.titleTextColor, ContextCompat.getColor(context, R.color.white)
        )
    }

    /** The views of layout view_hero_tile, looked up once after inflation. */
    private class Views(root: View) {
        val heroTileContainer: View = root.findViewById(R.id.hero_tile_container)
        val heroTileImage: ImageView = root.findViewById(R.id.hero_tile_image)
        val heroTileButton: PrimaryButton = root.findViewById(R.id.hero_tile_button)
        val heroTileTitle: TextView = root.findViewById(R.id.hero_tile_title)
        val titleBackground: View = root.findViewById(R.id.title_background)
        val badgeTitle: TextView = root.findViewById(R.id.badge_title)
        val badgePrice: TextView = root.findViewById(R.id.badge_price)
        val discountPriceContainer: View = root.findViewById(R.id.discount_price_container)
        val badgeDiscountPrice: TextView = root.findViewById(R.id.badge_discount_price)
        val badgeWasPrice: TextView = root.findViewById(R.id.badge_was_price)
    }
}
