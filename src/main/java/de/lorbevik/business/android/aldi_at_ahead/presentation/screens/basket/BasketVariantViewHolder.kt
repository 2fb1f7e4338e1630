/*
 * Hosts one variant group in the outer basket list by handing its BasketVariantProductViewModel to
 * a BasketVariantView. Calls from the inner rows are passed out with this holder's own position
 * added, so the outer listener gets both the group position and the product's position inside the
 * group. The other methods pass per-product messages and updates to that view, using the inner
 * position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasketVariantBinding
import app.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket.BasketVariantView
import io.reactivex.functions.Action

class BasketVariantViewHolder(private val binding: BasketVariantBinding, listener: BasketVariantListener) :
    RecyclerView.ViewHolder(binding.root) {

    /** The products_list view of view_basket_variant is a BasketVariantView. */
    private val productsList: BasketVariantView
        get() = binding.productsList

    fun bind(data: BasketVariantProductViewModel) {
        productsList.setViewModel(data)
    }

    /**
     * Targets the product at productPosition inside the group, not a position in the outer list.
     */
    fun showLimitMessage(productPosition: Int, limit: String, wishlistSize: String, action: Action?) {
        productsList.showItemLimit(productPosition, limit, wishlistSize, action)
    }

    interface BasketVariantListener{
        fun onItemClicked(parentPos: Int, position: Int)
        fun onRemoveClicked(parentPos: Int, position: Int)
        fun onQuantityStepped(parentPos: Int, position: Int, isIncrease: Boolean)
        fun onQuantityEdited(parentPos: Int, position: Int, isValid: Boolean, quantity: Int, exceededStock: Boolean)
        fun onProductFocused(parentPos: Int, position: Int)
        fun onFocusChanged(parentPos: Int, position: Int, isValid : Boolean, quantity: Int)
    }

    init {
            bindListener(listener)
    }

    /**
     * Reads bindingAdapterPosition when each callback fires rather than at creation, so a recycled
     * holder reports the group it shows now. The inner position is passed through unchanged.
     */
    private fun bindListener(variantListener: BasketVariantListener) {
        productsList.setListener(object : BasketVariantProductAdapter.BasketProductListener {
            override fun onRemoveClicked(position: Int) {
                variantListener.onRemoveClicked(bindingAdapterPosition, position)
            }

            override fun onQuantityStepped(position: Int, isIncrease: Boolean) {
                variantListener.onQuantityStepped(bindingAdapterPosition, position, isIncrease)
            }

            override fun onQuantityEdited(
                position: Int,
                isValid: Boolean,
                quantity: Int,
                exceededStock: Boolean
            ) {
                variantListener.onQuantityEdited(bindingAdapterPosition, position, isValid, quantity, exceededStock)
            }

            override fun onProductFocused(position: Int) {
                variantListener.onProductFocused(bindingAdapterPosition, position)
            }

            override fun onItemClicked(position: Int) {
                variantListener.onItemClicked(bindingAdapterPosition, position)
            }

            override fun onFocusChanged(position: Int, isValid: Boolean, quantity: Int) {
                variantListener.onFocusChanged(bindingAdapterPosition, position, isValid, quantity)
            }

        })
    }

    /**
     * Shows the per-product action bar at that inner position and hands the callback on unchanged.
     */
    fun showWishlistMessage(position: Int, actionCallback: Action) {
        productsList.showItemAction(position, actionCallback)
    }

    /**
     * Shows the max stock error on the product at that inner position.
     */
    fun onQuantityChanged(position: Int, isSessionExpired: Boolean) {
        productsList.showMaxStockError(position)
    }

    /**
     * Resets the product row at that inner position in the variant view.
     */
    fun onItemRemoved(position: Int) {
        productsList.resetItemAt(position)
    }

    /**
     * Clears the bar of the product at this position inside the variant list.
     */
    fun onDeleteRequested(position: Int) {
        productsList.clearItemOverlay(position)
    }

    /**
     * Hands the new data for that inner position to the variant view.
     */
    fun updateProduct(position: Int, data: BasketProductViewModel) {
        productsList.notifyItemUpdated(position, data)
    }
}
