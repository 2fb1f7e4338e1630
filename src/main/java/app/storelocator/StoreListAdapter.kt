/*
 * Feeds a RecyclerView with one header row at adapter position 0, followed by one row per store in
 * the current list. Because of that header, every store row's adapter position is one more than
 * its index in the list, both when binding and when reporting clicks. The header row can show
 * stock information for a product. Each store row binds its view model, then formats opening
 * status, logo, address, a closing alert and stock-info visibility. The stock-info flag, product
 * name and image URL are handed to view holders only when they are created.
 */
package app.storelocator

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewStoreListHeaderBinding
import app.databinding.ViewStoreListItemBinding
import app.storelocator.model.StoreListItemViewModel
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.isNotNullOrEmpty
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setHtmlText
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R

class StoreListAdapter(
    storesList: List<StoreListItemViewModel>,
    listener: StoreClickListener,
    showStockInfo: Boolean,
    productName: String,
    productImageUrl: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setStores and read at position minus one when binding.
     */
    private var stores = storesList

    private var listener = listener

    /**
     * Passed to both kinds of view holder at creation, so the header and every store row follow
     * the same flag.
     */
    private var showStockInfo = showStockInfo

    private var productName = productName

    private var productImageUrl = productImageUrl

    /**
     * Only stores the name and does not notify. A header holder copies productName in
     * onCreateViewHolder, so a header that already exists keeps showing the name it was created
     * with.
     */
    fun setProductName(productName: String) {
        this.productName = productName
    }

    /**
     * notifyDataSetChanged rebinds every row, the header included, because the row count and
     * positions may all have changed.
     */
    fun setStores(listReference: List<StoreListItemViewModel>) {
        stores = listReference
        notifyDataSetChanged()
    }

    /**
     * Store rows are shifted by one because of the header. For example, adapter position 3 binds
     * stores[2]. The header binds no list data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, positionItem: Int) {
        if (holder is StoreItemViewHolder) {
            val position = positionItem - 1
            holder.bind(stores[position])
        } else if (holder is StoreListHeaderViewHolder) {
            holder.bind()
        }
    }

    /**
     * Both branches wrap the parent context in AppTheme and inflate through a cloned inflater, so
     * rows take that theme whatever the host's theme is. attachToParent is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_HEADER) {
            val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
            val inflater = LayoutInflater.from(parent.context)
                .cloneInContext(contextThemeWrapper)
            val binding = DataBindingUtil.inflate<ViewStoreListHeaderBinding>(
                inflater,
                R.layout.view_store_list_header,
                parent,
                false
            )
            return StoreListHeaderViewHolder(binding, showStockInfo, productName, productImageUrl)
        }
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(parent.context)
            .cloneInContext(contextThemeWrapper)
        val binding = DataBindingUtil.inflate<ViewStoreListItemBinding>(
            inflater,
            R.layout.view_store_list_item,
            parent,
            false
        )

        return StoreItemViewHolder(binding, listener, showStockInfo)
    }

    /**
     * One extra row for the header, so an empty store list still yields 1 row, the header alone.
     */
    override fun getItemCount(): Int = stores.size + 1

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a store row.
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
    }

    /**
     * List item view holder class. In charge of mapping ViewModel to ViewDataBinding.
     */
    class StoreItemViewHolder(
        private val binding: ViewStoreListItemBinding,
        listener: StoreClickListener,
        private val visible: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Screen readers announce the click as opening the store details.
            ViewCompat.replaceAccessibilityAction(
                binding.root,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                itemView.context.getString(R.string.accessibility_storedetails_label_android),
                null
            )
            // If the holder is not bound to the adapter, bindingAdapterPosition is NO_POSITION
            // (-1), so the listener would receive -2.
            binding.root.setOnClickListener {
                // The header occupies the first adapter position
                listener.onStoreClick(bindingAdapterPosition - 1)
            }
        }

        /**
         * Recomputes every text, icon and visibility on each call, because a recycled holder still
         * carries the state of its previous store.
         */
        fun bind(store: StoreListItemViewModel) {
            binding.setViewModel(store)
            binding.storeDistance.contentDescription = itemView.resources.getString(
                R.string.storelocator_accessibilitydistance_label,
                store.distance
            )

            val openedLabel: String
            val storeSchedule: String
            // An open store shows the opened label and an until-time built from scheduleTime. A
            // closed store shows the opening-time label, a space and scheduleTime, or an empty
            // text when scheduleTime is null or empty.
            if (store.isOpen) {
                openedLabel = binding.storeOpenStatus.resources.getString(R.string.storelocator_openedstore_label)
                storeSchedule = binding.storeOpenStatus.resources
                    .getString(R.string.storelocator_untiltime_label, store.scheduleTime)
            } else {
                openedLabel = binding.storeOpenStatus.resources.getString(R.string.storelocator_closedstore_label)
                storeSchedule =
                    if (isNotNullOrEmpty(store.scheduleTime))
                        binding.storeOpenStatus.resources.getString(R.string.storelocator_opentime_label) +
                                " " + store.scheduleTime
                    else
                        ""
            }

            // The status string is parsed as HTML with flags 0 (legacy mode), so markup inside the
            // string resource is rendered.
            binding.storeOpenStatus.text = HtmlCompat.fromHtml(openedLabel, 0)
            binding.storeOpeningHours.text = storeSchedule

            // Favourite stores get the favourite icon for their type and subtype instead of the
            // plain logo.
            val storeLogoId: Int = if (store.isFavorite) {
                StoreResourceMapper.getFavIconRes(store.storeType, store.storeSubtype)
            } else {
                StoreResourceMapper.getLogoRes(store.storeType, store.storeSubtype)
            }
            binding.storeLogo.setImageResource(storeLogoId)

            val contact = store.contact

            // These default to empty strings, so a null contact still fills both format strings,
            // just with empty parts.
            var contactAddress = ""
            var contactPostCode = ""
            var contactCity = ""
            contact?.let {
                contactAddress = contact.address
                contactPostCode = contact.postCode
                contactCity = contact.city
            }

            val storeName = binding.storeAddress.resources.getString(
                StoreResourceMapper.getStoreDisplayNameRes(store.storeType, store.storeSubtype)
            )
            // The first address line joins the display name of the store type with the street
            // address.
            val formattedStoreName = String.format(
                binding.storeAddress.resources.getString(R.string.storelocator_address_format),
                storeName,
                contactAddress
            )

            val formattedPostCodeCity = String.format(
                binding.storeAddress.resources.getString(R.string.storelocator_postal_code_format),
                contactPostCode,
                contactCity
            )

            binding.storeAddress.text = formattedStoreName
            binding.storePostalCode.text = formattedPostCodeCity

            // Every alert view is hidden first, so a recycled row does not keep the alert of a
            // closed store it showed before.
            binding.viewGroup.hide()
            binding.divider1CloseShopAlert.hide()
            binding.divider2CloseShopAlert.hide()
            binding.divider22CloseShopAlert.hide()
            binding.icAlert.hide()
            binding.shopCloseDate.hide()
            // The alert appears only when the store is temporarily or permanently closed and
            // closingInfo is non-empty; a closed store without info shows no alert.
            if (store.isTemporarilyClosed || store.isPermanentlyClosed) {
                if (!TextUtils.isEmpty(store.closingInfo)) {
                    binding.viewGroup.show()
                    binding.divider1CloseShopAlert.show()
                    binding.divider2CloseShopAlert.show()
                    binding.divider22CloseShopAlert.show()
                    binding.icAlert.show()
                    binding.shopCloseDate.show()
                }
            }
            // Driven by the adapter-wide flag given at creation, not by the store being bound.
            binding.stockInfoLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Header row view holder. This is not intended to have
     * any binding to a specific data model.
     */
    class StoreListHeaderViewHolder(
        private var binding: ViewStoreListHeaderBinding,
        private val showStockInfo: Boolean,
        private val productName: String,
        private val productImageUrl: String
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The header row has no click listener, so tapping it reports no store index.
            binding.root.setOnClickListener(null)
        }

        fun bind() {
            // With stock info on, the product block and divider are shown and filled. With it off,
            // both are hidden.
            if (showStockInfo) {
                binding.stockInfoHeader.storeStockInfo.show()
                binding.stockInfoHeader.productNameText.text = productName
                binding.stockInfoHeader.setProductImageUrl(productImageUrl)
                binding.stockInfoHeader.productInfoText.setHtmlText(itemView.resources.getString(R.string.storelocator_stockinfo_label))
                binding.headerDivider.show()
            } else {
                binding.stockInfoHeader.storeStockInfo.hide()
                binding.headerDivider.hide()
            }
        }
    }

    interface StoreClickListener {
        /**
         * Receives the index into the store list, already shifted past the header, not the adapter
         * position.
         */
        fun onStoreClick(position: Int)
    }

    companion object {

        /**
         * View types: 0 for the single header row and 1 for store rows.
         */
        private val ITEM_TYPE_HEADER = 0
        private val ITEM_TYPE_ITEM = 1
    }
}
