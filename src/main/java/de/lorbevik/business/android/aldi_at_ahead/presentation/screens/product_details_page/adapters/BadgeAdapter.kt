/*
 * Shows badge image URLs in a row, one per item, with a divider between neighbouring badges.
 * updateBadges swaps in a new list and redraws every row. Each BadgeViewHolder passes its URL to
 * the layout through data binding and sets its divider from its position. The adapter has no
 * listener, so badges only display and take no input.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.BadgeItemBinding

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R

import java.util.ArrayList

class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

    private var badges: List<String> = ArrayList()

    override fun onBindViewHolder(badgeViewHolder: BadgeViewHolder, position: Int) {
        if (badges.isNotEmpty()) {
            badgeViewHolder.bind(badges[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<BadgeItemBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.view_badge_below_pdp_horizontal,
            parent,
            false
        )
        return BadgeViewHolder(binding)
    }

    fun updateBadges(badgeList: List<String>) {
        this.badges = badgeList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = badges.size

    inner class BadgeViewHolder(private val binding: BadgeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String, position: Int) {
            // Every badge but the first is preceded by a divider
            binding.divider.show()
            // The divider is shown first and hidden only at position 0, which resets a recycled
            // holder that last served the first badge. For badges a, b and c, the divider is
            // hidden before a and shown before b and c.
            if (position == 0) {
                binding.divider.hide()
            }
            binding.imageUrl = imageUrl
        }
    }
}
