/*
 * Feeds a RecyclerView with a product listing. Position 0 is always a header row carrying facets
 * and a count text, the positions up to products.size() are product rows, and up to two extra rows
 * after them show a shimmer, an offline error, a special-buy note or a dropship note, depending on
 * flags. getItemCount and getItemViewType both derive the layout from those flags and
 * products.size(), and onCreateViewHolder and onBindViewHolder choose the holder class by that
 * type. The flag setters record the row count before a change and then notify only the rows from
 * products.size() on, while the product and facet setters redraw everything. Product holders
 * report taps through ProductListener by their current adapter position, and a static highlight
 * index lets one row's snackbar survive recycling.
 */
package app.productlist;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;

import availability.AvailabilityListeners;
import listeners.FacetListener;
import listeners.OfflineRetryListener;

import app.placeholder.DropshipNoteHolder;
import app.placeholder.OfflineErrorViewHolder;
import app.placeholder.PriceViewHolder;
import app.placeholder.ShimmerViewHolder;

import app.databinding.AvailabilityHeaderItemBinding;
import app.databinding.DropshipNoteBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.ListProductPriceBinding;
import app.databinding.OfflineErrorSkeletonBinding;
import app.databinding.ProductListItemBinding;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.SpecialBuyNoteBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelIcons;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type ids that getItemViewType returns and that both the create and bind
     * switches use. FACET_VIEW_POSITION is compared against a position, not a type: its value 0
     * marks the header row.
     */
    private static final int FACET_VIEW_POSITION        = 0;
    private static final int HEADER_VIEW                = 1;
    private static final int AVAILABILITY_HEADER_VIEW   = 2;
    private static final int LIST_ITEM_VIEW             = 3;
    private static final int SPECIAL_BUY_VIEW           = 4;
    private static final int DROPSHIP_NODE_VIEW         = 5;
    private static final int SHIMMER_LOADING_VIEW       = 6;
    private static final int OFFLINE_ERROR_VIEW         = 7;
    /**
     * This is static, so one text is shared by every adapter instance and is read directly by
     * HeaderViewHolder.bindFacets. An empty value hides the count view.
     */
    private static String headerText = "";

    /**
     * This is applied to each product row binding when the row is inflated, not when it is bound.
     */
    private final boolean showOnlineLabels;

    /**
     * The list is held by reference; addProducts relies on the caller appending to this same list.
     */
    private List<ProductCellViewModel> products = new ArrayList<>();
    private List<FacetItem> facets = new ArrayList<>();
    /**
     * setPromo stores these, and the promo strings are read when
     * AvailabilityHeaderViewHolder.bindSectionHeader runs.
     */
    private boolean promoActive = false;
    private String promoTitle = "";
    private String promoSubtitle = "";
    private String promoFooter = "";
    /**
     * These flags control the extra rows after the products. getItemCount and getItemViewType both
     * read them, and each setter compares the row count before and after a change.
     */
    private boolean specialBuyVisible, dropshipVisible, shimmerVisible;
    private boolean offlineErrorVisible;
    /**
     * A near-end bind sets this so the next-page request fires only once. setProducts and
     * addProducts clear it.
     */
    private boolean loadingMore = false;
    /**
     * This is handed to each ProductViewHolder only when the holder is created, so only holders
     * inflated after setProducts see a new value.
     */
    private boolean showQuantityControls = false;

    private final ProductListener listener;
    private final AvailabilityListeners productActions;
    private final FacetListener facetActions;
    private final OfflineRetryListener offlineRetryActions;
    /**
     * Product holders receive this as their isPinned argument.
     */
    boolean isSpecialBuyFlag;

    /**
     * Only stores collaborators. Products and facets start as empty lists, so getItemCount is 1
     * (the header only) until products arrive.
     */
    public ProductListAdapter(boolean showOnlineLabels, AvailabilityListeners productActions, FacetListener facetActions, ProductListener listener, OfflineRetryListener offlineRetryActions, boolean isSpecialBuyFlag) {
        this.showOnlineLabels = showOnlineLabels;
        this.listener = listener;
        this.productActions = productActions;
        this.offlineRetryActions = offlineRetryActions;
        this.isSpecialBuyFlag = isSpecialBuyFlag;
        this.facetActions = facetActions;

    }

    /**
     * The checks run in order, so at the slot products.size() the shimmer wins over the offline
     * error, which wins over the special-buy note. Example with 10 products, both notes shown and
     * the others off: position 0 is the header, 1 to 9 are products, 10 is special buy and 11 is
     * dropship.
     */
    @Override public int getItemViewType(int position) {
        if (position == FACET_VIEW_POSITION) {
            return HEADER_VIEW;
        } else if (isShimmerPosition(position) && shimmerVisible) {
            return SHIMMER_LOADING_VIEW;
        } else if(isShimmerPosition(position) && offlineErrorVisible) {
            return OFFLINE_ERROR_VIEW;
        } else if (isShimmerPosition(position) && specialBuyVisible) {
            return SPECIAL_BUY_VIEW;
        } else if (isDropshipPosition(position) && dropshipVisible) {
            return DROPSHIP_NODE_VIEW;
        }
        // Every other position is a product row whose list index equals the adapter position.
        return LIST_ITEM_VIEW;
    }

    /**
     * Does not notify; the availability header picks up the new texts the next time it is bound.
     * Footer comes before subtitle in the parameters, but each is stored to its own field.
     */
    public void setPromo(boolean isActive, String title, String footer, String subtitle) {
        this.promoActive = isActive;
        this.promoTitle = title;
        this.promoSubtitle = subtitle;
        this.promoFooter = footer;
    }

    /**
     * Replaces the reference and redraws every row, so the header rebinds through bindFacets.
     */
    public void setFacets(@NonNull List <FacetItem> facets) {
        this.facets = facets;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference and redraws all rows, then clears loadingMore so a later
     * near-end bind can request another page.
     */
    public void setProducts(List<ProductCellViewModel> productListingViewModels, boolean showQuantityControls) {
        products = productListingViewModels;
        notifyDataSetChanged();
        loadingMore = false;
        this.showQuantityControls = showQuantityControls;
    }
    /**
     * Example: 20 rows are shown and the caller appended 10, so products.size() is 30 and
     * positions 20 to 29 are announced as inserted; the extra rows after them move down.
     */
    public void addProducts(List<ProductCellViewModel> productListingViewModels) {
        // The caller has already appended these to the list that setProducts stored.
        notifyItemRangeInserted(products.size() - productListingViewModels.size(), productListingViewModels.size());
        // Clearing the guard lets the next bind past 85% of the list ask for another page.
        this.loadingMore = false;
    }
    public void setOfflineErrorVisible(boolean visible) {
        // The count is taken before the flag flips so notifyExtraRows can tell how many trailing
        // rows came or went.
        int oldCount = getItemCount();
        this.offlineErrorVisible = visible;
        notifyExtraRows(oldCount);
    }
    /**
     * Same pattern as setOfflineErrorVisible. The shimmer only adds a row when neither note is
     * shown, because getItemCount checks the note flags first.
     */
    public void setShimmerVisible(boolean visible) {
        int oldCount = getItemCount();
        this.shimmerVisible = visible;
        notifyExtraRows(oldCount);
    }
    /**
     * The second flag drives dropshipVisible. Note rows that come or go are notified as added or
     * removed.
     */
    public void setSpecialBuyAndDropship(boolean show, boolean hideNote) {
        // The old count is captured before both flags change, so a single comparison covers both
        // note rows.
        int oldCount = getItemCount();
        this.specialBuyVisible = show;
        this.dropshipVisible = hideNote;
        notifyExtraRows(oldCount);

    }
    /**
     * With no products the text is blanked and the header hides its count view; either way every
     * row is redrawn. Because the field is static, other adapters' headers also show this text the
     * next time they bind.
     */
    public void setHeaderText(String text) {
        if (!products.isEmpty()) {
            headerText = text;
        } else {
            headerText = "";
        }
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // With no products only the header row remains, as long as facets is set. facets starts as
        // an empty list and setFacets takes a non-null one.
        if (products.isEmpty() && facets != null) {
            return 1;
        }
        int count;
        // The notes take priority over the shimmer and the offline error. Example: 10 products
        // with special buy only gives 11 rows, and with both notes gives 12.
        if (specialBuyVisible && dropshipVisible) {
            count = 1 + 1 + products.size(); // SpecialBuy note + Dropship note + products
        } else if (specialBuyVisible) {
            count = 1 + products.size(); // SpecialBuy note + products
        } else if (dropshipVisible) {
            count = products.size() + 1; // Dropship note + products
        } else if (shimmerVisible) {
            count = products.size() + 1; // shimmer + products;
        } else if (offlineErrorVisible) {
            count = products.size()+ 1;
        }
            else {
            count = products.size(); // products only
        }
        // An empty list reaches this point only when facets is null, which gives no rows at all.
        return (!products.isEmpty()) ? count : 0;
    }

    /**
     * Every branch inflates through a clone of the parent's inflater wrapped in the app theme. A
     * type outside the constants throws.
     */
    @Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                // Inflate with the app theme so the cell is styled correctly.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);

                ListHeaderBinding binding = DataBindingUtil.inflate(localInflater, R.layout.view_list_header, parent, false);
                holder = new HeaderViewHolder(binding, facetActions);
                break;
            case AVAILABILITY_HEADER_VIEW:
                // Inflate with the app theme so the cell is styled correctly.
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);

                AvailabilityHeaderItemBinding availabilityInfoHeaderBinding = DataBindingUtil.inflate(localInflater, R.layout.view_availability_info_header_item, parent, false);
                holder = new AvailabilityHeaderViewHolder(availabilityInfoHeaderBinding);
                break;

            case LIST_ITEM_VIEW:
                // Inflate with the app theme so the cell is styled correctly.
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);

                ProductListItemBinding productListItemBinding = DataBindingUtil.inflate(localInflater, R.layout.view_product_list_item, parent, false);
                productListItemBinding.setShowOnlineLabel(showOnlineLabels);
                // isSpecialBuyFlag becomes the holder's isPinned and showQuantityControls becomes
                // its isOfflineModeEnabled; both stay fixed for the holder's life.
                holder = new ProductViewHolder(productListItemBinding, listener, isSpecialBuyFlag, showQuantityControls);
                break;

            case SPECIAL_BUY_VIEW:
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
                SpecialBuyNoteBinding specialBuyNoteBinding = DataBindingUtil.inflate(localInflater, R.layout.view_specialbuy_note, parent, false);
                // The note rows receive productActions, and the offline row receives
                // offlineRetryActions.
                holder = new PriceViewHolder(specialBuyNoteBinding, parent.getContext(), productActions);
                break;

            case DROPSHIP_NODE_VIEW:
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
                DropshipNoteBinding dropshipNoteBinding = DataBindingUtil.inflate(localInflater, R.layout.view_dropship_note, parent, false);
                holder = new DropshipNoteHolder(dropshipNoteBinding, parent.getContext(), productActions);
                break;

            case SHIMMER_LOADING_VIEW:
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
                ShimmerLoadingBinding shimmerLoadingBinding = DataBindingUtil.inflate(localInflater, R.layout.view_shimmer_layout_plp, parent, false);
                holder = new ShimmerViewHolder(shimmerLoadingBinding);
                break;
            case OFFLINE_ERROR_VIEW:
                wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
                OfflineErrorSkeletonBinding offlineErrorBinding = DataBindingUtil.inflate(localInflater, R.layout.view_offline_error_skeleton, parent, false);
                holder = new OfflineErrorViewHolder(offlineErrorBinding, offlineRetryActions);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }


        return holder;
    }

    /**
     * Switches on getItemViewType(position), the same value RecyclerView used to pick this holder,
     * so each cast matches the holder created for that type.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEADER_VIEW:
                ((HeaderViewHolder) holder).bindFacets(facets);
                break;

            case AVAILABILITY_HEADER_VIEW:
                ((AvailabilityHeaderViewHolder) holder).bindSectionHeader();
                break;

            case LIST_ITEM_VIEW:

                // Load next page
                if (position >= (int) (products.size() * .85) && !loadingMore) {
                    loadingMore = true;
                    listener.onNearEnd();
                }
                // Guards products.get; the product index is the adapter position itself.
                if (!products.isEmpty()) {
                    ((ProductViewHolder) holder).bind(products.get(position), position);
                }
                break;
            case SPECIAL_BUY_VIEW:
                ((PriceViewHolder) holder).bindPriceText();
                break;
            case DROPSHIP_NODE_VIEW:
                ((DropshipNoteHolder) holder).bindText();
                break;
            case SHIMMER_LOADING_VIEW:
                ((ShimmerViewHolder) holder).bind(shimmerVisible);
                break;
            case OFFLINE_ERROR_VIEW:
                ((OfflineErrorViewHolder) holder).bind(offlineErrorVisible);
                break;
            default:
                break;
        }
    }

    /**
     * This is the first slot after the products, shared by the shimmer, offline error and
     * special-buy rows.
     */
    private boolean isShimmerPosition(int position) {
        return position == products.size();
    }

    private boolean isDropshipPosition(int position) {
        // Example: with 10 products this is 11 when the special-buy row is shown and 10 otherwise.
        return position == (specialBuyVisible ? products.size() + 1 : products.size());
    }

    /**
     * Notifies what a flag change did to the extra rows from products.size() on, given the count
     * before it: the rows that stay are changed (their type may differ), the others are added or
     * removed at the end.
     */
    private void notifyExtraRows(int oldCount) {
        int newCount = getItemCount();
        // Example: with 10 products and the shimmer turned on, the calls are changed(10, 0) and
        // inserted(10, 1). Turning both notes off from 12 rows gives changed(10, 0) and
        // removed(10, 2). With no products the count stays 1, so changed(0, 1) rebinds the header.
        notifyItemRangeChanged(products.size(), Math.min(oldCount, newCount) - products.size());
        if (newCount > oldCount) {
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(newCount, oldCount - newCount);
        }
    }

    /**
     * This class is static, so it reads the count text through the static headerText field rather
     * than through an adapter.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListHeaderBinding binding;
        List<FacetItem> facetItems;
        FacetListener facetListener;

        public HeaderViewHolder(ListHeaderBinding listHeaderBinding, FacetListener listener) {
            super(listHeaderBinding.getRoot());
            this.binding = listHeaderBinding;
            this.facetListener = listener;
        }

        /**
         * Shows the count view only for a non-empty headerText. A null facets list leaves the
         * facets view as it was.
         */
        public void bindFacets(List<FacetItem> facets) {
            this.facetItems = facets;
            if (!ProductListAdapter.headerText.equals("")) {
                binding.listCount.setText(ProductListAdapter.headerText);
                binding.listCount.setVisibility(View.VISIBLE);
            }else{
                binding.listCount.setVisibility(View.GONE);
            }
            if (facets != null) {
                binding.facetsView.setFacets(facets, facetListener);
            }
        }
    }
    /**
     * These are callbacks from product rows. Each one is given the row's adapter position at the
     * time of the tap.
     */
    public interface ProductListener {
        /**
         * Interface fields are static final, so this string is fixed once when the interface is
         * initialized and stays the same for the rest of the process.
         */
        String SESSION_TIMESTAMP = Long.toString(System.currentTimeMillis());

        void onProductTapped(int position);

        void onAddToBasket(int position, boolean needsAdding, int quantity);

        void onBasketQuantityChanged(int position, boolean needsAdding, int quantity);

        void onInfoTapped(int position);

        /**
         * These have no-op defaults, so implementers need not handle paging or quantity steps.
         */
        default void onNearEnd() {}

        default void onQuantityChanged(int position, boolean isUp) {}

        void onFavouriteTapped(int position);


        void onAvailabilityTapped();
    }
    /**
     * This class is static and holds no reference to the adapter. Its click listeners are wired
     * once in the constructor, and each one resolves its position when clicked.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductListItemBinding binding;
        ProductCellViewModel listingProduct;
        boolean isPinned;
        /**
         * When set, the delayed label is hidden.
         */
        boolean isOfflineMode;
        /**
         * Shared by all product holders, this is the position whose snackbar stays shown across
         * rebinds; -1 means none.
         */
        static int highlightedPosition = -1;
        ProductViewHolder(ProductListItemBinding pb, ProductListener listener, boolean isPinned,
                          boolean isOfflineModeEnabled) {
            super(pb.getRoot());
            binding = pb;
            this.isPinned = isPinned;
            this.isOfflineMode = isOfflineModeEnabled;
            bindListeners(listener);
        }
        /**
         * Does nothing before the first bind. A missing previous price is passed as an empty
         * string.
         */
        private void updateWasPrice() {
            if (listingProduct != null) {
                Context context = binding.getRoot().getContext();
                TextFormatUtils.WasPriceType type = listingProduct.getFormattedWasPriceType();
                ListProductPriceBinding priceBinding = binding.priceLayout;
                TextFormatUtils.setWasPriceViews(
                        context,
                        type,
                        priceBinding.wasPriceLabel,
                        priceBinding.wasPrice,
                        listingProduct.getPreviousPrice() != null ? listingProduct.getPreviousPrice() : "",
                        binding.wasPriceInfo,
                        listingProduct.getFormattedWasPriceLastCampaignDateFrom()
                );
            }
        }


        private void updateDelayedLabel() {
            // The label is shown only for a bound, delayed product outside offline mode. Every
            // other case resets it to GONE, so a recycled holder does not keep it.
            if (listingProduct != null && !isOfflineMode && listingProduct.isProductDelayed()) {
                binding.delayedLabel.setVisibility(View.VISIBLE);
            } else {
                binding.delayedLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Positions come from getBindingAdapterPosition at the moment of the tap. RecyclerView
         * reports NO_POSITION (-1) for a holder that is not currently bound, and the listener
         * receives that value unchanged.
         */
        private void bindListeners(ProductListener listener) {
            binding.getRoot().setOnClickListener(v -> onRootClick(listener, v));
            binding.optionsButton.setOnClickListener(v -> onInfoClick(listener, v));
            binding.quantityUpButton.setOnClickListener(v -> onQuantityUpClick(listener, v));
            binding.quantityDownButton.setOnClickListener(v -> onQuantityDownClick(listener, v));
            // Per the handlers below, the energy label reports onInfoTapped and the datasheet link
            // reports onFavouriteTapped.
            binding.energyLabel.setOnClickListener(v -> onExpandClick(listener, v));
            binding.energyDatasheetLink.setOnClickListener(v -> onFavouriteClick(listener, v));
            binding.basketButton.setListener(new BasketButton.Listener() {
                @Override public void onFocusChanged(boolean hasFocus) {}

                // The button's focus flag is forwarded as needsAdding.
                @Override public void onQuantityChanged(boolean hasFocus, int quantity) {
                    listener.onAddToBasket(getBindingAdapterPosition(), hasFocus, quantity);
                }

                @Override public void onOrderConfirmed(boolean expanded, int quantity, boolean pin) {

                    // When pin is set, the max-stock message is shown before the quantity change
                    // is forwarded.
                    if (pin) showMaxStockError();
                    listener.onBasketQuantityChanged(getBindingAdapterPosition(), expanded, quantity);
                }
            });
            binding.addButton.setOnClickListener(v -> onAddClick(listener, v));
            /* Liefert button */
            binding.liefertButton.setListener(new BasketButton.Listener() {
                @Override public void onFocusChanged(boolean expanded) {}

                // Any quantity change on this button is reported as a product tap; focus and
                // confirm events are ignored.
                @Override public void onQuantityChanged(boolean expanded, int quantity) {
                    listener.onProductTapped(getBindingAdapterPosition());
                }

                @Override public void onOrderConfirmed(boolean expanded, int quantity, boolean pin) {}
            });
        }

        /**
         * Records the row as highlighted so bind restores the banner if the holder is rebound. The
         * bar's callback clears the highlight before it runs completion.
         */
        public void showAddedSnackbar(int position, Action completion) {

            highlightedPosition = position;
            binding.snackbar.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.snackbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.snackbar.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            ViewAnimations.showErrorBar(binding.snackbar, () -> clearHighlightAndRun(completion));
        }
        /**
         * Works like showAddedSnackbar, but the message is formatted with productId and then
         * offerId as its two arguments.
         */
        public void showGuestAddedSnackbar(int position, String offerId, String productId, Action completion) {

            setHighlightedPosition(position);

            binding.snackbar.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.snackbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.snackbar.setText(String.format(binding.getRoot().getContext().getResources().getString(R.string.guest_wishlist_snackbar_added), productId, offerId));
            ViewAnimations.showErrorBar(binding.snackbar, () -> hideSnackbarAndRun(completion));

        }
        /**
         * Leaves highlightedPosition alone and passes no callback, so a rebind does not bring this
         * message back.
         */
        public void showMaxStockError() {
            binding.snackbar.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.snackbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red40));
            binding.snackbar.setText(binding.getRoot().getContext().getResources().getString(R.string.label_maxstockerror_label));
            ViewAnimations.showErrorBar(binding.snackbar, null);
        }

        /**
         * Same flow as showAddedSnackbar, with the minimum-order message.
         */
        public void showMinOrderAddedSnackbar(int position, Action completion) {

            highlightedPosition = position;
            binding.snackbar.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.snackbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.snackbar.setText(binding.getRoot().getContext().getResources().getString(R.string.label_minorderitemadded_label));
            ViewAnimations.showErrorBar(binding.snackbar, () -> clearHighlightOnDismiss(completion));
        }
        /**
         * Every view is set on each bind, not only the true cases, because a recycled holder still
         * carries the previous product's state.
         */
        public void bind(ProductCellViewModel product, int position) {
            this.listingProduct = product;
            binding.setProduct(product);
            binding.onlineLabel.getRoot().setVisibility(listingProduct.isOnlineLabelShown() ? View.VISIBLE : View.GONE);
            binding.regionalLabel.getRoot().setVisibility(listingProduct.isRegionalProduct() ? View.VISIBLE : View.GONE);
            binding.setAddButtonText(binding.basketButton.getContext().getString(R.string.button_add_label));
            // Example: a quantity of 3 gives the options label, then "/", then 3.
            binding.setOptionsButtonText(String.format("%s%s%s",binding.optionsButton.getContext().getString(R.string.button_seeoptions_label),"/",product.getQuantity()));
            binding.setLiefertButtonText(binding.liefertButton.getContext().getString(R.string.button_liefert_label));
            binding.liefertButton.setVisibility(listingProduct.enableLiefertButton() ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the other
            // controls.
            binding.optionsButton.setVisibility(listingProduct.isShowOptionsButton() ? View.VISIBLE : View.INVISIBLE);
            binding.optionsQuantityButton.setVisibility(listingProduct.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
            if (listingProduct.isShowOptionsButtonWithQuantity()) {
                binding.setShowQuantityOptions(true);
                binding.setOptionsQuantityButtonText(String.format("%s%s%s",binding.optionsQuantityButton.getContext().getString(R.string.button_seeoptions_label),"/",product.getQuantity()));
            }else{
                binding.setShowQuantityOptions(false);
            }


            // A pinned product's basket button uses a minimum of 1 instead of the product's
            // minimum order quantity.
            if(product.isPinProductInBasket()) {
                binding.basketButton.setMinimumOrder(1);
            }else {
                binding.basketButton.setMinimumOrder(product.getMinOrderQuantity());
            }
            binding.basketButton.setText(binding.basketButton.getContext().getString(R.string.button_add_label));
            binding.basketButton.setVisibility(listingProduct.showAddButton() ? View.VISIBLE : View.GONE);

            // The banner is hidden first so a recycled holder does not keep another row's banner.
            // On the highlighted position it is shown again with the logged-in message.
            binding.snackbar.setVisibility(View.GONE);
            if(highlightedPosition == position) {
                binding.snackbar.setVisibility(View.VISIBLE);
                binding.snackbar.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
                binding.snackbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
                binding.snackbar.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            }
            binding.discontinuedLabel.setText(binding.getRoot().getContext().getResources().getString(R.string.productlist_discontinued_label));
            binding.energyLabel.setImageResource(EnergyLabelIcons.getEnergyLabelIcon(product.getEnergyRating(),product.isEnergyClassLegacy()));
            binding.energyDatasheetLink.setVisibility(!listingProduct.getEnergyRatingSheetLink().isEmpty() ? View.VISIBLE : View.GONE);
            SpannableString spanString = new SpannableString(binding.energyDatasheetLink.getContext().getResources().getString(R.string.productdetail_energylabeldatasheet_label));
            // Underlines the whole datasheet text.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            binding.energyDatasheetLink.setText(spanString);
            // These run after listingProduct is set, so their null checks pass.
            updateWasPrice();
            updateDelayedLabel();
        }


        private static void setHighlightedPosition(int position) {
            highlightedPosition = position;
        }
        /**
         * The throws clause is there because Action.run declares Exception. The three reset
         * helpers behave the same: they reset to -1, then run the completion if it is not null.
         */
        private static void clearHighlightAndRun(Action completion) throws Exception {
            highlightedPosition = -1;
            if (completion != null) {
                completion.run();
            }
        }
        private static void hideSnackbarAndRun(Action completion) throws Exception {
            setHighlightedPosition(-1);
            if (completion != null) {
                completion.run();
            }
        }

        private static void clearHighlightOnDismiss(Action completion) throws Exception {
            highlightedPosition = -1;
            if (completion != null) {
                completion.run();
            }
        }

        private void onRootClick(ProductListener listener, View view) {
            listener.onProductTapped(getBindingAdapterPosition());
        }


        private void onInfoClick(ProductListener listener, View view) {
            listener.onProductTapped(getBindingAdapterPosition());
        }

        private void onQuantityDownClick(ProductListener listener, View view) {
            listener.onQuantityChanged(getBindingAdapterPosition(), false);
        }

        private void onQuantityUpClick(ProductListener listener, View view) {
            listener.onQuantityChanged(getBindingAdapterPosition(), true);
        }
        private void onExpandClick(ProductListener listener, View view) {
            listener.onInfoTapped(getBindingAdapterPosition());
        }
        private void onFavouriteClick(ProductListener listener, View view) {
            listener.onFavouriteTapped(getBindingAdapterPosition());

        }

        private void onAddClick(ProductListener listener, View view) {
            listener.onAddToBasket(getBindingAdapterPosition(), true, 1);
        }

        /**
         * Hides only the view. highlightedPosition is untouched, so the next bind at that position
         * shows the banner again.
         */
        public void hideSnackbar() {
            binding.snackbar.setVisibility(View.GONE);
        }

        /**
         * Overrides the minimum that bind set, until the holder is bound again.
         */
        public void setMinimumOrder(int minimumOrder){
            binding.basketButton.setMinimumOrder(minimumOrder);
        }
    }

    /**
     * This class is not static, so it reads the adapter's listener and promo fields directly.
     */
    public class AvailabilityHeaderViewHolder extends RecyclerView.ViewHolder{
        private final AvailabilityHeaderItemBinding b;

        AvailabilityHeaderViewHolder(AvailabilityHeaderItemBinding b) {
            super(b.getRoot());
            this.b = b;
            b.subtitleText.setOnClickListener(v -> {
                if (listener != null) listener.onAvailabilityTapped();
            });

        }

        public void bindSectionHeader() {
            // TextUtils.isEmpty treats null like an empty string. The check looks at the footer,
            // while the text set below is the subtitle.
            if(TextUtils.isEmpty(promoFooter)) {
                b.subtitleText.setVisibility(View.INVISIBLE);
            }
            b.titleText.setText(promoTitle);
            b.subtitleText.setText(promoSubtitle);
            b.saleLabel.setText(b.getRoot().getContext().getResources().getString(R.string.zennetix_onsalenow_label));
        }
    }

}
