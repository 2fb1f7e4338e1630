/*
 * Shows the selected filter facets as removable chips in a flexbox and collapses the flexbox to a
 * fixed height, with show-more and show-less toggles, when the chips wrap past two lines.
 * setFacets stores the list and listener, then renders every chip at wrap-content height. After
 * layout, a posted updateLayout counts the flexbox lines and decides which toggle is visible and
 * whether the flexbox wraps or takes the collapsed height. The flags isExpanded, hasRemovedFilter
 * and wrapContent carry state between a render and its posted check. setFacets must run before any
 * toggle click, because facetList and listener are lateinit.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.databinding.DataBindingUtil
import app.databinding.ExpandableTextBindingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ClickDebounceListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_hu.R
import listeners.FacetListener

/**
 * Only the constructor taking a Context and an AttributeSet is declared, so callers must supply
 * both.
 */
class ProductListFilterCustomView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp()
    }

    /**
     * Assigned in setUp from the constructor, so it is ready before any other method runs.
     */
    private lateinit var binding: ExpandableTextBindingBase

    /**
     * Collapsed height in pixels, used when the flexbox should not wrap its content.
     */
    private var filterListHeight = 0
    private lateinit var listener: FacetListener
    private lateinit var facetList: List<FacetItem>

    /**
     * Set by a show-more click and cleared by updateLayout or a show-less click.
     */
    private var isExpanded = false
    /**
     * Set when a chip's close button is pressed and consumed by the two-line case in updateLayout.
     */
    private var hasRemovedFilter = false
    /**
     * Chooses between wrap-content height and filterListHeight in applyLayoutParams.
     */
    private var wrapContent = false

    private fun applyLayoutParams() {
        if (wrapContent) {
            val layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.flexboxLayout.layoutParams = layoutParams
        } else {
            val layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, filterListHeight)
            binding.flexboxLayout.layoutParams = layoutParams
        }
    }

    private fun setUp() {
        val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.AppTheme)
        // Cloning the inflater with a themed wrapper makes the inflated layout resolve its
        // attributes against AppTheme.
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        binding = DataBindingUtil.inflate(
            localInflater,
            R.layout.view_product_filter_list,
            this,
            true,
        )
        // Collapsed height of the filter list
        filterListHeight = resources.getDimensionPixelSize(2131166316)
        // The underline flag is OR-ed in, so the existing paint flags are kept.
        binding.showMore.paintFlags = binding.showMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.showLess.paintFlags = binding.showLess.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setListeners()
    }

    /**
     * Clears all chips and adds one per facet. For a non-empty list, layoutHeight holds only until
     * the posted updateLayout replaces the flexbox params.
     */
    private fun renderFacets(layoutHeight: Int) {
        binding.flexboxLayout.removeAllViews()
        val layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight)
        binding.flexboxLayout.layoutParams = layoutParams
        val inflater = LayoutInflater.from(context)
        if (facetList.isNotEmpty()) {
            for (i in facetList.indices) {
                // The chip is inflated with no parent, so its params are set explicitly. The
                // margins are in pixels: left 0, top 25, right 25, bottom 10.
                val child = inflater.inflate(R.layout.view_filter_selected_list, null)
                val lp = Constraints.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                lp.setMargins(0, 25, 25, 10)
                child.layoutParams = lp
                val text: TextView = child.findViewById(R.id.filter_text)
                val closeButton: ImageView = child.findViewById(R.id.close_button)
                // Captures index i, so the listener receives the chip's position in facetList as
                // it was rendered.
                closeButton.setOnClickAction { setOnRemoveFacet(i) }
                text.text = facetList[i].name
                binding.flexboxLayout.addView(child)
            }
            // Line counts are known only after a layout pass, so the check is posted and not run
            // here.
            postLayoutCheck()
        } else {
            // With no facets, both toggles are hidden and no layout check runs, so the flags keep
            // their values.
            binding.showMore.visibility = GONE
            binding.showLess.visibility = GONE
        }
    }

    private fun setListeners() {
        binding.showMore.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View) {
                // The posted updateLayout runs after the lines below, so it already sees
                // isExpanded as true. With more than two lines, it keeps wrap content and shows
                // showLess.
                renderFacets(ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.showLess.visibility = VISIBLE
                binding.showMore.visibility = GONE
                isExpanded = true
            }
        })
        binding.showLess.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View) {
                // With isExpanded false and more than two lines, updateLayout shows showMore and
                // applies the collapsed height.
                renderFacets(filterListHeight)
                binding.showLess.visibility = GONE
                binding.showMore.visibility = VISIBLE
                isExpanded = false
            }
        })
    }

    fun setFacets(
        facetValueViewModel: List<FacetItem>,
        removeFilterSelectionListener: FacetListener,
    ) {
        facetList = facetValueViewModel
        listener = removeFilterSelectionListener
        refreshFilters()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wrapContent = false
    }

    /**
     * facetList is not changed here; a new list arrives only through setFacets.
     */
    private fun setOnRemoveFacet(filterSelectedIndex: Int) {
        hasRemovedFilter = true
        if (CollectionUtils.isNotEmpty(facetList)) {
            listener.onFacetOptionChanged(
                filterSelectedIndex,
                facetList[filterSelectedIndex].value,
                facetList[filterSelectedIndex].name,
            )
        }
    }

    private fun postLayoutCheck() {
        binding.flexboxLayout.post { updateLayout() }
    }

    /**
     * Example: three lines while collapsed shows showMore at the collapsed height. Two lines after
     * a removal, or while expanded, hides both toggles and resets the flags. Any other case wraps
     * the content.
     */
    private fun updateLayout() {
        val flexLines = binding.flexboxLayout.flexLines
        when {
            flexLines.size > 2 && !isExpanded -> {
                binding.showMore.visibility = VISIBLE
                wrapContent = false
            }
            flexLines.size == 2 && hasRemovedFilter -> {
                binding.showMore.visibility = GONE
                binding.showLess.visibility = GONE
                hasRemovedFilter = false
                isExpanded = false
                wrapContent = false
            }
            flexLines.size == 2 && isExpanded -> {
                binding.showMore.visibility = GONE
                binding.showLess.visibility = GONE
                isExpanded = false
                wrapContent = false
            }
            else -> {
                binding.showMore.visibility = GONE
                wrapContent = true
                when {
                    flexLines.size == 1 && isExpanded -> {
                        binding.showLess.visibility = GONE
                        isExpanded = false
                    }
                    flexLines.size > 2 && isExpanded -> {
                        binding.showLess.visibility = VISIBLE
                        isExpanded = true
                    }
                }
            }
        }

        // Runs after the branches, so the params match the wrapContent value just chosen.
        applyLayoutParams()
        postInvalidate()
    }

    private fun refreshFilters() {
        // Rendering at wrap content lets updateLayout count every line before it decides whether
        // to collapse.
        renderFacets(ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
