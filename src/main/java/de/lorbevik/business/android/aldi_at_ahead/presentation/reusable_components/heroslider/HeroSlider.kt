/*
 * Custom view that shows hero tiles in a ViewPager2, with one dot tab per page, and can advance
 * pages on a timer. A main-looper Handler reposts a single runnable every autoScrollDelay
 * milliseconds while autoScroll is true and there are at least two items. The runnable steps on
 * from scrollPosition, which the page callback keeps in step with manual swipes. Any interaction
 * reported by the adapter turns auto scroll off until setAutoScroll is called again. Callers
 * supply tiles with setViewModel, timing with setAutoScroll and click handling with setListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import app.config.HeroSliderConfig
import app.databinding.HeroSliderBinding
import app.tiles.HeroSliderTileViewModel

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R

class HeroSlider : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup()
    }

    private lateinit var binding: HeroSliderBinding
    private lateinit var adapter: HeroSliderAdapter
    private var listener: Listener? = null

    /**
     * The page callback keeps this equal to the selected page; the runnable increments it and
     * wraps it with a modulo.
     */
    var scrollPosition = 0
    private var autoScroll = false
    val sliderHandler = android.os.Handler(Looper.getMainLooper())
    private var autoScrollDelay = 3000L

    /**
     * Lazy, so every post and removeCallbacks call uses the same runnable instance; a new instance
     * would not match runs already pending.
     */
    private val runnableLazy = lazy { AutoScrollRunnable() }

    private inner class AutoScrollRunnable : Runnable {
        override fun run() {

            // Ends the loop when auto scroll is off or there is nothing to cycle; it stays stopped
            // until restartAutoScroll posts it again.
            if (!autoScroll || adapter.itemCount <= 1) {
                sliderHandler.removeCallbacks(this)
                return
            }

            // Example: with 3 items on page 2, scrollPosition becomes 3, and index 3 % 3 = 0 wraps
            // to the first page.
            scrollPosition++
            val index = scrollPosition % adapter.itemCount
            binding.viewPager.setCurrentItem(index, true)
            // Removing before posting keeps at most one run pending.
            sliderHandler.removeCallbacks(this)
            sliderHandler.postDelayed(this, autoScrollDelay)
        }
    }

    val runnable: Runnable
        get() = runnableLazy.value

    @SuppressLint("ClickableViewAccessibility")
    private fun setup() {
        inflateBinding()
        // Image clicks are reported through onSlideScrolled and button clicks through
        // onSlideSelected, each with the tile position.
        adapter = HeroSliderAdapter(object : HeroSliderAdapter.HeroSliderListener {
            override fun onImageClick(position: Int) {
                listener?.onSlideScrolled(position)
            }

            override fun onInteraction() {
                autoScroll = false
                sliderHandler.removeCallbacks(runnable)
            }

            override fun onButtonClick(position: Int) {
                listener?.onSlideSelected(position)
            }
        })
        binding.viewPager.adapter = adapter

        // The mediator creates one tab per page and keeps the selected tab in step with the pager.
        TabLayoutMediator(binding.dots, binding.viewPager, this::configureEmptyTab).attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                scrollPosition = position
            }
        })

        // Posted at construction; autoScroll starts false, so the first run ends the loop unless
        // setAutoScroll has enabled it by then.
        sliderHandler.removeCallbacks(runnable)
        sliderHandler.postDelayed(runnable, autoScrollDelay)


    }

    private fun inflateBinding() {

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)

        val themedInflater = LayoutInflater.from(context)
            .cloneInContext(themedContext)

        binding = DataBindingUtil.inflate(themedInflater, R.layout.view_hero_slider, this, true)
    }

    fun setAutoScroll(heroSliderConfig: HeroSliderConfig) {
        autoScroll = heroSliderConfig.enabled ?: false
        // The interval is a string of milliseconds: "5000" gives 5000, while null or text that is
        // not a whole number falls back to 3000.
        this.autoScrollDelay = heroSliderConfig.interval?.toLongOrNull() ?: 3000L
        restartAutoScroll()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setViewModel(viewModel: List<HeroSliderTileViewModel>) {
        adapter.setItems(viewModel)
        // Dots are hidden for zero or one tile, when there is nothing to page through.
        if (viewModel.size <= 1) {
            binding.dots.hide()
        } else {
            binding.dots.show()
        }
        adapter.notifyDataSetChanged()
        restartAutoScroll()
    }

    /**
     * Leaves each tab without text or icon, so only the dot styling shows.
     */
    private fun configureEmptyTab(tab: TabLayout.Tab, position: Int) {}

    /**
     * Drops any pending run and starts a fresh full delay, so repeated calls do not stack timers.
     */
    private fun restartAutoScroll() {
        sliderHandler.removeCallbacks(runnable)
        sliderHandler.postDelayed(runnable, autoScrollDelay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer while detached so it no longer moves a pager that is off screen;
        // onAttachedToWindow starts it again.
        sliderHandler.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    interface Listener {
        fun onSlideSelected(position: Int)
        fun onSlideScrolled(position: Int)
    }

}
