/*
 * Shows a list of ProductItem rows, each with a switch and an info button, and reports what the
 * user does on them to a Listener by row position. The owner pushes a whole new list through
 * updateItems, which redraws every row. onCreateViewHolder inflates each row with the app theme,
 * and each ServiceViewHolder binds its ProductItem to the layout. Holders register their click and
 * check callbacks once, when they are created, and look up their position only when an event
 * fires.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.AdditionalServiceBinding

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem
import de.lorbevik.business.android.aldi_hu.R

import java.util.ArrayList

class AdditionalServiceAdapter(private val listener: Listener) :
    RecyclerView.Adapter<AdditionalServiceAdapter.ServiceViewHolder>() {

    /**
     * Replaced as a whole by updateItems rather than edited in place; it starts empty, so no rows
     * show until the first update.
     */
    private var items: List<ProductItem> = ArrayList()

    override fun onBindViewHolder(serviceViewHolder: ServiceViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            serviceViewHolder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // The inflater is cloned with AppTheme applied, so the row is inflated with that theme;
        // attachToParent is false because RecyclerView attaches the view itself.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<AdditionalServiceBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.row_additional_service,
            parent,
            false
        )
        return ServiceViewHolder(binding)
    }

    fun updateItems(additionalServices: List<ProductItem>) {
        items = additionalServices
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class ServiceViewHolder(private val binding: AdditionalServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var item: ProductItem? = null

        init {
            // Events that fire before the first bind are dropped because item is still null. After
            // that, the position is read when the event fires, so it follows rows that moved after
            // binding.
            binding.serviceSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (item != null)
                    listener.onItemChecked(isChecked, bindingAdapterPosition)
            }

            binding.infoButton.setOnClickListener {
                if (item != null)
                    listener.onServiceClicked(bindingAdapterPosition)
            }
        }

        fun bind(serviceViewModel: ProductItem) {
            item = serviceViewModel
            binding.viewModel = serviceViewModel
        }
    }

    interface Listener {
        fun onServiceClicked(itemPosition: Int)

        fun onItemChecked(enable: Boolean, itemPosition: Int)
    }
}
