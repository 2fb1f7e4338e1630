/*
 * Shows a titled horizontal-style list of price promotion items by inflating a layout into this
 * ConstraintLayout, adding a divider decoration and attaching a PreiskickCarouselAdapter. Item
 * clicks pass through an inner listener to the one given to setListener. setListener may come
 * before or after setViewModel, and clicks before it are dropped. setViewModel sets the fixed
 * title and submits the items.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.carouselmodel.PreiskickCarouselViewModel
import app.databinding.TitleListBinding
import decoration.DividerItemDecoration as DrawableItemDecoration
import de.lorbevik.business.android.aldi_hu.R

class PreiskickCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TitleListBinding
    private lateinit var adapter: PreiskickCarouselAdapter
    private lateinit var listener: PreiskickListener

    init {
        initView()
    }

    private fun initView() {
        // Inflating with AppTheme keeps the view's styling the same whatever the host context's
        // theme is.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(contextThemeWrapper),
            R.layout.view_preiskick_carousel,
            this,
            true
        )
        binding.itemsList.addItemDecoration(
            DrawableItemDecoration(
                context,
                0,
                R.drawable.specialbuy_divider
            )
        )
        // The isInitialized check means a click before setListener is ignored instead of throwing
        // UninitializedPropertyAccessException.
        adapter = PreiskickCarouselAdapter(object : PreiskickListener {
            override fun onItemClick(int: Int) {
                if (::listener.isInitialized) {
                    listener.onItemClick(int)
                }
            }
        })
        binding.itemsList.adapter = adapter
        // With splitting off, the list sends a multi-touch gesture to one child rather than
        // splitting it across several items.
        binding.itemsList.setMotionEventSplittingEnabled(false)
    }

    fun setListener(listener: PreiskickListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: PreiskickCarouselViewModel) {
        // The title always comes from the string resource, and the view model supplies only the
        // items.
        binding.setText(context.getString(R.string.presikick_promo_carousel_title))
        adapter.submitList(viewModel.items)
    }

    interface PreiskickListener {
        fun onItemClick(int: Int)
    }
}
