/*
 * Renders a highlighted home tile with an optional date carousel and hero slider, and routes three
 * kinds of events to one CarouselListener: tile-button taps, date picks and hero slide changes,
 * each tagged with the row's adapter position. The holder is itself the date adapter's
 * DateSelectionListener, so a date pick reaches onDateSelected here and gains the row position
 * before going out. Colours, texts and visibilities are set again on each bind, so a recycled row
 * does not show an earlier tile's styling.
 */
package app.placeholder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselBindingBase
import app.tiles.HomeHighlightedTile
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.datescarousel.DatesCarouselAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.isValidHexColor
import de.lorbevik.business.android.aldi_at_ahead.utils.setTextColorOrDefault
import de.lorbevik.business.android.aldi_hu.R

class DatesCarouselHolder(private val binding: CarouselBindingBase,
                          private val listener: CarouselListener)
    : RecyclerView.ViewHolder(binding.root), DatesCarouselAdapter.DateSelectionListener {

    init {
        binding.tileButton.setOnClickListener { listener.onTileClick(bindingAdapterPosition) }
    }

    fun bindModel(model: HomeHighlightedTile) {
        // The title text and the colours of the title and the on-sale label are set on every bind,
        // so a recycled holder keeps none of an earlier tile's; without a title the text is empty.
        binding.highlightTitle.text = model.highlightText
        // The title passes R.color.checkbox_blue_selected as its default text colour and the
        // on-sale label passes lightBlue; both use the same model.textColor.
        binding.highlightTitle.setTextColorOrDefault(model.textColor,
                ContextCompat.getColor(binding.highlightTitle.context, R.color.checkbox_blue_selected))
        binding.onSaleLabel.setTextColorOrDefault(model.textColor, ContextCompat
            .getColor(binding.onSaleLabel.context, R.color.lightBlue))
        // The title and the on-sale label share one background: backgroundColor when
        // isValidHexColor accepts it, otherwise white. Checking first keeps Color.parseColor,
        // which throws IllegalArgumentException on unknown colour strings, away from bad input; an
        // accepted "#1A2B3C" becomes 0xFF1A2B3C.
        binding.highlightTitle.setBackgroundColor(if (isValidHexColor(model.backgroundColor)) Color
            .parseColor(model.backgroundColor)
            else ContextCompat.getColor(binding.onSaleLabel.context, R.color.white))
        binding.onSaleLabel.setBackgroundColor(if (isValidHexColor(model.backgroundColor)) {
            Color.parseColor(model.backgroundColor)
        } else ContextCompat.getColor(binding.onSaleLabel.context, R.color.white))
        // With no usable colours the CTA falls back to white text on a checkbox_blue_selected
        // background.
        binding.ctaButton.setTextColorOrDefault(model.ctaTextColor,
                ContextCompat.getColor(binding.ctaButton.context, R.color.white))
        binding.ctaButton.setBackgroundColor(if (isValidHexColor(model.ctaBackgroundColor)) {
            Color.parseColor(model.ctaBackgroundColor)
        } else ContextCompat.getColor(binding.ctaButton.context, R.color.checkbox_blue_selected))
        binding.ctaButton.text = model.ctaText
        binding.tileButton.setText(model.buttonText)
        // The tile button's text colour falls back to midBlue when buttonTextColor is not a valid
        // hex colour.
        binding.tileButton.setTextColor(if (isValidHexColor(model.buttonTextColor)) {
            Color.parseColor(model.buttonTextColor)
        } else ContextCompat.getColor(binding.tileButton.context, R.color.midBlue))

        // A valid buttonBackgroundColor goes to setButtonDrawable as a parsed colour int;
        // otherwise the primary button drawable is set again, so a recycled row does not keep an
        // earlier tile's custom button colour.
        if (isValidHexColor(model.buttonBackgroundColor)) {
            binding.tileButton.setButtonDrawable(Color.parseColor(model.buttonBackgroundColor))
        } else {
            binding.tileButton.setButtonBackground(R.drawable.general_button_primary_drawable)
        }
        ImageUtils.loadImageDefault(binding.tileImage, model.imageUrl)

        // INVISIBLE rather than GONE keeps the label, title and CTA in the layout, so hiding them
        // does not change the tile's size.
        if (model.hideTiles) {
            binding.onSaleLabel.visibility = View.INVISIBLE
            binding.highlightTitle.visibility = View.INVISIBLE
            binding.ctaButton.visibility = View.INVISIBLE
        } else {
            binding.onSaleLabel.visibility = View.VISIBLE
            binding.highlightTitle.visibility = View.VISIBLE
            binding.ctaButton.visibility = View.VISIBLE
        }

        // The carousel and its header appear only when there is at least one date.
        if (model.dates.isNotEmpty()) {
            binding.carouselDates.show()
            binding.carouselHeaderText.show()
            // A new adapter is built on each bind with this holder as its listener, so date picks
            // arrive in onDateSelected below.
            binding.carouselDates.adapter = DatesCarouselAdapter(model.dates, this)
            (binding.carouselDates.adapter as DatesCarouselAdapter).notifyDataSetChanged()
            binding.carouselHeaderText.text = binding.root.resources.getString(R.string.home_highlighted_carousel_label)
        } else {
            binding.carouselDates.hide()
            binding.carouselHeaderText.hide()
        }

        binding.onSaleLabel.text = binding.root.resources.getString(R.string.home_onsale_label)

        // The hero slider is hidden when there is no slider data or it has no slides
        model.heroSliderResponse?.let { response ->
            if (response.heroSliderPar.isNotEmpty()) {
                binding.heroSlider.show()
                binding.heroSlider.setViewModel(response.heroSliderPar)
                binding.heroSlider.setAutoScroll(response.heroSliderConfig)
                // The listener is replaced on each bind; slide selection and slide scrolling both
                // call onHeroScrolled(row position, slide index), so the receiver cannot tell them
                // apart.
                binding.heroSlider.setListener(
                object : HeroSlider.Listener {
                    override fun onSlideSelected(position: Int) {
                        listener.onHeroScrolled(bindingAdapterPosition, position)
                    }

                    override fun onSlideScrolled(position: Int) {
                        listener.onHeroScrolled(bindingAdapterPosition, position)
                    }
                })
            } else {
                binding.heroSlider.hide()
            }
        } ?: binding.heroSlider.hide()
    }

    /**
     * Reached through the DatesCarouselAdapter that bindModel attached; a pick of date 2 in row 5
     * becomes onDateSelected(5, 2).
     */
    override fun onDateSelected(index: Int) {
        listener.onDateSelected(bindingAdapterPosition, index)
    }

    /**
     * Each callback takes the row's adapter position first; index is a slide index in
     * onHeroScrolled and a date index in onDateSelected.
     */
    interface CarouselListener {
        fun onHeroScrolled(position: Int, index: Int)
        fun onTileClick(position: Int)
        fun onDateSelected(position: Int, index: Int)
    }
}
