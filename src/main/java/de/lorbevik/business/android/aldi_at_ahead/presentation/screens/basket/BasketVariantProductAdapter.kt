/*
 * Shows the variants of one basket product as rows of a RecyclerView, and diffs submitted lists by
 * product code and additional services. Each row holder binds a BasketProductViewModel and picks
 * at most one stock or limit message. It forwards taps and quantity edits to a
 * BasketProductListener, using the row's current adapter position. While its confirmation bar is
 * shown, a holder keeps a pending position, so a rebind at that position shows the message again
 * until the bar's finish callback clears it. Bars for errors and minimum orders grow, then
 * collapse after four seconds on the main thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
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
import databinding.ViewBasketVariantProductItemBinding
import app.basket.BasketProductAdditionalServiceViewModel
import app.basket.BasketProductViewModel
import io.reactivex.functions.Action

/**
 * Items are compared through DIFF_CALLBACK when a new list is submitted. The listener is shared by
 * every holder this adapter creates.
 */
class BasketVariantProductAdapter(private val listener: BasketProductListener) :
    ListAdapter<BasketProductViewModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Sets the pending quantity on every item of the current list in place, then rebinds all rows.
     * No new list is submitted, so the diff never runs, and areContentsTheSame would not notice
     * pendingQuantity anyway.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyQuantityToAll(quantity: Int) {
        Stream.of(currentList).forEach { basketProductViewModel: BasketProductViewModel ->
            basketProductViewModel.pendingQuantity = quantity
        }
        notifyDataSetChanged()
    }

    /**
     * The holder is always a ProductViewHolder, since onCreateViewHolder only creates that type.
     * The position is passed so bind can compare it with the holder's pending position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val basketProductViewModel = getItem(position)
        (holder as ProductViewHolder).bind(basketProductViewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Wrapping the parent context in AppTheme makes the inflated row take its theme attributes
        // from that style, whatever theme the parent has.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        val binding: ViewBasketVariantProductItemBinding = DataBindingUtil.inflate(localInflater,
                R.layout.view_basket_variant_product_item, parent, false)
        return ProductViewHolder(binding, listener)
    }

    /**
     * Only tells the RecyclerView that every row from startPosition to the end of the current list
     * is gone. For a list of 5 and startPosition 2, rows 2 to 4 (3 rows) are reported removed. The
     * list itself is not changed here.
     */
    fun notifyItemsRemoved(startPosition: Int) {
        notifyItemRangeRemoved(startPosition, currentList.size - startPosition)
    }

    class ProductViewHolder(private val binding: ViewBasketVariantProductItemBinding,
                            basketVariantListener: BasketProductListener) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Position whose confirmation bar is on screen, or NO_POSITION. It is set by
         * showLimitMessage and showAddedMessage and reset in the showErrorBar callback.
         */
        private var pendingPosition = RecyclerView.NO_POSITION

        @SuppressLint("wrongconstant")
        fun bind(data: BasketProductViewModel, position: Int) {
            binding.setViewModel(data)
            // The service rows are filled only when the product has services; otherwise the whole
            // service group is hidden.
            if (CollectionUtils.isNotEmpty(data.additionalServices)) {
                binding.itemAdditionalServiceGroup.show()
                // 65 and 81 are the data binding variable ids of the row layout
                binding.additionalServicesRv.addItemsWithVariable(65, data.additionalServices, 81,
                        data.isAvailable(), R.layout.view_row_basket_additional_service)
            } else {
                binding.itemAdditionalServiceGroup.hide()
            }
            binding.depositTypeTitle.text = binding.root.context.getString(R.string.basket_prepaid_label)
            binding.basketAdditionalServiceTitle.text = binding.root.context.getString(
                    R.string.basket_additionalservices_label)
            binding.depositText.text = data.depositType

            // Products with a deposit type get a disabled quantity field and no stock message.
            // Other products get a field that can be edited only when DeepLinkResolver reports
            // ready, plus at most one message, checked in this order.
            if (!data.hasDepositType) {
                binding.fixedBasketButton.setEditTextEnabled(DeepLinkResolver.getInstance().isReady())
                if (AvailabilityStatus.SOLD_OUT == data.stock && !data.ignoreStock) {
                    binding.itemError.text = binding.root.context.getString(
                            R.string.basket_producterror_label_soldout)
                    binding.itemError.show()
                } else if (AvailabilityStatus.NO_LONGER_AVAILABLE == data.stock) {
                    binding.itemError.text = binding.root.context.getString(
                            R.string.basket_producterror_label_noavailable)
                    binding.itemError.show()
                } else if (AvailabilityStatus.REDUCED_AVAILABILITY == data.stock || data.orderLimit == data.quantity) {
                    binding.itemError.text = binding.root.context.getString(
                            R.string.basket_producterror_label_reduced, data.orderLimit)
                    binding.itemError.show()
                } else {
                    binding.itemError.hide()
                }
            } else {
                binding.fixedBasketButton.setEditTextEnabled(false)
                binding.itemError.hide()
            }
            // if position matches notify success
            if (pendingPosition == position) {
                // A rebind at the pending position, such as the one applyQuantityToAll triggers,
                // puts the logged-in added text and the blue bar style back on errorText. Rows at
                // other positions keep whatever errorText state the view already had.
                binding.errorText.show()
                binding.errorText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.darkGrey))
                binding.errorText.setBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
                binding.errorText.text = binding.root.context.resources.getString(
                        R.string.loggedin_wishlist_snackbar_added)
            }

            binding.energyLabel.setImageResource(
                    EnergyLabelIcons.getEnergyLabelIcon(data.energyRating, data.isEnergyClassLegacy))
            TextFormatUtils.setWasPriceViews(binding.root.context, data.formattedWasPriceType,
                    binding.wasPriceLabel, binding.itemPreviousPrice,
                    data.previousPrice ?: "",
                    binding.uvpWasPriceLegalText, data.formattedWasPriceLastCampaignDateFrom)
        }

        /**
         * Turns errorText red with the given message and grows it from 0 to the error_bar_height
         * dimension, then shrinks it back after 4000 ms. The pending position is not touched, so a
         * rebind does not bring this bar back.
         */
        fun showError(message: String) {
            val height = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.root.context,
                    R.color.red40))
            binding.errorText.text = message
            ViewAnimations.animateHeight(binding.errorText, 0, height)
            // Hide the error view after 4 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, height, 0)
            }, 4000L)
        }

        /**
         * Marks this position pending and shows the guest wishlist text, formatted with
         * wishlistSize first and limit second. When showErrorBar finishes, the pending mark is
         * cleared before actionCallback runs, if one was given.
         */
        fun showLimitMessage(
            position: Int,
            limit: String,
            wishlistSize: String,
            actionCallback: Action?
        ) {
            pendingPosition = position

            binding.errorText.setTextColor(ContextCompat.getColor(binding.root.context,
                    R.color.darkGrey))
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.root.context,
                    R.color.lightBlue40))
            val message = binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added).format(
                    wishlistSize, limit)
            binding.errorText.text = message
            ViewAnimations.showErrorBar(binding.errorText) {
                pendingPosition = RecyclerView.NO_POSITION
                actionCallback?.run()
            }
        }

        /**
         * Same grow-and-collapse timing as showError, but with a blue background and the
         * minimum-order text.
         */
        fun showMinOrderMessage() {
            val height = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()
            binding.errorText.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.errorText.text = itemView.resources.getString(R.string.label_minorderitemadded_label)
            ViewAnimations.animateHeight(binding.errorText, 0, height)
            // Hide the error view after 4 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, height, 0)
            }, 4000L)
        }

        /**
         * Works like showLimitMessage but with the fixed logged-in added text, which is also what
         * bind shows again while this position is pending.
         */
        fun showAddedMessage(position: Int, actionCallback: Action?) {
            pendingPosition = position

            binding.errorText.setTextColor(ContextCompat.getColor(binding.root.context,
                    R.color.darkGrey))
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.root.context,
                    R.color.lightBlue40))
            binding.errorText.text = binding.root.context.resources.getString(
                    R.string.loggedin_wishlist_snackbar_added)
            ViewAnimations.showErrorBar(binding.errorText) {
                pendingPosition = RecyclerView.NO_POSITION
                actionCallback?.run()
            }
        }

        fun hideError() {
            binding.errorText.hide()
        }

        /**
         * Listeners are attached once per holder and read bindingAdapterPosition at click time, so
         * a recycled holder reports the row it shows now. That value can be NO_POSITION, for
         * example after the row was removed but before the next layout.
         */
        init {
            binding.root.setOnClickListener {
                basketVariantListener.onItemClicked(bindingAdapterPosition)
            }
            binding.increment.setOnClickListener {
                basketVariantListener.onQuantityStepped(bindingAdapterPosition, true)
            }
            binding.decrement.setOnClickListener {
                basketVariantListener.onQuantityStepped(bindingAdapterPosition, false)
            }
            binding.energyLabel.setOnClickListener {
                basketVariantListener.onRemoveClicked(bindingAdapterPosition)
            }
            binding.fixedBasketButton.setListener(object: FixedBasketButton.QuantityListener {
                override fun onCounterUpdate(
                    isValid: Boolean,
                    isClicked: Boolean,
                    quantity: Int
                ) {
                    basketVariantListener.onFocusChanged(bindingAdapterPosition, isValid, quantity)
                }

                override fun onBasketUpdate(
                    isValid: Boolean,
                    quantity: Int,
                    isClicked: Boolean,
                    exceedsQuota: Boolean
                ) {
                    // The quota error is shown on this row before the listener hears about the
                    // edit, and the flag is passed on so the listener can react as well.
                    if (exceedsQuota) {
                        val errorV: String = binding.errorText.context.getString(R.string.label_exceededstockederror_label)
                        showError(errorV)
                    }
                    basketVariantListener.onQuantityEdited(bindingAdapterPosition, isValid, quantity,
                        exceedsQuota)
                }
            })
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BasketProductViewModel> = object :
            DiffUtil.ItemCallback<BasketProductViewModel>() {
            // Two rows are the same product when their codes match and their service lists hold
            // the same services. A change of services therefore counts as a different item, not as
            // a content change.
            override fun areItemsTheSame(
                oldBasketProductViewModel: BasketProductViewModel,
                newBasketProductViewModel: BasketProductViewModel
            ): Boolean { // Product's unique code
                return (oldBasketProductViewModel.code == newBasketProductViewModel.code && areAdditionalServicesEqual(
                    oldBasketProductViewModel.additionalServices,
                    newBasketProductViewModel.additionalServices))
            }

            private fun areAdditionalServicesEqual(
                oldAdditionalServices: List<BasketProductAdditionalServiceViewModel>,
                newAdditionalServices: List<BasketProductAdditionalServiceViewModel>
            ): Boolean {
                // Lists of different sizes never match. For equal sizes, the lists match when none
                // of the old services is missing from the new list, regardless of order; for
                // example, [A, B] and [B, A] match.
                return if (oldAdditionalServices.isEmpty() && newAdditionalServices.isEmpty()) {
                    true
                } else if (oldAdditionalServices.size != newAdditionalServices.size) {
                    false
                } else {
                    Stream.of(oldAdditionalServices).filterNot { newAdditionalService: BasketProductAdditionalServiceViewModel? ->
                        newAdditionalServices.contains(
                                newAdditionalService)
                    }.findFirst().isEmpty()
                }
            }

            // Only total price and quantity decide whether a row is rebound after a diff. Changes
            // to other fields, such as pendingQuantity or stock, do not cause a rebind on their
            // own.
            override fun areContentsTheSame(
                oldBasketProductViewModel: BasketProductViewModel,
                newBasketProductViewModel: BasketProductViewModel
            ): Boolean { // NOTE: if you use equals, your object must properly override Object#equals()
// Incorrectly returning false here will result in too many animations.
                return (oldBasketProductViewModel.totalPrice == newBasketProductViewModel.totalPrice && oldBasketProductViewModel.quantity == newBasketProductViewModel.quantity)
            }
        }
    }

    /**
     * Callbacks receive the row's adapter position in this list. BasketVariantViewHolder forwards
     * each call with its own position added.
     */
    interface BasketProductListener{
        fun onRemoveClicked(position: Int)

        fun onQuantityStepped(position: Int, isIncrease: Boolean)

        fun onQuantityEdited(position: Int, isValid: Boolean, quantity: Int, exceededStock: Boolean)

        fun onProductFocused(position: Int)

        fun onItemClicked(position: Int)

        fun onFocusChanged(position: Int, isValid: Boolean, quantity: Int)
    }

}
