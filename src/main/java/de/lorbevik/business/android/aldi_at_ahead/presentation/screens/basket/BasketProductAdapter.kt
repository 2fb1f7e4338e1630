/*
 * Shows basket rows in a RecyclerView, choosing between a single-product row and a variant row
 * from the runtime class of each BasketItem. Rows are read from the adapter's own `products` list,
 * which setProducts replaces and clearProducts empties. getItem, getItemCount and binding all read
 * that list. Each single-product holder sends clicks, stepper taps and typed quantities to the
 * BasketProductListener with its current bindingAdapterPosition. It shows timed messages in an
 * expanding bar (errorText) and keeps a pending wishlist confirmation's position in errorPosition,
 * so a rebind at that position redraws the message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons
import de.lorbevik.business.android.aldi_hu.R
import app.databinding.BasketProductItemBinding
import app.databinding.BasketVariantBinding
import io.reactivex.functions.Action
import app.basket.BasketProductAdditionalServiceViewModel as AdditionalServiceViewModel
import app.basket.BasketProductViewModel as BasketItemViewModel

/**
 * Passes DIFF_CALLBACK to ListAdapter, but getItem and getItemCount are overridden to read
 * `products`, so row count and contents follow that list.
 */
class BasketProductAdapter(
    private val listener: BasketProductListener
) : ListAdapter<BasketItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Backs every position; setProducts stores the caller's list reference, so later edits to that
     * list by the caller are seen here once a notify call is made.
     */
    private var products: MutableList<BasketItem> = ArrayList()

    /**
     * Clears in place, so a list previously passed to setProducts is emptied for its owner as
     * well.
     */
    fun clearProducts() {
        products.clear()
        notifyDataSetChanged()
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations.
     */
    fun setProducts(products: MutableList<BasketItem>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isNotEmpty(products)) {
            products.size
        } else {
            0
        }
    }

    /**
     * Any BasketItem that is neither a BasketGenericProductModel nor a
     * BasketVariantProductViewModel yields -1, which onCreateViewHolder rejects with
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BasketGenericProductModel -> TYPE_GENERIC_PRODUCT
            is BasketVariantProductViewModel -> TYPE_VARIANT_PRODUCT
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The generic row binds the wrapped `product` and gets the position so bind can
            // compare it with errorPosition.
            TYPE_GENERIC_PRODUCT -> {
                //Single Product Detail
                (holder as BasketProductViewHolder).bind(
                    (this.products[position] as BasketGenericProductModel).product,
                    position
                )
            }
            TYPE_VARIANT_PRODUCT -> {
                //Variant Product Types
                if (products[position] is BasketVariantProductViewModel) {
                    (holder as BasketVariantViewHolder).bind(getItem(position) as BasketVariantProductViewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the generic row's inflater is cloned with this AppTheme wrapper; the variant row is
        // inflated with the parent's own context.
        val contextWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        return when (viewType) {
            TYPE_GENERIC_PRODUCT -> {
                //Single Product Detail
                val binding: BasketProductItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context).cloneInContext(contextWrapper),
                    R.layout.view_basket_product_item,
                    parent,
                    false
                )
                BasketProductViewHolder(binding, listener)
            }
            TYPE_VARIANT_PRODUCT -> {
                //Variant Product Types
                val binding: BasketVariantBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_basket_variant,
                    parent,
                    false
                )
                BasketVariantViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Reads `products` rather than ListAdapter's internal list; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): BasketItem {
        return products[position]
    }

    /**
     * Example: with 5 products and position 2, the reported count is 5 - 2 = 3, covering rows 2, 3
     * and 4.
     */
    fun notifyItemsRemoved(position: Int) {
        // The rows from position to the end of `products` are reported as removed.
        notifyItemRangeRemoved(position, products.size - position)
    }

    /**
     * Extends the variant listener so one object can be handed to both holder types in
     * onCreateViewHolder.
     */
    interface BasketProductListener : BasketVariantViewHolder.BasketVariantListener {
        fun onRemoveClick(position: Int)
        fun onStepperClick(position: Int, stepUp: Boolean)
        fun onQuantityEntered(
            position: Int,
            isLoggedIn: Boolean,
            quantity: Int,
            isOutOfStock: Boolean
        )

        fun onProductClick(position: Int)
        fun onStepperInput(position: Int, isLoggedIn: Boolean, quantity: Int)
    }

    class BasketProductViewHolder(
        private val binding: BasketProductItemBinding,
        listener: BasketProductListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * -1 means no pending wishlist confirmation; the two wishlist methods set it and their
         * showErrorBar callbacks reset it.
         */
        private var errorPosition = -1

        /**
         * Listeners are attached once per holder and read bindingAdapterPosition when fired, so a
         * recycled holder reports the row it currently shows; while unbound that position is
         * RecyclerView.NO_POSITION (-1).
         */
        init {
            //click listeners setup
            binding.root.setOnClickListener { listener.onProductClick(bindingAdapterPosition) }
            binding.itemQuantityButton.setListener(object : FixedBasketButton.QuantityListener {
                override fun onCounterUpdate(
                    isLoggedIn: Boolean,
                    isInStock: Boolean,
                    quantity: Int
                ) {
                    // The isInStock flag is not forwarded; only login state and quantity reach the
                    // listener.
                    listener.onStepperInput(bindingAdapterPosition, isLoggedIn, quantity)
                }

                override fun onBasketUpdate(
                    isLoggedIn: Boolean, quantity: Int,
                    error: Boolean, stockExceeded: Boolean
                ) {
                    // The stock-exceeded bar is started before the listener call, and the same
                    // flag is passed on as the listener's isOutOfStock argument.
                    if (stockExceeded) {
                        showErrorMessage(
                            binding.errorText.context.getString(R.string.label_exceededstockederror_label)
                        )
                    }

                    listener.onQuantityEntered(
                        bindingAdapterPosition,
                        isLoggedIn,
                        quantity,
                        stockExceeded
                    )
                }
            })
            // stepUp is true for the increase button and false for the decrease button.
            binding.itemIncreaseButton.setOnClickListener { listener.onStepperClick(bindingAdapterPosition, true) }
            binding.itemDecreaseButton.setOnClickListener { listener.onStepperClick(bindingAdapterPosition, false) }
            binding.itemEnergyLabel.setOnClickListener { listener.onRemoveClick(bindingAdapterPosition) }
        }

        /**
         * Sets the data-binding item first, then fills the parts the layout does not bind: labels,
         * service list, deposit, stock message, wishlist bar, energy icon and was-price views.
         */
        fun bind(item: BasketItemViewModel, adapterPosition: Int) {
            binding.setItem(item)
            binding.itemPrepaidLabel.text = binding.root.context.getString(R.string.basket_prepaid_label)
            binding.itemAdditionalServicesLabel.text =
                binding.root.context.getString(R.string.basket_additionalservices_label)

            // The service group is shown only for a non-empty list; the list view receives the
            // services, the item's availability and the row layout.
            if (CollectionUtils.isNotEmpty(item.additionalServices)) {
                binding.itemAdditionalServiceGroup.show()
                binding.itemAdditionalServicesList.addItemsWithVariable(
                    65,
                    item.additionalServices,
                    81,
                    item.isAvailable(),
                    R.layout.view_row_basket_additional_service
                )
            } else {
                binding.itemAdditionalServiceGroup.hide()
            }

            binding.itemDeposit.text = item.depositType

            // Items without a deposit type get a quantity field editable only when
            // DeepLinkResolver reports ready; deposit items always have it locked and never show a
            // stock message.
            if (!item.hasDepositType) {
                binding.itemQuantityButton.setEditTextEnabled(DeepLinkResolver.getInstance().isReady())
                // Checks run in order, so the first match wins: sold out (unless ignoreStock),
                // then no longer available, then reduced. A sold-out item with ignoreStock set
                // falls through to the later checks. With normal stock, orderLimit 10 and quantity
                // 10, the reduced message is shown with 10.
                if (AvailabilityStatus.SOLD_OUT == item.stock && item.ignoreStock.not()) {
                    binding.itemError.text =
                        binding.root.context.getString(R.string.basket_producterror_label_soldout)
                    binding.itemError.show()
                } else if (AvailabilityStatus.NO_LONGER_AVAILABLE == item.stock) {
                    binding.itemError.text =
                        binding.root.context.getString(R.string.basket_producterror_label_noavailable)
                    binding.itemError.show()
                } else if (AvailabilityStatus.REDUCED_AVAILABILITY == item.stock || item.orderLimit == item.quantity) {
                    binding.itemError.text = binding.root.context.getString(
                        R.string.basket_producterror_label_reduced,
                        item.orderLimit
                    )
                    binding.itemError.show()
                } else {
                    binding.itemError.hide()
                }
            } else {
                binding.itemQuantityButton.setEditTextEnabled(false)
                binding.itemError.hide()
            }

            // Only when this row's position equals errorPosition is the wishlist message and its
            // colours reapplied; no other branch touches errorText here.
            when (errorPosition) {
                adapterPosition -> {
                    binding.errorText.show()
                    binding.errorText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.darkGrey
                        )
                    )
                    binding.errorText.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.lightBlue40
                        )
                    )
                    binding.errorText.text = binding.root.context.resources.getString(
                        R.string.loggedin_wishlist_snackbar_added
                    )
                }
            }

            item.energyRating
            // The icon resource is chosen from the rating together with the legacy energy-class
            // flag.
            binding.itemEnergyLabel.setImageResource(
                EnergyLabelIcons.getEnergyLabelIcon(
                    item.energyRating,
                    item.isEnergyClassLegacy
                )
            )

            // A null previousPrice is passed on as an empty string.
            TextFormatUtils.setWasPriceViews(
                binding.root.context,
                item.formattedWasPriceType,
                // Inflated under AppCompat, the rows' text views are AppCompatTextViews.
                binding.wasPriceLabel as AppCompatTextView,
                binding.itemPreviousPrice as AppCompatTextView,
                item.previousPrice ?: "",
                binding.uvpWasPriceLegalText as AppCompatTextView,
                item.formattedWasPriceLastCampaignDateFrom
            )
        }

        /**
         * Shows a red bar by growing errorText from 0 to error_bar_height, then shrinks it back to
         * 0 after 4000 ms. It runs whatever the bar's current visibility.
         */
        fun showErrorMessage(message: String) {
            val paddingPx = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()
            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.red40
                )
            )
            binding.errorText.text = message
            ViewAnimations.animateHeight(binding.errorText, 0, paddingPx)
            // Posting to the main looper keeps the collapse animation on the UI thread after the
            // delay.
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, paddingPx, 0)
            }, 4000)
        }

        fun hideErrorText() {
            binding.errorText.hide()
        }

        /**
         * Storing the position first lets bind redraw this message if the row is rebound while the
         * bar is shown; the callback clears it and runs the action when one is given.
         */
        fun showLoggedInWishlistAdded(position: Int, action: Action?) {
            errorPosition = position
            binding.errorText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.darkGrey)
            )
            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.lightBlue40)
            )
            binding.errorText.text = binding.root.context.resources.getString(
                R.string.loggedin_wishlist_snackbar_added
            )
            ViewAnimations.showErrorBar(binding.errorText) {
                errorPosition = -1
                action?.run()
            }
        }

        /**
         * Same flow as the logged-in case, but the text is formatted with wishlistSize first and
         * limit second.
         */
        fun showGuestWishlistAdded(
            position: Int,
            limit: String,
            wishlistSize: String,
            action: Action?
        ) {
            errorPosition = position
            binding.errorText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.darkGrey)
            )
            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.lightBlue40)
            )
            binding.errorText.text = String.format(
                binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added),
                wishlistSize,
                limit
            )
            ViewAnimations.showErrorBar(binding.errorText) {
                errorPosition = -1
                action?.run()
            }
        }

        /**
         * Starts only while errorText is GONE, so repeated stepper taps during a visible bar do
         * not restart it.
         */
        fun showMaxStockError() {
            if (binding.errorText.visibility == View.GONE) {
                val paddingPx = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()

                binding.errorText.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.red40)
                )
                binding.errorText.text =
                    itemView.resources.getString(R.string.label_maxstockerror_label)
                ViewAnimations.animateHeight(binding.errorText, 0, paddingPx)

                // After 4000 ms the collapse animation is passed to ViewAnimations.addHideOnEnd.
                Handler(Looper.getMainLooper()).postDelayed({
                    ViewAnimations.addHideOnEnd(
                        binding.errorText,
                        ViewAnimations.animateHeight(binding.errorText, paddingPx, 0)
                    )
                }, 4000)
            }
        }

        /**
         * A blue informational bar with the same grow and shrink timing as showErrorMessage. It
         * leaves the text colour as it was.
         */
        fun showMinOrderAdded() {
            val paddingPx = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()

            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.lightBlue40)
            )
            binding.errorText.text =
                itemView.resources.getString(R.string.label_minorderitemadded_label)
            ViewAnimations.animateHeight(binding.errorText, 0, paddingPx)

            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, paddingPx, 0)
            }, 4000)
        }
    }

    companion object {
        /**
         * These two values and -1 are the only results getItemViewType can return.
         */
        private const val TYPE_GENERIC_PRODUCT = 0
        private const val TYPE_VARIANT_PRODUCT = 1

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BasketItem> =
            object : DiffUtil.ItemCallback<BasketItem>() {
                // Compares service lists without regard to order, using each element's equals.
                // Both empty gives true, and different sizes give false. Otherwise the result is
                // true when every old element is found in the new list, so [A, B] and [B, A]
                // match. Duplicates are not counted, so [A, A] and [A, B] also match.
                private fun areListsEqual(
                    additionalServicesOld: MutableList<AdditionalServiceViewModel>,
                    additionalServicesNew: MutableList<AdditionalServiceViewModel>
                ): Boolean {
                    return if (additionalServicesOld.isEmpty()
                        && additionalServicesNew.isEmpty()
                    ) {
                        true
                    } else if (additionalServicesOld.size != additionalServicesNew.size) {
                        false
                    } else {
                        Stream.of(additionalServicesOld)
                            .filterNot { additionalServiceViewModel ->
                                additionalServicesNew.contains(additionalServiceViewModel)
                            }
                            .findFirst()
                            .isEmpty()
                    }
                }

                override fun areItemsTheSame(
                    oldItem: BasketItem,
                    newItem: BasketItem
                ): Boolean {
                    // Quantity is part of identity, so a changed quantity makes DiffUtil treat the
                    // row as a different item rather than a changed one.
                    return oldItem.productNumber == newItem.productNumber
                            && oldItem.quantity == newItem.quantity
                }

                override fun areContentsTheSame(
                    oldItem: BasketItem,
                    newItem: BasketItem
                ): Boolean {
                    // Contents match when the codes are equal and the service lists pass
                    // areListsEqual.
                    return (oldItem.code == newItem.code)
                            && areListsEqual(
                        oldItem.additionalServices,
                        newItem.additionalServices
                    )
                }
            }
    }
}
