package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerLoadingBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

/**
 * The loading row at the end of a list: visible while the next page loads.
 */
class ShimmerViewHolder(private val binding: ShimmerLoadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(isLoading: Boolean) {
        if (isLoading) binding.root.show() else binding.root.hide()
    }
}
