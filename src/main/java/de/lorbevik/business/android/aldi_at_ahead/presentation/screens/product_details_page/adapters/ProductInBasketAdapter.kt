/*
 * Shows basket products with quantity controls and diffs each new list against the one on screen
 * through ListAdapter, so only changed rows redraw. The adapter keeps its own mutable copy,
 * basketProducts, which updateProducts refills and removeProductAt shrinks. Each change submits a
 * fresh copy of it for diffing. Rows are matched by productCode and count as changed only when
 * quantity or maximumOrder differ. Each ProductInBasketViewHolder wires its basket button once,
 * when it is created, and forwards quantity events to the Listener with the row's current
 * position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ProductInBasketBinding

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import viewmodels.ProductInBasket
import de.lorbevik.business.android.aldi_hu.R

import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

import java.util.ArrayList

class ProductInBasketAdapter(private val listener: Listener) :
    ListAdapter<ProductInBasket, ProductInBasketAdapter.ProductInBasketViewHolder>(diffCallback) {

    /**
     * Every submitted list is built from this one, and those copies share its ProductInBasket
     * instances, since an ArrayList copy holds the same references.
     */
    private val basketProducts: MutableList<ProductInBasket> = ArrayList()

    override fun onBindViewHolder(holder: ProductInBasketViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInBasketViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ProductInBasketBinding>(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.view_product_for_variant,
            parent,
            false
        )
        return ProductInBasketViewHolder(binding)
    }

    /**
     * The incoming list is copied into basketProducts, and a copy of that list is submitted for
     * diffing: ListAdapter ignores a list instance it already holds.
     */
    fun updateProducts(productsInBasket: List<ProductInBasket>) {
        basketProducts.clear()
        basketProducts.addAll(productsInBasket)
        submitList(ArrayList(basketProducts))
    }

    /**
     * position indexes basketProducts, so it must be in range or removeAt throws
     * IndexOutOfBoundsException; on an empty list the call does nothing. For example, removing
     * index 1 from [A, B, C] submits [A, C], and the diff animates the removal of B.
     */
    fun removeProductAt(position: Int) {
        if (CollectionUtils.isNotEmpty(basketProducts)) {
            basketProducts.removeAt(position)
            submitList(ArrayList(basketProducts))
        }
    }

    fun updateMinimumOrder(minimumOrder: Int) {
        // Sets minimumOrder in place on each item of the list currently shown. It submits nothing,
        // and contentsMatch does not compare minimumOrder.
        Stream.of(currentList).forEach { it.minimumOrder = minimumOrder }
    }

    inner class ProductInBasketViewHolder(private val binding: ProductInBasketBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        init {
            binding.fixedBasketButton.setListener(object : FixedBasketButton.QuantityListener {
                override fun onBasketUpdate(
                    isIncremented: Boolean,
                    quantity: Int,
                    isSliding: Boolean,
                    isAddToCart: Boolean
                ) {
                    // Basket updates are always forwarded, with the position read when the event
                    // fires.
                    listener.onItemQuantityUpdated(
                        bindingAdapterPosition,
                        isIncremented,
                        quantity,
                        isSliding,
                        isAddToCart
                    )
                }

                override fun onCounterUpdate(
                    isIncremented: Boolean,
                    isClicked: Boolean,
                    quantity: Int
                ) {
                    // Counter changes that arrive with isClicked true are not forwarded; only the
                    // others reach onItemQuantityChanged.
                    if (!isClicked) {
                        listener.onItemQuantityChanged(bindingAdapterPosition, isIncremented, quantity)
                    }
                }
            })
        }

        fun bind(productInBasketViewModel: ProductInBasket) {
            binding.viewModel = productInBasketViewModel
            // The quantity field accepts typing only when the product is not quantity-locked. This
            // is set on every bind, so a recycled holder does not keep another product's state.
            binding.fixedBasketButton.setEditTextEnabled(!productInBasketViewModel.isQuantityLocked)
        }

        fun showMessage(message: String) {
            binding.infoMessageContainer.showMessage(
                "pdp_proposition_message",
                InfoMessageContainer.MessageType.WARNING,
                message,
                null,
                4000
            )
        }

        fun applyMinimumOrder(minimumOrder: Int) {
            binding.fixedBasketButton.setMinimumOrder(minimumOrder)
        }
    }

    interface Listener {
        fun onItemQuantityChanged(elementPosition: Int, isIncrement: Boolean, quantity: Int)

        fun onItemQuantityUpdated(
            elementPosition: Int,
            isIncremented: Boolean,
            quantity: Int,
            isSliding: Boolean,
            isAddToCart: Boolean
        )
    }

    companion object {

        /**
         * Products with the same productCode count as the same row, so a quantity change on one
         * product rebinds that row instead of removing it and inserting it again.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProductInBasket>() {
            override fun areContentsTheSame(
                oldItem: ProductInBasket,
                newItem: ProductInBasket
            ): Boolean = contentsMatch(
                oldItem,
                newItem
            )

            override fun areItemsTheSame(
                oldItem: ProductInBasket,
                newItem: ProductInBasket
            ): Boolean =
                oldItem.productCode == newItem.productCode
        }

        /**
         * Fields other than productCode, quantity and maximumOrder can change without a submitted
         * list rebinding the row; for example, a change to isQuantityLocked alone leaves the row
         * as it was drawn.
         */
        private fun contentsMatch(oldItem: ProductInBasket, newItem: ProductInBasket): Boolean {
            return oldItem.productCode == newItem.productCode && oldItem.quantity == newItem.quantity && oldItem.maximumOrder == newItem.maximumOrder
        }
    }
}
