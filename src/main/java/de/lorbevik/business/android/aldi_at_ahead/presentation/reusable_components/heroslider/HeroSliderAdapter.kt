/*
 * Renders hero slider tiles in a RecyclerView and sends image taps, button taps and sideways
 * swipes to a single HeroSliderListener. onCreateViewHolder inflates a themed item layout. bind
 * loads the tile image, takes the button colours from hex strings or falls back to fixed colour
 * resources, and attaches the click and touch handlers. setItems only swaps the list reference, so
 * RecyclerView shows the new items on its next layout or notify call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.HeroSliderItemBinding
import app.tiles.HeroSliderTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils
import de.lorbevik.business.android.aldi_hu.R
import java.util.ArrayList
import kotlin.math.abs

class HeroSliderAdapter(private val listener: HeroSliderAdapter.HeroSliderListener) :
    RecyclerView.Adapter<HeroSliderAdapter.HeroSliderViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<HeroSliderTileViewModel> = ArrayList()

    override fun onBindViewHolder(holder: HeroSliderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroSliderViewHolder {
        val context = parent.context
        // Inflating through a clone with an AppTheme wrapper makes the item's theme attributes
        // resolve from AppTheme, whatever theme the parent's context has.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        return DataBindingUtil.inflate<HeroSliderItemBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.view_hero_slider_item,
            parent,
            false
        ).run {
            HeroSliderViewHolder(this, listener)
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in later binds.
     */
    fun setItems(list: List<HeroSliderTileViewModel>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both click callbacks are followed by onInteraction, and a mostly horizontal cancelled touch
     * calls onInteraction alone.
     */
    interface HeroSliderListener {
        fun onImageClick(position: Int)
        fun onButtonClick(position: Int)
        fun onInteraction()
    }

    class HeroSliderViewHolder(
        private val binding: HeroSliderItemBinding,
        private val listener: HeroSliderListener
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(heroSliderTileViewModel: HeroSliderTileViewModel) {
            ImageUtils.loadSliderImage(
                itemView,
                heroSliderTileViewModel.fileReference,
                binding.heroSliderImage
            )
            // When the hex string is invalid, the text falls back to the white colour resource.
            if (DrawableUtils.isValidHexColor(heroSliderTileViewModel.ctaTextColour)) {
                binding.ctaButton.setTextColor(Color.parseColor(heroSliderTileViewModel.ctaTextColour))
            } else {
                binding.ctaButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }

            // The button colour follows the same rule, with notificationicon_color as the
            // fallback.
            if (DrawableUtils.isValidHexColor(heroSliderTileViewModel.ctaColour)) {
                binding.ctaButton.setButtonDrawable(Color.parseColor(heroSliderTileViewModel.ctaColour))
            } else {
                binding.ctaButton.setButtonDrawable(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.notificationicon_color
                    )
                )
            }
            // A null label becomes empty text, so a recycled holder never keeps the previous
            // tile's label.
            binding.ctaButton.setText(heroSliderTileViewModel.ctaLabel ?: "")
            binding.ctaButton.isVisible = heroSliderTileViewModel.ctaActive

            // bindingAdapterPosition is read when the click happens, so it gives the holder's
            // current position rather than the position at bind time.
            binding.heroSliderImage.setOnClickListener {
                listener.onImageClick(bindingAdapterPosition)
                listener.onInteraction()
            }

            binding.ctaButton.setOnClickListener {
                listener.onButtonClick(bindingAdapterPosition)
                listener.onInteraction()
            }

            // Shared touch coordinates; a cancelled gesture that moved mostly horizontally counts as an interaction
            var x1 = 0.0F
            var y1 = 0.0F
            var x2 = 0.0F
            var y2 = 0.0F
            @Suppress("ClickableViewAccessibility")
            binding.heroSliderImage.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x1 = event.x
                        y1 = event.y
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        x2 = event.x
                        y2 = event.y
                        val dx = x2 - x1
                        val dy = y2 - y1
                        // Example: DOWN at (100,50) and CANCEL at (60,55) give dx=-40 and dy=5;
                        // |dy| < |dx| and 40 > 10, so onInteraction fires. A move of 10 px or
                        // less, or a mostly vertical move, is ignored.
                        if (abs(dy) < abs(dx) && abs(dx) > 10) {
                            listener.onInteraction()
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listeners above still fire.
                return@setOnTouchListener false
            }

            // The button uses the same check and writes the same x1..y2 variables, so a DOWN on
            // one view and a CANCEL on the other are measured against each other.
            @Suppress("ClickableViewAccessibility")
            binding.ctaButton.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x1 = event.x
                        y1 = event.y
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        x2 = event.x
                        y2 = event.y
                        val dx = x2 - x1
                        val dy = y2 - y1
                        if (abs(dy) < abs(dx) && abs(dx) > 10) {
                            listener.onInteraction()
                        }
                    }
                }
                return@setOnTouchListener false
            }
        }

    }

}
