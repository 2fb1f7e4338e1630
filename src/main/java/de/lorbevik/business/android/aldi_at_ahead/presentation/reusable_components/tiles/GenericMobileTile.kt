/*
 * Shows a selectable tile with a title and a selection indicator inside a ConstraintLayout. init
 * inflates the layout into the tile and looks up its child views once. setModel then writes the
 * title and shows or hides the indicator. Click listeners go to the inner container rather than to
 * the tile itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import android.widget.TextView
import app.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_hu.R

class GenericMobileTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: Views

    init {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
            .inflate(R.layout.view_generic_mobile_tile, this, true)
        // This must come after the inflate call, because the lookups in Views need the inflated
        // children to exist.
        binding = Views(this)
    }

    fun setModel(model: GenericMobileTileViewModel) {
        binding.title.text = model.titleText
        // When selected is false, isVisible sets the indicator to GONE, so it takes no space in
        // the layout.
        binding.selectedIndicator.isVisible = model.selected
    }

    /**
     * Only the inner container gets the listener, and passing null clears it there.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.tileContainer.setOnClickListener(listener)
    }

    /** The views of layout view_generic_mobile_tile, looked up once after inflation. */
    private class Views(root: View) {
        val tileContainer: View = root.findViewById(R.id.tile_container)
        val title: TextView = root.findViewById(R.id.title)
        val selectedIndicator: View = root.findViewById(R.id.selected_indicator)
    }
}
