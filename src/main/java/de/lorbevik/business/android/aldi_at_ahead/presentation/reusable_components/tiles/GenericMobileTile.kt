package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.RecipeTileBindingBase
import app.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_hu.R

class GenericMobileTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: RecipeTileBindingBase

    init {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        // Attaches to this layout with the AppTheme wrapper, whatever theme the host uses.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(contextThemeWrapper),
            R.layout.view_generic_mobile_tile,
            this,
            true
        )
    }

    fun setModel(model: GenericMobileTileViewModel) {
        binding.title.text = model.titleText
        // isVisible false sets GONE, so the indicator takes no space when unselected.
        binding.selectedIndicator.isVisible = model.isSelected
    }

    /**
     * The listener goes to tileContainer, not to this layout. Clicks on parts of the tile outside
     * that container are not delivered.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.tileContainer.setOnClickListener(listener)
    }
}
