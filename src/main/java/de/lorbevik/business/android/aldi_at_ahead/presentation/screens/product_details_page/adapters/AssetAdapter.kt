/*
 * Lists AssetViewModel entries and reports a tap on one to a Listener, together with its title,
 * MIME type and URL. updateAssets replaces the list and a flag that decides whether the final row
 * keeps its divider. It then redraws all rows, so the flag also reaches rows already on screen.
 * Each AssetViewHolder binds its model to the layout and sets its divider by comparing its
 * position with the current list size.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.AssetListItemBinding

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel
import de.lorbevik.business.android.aldi_hu.R

import java.util.ArrayList

class AssetAdapter(private val listener: Listener) :
    RecyclerView.Adapter<AssetAdapter.AssetViewHolder>() {

    private var assets: List<AssetViewModel> = ArrayList()
    private var showLastDivider = false

    override fun onBindViewHolder(assetlistViewHolder: AssetViewHolder, position: Int) {
        if (assets.isNotEmpty()) {
            assetlistViewHolder.bind(assets[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        // A cloned inflater with AppTheme applied inflates the row; attachToParent is false
        // because RecyclerView attaches the view itself.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<AssetListItemBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.view_pdp_asset_list,
            parent,
            false
        )
        return AssetViewHolder(binding)
    }

    fun updateAssets(assetViewModels: List<AssetViewModel>, showLastDivider: Boolean) {
        this.assets = assetViewModels
        this.showLastDivider = showLastDivider
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = assets.size

    inner class AssetViewHolder(private val binding: AssetListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var item: AssetViewModel? = null

        init {
            binding.assetView.setOnClickAction {
                // Nothing is reported until a model is bound, and the position is read at tap time
                // rather than at bind time.
                item?.let { listener.onAssetClicked(bindingAdapterPosition, it.assetTitle, it.mime, it.url) }
            }
        }

        fun bind(assetModel: AssetViewModel, position: Int) {
            this.item = assetModel
            binding.viewModel = assetModel
            // The last row has no divider unless requested
            if (assets.isNotEmpty() && (assets.size - 1) == position && !showLastDivider) {
                binding.viewPdpDividerLine.hide()
            } else {
                // A recycled holder may arrive with its divider hidden, so the divider is made
                // visible explicitly here. With three assets and showLastDivider false, rows 0 and
                // 1 show the divider and row 2 hides it; with the flag true, all three show it.
                binding.viewPdpDividerLine.visibility = View.VISIBLE
            }
        }
    }

    interface Listener {
        fun onAssetClicked(position: Int, assetTitle: String, mime: String, url: String)
    }
}
