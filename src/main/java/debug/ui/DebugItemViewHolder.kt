/*
 * Holds one debug row; bind hands the model to the generated binding, which fills the row's views.
 */
package debug.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DebugItemBinding
import viewmodels.DebugInfoModel

class DebugItemViewHolder(
    private val binding: DebugItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: DebugInfoModel) {
        binding.model = model
    }
}
