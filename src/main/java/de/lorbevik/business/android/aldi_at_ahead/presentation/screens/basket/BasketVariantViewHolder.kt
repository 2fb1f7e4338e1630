package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasketVariantBinding
import app.basket.BasketProductViewModel
import functions.Action2

/**
 * Holds one basket entry with an inner product list. It forwards the inner list's events to the
 * outer listener, adding this holder's own position as parentPos.
 */
class BasketVariantViewHolder(private val binding: BasketVariantBinding, listener: BasketVariantListener) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: BasketVariantProductViewModel) {
        binding.productsList.setViewModel(data)
    }

    fun showLimitMessage(productPosition: Int, limit: String, wishlistSize: String, action: Action2?) {
        binding.productsList.showLimitMessage(productPosition, limit, wishlistSize, action)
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
     * parentPos is read when the event fires, so it follows moves of the outer row. The inner
     * position comes unchanged from the inner adapter.
     */
    private fun bindListener(variantListener: BasketVariantListener) {
        binding.productsList.setListener(object : BasketProductAdapter2.BasketProductListener {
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

    fun showWishlistMessage(position: Int, actionCallback: Action2) {
        binding.productsList.showWishlistMessage(position, actionCallback)
    }

    fun onQuantityChanged(position: Int, isSessionExpired: Boolean) {
        binding.productsList.updateQuantity(position)
    }

    fun onItemRemoved(position: Int) {
        binding.productsList.removeItem(position)
    }

    /**
     * Passes this holder's position in the outer list, not a product position inside it.
     */
    fun onDeleteRequested() {
        binding.productsList.deleteItem(bindingAdapterPosition)
    }

    fun updateProduct(position: Int, data: BasketProductViewModel) {
        binding.productsList.setProduct(position, data)
    }
}
