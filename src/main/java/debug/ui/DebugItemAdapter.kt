/*
 * Shows a list of DebugInfoModel entries in a RecyclerView. setModels replaces the whole list and
 * redraws every row, and each row's holder passes its model to data binding.
 */
package debug.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DebugItemBinding
import de.lorbevik.business.android.aldi_hu.R
import viewmodels.DebugInfoModel

class DebugItemAdapter : RecyclerView.Adapter<DebugItemViewHolder>() {
    private var items: List<DebugInfoModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugItemViewHolder {
        // Rows are inflated with AppTheme layered over the parent's context, so the layout
        // resolves that theme's attributes whatever theme the host screen uses.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        val binding = DataBindingUtil.inflate<DebugItemBinding>(
            layoutInflater,
            R.layout.view_debug_item,
            parent,
            false
        )
        return DebugItemViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DebugItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun setModels(models: List<DebugInfoModel>) {
        items = models
        // No diffing is done, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }
}
