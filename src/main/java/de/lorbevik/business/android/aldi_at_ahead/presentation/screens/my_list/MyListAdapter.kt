/*
 * Shows a shopping list in a RecyclerView: one row per ItemModel, drawn as free text, product or
 * tick-off header by its content type, followed by up to two note rows whose visibility is set
 * separately. Note positions are computed from the product count, and getItemViewType checks them
 * before indexing products; onCreateViewHolder and onBindViewHolder both switch on the type it
 * returns. Free-text rows handle their own clicks here, while product rows get the shared
 * listener. Every list or visibility change triggers a full refresh, except updateProduct, which
 * refreshes one row.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import availability.AvailabilityListeners
import app.databinding.AbstractItemCheckboxBinding
import app.databinding.HeaderBindingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_hu.R
import mylist.ItemModel
import app.placeholder.DropshipNoteHolder
import app.placeholder.PriceViewHolder
import productlist2.ProductViewHolder

class MyListAdapter constructor(
    private val listener: MyListListener,
    private val availabilityListeners: AvailabilityListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, since setProducts assigns the reference; clearProducts
     * therefore also empties the list the caller passed in.
     */
    var products: MutableList<ItemModel> = mutableListOf()
        private set
    private var specialBuyNoteVisible: Boolean = false
    private var dropshipNoteVisible: Boolean = false

    fun clearProducts() {
        products.clear()
        notifyDataSetChanged()
    }

    /**
     * position must be a product index below products.size; note rows cannot be updated this way.
     */
    fun updateProduct(position: Int, product: ItemModel) {
        this.products[position] = product
        notifyItemChanged(position)
    }

    /**
     * Example: 3 products with both notes give 5 rows, with one note 4, and with none 3. An empty
     * product list gives 0 even when notes are on, so notes never show alone.
     */
    override fun getItemCount(): Int = when {
        specialBuyNoteVisible && dropshipNoteVisible -> products.size + 2
        specialBuyNoteVisible && !dropshipNoteVisible -> products.size + 1
        !specialBuyNoteVisible && dropshipNoteVisible -> products.size + 1
        else -> products.size
    }.takeIf { CollectionUtils.isNotEmpty(products) } ?: 0


    /**
     * The note checks come first because at those positions products[position] would be out of
     * range. A contentType other than the three names, compared case-insensitively, yields -1,
     * which onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isSpecialBuyPosition(position) && specialBuyNoteVisible -> TYPE_SPECIAL_BUY_NOTE
            isDropshipNotePosition(position) && dropshipNoteVisible -> TYPE_DROPSHIP_NOTE
            products[position].contentType.equals("FREETEXT", ignoreCase = true) -> TYPE_FREETEXT_VIEW_HOLDER
            products[position].contentType.equals("PRODUCT", ignoreCase = true) -> TYPE_PRODUCT_VIEW_HOLDER
            products[position].contentType.equals("HEADER", ignoreCase = true) ->
                TYPE_TICKOFF_HEADER_VIEW_HOLDER
            else -> -1
        }
    }

    fun setProducts(productsList: MutableList<ItemModel>) {
        this.products = productsList
        notifyDataSetChanged()
    }

    /**
     * Both flags shift getItemCount and the note positions, so the whole list is refreshed.
     */
    fun setNotesVisible(specialBuyVisible: Boolean, dropshipVisible: Boolean) {
        this.specialBuyNoteVisible = specialBuyVisible
        this.dropshipNoteVisible = dropshipVisible
        notifyDataSetChanged()
    }

    /**
     * Header rows have no branch and keep only their inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_FREETEXT_VIEW_HOLDER -> (holder as FreeTextViewHolder).bind(products[position])
            TYPE_PRODUCT_VIEW_HOLDER -> (holder as ProductViewHolder).bind(products[position], position)
            TYPE_SPECIAL_BUY_NOTE -> (holder as PriceViewHolder).bindPriceText()
            TYPE_DROPSHIP_NOTE -> (holder as DropshipNoteHolder).bindText()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FREETEXT_VIEW_HOLDER -> FreeTextViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)),
                R.layout.view_free_text_item,
                parent,
                false
            ),
            listener
        )
        TYPE_PRODUCT_VIEW_HOLDER -> ProductViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)),
                R.layout.view_my_list_product_item,
                parent,
                false
            ),
            listener,
            false
        )
        TYPE_TICKOFF_HEADER_VIEW_HOLDER -> TickOffHeaderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)),
                R.layout.view_mylist_tickoff_header,
                parent,
                false
            )
        )

        // Both note holders receive the parent context and availabilityListeners, and are bound
        // without any item data.
        TYPE_SPECIAL_BUY_NOTE -> PriceViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)),
                R.layout.view_specialbuy_note,
                parent,
                false
            ),
            parent.context,
            availabilityListeners
        )
        TYPE_DROPSHIP_NOTE -> DropshipNoteHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)),
                R.layout.view_dropship_note,
                parent,
                false
            ),
            parent.context,
            availabilityListeners
        )
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }


    /**
     * Reads products through the adapter at click time using bindingAdapterPosition, so clicks
     * follow the row the holder is currently bound to.
     */
    inner class FreeTextViewHolder(
        private val binding: AbstractItemCheckboxBinding,
        listener: MyListListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private var wasChecked = false

        init {
            bindListeners(listener)
        }

        private fun bindListeners(listener: MyListListener) {
            // Name clicks are only reported while the item is not ticked off.
            binding.freeTextName.setOnClickAction {
                if (!products[bindingAdapterPosition].isTickedOff) {
                    listener.onFreeTextNameClicked(bindingAdapterPosition, products[bindingAdapterPosition])
                }
            }
            binding.freeTextCheckbox.setOnClickListener {
                // isChecked here is the box's state after the click has already toggled it.
                listener.onCheckedChanged(bindingAdapterPosition, binding.freeTextCheckbox.isChecked, products[bindingAdapterPosition])

                // An unchecked box is set back to checked after reporting the click
                if (!binding.freeTextCheckbox.isChecked) {
                    binding.freeTextCheckbox.isChecked = !binding.freeTextCheckbox.isChecked
                }
            }
            binding.helpButton.setOnClickListener { listener.onHelpClicked() }
        }

        fun bind(viewModel: ItemModel) {
            binding.model = viewModel
            if (viewModel.isTickedOff) {
                // Setting or clearing only the strike-through bit keeps the other paint flags of
                // the recycled view intact.
                binding.freeTextName.paintFlags = binding.freeTextName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.freeTextCheckbox.isChecked = true
            } else {
                binding.freeTextName.paintFlags = binding.freeTextName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.freeTextCheckbox.isChecked = false
            }

            // wasChecked comes from the model and is what isChecked returns, not the checkbox's
            // current state.
            wasChecked = viewModel.wasChecked
        }

        fun isChecked(): Boolean {
            return wasChecked
        }
    }

    fun getProduct(position: Int): ItemModel {
        return products[position]
    }

    /**
     * Example with 3 products: the dropship note sits at 4 when the special buy note is visible
     * and at 3 otherwise, directly after the special buy note or the last product.
     */
    private fun isDropshipNotePosition(position: Int): Boolean {
        val dropshipNotePosition: Int = if (specialBuyNoteVisible) {
            products.size + 1
        } else {
            products.size + 0
        }
        return position == dropshipNotePosition
    }

    /**
     * Returns true for position products.size whatever the visibility; getItemViewType pairs it
     * with specialBuyNoteVisible.
     */
    private fun isSpecialBuyPosition(position: Int): Boolean {
        val specialBuyPosition: Int = products.size
        return position == specialBuyPosition
    }


    /**
     * Callbacks shared by the free-text rows here and by ProductViewHolder, which receives this
     * same listener.
     */
    interface MyListListener {
        fun onQuantityChanged(position: Int, increase: Boolean, quantity: Int)
        fun onCheckedChanged(position: Int, isChecked: Boolean, productModel: ItemModel)
        fun onFavouriteChanged(position: Int, isFav: Boolean, quantity: Int)
        fun onItemDeleted(position: Int)
        fun onHelpClicked()
        fun onFreeTextNameClicked(position: Int, item: ItemModel)
        fun onItemRemoved(position: Int)
        fun onItemClicked(position: Int)
    }

    /**
     * Only holds the header view; nothing is bound into it.
     */
    class TickOffHeaderViewHolder(binding: HeaderBindingBase) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Row type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the -1
         * returned for unknown content is outside this set.
         */
        private const val TYPE_FREETEXT_VIEW_HOLDER: Int = 0
        private const val TYPE_PRODUCT_VIEW_HOLDER: Int = 1
        private const val TYPE_TICKOFF_HEADER_VIEW_HOLDER: Int = 2
        private const val TYPE_SPECIAL_BUY_NOTE: Int = 3
        private const val TYPE_DROPSHIP_NOTE: Int = 4
    }
}
