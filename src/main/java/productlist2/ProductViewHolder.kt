/*
 * Builds and updates one row of the product list. bind copies an ItemModel into the data-binding
 * layout, picks which basket, options and label views to show from the product's flags, strikes
 * through ticked-off names and renders the was-price. The constructor wires click and
 * basket-button listeners once. They read bindingAdapterPosition when fired, so they stay correct
 * as the row is recycled. A companion-level pendingErrorPosition is shared by every holder:
 * showMinOrderError sets it, bind redraws the hint for that position, and the lambda passed to
 * showErrorBar clears it.
 */
package productlist2

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyListProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListAdapter.MyListListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.showErrorBar
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons
import de.lorbevik.business.android.aldi_hu.R
import io.reactivex.functions.Action
import androidx.appcompat.widget.AppCompatTextView
import mylist.ItemModel

class ProductViewHolder(private val binding: MyListProductItemBinding, listener: MyListListener, private val isProductList: Boolean) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Whether the product last passed to bind has a previous (was) price; stays false until the
     * first bind.
     */
    var priceReduced: Boolean = false
        private set

    /**
     * Listeners are attached once per holder, not per bind. Each one looks up
     * bindingAdapterPosition at click time, which is RecyclerView.NO_POSITION (-1) while the row
     * is being removed.
     */
    init {
        setClickListeners(listener)
    }

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     * updateWasPrice checks isInitialized first, but the checkbox click listener reads it
     * directly.
     */
    lateinit var viewModel: ItemModel
    /**
     * Does nothing until a model with a product has been bound. Otherwise it passes the product's
     * was-price type, previous price and last-campaign date, together with the three text views,
     * to TextFormatUtils.setWasPriceViews.
     */
    private fun updateWasPrice() {
        val product = if (::viewModel.isInitialized) viewModel.product else null
        if (product != null) {
            // A null previousPrice is passed on as an empty string. Inflated under AppCompat, the
            // row's text views are AppCompatTextViews.
            TextFormatUtils.setWasPriceViews(
                binding.root.context,
                product.formattedWasPriceType,
                binding.strikeThroughPreviousPrice.wasPriceLabel as AppCompatTextView,
                binding.strikeThroughPreviousPrice.wasPriceValue as AppCompatTextView,
                product.previousPrice ?: "",
                binding.uvpWasPriceLegalText as AppCompatTextView,
                product.formattedWasPriceLastCampaignDateFrom
            )
        }
    }

    private fun setClickListeners(listener: MyListListener) {
        binding.root.let {
            it.setOnClickListener {
                // The list screen answers onItemRemoved by opening the row's product page.
                listener.onItemRemoved(bindingAdapterPosition)
            }
        }
        binding.deleteCta.let {
            it.setOnClickListener {
                listener.onItemDeleted(bindingAdapterPosition)
            }
        }
        binding.energyImage.let {
            it.setOnClickListener {
                listener.onItemClicked(bindingAdapterPosition)
            }
        }
        binding.energyDatasheetText.let {
            it.setOnClickListener {
                // The list screen answers onItemClicked by opening the row's energy data sheet.
                listener.onItemClicked(bindingAdapterPosition)
            }
        }
        // CompoundButton toggles its state before its click listener runs, so isChecked here is
        // the new state after the click.
        binding.checkBox.let {
            it.setOnClickListener {
                listener.onCheckedChanged(
                    bindingAdapterPosition,
                    binding.checkBox.isChecked,
                    viewModel
                )
            }
        }
        binding.help.let {
            it.setOnClickListener {
                listener.onHelpClicked()
            }
        }
        // Focus changes are ignored. Quantity changes and confirmed orders are forwarded with the
        // row's current position.
        binding.addButton.setListener(object : BasketButton.Listener {
            override fun onFocusChanged(hasFocus: Boolean) {}
            override fun onQuantityChanged(focusChanged: Boolean, quantity: Int) {
                listener.onQuantityChanged(bindingAdapterPosition, focusChanged, quantity)
            }

            // When the stock limit is reached, the red max-stock bar is shown and the new quantity
            // is still forwarded.
            override fun onOrderConfirmed(checked: Boolean, newQuantity: Int, stockLimitReached: Boolean) {
                if (stockLimitReached) showMaxStockError()
                listener.onFavouriteChanged(bindingAdapterPosition, checked, newQuantity)
            }
        })
        // A tap on the options button is reported as a quantity change with focusChanged true and
        // quantity 1.
        binding.seeOptionsButton.let {
            it.setOnClickListener {
                listener.onQuantityChanged(bindingAdapterPosition, true, 1)
            }
        }

        // Any quantity change on this button is reported as deleting the row. Its focus and
        // confirmation callbacks are ignored.
        binding.basketButtonRemove.setListener(object : BasketButton.Listener {
            override fun onFocusChanged(checked: Boolean) {}
            override fun onOrderConfirmed(checked: Boolean, newQuantity: Int, stockLimitReached: Boolean) {}
            override fun onQuantityChanged(checked: Boolean, quantity: Int) {
                listener.onItemDeleted(bindingAdapterPosition)
            }
        })
    }

    /**
     * viewModel is assigned before the null-product return, so the listeners and updateWasPrice
     * always see the latest model, even for a row that shows nothing.
     */
    @Suppress("ComplexMethod")
    fun bind(listViewModel: ItemModel, position: Int) {
        viewModel = listViewModel
        binding.viewModel = listViewModel
        // Product rows always carry their product; a row without one has nothing to show.
        val product = listViewModel.product ?: return
        binding.basketButtonRemove.visibility = if (product.enableLiefertButton()) VISIBLE else GONE
        // The two options buttons use INVISIBLE, so they keep their layout space when hidden. The
        // other views use GONE and take none.
        binding.seeOptionsButton.visibility = if (product.isShowOptionsButton) View.VISIBLE else INVISIBLE
        binding.seeOptionsButtonWithQuantity.visibility = if (product.isShowOptionsButtonWithQuantity) VISIBLE else INVISIBLE
        binding.addButton.visibility = if (product.showAddButton()) VISIBLE else GONE
        binding.propositionConstraintLayout.root.visibility = if (product.isOnlineLabelShown) VISIBLE else GONE
        binding.onlineOnlyConstraintLayout2.root.visibility = if (product.isRegionalProduct) VISIBLE else GONE

        // Both branches are needed because a recycled view keeps the previous row's paint flags
        // and checkbox state. The strike-through bit is OR-ed in or masked out, which leaves the
        // other paint flags untouched.
        if (viewModel.isTickedOff) {
            binding.productName.paintFlags = binding.productName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.checkBox.isChecked = true
        } else {
            binding.productName.paintFlags = binding.productName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.checkBox.isChecked = false
        }
        binding.updateAddCta(binding.addButton.context.getString(R.string.button_add_label))
        binding.updateSeeOptionsCta(binding.deleteCta.context.getString(R.string.button_seeoptions_label))
        binding.updateLieferntCta(binding.basketButtonRemove.context.getString(R.string.button_liefert_label))
        // The label is the options text followed by "/" and the quantity; for example, a quantity
        // of 3 gives the label followed by "/3".
        if (product.isShowOptionsButtonWithQuantity) {
            binding.updateSeeOptionsCtaWithQuantity(true)
            val buttonOptionsText = String.format(
                "%s%s%s",
                binding.seeOptionsButtonWithQuantity.context.getString(
                    R.string.button_seeoptions_label
                ),
                "/",
                listViewModel.quantity
            )
            binding.updateSeeOptionsCtaQuantity(buttonOptionsText)
        } else {
            binding.updateSeeOptionsCtaWithQuantity(false)
        }

        // Pinned products get a minimum order of 1. All others use the product's minOrderQuantity.
        if (product.isPinProductInBasket) {
            binding.addButton.setMinimumOrder(1)
        } else {
            binding.addButton.setMinimumOrder(product.minOrderQuantity)
        }

        // The bar is hidden on every bind so a recycled view does not keep another row's message.
        // It is shown again only for pendingErrorPosition, using show rather than showErrorBar, so
        // no reset callback runs from here.
        binding.errorText.hide()
        if (pendingErrorPosition == position) {
            binding.errorText.show()
            binding.errorText.setTextColor(getColor(binding.root.context, R.color.darkGrey))
            binding.errorText.setBackgroundColor(getColor(binding.root.context, R.color.lightBlue40))
            binding.errorText.text = binding.root.context.resources.getString(R.string.label_minorderitemadded_label)
        }

        // The discontinued text depends on whether this holder was created for the product list or
        // for the carousel.
        binding.discontinuedLabel.text = if (isProductList) binding.root.context.resources.getString(R.string.productlist_discontinued_label)
        else binding.root.context.resources.getString(R.string.carousel_discontinued_label)

        binding.energyImage.setImageResource(EnergyLabelIcons.getEnergyLabelIcon(product.energyRating, product.isEnergyClassLegacy))

        val underlinedDataSheet = SpannableString(binding.energyDatasheetText.context.resources.getString(R.string.productdetail_energylabeldatasheet_label))
        // The underline covers the whole text, from 0 to its length.
        underlinedDataSheet.setSpan(UnderlineSpan(), 0, underlinedDataSheet.length, 0)
        binding.energyDatasheetText.text = underlinedDataSheet

        binding.checkBoxImage.setImageDrawable(getDrawable(binding.root.context, R.drawable.checkbox_selector))
        binding.soldOutLabel.text = binding.root.context.resources.getString(R.string.soldout_label)

        // True only when previousPrice is neither null nor empty.
        priceReduced = !product.previousPrice.isNullOrEmpty()
        updateWasPrice()
    }

    /**
     * Uses a red background and does not touch pendingErrorPosition, so a rebind does not restore
     * this message.
     */
    fun showMaxStockError() {
        binding.errorText.setTextColor(getColor(binding.root.context, R.color.darkGrey))
        binding.errorText.setBackgroundColor(getColor(binding.root.context, R.color.red40))
        binding.errorText.text = binding.root.context.resources.getString(R.string.label_maxstockerror_label)
        binding.errorText.showErrorBar()
    }

    /**
     * Stores the position in the shared companion field so that binding that position again
     * redraws the hint. A later call for another row replaces it. The callback resets the field to
     * -1 and then runs scrollFun.
     */
    fun showMinOrderError(position: Int, scrollFun: Action) {
        pendingErrorPosition = position //set the error position
        binding.errorText.setTextColor(getColor(binding.root.context, R.color.darkGrey))
        binding.errorText.setBackgroundColor(getColor(binding.root.context, R.color.lightBlue40))
        binding.errorText.text = binding.root.context.resources.getString(R.string.label_minorderitemadded_label)
        binding.errorText.showErrorBar {
            pendingErrorPosition = -1
            scrollFun.run()
        }
    }

    /**
     * Only hides the view. pendingErrorPosition is left as it is, so the next bind at that
     * position shows the hint again.
     */
    fun clearError() {
        binding.errorText.hide()
    }

    /**
     * Being in the companion, the field is shared by every ProductViewHolder, so only one pending
     * hint exists at a time, and it outlives any single holder as views are recycled.
     */
    companion object {
        // Position whose hint is shown again when its row is rebound; -1 when none
        private var pendingErrorPosition = -1
    }



    /**
     * Overrides the minimum that bind set on the add button, until the next bind sets it again.
     */
    fun setMinimumOrder(minimumOrder: Int) {
        binding.addButton.setMinimumOrder(minimumOrder)
    }
}
