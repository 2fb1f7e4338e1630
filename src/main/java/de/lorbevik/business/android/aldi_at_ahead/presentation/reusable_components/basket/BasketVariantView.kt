/*
 * Hosts a vertical list of basket variant products with a quantity hint, and relays the adapter's
 * item events to a single listener set by the host. setViewModel fills the list and the hint. The
 * per-position methods look up the bound view holder and show or hide its messages. A left swipe
 * reports the row as focused and passes its position to the adapter's notifyItemsRemoved. The
 * adapter is built lazily on first access, which happens during init when the list is set up.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket

import io.reactivex.functions.Action
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import app.databinding.InfoListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_hu.R
import app.basket.BasketProductViewModel
import touch.SwipeCallback
import swipe.SwipeToRemoveLayout

class BasketVariantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: InfoListBinding
    /**
     * Has to stay above the init block: Kotlin runs property initializers and init blocks in
     * declaration order, and init reaches this holder through adapter. Each callback forwards with
     * a safe call, so events arriving before setListener are dropped.
     */
    private val adapterLazy =
        lazy {
            BasketVariantProductAdapter(
                object : BasketVariantProductAdapter.BasketProductListener {
                    override fun onQuantityEdited(
                        position: Int,
                        added: Boolean,
                        quantity: Int,
                        isRemove: Boolean,
                    ) {
                        listener?.onQuantityEdited(position, added, quantity, isRemove)
                    }

                    override fun onItemClicked(position: Int) {
                        listener?.onItemClicked(position)
                    }

                    override fun onFocusChanged(
                        position: Int,
                        hasFocus: Boolean,
                        quantity: Int,
                    ) {
                        listener?.onFocusChanged(position, hasFocus, quantity)
                    }

                    override fun onProductFocused(position: Int) {
                        listener?.onProductFocused(position)
                    }

                    override fun onQuantityStepped(
                        position: Int,
                        added: Boolean,
                    ) {
                        listener?.onQuantityStepped(position, added)
                    }

                    override fun onRemoveClicked(position: Int) {
                        listener?.onRemoveClicked(position)
                    }
                },
            )
        }

    init {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(context)
        val styledLayoutInflater = layoutInflater.cloneInContext(contextThemeWrapper)
        binding =
            DataBindingUtil.inflate(
                styledLayoutInflater,
                R.layout.view_variant_basket_recyclerview,
                this,
                true,
            )

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        // This first read of adapter builds it through adapterLazy.
        binding.list.adapter = adapter

        val backgroundLayout =
            SwipeToRemoveLayout(
                context,
            )
        backgroundLayout.orientation = 1
        // Only left swipes are handled. The swiped position goes to onProductFocused before the
        // adapter is told, so the host learns of the row first.
        val callback =
            SwipeCallback(
                { _, _, position ->
                    listener?.onProductFocused(position)
                    adapter.notifyItemsRemoved(position)
                },
                ItemTouchHelper.LEFT,
                backgroundLayout,
            )

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.list)
    }

    /**
     * Its null initializer runs after the init block because it is declared below it. Nothing in
     * init assigns it, so no value is overwritten.
     */
    private var listener: BasketVariantProductAdapter.BasketProductListener? = null

    /**
     * Formats the hint with the added and maximum quantities, then bolds everything up to and
     * including the first slash. For example, a text of 3/10 bolds "3/".
     */
    fun showQuantityLabel(
        addedQuantity: String,
        ancestorMaxOrderQuantity: String,
    ) {
        val message =
            binding.root.context.getResources()
                .getString(R.string.productdetail_basketquantity_label)

        val text = String.format(message, addedQuantity, ancestorMaxOrderQuantity)
        val spannableBuilder = SpannableStringBuilder(text)
        // Only the first piece is used. Adding one to its length extends the bold span over the
        // slash.
        val indicesList = text.split("/").dropLastWhile { it.isEmpty() }
        val endIndex = indicesList[0].length + 1
        spannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.hint.text = spannableBuilder
    }

    /**
     * findViewHolderForAdapterPosition finds only rows currently laid out, so for an off-screen
     * position no error is shown.
     */
    fun showMaxStockError(position: Int) {
        val viewHolder =
            binding.list.findViewHolderForAdapterPosition(
                position,
            ) as BasketVariantProductAdapter.ProductViewHolder?

        if (viewHolder != null) {
            val message =
                binding.root.context.getResources()
                    .getString(R.string.label_maxstockerror_label)
            viewHolder.showError(message)
        }
    }

    /**
     * Uses the same lookup; a row that is not laid out is skipped without effect.
     */
    fun resetItemAt(position: Int) {
        val viewHolder =
            binding.list.findViewHolderForAdapterPosition(
                position,
            ) as BasketVariantProductAdapter.ProductViewHolder?

        viewHolder?.showMinOrderMessage()
    }

    fun notifyItemUpdated(
        position: Int,
        viewObject: BasketProductViewModel?,
    ) {
        // The view object travels as the change payload, so the adapter can rebind the row using
        // that payload.
        adapter.notifyItemChanged(position, viewObject)
    }

    fun clearItemOverlay(position: Int) {
        val viewHolder =
            binding.list.findViewHolderForAdapterPosition(
                position,
            ) as BasketVariantProductAdapter.ProductViewHolder?
        viewHolder?.hideError()
    }

    /**
     * counter serves both as the adapter position to look up and as the first argument to
     * showLimitMessage.
     */
    fun showItemLimit(
        counter: Int,
        limit: String,
        wishlistSize: String,
        clickListener: Action?,
    ) {
        val viewHolder =
            binding.list.findViewHolderForAdapterPosition(
                counter,
            ) as BasketVariantProductAdapter.ProductViewHolder?
        viewHolder?.showLimitMessage(counter, limit, wishlistSize, clickListener)
    }

    /**
     * Uses the same lookup as the other row methods; nothing happens for rows not laid out.
     */
    fun showItemAction(
        position: Int,
        action: Action,
    ) {
        val viewHolder =
            binding.list.findViewHolderForAdapterPosition(
                position,
            ) as BasketVariantProductAdapter.ProductViewHolder?
        viewHolder?.showAddedMessage(position, action)
    }

    fun setListener(listener: BasketVariantProductAdapter.BasketProductListener) {
        this.listener = listener
    }

    /**
     * Shows the view, submits the items, then writes the quantity label once per item. The label
     * therefore ends up with the last item's pending quantity over its available stock. The shared
     * quantity is applied to all rows last.
     */
    fun setViewModel(viewModel: BasketVariantProductViewModel) {
        binding.root.visibility = View.VISIBLE
        adapter.submitList(viewModel.items)
        val isQuantityLabelLoadingSet = CollectionUtils.isNotEmpty(viewModel.items)

        if (isQuantityLabelLoadingSet) {
            Stream.of(viewModel.items).forEach { item: BasketProductViewModel ->
                showQuantityLabel(item.pendingQuantity.toString(), item.availableStock.toString())
            }
        }

        adapter.applyQuantityToAll(viewModel.quantity)
    }

    /**
     * Delegates to adapterLazy, so every read returns the one adapter built on first access.
     */
    private val adapter: BasketVariantProductAdapter
        get() = adapterLazy.value
}
